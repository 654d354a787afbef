/*
 * Builds a retailer profile PDF for the retailer id passed in the launching intent, shows it in an
 * embedded viewer and lets the user share it. onCreate loads the retailer row through
 * getRetailerData into instance fields and copies them into the static VALUE_ fields. It then runs
 * createSingleDataPdf on an AsyncTask, which writes the file under the public Documents directory.
 * The finished file is kept in finalPDFFile, which the share button reads, so sharing works only
 * after the background build has succeeded. A failed build shows a dialog that closes the
 * activity, and back or up navigation opens RetailerWithBeat.
 */
package pritalor.msell;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionMenu;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.FileUtils;
import pritalor.msell.newcommon.Variables;

/**
 * Acts as its own click listener for the email and share floating buttons, while the floating menu
 * button has a separate listener that only toggles the menu.
 */
public class CreateRetailerSpecialPdf extends AppCompatActivity implements View.OnClickListener {
    private static final int SPACING_AFTER_HEADER = 10;
    /**
     * Spacing in PDF points placed before or after most label rows; SPACING_AFTER_MEDIUM = 7 sets
     * the gap between one label row and the next.
     */
    private static final int SPACING_AFTER_MEDIUM = 7;
    /**
     * Static values shared by every instance and overwritten in each onCreate; createSingleDataPdf
     * reads them on the background thread, so they must be set before the AsyncTask starts.
     */
    private static String VALUE_PIN = "";
    private static String VALUE_GPS_ADDRESS = " ";
    private static String VALUE_DEALER_NAME = "";
    private static String VALUE_BEAT_NAME = "";
    private static String VALUE_OWNER_NAME = "";
    private static String VALUE_EMAIL = "";
    private static String VALUE_ADDRESS = "";
    private static String VALUE_CONTACT_NUM = "";
    private static String VALUE_CONTACT_NAME = "";
    private static String VALUE_POSM = "";
    private static String VALUE_GSTN = "";
    private static String VALUE_DISTRYBUTOR_NAME = "";
    private static String VALUE_DEALER_ID = "";
    private static String VALUE_RETAIER_ID = "";
    private static String VALUE_IMAGE_STRING = "";
    private static String VALUE_OUTLET_NAME = "";
    private static String VALUE_MINIMUM_QUANTITY_RS = "";
    private static String VALUE_MINIMUM_QUANTITY = "";
    private static String VALUE_OUTLET_CLASS = "";
    private static String VALUE_LONGITUDE = "";
    private static String VALUE_LATITUDE = "";
    private static String VALUE_OUTLET_TYPE = "";
    private static String VALUE_RETAILER = "";
    private static String VALUE_OUTLET_CATEGORY = "";
    /**
     * Raw column values for one retailer, filled by getRetailerData; they stay "" when the query
     * returns no rows.
     */
    String retailer_id = "";
    String retailer_name = "";
    CoordinatorLayout coordinatorLayout;
    String location_id = "";
    String location_name = "";
    String address = "";
    String email = "";
    String contact_no = "",
            latitude = "",
            longitude = "",
            contact_person = "";
    Cursor cursor;
    String tin_no = "";
    String seq_no = "";
    String last_amount = "";
    String lastDate = "";
    String balance = "";
    String created_at = "";
    String created_by = "";
    String last_visit_date = "";
    String created_designation = "";
    String verify_status = "";
    String scheme_from_date = "";
    String scheme_to_date = "";
    String schem_plan_name = "";
    String image_name = "";
    String last_sale_amout = "";
    String sku_count = "";
    String signImage = "";
    ACProgressFlower dialog;
    Uri uri;
    String dealerName = "";
    String outletCategory = "", outletType = "";
    private DataBaseManipulate dm;
    private PDFView pdfView;
    /**
     * Set only in onPostExecute after a successful build; it stays null while the PDF is being
     * built or after a failure, and the share case checks for that.
     */
    private File finalPDFFile;
    private FloatingActionMenu fabMenu;
    private View snackBarView;
    private String pdfType;
    String company_name = "";
    Bitmap bitmap;
    Bitmap decodeByte;
    byte decodeString[];

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_retailer_special_pdf);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dm = new DataBaseManipulate(getApplicationContext());
        // Read once here and used as the large centered title in the PDF.
        company_name = dm.getCompanyName();
        if (getIntent() != null) {
            // Image path or URL for the signature cell; when the extra is absent this is null, and
            // createSingleDataPdf turns that into a "Signature not available" note.
            signImage = getIntent().getStringExtra("sign_image");
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        pdfView = (PDFView) findViewById(R.id.pdf_viewer);
        fabMenu = (FloatingActionMenu) findViewById(R.id.floating_fab_menu);
        fabMenu.setIconAnimated(false);
        // Lookup key for getRetailerData, which then overwrites retailer_id with the row's c_code
        // value.
        retailer_id = getIntent().getStringExtra("retailer_id");
        // Keeps the clicked view and toggles the menu open or closed with animation.
        fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBarView = view;
                fabMenu.toggle(true);
            }
        });

        Toolbar TB = (Toolbar) findViewById(R.id.toolbar);
        TB.setTitle("View RetailerSpecial Pdf");

        setSupportActionBar(TB);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.floating_email_button).setOnClickListener(this);
        findViewById(R.id.floating_share_button).setOnClickListener(this);

        // Must run before the assignments below, which copy the loaded fields into the static
        // values the PDF builder reads.
        getRetailerData(retailer_id);

        pdfType = "single_item_data";

        // VALUE_GPS_ADDRESS and VALUE_ADDRESS both take the stored address, and VALUE_OWNER_NAME
        // and VALUE_CONTACT_NAME both take contact_person.
        VALUE_BEAT_NAME = location_name;
        VALUE_DEALER_NAME = dealerName;
        VALUE_GPS_ADDRESS = address;
        VALUE_LATITUDE = latitude;
        VALUE_LONGITUDE = longitude;

        VALUE_ADDRESS = address;
        VALUE_EMAIL = email;
        VALUE_CONTACT_NAME = contact_person;
        VALUE_CONTACT_NUM = contact_no;
        VALUE_RETAILER = retailer_name;
        VALUE_RETAIER_ID = retailer_id;
        VALUE_OWNER_NAME = contact_person;
        VALUE_OUTLET_CATEGORY = outletCategory;
        VALUE_OUTLET_TYPE = outletType;
        VALUE_OUTLET_CLASS = "CLASSIC";


        // The User_id preference must hold integer text, because Integer.valueOf throws
        // NumberFormatException otherwise.
        String id = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(), "User_id")));
        // Created on first use; every generated PDF is stored in this one folder.
        File pdfDoc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "MSELLRETAILERSCHEMEPDF");
        if (!pdfDoc.exists()) {
            pdfDoc.mkdirs();
        }

        final File myFile;
        if (pdfType.equals("single_item_data")) {

            // The name is the generated id followed by _retailer_scheme.pdf, and any earlier file
            // with that name is deleted so the new build writes a fresh copy.
            myFile = new File(pdfDoc + File.separator + id + "_retailer_scheme.pdf");
            if (myFile.exists())
                myFile.delete();

        } else {
            myFile = new File(pdfDoc + File.separator + id + "_retailer_scheme.pdf");
            if (myFile.exists())
                myFile.delete();
        }

        // Builds the PDF off the main thread; an IOException or DocumentException from
        // createSingleDataPdf becomes a null result, which onPostExecute handles.
        AsyncTask<Void, Void, File> loadPDF = new AsyncTask<Void, Void, File>() {

            @Override
            protected File doInBackground(Void... voids) {
                File file = null;
                try {
                    file = createSingleDataPdf(myFile);
                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                }
                return file;
            }

            @Override
            protected void onPostExecute(File file) {
                // Runs on the main thread, so the viewer can load the file directly and share is
                // enabled by setting finalPDFFile.
                if (file != null) {
                    finalPDFFile = file;
                    pdfView.fromFile(file).load();
                } else {
                    // The dialog cannot be dismissed by tapping outside it; its OK button cancels
                    // it and finishes the activity, because there is nothing to show.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(CreateRetailerSpecialPdf.this, R.style.DialogSlideAnim)
                            .setTitle("Please Try Again !")
                            .setMessage("PDF cannot loaded due to some technical error !")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    dialog.show();
                }
            }
        };
        loadPDF.execute();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.floating_email_button:
                // The email button only closes the menu and does nothing else.
                fabMenu.close(true);
                break;

            case R.id.floating_share_button:

                fabMenu.close(true);

                // Before the background build finishes, or after it fails, share just closes the
                // menu.
                if (finalPDFFile == null)
                    break;
                // ShareCompat builds an ACTION_SEND intent with the PDF MIME type and the file's
                // content URI from FileUtils.getUri as its stream.
                startActivity(ShareCompat.IntentBuilder
                        .from(this)
                        .setType("application/pdf")
                        .setStream(FileUtils.getUri(finalPDFFile))
                        .getIntent());
                break;

        }
    }


    /**
     * Lays out a two-column A4 table whose four cells each span both columns, under a centered
     * logo and company title, and writes it to myFile. Exceptions from the logo load or from iText
     * propagate to the caller. The method returns myFile if it exists after writing, else null.
     */
    public File createSingleDataPdf(File myFile) throws IOException, DocumentException, NullPointerException {

        Document document = new Document(PageSize.A4);
        Font valueFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL, BaseColor.BLACK);
        Font labelFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
        Font bName = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
        Font titleFont = new Font(Font.FontFamily.HELVETICA, 30, Font.BOLD, BaseColor.BLACK);
        Font subFont = new Font(Font.FontFamily.HELVETICA, 25, Font.NORMAL, BaseColor.BLACK);
        // Values are drawn in blue Courier 14 bold; redFont is black despite its name.
        Font blueFont = new Font(Font.FontFamily.COURIER, 14, Font.BOLD, BaseColor.BLUE);
        Font redFont = new Font(Font.FontFamily.COURIER, 14, Font.BOLD, BaseColor.BLACK);
        // The PdfWriter closes this stream when document.close() runs; the finally block below
        // also closes it if the build stops early.
        FileOutputStream fos = new FileOutputStream(myFile);
        // The try ensures fos is closed even when a step below throws.
        try {
        // The writer and page event are attached before document.open so the event receives
        // callbacks from the first page on.
        PdfWriter writer = PdfWriter.getInstance(document, fos);
        writer.createXmpMetadata();
        writer.setTagged();
        NewPageNumeration event = new NewPageNumeration();
        writer.setPageEvent(event);
        document.open();


        // Two columns at full page width; because every added cell sets colspan 2, each cell fills
        // a whole row.
        PdfPTable pdfPTable = new PdfPTable(2);
        pdfPTable.setWidthPercentage(100);

        // The logo is fetched from Variables.image_url joined with the company_image preference;
        // nothing here catches a failure, so a bad URL or missing image aborts the whole build and
        // the user sees the retry dialog.
        Image image = Image.getInstance(Variables.image_url + Constants.getPrefrence(getApplicationContext(), "company_image"));

        // scaleToFit keeps the aspect ratio, so a 400x200 logo becomes 100x50.
        image.scaleToFit(100, 100);
        PdfPCell headerCell = new PdfPCell();
        headerCell.setColspan(2);
        Paragraph paragraph = new Paragraph("", titleFont);
        // Offsets 0, 0 place the image inline in a centered paragraph above the company name.
        paragraph.add(new Chunk(image, 0, 0));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
        String company = company_name;
        Paragraph companyName = new Paragraph(company, titleFont);
        companyName.add(new Phrase("", blueFont));
        companyName.setAlignment(Element.ALIGN_CENTER);
        companyName.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(companyName);

        String reportName = "";
        Paragraph reportItem = new Paragraph(reportName, subFont);
        reportItem.add(new Phrase("", subFont));
        reportItem.setAlignment(Element.ALIGN_CENTER);
        reportItem.setSpacingAfter(2);
        document.add(reportItem);

        String valueRecord = "";
        Paragraph value = new Paragraph(valueRecord, redFont);
        value.add(new Phrase("", blueFont));
        value.setAlignment(Element.ALIGN_CENTER);
        value.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(value);


        // First row: the retailer name here, then owner name and contact number, which are added
        // to this cell further down.
        PdfPCell cell1 = new PdfPCell();
        cell1.setColspan(2);
        cell1.setPadding(5);
        Paragraph p = new Paragraph();
        p.add(new Chunk("RETAILER:", valueFont));
        String retailer = VALUE_RETAILER;
        p.add(new Chunk(retailer, blueFont));
        cell1.addElement(p);


        // Third row: distributor, beat, appointed-by and outlet details; the distributor label
        // shows VALUE_DEALER_NAME.
        PdfPCell cell2 = new PdfPCell();
        cell2.setColspan(2);
        cell2.setPadding(5);
        Paragraph p1 = new Paragraph();
        p1.add(new Chunk("DISTRIBUTOR NAME: ", bName));
        String dealerName = VALUE_DEALER_NAME;
        p1.add(new Chunk(dealerName, blueFont));
        cell2.addElement(p1);


        Paragraph p2 = new Paragraph();
        p2.add(new Chunk("BEAT NAME: ", labelFont));
        String beatName = VALUE_BEAT_NAME;
        p2.add(new Chunk(beatName, blueFont));
        p2.setPaddingTop(10);
        cell2.addElement(p2);

    /*
        signature column start
     */

        PdfPCell imageCell = new PdfPCell();
        // Four cases: a null signImage makes equals throw a NullPointerException, caught to print
        // "Signature not available"; "" prints "Field image not available"; a missing file also
        // gives "Signature not available"; any other IOException propagates and aborts the build.
        imageCell.setColspan(2);
        try {
            if (signImage.equals("")) {
                Paragraph signImage = new Paragraph();
                // At 3 points this note is very small next to the 15-point labels.
                Font smallRedFont = new Font(Font.FontFamily.COURIER, 3, Font.BOLD, BaseColor.RED);
                signImage.add(new Chunk("Field image not available !", smallRedFont));
                imageCell.addElement(signImage);
            } else {
                // this. reaches the String field, because the Paragraph locals with the same name
                // exist only in the other branch and in the catch.
                Image signatureImage = Image.getInstance(this.signImage);
                if (signatureImage != null) {
                    signatureImage.scaleToFit(60, 60);
                    signatureImage.setAlignment(Element.ALIGN_LEFT);
                    imageCell.addElement(signatureImage);
                }
            }
        } catch (FileNotFoundException | NullPointerException e) {
            e.printStackTrace();
            Paragraph signImage = new Paragraph();
            Font smallRedFont = new Font(Font.FontFamily.COURIER, 3, Font.BOLD, BaseColor.RED);
            signImage.add(new Chunk("Signature not available !", smallRedFont));
            imageCell.addElement(signImage);
        }

        // The caption sits under the signature image, followed by the footer line, all inside the
        // last row.
        Phrase ownerSignatureName = new Phrase("Owner Signature", valueFont);
        Paragraph pos = new Paragraph();

        pos.add(ownerSignatureName);
        pos.setSpacingAfter(SPACING_AFTER_MEDIUM);
        pos.setAlignment(Element.ALIGN_LEFT);
        imageCell.addElement(pos);

        Font greyFont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
        // The footer belongs to the signature cell, so it appears inside the table, not at the
        // bottom of the page.
        Paragraph footer = new Paragraph("Powered by Sample Software Co.", greyFont);
        footer.setSpacingAfter(SPACING_AFTER_MEDIUM);
        footer.setAlignment(Element.ALIGN_CENTER);
        imageCell.addElement(footer);

    /*
    signature column finish
     */


        Paragraph p3 = new Paragraph();
        // Added to cell1 even though it is built after the signature cell; a cell's contents
        // depend on which cell they join, not on when they were built.
        p3.add(new Chunk("OWNER NAME: ", valueFont));
        String ownername = VALUE_OWNER_NAME;
        p3.add(new Chunk(ownername, blueFont));
        p3.setSpacingBefore(SPACING_AFTER_MEDIUM);
        p3.setPaddingTop(10);
        cell1.addElement(p3);

        Paragraph p4 = new Paragraph();
        p4.add(new Chunk("CONTACT NUMBER: ", valueFont));
        String retailerNum = VALUE_CONTACT_NUM;
        p4.add(new Chunk(retailerNum, blueFont));
        p4.setSpacingBefore(SPACING_AFTER_MEDIUM);
        p4.setPaddingTop(10);
        cell1.addElement(p4);


        PdfPCell rowCell = new PdfPCell();
        Paragraph catName = new Paragraph();
        catName.add(new Phrase("", valueFont));
        catName.setSpacingAfter(SPACING_AFTER_MEDIUM);
        rowCell.addElement(catName);

        Paragraph p9 = new Paragraph();
        // Values come straight from the instance fields; a null from the cursor is concatenated as
        // the text "null", giving for example "Mr.null (null)".
        p9.add(new Chunk("Retailer appointed by: Mr." + created_by + " (" + created_designation + ")", valueFont));
        p9.setSpacingBefore(SPACING_AFTER_MEDIUM);
        p9.setPaddingTop(10);
        cell2.addElement(p9);

        Paragraph p5 = new Paragraph();
        p5.add(new Chunk("OUTLET CATEGORY: ", valueFont));
        String outletCat = VALUE_OUTLET_CATEGORY;
        p5.add(new Chunk(outletCat, blueFont));
        p5.setSpacingBefore(SPACING_AFTER_MEDIUM);
        p5.setPaddingTop(10);
        cell2.addElement(p5);

        Paragraph p6 = new Paragraph();
        p6.add(new Chunk("OUTLET TYPE: ", valueFont));
        String outletType = VALUE_OUTLET_TYPE;
        p6.add(new Chunk(outletType, blueFont));
        p6.setSpacingBefore(SPACING_AFTER_MEDIUM);
        p6.setPaddingTop(10);
        cell2.addElement(p6);


        // Second row: geo address, latitude and longitude, each a label followed by its blue
        // value.
        PdfPCell rowCell2 = new PdfPCell();
        rowCell2.setColspan(2);
        Paragraph targetQty = new Paragraph();
        targetQty.add(new Phrase("", valueFont));
        targetQty.setSpacingAfter(SPACING_AFTER_MEDIUM);
        rowCell2.addElement(targetQty);


        Paragraph p12 = new Paragraph();
        p12.add(new Chunk("GEO ADDRESS: ", valueFont));
        // These locals shadow the instance fields with the same names; they hold the static
        // copies.
        String address = VALUE_GPS_ADDRESS;
        p12.add(new Chunk(address, blueFont));
        p12.setSpacingAfter(SPACING_AFTER_MEDIUM);
        rowCell2.addElement(p12);

        Paragraph p13 = new Paragraph();
        p13.add(new Chunk("LATITUDE: ", valueFont));
        String latitude = VALUE_LATITUDE;
        p13.add(new Chunk(latitude, blueFont));
        p13.setSpacingAfter(SPACING_AFTER_MEDIUM);
        rowCell2.addElement(p13);

        Paragraph p14 = new Paragraph();
        p14.add(new Chunk("LONGITUDE: ", valueFont));
        String longitude = VALUE_LONGITUDE;
        p14.add(new Chunk(longitude, blueFont));
        p14.setSpacingAfter(SPACING_AFTER_MEDIUM);
        rowCell2.addElement(p14);


        /*
        cell arrangement in table
         */

        pdfPTable.addCell(cell1);
        // The four addCell calls fix the row order as cell1, rowCell2, cell2, imageCell, so
        // retailer and contact come first, then location, then distributor and outlet, then
        // signature.
        pdfPTable.addCell(rowCell2);
        pdfPTable.addCell(cell2);
        pdfPTable.addCell(imageCell);
        document.add(pdfPTable);

        // close flushes the content and also closes the writer's output stream.
        document.newPage();
        document.close();
        } finally {
            // Runs on success and on failure, so the file handle is released even when the build
            // aborts.
            fos.close();
        }


        // The existence check decides the result; onPostExecute treats null as a failed build.
        if (myFile.exists())
            return myFile;
        else
            return null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the same back handling.
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity, and then RetailerWithBeat is started with a right-to-left
        // slide animation.
        super.onBackPressed();
        Intent homeIntent = new Intent(getApplicationContext(), RetailerWithBeat.class);
        startActivity(homeIntent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }


    /**
     * Compresses the bitmap to JPEG into a byte stream, inserts the bitmap into the device image
     * store titled "Title", and parses the returned location; insertImage returns null on failure,
     * and Uri.parse then throws.
     */
    public Uri getImageUri(Context inContext, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), bitmap, "Title",
                null);
        return Uri.parse(path);
    }


    public void getRetailerData(String retailerCode) {
        // Each column named below must be in this query result, because getColumnIndex returns -1
        // for a missing one.
        Cursor cursor = dm.getRetailerData(retailerCode);

        // With zero rows the fields keep their "" defaults. With several rows each one overwrites
        // the fields, so the last row wins.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {


                    retailer_id = cursor.getString(cursor.getColumnIndex("c_code"));
                    retailer_name = cursor.getString(cursor.getColumnIndex("c_name"));
                    location_id = cursor.getString(cursor.getColumnIndex("l_id"));
                    location_name = cursor.getString(cursor.getColumnIndex("l_name"));
                    address = cursor.getString(cursor.getColumnIndex("address"));
                    email = cursor.getString(cursor.getColumnIndex("email"));
                    contact_no = cursor.getString(cursor.getColumnIndex("contactno"));
                    latitude = cursor.getString(cursor.getColumnIndex("lat"));
                    longitude = cursor.getString(cursor.getColumnIndex("lng"));
                    contact_person = cursor.getString(cursor.getColumnIndex("contactperson"));
                    tin_no = cursor.getString(cursor.getColumnIndex("tin"));
                    seq_no = cursor.getString(cursor.getColumnIndex("seq_no"));
                    last_amount = cursor.getString(cursor.getColumnIndex("last_amt"));
                    lastDate = cursor.getString(cursor.getColumnIndex("last_date"));
                    balance = cursor.getString(cursor.getColumnIndex("outstanding"));
                    created_at = cursor.getString(cursor.getColumnIndex("created_at"));
                    created_by = cursor.getString(cursor.getColumnIndex("created_by"));
                    last_visit_date = cursor.getString(cursor.getColumnIndex("last_visit_date"));


                    created_designation = cursor.getString(cursor.getColumnIndex("created_designation"));
                    verify_status = cursor.getString(cursor.getColumnIndex("verify_status"));
                    scheme_from_date = cursor.getString(cursor.getColumnIndex("scheme_from_date"));
                    scheme_to_date = cursor.getString(cursor.getColumnIndex("scheme_to_date"));


                    schem_plan_name = cursor.getString(cursor.getColumnIndex("scheme_plan_name"));
                    last_sale_amout = cursor.getString(cursor.getColumnIndex("last_sale_amt"));
                    sku_count = cursor.getString(cursor.getColumnIndex("sku_count"));

                    dealerName = cursor.getString(cursor.getColumnIndex("dealer_name"));
                    outletCategory = cursor.getString(cursor.getColumnIndex("outlet_category"));
                    outletType = cursor.getString(cursor.getColumnIndex("outlet_type"));

                } while (cursor.moveToNext());
            }
        }
        // Reached in every case, so the cursor is released even when it is empty.
        cursor.close();
    }
}
