/*
 * Asks the company server whether a typed username belongs to a company and, on success, stores
 * the returned company details and endpoint URLs before opening the login screen. Tapping the
 * login button runs a connectivity check, then an empty-field check, then an asynchronous Retrofit
 * call. Its callback parses the JSON reply, writes company_image and company_name to preferences,
 * calls DeleteCheckUser, inserts a user_company_detail row and starts LoginActivity with the
 * values as extras. The company_image preference saved here is read back by initData the next time
 * this screen is built, to choose between the remote logo and the fallback one. Network alerts are
 * also raised from onStart and onResume, coordinated by a flag.
 */
package pritalor.msell.login;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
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

/**
 * Handles only the login button through its own onClick; the register and forgot-password links
 * get anonymous listeners in onCreate.
 */
public class CheckUserActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_toolbar_text;
    private Context mCtx;
    private EditText username_edit;
    private Button login_btn;
    private DataBaseManipulate dm;
    private Toolbar toolbar;
    private Util util;
    private TextView register;
    TextView forget_password;
    ImageView imgLogo,imgLogoF;

    private ConnectionCheck connectionCheck;
    /**
     * Rebuilt on every checkUser call; the callback dismisses whichever dialog the field holds at
     * that moment.
     */
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    /**
     * Set by onStart and cleared at the end of onResume, so the alert from onStart is not repeated
     * in the onResume that follows.
     */
    private boolean checkedOnStart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, since initData looks up every view with
        // findViewById.
        setContentView(R.layout.check_user_activity1);

        initData();

        // register and forget_password are only assigned at the end of initData, so these
        // listeners must stay after that call or the fields would still be null.
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckUserActivity.this,newRegistration.class);
                startActivity(intent);
            }
        });
        forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CheckUserActivity.this,HelpActivtiy1.class);
                startActivity(intent);
            }
        });
    }
    public void initData(){
        mCtx = this;
        util=new Util(this);
        dm=new DataBaseManipulate(mCtx);

        username_edit=findViewById(R.id.username_edit);
        login_btn=findViewById(R.id.login_btn);
        connectionCheck=new ConnectionCheck();
        login_btn.setOnClickListener(this);

        // Builds the logo URL by appending the company_image preference that checkUser saves after
        // a successful lookup.
        String responseImage=Variables.image_url+ Constants.getPrefrence(mCtx,"company_image");
        Log.d("responseImage1",responseImage);
        imgLogo=findViewById(R.id.imgLogo);
        imgLogoF=findViewById(R.id.imgLogoF);
        // The image load is started before the visibility choice, so it still runs when imgLogo is
        // then hidden.
        Glide.with(this).load(responseImage).into((imgLogo));
        // No company image stored: show the fallback logo
        if(responseImage.equals("http://demo.company.example/public/")){
        imgLogoF.setVisibility(View.VISIBLE);
        imgLogo.setVisibility(View.GONE);
    }else{
        imgLogoF.setVisibility(View.GONE);
        imgLogo.setVisibility(View.VISIBLE);
    }

        register=findViewById(R.id.register);
        forget_password=findViewById(R.id.forget_password);
    }

    @Override
    public void onClick(View view) {
        // Only the login button is registered with this listener in initData; any other id falls
        // through the switch and does nothing.
        switch(view.getId()){
            case R.id.login_btn:
                checkInternetconnection();
                break;
        }
    }

    private void checkInternetconnection() {
        int networkConnectivityStatus = ConnectionCheck.isConnected(CheckUserActivity.this);
        // Any status except TYPE_NOT_CONNECTED counts as online, so validation and the server call
        // run whenever some connection type is reported.
        if (networkConnectivityStatus != NetworkUtils.TYPE_NOT_CONNECTED) {
            checkUserVaidation();
        } else
            Constants.showNetworkAlert(mCtx);
    }
    private void checkUserVaidation(){
        String str_username=username_edit.getText().toString();
        // A username of only spaces is not empty, so it passes and is sent to the server as typed,
        // without trimming.
        if(str_username.isEmpty() || str_username == null){
            Constants.customToast(mCtx,"Please fill your username", 2);
        }else{
            checkUser(str_username);
        }
    }
    private void checkUser(final String str_username){

        // The dialog is shown before the request and is dismissed on each exit path of the
        // callback: success, unsuccessful reply, non-200 code, exception and failure.
        dialog = new ACProgressFlower.Builder(mCtx).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The app version name and the value from util.imei() are sent with the username in the
        // check request.
        String version_name= Variables.getApplicationVersionName(mCtx);
        String imei=util.imei();
        // A new ApiInterface is created from the company client on each check; Retrofit runs
        // enqueue callbacks on the Android main thread by default, so the callbacks below can show
        // dialogs and toasts directly.
        apiInterface= ApiClient.getCompanyClient().create(ApiInterface.class);
        Call<JsonObject> call=apiInterface.getCompanyCheckUserName(str_username,version_name,imei);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed; any other code, including other 2xx codes, shows
                    // the administrator message.
                    if (response.code() == 200) {
                        JsonObject obj = response.body();
                        // A null body or a missing response or message key throws here and is
                        // handled by the catch block; message is read before success is checked so
                        // it is ready for the failure toast.
                        boolean success = obj.get("response").getAsBoolean();
                        String message=obj.get("message").getAsString();
                        if (success) {

                            String company_id = "";
                            // Only a JSON null is mapped to an empty string; a missing key makes
                            // get() return null, so isJsonNull() throws and control passes to the
                            // catch block, which closes the dialog, logs and shows a message to
                            // the user.
                            if (obj.getAsJsonObject().get("company_id").isJsonNull())
                                company_id="";
                            else
                                company_id=obj.getAsJsonObject().get("company_id").getAsString();
                            String company_name = "";
                            if (obj.getAsJsonObject().get("company_name").isJsonNull())
                                company_name="";
                            else
                                company_name=obj.getAsJsonObject().get("company_name").getAsString();
                            String company_image = "";
                            if (obj.getAsJsonObject().get("company_image").isJsonNull())
                                company_image="";
                            else
                                company_image=obj.getAsJsonObject().get("company_image").getAsString();
                            // These two preferences are written before the database work, so they
                            // are kept even if the insert later adds no row.
                            Constants.setPrefrence(mCtx,"company_image",company_image);
                            Constants.setPrefrence(mCtx,"company_name",company_name);

                            String base_url = "";
                            if (obj.getAsJsonObject().get("base_url").isJsonNull())
                                base_url="";
                            else
                                base_url=obj.getAsJsonObject().get("base_url").getAsString();
                            String login_url = "";
                            if (obj.getAsJsonObject().get("login_url").isJsonNull())
                                login_url="";
                            else
                                login_url=obj.getAsJsonObject().get("login_url").getAsString();

                            String sync_url = "";
                            if (obj.getAsJsonObject().get("sync_url").isJsonNull())
                                sync_url="";
                            else
                                sync_url=obj.getAsJsonObject().get("sync_url").getAsString();

                            String sync_image_url = "";
                            if (obj.getAsJsonObject().get("sync_image_url").isJsonNull())
                                sync_image_url="";
                            else
                                sync_image_url=obj.getAsJsonObject().get("sync_image_url").getAsString();

                            String test_url = "";
                            if (obj.getAsJsonObject().get("test_url").isJsonNull())
                                test_url="";
                            else
                                test_url=obj.getAsJsonObject().get("test_url").getAsString();

                            String login_message = "";
                            if (obj.getAsJsonObject().get("login_message").isJsonNull())
                                login_message="";
                            else
                                login_message=obj.getAsJsonObject().get("login_message").getAsString();

                            // DeleteCheckUser runs before InsertData, so the new row is written
                            // after whatever that call removes.
                            dm.DeleteCheckUser();
                            ContentValues contentValues=new ContentValues();
                            contentValues.clear();
                            contentValues.put("user_name",str_username);
                            contentValues.put("company_id",company_id);
                            contentValues.put("company_name",company_name);
                            contentValues.put("base_url",base_url);
                            contentValues.put("login_url",login_url);
                            contentValues.put("test_url",test_url);
                            contentValues.put("sync_url",sync_url);
                            // sync_image_url is stored under the column image_url; sync_url and
                            // sync_image_url go only to the database and are not passed to
                            // LoginActivity.
                            contentValues.put("image_url",sync_image_url);
                            contentValues.put("message",login_message);
                            long insert=dm.InsertData("user_company_detail",contentValues,"id");
                            dialog.dismiss();
                            // The insert result decides navigation: a value above zero runs
                            // insertStatusOfSyncData and opens LoginActivity, otherwise the dialog
                            // is already closed and no message is shown.
                            if(insert>0){
                                dm.insertStatusOfSyncData();
                                Intent intent=new Intent(mCtx,LoginActivity.class);
                                intent.putExtra("user_name",str_username);
                                intent.putExtra("company_id",company_id);
                                intent.putExtra("company_name",company_name);
                                intent.putExtra("base_url",base_url);
                                intent.putExtra("login_url",login_url);
                                intent.putExtra("test_url",test_url);
                                // This activity is not finished, so Back from LoginActivity
                                // returns to this screen.
                                startActivity(intent);
                            }
                        }else{
                            dialog.dismiss();
                            Constants.customToast(mCtx,message, 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Please contact to administrator", 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Please contact to administrator", 1);
                    // The logged line number comes from the top stack frame, where the exception
                    // was thrown, which may lie in library code rather than this class; the log
                    // entry joins that number, the message, the class name and the date and time.
                    long Linenumber = e.getStackTrace()[0].getLineNumber();
                    String currentDate = Validation.getDate() + " " + Validation.getTime();
                    String class_name = "CheckUserActivity";
                    String errorMsg = e.getMessage();
                    Constants.appendLog("Line Number: " + String.valueOf(Linenumber) + ": " + errorMsg + " " + class_name + " " + currentDate);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                // cancel is called on the call that already failed; the user then sees a retry
                // message while the details go to the app log in the same format as the catch
                // block above.
                call.cancel();
                Constants.customToast(mCtx, "Unable to reach the server, please try again", 1);

                long Linenumber = t.getStackTrace()[0].getLineNumber();
                t.printStackTrace();
                String currentDate = Validation.getDate() + " " + Validation.getTime();
                String class_name = "CheckUserActivity";
                String errorMsg = t.getMessage();
                Constants.appendLog("Line Number: " + String.valueOf(Linenumber) + ": " + errorMsg + " " + class_name + " " + currentDate);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onStart() is followed by onResume(), so the check here only runs when onStart() did not
        // just run, and the alert is shown once.
        int networkConnectivityStatus = ConnectionCheck.isConnected(CheckUserActivity.this);
        if (!checkedOnStart && networkConnectivityStatus == NetworkUtils.TYPE_NOT_CONNECTED)
            Constants.showNetworkAlert(mCtx);
        checkedOnStart = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is set before the check, so it holds whether or not an alert is shown here.
        checkedOnStart = true;
        int networkConnectivityStatus = ConnectionCheck.isConnected(CheckUserActivity.this);
        if (networkConnectivityStatus == NetworkUtils.TYPE_NOT_CONNECTED)
            Constants.showNetworkAlert(mCtx);
    }
}
