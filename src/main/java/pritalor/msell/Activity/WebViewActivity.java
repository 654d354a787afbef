package pritalor.msell.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.webview.Client;

/**
 * The company's social page picked in the home drawer: "url_status" 1 Instagram, 2 LinkedIn,
 * 3 Twitter, 4 Facebook. The page addresses come with the login's url list, under the codes
 * INSTAGRAM, LINKEDIN, TWITTER and FACEBOOK; a code the list lacks closes the screen with a toast.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String[] TITLES = {"Instagram", "LinkedIn", "Twitter", "Facebook"};
    private static final String[] CODES = {"INSTAGRAM", "LINKEDIN", "TWITTER", "FACEBOOK"};

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        int status = getIntent().getIntExtra("url_status", 0);
        if (status < 1 || status > CODES.length) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(TITLES[status - 1]);
        setSupportActionBar(toolbar);

        String url = new DataBaseManipulate(this).getUrlList(CODES[status - 1]);
        if (url.isEmpty()) {
            Constants.customToast(this, "Link not available", 1);
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new Client());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ApiClient.toServer(url));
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
