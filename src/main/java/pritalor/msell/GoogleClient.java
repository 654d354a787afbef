/*
 * Chrome client whose progress callback only defers to the default WebChromeClient handling.
 */
package pritalor.msell;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class GoogleClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
