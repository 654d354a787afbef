/*
 * Shows one user's daily summary for a date range as a PDF. onCreate reads the user id, dates and
 * checkout status from the intent and calls getData, which requests the summary over Retrofit and
 * copies each JSON field into the activity's string fields. Once those fields are filled, the
 * callback calls getPdfGenerate. It picks an output file and builds the PDF on an AsyncTask with
 * one of two iText layouts, then loads the result into the embedded viewer. The builders read only
 * those shared fields, so they are correct only after the response has been parsed. The share
 * button depends on finalPDFFile, which is set only when the PDF has been built.
 */
package pritalor.msell;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the email and share floating buttons registered in onCreate.
 */
public class CreateCheckOutAllSummaryPdf extends AppCompatActivity implements View.OnClickListener {

    /**
     * Local database wrapper used for the company name and id, the base URL, named endpoint
     * entries and user information.
     */
    private DataBaseManipulate dm;
    Cursor cursor;
    CoordinatorLayout coordinatorLayout;
    private FloatingActionMenu fabMenu;
    private View snackBarView;
    private PDFView pdfView;
    /**
     * Null until onPostExecute receives a built file, so the share action cannot attach anything
     * before the PDF is ready.
     */
    private File finalPDFFile;
    /**
     * Set to "single_item_data" by getPdfGenerate before the output file name is chosen.
     */
    private String pdfType;
    /**
     * Beat rows are printed only in the single-day layout when company_id is "33"; filled from the
     * response, left empty if the keys are missing.
     */
    String last_beat_visited = "";
    String earlier_recent_visit_date = "";
    String userId="";
    String company_name="";
    /**
     * Both come from intent extras and are sent with the request; the builders call
     * from_date.equals(to_date), so from_date must be present.
     */
    String from_date = "",to_date = "";
    String url_name="",base_url="";
    /**
     * Assigned in getData before the request is sent; the full layout compares it to "33" and
     * "219" to choose which rows and which product table to print.
     */
    String company_id = "";
    /**
     * Spinner shown while the request runs; the response and failure paths dismiss it.
     */
    ACProgressFlower dialog;
    ApiInterface apiInterface;
    String userName = "";
    String  contactNumber= "";
    String attTime= "";
    String attLoc= "";
    /**
     * Summary values default to "" and are overwritten by the response callback, where a JSON null
     * becomes "".
     */
    String total_call= "";
    String total_productive_call= "";
    String checkout_date= "";
    String today_total_km= "";
    String check_outimage= "";
    String total_non_product_call= "";
    String total_sale= "";
    String total_litre= "";
    String checkout_time= "";
    String checkout_location= "";
    /**
     * Per-product sale rows; replaced by the response's "item_wise_sale_qty" array, and each
     * element is read as an object by the full layout.
     */
    JsonArray item_wise_sale_qty = new JsonArray();

    private static final int SPACING_AFTER_MEDIUM = 15;
    private static final int SPACING_AFTER_HEADER = 20;


    /**
     * Bold black labels and bold blue values; each builder also declares a local DheadingFont with
     * the same settings, so the local one is used there.
     */
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
    Bitmap bitmap,decodeByte;
    Uri uri;
    byte[] decodeString;
    PdfPCell cellInspectionInfo = new PdfPCell();
    /**
     * status holds the "check_out_status" extra and is compared with that same literal to decide
     * whether checkout rows are printed.
     */
    String status = "",daily_reporting_status="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras before getData because the request sends from_date and to_date. getData
        // only enqueues the call, so the listeners below are set before any response is handled on
        // the main thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_check_out_all_summary_pdf);
        // Locks the screen to portrait so no rotation occurs while the request or PDF task is
        // running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dm =new DataBaseManipulate(getApplicationContext());
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        pdfView = findViewById(R.id.pdf_viewer);
        fabMenu = findViewById(R.id.floating_fab_menu);
        fabMenu.setIconAnimated(false);
        // Company name from the local database becomes the large centred title in the PDF.
        company_name = dm.getCompanyName();
        if(getIntent()!=null){
            // getStringExtra returns null for a missing key, so a caller that omits an extra
            // leaves that field null rather than "".
            userId = getIntent().getStringExtra("user_id");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            status = getIntent().getStringExtra("check_out_status");
        }

