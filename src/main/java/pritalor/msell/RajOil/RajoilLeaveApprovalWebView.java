package pritalor.msell.RajOil;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.newcommon.Variables;

/**
 * Leave approval (sub-module 32): the server's leave approval page for the user and company that
 * the menu hands in as the "user_id" and "company_id" extras, shown in a WebView whose links stay
 * inside it.
 */
public class RajoilLeaveApprovalWebView extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajoil_leave_approval_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Leave Approval");
        setSupportActionBar(toolbar);

        String loadUrl = Variables.main_url + "webview/leave_approval.php?user_id=" + getIntent().getStringExtra("user_id")
                + "&company_id=" + getIntent().getStringExtra("company_id");
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(loadUrl));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
