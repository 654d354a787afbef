package pritalor.msell.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the app's web pages (tour plan, reports) inside the web view instead of
 * handing them to a browser.
 */
public class Client extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
