/*
 * Shows a product name, a product description and a server-hosted incentive-plan page inside a
 * WebView. onCreate calls getData, which reads the company id and base URL from the local database
 * and sends an asynchronous scheme-data request through Retrofit. When the request succeeds, the
 * callback takes the last image name in the returned data array, prefixes it with
 * Variables.image_url, passes it through ApiClient.toServer and loads the result into the WebView.
 * The nested myWebClient keeps link navigation inside the WebView and hides the progress bar once
 * a page finishes, while the back key first steps back through the WebView history.
 */
package pritalor.msell.VkcNuts;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncentivePlanActivity extends AppCompatActivity {
    private int webViewStatus;

    DataBaseManipulate db;
    Toolbar toolbar;
    ProgressBar progressBar;
    TextView customTitle;
    TextView header_description;
    WebView webView;
    WebView web;
    WebSettings webSettings;
    TextView description, prod_name;
    String msg = "", product_name = "", product_id = "", desc = "", status = "";
    String url_name = "", company_id = "", base_url = "";
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_plan);

        db = new DataBaseManipulate(this);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar1);
        customTitle = findViewById(R.id.custom_title);
        header_description = findViewById(R.id.header_description);

        // The request is only enqueued here, and its callback uses webView, which is assigned on
        // the next line; Retrofit delivers the callback later on the main thread, after onCreate
        // has finished.
        getData();
        webView = findViewById(R.id.webview);
        prod_name = findViewById(R.id.product_name);
        description = findViewById(R.id.description);

        prod_name.setText(product_name);
        description.setText(desc);
        webView.setWebViewClient(new myWebClient());
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        int width = getWindowManager().getDefaultDisplay().getWidth();

        // Loads only if webURL is already set; the callback loads the page once an image name
        // has arrived.
        if (webURL != null)
            webView.loadUrl(ApiClient.toServer(Variables.image_url+webURL));

    }


    public void getProductDescription(String id) {
        // Every row of the cursor overwrites desc, so the last row's product_description wins; an
        // empty cursor leaves desc unchanged, and the cursor is closed in both cases.
        Cursor descCheck = db.checkProductDescription(id);
        if (descCheck.getCount() > 0) {


            if (descCheck.moveToFirst())
                do {

                    desc = (descCheck.getString(descCheck.getColumnIndex("product_description")));


                } while (descCheck.moveToNext());

        }
        descCheck.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise default handling
        // runs and reaches onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stays null until a successful response arrives, so the load at the end of onCreate normally
     * does not run.
     */
    private String webURL;


    public void getData() {
        company_id = db.getCompanyId();
        // The request always sends an empty url_name, together with the company id read from the
        // database.
        url_name = "";
        base_url = db.getBaseUrl();
        // The Retrofit client is built for the base URL stored in the local database, not for a
        // fixed host.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        apiInterface.getPrimarySchemeData(url_name, company_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // Only HTTP 200 bodies are parsed; any other status shows a generic error
                    // toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A missing "response" or "data" key, or a value of the wrong type, throws
                        // here and is handled by the catch block below.
                        boolean responseBack = jsonObject.get("response").getAsBoolean();
                        String status = String.valueOf(responseBack);
                        JsonArray dateArray = jsonObject.get("data").getAsJsonArray();

                        // This check runs independently of the one below, so two toasts can
                        // appear: response true with an empty array shows "Data not found" and
                        // then "Data not found !", and response false shows "Data not found" and
                        // then "No Data Found".
                        if (status.equalsIgnoreCase("false") || dateArray.size() == 0) {

                            Constants.customToast(IncentivePlanActivity.this, "Data not found", 1);
                        }

                        if (responseBack) {

                            if (dateArray.size() != 0 && dateArray != null) {
                                for (int i = 0; i < dateArray.size(); i++) {
                                     // A JSON null image_name becomes an empty string, and each
                                     // pass overwrites webURL, so with three entries only the
                                     // third entry's image is loaded.
                                     String imageName = dateArray.get(i).getAsJsonObject().get("image_name").isJsonNull() ? "" :
                                            dateArray.get(i).getAsJsonObject().get("image_name").getAsString();

                                    webURL=imageName;

                                }
                                // the request finishes after onCreate, so load the received image here
                                webView.loadUrl(ApiClient.toServer(Variables.image_url + webURL));


                            } else {
                                Constants.customToast(IncentivePlanActivity.this, "Data not found !", 2);
                            }
                        } else {
                            Constants.customToast(IncentivePlanActivity.this, "No Data Found", 1);
                        }

                    } else {
                        Constants.customToast(IncentivePlanActivity.this, "Something went wrong !", 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The log entry records the line of the first stack frame, the message, the
                    // class name and the current date and time.
                    long lineNumber = e.getStackTrace()[0].getLineNumber();
                    e.printStackTrace();
                    String dateTime = Validation.getDate() + " " + Validation.getTime();
                    String msg = e.getMessage();
                    String lineNo = String.valueOf(lineNumber);
                    Constants.appendLog("Line Number: " + lineNo + ": " + msg + " IncentivePlanActivity " + dateTime);
                    Constants.customToast(IncentivePlanActivity.this, e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // This path runs on network or conversion failures; it writes the same log format
                // and asks the user to check the connection.
                call.cancel();
                long lineNumber = t.getStackTrace()[0].getLineNumber();
                t.printStackTrace();
                String dateTime = Validation.getDate() + " " + Validation.getTime();
                String msg = t.getMessage();
                String lineNo = String.valueOf(lineNumber);
                Constants.appendLog("Line Number: " + lineNo + ": " + msg + " IncentivePlanActivity " + dateTime);
                Constants.customToast(IncentivePlanActivity.this, "Please check your Internet", 1);
            }
        });

    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden after the page load finishes, whichever page that is.
            progressBar.setVisibility(View.GONE);
        }

    }


}
