/*
 * Loads the image at the product_img_path extra, prefixed with Variables.image_url and passed
 * through ApiClient.toServer, into a WebView with zoom-friendly settings. Unlike
 * WViewImageActivity, it sets no WebViewClient, title or description, and back simply closes the
 * screen.
 */
package pritalor.msell;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Variables;

public class WViewImageActivity1 extends AppCompatActivity {
    String product_name = "", product_id = "";
    private String webURL;
    DataBaseManipulate db;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_view_image1);
        db = new DataBaseManipulate(this);

        webURL = getIntent().getStringExtra("product_img_path");
        product_name = getIntent().getStringExtra("product_name");
        product_id = getIntent().getStringExtra("product_id");
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Overview mode with the wide viewport fits the page to the screen width when it loads.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(Variables.image_url + webURL));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
