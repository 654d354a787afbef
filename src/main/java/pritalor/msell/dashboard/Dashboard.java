/*
 * Shows a server-rendered dashboard inside a WebView, building its address from the user and role
 * ids kept in preferences. A blocking progress dialog is shown while the first page loads and is
 * closed by the client's onPageFinished. Links followed in the page stay inside the WebView. The
 * hardware back key walks back through the WebView history before it leaves the activity.
 */
package pritalor.msell.dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class Dashboard extends AppCompatActivity {


    private Toolbar toolbar;

    private WebView webView;

    private String userId, roleId;
    private String loadUrl = "";
    private ProgressDialog progress;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_dashboard);
        toolbar = (Toolbar) findViewById (R.id.toolbar);
        webView = (WebView) findViewById (R.id.webView);
        WebSettings webSettings = webView.getSettings ();
        toolbar.setTitle ("Dashboard");
        toolbar.setTitleTextColor (getResources ().getColor (R.color.WHITE));
        setSupportActionBar (toolbar);
        getSupportActionBar ().setDisplayHomeAsUpEnabled (false);
        getSupportActionBar ().setHomeButtonEnabled (false);

        userId = Constants.getPrefrence (this, "User_id");
        roleId = Constants.getPrefrence (this, "roleId");

        // Example: with user id 7 and role id 3 this becomes dashboardUrl +
        // "production/asm_dashboard.php?user_id=7&role_id=3"; the ids are appended as they are,
        // without URL encoding.
        loadUrl = (Variables.dashboardUrl + "production/asm_dashboard.php?user_id=" + userId + "&role_id=" + roleId);

        webSettings.setJavaScriptEnabled (true);
        webSettings.setLoadWithOverviewMode (true);
        // This mode serves cached copies even when they are stale, but clearCache below empties
        // the cache first, so this first load goes to the network.
        webSettings.setCacheMode (WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled (true);
        webSettings.setLayoutAlgorithm (WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort (true);
        webSettings.setSaveFormData (true);
        webView.getSettings ().setJavaScriptCanOpenWindowsAutomatically (true);
        webView.clearCache (true);
        webView.clearHistory ();
        webView.setScrollBarStyle (View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl (loadUrl);
        progress = new ProgressDialog (this);
        progress.setMessage ("Please wait...");
        progress.setIndeterminate (false);
        progress.setCancelable (false);
        // The dialog cannot be cancelled by the user and is closed only in onPageFinished.
        progress.show ();
        webView.setWebViewClient (new WebViewClient () {
            @Override
            public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error) {
                // The toast shows the error object's string form.
                Toast.makeText (Dashboard.this, String.valueOf (error), Toast.LENGTH_SHORT).show ();
                super.onReceivedError (view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link in this
                // WebView rather than handing it to another app.
                view.loadUrl (url);
                return true;
            }

            @Override
            public void onPageFinished (WebView view, String url) {
                progress.dismiss ();
            }
        });

        webView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Tapping the view reloads the starting dashboard address rather than the current
                // page.
                webView.loadUrl (loadUrl);
            }
        });
    }

    /**
     * Handle Hardware back button click
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened inside the WebView, and only leaves the screen
        // when there is no page history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed () {
        super.onBackPressed ();
        // The slide transition plays as the activity closes through the default back handling.
        overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

}
