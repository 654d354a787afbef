/*
 * Lets a user enter a username, checks for a network connection, and posts the username with the
 * app version and device id to a company-check endpoint whose host depends on the username. On
 * success it saves the returned company details and URLs to preferences and local tables, then
 * opens LoginActivity with the key values as extras and closes itself. Control runs from the login
 * tab through checkInternetconnection, checkUserVaidation and checkUser to the async callback. The
 * progress dialog field links the request to its callbacks. The views, context and database helper
 * are fields that initData sets up and every later step uses.
 */
package pritalor.msell.login;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginMainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView tv_toolbar_text;
    private Button login_btn;
    private EditText username_edit;
    private Context mCtx;
    Button SignInBtn, RegisterBtn;
    ImageView imgLogo;
    private ApiInterface apiInterface;
    private ConnectionCheck connectionCheck;
    /**
     * Progress spinner shared between checkUser and its callbacks; a new one is built for each
     * request, and every branch of the callbacks dismisses it.
     */
    private ACProgressFlower dialog;
    private Util util;
    /**
     * Local database helper used both for the lat/lng distance table and for the two user-company
     * tables written after a successful check.
     */
    private DataBaseManipulate dm;
    private Button register;
    TextView forget_password;

    String status = "";
    /**
     * View the first-run intro overlay points at; it must be found before the overlay builder
     * below uses it.
     */
    LinearLayout targetViewlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        targetViewlayout = findViewById(R.id.targetViewlayout);
        // initData has to run before the listeners below, because it assigns register, login_btn,
        // username_edit and mCtx; registering listeners first would dereference null fields.
        initData();

        // mCtx is only set inside initData, so this call must stay after it; any exception is
        // printed and ignored so the screen still loads.
        try {
            Variables.getAllUrlList(mCtx);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Intro highlight around the target layout, shown after a 500 ms delay and keyed by the
        // usage id "intro_card"; performClick passes the tap through to the highlighted view.
        new MaterialIntroView.Builder(this)
                .enableDotAnimation(true)
                .enableIcon(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.MINIMUM)
                .setDelayMillis(500)
                .setTextColor(Color.WHITE)
                .enableFadeAnimation(true)
                .performClick(true)
                .setInfoText("Hi There! Click this card and see what happens.")
                .setShape(ShapeType.CIRCLE)
                .setTarget(targetViewlayout)
                .setUsageId("intro_card")
                .show();


        // Register tab: swaps the two tab styles, then opens registration with CLEAR_TOP and
        // finishes this screen, so Back from registration does not return here.
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register.setBackground(getResources().getDrawable(R.drawable.white_bg));
                register.setTextColor(getResources().getColor(R.color.black));
                login_btn.setBackground(getResources().getDrawable(R.drawable.tab_bg));
                login_btn.setTextColor(getResources().getColor(R.color.WHITE));
                startActivity(new Intent(LoginMainActivity.this, newRegistration.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        // Login tab: highlights itself, then starts the connectivity → validation → request chain;
        // no request is sent without a connection and a non-empty username.
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_btn.setBackground(getResources().getDrawable(R.drawable.white_bg));
                login_btn.setTextColor(getResources().getColor(R.color.black));
                register.setBackground(getResources().getDrawable(R.drawable.tab_bg));
                register.setTextColor(getResources().getColor(R.color.WHITE));
                checkInternetconnection();
            }
        });
        // Every edit of the username resets both tabs to the unselected style, since
        // beforeTextChanged fires before each change.
        username_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                login_btn.setBackground(getResources().getDrawable(R.drawable.tab_bg));
                login_btn.setTextColor(getResources().getColor(R.color.WHITE));
                register.setBackground(getResources().getDrawable(R.drawable.tab_bg));
                register.setTextColor(getResources().getColor(R.color.WHITE));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //==================== Init Data =======================
    public void initData() {
        // The context is set first because Util, the database helper and the preference read below
        // all take it.
        mCtx = LoginMainActivity.this;
        util = new Util(mCtx);
        dm = new DataBaseManipulate(mCtx);
        username_edit = findViewById(R.id.username_edit);
        login_btn = findViewById(R.id.login_btn);
        connectionCheck = new ConnectionCheck();
        // Logo URL is the image host plus the company_image preference saved by a previous
        // successful check, so a new logo only shows from the next time this screen is created.
        String ImgUrl = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");
        Log.d("responseImage1", ImgUrl);
        imgLogo = findViewById(R.id.imgLogo);
        String msell_Url = "https://demo.sales-portal.example/public/";

        // An exact match with the default host URL shows the bundled logo; any other URL is handed
        // to Glide.
        if (ImgUrl.equals(msell_Url)) {
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(R.drawable.msell_logo11);
        } else {
            // Glide loads asynchronously, so the view is made visible at once and the image fills
            // in when ready.
            Glide.with(LoginMainActivity.this)
                    .load(ImgUrl)
                    .into(imgLogo);
            imgLogo.setVisibility(View.VISIBLE);
        }
        register = findViewById(R.id.register);


        forget_password = findViewById(R.id.forget_password);
        forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help screen opens on top of this one without a transition animation; this
                // activity is not finished.
                startActivity(new Intent(mCtx, HelpActivtiy1.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });
    }

    //================ Check Internet Connection===============
    private void checkInternetconnection() {
        // The connection check returns a type constant; any type other than not-connected counts
        // as online, otherwise only the network alert is shown.
        int CheckConnection = ConnectionCheck.isConnected(LoginMainActivity.this);
        if (CheckConnection != NetworkUtils.TYPE_NOT_CONNECTED) {
            checkUserVaidation();

        } else {
            Constants.showNetworkAlert(mCtx);
        }

    }

    //================ Validation User =================
    private void checkUserVaidation() {
        // The text is used as typed, with no trimming, so a username of only spaces passes the
        // empty check and is sent.
        String str_username = username_edit.getText().toString();
        if (!str_username.isEmpty() && str_username != null) {
            checkUser(str_username);
        } else {
            Constants.customToast(mCtx, "Please fill your username", 2);
        }
    }

    //==================== Post Data ==========================
    private void checkUser(final String str_username) {
        // The spinner is shown before the request and dismissed in the callbacks, never in this
        // method.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE).build();
        dialog.show();

        // The app version name and device id travel with the username as the three request
        // parameters.
        String application_version = Variables.getApplicationVersionName(mCtx);
        String imei = util.imei();
        String baseUrl;

        // Host choice: a username containing that tag, e.g. "rep@clientone", goes to the first
        // host; any other, e.g. "rep", goes to the default host.
        if (str_username.contains("@clientone")) {
            baseUrl = "https://client-one.sales-portal.example/public/api/";
        } else {
            baseUrl = "https://demo.sales-portal.example/public/api/";
        }

        // A fresh Retrofit service is built per request because the base URL changes with the
        // username.
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getCompanyCheckUserName(str_username, application_version, imei);
        // Retrofit delivers these callbacks on the Android main thread, so the toasts, database
        // writes and activity start inside them run on the UI thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // The HTTP status is compared as text; a 200 response proceeds to read the
                    // body, and other codes show the administrator message.
                    String code = String.valueOf(response.code());
                    if (code.contains("200")) {
                        JsonObject jsonObject = response.body();
                        // A null body or a missing "response" or "message" field throws here and
                        // lands in the outer catch, which dismisses the spinner and logs without a
                        // toast.
                        boolean responseBoolean = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        if (responseBoolean) {

                            try {
                                // The lat/lng table is emptied before the refill so it holds only
                                // this response's rows. JSON nulls become empty strings. A missing
                                // array or key stops the loop, keeps the rows inserted so far, and
                                // is swallowed so the check still completes.
                                JsonArray mOutData = jsonObject.getAsJsonArray("mainOutData");
                                dm.deleteAllLatLngTableData();
                                for (int i = 0; i < mOutData.size(); i++) {
                                    String latitude = mOutData.get(i).getAsJsonObject().get("latitude").isJsonNull() ? ""
                                            : mOutData.get(i).getAsJsonObject().get("latitude").getAsString().trim();
                                    String longitude = mOutData.get(i).getAsJsonObject().get("longitude").isJsonNull() ? ""
                                            : mOutData.get(i).getAsJsonObject().get("longitude").getAsString().trim();
                                    String maxDistance = mOutData.get(i).getAsJsonObject().get("maxDistance").isJsonNull() ? ""
                                            : mOutData.get(i).getAsJsonObject().get("maxDistance").getAsString().trim();

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.clear();
                                    contentValues.put("latitude", latitude);
                                    contentValues.put("longitude", longitude);
                                    contentValues.put("maxDistance", maxDistance);
                                    dm.InsertData("login_lat_lng_distance_table", contentValues, "id");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each field maps JSON null to an empty string, but an absent key
                            // makes get return null and throws. That aborts everything below, so
                            // no preferences after that point, no table rows and no navigation
                            // happen.
                            String company_id = jsonObject.getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_id").getAsString();
                            String company_address = jsonObject.getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_address").getAsString();
                            String company_email = jsonObject.getAsJsonObject().get("company_email").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_email").getAsString();
                            String company_website = jsonObject.getAsJsonObject().get("company_website").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_website").getAsString();
                            String contact_per_mobile = jsonObject.getAsJsonObject().get("contact_per_mobile").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("contact_per_mobile").getAsString();
                            // These preferences are written before the table inserts, so they
                            // persist even if the insert below does not succeed.
                            Constants.setPrefrence(mCtx, "company_address", company_address);
                            Constants.setPrefrence(mCtx, "company_email", company_email);
                            Constants.setPrefrence(mCtx, "company_website", company_website);
                            Constants.setPrefrence(mCtx, "contact_per_mobile", contact_per_mobile);

                            String company_name = jsonObject.getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_name").getAsString();
                            String company_image = jsonObject.getAsJsonObject().get("company_image").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_image").getAsString();
                            Constants.setPrefrence(mCtx, "company_image", company_image);
                            Constants.setPrefrence(mCtx, "company_name", company_name);

                            // base_url and sync_image_url are stored both as preferences
                            // (BASE_URL, IMAGE_URL) and in the first table row below.
                            String base_url = jsonObject.getAsJsonObject().get("base_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("base_url").getAsString();
                            Constants.setPrefrence(mCtx, "BASE_URL", base_url);
                            String login_url = jsonObject.getAsJsonObject().get("login_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_url").getAsString();
                            String sync_url = jsonObject.getAsJsonObject().get("sync_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_url").getAsString();
                            String sync_image_url = jsonObject.getAsJsonObject().get("sync_image_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_image_url").getAsString();
                            Constants.setPrefrence(mCtx, "IMAGE_URL", sync_image_url);
                            String test_url = jsonObject.getAsJsonObject().get("test_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("test_url").getAsString();
                            String login_message = jsonObject.getAsJsonObject().get("login_message").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_message").getAsString();
                            String pdf_base_url = "", image_base_url = "", sync_base_url = "";
                            // The three service URLs are read in their own try, so a missing key
                            // here keeps earlier values, leaves later ones empty and still lets
                            // the check continue. A value that is empty or the literal text "null"
                            // triggers the same toast, so up to three toasts can appear.
                            try {
                                pdf_base_url = jsonObject.getAsJsonObject().get("pdf_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("pdf_url").getAsString().trim();
                                Constants.setPrefrence(mCtx, "PDF_URL", pdf_base_url);
                                image_base_url = jsonObject.getAsJsonObject().get("public_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("public_url").getAsString().trim();
                                sync_base_url = jsonObject.getAsJsonObject().get("webservices_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("webservices_url").getAsString().trim();
                                Constants.setPrefrence(mCtx, "SYNC_BASE_URL", sync_base_url);
                                if (pdf_base_url.isEmpty() || pdf_base_url.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                                if (image_base_url.isEmpty() || image_base_url.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                                if (sync_base_url.isEmpty() || sync_base_url.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            dm.DeleteCheckUser();
                            dm.DeleteCheckUserBaseUrl();

                            // The first row goes to user_company_detail with the endpoint URLs.
                            // The second goes to user_company_detail_base_url with the service
                            // URLs and login message. Both carry user name, company id and company
                            // name so the rows correspond.
                            ContentValues contentValues = new ContentValues();
                            contentValues.clear();
                            contentValues.put("user_name", str_username);
                            contentValues.put("company_id", company_id);
                            contentValues.put("company_name", company_name);
                            contentValues.put("base_url", base_url);
                            contentValues.put("login_url", login_url);
                            contentValues.put("test_url", test_url);
                            contentValues.put("sync_url", sync_url);
                            contentValues.put("image_url", sync_image_url);

                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.clear();
                            contentValues2.put("user_name", str_username);
                            contentValues2.put("company_id", company_id);
                            contentValues2.put("company_name", company_name);
                            contentValues2.put("pdf_base_url", pdf_base_url);
                            contentValues2.put("image_base_url", image_base_url);
                            contentValues2.put("sync_base_url", sync_base_url);
                            contentValues2.put("message", login_message);

                            // Only the first insert's returned id gates navigation; the second
                            // insert's result is not checked.
                            long id = dm.InsertData("user_company_detail", contentValues, "id");
                            dm.InsertData("user_company_detail_base_url", contentValues2, "id");
                            // The spinner is dismissed before the id check, so if the id is not
                            // positive the screen stays, with no spinner and no message.
                            dialog.dismiss();

                            if (id > 0) {
                                // Sync-status rows are prepared, the company id is saved as
                                // Login_company_id, and LoginActivity receives the username,
                                // company and URLs as extras. This screen then finishes, so Back
                                // does not return to it.
                                dm.insertStatusOfSyncData();
                                Intent checkUserIntent = new Intent(mCtx, LoginActivity.class);
                                checkUserIntent.putExtra("user_name", str_username);
                                checkUserIntent.putExtra("company_id", company_id);
                                checkUserIntent.putExtra("company_name", company_name);
                                checkUserIntent.putExtra("base_url", base_url);
                                checkUserIntent.putExtra("login_url", login_url);
                                checkUserIntent.putExtra("test_url", test_url);
                                Constants.setPrefrence(mCtx, "Login_company_id", company_id);
                                startActivity(checkUserIntent);
                                finish();
                            }

                            // Logged on every success-flag path once the inserts are done, whether
                            // or not navigation happened.
                            Log.d("loginResponse", str_username + company_id + company_name);
                        } else {
                            // The server answered with a false flag; its own message is shown to
                            // the user.
                            dialog.dismiss();
                            Constants.customToast(mCtx, message, 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Please contact to administrator", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    // The first stack frame is where the exception was thrown; its line number,
                    // the message and a date-time stamp are appended to the app log.
                    long lineNo = e.getStackTrace()[0].getLineNumber();
                    String date = Validation.getDate() + " " + Validation.getTime();
                    String errorMessage = e.getMessage();
                    Constants.appendLog("Line Number: " + String.valueOf(lineNo) + ": " + errorMessage + " CheckUserActivity " + date);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport or parsing failure: the spinner is closed and the failure is only
                // written to the log, with no toast for the user.
                dialog.dismiss();
                call.cancel();
                long lineNo = t.getStackTrace()[0].getLineNumber();
                t.printStackTrace();
                String date = Validation.getDate() + " " + Validation.getTime();
                String errorMessage = t.getMessage();
                Constants.appendLog("Line Number: " + String.valueOf(lineNo) + ": " + errorMessage + " LoginMainActivity " + date);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the connection whenever the screen returns to the foreground, so the alert
        // shows again while the device stays offline.
        int CheckConnection = ConnectionCheck.isConnected(LoginMainActivity.this);
        if (CheckConnection == NetworkUtils.TYPE_NOT_CONNECTED) {
            Constants.showNetworkAlert(mCtx);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        int CheckConnection = ConnectionCheck.isConnected(LoginMainActivity.this);
        if (CheckConnection == NetworkUtils.TYPE_NOT_CONNECTED) {
            Constants.showNetworkAlert(mCtx);
        }
    }

    /**
     * Disclosure dialog that cannot be cancelled by touch or the cancel mechanism. The Back key is
     * forwarded to the activity, and the button closes the dialog only after the agree box is
     * ticked.
     */
    public void prominantDiscloser() {
        final Dialog disclosure = new Dialog(mCtx);
        disclosure.setContentView(R.layout.prominent_disclosure);
        ImageView close = disclosure.findViewById(R.id.wertyu);
        disclosure.setCancelable(false);
        disclosure.setCanceledOnTouchOutside(false);
        disclosure.show();
        Button button = disclosure.findViewById(R.id.button);
        CheckBox checkBoxAgree = disclosure.findViewById(R.id.checkBoxAgree);
        TextView privacyPolicy = disclosure.findViewById(R.id.privacy_policy);

        disclosure.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back from the dialog goes to the activity's onBackPressed, which finishes
                    // the activity rather than only closing the dialog; returning true consumes
                    // the key.
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy page opens in whatever app handles ACTION_VIEW for web links, on top
                // of this activity.
                String url = "https://sales-portal.example/privacy-policy.php";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclosure.show();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the tick the dialog stays open and a toast asks the user to agree.
                if (checkBoxAgree.isChecked()) {
                    disclosure.dismiss();
                } else {
                    Constants.customToast(mCtx, "Please Agree and continue", 1);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // finish is called after the default Back handling so the activity closes even when the
        // superclass would not finish it.
        super.onBackPressed();
        finish();
    }
}
