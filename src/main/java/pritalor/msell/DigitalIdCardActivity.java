/*
 * Shows the signed-in employee's digital ID card. Row data from the local database and company
 * details from stored preferences fill the card's text and image views. Taps on the icons hand off
 * to the dialer, a mail chooser, the browser and a maps app. onCreate must bind the views and the
 * database helper before getData reads the cursor, because getData uses both. A second path
 * inflates another copy of the same layout, fills it the same way, renders it to an A4 PDF through
 * the XMLtoPDF builder and sends the file with a share intent. The string fields are shared state:
 * getData writes them, and both the on-screen path and the PDF path read them.
 */
package pritalor.msell;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gkemon.XMLtoPDF.PdfGenerator;
import com.gkemon.XMLtoPDF.PdfGeneratorListener;
import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class DigitalIdCardActivity extends AppCompatActivity {

    /**
     * These hold the card values and start empty, so the views show blank text when no database
     * row is found or getData throws before setting them.
     */
    String emp_name = "", emp_designation = "", emp_id = "", emp_blood_group = "", comp_name = "", emergy_no = "",
            image_url_path = "", profile_picture_path = "", address = "";
    Context context;
    DataBaseManipulate db;

    TextView employee_name, employee_designation, employee_id, employee_blood_group, company_name, emergency_no, website_tv, company_address;
    ImageView companyImage;
    CircleImageView profileImage;
    ImageView call, email, website, share_img, office, residance;
    private File finalPDFFile;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id_card);
        // initData must run first because it sets context and db, and both the preference read
        // below and getData depend on them.
        initData();
        // Read once here. The office map listener reads this field at tap time, so a later change
        // to the preference is not picked up while the activity lives.
        address = Constants.getPrefrence(context, "company_address");

        // Any exception while reading the cursor is caught here, such as getColumnIndex returning
        // -1 for a missing column. The card still renders with whatever fields were set before the
        // failure.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        employee_name.setText(emp_name);
        employee_designation.setText(emp_designation);
        // Html.fromHtml turns the strong tags into a bold label and leaves the value that follows
        // in normal weight.
        employee_id.setText(Html.fromHtml("<strong>ID No: </strong>" + emp_id));
        employee_blood_group.setText(Html.fromHtml("<strong>Blood Group: </strong>" + emp_blood_group));
        emergency_no.setText(Html.fromHtml("<strong>Emergency Contact No: +91- </strong>" + emergy_no));
        company_name.setText(Constants.getPrefrence(context, "company_name"));
        // The logo URL is the shared image base plus the stored image name. Glide loads both
        // images asynchronously, so the image views fill in after onCreate returns.
        image_url_path = Variables.image_url + Constants.getPrefrence(context, "company_image");
        Glide.with(context)
                .load(image_url_path)
                .into(companyImage);
        Glide.with(context)
                .load(profile_picture_path)
                .into(profileImage);
        company_address.setText(Constants.getPrefrence(context, "company_address"));

    }

    //Badge Profile
    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        companyImage = (ImageView) findViewById(R.id.company_logo);
        profileImage = (CircleImageView) findViewById(R.id.profile_picture);

        employee_name = (TextView) findViewById(R.id.tv_employee_name);
        employee_designation = (TextView) findViewById(R.id.tv_designation);
        employee_id = (TextView) findViewById(R.id.tv_emp_id);
        employee_blood_group = (TextView) findViewById(R.id.tv_blood_group);
        company_name = (TextView) findViewById(R.id.company_name);
        emergency_no = (TextView) findViewById(R.id.emergency_no);

        office = (ImageView) findViewById(R.id.office);
        residance = (ImageView) findViewById(R.id.residance);
        company_address = (TextView) findViewById(R.id.company_address);
        share_img = (ImageView) findViewById(R.id.share_img);
        call = (ImageView) findViewById(R.id.call);
        email = (ImageView) findViewById(R.id.email);
        website = (ImageView) findViewById(R.id.website);
        // The share icon is hidden on the on-screen card. Its listener below routes to shareData.
        share_img.setVisibility(View.GONE);
        website_tv = (TextView) findViewById(R.id.website_tv);
        // LinkMovementMethod makes link spans in this text clickable, and the links are drawn
        // white.
        website_tv.setMovementMethod(LinkMovementMethod.getInstance());
        website_tv.setLinkTextColor(Color.WHITE);


        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareData();

            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission. The number is read from the field at tap time, after getData has set
                // it.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + emergy_no));
                startActivity(i);
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The subject and
                // body start empty.
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto: " + "contact@company.example"));
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(i, "Chooser Title"));
            }
        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://company.example"));
                startActivity(i);
            }
        });

        office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A geo URI at 0,0 with a q parameter asks the maps app to search for the address
                // text. Uri.encode escapes spaces and commas so the query survives parsing, and
                // setPackage pins the intent to one maps package.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });

        residance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same search as the office icon, but with a fixed address string instead
                // of the stored preference.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode("12 Sample Street, Example Town"));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });
    }

    /**
     * Reads the ID card rows for the User_id preference. Each row overwrites the fields, so with
     * two rows the second row's name, id, mobile and picture path are the ones shown. Blood group
     * becomes Unknown whenever at least one row exists, and stays empty otherwise.
     */
    private void getData() {
        String UserId = Constants.getPrefrence(context, "User_id");
        Cursor cr = db.getIdCardData("constants_flag", UserId);
        if (cr.getCount() > 0) {
            if (cr.moveToFirst()) {
                do {
                    emp_blood_group = "Unknown";

                    emp_name = cr.getString(cr.getColumnIndex("full_name"));
                    emp_designation = cr.getString(cr.getColumnIndex("designation"));
                    emp_id = cr.getString(cr.getColumnIndex("emp_id"));
                    emergy_no = cr.getString(cr.getColumnIndex("mobile"));
                    profile_picture_path = cr.getString(cr.getColumnIndex("image_path"));


                } while (cr.moveToNext());
            }

        }
        cr.close();

    }

    /**
     * Entry point for the share icon. All the work happens in getPdfData.
     */
    public void shareData() {
        getPdfData();
    }

    /**
     * Inflates a detached copy of the id_card layout with a null parent, so only the PDF generator
     * lays it out. It then points the activity's view fields at that copy, so after this runs
     * those fields no longer refer to the on-screen widgets.
     */
    public void getPdfData() {
        View view_pdf = getLayoutInflater().inflate(R.layout.id_card, null, false);

        companyImage = (ImageView) view_pdf.findViewById(R.id.company_logo);
        profileImage = (CircleImageView) view_pdf.findViewById(R.id.profile_picture);

        employee_name = (TextView) view_pdf.findViewById(R.id.tv_employee_name);
        employee_designation = (TextView) view_pdf.findViewById(R.id.tv_designation);
        employee_id = (TextView) view_pdf.findViewById(R.id.tv_emp_id);
        employee_blood_group = (TextView) view_pdf.findViewById(R.id.tv_blood_group);
        company_name = (TextView) view_pdf.findViewById(R.id.company_name);
        emergency_no = (TextView) view_pdf.findViewById(R.id.emergency_no);
        company_address = (TextView) view_pdf.findViewById(R.id.company_address);
        share_img = (ImageView) view_pdf.findViewById(R.id.share_img);
        share_img.setVisibility(View.GONE);
        call = (ImageView) view_pdf.findViewById(R.id.call);
        email = (ImageView) view_pdf.findViewById(R.id.email);


        // The copy is filled exactly as onCreate fills the screen, from the same shared fields.
        employee_name.setText(emp_name);
        employee_designation.setText(emp_designation);
        employee_id.setText(Html.fromHtml("<strong>ID No: </strong>" + emp_id));
        employee_blood_group.setText(Html.fromHtml("<strong>Blood Group: </strong>" + emp_blood_group));
        emergency_no.setText(Html.fromHtml("<strong>Emergency Contact No: +91- </strong>" + emergy_no));
        company_name.setText(Constants.getPrefrence(context, "company_name"));
        image_url_path = Variables.image_url + Constants.getPrefrence(context, "company_image");
        Glide.with(context)
                .load(image_url_path)
                .into(companyImage);
        Glide.with(context)
                .load(profile_picture_path)
                .into(profileImage);
        company_address.setText(Constants.getPrefrence(context, "company_address"));

        // The builder renders view_pdf onto an A4 page under the given file and folder names and
        // does not open the result. The outcome arrives through the listener callbacks.
        PdfGenerator.getBuilder()
                .setContext(this)
                .fromViewSource()
                .fromView(view_pdf)
                .setDefaultPageSize(PdfGenerator.PageSize.A4)
                .setFileName("ID CARD")
                .setFolderName("IDCARD DATA")
                .openPDFafterGeneration(false)
                .build(new PdfGeneratorListener() {
                    @Override
                    public void showLog(String log) {
                        super.showLog(log);
                        Log.d("log", "" + log);
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        super.onSuccess(response);
                        Log.d("pdf_share", "" + response);
                        String fileName = response.getPath();
                        Log.d("fileName", "" + fileName);

                        // FileProvider turns the generated file path into a content URI. The
                        // authority is the package name plus .provider and must match a provider
                        // declared in the manifest, or getUriForFile throws.
                        Uri path = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(fileName));
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        // setPackage sends the share straight to one messaging app package instead
                        // of showing a chooser.
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, path);
                        // This second setType replaces the earlier text/plain, so the intent goes
                        // out as application/pdf with the PDF as its stream.
                        whatsappIntent.setType("application/pdf");
                        // Grants the receiving app read access to the content URI, which it needs
                        // in order to open the file.
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // If the target app is not installed, startActivity throws
                        // ActivityNotFoundException, which is only logged, so the user sees
                        // nothing happen.
                        try {
                            startActivity(whatsappIntent);
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(FailureResponse failureResponse) {
                        super.onFailure(failureResponse);
                        // Only failure reaches the user as a message. Success goes straight to the
                        // share intent.
                        Toast.makeText(context, "Could not create the ID card PDF", Toast.LENGTH_SHORT).show();
                    }
                });

    }


}
