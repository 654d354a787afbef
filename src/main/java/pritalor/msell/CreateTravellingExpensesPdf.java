/*
 * Builds a travelling-expense PDF for one order, shows it in an embedded viewer and lets the user
 * share it. onCreate reads the company and user names from the local database, then getData copies
 * the order's expense row into instance fields and calls getPdfGenerate, which picks the output
 * path and runs createSingleDataPdf in an AsyncTask. The PDF builder reads those shared fields on
 * the background thread, so they must all be set before the task starts. When the task ends, the
 * file goes into the viewer and into finalPDFFile, which the share button needs; a null result
 * shows a dialog that closes the screen.
 */
package pritalor.msell;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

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
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Activity that is also the click listener for the two floating menu buttons, email and share,
 * registered in onCreate.
 */
public class CreateTravellingExpensesPdf extends AppCompatActivity implements View.OnClickListener {

    private static final int SPACING_AFTER_HEADER = 20;
    /**
     * Spacing in PDF points (1/72 inch), used as the gap before most detail lines and after the
     * company name.
     */
    private static final int SPACING_AFTER_MEDIUM = 15;
    /**
     * Font for the bold black labels in front of each value in the PDF.
     */
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
    /**
     * Font for the values printed after each label, bold and blue, so values stand apart from
     * labels.
     */
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
    PdfPCell cellInspectionInfo = new PdfPCell();
    /**
     * Both names stay empty until onCreate reads them from the database; they are printed in the
     * PDF header and on the USER NAME line.
     */
    String company_name = "";
    String user_name = "";
    CoordinatorLayout coordinatorLayout;
    /**
     * Set from the "order_id" intent extra; getStringExtra gives null when the extra is missing,
     * and that value is passed to the query as is.
     */
    String orderid = "";
    Context context;
    DataBaseManipulate db;
    /**
     * getPdfGenerate always sets this to "single_item_data" before it checks it.
     */
    String pdfType;
    /**
     * Filled by getData from the last row the cursor returns and left null when there is no row;
     * the three image fields are handed to Image.getInstance as paths or URLs.
     */
    String Oneimage, twoimage, threeimage, unique_id, user_id, travellingDate, arrivalTime, departureTime, distance,
            remark, telephoneExpense, conveyance, misc, total, arrivalID, departureID, travelModeID, fare, da, hotel, postage;
    /**
     * Keeps the view from the last tap on the menu button.
     */
    private View snackBarView;
    private FloatingActionMenu fabMenu;
    private PDFView pdfView;
    /**
     * Null until the background task writes a file; the share handler needs a non-null, existing
     * file here.
     */
    private File finalPDFFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_travelling_expenses_pdf);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        db = new DataBaseManipulate(this);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        pdfView = findViewById(R.id.pdf_viewer);
        fabMenu = findViewById(R.id.floating_fab_menu);
        fabMenu.setIconAnimated(false);
        // The names are read before getData starts the PDF task, so the header and USER NAME line
        // have them when the task runs.
        company_name = db.getCompanyName();
        user_name = db.getUserName();
        if (getIntent() != null) {
            orderid = getIntent().getStringExtra("order_id");
            getData();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Travelling Expenses Summary");
        setSupportActionBar(toolbar);
        // setSupportActionBar was called just above, so the action bar is there for the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.floating_email_button).setOnClickListener(this);
        findViewById(R.id.floating_share_button).setOnClickListener(this);
        // Replaces the menu button's click handling; each tap stores the view and opens or closes
        // the menu with animation.
        fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBarView = view;
                fabMenu.toggle(true);
            }
        });
    }

    /**
     * Copies the expense columns for orderid into fields, keeping the values of the last row, then
     * starts the PDF build once.
     */
    public void getData() {
        Cursor cursor = db.getTravelExpenseforpdf(orderid);
        // With no rows, no PDF is built and no dialog is shown, so the viewer stays empty and
        // sharing reports that the file is not loaded.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    travellingDate = cursor.getString(cursor.getColumnIndex("travellingDate"));
                    arrivalTime = cursor.getString(cursor.getColumnIndex("arrivalTime"));
                    departureTime = cursor.getString(cursor.getColumnIndex("departureTime"));
                    distance = cursor.getString(cursor.getColumnIndex("distance"));
                    Oneimage = cursor.getString(cursor.getColumnIndex("Oneimage"));
                    twoimage = cursor.getString(cursor.getColumnIndex("twoimage"));
                    threeimage = cursor.getString(cursor.getColumnIndex("threeimage"));
                    remark = cursor.getString(cursor.getColumnIndex("remark"));
                    telephoneExpense = cursor.getString(cursor.getColumnIndex("telephoneExpense"));
                    conveyance = cursor.getString(cursor.getColumnIndex("conveyance"));
                    misc = cursor.getString(cursor.getColumnIndex("misc"));
                    total = cursor.getString(cursor.getColumnIndex("total"));
                    arrivalID = cursor.getString(cursor.getColumnIndex("arrivalID"));
                    departureID = cursor.getString(cursor.getColumnIndex("departureID"));
                    travelModeID = cursor.getString(cursor.getColumnIndex("travelModeID"));
                    distance = cursor.getString(cursor.getColumnIndex("distance"));
                    fare = cursor.getString(cursor.getColumnIndex("fare"));
                    da = cursor.getString(cursor.getColumnIndex("da"));
                    hotel = cursor.getString(cursor.getColumnIndex("hotel"));
                    postage = cursor.getString(cursor.getColumnIndex("postage"));
                    unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                    user_id = cursor.getString(cursor.getColumnIndex("user_id"));

                } while (cursor.moveToNext());
                // One PDF build, from the last row: the save that opened this screen (an earlier
                // row of the order had its own when it was saved). The background task reads the
                // instance fields when it runs, so it starts only once no row changes them.
                getPdfGenerate();
            }
        }
        // The cursor can be closed right after the loop because every value was already copied
        // into String fields that the background task reads.
        cursor.close();
    }

    /**
     * Writes the report to myFile: logo, company name, then one bordered table cell holding the
     * attached images and a label/value line for each expense field. It returns myFile if it
     * exists after writing, else null; any exception goes to the caller, which turns it into a
     * null result.
     */
    public File createSingleDataPdf(File myFile) throws IOException, DocumentException, NullPointerException {
        Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font blackFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font blackBigFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font blackBigBoldFont = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        Font blackHeadFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);

        // A4 page with iText's default margins.
        Document document = new Document(PageSize.A4);

        // The stream is opened before the try, so a missing folder throws here, and from this
        // point on the finally block closes the stream even if the build fails.
        FileOutputStream outputStream = new FileOutputStream(myFile);
        try {
        PdfWriter instance = PdfWriter.getInstance(document, outputStream);
        // XMP metadata and tagging are set on the writer before document.open().
        instance.createXmpMetadata();
        instance.setTagged();

        // The page event is added before open so it gets the events of the first page too.
        NewPageNumeration event = new NewPageNumeration();
        instance.setPageEvent(event);

        document.open();
        // Two-column table stretched to the full text width between the margins.
        PdfPTable reportTable = new PdfPTable(2);
        reportTable.setWidthPercentage(100);
        // Logo address is Variables.image_url plus the stored "company_image" preference; unlike
        // the attached images this load has no catch of its own, so a failed load aborts the whole
        // PDF and the user sees the retry dialog.
        Image image = Image.getInstance(Variables.image_url + Constants.getPrefrence(getApplicationContext(), "company_image"));
        // scaleToFit keeps the aspect ratio, bounding the logo to 100 by 100 points; a 400x200
        // logo becomes 100x50.
        image.scaleToFit(100, 100);

        new PdfPCell().setColspan(2);

        Paragraph paragraph = new Paragraph("", blackBigFont);
        // An image chunk with zero offsets sits inline, so the centered paragraph centers the
        // logo.
        Chunk imageChunk = new Chunk(image, 0, 0);
        paragraph.add(imageChunk);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);

        // Company name in 30 point bold, centered; the empty phrase adds no text.
        Paragraph bodyTerms = new Paragraph(company_name, blackBigFont);
        Phrase phrase = new Phrase("", textFont);
        bodyTerms.add(phrase);
        bodyTerms.setAlignment(Element.ALIGN_CENTER);
        bodyTerms.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(bodyTerms);

        // A borderless cell holding a blank line spaces the details away from the heading;
        // headerCell follows it empty, with default borders.
        PdfPCell emptyCell = new PdfPCell(new Phrase("\n"));
        emptyCell.setColspan(3);
        emptyCell.setBorder(Rectangle.NO_BORDER);

        PdfPCell headerCell = new PdfPCell();
        headerCell.setColspan(3);
        reportTable.addCell(emptyCell);
        reportTable.addCell(headerCell);

        // This cell spans both columns and holds every detail line; the top padding of 170 points
        // is space inside the cell, above its content.
        PdfPCell leftCell = new PdfPCell();
        leftCell.setColspan(2);
        leftCell.setPaddingTop(170);
        leftCell.setPaddingLeft(5);

        // Up to three attached images; any that cannot be loaded are skipped
        Paragraph paragraph2 = new Paragraph();
        // A null or unreadable path makes Image.getInstance throw; the catch skips that image, and
        // the paragraph keeps whatever the other images add.
        try {
            Image userImage = Image.getInstance(Oneimage);
            userImage.scaleToFit(170, 170);
            // The leading spaces and the spacing before are set only when the first image loads;
            // if it fails, the other images start at the left edge with no extra gap.
            paragraph2.add(new Chunk("        ", textFont));
            Chunk imageChunkApp = new Chunk(userImage, 0, 0);
            paragraph2.add(imageChunkApp);
            paragraph2.add(new Chunk("          ", textFont));
            paragraph2.setSpacingBefore(SPACING_AFTER_MEDIUM);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Image userImage1 = Image.getInstance(twoimage);
            // Each image is capped at 170 by 170 points with its aspect ratio kept, and runs of
            // spaces separate the images on the line.
            userImage1.scaleToFit(170, 170);
            Chunk imageChunkApp1 = new Chunk(userImage1, 0, 0);
            paragraph2.add(imageChunkApp1);
            paragraph2.add(new Chunk("          ", textFont));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Image userImage = Image.getInstance(threeimage);
            userImage.scaleToFit(170, 170);
            Chunk imageChunkApp = new Chunk(userImage, 0, 0);
            paragraph2.add(imageChunkApp);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The image row goes first in the cell, above the labelled lines.
        leftCell.addElement(paragraph2);

        Paragraph paragraph3 = new Paragraph();
        // Each detail line is a bold black label chunk followed by a blue value chunk in one
        // paragraph.
        paragraph3.add(new Chunk("USER NAME :     ", DheadingFont));
        paragraph3.add(new Chunk(user_name, textFont));
        leftCell.addElement(paragraph3);

        Paragraph paragraph4 = new Paragraph();
        paragraph4.add(new Chunk("USER ID :     ", DheadingFont));
        paragraph4.add(new Chunk(user_id, textFont));
        paragraph4.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paragraph4.setPaddingTop(10);
        leftCell.addElement(paragraph4);

        Paragraph innerSingleParagraph = new Paragraph();
        innerSingleParagraph.add(new Chunk("Travelling Date :     ", DheadingFont));
        innerSingleParagraph.add(new Chunk(travellingDate, textFont));
        innerSingleParagraph.setSpacingBefore(SPACING_AFTER_MEDIUM);
        innerSingleParagraph.setPaddingTop(10);
        leftCell.addElement(innerSingleParagraph);

        Paragraph innerSingleParagraph1 = new Paragraph();
        innerSingleParagraph1.add(new Chunk("Arrival Time :     ", DheadingFont));
        innerSingleParagraph1.add(new Chunk(arrivalTime, textFont));
        innerSingleParagraph1.setSpacingBefore(SPACING_AFTER_MEDIUM);
        innerSingleParagraph1.setPaddingTop(10);
        leftCell.addElement(innerSingleParagraph1);

        Paragraph innerSingleParagraph2 = new Paragraph();
        innerSingleParagraph2.add(new Chunk("Departure Time :     ", DheadingFont));
        innerSingleParagraph2.add(new Chunk(departureTime, textFont));
        innerSingleParagraph2.setSpacingBefore(SPACING_AFTER_MEDIUM);
        innerSingleParagraph2.setPaddingTop(10);
        leftCell.addElement(innerSingleParagraph2);

        Paragraph innerSingleParagraph3 = new Paragraph();
        innerSingleParagraph3.add(new Chunk("Distance :     ", DheadingFont));
        innerSingleParagraph3.add(new Chunk(distance, textFont));
        innerSingleParagraph3.setSpacingBefore(SPACING_AFTER_MEDIUM);
        innerSingleParagraph3.setPaddingTop(10);
        leftCell.addElement(innerSingleParagraph3);

        Paragraph innerSingleParagraph4 = new Paragraph();
        innerSingleParagraph4.add(new Chunk("Fare :     ", DheadingFont));
        innerSingleParagraph4.add(new Chunk(fare, textFont));
        innerSingleParagraph4.setSpacingBefore(SPACING_AFTER_MEDIUM);
        innerSingleParagraph4.setPaddingTop(10);
        leftCell.addElement(innerSingleParagraph4);

        Paragraph innerSingleParagraph5 = new Paragraph();
        // From here on the lines set only the spacing before them, without the padding top used
        // above.
        innerSingleParagraph5.add(new Chunk("D.A :     ", DheadingFont));
        innerSingleParagraph5.add(new Chunk(da, textFont));
        innerSingleParagraph5.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph5);

        Paragraph innerSingleParagraph6 = new Paragraph();
        innerSingleParagraph6.add(new Chunk("Hotel :     ", DheadingFont));
        innerSingleParagraph6.add(new Chunk(hotel, textFont));
        innerSingleParagraph6.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph6);

        Paragraph innerSingleParagraph7 = new Paragraph();
        innerSingleParagraph7.add(new Chunk("Postage :     ", DheadingFont));
        innerSingleParagraph7.add(new Chunk(postage, textFont));
        innerSingleParagraph7.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph7);

        Paragraph innerSingleParagraph8 = new Paragraph();
        innerSingleParagraph8.add(new Chunk("Telephone Expenses :     ", DheadingFont));
        innerSingleParagraph8.add(new Chunk(telephoneExpense, textFont));
        innerSingleParagraph8.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph8);

        Paragraph innerSingleParagraph9 = new Paragraph();
        innerSingleParagraph9.add(new Chunk("Conveyance :     ", DheadingFont));
        innerSingleParagraph9.add(new Chunk(conveyance, textFont));
        innerSingleParagraph9.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph9);

        Paragraph innerSingleParagraph10 = new Paragraph();
        innerSingleParagraph10.add(new Chunk("Mics :     ", DheadingFont));
        innerSingleParagraph10.add(new Chunk(misc, textFont));
        innerSingleParagraph10.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph10);

        Paragraph innerSingleParagraph11 = new Paragraph();
        innerSingleParagraph11.add(new Chunk("Total :     ", DheadingFont));
        innerSingleParagraph11.add(new Chunk(total, textFont));
        innerSingleParagraph11.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph11);

        Paragraph innerSingleParagraph12 = new Paragraph();
        innerSingleParagraph12.add(new Chunk("Remark :     ", DheadingFont));
        innerSingleParagraph12.add(new Chunk(remark, textFont));
        innerSingleParagraph12.setSpacingBefore(SPACING_AFTER_MEDIUM);
        leftCell.addElement(innerSingleParagraph12);

        // The single big cell is added once, then the table goes into the document.
        reportTable.addCell(leftCell);
        document.add(reportTable);

        document.newPage();
        // close() finishes the PDF and writes it out; the finally block then closes the stream as
        // well.
        document.close();
        } finally {
            outputStream.close();
        }

        // The file was deleted before the build, so its existence here shows that this build wrote
        // it; null tells the task to show the retry dialog.
        if (!myFile.exists()) {
            return null;
        } else {
            return myFile;
        }

    }
    // end createSingleDataPdf()

    @Override
    public void onBackPressed() {
        // The dashboard is chosen from the first row of the user table; super.onBackPressed() is
        // not called, so this activity stays in the back stack under the one started here, and
        // with no user row a back press does nothing.
        Cursor userInfo = db.getUserInformation();
        if (userInfo.getCount() > 0) {
            userInfo.moveToFirst();
            // "0" opens NewMainActivity; any other value opens SeniorDashBoardActivity. Each
            // branch closes the cursor before it starts the next screen.
            if (userInfo.getString(userInfo.getColumnIndex("is_junior")).equals("0")) {
                userInfo.close();
                Intent intent = new Intent(context, NewMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            } else {
                userInfo.close();
                Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        } else {
            userInfo.close();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow uses the same routing as back; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Picks the output file under the public Documents folder, deletes any old copy, and builds
     * the PDF in an AsyncTask whose result goes to the viewer or to an error dialog.
     */
    public void getPdfGenerate() {
        pdfType = "single_item_data";
        // This local shadows the unique_id field. It comes from the stored "User_id" preference,
        // and Integer.parseInt throws NumberFormatException on the main thread for a missing or
        // non-numeric value, before any task starts.
        String unique_id = Constants.generateUniqueId(Integer
                .parseInt(Constants.getPrefrence(getApplicationContext(),
                        "User_id")));

        // Output folder is the MSELL_Travelling_Expenses_SUMMARY subfolder of the shared Documents
        // directory.
        final File file = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "MSELL_Travelling_Expenses_SUMMARY");
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // shows up later when FileOutputStream throws and the dialog appears.
        if (!file.exists()) {
            file.mkdirs();
        }
        File myFile;
        // pdfType was set just above, so the first branch is the one taken.
        if (pdfType.equals("single_item_data")) {
            myFile = new File(file + File.separator + unique_id + "_travellingExpenses" + ".pdf");
            // Deleting an old copy makes the existence check after writing reflect only this
            // build.
            if (myFile.exists()) {
                myFile.delete();
            }
        } else {
            myFile = new File(file + File.separator + unique_id + "_travellingExpenses" + ".pdf");
            if (myFile.exists()) {
                myFile.delete();
            }
        }

        // The anonymous task captures this copy of the file.
        final File finalMyFile = myFile;
        AsyncTask<Void, Void, File> asyncTask = new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                File returnPath = null;
                try {
                    returnPath = createSingleDataPdf(finalMyFile);
                } catch (IOException | DocumentException | RuntimeException e) {
                    e.printStackTrace();
                }
                return returnPath;
            }

            @Override
            protected void onPostExecute(File returnPath) {
                if (returnPath != null) {
                    finalPDFFile = returnPath;
                    pdfView.fromFile(returnPath).load();
                } else {
                    // The dialog cannot be dismissed by tapping outside it; its OK button cancels
                    // it and finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateTravellingExpensesPdf.this, R.style.DialogSlideAnim);
                    builder.setTitle("Please Try Again !");
                    builder.setMessage("PDF cannot loaded due to some technical error !")
                            .setCancelable(false)
                            .setNegativeButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            dialog.cancel();
                                            finish();
                                        }
                                    }).show();
                }
            }
        };
        // The task starts from getData, which runs from onCreate on the main thread.
        asyncTask.execute();
    }

    @Override
    public void onClick(View v) {
        // The email button only closes the menu.
        int id = v.getId();
        if (id == R.id.floating_email_button) {
            fabMenu.close(true);
        } else if (id == R.id.floating_share_button) {
            fabMenu.close(true);

            // This toast appears before the file check, so the "File not loaded." toast can follow
            // it.
            Toast.makeText(context,
                    "Please wait..", Toast.LENGTH_SHORT).show();
            Intent share = new Intent(Intent.ACTION_SEND);
            if (finalPDFFile != null && finalPDFFile.exists()) {
                share.setType("application/pdf");
                // The content URI comes from FileProvider, whose authority must match a provider
                // declared in the manifest with a path covering this Documents folder; otherwise
                // getUriForFile throws IllegalArgumentException.
                share.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                context,
                                "pritalor.msell.provider",
                                finalPDFFile));
                // The file name goes along as the message text, and the chooser lets the user pick
                // the receiving app.
                share.putExtra(Intent.EXTRA_TEXT, finalPDFFile.getName());
                startActivity(Intent.createChooser(share, "Send File"));
            } else {
                // Shown when the task has not finished, failed, or the file was deleted after it
                // loaded.
                Toast.makeText(context, "File not loaded.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