        // Catches only exceptions thrown while the request is being set up; failures in the
        // response are handled inside the callback.
        try {
            getData(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The menu button keeps the clicked view in snackBarView and opens or closes the floating
        // menu with animation.
        fabMenu.setOnMenuButtonClickListener(
                snackBarView -> {
                    this.snackBarView = snackBarView;
                    fabMenu.toggle(true);
                });

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("DSR Summary");
        setSupportActionBar(toolbar);
        // Enabling the up arrow routes taps through onSupportNavigateUp, which reuses the
        // back-press navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Both floating buttons are dispatched through onClick.
        findViewById(R.id.floating_email_button).setOnClickListener(this);
        findViewById(R.id.floating_share_button).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The email button only closes the menu; the share button sends the generated PDF through
        // a chooser.
        switch (v.getId()) {
            case R.id.floating_email_button:
                fabMenu.close(true);
                break;

            case R.id.floating_share_button:
                fabMenu.close(true);
                Toast.makeText(CreateCheckOutAllSummaryPdf.this, "Please wait..", Toast.LENGTH_SHORT).show();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // If the background task has not finished or failed, finalPDFFile is null and a
                // "File not loaded." toast is shown instead.
                if (finalPDFFile != null && finalPDFFile.exists()) {
                    shareIntent.setType("application/pdf");
                    // FileProvider turns the file into a content URI; the authority string must
                    // match a provider declared with that authority, or getUriForFile throws.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(CreateCheckOutAllSummaryPdf.this, "pritalor.msell.provider", finalPDFFile));
                    // The file name is sent as the accompanying text of the share.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,finalPDFFile.getName());
                    startActivity(Intent.createChooser(shareIntent, "Send File"));
                } else {
                    Toast.makeText(CreateCheckOutAllSummaryPdf.this, "File not loaded.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Builds the full summary into pdfFileName: logo, company title, a two-column table with an
     * identity/attendance cell and a call/sale count cell, then a four-column product table. Runs
     * on the AsyncTask's background thread and reads only fields filled by the response callback.
     * Returns the file if it exists after writing, otherwise null.
     */
    public File createSingleDataPdf(File pdfFileName) throws IOException, DocumentException,NullPointerException {

        Document doc = new Document(PageSize.A4);
        final Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        final Font headingHeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        final Font textFontNormal = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        final Font imgFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);


        PdfWriter docWriter = null;


        // Opening the stream creates or truncates the file; the try below exists so the stream is
        // closed even when building throws partway.
        FileOutputStream outputStream = new FileOutputStream(pdfFileName);
        try {
        // The writer must be attached to the document before doc.open(); every add happens between
        // open and close.
        docWriter = PdfWriter.getInstance(doc, outputStream);

        //create PdfWriter for our document
        docWriter.createXmpMetadata();
        // Marks the PDF as tagged, adds XMP metadata and registers the NewPageNumeration page
        // event before the first page opens.
        docWriter.setTagged();
        docWriter.setPageEvent(new NewPageNumeration());

        doc.open();
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        // The logo comes from Variables.image_url plus the stored "company_image" preference. If
        // the image cannot be read, getInstance throws IOException, doInBackground returns null
        // and the error dialog is shown.
        Image image = Image.getInstance(Variables.image_url+ Constants.getPrefrence(getApplicationContext(),"company_image"));
        // scaleToFit keeps the aspect ratio while limiting the logo to a 100 by 100 point box.
        image.scaleToFit(100f,100f);

        PdfPCell cellLogo = new PdfPCell();
        cellLogo.setColspan(2);

        Paragraph paragraph = new Paragraph("", headingHeaderFont);
        // Adds the image inline as a chunk with zero offsets so it can be centred like text.
        paragraph.add(new Chunk(image, 0, 0));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        doc.add(paragraph);

        Paragraph paragraphTitle = new Paragraph(company_name, headingHeaderFont);
        paragraphTitle.add(new Phrase("", textFont));
        paragraphTitle.setAlignment(Element.ALIGN_CENTER);
        paragraphTitle.setSpacingAfter(SPACING_AFTER_MEDIUM);
        doc.add(paragraphTitle);

        // Spacer cells placed before the detail rows: one borderless cell holding a newline and
        // one bordered empty cell.
        PdfPCell emptyCell = new PdfPCell(new Phrase("\n"));
        emptyCell.setColspan(3);
        emptyCell.setBorder(Rectangle.NO_BORDER);
        PdfPCell emptyCell1 = new PdfPCell();
        emptyCell1.setColspan(3);
        table.addCell(emptyCell); // Empty Row
        table.addCell(emptyCell1);


        // One cell spanning both columns holds the identity and attendance lines as stacked
        // paragraphs, so they form a single row of the table.
        PdfPCell upperLeft = new PdfPCell();
        upperLeft.setColspan(2);
        upperLeft.setPadding(5);

        Paragraph firstPara = new Paragraph();
        firstPara.add(new Chunk("USER NAME : ", DheadingFont));
        firstPara.add(new Chunk(userName, textFont));
        upperLeft.addElement(firstPara);

        Paragraph secondPara = new Paragraph();
        secondPara.add(new Chunk("USER ID : ", DheadingFont));
        secondPara.add(new Chunk(userId, textFont));
        secondPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
        secondPara.setPaddingTop(10);
        upperLeft.addElement(secondPara);

        Paragraph thirdPara = new Paragraph();
        thirdPara.add(new Chunk("CONTACT NUMBER : ", DheadingFont));
        thirdPara.add(new Chunk(contactNumber, textFont));
        thirdPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
        thirdPara.setPaddingTop(10);
        upperLeft.addElement(thirdPara);


        // Case-insensitive match: "CHECK_OUT_STATUS" also adds the checkout date line.
        if(status.equalsIgnoreCase("check_out_status")){
            Paragraph checkoutdate = new Paragraph();
            checkoutdate.add(new Chunk("DATE : ", DheadingFont));
            checkoutdate.add(new Chunk(checkout_date, textFont));
            checkoutdate.setSpacingBefore(SPACING_AFTER_MEDIUM);
            checkoutdate.setPaddingTop(10);
            upperLeft.addElement(checkoutdate);
        }

        // Distance, attendance, checkout and the company-specific rows are printed only when both
        // date strings are identical. For example, a from_date of "a" and a to_date of "a" print
        // them, while differing strings leave only the name, id, contact and optional date.
        if (from_date.equals(to_date)){

            Paragraph fourPara = new Paragraph();
            fourPara.add(new Chunk("TRAVELLED DISTANCE : ", DheadingFont));
            fourPara.add(new Chunk(today_total_km, textFont));
            fourPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
            fourPara.setPaddingTop(10);
            upperLeft.addElement(fourPara);

            Paragraph FifthPara = new Paragraph();
            FifthPara.add(new Chunk("ATTENDANCE TIME : ", DheadingFont));
            FifthPara.add(new Chunk(attTime, textFont));
            FifthPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
            FifthPara.setPaddingTop(10);
            upperLeft.addElement(FifthPara);

            Paragraph SixPara = new Paragraph();
            SixPara.add(new Chunk("ATTENDANCE LOCATION : ", DheadingFont));
            SixPara.add(new Chunk(attLoc, textFont));
            SixPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
            SixPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
            SixPara.setPaddingTop(10);
            upperLeft.addElement(SixPara);

            // Checkout time, location and working hours need both the single-day condition and the
            // checkout status.
            if(status.equalsIgnoreCase("check_out_status")){
                Paragraph sevenPara = new Paragraph();
                sevenPara.add(new Chunk("CHECKOUT TIME : ", DheadingFont));
                sevenPara.add(new Chunk(checkout_time, textFont));
                sevenPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                sevenPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(sevenPara);



                Paragraph eightPara = new Paragraph();
                eightPara.add(new Chunk("CHECKOUT LOCATION : ", DheadingFont));
                eightPara.add(new Chunk(checkout_location, textFont));
                eightPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                eightPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(eightPara);

                Paragraph ninePara = new Paragraph();
                ninePara.add(new Chunk("WORKING HOURS : ", DheadingFont));
                // Working hours are worked out by Constants.getWorkingHours from the attendance
                // time and the checkout time returned by the server.
                ninePara.add(new Chunk(Constants.getWorkingHours(attTime, checkout_time), textFont));
                ninePara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                ninePara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(ninePara);
            }
            // Company id "33" gets the visited-beat and last-visit rows; any other id, including
            // empty, gets the daily reporting status instead.
            if(!company_id.isEmpty() && company_id.equals("33")){
                Paragraph ninePara = new Paragraph();
                ninePara.add(new Chunk("VISITED BEAT : ", DheadingFont));
                ninePara.add(new Chunk(last_beat_visited, textFont));
                ninePara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                ninePara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(ninePara);

                Paragraph tenPara = new Paragraph();
                tenPara.add(new Chunk("LAST VIST ON BEAT : ", DheadingFont));
                tenPara.add(new Chunk(earlier_recent_visit_date, textFont));
                tenPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                tenPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(tenPara);
            }else {
                Paragraph ninePara1 = new Paragraph();
                ninePara1.add(new Chunk("DAILY REPORTING STATUS : ", DheadingFont));
                ninePara1.add(new Chunk(daily_reporting_status, textFont));
                ninePara1.setSpacingBefore(SPACING_AFTER_MEDIUM);
                ninePara1.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(ninePara1);
            }

        }


        // The identity cell becomes the first content row of the table.
        table.addCell(upperLeft);

        // Second full-width row with the call and sale totals.
        PdfPCell upperCount = new PdfPCell();
        upperCount.setColspan(2);
        upperCount.setPadding(5);

        Paragraph one = new Paragraph();
        one.add(new Chunk("TOTAL CALL : ", DheadingFont));
        one.add(new Chunk(total_call, textFont));
        upperCount.addElement(one);

        Paragraph two = new Paragraph();
        two.add(new Chunk("TOTAL PRODUCTIVE CALL : ", DheadingFont));
        two.add(new Chunk(total_productive_call, textFont));
        two.setSpacingBefore(SPACING_AFTER_MEDIUM);
        two.setPaddingTop(10);
        upperCount.addElement(two);

        Paragraph three = new Paragraph();
        three.add(new Chunk("TOTAL NON PRODUCTIVE CALL : ", DheadingFont));
        three.add(new Chunk(total_non_product_call, textFont));
        three.setSpacingBefore(SPACING_AFTER_MEDIUM);
        three.setPaddingTop(10);
        upperCount.addElement(three);

        Paragraph four = new Paragraph();
        four.add(new Chunk("TOTAL SALE : ", DheadingFont));
        four.add(new Chunk(total_sale, textFont));
        four.setSpacingBefore(SPACING_AFTER_MEDIUM);
        four.setPaddingTop(10);
        upperCount.addElement(four);


        // The litre total is added only for company id "219".
        if(!company_id.isEmpty() && company_id.equals("219")){
            Paragraph five = new Paragraph();
            five.add(new Chunk("LITRE : ", DheadingFont));
            five.add(new Chunk(total_litre, textFont));
            five.setSpacingBefore(SPACING_AFTER_MEDIUM);
            five.setPaddingTop(10);
            upperCount.addElement(five);
        }

        table.addCell(upperCount);

        // Company "219" gets product, counter sale, sale value and litre columns; every other
        // company gets product, counter sale, total quantity (from "pcs_qty") and sale value.
        if(!company_id.isEmpty() && company_id.equals("219")){
            PdfPTable table1 = new PdfPTable(4);
            table1.setWidthPercentage(100f);
            PdfPCell tab1 = new PdfPCell();
            // Two full-width cells, one borderless and one bordered, sit above the column headers
            // as spacing.
            tab1.setColspan(4);
            tab1.setBorder(Rectangle.NO_BORDER);

            PdfPCell tab10 = new PdfPCell();
            tab10.setColspan(4);


            table1.addCell(tab1);
            table1.addCell(tab10);
            PdfPCell table_cell11= new PdfPCell(new Paragraph("PRODUCT NAME :", DheadingFont));
            PdfPCell table_cell12= new PdfPCell(new Paragraph("COUNTER ITEM SALE :", DheadingFont));
            PdfPCell table_cell13= new PdfPCell(new Paragraph("SALE VALUE :", DheadingFont));
            PdfPCell table_cell14= new PdfPCell(new Paragraph("LITRE :", DheadingFont));
            table_cell11.setPadding(5);
            table_cell12.setPadding(5);
            table_cell13.setPadding(5);
            table_cell14.setPadding(5);
            table1.addCell(table_cell11);
            table1.addCell(table_cell12);
            table1.addCell(table_cell13);
            table1.addCell(table_cell14);

            String total_sale_value,itemSale,product_name,litre;
            // One table row per array element; each field maps a JSON null to "", so a row with
            // null values still produces four cells and the column alignment holds.
            for (int i=0;i<item_wise_sale_qty.size();i++){
                total_sale_value  = item_wise_sale_qty.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                itemSale  = item_wise_sale_qty.get(i).getAsJsonObject().get("itemSale").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("itemSale").getAsString();
                product_name  = item_wise_sale_qty.get(i).getAsJsonObject().get("product_name").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("product_name").getAsString();
                // Litre is read inside its own try, so a missing or unreadable "litre" key prints
                // an empty value instead of aborting the whole PDF.
                try {
                    if(!item_wise_sale_qty.get(i).getAsJsonObject().get("litre").isJsonNull()){
                        litre  = item_wise_sale_qty.get(i).getAsJsonObject().get("litre").getAsString();
                    }else {
                        litre = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    litre = "";
                }

                PdfPCell ls_pdf_11= new PdfPCell(new Paragraph(product_name, textFont));
                PdfPCell ls_pdf_12= new PdfPCell(new Paragraph(itemSale, textFont));
                // The suffixes are added even to empty values. A sale value of "120" prints "120
                // Rs."; a litre of "2.5" prints "2.5ltr.", and an empty litre prints "ltr.".
                PdfPCell ls_pdf_13= new PdfPCell(new Paragraph(total_sale_value+" Rs.", textFont));
                PdfPCell ls_pdf_14= new PdfPCell(new Paragraph(litre+"ltr.", textFont));
                ls_pdf_11.setPadding(5);
                ls_pdf_12.setPadding(5);
                ls_pdf_13.setPadding(5);
                ls_pdf_14.setPadding(5);
                table1.addCell(ls_pdf_11);
                table1.addCell(ls_pdf_12);
                table1.addCell(ls_pdf_13);
                table1.addCell(ls_pdf_14);
            }

            // The summary table must be added before the product table to keep the page order;
            // close() finishes and writes the document.
            doc.add(table);
            doc.add(table1);
            doc.newPage();
            doc.close();
        }else {
            PdfPTable table1 = new PdfPTable(4);
            table1.setWidthPercentage(100f);
            PdfPCell tab1 = new PdfPCell();
            tab1.setColspan(4);
            tab1.setBorder(Rectangle.NO_BORDER);

            PdfPCell tab10 = new PdfPCell();
            tab10.setColspan(4);


            table1.addCell(tab1);
            table1.addCell(tab10);
            PdfPCell table_cell11= new PdfPCell(new Paragraph("PRODUCT NAME :", DheadingFont));
            PdfPCell table_cell12= new PdfPCell(new Paragraph("COUNTER ITEM SALE:", DheadingFont));
            PdfPCell table_cell13= new PdfPCell(new Paragraph("TOTAL QUANTITY:", DheadingFont));
            PdfPCell table_cell14= new PdfPCell(new Paragraph("SALE VALUE :", DheadingFont));
            table_cell11.setPadding(5);
            table_cell12.setPadding(5);
            table_cell13.setPadding(5);
            table_cell14.setPadding(5);
            table1.addCell(table_cell11);
            table1.addCell(table_cell12);
            table1.addCell(table_cell13);
            table1.addCell(table_cell14);

            String total_sale_value,itemSaleQty,itemSale,product_name;
            for (int i=0;i<item_wise_sale_qty.size();i++){
                // pcs_qty fills the quantity column in this layout; a JSON null shows as an empty
                // cell.
                total_sale_value  = item_wise_sale_qty.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                itemSale  = item_wise_sale_qty.get(i).getAsJsonObject().get("itemSale").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("itemSale").getAsString();
                product_name  = item_wise_sale_qty.get(i).getAsJsonObject().get("product_name").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("product_name").getAsString();
                itemSaleQty  = item_wise_sale_qty.get(i).getAsJsonObject().get("pcs_qty").isJsonNull() ? "" : item_wise_sale_qty.get(i).getAsJsonObject().get("pcs_qty").getAsString();

                PdfPCell ls_pdf_11= new PdfPCell(new Paragraph(product_name, textFont));
                PdfPCell ls_pdf_12= new PdfPCell(new Paragraph(itemSale, textFont));
                PdfPCell ls_pdf_13= new PdfPCell(new Paragraph(itemSaleQty, textFont));
                PdfPCell ls_pdf_14= new PdfPCell(new Paragraph(total_sale_value+" Rs.", textFont));
                ls_pdf_11.setPadding(5);
                ls_pdf_12.setPadding(5);
                ls_pdf_13.setPadding(5);
                ls_pdf_14.setPadding(5);
                table1.addCell(ls_pdf_11);
                table1.addCell(ls_pdf_12);
                table1.addCell(ls_pdf_13);
                table1.addCell(ls_pdf_14);
            }

            doc.add(table);
            doc.add(table1);
            doc.newPage();
            doc.close();
        }




        // The stream has already created the file, so in practice the file is returned once the
        // document closes without throwing.
        return pdfFileName.exists() ? pdfFileName : null;
        } finally {
            // Runs on success and on exception, so the file handle is released even when a
            // DocumentException or IOException propagates to the caller.
            outputStream.close();
        }
    }




    /**
     * Reduced layout chosen when the "CHECKOUTFORMAT" entry equals its own name. It has the same
     * logo, title and identity cell, but no count cell and no product table. For a single day, the
     * daily reporting status is printed for every company id. Returns the file if it exists,
     * otherwise null.
     */
    public File createSingleDataPdf1(File pdfFileName) throws IOException, DocumentException,NullPointerException {
        Document doc = new Document(PageSize.A4);
        final Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        final Font headingHeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        final Font textFontNormal = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        final Font imgFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);


        PdfWriter docWriter = null;


        // Same stream handling as the full layout: the file is created here and the finally block
        // closes it whatever happens.
        FileOutputStream outputStream = new FileOutputStream(pdfFileName);
        try {
        docWriter = PdfWriter.getInstance(doc, outputStream);

        //create PdfWriter for our document
        docWriter.createXmpMetadata();
        docWriter.setTagged();
        docWriter.setPageEvent(new NewPageNumeration());

        doc.open();
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        // A logo that cannot be read aborts this layout too, which leads to the retry dialog.
        Image image = Image.getInstance(Variables.image_url+ Constants.getPrefrence(getApplicationContext(),"company_image"));
        image.scaleToFit(100f,100f);

        PdfPCell cellLogo = new PdfPCell();
        cellLogo.setColspan(2);

        Paragraph paragraph = new Paragraph("", headingHeaderFont);
        paragraph.add(new Chunk(image, 0, 0));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        doc.add(paragraph);

        Paragraph paragraphTitle = new Paragraph(company_name, headingHeaderFont);
        paragraphTitle.add(new Phrase("", textFont));
        paragraphTitle.setAlignment(Element.ALIGN_CENTER);
        paragraphTitle.setSpacingAfter(SPACING_AFTER_MEDIUM);
        doc.add(paragraphTitle);

        PdfPCell emptyCell = new PdfPCell(new Phrase("\n"));
        emptyCell.setColspan(3);
        emptyCell.setBorder(Rectangle.NO_BORDER);
        PdfPCell emptyCell1 = new PdfPCell();
        emptyCell1.setColspan(3);
        table.addCell(emptyCell); // Empty Row
        table.addCell(emptyCell1);


        PdfPCell upperLeft = new PdfPCell();
        upperLeft.setColspan(2);
        upperLeft.setPadding(5);

        Paragraph firstPara = new Paragraph();
        firstPara.add(new Chunk("USER NAME : ", DheadingFont));
        firstPara.add(new Chunk(userName, textFont));
        upperLeft.addElement(firstPara);

        Paragraph secondPara = new Paragraph();
        secondPara.add(new Chunk("USER ID : ", DheadingFont));
        secondPara.add(new Chunk(userId, textFont));
        secondPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
        secondPara.setPaddingTop(10);
        upperLeft.addElement(secondPara);

        Paragraph thirdPara = new Paragraph();
        thirdPara.add(new Chunk("CONTACT NUMBER : ", DheadingFont));
        thirdPara.add(new Chunk(contactNumber, textFont));
        thirdPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
        thirdPara.setPaddingTop(10);
        upperLeft.addElement(thirdPara);


        // Checkout date appears only when the status extra matches "check_out_status", ignoring
        // case.
        if(status.equalsIgnoreCase("check_out_status")){
            Paragraph checkoutdate = new Paragraph();
            checkoutdate.add(new Chunk("DATE : ", DheadingFont));
            checkoutdate.add(new Chunk(checkout_date, textFont));
            checkoutdate.setSpacingBefore(SPACING_AFTER_MEDIUM);
            checkoutdate.setPaddingTop(10);
            upperLeft.addElement(checkoutdate);
        }

        // Per-day rows depend on the two date strings being equal, as in the full layout.
        if (from_date.equals(to_date)){

            Paragraph fourPara = new Paragraph();
            fourPara.add(new Chunk("TRAVELLED DISTANCE : ", DheadingFont));
            fourPara.add(new Chunk(today_total_km, textFont));
            fourPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
            fourPara.setPaddingTop(10);
            upperLeft.addElement(fourPara);

            Paragraph FifthPara = new Paragraph();
            FifthPara.add(new Chunk("ATTENDANCE TIME : ", DheadingFont));
            FifthPara.add(new Chunk(attTime, textFont));
            FifthPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
            FifthPara.setPaddingTop(10);
            upperLeft.addElement(FifthPara);

            Paragraph SixPara = new Paragraph();
            SixPara.add(new Chunk("ATTENDANCE LOCATION : ", DheadingFont));
            SixPara.add(new Chunk(attLoc, textFont));
            SixPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
            SixPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
            SixPara.setPaddingTop(10);
            upperLeft.addElement(SixPara);

            if(status.equalsIgnoreCase("check_out_status")){
                Paragraph sevenPara = new Paragraph();
                sevenPara.add(new Chunk("CHECKOUT TIME : ", DheadingFont));
                sevenPara.add(new Chunk(checkout_time, textFont));
                sevenPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                sevenPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(sevenPara);



                Paragraph eightPara = new Paragraph();
                eightPara.add(new Chunk("CHECKOUT LOCATION : ", DheadingFont));
                eightPara.add(new Chunk(checkout_location, textFont));
                eightPara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                eightPara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(eightPara);

                Paragraph ninePara = new Paragraph();
                ninePara.add(new Chunk("WORKING HOURS : ", DheadingFont));
                ninePara.add(new Chunk(Constants.getWorkingHours(attTime, checkout_time), textFont));
                ninePara.setSpacingBefore(SPACING_AFTER_MEDIUM);
                ninePara.setSpacingAfter(SPACING_AFTER_MEDIUM);
                upperLeft.addElement(ninePara);
            }

            // Unlike the full layout, there is no company id check here, so every single-day
            // report ends with the reporting status line.
            Paragraph ninePara1 = new Paragraph();
            ninePara1.add(new Chunk("DAILY REPORTING STATUS : ", DheadingFont));
            ninePara1.add(new Chunk(daily_reporting_status, textFont));
            ninePara1.setSpacingBefore(SPACING_AFTER_MEDIUM);
            ninePara1.setSpacingAfter(SPACING_AFTER_MEDIUM);
            upperLeft.addElement(ninePara1);

        }


        // The single table holds only the identity cell; closing the document flushes it to the
        // file.
        table.addCell(upperLeft);
        doc.add(table);
        doc.newPage();
        doc.close();
        return pdfFileName.exists() ? pdfFileName : null;
        } finally {
            outputStream.close();
        }
    }

    /**
     * Shows the spinner, reads the company id, the endpoint name for "USERDOCUMENTDETAILS" and the
     * base URL from the local database, then sends the request asynchronously. Retrofit delivers
     * the callback on the main thread, where the fields are filled and PDF generation is started.
     */
    public void getData(String userid) {
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();

        // company_id is set before the request and is later read by the PDF builders, so it
        // reflects the local database, not the response.
        company_id = dm.getCompanyId();
        url_name = dm.getUrlList("USERDOCUMENTDETAILS");
        base_url = dm.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getUserDailySummaryData(url_name,userid,from_date,to_date,company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed; any other status code dismisses the spinner and
                    // shows "Data not found!".
                    if (response.code() == 200) {
                        JsonObject mainJsonObject = response.body();
                        // The body's "response" field is a string flag compared case-insensitively
                        // with "true" and "false".
                        String responce = mainJsonObject.getAsJsonObject().get("response").getAsString();
                        if (responce.equalsIgnoreCase("true")) {
                            JsonObject mainArray = mainJsonObject.getAsJsonObject().get("data").getAsJsonObject();

                            // Each field is read with a null check, so JSON null becomes ""; a key
                            // missing entirely makes get() return null and throws, which the outer
                            // catch reports as "Something went wrong!".
                            userName = mainArray.getAsJsonObject().get("user_name").isJsonNull() ? "" : mainArray.getAsJsonObject().get("user_name").getAsString();
                            contactNumber = mainArray.getAsJsonObject().get("mobile_no").isJsonNull() ? "" : mainArray.getAsJsonObject().get("mobile_no").getAsString();
                            attTime = mainArray.getAsJsonObject().get("attendance_time").isJsonNull() ? "" : mainArray.getAsJsonObject().get("attendance_time").getAsString();
                            attLoc = mainArray.getAsJsonObject().get("attendance_location").isJsonNull() ? "" : mainArray.getAsJsonObject().get("attendance_location").getAsString();
                            total_call = mainArray.getAsJsonObject().get("total_call").isJsonNull() ? "" : mainArray.getAsJsonObject().get("total_call").getAsString();
                            total_productive_call = mainArray.getAsJsonObject().get("total_productive_call").isJsonNull() ? "" : mainArray.getAsJsonObject().get("total_productive_call").getAsString();
                            total_non_product_call = mainArray.getAsJsonObject().get("total_non_product_call").isJsonNull() ? "" : mainArray.getAsJsonObject().get("total_non_product_call").getAsString();
                            total_sale = mainArray.getAsJsonObject().get("total_sale").isJsonNull() ? "" : mainArray.getAsJsonObject().get("total_sale").getAsString();
                            // Checkout fields share one try. If "check_out_time" is missing, the
                            // exception skips the location and date as well, and those keep their
                            // earlier values (empty by default).
                            try {
                                checkout_time = mainArray.getAsJsonObject().get("check_out_time").isJsonNull() ? "" : mainArray.getAsJsonObject().get("check_out_time").getAsString();
                                // The server's checkout time is saved to the "checkOutTimeServer"
                                // preference as soon as it is read.
                                Constants.setPrefrence(CreateCheckOutAllSummaryPdf.this,"checkOutTimeServer",checkout_time);
                                checkout_location = mainArray.getAsJsonObject().get("check_out_location").isJsonNull() ? "" : mainArray.getAsJsonObject().get("check_out_location").getAsString();
                                checkout_date = mainArray.getAsJsonObject().get("check_out_date").isJsonNull() ? "" : mainArray.getAsJsonObject().get("check_out_date").getAsString();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // The distance string is trimmed before it is shown in the PDF.
                                today_total_km = mainArray.getAsJsonObject().get("km").isJsonNull() ? "" : mainArray.getAsJsonObject().get("km").getAsString().trim();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            daily_reporting_status = mainArray.getAsJsonObject().get("daily_reporting_status").isJsonNull() ? "" : mainArray.getAsJsonObject().get("daily_reporting_status").getAsString();

                            // Litre is read only when the key is present, so responses without it
                            // leave total_litre at "".
                            if(mainArray.getAsJsonObject().get("litre")!=null){
                                total_litre = mainArray.getAsJsonObject().get("litre").isJsonNull() ? "" : mainArray.getAsJsonObject().get("litre").getAsString();
                            }

                            // Replaces the default empty array with the server's product rows.
                            item_wise_sale_qty = mainArray.getAsJsonArray("item_wise_sale_qty");

                            // Beat fields are optional; a missing key leaves both at their
                            // previous values instead of failing the whole response.
                            try {
                                last_beat_visited = mainArray.getAsJsonObject().get("last_beat_visited").isJsonNull() ? "" : mainArray.getAsJsonObject().get("last_beat_visited").getAsString();
                                earlier_recent_visit_date = mainArray.getAsJsonObject().get("earlier_recent_visit_date").isJsonNull() ? "" : mainArray.getAsJsonObject().get("earlier_recent_visit_date").getAsString();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // PDF generation starts only after every field above is assigned,
                            // because the builders read them. Its exceptions (for example a
                            // non-numeric stored user id) are swallowed here so the spinner is
                            // still dismissed.
                            try {
                                getPdfGenerate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Dismissed as soon as the background task is started, not when the
                            // PDF is finished.
                            dialog.dismiss();


                        } else if (responce.equalsIgnoreCase("false")) {
                            // A "false" flag means no data for the request; the spinner is closed
                            // and a toast is shown.
                            dialog.dismiss();
                            Constants.customToast(getApplicationContext(), "Data not found!", 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(getApplicationContext(), "Data not found!", 1);
                    }


                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                    Constants.customToast(getApplicationContext(), "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(getApplicationContext(), "Please check your Internet", 1);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen first, then opens a dashboard chosen from the first row of the
        // stored user information.
        finish();
        Cursor userInformation = dm.getUserInformation();
        if (userInformation.getCount() > 0) {
            userInformation.moveToFirst();
            String is_junior = userInformation.getString(userInformation.getColumnIndex("is_junior"));
            // is_junior "0" opens NewMainActivity; any other value opens SeniorDashBoardActivity.
            // With no user rows, the activity just finishes and no screen is started.
            if (is_junior.equals("0")) {
                // The cursor is closed on each branch before the next activity is launched.
                userInformation.close();
                startActivity(new Intent(CreateCheckOutAllSummaryPdf.this, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                userInformation.close();
                startActivity(new Intent(CreateCheckOutAllSummaryPdf.this, SeniorDashBoardActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            }
        } else {
            userInformation.close();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow uses the same navigation as back; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Chooses the output file, then builds the PDF on an AsyncTask and, on the main thread, either
     * shows it in the viewer or shows a retry dialog. The file name is derived from the stored
     * "User_id", so the same user overwrites the same file each time.
     */
    public void getPdfGenerate() {


        pdfType = "single_item_data";

        // The "User_id" preference is parsed as an integer; a non-numeric value throws
        // NumberFormatException, which is caught by the caller's try block.
        String uniqueID = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(), "User_id")));
        // Output folder MSELL_CHECKOUT_ALL_SUMMARY under the public Documents directory, created
        // with any missing parent folders.
        final File dwldsPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),"MSELL_CHECKOUT_ALL_SUMMARY");
        if(!dwldsPath.exists()){
            dwldsPath.mkdirs();
        }
        File pdfFileName;
        // Both branches produce the same "<uniqueID>_checkoutAllSummary.pdf" name and delete any
        // earlier file with that name before writing.
        if(pdfType.equals("single_item_data")){
            pdfFileName = new File(dwldsPath + File.separator + uniqueID + "_checkoutAllSummary.pdf");
            if (pdfFileName.exists()) {
                pdfFileName.delete();
            }
        }else {
            pdfFileName = new File(dwldsPath + File.separator + uniqueID + "_checkoutAllSummary.pdf");
            if (pdfFileName.exists()) {
                pdfFileName.delete();
            }
        }

        // Final copy so the anonymous AsyncTask can capture the chosen file.
        final File pdfFile = pdfFileName;

        AsyncTask<Void, Void, File> pdfCreationTask = new AsyncTask<Void, Void, File>() {

            @Override
            protected File doInBackground(Void... params) {
                try {
                    // If the "CHECKOUTFORMAT" entry equals its own key, ignoring case, the reduced
                    // layout is built; any other value gives the full layout.
                    String checkout_format = dm.getUrlList("CHECKOUTFORMAT");
                    if(checkout_format.equalsIgnoreCase("CHECKOUTFORMAT")){
                        return createSingleDataPdf1(pdfFile);
                    }else {
                        return createSingleDataPdf(pdfFile);
                    }

                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                }
                return null;
            }


            @Override
            protected void onPostExecute(File file) {
                // On success, the file is stored for sharing and then rendered by the PDF viewer.
                if (file != null) {

                    finalPDFFile = file;
                    pdfView.fromFile(file)
                            .load();
                } else {
                    // The failure dialog cannot be dismissed by tapping outside it; OK closes the
                    // dialog and finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCheckOutAllSummaryPdf.this, R.style.DialogSlideAnim);
                    builder.setTitle("Please Try Again !");
                    builder.setMessage("PDF cannot loaded due to some technical error !")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    builder.show();
                }
            }

        };

        // execute() queues the task on AsyncTask's default serial executor, so builds from this
        // activity run one at a time.
        pdfCreationTask.execute();


    }
}
