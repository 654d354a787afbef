/*
 * Shows an image or page from the image server in a WebView, together with the product name and,
 * for products, a description from the local database. The status extra picks the mode. "1" shows
 * the toolbar with a title and hides the description; any other value, including a missing extra,
 * hides the toolbar and loads the stored description for product_id. The inner myWebClient keeps
 * link taps inside the WebView and hides the progress bar when a page finishes. The back key steps
 * back through WebView history before leaving the screen.
 */
package pritalor.msell;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Variables;

public class WViewImageActivity extends AppCompatActivity {
    /**
     * desc is filled by getProductDescription and shown in the description view; it stays empty
     * when status is "1".
     */
    String  product_name = "", product_id = "", desc = "",status="",company_id="";
    private String webURL;
    DataBaseManipulate db;
    WebView webView;
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView prod_name, description,customTitle,header_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_image);
        db = new DataBaseManipulate(this);
        company_id=db.getCompanyId();
        // A relative path that onCreate prefixes with Variables.image_url before passing it to
        // ApiClient.toServer.
        webURL = getIntent().getStringExtra("product_img_path");
        product_name = getIntent().getStringExtra("product_name");
        product_id = getIntent().getStringExtra("product_id");
        status = getIntent().getStringExtra("status");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        customTitle = (TextView) findViewById(R.id.custom_title);
        // status is set to empty when the extra is missing, so the equalsIgnoreCase check below
        // cannot fail on null.
        if (status==null){
            status="";
        }
        header_description = (TextView) findViewById(R.id.header_description);
        webView = (WebView) findViewById(R.id.webview);
        prod_name = (TextView) findViewById(R.id.product_name);
        description = (TextView) findViewById(R.id.description);
        if (status.equalsIgnoreCase("1")){
            toolbar.setVisibility(View.VISIBLE);
            header_description.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            // The title depends on the stored company id; an empty id gets the generic title.
            if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("206")) {
                customTitle.setText(R.string.incentive_plan);
            } else {
                customTitle.setText("Primary Scheme Details");
            }
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }else {
            toolbar.setVisibility(View.GONE);
            // Must run before description.setText below, which reads the desc set here.
            getProductDescription(product_id);
            header_description.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
        }
        prod_name.setText(product_name);
        description.setText(desc);
        // Set before loadUrl so the first page load already reports to myWebClient, which hides
        // the progress bar when the page finishes.
        webView.setWebViewClient(new myWebClient());
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Together with the wide viewport, this fits the page to the screen width on first load.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(Variables.image_url + webURL));
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Loads each link into this same WebView and returns true to mark the tap as handled, so
         * no outside browser opens.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the description for pid from the local table; if several rows match, the loop
     * overwrites desc each time so the last row wins, and with no rows desc is left unchanged.
     */
    public void getProductDescription(String pid) {
        Cursor cursor = db.checkProductDescription(pid);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    desc = cursor.getString(cursor.getColumnIndex("product_description"));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
