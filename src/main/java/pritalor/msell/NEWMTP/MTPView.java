/*
 * Shows a web page for the signed-in user on a screen with a toolbar. onCreate binds the views
 * through ButterKnife. initialize then builds the page address from the stored "User_id"
 * preference, starts the load, and shows a spinning progress dialog that the web client dismisses
 * when a page finishes. Leaving the screen, by the system back key or the toolbar's home item,
 * plays a right-to-left slide animation.
 */
package pritalor.msell.NEWMTP;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.webview.Client;

public class MTPView extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    private String URL = "";
    private String user_id = "";

    private ACProgressFlower progress;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtpview);

        // This must run before initialize, because it fills toolbar and webView, and both stay
        // null until then.
        ButterKnife.bind(this);

        initialize();
    }

    private void initialize() {
        toolbar.setTitle("TP");
        toolbar.setTitleTextColor(getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);
        user_id = Constants.getPrefrence(MTPView.this, "User_id");

        // Example: a stored id of 42 gives main_url followed by
        // "webview/mtpwebview.php?user_id=42".
        URL = Variables.main_url + "webview/mtpwebview.php?user_id=" + user_id;

        WebviewMTPLoad();
        // The dialog is built after the load starts. WebViewClient callbacks arrive on the main
        // thread only after initialize returns, so progress is already set when onPageFinished
        // runs.
        progress = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        progress.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the toolbar's home item through onBackPressed so it gets the same exit animation
        // as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the slide animation used when this screen closes.
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        finish();
    }

    public void WebviewMTPLoad() {
        // The address passes through ApiClient.toServer before loading, and each tap on the view
        // reloads the same address in the same way.
        webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(URL));
        webView.setWebViewClient(new Client());
        // JavaScript is enabled and may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Passing true clears disk files as well as the in-memory cache.
        webView.clearCache(true);
        webView.clearHistory();

        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(URL));
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            // The toast shows the error object's string form, and the super call keeps
            // WebViewClient's default handling.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Handle the error
                Toast.makeText(MTPView.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView viewss, String url) {
                viewss.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, including pages reached through links or redirects.
                progress.dismiss();
            }

        });
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        return super.onKeyDown(keycode, event);
    }

}
