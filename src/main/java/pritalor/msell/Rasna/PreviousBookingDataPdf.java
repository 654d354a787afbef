/*
 * Fetches a retailer's past order bookings for a date range from a REST endpoint. It renders them
 * as an A4 PDF report with iText, shows the report in an embedded viewer and lets the user share
 * it. onCreate reads the retailer and date extras and calls getData, whose Retrofit callback
 * parses the returned rows into mArrayList and then calls getPdfGenerate. getPdfGenerate picks the
 * output file and runs createSingleDataPdf on an AsyncTask. On success, onPostExecute stores the
 * file in finalPDFFile and loads it; otherwise it shows an alert that closes the screen. The share
 * button works only once finalPDFFile is set, and the column totals live in instance fields that
 * createSingleDataPdf adds to as it writes rows.
 */
package pritalor.msell.Rasna;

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
import java.util.ArrayList;

import pritalor.msell.NewPageNumeration;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity owns the whole fetch, build and display cycle, and it implements
 * View.OnClickListener so that the email and share buttons registered in onCreate are handled by
 * onClick.
 */
public class PreviousBookingDataPdf extends AppCompatActivity implements View.OnClickListener {
    Uri uri;
    byte[] decodeString;
    Bitmap decodeByte;
    CoordinatorLayout coordinatorLayout;
    ACProgressFlower dialog;
    ApiInterface apiInterface;
    private PDFView pdfView;
    /**
     * Set only in onPostExecute after a PDF was written; it stays null while the report is loading
     * or if building failed, and the share handler checks for that.
     */
    private File finalPDFFile;
    private String pdfType;
    /**
     * Rows parsed from the server response in getData, read in order by createSingleDataPdf to
     * make one table row each; empty when the server returns no rows.
     */
    ArrayList<PreviousBookingPdfDataModel> mArrayList;
    Bitmap bitmap;
    private View snackBarView;
    private FloatingActionMenu fabMenu;
    private DataBaseManipulate dm;
    private static final int SPACING_AFTER_HEADER = 20;
    private static final int SPACING_AFTER_MEDIUM = 15;
    Paragraph paraInspectedTotal = new Paragraph();
    /**
     * The total-row cells are fields rather than locals; createSingleDataPdf fills them after its
     * row loop and places them in the totals table.
     */
    PdfPCell cellTotal = new PdfPCell();
    PdfPCell itemSKuCount = new PdfPCell();
    PdfPCell totalSaleValueCell = new PdfPCell();
    PdfPCell totalQtyCell = new PdfPCell();
    PdfPCell weightValueCell = new PdfPCell();
    /**
     * Running sums that createSingleDataPdf builds from each row's string values; for example, two
     * rows with item_row_count "3" and "4" leave item_sku_row_count at 7.0.
     */
    Double item_sku_row_count = 0.0;
    Double total_qty_count = 0.0;
    Double weight_value_count = 0.0;
    Double total_qty = 0.0;
    Double total_sale_value = 0.0;
    PdfPCell cellPieceQuantity = new PdfPCell();
    String userId = "", company_name = "";
    String from_date = "", to_date = "", retailer = "", url_name = "", base_url = "", company_id = "";
    Cursor cursor;
    /**
     * Black bold font for captions, column headings and totals, while textFont below prints the
     * values in blue.
     */
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
    PdfPCell cellInspectionInfo = new PdfPCell();
    String status = "";
    String daily_reporting_status = "", date = "";
    String retailer_id = "", retailer_number = "";
    ArrayList saleOrderList = new ArrayList();
    String retailer_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_booking_data_pdf);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dm = new DataBaseManipulate(PreviousBookingDataPdf.this);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        pdfView = findViewById(R.id.pdf_viewer);
        fabMenu = findViewById(R.id.floating_fab_menu);
        fabMenu.setIconAnimated(false);

        company_name = dm.getCompanyName();
        mArrayList = new ArrayList<>();

        // The extras fill the fields that getData sends to the server and that the PDF header
        // prints; getStringExtra returns null for any extra that was not supplied.
        if (getIntent() != null) {
            retailer_id = getIntent().getStringExtra("retailer_id");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            retailer_name = getIntent().getStringExtra("retailer_name");
        }
        // Only starts the network request; the PDF is built later, from the response callback.
        try {
            getData(retailer_id, from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Clicking the menu button toggles the action menu with animation and remembers the
        // clicked view.
        fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBarView = view;
                fabMenu.toggle(true);
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle("Previous Order Booking PDF");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both action buttons are handled by this activity's onClick.
        findViewById(R.id.floating_email_button).setOnClickListener(this);
        findViewById(R.id.floating_share_button).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The email action only closes the menu; no message is composed here.
            case R.id.floating_email_button:
                fabMenu.close(true);
                break;
            case R.id.floating_share_button:
                fabMenu.close(true);
                Toast.makeText(PreviousBookingDataPdf.this, "Please wait..", Toast.LENGTH_SHORT).show();
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);

                // A file is offered only after onPostExecute has set finalPDFFile and the file
                // still exists on disk; before that the user just sees a toast.
                if (finalPDFFile != null && finalPDFFile.exists()) {

                    intentShareFile.setType("application/pdf");
                    // FileProvider turns the file into a content URI that the receiving app can
                    // read, and the authority string has to match a provider declared in the app
                    // manifest or getUriForFile throws.
                    intentShareFile.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(PreviousBookingDataPdf.this, "pritalor.msell.provider", finalPDFFile));
                    intentShareFile.putExtra(Intent.EXTRA_TEXT, finalPDFFile.getName());
                    startActivity(Intent.createChooser(intentShareFile, "Send File"));
                } else {
                    Toast.makeText(PreviousBookingDataPdf.this, "File not loaded.", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows a progress dialog, builds a Retrofit client from the stored base URL and enqueues the
     * booking query. The callback on the main thread either fills mArrayList and triggers PDF
     * generation or dismisses the dialog with a toast.
     */
    public void getData(String retailer_id, String from_date, String to_date) {
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();
        // The user id and company id are sent with the filter values, and the same userId field is
        // later printed in the PDF header.
        userId = Constants.getPrefrence(PreviousBookingDataPdf.this, "User_id");
        company_id = dm.getCompanyId();
        base_url = dm.getBaseUrl();
        url_name = "order_details_behalf_of_filter";
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // The endpoint name travels as a call parameter together with retailer, date range,
        // company and user ids.
        Call<JsonObject> call = apiInterface.getPreviousBookingPdfData(url_name, retailer_id, from_date, to_date, company_id, userId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

                try {
                    // Only HTTP 200 is parsed; any other status code dismisses the dialog and
                    // shows "Data not found!".
                    if (response.code() == 200) {

                        JsonObject object = response.body();
                        // The body's "response" flag must be true; if the member is missing, Gson
                        // returns null, the call throws and the outer catch reports "Something
                        // went wrong!".
                        if (object.get("response").getAsBoolean()) {
                            JsonArray getDataArray = object.get("secondarySalesData").getAsJsonArray();
                            // An empty array skips parsing, but the PDF is still generated below,
                            // with headings and zero totals only.
                            if (getDataArray != null && getDataArray.size() != 0) {
                                // A fresh list per response, so rows from an earlier response are
                                // not mixed in.
                                mArrayList = new ArrayList<PreviousBookingPdfDataModel>();
                                mArrayList.clear();
                                for (int i = 0; i < getDataArray.size(); i++) {
                                    // These locals shadow the fields retailer_id, date and
                                    // retailer_name, so the values taken from the intent stay
                                    // untouched and are the ones printed in the PDF header.
                                    String secondary_sale, quantity, weight_qty, case_qty, retailer_id, dealer_id, date, retailer_name, order_id, location_id, item_row_count;
                                    // A JSON null becomes an empty string and other values are
                                    // trimmed; a key that is absent altogether makes get return
                                    // null and throws into the outer catch.
                                    secondary_sale = getDataArray.get(i).getAsJsonObject().get("secondary_sale").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("secondary_sale").getAsString().trim();
                                    quantity = getDataArray.get(i).getAsJsonObject().get("quantity").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("quantity").getAsString().trim();
                                    weight_qty = getDataArray.get(i).getAsJsonObject().get("weight_qty").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("weight_qty").getAsString().trim();
                                    case_qty = getDataArray.get(i).getAsJsonObject().get("case_qty").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("case_qty").getAsString().trim();
                                    retailer_id = getDataArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("retailer_id").getAsString().trim();
                                    dealer_id = getDataArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("dealer_id").getAsString().trim();
                                    date = getDataArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("date").getAsString().trim();
                                    retailer_name = getDataArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("retailer_name").getAsString().trim();
                                    order_id = getDataArray.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("order_id").getAsString().trim();
                                    location_id = getDataArray.get(i).getAsJsonObject().get("location_id").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("location_id").getAsString().trim();
                                    item_row_count = getDataArray.get(i).getAsJsonObject().get("item_row_count").isJsonNull() ? "" : getDataArray.get(i).getAsJsonObject().get("item_row_count").getAsString().trim();

                                    PreviousBookingPdfDataModel mData = new PreviousBookingPdfDataModel();

                                    mData.setSecondary_sale(secondary_sale);
                                    mData.setQuantity(quantity);
                                    mData.setWeight_qty(weight_qty);
                                    mData.setCase_qty(case_qty);
                                    mData.setRetailer_id(retailer_id);
                                    mData.setDealer_id(dealer_id);
                                    mData.setDate(date);
                                    mData.setRetailer_name(retailer_name);
                                    mData.setOrder_id(order_id);
                                    mData.setLocation_id(location_id);
                                    mData.setItem_row_count(item_row_count);
                                    mArrayList.add(mData);

                                }
                            }
                            // The dialog is dismissed as soon as the background task has been
                            // started, not when the PDF is ready; an exception here skips the
                            // dismiss.
                            try {
                                getPdfGenerate();
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(PreviousBookingDataPdf.this, "No Data Found", 1);
                        }

                    } else {
                        dialog.dismiss();
                        Constants.customToast(getApplicationContext(), "Data not found!", 1);
                    }
                } catch (Exception e) {
                    // Any parsing failure lands here: the dialog is closed and a generic toast
                    // shown.
                    dialog.dismiss();
                    e.printStackTrace();
                    Constants.customToast(getApplicationContext(), "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On network failure the call is cancelled and the user is told to check the
                // connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(getApplicationContext(), "Please check your Internet", 1);

            }
        });
    }

    /**
     * Back simply finishes the activity.
     */
    public void onBackPressed() {
        finish();

    }

    /**
     * Chooses the output file, deletes an older copy and builds the PDF on an AsyncTask so that
     * the logo download and iText work stay off the main thread.
     */
    public void getPdfGenerate() {

        // pdfType is fixed here, so the first branch below is always the one taken; both branches
        // build the same path.
        pdfType = "single_item_data";
        final File pdfFile;
        // The file name prefix comes from the stored user id, which must be numeric, or
        // Integer.valueOf throws before any file work starts.
        String uniqueDeviceId = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(PreviousBookingDataPdf.this, "User_id")));
        // Reports go to a MSELL_PREVIOUS_BOOKING folder under the public Documents directory,
        // created on first use.
        final File myFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "MSELL_PREVIOUS_BOOKING");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }

        if (pdfType.equals("single_item_data")) {
            // The name depends only on the user, so each report replaces the previous one, and
            // deleting the old copy means the viewer never shows stale content.
            pdfFile = new File(myFile + File.separator + uniqueDeviceId + "_previousBooking.pdf");
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
        } else {
            pdfFile = new File(myFile + File.separator + uniqueDeviceId + "_previousBooking.pdf");
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
        }

        // doInBackground runs off the main thread, and onPostExecute runs back on it, which is why
        // only onPostExecute touches pdfView and shows dialogs.
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... params) {
                try {
                    // The listed exceptions, including a NumberFormatException from a row whose
                    // numeric field is empty, turn into a null result.
                    return createSingleDataPdf(pdfFile);
                } catch (IOException | DocumentException | NumberFormatException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                // A null file means generation failed, which leads to the alert instead of the
                // viewer.
                if (file != null) {
                    finalPDFFile = file;
                    pdfView.fromFile(file)
                            .load();
                } else {
                    // The alert cannot be cancelled, so its OK button, which finishes the
                    // activity, is the only way out.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PreviousBookingDataPdf.this, R.style.DialogSlideAnim);
                    alertDialogBuilder.setTitle("Please Try Again !");
                    alertDialogBuilder
                            .setMessage("PDF cannot loaded due to some technical error !")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();


                                }
                            });

                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        }.execute();
    }

    /**
     * Writes the report to mFile: a logo and the company name, a header block with user, retailer
     * and date range, a five-column row per booking and a totals row. It returns mFile when it
     * exists afterwards, and any failure propagates to the caller.
     */
    public File createSingleDataPdf(File mFile) throws IOException, DocumentException, NullPointerException {
        Document document = new Document(PageSize.A4);
        Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font headingFont1 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        final Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        final Font titleValueFont = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        final Font webSiteFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
        // The stream is opened before the try so that the finally block can always close it, even
        // when building the document fails.
        FileOutputStream outputStream = new FileOutputStream(mFile);
        try {
        // The writer must be bound, tagged and given XMP metadata before document.open.
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();
        // The page event is registered before document.open so that it also applies to the first
        // page.
        NewPageNumeration event = new NewPageNumeration();
        writer.setPageEvent(event);
        document.open();
        // tableHeader has two columns, while totalTable has five so that its cells line up under
        // the five columns of dataTable.
        PdfPTable tableHeader = new PdfPTable(2);
        tableHeader.setWidthPercentage(100f);
        PdfPTable totalTable = new PdfPTable(5);
        totalTable.setWidthPercentage(100f);

        // The logo location is Variables.image_url joined with the company_image preference; if
        // loading fails, an IOException ends the whole build and the caller gets null.
        Image img = Image.getInstance(Variables.image_url + Constants.getPrefrence(getApplicationContext(), "company_image"));
        // Shrinks the logo to fit within 100 by 100 points, keeping its proportions.
        img.scaleToFit(100f, 100f);
        PdfPCell cellImage = new PdfPCell();
        cellImage.setColspan(2);

        Paragraph paraHeader = new Paragraph("", titleFont);
        // An image Chunk with zero offsets places the logo inline, so the centered paragraph
        // centers it.
        Chunk c1 = new Chunk(img, 0, 0);
        paraHeader.add(c1);
        paraHeader.setAlignment(Element.ALIGN_CENTER);
        document.add(paraHeader);

        // company_name was read from the local database in onCreate.
        Paragraph paraName = new Paragraph(company_name, titleFont);
        Phrase p1 = new Phrase("", textFont);
        paraName.add(p1);
        paraName.setAlignment(Element.ALIGN_CENTER);

        paraName.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(paraName);

        // The first row of totalTable is a separator spanning all five columns, with only left and
        // bottom borders.
        PdfPCell seperatorCell = new PdfPCell(new Paragraph(""));
        seperatorCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
        seperatorCell.setColspan(5);
        totalTable.addCell(seperatorCell);
        PdfPCell cellNew = new PdfPCell(new Phrase("\n"));
        cellNew.setColspan(3);
        cellNew.setBorder(Rectangle.NO_BORDER);
        PdfPCell cellTable = new PdfPCell();
        cellTable.setColspan(3);

        tableHeader.addCell(cellNew);
        tableHeader.addCell(cellTable);

        // Spanning both columns, this cell stacks the user id, retailer id, retailer name and date
        // range as label-value lines.
        PdfPCell cellLeftInfo = new PdfPCell();
        cellLeftInfo.setColspan(2);
        cellLeftInfo.setPadding(5f);
        Paragraph paraUserId = new Paragraph();
        Chunk chunkUserId = new Chunk("USER ID : ", DheadingFont);
        paraUserId.add(chunkUserId);
        Chunk c2 = new Chunk(userId, textFont);
        paraUserId.add(c2);
        paraUserId.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paraUserId.setPaddingTop(10f);
        cellLeftInfo.addElement(paraUserId);

        Paragraph paraRetailerId = new Paragraph();
        Chunk chunkRetailerId = new Chunk("RETAILER ID : ", DheadingFont);
        paraRetailerId.add(chunkRetailerId);
        Chunk c3 = new Chunk(retailer_id, textFont);
        paraRetailerId.add(c3);
        paraRetailerId.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paraRetailerId.setPaddingTop(10f);
        cellLeftInfo.addElement(paraRetailerId);

        Paragraph paraRetailerName = new Paragraph();
        Chunk chunkRetailerName = new Chunk("RETAILER NAME : ", DheadingFont);
        paraRetailerName.add(chunkRetailerName);
        Chunk c4 = new Chunk(retailer_name, textFont);
        paraRetailerName.add(c4);
        paraRetailerName.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paraRetailerName.setPaddingTop(10f);
        cellLeftInfo.addElement(paraRetailerName);

        Paragraph filter_date = new Paragraph();
        Chunk chunk_filter_date = new Chunk("FILTER DATE : ", DheadingFont);
        filter_date.add(chunk_filter_date);
        // The date range prints as the two intent values joined by " to ", exactly as they were
        // received.
        Chunk c5 = new Chunk(from_date + " to " + to_date, textFont);
        filter_date.add(c5);
        filter_date.setSpacingBefore(SPACING_AFTER_MEDIUM);
        filter_date.setPaddingTop(10f);
        cellLeftInfo.addElement(filter_date);
        tableHeader.addCell(cellLeftInfo);

        PdfPCell cellLeftSubHeader = new PdfPCell();
        cellLeftSubHeader.setColspan(2);
        cellLeftSubHeader.setPadding(5f);
        Paragraph paraTotalCall = new Paragraph();
        Chunk chunkTotalCall = new Chunk("TOTAL CALL : ", DheadingFont);
        paraTotalCall.add(chunkTotalCall);
        Chunk c6 = new Chunk("total_call", textFont);
        paraTotalCall.add(c6);
        cellLeftSubHeader.addElement(paraTotalCall);

        Paragraph paraTotalProductiveCall = new Paragraph();
        Chunk chunkTotalProductiveCall = new Chunk("TOTAL PRODUCTIVE CALL : ", DheadingFont);
        paraTotalProductiveCall.add(chunkTotalProductiveCall);
        Chunk c7 = new Chunk("total_productive_call", textFont);
        paraTotalProductiveCall.add(c7);
        paraTotalProductiveCall.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paraTotalProductiveCall.setPaddingTop(10f);
        cellLeftSubHeader.addElement(paraTotalProductiveCall);

        Paragraph paraTotalNonProductiveCall = new Paragraph();
        Chunk chunkTotalNonProductiveCall = new Chunk("TOTAL NON PRODUCTIVE CALL : ", DheadingFont);
        paraTotalNonProductiveCall.add(chunkTotalNonProductiveCall);
        Chunk c8 = new Chunk("total_non_product_call", textFont);
        paraTotalNonProductiveCall.add(c8);
        paraTotalNonProductiveCall.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paraTotalNonProductiveCall.setPaddingTop(10f);
        cellLeftSubHeader.addElement(paraTotalNonProductiveCall);

        Paragraph paraTotalSale = new Paragraph();
        Chunk chunkTotalSale = new Chunk("TOTAL SALE : ", DheadingFont);
        paraTotalSale.add(chunkTotalSale);
        Chunk c9 = new Chunk("total_sale", textFont);
        paraTotalSale.add(c9);
        paraTotalSale.setSpacingBefore(SPACING_AFTER_MEDIUM);
        paraTotalSale.setPaddingTop(10f);
        cellLeftSubHeader.addElement(paraTotalSale);

        // The row table starts with two empty full-width cells, one borderless, before the heading
        // row.
        PdfPTable dataTable = new PdfPTable(5);
        dataTable.setWidthPercentage(100f);

        PdfPCell cellEmptyHeader1 = new PdfPCell();
        cellEmptyHeader1.setColspan(5);
        cellEmptyHeader1.setBorder(Rectangle.NO_BORDER);

        PdfPCell cellEmptyHeader2 = new PdfPCell();
        cellEmptyHeader2.setColspan(5);

        dataTable.addCell(cellEmptyHeader1);
        dataTable.addCell(cellEmptyHeader2);

        // The heading order here (date, item count, quantity, weight, sale value) is the column
        // order that every data row and the totals row must follow.
        PdfPCell cellDate = new PdfPCell(new Paragraph("DATE :", DheadingFont));
        PdfPCell cellTotalItem = new PdfPCell(new Paragraph("ITEM COUNT:", DheadingFont));
        PdfPCell cellQty = new PdfPCell(new Paragraph("QTY:", DheadingFont));
        PdfPCell cellWeightQuantity = new PdfPCell(new Paragraph("WEIGHT :", DheadingFont));
        PdfPCell cellCaseQuantity = new PdfPCell(new Paragraph("SALE VALUE :", DheadingFont));


        cellDate.setPadding(5f);
        cellTotalItem.setPadding(5f);
        cellQty.setPadding(5f);
        cellWeightQuantity.setPadding(5f);
        cellCaseQuantity.setPadding(5f);
        dataTable.addCell(cellDate);
        dataTable.addCell(cellTotalItem);
        dataTable.addCell(cellQty);
        dataTable.addCell(cellWeightQuantity);
        dataTable.addCell(cellCaseQuantity);
        // Each booking row adds its values to the running totals and then appends five cells in
        // the heading order.
        for (int i = 0; i < mArrayList.size(); i++) {
            String date_listing = mArrayList.get(i).getDate();
            String weight_qty = mArrayList.get(i).getWeight_qty();
            String qty = mArrayList.get(i).getQuantity();
            String item_row_count = mArrayList.get(i).getItem_row_count();

            String retailer_name = mArrayList.get(i).getRetailer_name();

            String amount = mArrayList.get(i).getSecondary_sale();


            // Each string is parsed as a double, so an empty field from a JSON null throws
            // NumberFormatException and aborts the PDF; for example, quantities "2" and "3" leave
            // total_qty at 5.0.
            item_sku_row_count += Double.parseDouble(item_row_count);
            total_qty += Double.parseDouble(qty);
            weight_value_count += Double.parseDouble(weight_qty);
            total_sale_value += Double.parseDouble(amount);


            cellDate = new PdfPCell(new Paragraph(date_listing, textFont));
            cellTotalItem = new PdfPCell(new Paragraph(item_row_count, textFont));
            cellQty = new PdfPCell(new Paragraph(qty, textFont));
            cellWeightQuantity = new PdfPCell(new Paragraph(weight_qty, textFont));
            // The sale value is printed as received with a " Rs." suffix; only the total below
            // goes through currency formatting.
            cellCaseQuantity = new PdfPCell(new Paragraph(amount + " Rs.", textFont));

            cellDate.setPadding(5f);
            cellTotalItem.setPadding(5f);
            cellQty.setPadding(5f);
            cellWeightQuantity.setPadding(5f);
            cellCaseQuantity.setPadding(5f);
            dataTable.addCell(cellDate);
            dataTable.addCell(cellTotalItem);
            dataTable.addCell(cellQty);
            dataTable.addCell(cellWeightQuantity);
            dataTable.addCell(cellCaseQuantity);


        }
        // The label cell for the totals row, filled only after all rows have been summed.
        paraInspectedTotal.add(new Chunk("Total", DheadingFont));
        cellTotal.addElement(paraInspectedTotal);

        Paragraph paraTotalItem = new Paragraph();
        // Item count and weight use two decimals, so 7.0 prints as "7.00", while the quantity
        // total uses String.valueOf and 5.0 prints as "5.0".
        Chunk chunkTotalItem = new Chunk(String.valueOf(String.format("%.2f", item_sku_row_count)), DheadingFont);
        paraTotalItem.add(chunkTotalItem);
        itemSKuCount.addElement(paraTotalItem);

        Paragraph paraTotalQty = new Paragraph();
        Chunk chunkTotalQty = new Chunk(String.valueOf(total_qty), DheadingFont);
        paraTotalQty.add(chunkTotalQty);
        totalQtyCell.addElement(paraTotalQty);

        Paragraph paraTotalQtyWeight = new Paragraph();
        Chunk chunkTotalWeight = new Chunk(String.valueOf(String.format("%.2f", weight_value_count)), DheadingFont);
        paraTotalQtyWeight.add(chunkTotalWeight);
        weightValueCell.addElement(paraTotalQtyWeight);

        Paragraph paraTotalCaseQty = new Paragraph();
        // The sale total is shown with an "Rs " prefix after Constants.currencyFormat.
        Chunk chunkTotalAmount = new Chunk("Rs " + Constants.currencyFormat(String.valueOf(total_sale_value)), DheadingFont);
        paraTotalCaseQty.add(chunkTotalAmount);
        totalSaleValueCell.addElement(paraTotalCaseQty);

        cellTotal.setPadding(5f);
        itemSKuCount.setPadding(5f);
        totalQtyCell.setPadding(5f);
        weightValueCell.setPadding(5f);
        totalSaleValueCell.setPadding(5f);

        // The five total cells go in the same column order as the rows of dataTable.
        totalTable.addCell(cellTotal);
        totalTable.addCell(itemSKuCount);
        totalTable.addCell(totalQtyCell);
        totalTable.addCell(weightValueCell);
        totalTable.addCell(totalSaleValueCell);

        // Tables are added in header, rows, totals order, which is the order they appear in the
        // PDF.
        document.add(tableHeader);
        document.add(dataTable);
        document.add(totalTable);
        document.newPage();


        // Closing the document writes the remaining PDF data, so it must happen before the stream
        // is closed in finally.
        document.close();
        } finally {
            outputStream.close();
        }
        // Returns null when the file is missing after writing, which the caller treats as failure.
        return mFile.exists() ? mFile : null;
    }
}
