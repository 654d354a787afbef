package pritalor.msell.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;

/**
 * The company's PDF page (the pdf_base_url the login hands out, Variables.pdf_url). A file the
 * page offers is saved to the device's Downloads folder.
 */
public class PdfDownloadWebView extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_download_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("PDF");
        setSupportActionBar(toolbar);

        if (Variables.pdf_url == null) {
            Variables.getAllUrlList(this);
        }
        if (Variables.pdf_url == null || Variables.pdf_url.isEmpty()) {
            Constants.customToast(this, "PDF link not available", 1);
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new Client());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ApiClient.toServer(url)))
                        .setMimeType(mimetype)
                        .setTitle(fileName)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                Constants.customToast(PdfDownloadWebView.this, "Downloading " + fileName, 0);
            }
        });
        webView.loadUrl(ApiClient.toServer(Variables.pdf_url));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
