/*
 * Shows a server-built summary report in a WebView and, when the convert button is tapped, prints
 * the rendered page to a PDF in a HindKush folder under public Downloads, then shares that file.
 * initData sets everything up once from onCreate. The click starts PdfView.createWebPrintJob, and
 * its success callback passes the same folder and the name kept in finalFileName to shareData.
 */
package pritalor.msell.Hindkush;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.webviewtopdf.PdfView;

import java.io.File;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class FinalSummaryReport extends AppCompatActivity {

    Context context;
    TextView customTitle;
    TextView button_convert;
    DataBaseManipulate db;
    WebView webView;

    Toolbar toolbar;
    String client_char_id="";
    String month="";
    String type="";

    /**
     * Set on each tap just before the print job starts and read back in its success callback, so
     * it names the file of the latest job.
     */
    String finalFileName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_summary_report);

        initData();
    }

    private void initData() {
        context=FinalSummaryReport.this;
        db=new DataBaseManipulate(context);
        webView=(WebView)findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Together with the wide viewport, the page is laid out at full width and then scaled down
        // to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        button_convert=(TextView)findViewById(R.id.button_convert);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("sub_module_name"));
        setSupportActionBar(toolbar);

        String _authentication_key=Constants.getPrefrence(context,"User_id");

        String base_url = "https://demo.salesapp.example/public/api/userDocumentDetailsTest?";
        // from_date and to_date both come from Validation.getDate(), so the report covers a single
        // day. The company and user ids are read from saved preferences.
        String permission_url = base_url + "company_id=" + Constants.getPrefrence(context, "Login_company_id") + "&user_id=" +_authentication_key  + "&from_date="+ Validation.getDate()+"&to_date="+Validation.getDate()+"&flag_web_pdf=1"  ;

        webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(permission_url));


        button_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final File paths=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"HindKush");

                // The current time in milliseconds makes each file name distinct, so a later
                // export does not reuse an earlier name.
                String downloadFileName=String.valueOf(System.currentTimeMillis());

                finalFileName=downloadFileName+"FinalSummaryReport.pdf";

                final ProgressDialog progressDialog=new ProgressDialog(context);
                progressDialog.setMessage("Please wait");
                // The dialog is dismissed in both success and failure, so the screen does not stay
                // blocked after the job ends.
                progressDialog.show();
                PdfView.createWebPrintJob(FinalSummaryReport.this, webView, paths, finalFileName, new PdfView.Callback() {
                    @Override
                    public void success(String path) {

                        progressDialog.dismiss();

                        shareData(paths,finalFileName);
                    }

                    @Override
                    public void failure() {
                        progressDialog.dismiss();
                    }
                });



            }
        });

    }

    public void shareData(File paths,String filename) {
        File imageFile = new File(paths, filename);
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for this app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", imageFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);


        shareIntent.setType("text/plain");
        // Limits the intent to one fixed package. If that app is absent, startActivity throws
        // ActivityNotFoundException, which is caught below, and nothing is shown.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // This replaces the earlier text/plain type, so the intent goes out as application/pdf.
        shareIntent.setType("application/pdf");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(shareIntent);

        } catch (ActivityNotFoundException ex) {
        }

    }

}
