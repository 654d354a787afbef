package pritalor.msell.webview;

import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;

/**
 * The web reports of the home drawer: the webview_url the login stores in constants_flag (the
 * drawer shows the entry only when its webview_status is not 0).
 */
public class WebViewReport extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Reports");
        setSupportActionBar(toolbar);

        String url = "";
        Cursor cursor = new DataBaseManipulate(this).getWebViewStatus();
        if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex("webview_url")) != null) {
            url = cursor.getString(cursor.getColumnIndex("webview_url"));
        }
        cursor.close();
        if (url.isEmpty()) {
            Constants.customToast(this, "Reports not available", 1);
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
