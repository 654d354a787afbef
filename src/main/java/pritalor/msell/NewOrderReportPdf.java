/*
 * Shows an order report as a PDF that is built on the device from a server response, and lets the
 * user share the file. findId picks one of two requests from the "staus_page" extra: "2" asks for
 * dealer-wise order details, and any other value asks for retailer order details. On a successful
 * response the callback stores the person, dealer and detail JSON sections in fields and chooses a
 * file under the public Documents folder. An AsyncTask then runs the matching builder, which reads
 * those fields, writes an A4 table of products with a totals row per block, and returns the file
 * to the viewer. The builders therefore need the response fields set first, and sharing needs
 * myFile.
 */
package pritalor.msell;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionMenu;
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
import java.util.HashMap;
import java.util.Iterator;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that the two floating menu items registered in findId deliver
 * their taps to onClick. The fields carry state from the asynchronous network response into the
 * background PDF build and on to the share action.
 */
public class NewOrderReportPdf extends AppCompatActivity implements View.OnClickListener {

    byte[] decodedString;
    Bitmap bitmap;
    /**
     * Set only in onPostExecute, and only when the builder returns a non-null file.
     */
    private File finalPDFFile;
    /**
     * These fields are static, so a single set of values is shared by every instance of this
     * activity and outlives any one of them. findId overwrites most of them with JSON key names.
     * Each builder then overwrites the dealer name, address, mobile, owner name and contact fields
     * with values from the response just before printing them.
     */
    private static String VALUE_BEAT_NAME = "",
            VALUE_GPS_ADDRESS = " ",
            VALUE_LATITUDE = "",
            VALUE_LONGITUDE = "",
            VALUE_ADDRESS = "",
            VALUE_EMAIL = "",
            VALUE_CONTACT_NAME = "",
            VALUE_CONTACT_NUM = "",
            VALUE_RETAILER = "",
            VALUE_DEALER_ID = "",
            VALUE_RETAIER_ID = "",
            VALUE_OWNER_NAME = "",
            VALUE_OUTLET_NAME = "",
            VALUE_OUTLET_TYPE = "",
            VALUE_OUTLET_CATEGORY = "",
            VALUE_OUTLET_CLASS = "",
            VALUE_MINIMUM_QUANTITY = "",
            VALUE_MINIMUM_QUANTITY_RS = "",
            VALUE_POSM = "",
            VALUE_PIN = "",
            VALUE_GSTN = "",
            VALUE_IMAGE_STRING = "",
            VALUE_RETAILER_TRACK_ADDRESS = "",
            VALUE_LANDLINE = "",
            VALUE_DEALER_NAME = "",
            VALUE_DEALER_ADDRESS = "",
            VALUE_DEALER_MOBILE_NO = "";
    Cursor cursor;
    Bitmap decodedByte;
    private PDFView pdfView;
    private ProgressDialog pDialog;
    /**
     * A fresh service is created from ApiClient.getClient1() at the start of each request method,
     * just before the call is enqueued.
     */
    private ApiInterface mApiService;
    /**
     * All four start empty and are replaced in onResponse: mResponseBody with the whole body,
     * objectPerson with personDetail, object with dealerDetails, and objectre with the retailer or
     * dealer-wise detail map. The builders read these four fields. A build that starts before a
     * successful response finds no keys, so the first get(...) returns null and getAsString
     * throws.
     */
    JsonObject mResponseBody = new JsonObject(), object = new JsonObject(), objectre = new JsonObject(), objectPerson = new JsonObject();
    /**
     * Spacing in points, passed to setSpacingAfter. SPACING_AFTER_SMALL (-3) goes between the
     * stacked lines inside the two header cells. SPACING_AFTER_HEADER_ALL goes after the last
     * distributor line. SPACING_AFTER_MEDIUM goes after most other paragraphs, such as the title,
     * the date, category labels and the block address.
     */
    private static final int SPACING_AFTER_HEADER_ALL = 15;
    private static final int SPACING_AFTER_HEADER = 10;
    private static final int SPACING_AFTER_MEDIUM = 7;
    private static final int SPACING_AFTER_SMALL = -3;
    /**
     * Supplies the company id that both requests send.
     */
    private DataBaseManipulate dm;
    /**
     * Fixed to "single_item_data" in findId. The response handlers compare against it to choose
     * the output file, and both branches build the same name pattern.
     */
    private String pdfType;
    /**
     * Target file of the current build. It is set in onResponse before the background task starts,
     * and onClick later reads its name to locate the file for sharing.
     */
    File myFile;
    Uri uri;
    CoordinatorLayout coordinatorLayout;
    /**
     * dateFrom is read from the "date" preference at the start of each request method, sent with
     * the request, and printed after "Date: " in the PDF. image_name comes from the
     * "company_image" preference and is appended to Variables.image_url to fetch the logo.
     */
    String user_id = "", dateFrom="",image_name="";
    ArrayList<HashMap<String, String>> orderArraylist;
    ArrayList<HashMap<String, String>> retailerArraylist;
    ArrayList<HashMap<String, String>> categoriesArraylist;
    private FloatingActionMenu fabMenu;
    private View snackBarView;
    /**
     * Running totals shared by both builders. They are reset to 0.0 at the start of every retailer
     * or dealer block and printed, with two decimals, in that block's Total row.
     */
    Double mrpSum = 0.0, pieceSum = 0.0, schemeSum = 0.0, rateSum = 0.0, amountSum = 0.0;
    /**
     * Built in findId with the DialogSlideAnim style. The response and post-execute paths dismiss
     * it together with pDialog.
     */
    ProgressDialog dialog;
    /**
     * Dealer_name and status_type come from intent extras in findId and are sent as request
     * parameters. status_type also chooses between the two requests. status_data is set to "false"
     * when the server reports no data.
     */
    String Dealer_name = "" , pdf_date="",status_type="",status_data = "false";

