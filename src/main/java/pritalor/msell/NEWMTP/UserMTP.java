/*
 * Shows the signed-in user's plan for one date as a web page from the server. onCreate reads the
 * User_id preference and the "date" extra, builds the page URL on Variables.main_url, passes it
 * through ApiClient.toServer and loads it into the WebView with JavaScript enabled. A flower
 * progress dialog covers the load and is dismissed when a page finishes or the activity is
 * destroyed. Load errors appear as toasts, and back presses step through the WebView history
 * before leaving the screen.
 */
package pritalor.msell.NEWMTP;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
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

public class UserMTP extends AppCompatActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.webView)
	WebView webView;
	private String loadUrl = "";
	private String userid;
	private ACProgressFlower progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_mtp);
		ButterKnife.bind(this);
		toolbar.setTitle("MTP");
		toolbar.setTitleTextColor(getResources().getColor(R.color.WHITE));
		setSupportActionBar(toolbar);

		userid = Constants.getPrefrence(UserMTP.this, "User_id");

		// A missing date extra is concatenated as the text "null", giving a query ending in
		// &to_date=null.
		loadUrl = Variables.main_url + "webview/userwise_mtp.php?user_id=" + userid + "&to_date=" + getIntent().getStringExtra("date");

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(false);
		webView.loadUrl(pritalor.msell.restapi.ApiClient.toServer(loadUrl));
		progress = new ACProgressFlower.Builder(UserMTP.this)
				.direction(ACProgressConstant.DIRECT_CLOCKWISE)
				.themeColor(Color.WHITE)
				.fadeColor(Color.DKGRAY).build();
		progress.show();

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				Toast.makeText(UserMTP.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
				super.onReceivedError(view, request, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded inside this WebView instead of being handed to another app;
				// returning true marks the URL as handled here.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, final String url) {
				// Runs for each finished page, including links followed later, not only the first
				// load.
				progress.dismiss();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps within the page history only while there is some; otherwise the normal back
		// handling ends the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Dismissed here so the dialog does not stay attached to a window being destroyed, e.g.
		// when the user leaves before the page finishes.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		super.onDestroy();
	}
}
