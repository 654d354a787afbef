/*
 * Shows a visiting card built from the stored user row and the saved company preferences. Tapping
 * share captures the card view as a bitmap, writes it as a one-page PDF into a "Visiting Card"
 * folder under the public Downloads directory, and sends it with a share intent aimed at the
 * WhatsApp package. onCreate fills the views and wires the share tap. The tap handler calls
 * ScreenshotUtil and then makePDF, and the bitmap field keeps the last capture.
 */
package pritalor.msell.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pritalor.msell.Activity.ScreenShotHelper.ScreenshotUtil;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class VisitingCardActivity extends AppCompatActivity {
    Context context;
    TextView employeeNameTv, companyNameTv, companyAddressTv, mobileEmployeeTv, employeeEmailTv, employeeDesination;
    ImageView companyLogo, shareVisiting, Call, imageViewShowScreenshot;
    private Bitmap bitmap;
    CardView cardView;
    DataBaseManipulate db;
    String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiting_card);
        context = this;
        db = new DataBaseManipulate(VisitingCardActivity.this);
        // Read once here and used twice below: to format the mobile number and to choose the
        // address block layout.
        company_id = db.getCompanyId();
        Cursor cursor1 = db.getUserInformation();

        mobileEmployeeTv = (TextView) findViewById(R.id.mobileEmployeeTv);

        cardView = findViewById(R.id.cardView);
        employeeNameTv = (TextView) findViewById(R.id.employeeNameTv);
        employeeDesination = (TextView) findViewById(R.id.employeeDesination);
        employeeEmailTv = (TextView) findViewById(R.id.employeeEmailTv);
        companyNameTv = (TextView) findViewById(R.id.companyNameTv);
        companyAddressTv = (TextView) findViewById(R.id.companyAddressTv);
        companyLogo = (ImageView) findViewById(R.id.companyLogo);
        shareVisiting = (ImageView) findViewById(R.id.shareVisiting);
        imageViewShowScreenshot = findViewById(R.id.imageViewShowScreenshot);
        Call = findViewById(R.id.call);

        // Only the first row is read. With no rows, the name, mobile, email and designation views
        // keep whatever their layout sets.
        if (cursor1.getCount() > 0) {
            if (cursor1.moveToFirst()) {
                String full_name = cursor1.getString(cursor1.getColumnIndex("full_name"));
                String mobile = cursor1.getString(cursor1.getColumnIndex("mobile"));
                String email = cursor1.getString(cursor1.getColumnIndex("email"));
                String desination = cursor1.getString(cursor1.getColumnIndex("designation"));
                // Html.fromHtml renders any markup in the stored name instead of showing the tags
                // as text.
                employeeNameTv.setText(Html.fromHtml(full_name));
                // With company id "213" the mobile is shown as stored. Otherwise it gets a "+91 "
                // prefix, so "9876543210" becomes "+91 9876543210".
                if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
                    mobileEmployeeTv.setText((mobile));
                } else {
                    mobileEmployeeTv.setText(("+91" + " " + mobile));
                }
                employeeEmailTv.setText(email);
                employeeDesination.setText(desination);
            }
        }

        cursor1.close();

        companyNameTv.setText(Constants.getPrefrence(this, "company_name"));

        // For company "213" the block is the address with the website on the next line. Otherwise
        // it is the address, a blank line, the company email, the contact mobile, a blank line and
        // the website.
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
            companyAddressTv.setText(Constants.getPrefrence(this, "company_address") + "\n"+ Constants.getPrefrence(this, "company_website"));

        } else {
            companyAddressTv.setText(Constants.getPrefrence(this, "company_address") + "\n" + "\n" + Constants.getPrefrence(this, "company_email") + "\n" + Constants.getPrefrence(this, "contact_per_mobile") + "\n" + "\n" + Constants.getPrefrence(this, "company_website"));
        }


        // The logo URL is the shared image base URL followed by the stored image name. Picasso
        // shows no_image while loading and again if the load fails.
        String Image = Variables.image_url + Constants.getPrefrence(context, "company_image");
        Picasso.with(context).load(Image).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(companyLogo);

        shareVisiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The card is captured at the moment of the tap, so it holds exactly what is on
                // screen. The same bitmap is also shown in the preview image view.
                bitmap = ScreenshotUtil.getInstance().takeScreenshotForView(cardView);
                imageViewShowScreenshot.setImageBitmap(bitmap);
                makePDF(bitmap);
            }
        });

  }

    /**
     * Turns the captured bitmap into a PDF file and hands that file to the share intent. When
     * writing fails, it returns without sharing.
     */
    public void makePDF(Bitmap bitmap1) {

        PdfDocument pdfDocument = new PdfDocument();

        Paint paint = new Paint();

        // The page size matches the bitmap's pixel size. A 600×350 capture gives a 600×350 page,
        // and the bitmap is drawn at the origin without scaling.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap1.getWidth(), bitmap1.getHeight(), 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawBitmap(bitmap1, 0, 0, null);
        // The page must be finished before writeTo, because a document cannot be written while a
        // page is still open.
        pdfDocument.finishPage(page);
        long millis = System.currentTimeMillis();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Visiting Card");

        if (!file.exists()) {
            file.mkdir();
        }
        // The millisecond prefix gives each share its own file, e.g. "123456789Visiting Card.pdf",
        // so earlier cards are not overwritten.
        String str = "" + millis + "Visiting Card.pdf";

        File file1 = new File(file, str);

        // Try-with-resources closes the stream. On an IOException the document is closed and no
        // share is started.
        try (FileOutputStream out = new FileOutputStream(file1)) {
            pdfDocument.writeTo(out);


        } catch (IOException e) {
            e.printStackTrace();
            pdfDocument.close();
            return;
        }
        pdfDocument.close();
        // The authority is the package name plus ".provider". It must match the FileProvider
        // declared in the app manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(VisitingCardActivity.this, this.getApplicationContext().getPackageName() + ".provider", file1);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");


        // Limiting the intent to this package means no chooser appears. If the app is missing,
        // startActivity throws ActivityNotFoundException, which is caught below, so the tap has no
        // visible effect.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // This later call replaces the earlier type, so the intent is sent as application/pdf.
        shareIntent.setType("application/pdf");
        // Without this flag the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
        }
    }

}
