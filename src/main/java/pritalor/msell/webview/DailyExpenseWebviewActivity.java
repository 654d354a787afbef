package pritalor.msell.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

/**
 * The approval of the team's daily expenses, on the server's web page.
 */
public class DailyExpenseWebviewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_expense_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Expense Approval");
        setSupportActionBar(toolbar);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new Client());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(Variables.main_url + "webview/daily_expense_approval.php?user_id=" + Constants.getPrefrence(this, "User_id")
                + "&company_id=" + new DataBaseManipulate(this).getCompanyId()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