    /**
     * Sets the layout and a portrait orientation, then hands all setup to findId. The network
     * request therefore starts as soon as the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report_pdf);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        findId();
    }

    /**
     * Binds views, registers listeners, reads the intent extras and preferences, and then starts
     * one of the two requests. Everything the response handlers and builders later use is assigned
     * here before the request is made: pdfType, dm, pdfView, dialog, image_name, Dealer_name and
     * status_type. That is why the request call comes last.
     */
    private void findId() {

        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        dialog = new ProgressDialog(this
                , R.style.DialogSlideAnim);
        pdfView = findViewById(R.id.pdf_viewer);
        orderArraylist = new ArrayList<>();
        retailerArraylist = new ArrayList<>();
        categoriesArraylist = new ArrayList<>();
        // Both floating items send their taps to this activity's onClick.
        findViewById(R.id.floating_email_button).setOnClickListener(this);
        findViewById(R.id.floating_share_button).setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("View Retailer Pdf");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pdfType = "single_item_data";
        dm = new DataBaseManipulate(this);
        fabMenu = findViewById(R.id.floating_fab_menu);
        // With setIconAnimated(false), toggling leaves the menu icon unanimated. The menu button's
        // own listener stores the tapped view in snackBarView and opens or closes the menu with
        // animation.
        fabMenu.setIconAnimated(false);
        fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBarView = view;
                fabMenu.toggle(true);
            }
        });
        // The extras are read under the keys "DealerName" and "staus_page" exactly as written.
        // Either one is null when the starting intent did not supply it.
        if (getIntent() != null) {
            pdf_date = Validation.getDate();
            Dealer_name = getIntent().getStringExtra("DealerName");
            status_type = getIntent().getStringExtra("staus_page");

        }
        // Stores JSON key names in the static VALUE_ fields. The builders later replace the dealer
        // and person fields among them with real values from the response.
        VALUE_BEAT_NAME = "beat_name";
        VALUE_GPS_ADDRESS = "geo_address";
        VALUE_LATITUDE = "longitude";
        VALUE_LONGITUDE = "latitude";
        VALUE_ADDRESS = "local_add";
        VALUE_EMAIL = "e_mail";
        VALUE_CONTACT_NAME = "contact_person";
        VALUE_CONTACT_NUM = "mobile_num";
        VALUE_RETAILER = "retailer_name";
        VALUE_DEALER_ID = "dealer_id";
        VALUE_RETAIER_ID = "retailer_id";
        VALUE_OWNER_NAME = "cust_owner";
        VALUE_OUTLET_CATEGORY = "cust_outlet_category";
        VALUE_OUTLET_TYPE = "cust_outlet_type";
        VALUE_OUTLET_CLASS = "cust_outlet_class";
        VALUE_MINIMUM_QUANTITY = "cust_minimum_quantity";
        // Read before the request, so the logo URL is complete by the time a builder runs.
        image_name = Constants.getPrefrence(this , "company_image");
        VALUE_MINIMUM_QUANTITY_RS = "48";
        VALUE_POSM = "cust_posm";
        VALUE_PIN = "cust_pin";
        VALUE_GSTN = "cust_gstn";
        VALUE_IMAGE_STRING = "image_string";
        // A status_type of "2" sends the dealer-wise request; any other value sends the retailer
        // request with status_type as a parameter. If "staus_page" was absent, status_type is null
        // and equals throws a NullPointerException. The catch below prints it, so no request is
        // made and no progress dialog is shown.
        try {
            if (status_type.equals("2")){
                getPdfForDealerInformation();
            }
            else {
                getPdfInformation();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the retailer order report to mFilePath and returns the file if it exists afterwards,
     * or null otherwise. It reads dateFrom, image_name, object, objectPerson and objectre, and it
     * resets and fills the shared sum fields, so it must run after onResponse has stored the
     * response. The logo, title and date go straight into the document. Everything else goes into
     * one six-column table that is added at the end. IOException, DocumentException and
     * NullPointerException from missing dealer or person keys reach the caller after the stream is
     * closed.
     */
    public File createSingleDataPdf(File mFilePath) throws IOException, DocumentException, NullPointerException {
        Document document = new Document(PageSize.A4);
        Font headingNew = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, BaseColor.BLACK);
        Font OutletNameFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
        Font linkFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
        Font mHeadingFont = new Font(Font.FontFamily.HELVETICA, 30, Font.BOLD, BaseColor.BLACK);
        Font HeadingDetailFont = new Font(Font.FontFamily.HELVETICA, 25, Font.NORMAL, BaseColor.BLACK);
        Font mNormalFont = new Font(Font.FontFamily.HELVETICA, 14, Font.NORMAL, BaseColor.BLACK);
        Font mBoldFont = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD, BaseColor.BLACK);
        Font tableFont = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
        Font mSmallFont = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD, BaseColor.BLACK);
        // The stream is opened before the try so that the finally can close it on every path,
        // including failures from the writer, the logo fetch or the JSON reads. Opening it also
        // creates or empties the file at mFilePath.
        FileOutputStream outputStream = new FileOutputStream(mFilePath);
        try {
        // The writer is attached and given XMP metadata, tagging and the page event before
        // document.open(), so these settings apply from the first page onward.
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();
        // Registered as the writer's page event, so its callbacks run as iText produces each page
        // of this report.
        NewPageNumeration event = new NewPageNumeration();
        writer.setPageEvent(event);
        document.open();
        // Six equal columns at full page width. A row is complete once its cells cover six
        // columns: six single cells, two header cells of colspan 3, or one cell of colspan 6. Any
        // other count would push later cells into the wrong columns.
        PdfPTable table = new PdfPTable(6);
        table.setWidthPercentage(100);

        PdfPCell cell;
        PdfPCell cell10;
        PdfPCell cell7;
        PdfPCell cell8;

        //        Company logo......................
        Image mHeadingImage = Image.getInstance(Variables.image_url+image_name);
        // Keeps the aspect ratio inside a 100 by 100 point box. For example, a 400 by 200 image
        // becomes 100 by 50.
        mHeadingImage.scaleToFit(100, 100);

        cell = new PdfPCell();
        cell.setColspan(2);
        Paragraph mpara2 = new Paragraph("", mHeadingFont);
        // An image chunk with zero offsets places the logo inline in a centred paragraph. The
        // paragraph is added straight to the document, so it sits above the table.
        mpara2.add(new Chunk(mHeadingImage, 0, 0));
        mpara2.setAlignment(Element.ALIGN_CENTER);
        document.add(mpara2);

        Paragraph paragraph8;
        // Centred title, followed by a centred "Date: " line that ends with the text of the "date"
        // preference read when the request started.
        paragraph8 = new Paragraph("Retailers Order", mHeadingFont);
        Phrase phraseORDER;
        phraseORDER = new Phrase("", mNormalFont);
        paragraph8.add(phraseORDER);
        paragraph8.setAlignment(Element.ALIGN_CENTER);
        paragraph8.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(paragraph8);

        Paragraph paraDate;
        paraDate = new Paragraph("Date: ", headingNew);
        Phrase phraseDate;
        phraseDate = new Phrase(dateFrom, headingNew);
        paraDate.add(phraseDate);
        paraDate.setAlignment(Element.ALIGN_CENTER);
        paraDate.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(paraDate);

        // Empty full-width first row with only bottom and left borders. It separates the title
        // block from the header row.
        PdfPCell cell2 = new PdfPCell(new Paragraph(""));
        cell2.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
        cell2.setColspan(6);
        table.addCell(cell2);

        // The heading cells are built once and then added at the top of every retailer block. The
        // order in which they are added sets the column order, not the order in which they are
        // built: Product Name, MRP, Qty (In Piece), Scheme Qty, Rate (PTR), Amount. Product rows
        // and total rows must follow that same order.
        PdfPCell cell6 = new PdfPCell();
        Paragraph paragraph3 = new Paragraph();
        Chunk ch1;
        ch1 = new Chunk("Product Name", tableFont);
        paragraph3.add(ch1);
        cell6.addElement(paragraph3);

        PdfPCell cell3 = new PdfPCell();
        Paragraph paragraph2 = new Paragraph();
        Chunk ch;
        ch = new Chunk("MRP", tableFont);
        paragraph2.add(ch);
        cell3.addElement(paragraph2);

        PdfPCell cell4 = new PdfPCell();
        Paragraph paragraph4 = new Paragraph();
        Chunk ch3;
        ch3 = new Chunk("Case Qty", tableFont);
        paragraph4.add(ch3);
        cell4.addElement(paragraph4);

        cell7 = new PdfPCell();
        Paragraph paragraph10 = new Paragraph();
        Chunk ch9;
        ch9 = new Chunk("Rate\n(PTR)", tableFont);
        paragraph10.add(ch9);
        cell7.addElement(paragraph10);

        PdfPCell cell12 = new PdfPCell();
        Paragraph paragraph12 = new Paragraph();
        Chunk ch7;
        ch7 = new Chunk("Qty\n(In Piece)", tableFont);
        paragraph12.add(ch7);
        cell12.addElement(paragraph12);

        PdfPCell cell11 = new PdfPCell();
        Paragraph paragraph11 = new Paragraph();
        Chunk ch11;
        ch11 = new Chunk("Scheme Qty", tableFont);
        paragraph11.add(ch11);
        cell11.addElement(paragraph11);

        cell8 = new PdfPCell();
        Paragraph paragraph7 = new Paragraph();
        Chunk ch5;
        ch5 = new Chunk("Amount", tableFont);
        paragraph7.add(ch5);
        cell8.addElement(paragraph7);

        Paragraph paragraph9 = new Paragraph();
        Phrase phrase9;
        phrase9 = new Phrase("Owner Signature", headingNew);
        paragraph9.add(phrase9);
        paragraph9.setSpacingAfter(SPACING_AFTER_MEDIUM);
        paragraph9.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(paragraph9);

        Paragraph paragraph;
        Font boldFont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
        paragraph = new Paragraph("Powered by Acme Softworks Inc.", boldFont);
        paragraph.setSpacingAfter(SPACING_AFTER_MEDIUM);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        cell.addElement(paragraph);


        cell10 = new PdfPCell();
        Paragraph paragraphCell2;
        paragraphCell2 = new Paragraph();
        Phrase phraseCell2;
        phraseCell2 = new Phrase("", headingNew);
        paragraphCell2.add(phraseCell2);
        paragraphCell2.setSpacingAfter(SPACING_AFTER_MEDIUM);
        cell10.addElement(paragraphCell2);


        PdfPCell cell13 = new PdfPCell();
        Paragraph paragraphCell23;
        paragraphCell23 = new Paragraph();
        Phrase phraseCell23;
        phraseCell23 = new Phrase("", headingNew);
        paragraphCell23.add(phraseCell23);
        paragraphCell23.setSpacingAfter(SPACING_AFTER_MEDIUM);
        cell13.addElement(paragraphCell23);

        Paragraph mPara42;
        mPara42 = new Paragraph();
        Chunk mChunk42;
        mChunk42 = new Chunk("", mNormalFont);
        mPara42.add(mChunk42);
        Chunk mChunk43;
        mChunk43 = new Chunk("", mNormalFont);
        mPara42.add(mChunk43);
        Chunk mChunk44;
        mChunk44 = new Chunk("", mNormalFont);
        mPara42.add(mChunk44);
        Chunk mChunk45;
        mChunk45 = new Chunk("", mNormalFont);
        mPara42.add(mChunk45);
        Chunk mChunk46;
        mChunk46 = new Chunk("", mNormalFont);
        mPara42.add(mChunk46);
        mPara42.setSpacingAfter(SPACING_AFTER_MEDIUM);
        cell13.addElement(mPara42);


        // Each read needs its key present in dealerDetails or personDetail. Gson's get returns
        // null for a missing key, so getAsString then throws a NullPointerException, which this
        // method declares; the finally still closes the stream. The values replace the key names
        // that findId stored in these static fields.
        String value_DEALER_CODE = object.getAsJsonObject().get("dealer_id").getAsString();
        VALUE_DEALER_NAME = object.getAsJsonObject().get("dealer_name").getAsString();
        VALUE_DEALER_ADDRESS = object.getAsJsonObject().get("address").getAsString();
        VALUE_DEALER_MOBILE_NO = object.getAsJsonObject().get("dealer_mobile").getAsString();
        VALUE_OWNER_NAME = objectPerson.getAsJsonObject().get("user_name").getAsString();
        // VALUE_CONTACT_NAME receives the person's "mobile" value, and it is printed after "Mobile
        // Number :" in the right-hand header cell.
        VALUE_CONTACT_NAME = objectPerson.getAsJsonObject().get("mobile").getAsString();

        //Header
        PdfPCell cell14 = new PdfPCell();
        // Two borderless cells of colspan 3 make up one table row. The distributor lines sit on
        // the left and the order-taker lines are right-aligned on the right.
        cell14.setColspan(3);
        cell14.setBorder(Rectangle.NO_BORDER);
        Paragraph mPara5;
        mPara5 = new Paragraph("", headingNew);
        mPara5.add(new Phrase("Distributor Name : " + VALUE_DEALER_NAME, headingNew));
        mPara5.setAlignment(Element.ALIGN_LEFT);
        mPara5.setSpacingAfter(SPACING_AFTER_SMALL);
        cell14.addElement(mPara5);

        Paragraph mPara6;
        mPara6 = new Paragraph("", headingNew);
        mPara6.add(new Chunk("Distributor Mobile Number : " + VALUE_DEALER_MOBILE_NO, headingNew));
        mPara6.setAlignment(Element.ALIGN_LEFT);
        mPara6.setSpacingAfter(SPACING_AFTER_SMALL);
        cell14.addElement(mPara6);

        Paragraph mPara7;
        mPara7 = new Paragraph("", headingNew);
        mPara7.add(new Chunk("Distributor Address :  " + VALUE_DEALER_ADDRESS, headingNew));
        mPara7.setAlignment(Element.ALIGN_LEFT);
        mPara7.setSpacingAfter(SPACING_AFTER_HEADER_ALL);
        cell14.addElement(mPara7);

        PdfPCell cell15 = new PdfPCell();
        cell15.setColspan(3);
        cell15.setBorder(Rectangle.NO_BORDER);
        Paragraph mPara8;
        mPara8 = new Paragraph("", headingNew);
        mPara8.add(new Phrase("Order Taken By: " + VALUE_OWNER_NAME, headingNew));
        mPara8.setAlignment(Element.ALIGN_RIGHT);
        mPara8.setSpacingAfter(SPACING_AFTER_SMALL);
        cell15.addElement(mPara8);

        Paragraph mPara9;
        mPara9 = new Paragraph("", headingNew);
        mPara9.add(new Chunk("Mobile Number : " + VALUE_CONTACT_NAME, headingNew));
        mPara9.setAlignment(Element.ALIGN_RIGHT);
        mPara9.setSpacingAfter(SPACING_AFTER_SMALL);
        cell15.addElement(mPara9);

        table.addCell(cell14);
        table.addCell(cell15);

        try {
            // Converts the Gson object to org.json by reparsing its JSON text, so that keys() can
            // walk it. The expected shape is: retailer entries with retailer_name, landline,
            // track_address and catalogDetails; categories with category_name and productDetails;
            // and products with the seven fields read below. Blocks appear in the order keys()
            // yields the entries.
            JSONObject obj = new JSONObject(objectre.toString());
            Iterator<String> keysretailer = obj.keys();
            while (keysretailer.hasNext()) {
                // Resetting here limits each Total row to one retailer. For example, products with
                // finalSale 100 and 250.5 in the same block give an amount total of 350.50, and
                // the next block starts again from 0.
                mrpSum = 0.0;
                pieceSum = 0.0;
                schemeSum = 0.0;
                rateSum = 0.0;
                amountSum = 0.0;
                String nextKey;

                nextKey = keysretailer.next();
                // A JSONException anywhere in a retailer entry abandons the rest of that entry but
                // not the outer loop. Causes include a missing retailer key, a value that is not
                // an object, or a broken category. The Total row below is still added, showing the
                // sums of the products processed before the failure, or 0.00 if there were none.
                try {
                    JSONObject catalog_body = new JSONObject(obj.get(nextKey).toString());
                    String retailer_name = catalog_body.getString("retailer_name");
                    String landline = catalog_body.getString("landline");
                    String track_address = catalog_body.getString("track_address");
                    JSONObject catalogDetails = catalog_body.getJSONObject("catalogDetails");


                    // Full-width spacer row with no border and a fixed height of 50 points,
                    // separating one retailer block from the previous one.
                    PdfPCell cell18 = new PdfPCell(new Phrase("\n"));
                    cell18.setFixedHeight(50);
                    cell18.setColspan(6);
                    cell18.setBorder(0);

                    PdfPCell cell17 = new PdfPCell();
                    cell17.setColspan(6);

                    Paragraph paragraph15;
                    paragraph15 = new Paragraph();
                    Chunk ch6;
                    // The block heading is the retailer name followed by the landline in
                    // parentheses. For example, "Shop" and "12345" give "Shop(12345)". The track
                    // address follows in the table font.
                    ch6 = new Chunk(retailer_name + "(" + landline + ")", mSmallFont);
                    paragraph15.add(ch6);
                    paragraph15.setSpacingAfter(15);
                    paragraph15.setAlignment(Element.ALIGN_LEFT);
                    cell17.addElement(paragraph15);

                    Paragraph paragraph16;
                    paragraph16 = new Paragraph();
                    Chunk ch12;
                    ch12 = new Chunk(track_address, tableFont);
                    paragraph16.add(ch12);
                    paragraph16.setSpacingAfter(SPACING_AFTER_MEDIUM);
                    paragraph16.setAlignment(Element.ALIGN_LEFT);
                    cell17.addElement(paragraph16);


                    // Each block adds its rows in this order: spacer, name row, the six heading
                    // cells, then a label row and product rows for each category, and finally the
                    // totals. The same heading cell objects are added again for every retailer.
                    table.addCell(cell18);
                    table.addCell(cell17);
                    table.addCell(cell6);
                    table.addCell(cell3);
                    table.addCell(cell12);
                    table.addCell(cell11);
                    table.addCell(cell7);
                    table.addCell(cell8);
                    // Each category adds a full-width "Category :  name" row and then its
                    // products, in the order keys() returns them.
                    Iterator<String> keyscatagory = catalogDetails.keys();
                    while (keyscatagory.hasNext()) {
                        String nextcatagory = keyscatagory.next();

                        JSONObject categories_body = new JSONObject(catalogDetails.get(nextcatagory).toString());
                        String catagoryName = categories_body.getString("category_name");
                        JSONObject products = categories_body.getJSONObject("productDetails");


                        PdfPCell cell19 = new PdfPCell();
                        cell19.setColspan(6);
                        Paragraph paragraph17;
                        paragraph17 = new Paragraph();
                        Chunk ch13;
                        ch13 = new Chunk("Category :  " + catagoryName, tableFont);
                        paragraph17.add(ch13);
                        paragraph17.setAlignment(Element.ALIGN_LEFT);
                        paragraph17.setSpacingAfter(SPACING_AFTER_MEDIUM);
                        cell19.addElement(paragraph17);
                        table.addCell(cell19);

                        Iterator<String> keysproduct = products.keys();
                        while (keysproduct.hasNext()) {

                            String nextproduct = keysproduct.next();

                            // a broken product entry is skipped, the rest of the category is still printed
                            try {
                                JSONObject product_body = new JSONObject(products.get(nextproduct).toString());
                                // org.json's getString also accepts numeric JSON values and
                                // returns their text. A price sent as the number 12.5 therefore
                                // arrives as "12.5" and parses normally below.
                                String productName = product_body.getString("product_name");
                                String Rate = product_body.getString("rate");
                                String Mrp = product_body.getString("mrp");
                                String product_quantity = product_body.getString("quantity");
                                String case_quantity = product_body.getString("case_quantity");
                                String final_sale = product_body.getString("finalSale");
                                String product_scheme = product_body.getString("scheme_quantity");

                                // All seven getString calls and the five parses run before any sum
                                // changes, so a product skipped for a missing key or a non-numeric
                                // value adds nothing to the totals and puts no partial row in the
                                // table.
                                double mrpValue = Double.parseDouble(Mrp);
                                double pieceValue = Double.parseDouble(product_quantity);
                                double schemeValue = Double.parseDouble(product_scheme);
                                double rateValue = Double.parseDouble(Rate);
                                double amountValue = Double.parseDouble(final_sale);
                                // Rate and MRP are added once per product line, not multiplied by
                                // quantity. For example, two products with rates 10 and 20 give a
                                // rate total of 30.00, whatever their quantities.
                                mrpSum = mrpValue + mrpSum;
                                pieceSum = pieceValue + pieceSum;
                                schemeSum = schemeValue + schemeSum;
                                rateSum = rateValue + rateSum;
                                amountSum = amountValue + amountSum;

                                // Each value gets its own centred cell in the normal font. The
                                // text is printed exactly as received, so "12.5" stays "12.5"
                                // while its total shows two decimals.
                                PdfPCell cell21 = new PdfPCell();
                                Paragraph paragraphProductName;
                                paragraphProductName = new Paragraph();
                                Chunk ch2;
                                ch2 = new Chunk(productName, mNormalFont);
                                paragraphProductName.add(ch2);
                                paragraphProductName.setAlignment(Element.ALIGN_CENTER);
                                cell21.addElement(paragraphProductName);

                                PdfPCell cellProductMRP = new PdfPCell();
                                Paragraph paragraphproductMRP;
                                paragraphproductMRP = new Paragraph();
                                Chunk chproductMRP;
                                chproductMRP = new Chunk(Mrp, mNormalFont);
                                paragraphproductMRP.add(chproductMRP);
                                paragraphproductMRP.setAlignment(Element.ALIGN_CENTER);
                                cellProductMRP.addElement(paragraphproductMRP);

                                PdfPCell cellProductCaseQty = new PdfPCell();
                                Paragraph paragraphproductCaseQty;
                                paragraphproductCaseQty = new Paragraph();
                                Chunk chproductCaseQty;
                                chproductCaseQty = new Chunk(case_quantity, mNormalFont);
                                paragraphproductCaseQty.add(chproductCaseQty);
                                paragraphproductCaseQty.setAlignment(Element.ALIGN_CENTER);
                                cellProductCaseQty.addElement(paragraphproductCaseQty);

                                PdfPCell cellProductRate = new PdfPCell();
                                Paragraph paragraphproductRate;
                                paragraphproductRate = new Paragraph();
                                Chunk chproductRate;
                                chproductRate = new Chunk(Rate, mNormalFont);
                                paragraphproductRate.add(chproductRate);
                                paragraphproductRate.setAlignment(Element.ALIGN_CENTER);
                                cellProductRate.addElement(paragraphproductRate);

                                PdfPCell cellProductScheme = new PdfPCell();
                                Paragraph paragraphproductScheme;
                                paragraphproductScheme = new Paragraph();
                                Chunk chproduceScheme;
                                chproduceScheme = new Chunk(product_scheme, mNormalFont);
                                paragraphproductScheme.add(chproduceScheme);
                                paragraphproductScheme.setAlignment(Element.ALIGN_CENTER);
                                cellProductScheme.addElement(paragraphproductScheme);

                                PdfPCell cellProductAmount = new PdfPCell();
                                Paragraph paragraphAmount;
                                paragraphAmount = new Paragraph();
                                Chunk chproductAmount;
                                chproductAmount = new Chunk(final_sale, mNormalFont);
                                paragraphAmount.add(chproductAmount);
                                paragraphAmount.setAlignment(Element.ALIGN_CENTER);
                                cellProductAmount.addElement(paragraphAmount);

                                PdfPCell cellProductquantity = new PdfPCell();
                                Paragraph paragraphproductquantity;
                                paragraphproductquantity = new Paragraph();
                                Chunk chproductquantity;
                                chproductquantity = new Chunk(product_quantity, mNormalFont);
                                paragraphproductquantity.add(chproductquantity);
                                paragraphproductquantity.setAlignment(Element.ALIGN_CENTER);
                                cellProductquantity.addElement(paragraphproductquantity);

                                PdfPCell cellProductFinalSale = new PdfPCell();
                                Paragraph paragraphproductFinalSale;
                                paragraphproductFinalSale = new Paragraph();
                                Chunk chproductFinalSale;
                                chproductFinalSale = new Chunk(final_sale, mNormalFont);
                                paragraphproductFinalSale.add(chproductFinalSale);
                                paragraphproductFinalSale.setAlignment(Element.ALIGN_CENTER);
                                cellProductFinalSale.addElement(paragraphproductFinalSale);

                                // Exactly six cells per product, in heading order: name, MRP,
                                // quantity in pieces, scheme quantity, rate and finalSale as the
                                // amount. Adding five or seven would shift every later row by one
                                // column.
                                table.addCell(cell21);
                                table.addCell(cellProductMRP);
                                table.addCell(cellProductquantity);
                                table.addCell(cellProductScheme);
                                table.addCell(cellProductRate);
                                table.addCell(cellProductAmount);
                            } catch (JSONException | NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The Total row is built after the inner try, so every retailer block gets one,
                // even a block whose entry failed to parse. Each cell has a fixed height of 50
                // points and a bold value.
                PdfPCell cell110 = new PdfPCell();
                Paragraph paragraphTotal;
                cell110.setFixedHeight(50);
                cell110.setVerticalAlignment(Element.ALIGN_MIDDLE);
                paragraphTotal = new Paragraph();
                Chunk chTotal;
                chTotal = new Chunk("Total", mBoldFont);
                paragraphTotal.add(chTotal);
                paragraphTotal.setAlignment(Element.ALIGN_CENTER);
                cell110.addElement(paragraphTotal);

                PdfPCell cellTOTALMrpSum = new PdfPCell();
                cellTOTALMrpSum.setFixedHeight(50);
                cellTOTALMrpSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphTOTALMrpSum;
                paragraphTOTALMrpSum = new Paragraph();
                // "%.2f" always prints two decimals. For example, an mrpSum of 22.5 becomes
                // "22.50", and 0.0 becomes "0.00".
                String MRPSUM = String.valueOf(String.format("%.2f", mrpSum));
                Chunk chproductTOTALMrpSum;
                chproductTOTALMrpSum = new Chunk(MRPSUM, mBoldFont);
                paragraphTOTALMrpSum.add(chproductTOTALMrpSum);
                paragraphTOTALMrpSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALMrpSum.addElement(paragraphTOTALMrpSum);

                PdfPCell cellTOTALpieceSum = new PdfPCell();
                cellTOTALpieceSum.setFixedHeight(50);
                cellTOTALpieceSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALpieceSum;
                paragraphproductTOTALpieceSum = new Paragraph();
                String PIECESUM = String.valueOf(String.format("%.2f", pieceSum));
                Chunk chproductquantity;
                chproductquantity = new Chunk(PIECESUM, mBoldFont);
                paragraphproductTOTALpieceSum.add(chproductquantity);
                paragraphproductTOTALpieceSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALpieceSum.addElement(paragraphproductTOTALpieceSum);

                PdfPCell cellTOTALschemeSum = new PdfPCell();
                cellTOTALschemeSum.setFixedHeight(50);
                cellTOTALschemeSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALSchemeSum;
                paragraphproductTOTALSchemeSum = new Paragraph();
                String SCHEMESUM = String.valueOf(String.format("%.2f", schemeSum));
                Chunk chproductTOTALSchemeSum;
                chproductTOTALSchemeSum = new Chunk(SCHEMESUM, mBoldFont);
                paragraphproductTOTALSchemeSum.add(chproductTOTALSchemeSum);
                paragraphproductTOTALSchemeSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALschemeSum.addElement(paragraphproductTOTALSchemeSum);

                PdfPCell cellTOTALrateSum = new PdfPCell();
                cellTOTALrateSum.setFixedHeight(50);
                cellTOTALrateSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALschemeSum;
                paragraphproductTOTALschemeSum = new Paragraph();
                String TOTALRATESUM = String.valueOf(String.format("%.2f", rateSum));
                Chunk chproductTOTALrateSum;
                chproductTOTALrateSum = new Chunk(TOTALRATESUM, mBoldFont);
                paragraphproductTOTALschemeSum.add(chproductTOTALrateSum);
                paragraphproductTOTALschemeSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALrateSum.addElement(paragraphproductTOTALschemeSum);

                PdfPCell cellTOTALamountSum = new PdfPCell();
                cellTOTALamountSum.setFixedHeight(50);
                cellTOTALamountSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALamountSum;
                paragraphproductTOTALamountSum = new Paragraph();
                String amountTotal = String.valueOf(String.format("%.2f", amountSum));

                Chunk chproductTOTALpieceSum;
                chproductTOTALpieceSum = new Chunk(amountTotal, mBoldFont);
                paragraphproductTOTALamountSum.add(chproductTOTALpieceSum);
                paragraphproductTOTALamountSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALamountSum.addElement(paragraphproductTOTALamountSum);

                // Added in the same six-column order as the headings, so each sum sits under its
                // own column.
                table.addCell(cell110);
                table.addCell(cellTOTALMrpSum);
                table.addCell(cellTOTALpieceSum);
                table.addCell(cellTOTALschemeSum);
                table.addCell(cellTOTALrateSum);
                table.addCell(cellTOTALamountSum);

            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
        // The table is added once, after all blocks are built. close() finishes the document and
        // writes it to the stream, and the finally then closes the stream.
        document.add(table);
        document.newPage();
        document.close();
        } finally {
            outputStream.close();
        }
        // The onPostExecute handlers treat null as a failed build and show a dialog whose button
        // closes the activity.
        return mFilePath.exists() ? mFilePath : null;
    }

    /**
     * Builds the dealer-wise report with the same layout and flow as createSingleDataPdf. Each
     * block heading reads "dealer_name" instead of "retailer_name", and the right-hand header
     * labels the person "Sales Officer Name :". Here objectre holds dealerWiseProductsDetails, so
     * this method too must run only after onResponse has stored the response fields.
     */
    public File createSingleDealerPdf(File mFilePath) throws IOException, DocumentException, NullPointerException {
        Document document = new Document(PageSize.A4);
        Font headingNew = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, BaseColor.BLACK);
        Font OutletNameFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
        Font linkFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
        Font mHeadingFont = new Font(Font.FontFamily.HELVETICA, 30, Font.BOLD, BaseColor.BLACK);
        Font HeadingDetailFont = new Font(Font.FontFamily.HELVETICA, 25, Font.NORMAL, BaseColor.BLACK);
        Font mNormalFont = new Font(Font.FontFamily.HELVETICA, 14, Font.NORMAL, BaseColor.BLACK);
        Font mBoldFont = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD, BaseColor.BLACK);
        Font tableFont = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
        Font mSmallFont = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD, BaseColor.BLACK);
        // As in the retailer builder, the stream is opened outside the try so the finally below
        // closes it on every path. Creating the stream empties any existing file at mFilePath.
        FileOutputStream outputStream = new FileOutputStream(mFilePath);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();
        NewPageNumeration event = new NewPageNumeration();
        writer.setPageEvent(event);
        document.open();
        PdfPTable table = new PdfPTable(6);
        table.setWidthPercentage(100);

        PdfPCell cell;
        PdfPCell cell10;
        PdfPCell cell7;
        PdfPCell cell8;

        //        Company logo......................
        Image mHeadingImage = Image.getInstance(Variables.image_url+image_name);
        // Same 100 by 100 point fit as the retailer logo. A failed network fetch surfaces as an
        // IOException, which ends this build.
        mHeadingImage.scaleToFit(100, 100);

        cell = new PdfPCell();
        cell.setColspan(2);
        Paragraph mpara2;
        mpara2 = new Paragraph("", mHeadingFont);
        mpara2.add(new Chunk(mHeadingImage, 0, 0));
        mpara2.setAlignment(Element.ALIGN_CENTER);
        document.add(mpara2);

        Paragraph paragraph8;
        paragraph8 = new Paragraph("Retailers Order ", mHeadingFont);
        Phrase phraseORDER;
        phraseORDER = new Phrase("", mNormalFont);
        paragraph8.add(phraseORDER);
        paragraph8.setAlignment(Element.ALIGN_CENTER);
        paragraph8.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(paragraph8);

        Paragraph paraDate;
        paraDate = new Paragraph("Date: ", headingNew);
        Phrase phraseDate;
        phraseDate = new Phrase(dateFrom, headingNew);
        paraDate.add(phraseDate);
        paraDate.setAlignment(Element.ALIGN_CENTER);
        paraDate.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(paraDate);

        PdfPCell cell2;
        // Empty bordered full-width row, added before the header row like the retailer layout.
        Paragraph paragraph11 = new Paragraph("");
        cell2 = new PdfPCell(paragraph11);
        cell2.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
        cell2.setColspan(6);
        table.addCell(cell2);

        // These heading cells are added again for every dealer block below. Their add order, not
        // this build order, fixes the six columns.
        PdfPCell cell6 = new PdfPCell();
        Paragraph paragraph3 = new Paragraph();
        Chunk ch1;
        ch1 = new Chunk("Product Name", tableFont);
        paragraph3.add(ch1);
        cell6.addElement(paragraph3);

        PdfPCell cell3 = new PdfPCell();
        Paragraph paragraph2 = new Paragraph();
        Chunk ch;
        ch = new Chunk("MRP", tableFont);
        paragraph2.add(ch);
        cell3.addElement(paragraph2);

        PdfPCell cell4 = new PdfPCell();
        Paragraph paragraph4 = new Paragraph();
        Chunk ch3;
        ch3 = new Chunk("Case Qty", tableFont);
        paragraph4.add(ch3);
        cell4.addElement(paragraph4);

        cell7 = new PdfPCell();
        Paragraph paragraph10 = new Paragraph();
        Chunk ch9;
        ch9 = new Chunk("Rate\n(PTR)", tableFont);
        paragraph10.add(ch9);
        cell7.addElement(paragraph10);

        PdfPCell cell12 = new PdfPCell();
        Paragraph paragraph12 = new Paragraph();
        Chunk ch7;
        ch7 = new Chunk("Qty\n(In Piece)", tableFont);
        paragraph12.add(ch7);
        cell12.addElement(paragraph12);

        PdfPCell cell11 = new PdfPCell();
        Paragraph paragraph11s = new Paragraph();
        Chunk ch11;
        ch11 = new Chunk("Scheme Qty", tableFont);
        paragraph11s.add(ch11);
        cell11.addElement(paragraph11s);

        cell8 = new PdfPCell();
        Paragraph paragraph7;
        paragraph7 = new Paragraph();
        Chunk ch5;
        ch5 = new Chunk("Amount", tableFont);
        paragraph7.add(ch5);
        cell8.addElement(paragraph7);

        Paragraph paragraph9 = new Paragraph();
        Phrase phrase9;
        phrase9 = new Phrase("Owner Signature", headingNew);
        paragraph9.add(phrase9);
        paragraph9.setSpacingAfter(SPACING_AFTER_MEDIUM);
        paragraph9.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(paragraph9);

        Paragraph paragraph;
        Font boldFont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
        paragraph = new Paragraph("Powered by Acme Softworks Inc.", boldFont);
        paragraph.setSpacingAfter(SPACING_AFTER_MEDIUM);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        cell.addElement(paragraph);


        cell10 = new PdfPCell();
        Paragraph paragraphCell2;
        paragraphCell2 = new Paragraph();
        Phrase phraseCell2;
        phraseCell2 = new Phrase("", headingNew);
        paragraphCell2.add(phraseCell2);
        paragraphCell2.setSpacingAfter(SPACING_AFTER_MEDIUM);
        cell10.addElement(paragraphCell2);


        Paragraph paragraph14;
        PdfPCell cell13 = new PdfPCell();
        paragraph14 = new Paragraph();
        Phrase phraseCell23;
        phraseCell23 = new Phrase("", headingNew);
        paragraph14.add(phraseCell23);
        paragraph14.setSpacingAfter(SPACING_AFTER_MEDIUM);
        cell13.addElement(paragraph14);

        Paragraph mPara42;
        mPara42 = new Paragraph();
        Chunk mChunk42;
        mChunk42 = new Chunk("", mNormalFont);
        mPara42.add(mChunk42);
        Chunk mChunk43;
        mChunk43 = new Chunk("", mNormalFont);
        mPara42.add(mChunk43);
        Chunk mChunk44;
        mChunk44 = new Chunk("", mNormalFont);
        mPara42.add(mChunk44);
        Chunk mChunk45;
        mChunk45 = new Chunk("", mNormalFont);
        mPara42.add(mChunk45);
        Chunk mChunk46;
        mChunk46 = new Chunk("", mNormalFont);
        mPara42.add(mChunk46);
        mPara42.setSpacingAfter(SPACING_AFTER_MEDIUM);
        cell13.addElement(mPara42);


        // The same keys are required as in the retailer builder: dealer_id, dealer_name, address
        // and dealer_mobile in dealerDetails, and user_name and mobile in personDetail. A missing
        // key ends the build with a NullPointerException.
        String value_DEALER_CODE = object.getAsJsonObject().get("dealer_id").getAsString();
        VALUE_DEALER_NAME = object.getAsJsonObject().get("dealer_name").getAsString();
        VALUE_DEALER_ADDRESS = object.getAsJsonObject().get("address").getAsString();
        VALUE_DEALER_MOBILE_NO = object.getAsJsonObject().get("dealer_mobile").getAsString();
        VALUE_OWNER_NAME = objectPerson.getAsJsonObject().get("user_name").getAsString();
        VALUE_CONTACT_NAME = objectPerson.getAsJsonObject().get("mobile").getAsString();

        //Header
        PdfPCell cell14 = new PdfPCell();
        cell14.setColspan(3);
        cell14.setBorder(Rectangle.NO_BORDER);
        Paragraph mPara5;
        mPara5 = new Paragraph("", headingNew);
        String Dealer =  "Distributor Name : " + VALUE_DEALER_NAME;
        mPara5.add(new Phrase(Dealer, headingNew));
        mPara5.setAlignment(Element.ALIGN_LEFT);
        mPara5.setSpacingAfter(SPACING_AFTER_SMALL);
        cell14.addElement(mPara5);

        Paragraph mPara6;
        mPara6 = new Paragraph("", headingNew);
        String DealerMobileNo = "Distributor Mobile Number : " + VALUE_DEALER_MOBILE_NO;
        mPara6.add(new Chunk(DealerMobileNo, headingNew));
        mPara6.setAlignment(Element.ALIGN_LEFT);
        mPara6.setSpacingAfter(SPACING_AFTER_SMALL);
        cell14.addElement(mPara6);

        Paragraph mPara7;
        mPara7 = new Paragraph("", headingNew);
        String Distributer_Address = "Distributor Address :  " + VALUE_DEALER_ADDRESS;
        mPara7.add(new Chunk(Distributer_Address, headingNew));
        mPara7.setAlignment(Element.ALIGN_LEFT);
        mPara7.setSpacingAfter(SPACING_AFTER_HEADER_ALL);
        cell14.addElement(mPara7);

        PdfPCell cell15 = new PdfPCell();
        cell15.setColspan(3);
        cell15.setBorder(Rectangle.NO_BORDER);
        Paragraph mPara8;
        mPara8 = new Paragraph("", headingNew);
        // The person's user_name is printed after "Sales Officer Name : " in the right-aligned
        // header cell.
        String SalesOfficerName = "Sales Officer Name : " + VALUE_OWNER_NAME;
        mPara8.add(new Phrase(SalesOfficerName, headingNew));
        mPara8.setAlignment(Element.ALIGN_RIGHT);
        mPara8.setSpacingAfter(SPACING_AFTER_SMALL);
        cell15.addElement(mPara8);

        Paragraph mPara9;
        mPara9 = new Paragraph("", headingNew);
        String SalesOfficerionNo = "Mobile Number : " + VALUE_CONTACT_NAME;
        mPara9.add(new Chunk(SalesOfficerionNo, headingNew));
        mPara9.setAlignment(Element.ALIGN_RIGHT);
        mPara9.setSpacingAfter(SPACING_AFTER_SMALL);
        cell15.addElement(mPara9);


        table.addCell(cell14);
        table.addCell(cell15);

        try {
            // Each top-level entry of dealerWiseProductsDetails becomes one block. An entry
            // carries dealer_name, landline, track_address and catalogDetails, and its categories
            // and products have the same shape the retailer report uses.
            JSONObject obj = new JSONObject(objectre.toString());
            Iterator<String> keysretailer = obj.keys();
            while (keysretailer.hasNext()) {
                // Totals start at zero for each dealer block and cover only that block's products.
                mrpSum = 0.0;
                pieceSum = 0.0;
                schemeSum = 0.0;
                rateSum = 0.0;
                amountSum = 0.0;
                String nextKey;

                nextKey = keysretailer.next();
                try {
                    JSONObject catalog_body = new JSONObject(obj.get(nextKey).toString());
                    // An entry without "dealer_name" throws here. Nothing from that entry reaches
                    // the table except its Total row, which reads 0.00 in every column.
                    String retailer_name = catalog_body.getString("dealer_name");
                    String landline = catalog_body.getString("landline");
                    String track_address = catalog_body.getString("track_address");
                    JSONObject catalogDetails = catalog_body.getJSONObject("catalogDetails");


                    PdfPCell cell18 = new PdfPCell(new Phrase("\n"));
                    cell18.setFixedHeight(50);
                    cell18.setColspan(6);
                    cell18.setBorder(0);

                    PdfPCell cell17 = new PdfPCell();
                    cell17.setColspan(6);

                    Paragraph paragraph15;
                    paragraph15 = new Paragraph();
                    Chunk ch6;
                    // For example, a dealer name "Depot" with landline "555" prints "Depot(555)"
                    // in the large bold font.
                    String RetailerName = retailer_name + "(" + landline + ")";
                    ch6 = new Chunk(RetailerName, mSmallFont);
                    paragraph15.add(ch6);
                    paragraph15.setSpacingAfter(15);
                    paragraph15.setAlignment(Element.ALIGN_LEFT);
                    cell17.addElement(paragraph15);

                    Paragraph paragraph16;
                    paragraph16 = new Paragraph();
                    Chunk ch12;
                    ch12 = new Chunk(track_address, tableFont);
                    paragraph16.add(ch12);
                    paragraph16.setSpacingAfter(SPACING_AFTER_MEDIUM);
                    paragraph16.setAlignment(Element.ALIGN_LEFT);
                    cell17.addElement(paragraph16);


                    // The spacer, the dealer's name and address, then the six headings.
                    table.addCell(cell18);
                    table.addCell(cell17);
                    table.addCell(cell6);
                    table.addCell(cell3);
                    table.addCell(cell12);
                    table.addCell(cell11);
                    table.addCell(cell7);
                    table.addCell(cell8);
                    Paragraph paragraph17;
                    Iterator<String> keyscatagory = catalogDetails.keys();
                    while (keyscatagory.hasNext()) {
                        String nextcatagory = keyscatagory.next();

                        JSONObject categories_body = new JSONObject(catalogDetails.get(nextcatagory).toString());
                        String catagoryName = categories_body.getString("category_name");
                        JSONObject products = categories_body.getJSONObject("productDetails");


                        PdfPCell cell19 = new PdfPCell();
                        cell19.setColspan(6);
                        paragraph17 = new Paragraph();
                        Chunk ch13;
                        // Each category label is a full-width row placed directly above that
                        // category's product rows.
                        String catagorynamew= "Category :  " + catagoryName;
                        ch13 = new Chunk(catagorynamew, tableFont);
                        paragraph17.add(ch13);
                        paragraph17.setAlignment(Element.ALIGN_LEFT);
                        paragraph17.setSpacingAfter(SPACING_AFTER_MEDIUM);
                        cell19.addElement(paragraph17);
                        table.addCell(cell19);

                        Iterator<String> keysproduct = products.keys();
                        while (keysproduct.hasNext()) {

                            String nextproduct = keysproduct.next();

                            // a broken product entry is skipped, the rest of the category is still printed
                            try {
                                JSONObject product_body = new JSONObject(products.get(nextproduct).toString());
                                String productName = product_body.getString("product_name");
                                String Rate = product_body.getString("rate");
                                String Mrp = product_body.getString("mrp");
                                String product_quantity = product_body.getString("quantity");
                                String case_quantity = product_body.getString("case_quantity");
                                String final_sale = product_body.getString("finalSale");
                                String product_scheme = product_body.getString("scheme_quantity");

                                // All five values parse before any total changes. For example,
                                // quantities "3" and "4.5" in one block give pieceSum 7.5, printed
                                // as "7.50".
                                double mrpValue = Double.parseDouble(Mrp);
                                double pieceValue = Double.parseDouble(product_quantity);
                                double schemeValue = Double.parseDouble(product_scheme);
                                double rateValue = Double.parseDouble(Rate);
                                double amountValue = Double.parseDouble(final_sale);
                                mrpSum = mrpValue + mrpSum;
                                pieceSum = pieceValue + pieceSum;
                                schemeSum = schemeValue + schemeSum;
                                rateSum = rateValue + rateSum;
                                amountSum = amountValue + amountSum;

                                PdfPCell cell21 = new PdfPCell();
                                Paragraph paragraphProductName;
                                paragraphProductName = new Paragraph();
                                Chunk ch2;
                                ch2 = new Chunk(productName, mNormalFont);
                                paragraphProductName.add(ch2);
                                paragraphProductName.setAlignment(Element.ALIGN_CENTER);
                                cell21.addElement(paragraphProductName);

                                PdfPCell cellProductMRP = new PdfPCell();
                                Paragraph paragraphproductMRP;
                                paragraphproductMRP = new Paragraph();
                                Chunk chproductMRP;
                                chproductMRP = new Chunk(Mrp, mNormalFont);
                                paragraphproductMRP.add(chproductMRP);
                                paragraphproductMRP.setAlignment(Element.ALIGN_CENTER);
                                cellProductMRP.addElement(paragraphproductMRP);

                                PdfPCell cellProductCaseQty = new PdfPCell();
                                Paragraph paragraphproductCaseQty;
                                paragraphproductCaseQty = new Paragraph();
                                Chunk chproductCaseQty;
                                chproductCaseQty = new Chunk(case_quantity, mNormalFont);
                                paragraphproductCaseQty.add(chproductCaseQty);
                                paragraphproductCaseQty.setAlignment(Element.ALIGN_CENTER);
                                cellProductCaseQty.addElement(paragraphproductCaseQty);

                                PdfPCell cellProductRate = new PdfPCell();
                                Paragraph paragraphproductRate;
                                paragraphproductRate = new Paragraph();
                                Chunk chproductRate;
                                chproductRate = new Chunk(Rate, mNormalFont);
                                paragraphproductRate.add(chproductRate);
                                paragraphproductRate.setAlignment(Element.ALIGN_CENTER);
                                cellProductRate.addElement(paragraphproductRate);

                                PdfPCell cellProductScheme = new PdfPCell();
                                Paragraph paragraphproductScheme;
                                paragraphproductScheme = new Paragraph();
                                Chunk chproduceScheme;
                                chproduceScheme = new Chunk(product_scheme, mNormalFont);
                                paragraphproductScheme.add(chproduceScheme);
                                paragraphproductScheme.setAlignment(Element.ALIGN_CENTER);
                                cellProductScheme.addElement(paragraphproductScheme);

                                PdfPCell cellProductAmount = new PdfPCell();
                                Paragraph paragraphAmount;
                                paragraphAmount = new Paragraph();
                                Chunk chproductAmount;
                                chproductAmount = new Chunk(final_sale, mNormalFont);
                                paragraphAmount.add(chproductAmount);
                                paragraphAmount.setAlignment(Element.ALIGN_CENTER);
                                cellProductAmount.addElement(paragraphAmount);

                                PdfPCell cellProductquantity = new PdfPCell();
                                Paragraph paragraphproductquantity;
                                paragraphproductquantity = new Paragraph();
                                Chunk chproductquantity;
                                chproductquantity = new Chunk(product_quantity, mNormalFont);
                                paragraphproductquantity.add(chproductquantity);
                                paragraphproductquantity.setAlignment(Element.ALIGN_CENTER);
                                cellProductquantity.addElement(paragraphproductquantity);

                                PdfPCell cellProductFinalSale = new PdfPCell();
                                Paragraph paragraphproductFinalSale;
                                paragraphproductFinalSale = new Paragraph();
                                Chunk chproductFinalSale;
                                chproductFinalSale = new Chunk(final_sale, mNormalFont);
                                paragraphproductFinalSale.add(chproductFinalSale);
                                paragraphproductFinalSale.setAlignment(Element.ALIGN_CENTER);
                                cellProductFinalSale.addElement(paragraphproductFinalSale);

                                // Six cells per product in heading order, matching the totals row
                                // below column for column.
                                table.addCell(cell21);
                                table.addCell(cellProductMRP);
                                table.addCell(cellProductquantity);
                                table.addCell(cellProductScheme);
                                table.addCell(cellProductRate);
                                table.addCell(cellProductAmount);
                            } catch (JSONException | NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Added even when the dealer entry failed, with the sums reached before the
                // failure.
                PdfPCell cell110 = new PdfPCell();
                Paragraph paragraphTotal;
                cell110.setFixedHeight(50);
                cell110.setVerticalAlignment(Element.ALIGN_CENTER);
                paragraphTotal = new Paragraph();
                Chunk chTotal;
                chTotal = new Chunk("Total", mBoldFont);
                paragraphTotal.add(chTotal);
                paragraphTotal.setAlignment(Element.ALIGN_CENTER);
                cell110.addElement(paragraphTotal);

                PdfPCell cellTOTALMrpSum = new PdfPCell();
                cellTOTALMrpSum.setFixedHeight(50);
                cellTOTALMrpSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphTOTALMrpSum;
                paragraphTOTALMrpSum = new Paragraph();
                String MRPSUM = String.valueOf(String.format("%.2f", mrpSum));
                Chunk chproductTOTALMrpSum;
                chproductTOTALMrpSum = new Chunk(MRPSUM, mBoldFont);
                paragraphTOTALMrpSum.add(chproductTOTALMrpSum);
                paragraphTOTALMrpSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALMrpSum.addElement(paragraphTOTALMrpSum);

                PdfPCell cellTOTALpieceSum = new PdfPCell();
                cellTOTALpieceSum.setFixedHeight(50);
                cellTOTALpieceSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALpieceSum;
                paragraphproductTOTALpieceSum = new Paragraph();
                String PIECESUM = String.valueOf(String.format("%.2f", pieceSum));
                Chunk chproductquantity;
                chproductquantity = new Chunk(PIECESUM, mBoldFont);
                paragraphproductTOTALpieceSum.add(chproductquantity);
                paragraphproductTOTALpieceSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALpieceSum.addElement(paragraphproductTOTALpieceSum);

                PdfPCell cellTOTALschemeSum = new PdfPCell();
                cellTOTALschemeSum.setFixedHeight(50);
                cellTOTALschemeSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALSchemeSum;
                paragraphproductTOTALSchemeSum = new Paragraph();
                String SCHEMESUM = String.valueOf(String.format("%.2f", schemeSum));
                Chunk chproductTOTALSchemeSum;
                chproductTOTALSchemeSum = new Chunk(SCHEMESUM, mBoldFont);
                paragraphproductTOTALSchemeSum.add(chproductTOTALSchemeSum);
                paragraphproductTOTALSchemeSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALschemeSum.addElement(paragraphproductTOTALSchemeSum);

                PdfPCell cellTOTALrateSum = new PdfPCell();
                cellTOTALrateSum.setFixedHeight(50);
                cellTOTALrateSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALschemeSum;
                paragraphproductTOTALschemeSum = new Paragraph();
                String TOTALRATESUM = String.valueOf(String.format("%.2f", rateSum));
                Chunk chproductTOTALrateSum;
                chproductTOTALrateSum = new Chunk(TOTALRATESUM, mBoldFont);
                paragraphproductTOTALschemeSum.add(chproductTOTALrateSum);
                paragraphproductTOTALschemeSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALrateSum.addElement(paragraphproductTOTALschemeSum);

                PdfPCell cellTOTALamountSum = new PdfPCell();
                cellTOTALamountSum.setFixedHeight(50);
                cellTOTALamountSum.setVerticalAlignment(Element.ALIGN_CENTER);
                Paragraph paragraphproductTOTALamountSum;
                paragraphproductTOTALamountSum = new Paragraph();
                String amountTotal = String.valueOf(String.format("%.2f", amountSum));

                Chunk chproductTOTALpieceSum;
                chproductTOTALpieceSum = new Chunk(amountTotal, mBoldFont);
                paragraphproductTOTALamountSum.add(chproductTOTALpieceSum);
                paragraphproductTOTALamountSum.setAlignment(Element.ALIGN_CENTER);
                cellTOTALamountSum.addElement(paragraphproductTOTALamountSum);

                table.addCell(cell110);
                table.addCell(cellTOTALMrpSum);
                table.addCell(cellTOTALpieceSum);
                table.addCell(cellTOTALschemeSum);
                table.addCell(cellTOTALrateSum);
                table.addCell(cellTOTALamountSum);

            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
        // Adds the whole table once, then closes the document so its content is written out before
        // the finally closes the stream.
        document.add(table);
        document.newPage();
        document.close();
        } finally {
            outputStream.close();
        }
        return mFilePath.exists() ? mFilePath : null;
    }

    /**
     * Handles taps on the two floating items. Both close the menu with animation, and the share
     * item then sends the generated PDF to another app.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floating_email_button:
                fabMenu.close(true);
                break;
            case R.id.floating_share_button:
                fabMenu.close(true);
                // Rebuilds the path in the folder the report was written to, using myFile's name.
                // myFile is set only after a successful report response, so sharing before that
                // does nothing.
                if (myFile == null) {
                    break;
                }
                // Rebuilds the path from the Documents folder and myFile's name. It points at the
                // same file because the response handlers create myFile in this folder.
                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/MSELL/ORDER_REPORT");
                String filename = String.valueOf(myFile.getName());
                File mFilePath = new File(pdfFile, filename);
                // The authority is the app's package name plus ".provider".
                // FileProvider.getUriForFile throws IllegalArgumentException for a file outside
                // the provider's configured paths.
                Uri path = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mFilePath);
                // The second setType replaces the first, so the intent goes out as
                // "application/pdf". setPackage restricts the intent to one app's package. If that
                // app is not installed, the ActivityNotFoundException below is caught and nothing
                // further happens.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_STREAM, path);
                sendIntent.setType("application/pdf");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {

                }
                break;
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, reads the date and user id preferences and
     * the company id, and enqueues the retailer order request. The request carries user, company,
     * status_type, date and dealer name. Retrofit delivers the callbacks on Android's main thread,
     * where the response fields are stored before any background work starts.
     */
    private void getPdfInformation() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait ...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        dateFrom = Constants.getPrefrence(this , "date");
        user_id = Constants.getPrefrence(this , "User_id");
        String Company_id =  dm.getCompanyId();
        mApiService = ApiClient.getClient1().create(ApiInterface.class);

        mApiService.getOrderDetails(user_id , Company_id , status_type , dateFrom , Dealer_name).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // A PDF is built only when all three hold: status 200, a non-null body, and a
                // "response" value that is true. Every other status falls through to the dismiss
                // at the end of this method.
                if (response.code() == 200) {
                    mResponseBody = response.body();
                    if (mResponseBody != null) {
                        if (mResponseBody.getAsJsonObject().get("response").getAsBoolean()) {
                            // Stores the three sections that createSingleDataPdf reads. The
                            // assignments come before the AsyncTask starts, so doInBackground sees
                            // them.
                            objectPerson = mResponseBody.getAsJsonObject("personDetail");
                            object = mResponseBody.getAsJsonObject("dealerDetails");
                            objectre = mResponseBody.getAsJsonObject("retailerDetails");
                            // The stored User_id must parse as an int, or Integer.valueOf throws a
                            // NumberFormatException. The file ends up as
                            // Documents/MSELL/ORDER_REPORT/<unique id>_order_report.pdf.
                            String mFileName = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(), "User_id")));
                            File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/MSELL/ORDER_REPORT");
                            // mkdirs creates the folder and any missing parent folders the first
                            // time a report is written.
                            if (!pdfFile.exists()) {
                                pdfFile.mkdirs();
                            }
                            // Both branches build the same path and delete any file already there,
                            // so each build starts from a fresh file.
                            if (pdfType.equals("single_item_data")) {
                                myFile = new File(pdfFile + File.separator + mFileName + "_order_report.pdf");
                                if (myFile.exists()) {
                                    myFile.delete();
                                }
                            } else {
                                myFile = new File(pdfFile + File.separator + mFileName + "_order_report.pdf");
                                if (myFile.exists()) {
                                    myFile.delete();
                                }
                            }

                            // Runs the builder off the main thread, because it fetches the logo
                            // over the network and writes the file. onPostExecute then gets the
                            // result back on the main thread.
                            new AsyncTask<Void, Void, File>() {

                                @Override
                                protected File doInBackground(Void... params) {
                                    File wallpaperDirectory = null;
                                    try {
                                        // Only IOException and DocumentException are caught here.
                                        // In either case the result stays null, and onPostExecute
                                        // shows the retry dialog.
                                        wallpaperDirectory = createSingleDataPdf(myFile);
                                    } catch (IOException | DocumentException e) {
                                        e.printStackTrace();
                                        pDialog.dismiss();
                                    }
                                    return wallpaperDirectory;
                                }

                                @Override
                                protected void onPostExecute(File result) {
                                    // On success, the file is remembered in finalPDFFile and
                                    // loaded into the PDF viewer. On a null result, a dialog that
                                    // cannot be cancelled appears, and its OK button closes the
                                    // activity.
                                    pDialog.dismiss();
                                    dialog.dismiss();
                                    if (result != null) {
                                        finalPDFFile = result;
                                        pdfView.fromFile(result).load();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(NewOrderReportPdf.this,
                                                R.style.DialogSlideAnim);
                                        builder.setTitle("Please Try Again !");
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
                        } else {
                            // If the server answers "response" false, no file is built.
                            // status_data is set to "false", the "No Data Found !" toast is shown
                            // and both dialogs are dismissed.
                            status_data = "false";
                            dialog.dismiss();
                            Constants.customToast(getApplicationContext(), "No Data Found !", 1);
                            pDialog.dismiss();
                        }
                    }
                }
                // This line runs on every onResponse path, including non-200 codes and a null
                // body. It also runs right after the background build starts, because execute()
                // returns without waiting for it.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                Constants.customToast(NewOrderReportPdf.this, "Something Went Wrong", 2);
                pDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same flow as getPdfInformation, with three differences: it calls
     * getDealerOrderDetails without status_type, it stores dealerWiseProductsDetails in objectre,
     * and it builds with createSingleDealerPdf. findId starts only one of the two request methods,
     * because both write the same fields and use the same file naming.
     */
    private void getPdfForDealerInformation() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait ...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        dateFrom = Constants.getPrefrence(this , "date");
        user_id = Constants.getPrefrence(this , "User_id");
        String Company_id =  dm.getCompanyId();
        mApiService = ApiClient.getClient1().create(ApiInterface.class);

        mApiService.getDealerOrderDetails(user_id , Company_id  , dateFrom , Dealer_name).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // As in the retailer request, only a 200 response with a non-null body whose
                // "response" is true leads to a build.
                if (response.code() == 200) {
                    mResponseBody = response.body();
                    if (mResponseBody != null) {
                        if (mResponseBody.getAsJsonObject().get("response").getAsBoolean()) {
                            objectPerson = mResponseBody.getAsJsonObject("personDetail");
                            object = mResponseBody.getAsJsonObject("dealerDetails");
                            // Entries in this map use "dealer_name" where the retailer map uses
                            // "retailer_name", which is why the dealer builder reads that key.
                            objectre = mResponseBody.getAsJsonObject("dealerWiseProductsDetails");
                            String mFileName = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(), "User_id")));
                            File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/MSELL/ORDER_REPORT");
                            if (!pdfFile.exists()) {
                                pdfFile.mkdirs();
                            }
                            if (pdfType.equals("single_item_data")) {
                                myFile = new File(pdfFile + File.separator + mFileName + "_order_report.pdf");
                                if (myFile.exists()) {
                                    myFile.delete();
                                }
                            } else {
                                myFile = new File(pdfFile + File.separator + mFileName + "_order_report.pdf");
                                if (myFile.exists()) {
                                    myFile.delete();
                                }
                            }

                            new AsyncTask<Void, Void, File>() {

                                @Override
                                protected File doInBackground(Void... params) {
                                    File wallpaperDirectory = null;
                                    try {
                                        // As with the retailer build, only IOException and
                                        // DocumentException become a null result that leads to the
                                        // retry dialog.
                                        wallpaperDirectory = createSingleDealerPdf(myFile);
                                    } catch (IOException | DocumentException e) {
                                        e.printStackTrace();
                                        pDialog.dismiss();
                                    }
                                    return wallpaperDirectory;
                                }

                                @Override
                                protected void onPostExecute(File result) {
                                    // Same outcome handling as the retailer request: the viewer
                                    // loads the file on success, and a closing dialog appears on a
                                    // null result.
                                    pDialog.dismiss();
                                    dialog.dismiss();
                                    if (result != null) {
                                        finalPDFFile = result;
                                        pdfView.fromFile(result).load();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(NewOrderReportPdf.this,
                                                R.style.DialogSlideAnim);
                                        builder.setTitle("Please Try Again !");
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
                        } else {
                            // If "response" is false, no file is built and myFile keeps whatever
                            // value it had before.
                            status_data = "false";
                            dialog.dismiss();
                            Constants.customToast(getApplicationContext(), "No Data Found !", 1);
                            pDialog.dismiss();
                        }
                    }
                }
                // Runs on every onResponse path, just as in the retailer request.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                Constants.customToast(NewOrderReportPdf.this, "Something Went Wrong", 2);
                pDialog.dismiss();
            }
        });
    }

    /**
     * After the default back handling and finish(), stores "false" under the "Data_Status"
     * preference as the screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Constants.setPrefrence(this , "Data_Status" , "false");
    }

    /**
     * Sends several PDF URIs in one ACTION_SEND_MULTIPLE intent through a system chooser with the
     * subject "Data" and request code 1. Any exception thrown while building or starting the
     * intent is printed and dropped.
     */
    private void share_all_data(ArrayList<Uri> uris) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
            share.setType("application/pdf");
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            share.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(share, "Share via"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it also writes the "Data_Status"
     * preference. Returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
