/*
 * Collects a company registration form, posts it as a multipart request with the device's
 * location, cell, GPS and battery data, and then uses the registered contact number to fetch a
 * company configuration before opening the login screen. The submit button checks connectivity,
 * and submitRegistration then reads every field and sends the call. A true "response" in the reply
 * shows a confirmation dialog, and its OK button calls checkUser with the contact number kept from
 * that submission. checkUser stores the returned URLs in a local table and passes them to
 * LoginActivity. onResume refreshes the GPS and battery values that the next submission sends, and
 * prompts when automatic time or GPS is off.
 */
package pritalor.msell.login;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonObject;

import pritalor.msell.GPSFile.GPSTracker;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class newRegistration extends AppCompatActivity {

    Context mContext;
    ApiInterface apiInterface;
    Button ok_btn;
    TextView set_text;
    /**
     * Form values captured at submit time; str_user_contact outlives the request because the
     * confirmation dialog's OK button passes it to checkUser.
     */
    String str_first_name,str_middle_name,str_last_name,str_company_name,str_user_name,str_user_password,str_user_designation,str_user_email,str_user_contact,
            str_user_address,str_company_type,str_no_of_users;
    /**
     * Confirmation dialog built once in onCreate and shown only after a registration reply with a
     * true "response" flag.
     */
    private Dialog mDialog;
    /**
     * Progress spinner, rebuilt by each submitRegistration and checkUser call, so a callback
     * dismisses whichever spinner was built most recently.
     */
    ACProgressFlower dialog;
    DataBaseManipulate dm;
    private GPSTracker gpsTracker;
    private ConnectionCheck connectionCheck;
    Util util;
    /**
     * Start at 0.0 and are overwritten from the GPS tracker on each submission.
     */
    private double latitude =0.0;
    private double longitude =0.0;
    private String geo_address;
    private String mcc_mnc;
    /**
     * Empty until onResume fills them; submitRegistration sends whatever values they hold at that
     * moment.
     */
    private String battery_status="", gps_status="";

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.et_first_name)
    EditText first_name;
    @BindView(R.id.et_middle_name)
    EditText middle_name;
    @BindView(R.id.last_name)
    EditText last_name;

    @BindView(R.id.company_name)
    EditText company_name;

    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.user_designation)
    EditText user_designation;
    @BindView(R.id.user_email)
    EditText user_email;
    @BindView(R.id.user_contact)
    EditText user_contact;
    @BindView(R.id.user_address)
    EditText user_address;
    @BindView(R.id.no_of_users)
    EditText no_of_users;
    @BindView(R.id.company_type)
    EditText  company_type;
    @BindView(R.id.submit_button1)
    Button submit_button1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_form);
        // Binding must come before the toolbar and submit button are touched below, or those
        // fields are still null.
        ButterKnife.bind(this);
        mContext=this;
        gpsTracker = new GPSTracker(this);
        connectionCheck = new ConnectionCheck();
        util = new Util(mContext);

        toolbar.setTitle("New Registration");
        toolbar.setTitleTextColor(getResources().getColor(R.color.WHITE));
        // Title and colour are set on the toolbar before it becomes the action bar.
        setSupportActionBar(toolbar);

        dm=new DataBaseManipulate(mContext);

        // The dialog's content view is set before its child views are looked up, so set_text and
        // ok_btn resolve.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addreristration);
        mDialog.setCanceledOnTouchOutside(true);
        set_text = (TextView) mDialog.findViewById(R.id.set_text);
        ok_btn = (Button) mDialog.findViewById(R.id.addexit_btn);

        submit_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission only goes ahead when a network connection is present.
                checkInternetconnection();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // if company is register then ok button click then navigate on Login screen...
                mDialog.dismiss();
                // This button is reachable only after a successful registration, so
                // str_user_contact already holds the contact number read by that submission.
                checkUser(str_user_contact);

            }

        });

    }


    /**
     * The home item is the action-bar up arrow; any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a spinner, reads location, cell info and all form fields, wraps each value as a
     * multipart text part and enqueues the registration call; the spinner is dismissed in every
     * callback branch or in the catch.
     */
    private void submitRegistration() {

        // This device identifier is the value carried by the user_name part below.
        String imeiNo = util.imei();
        dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // Coordinates come from the tracker created in onCreate; the address string and cell info
        // are derived from them and the context.
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();
        geo_address = Constants.showLocationString(latitude, longitude,mContext);
        mcc_mnc=Constants.getMcc_Mnc_Lac_CellId(mContext);

        str_first_name =first_name.getText().toString();
        str_middle_name =middle_name.getText().toString();
        str_last_name =last_name.getText().toString();

        str_company_name=company_name.getText().toString();
        str_user_name=user_name.getText().toString();
        str_user_password=user_password.getText().toString();
        str_user_designation=user_designation.getText().toString();
        str_user_email=user_email.getText().toString();
        str_user_contact=user_contact.getText().toString();
        str_user_address=user_address.getText().toString();

        str_company_type=company_type.getText().toString();
        str_no_of_users=no_of_users.getText().toString();

        // These locals shadow the EditText fields of the same names, which is why every field is
        // read into a string above first.
        RequestBody first_name= RequestBody.create(MediaType.parse("multipart/form-data"), str_first_name);
        RequestBody middle_name= RequestBody.create(MediaType.parse("multipart/form-data"), str_middle_name);
        RequestBody last_name= RequestBody.create(MediaType.parse("multipart/form-data"), str_last_name);
        RequestBody company_name= RequestBody.create(MediaType.parse("multipart/form-data"), str_company_name);
        RequestBody user_name= RequestBody.create(MediaType.parse("multipart/form-data"), imeiNo);
        RequestBody user_password= RequestBody.create(MediaType.parse("multipart/form-data"), str_user_password);
        RequestBody user_designation= RequestBody.create(MediaType.parse("multipart/form-data"), str_user_designation);
        RequestBody user_contact_no= RequestBody.create(MediaType.parse("multipart/form-data"), str_user_contact);
        RequestBody user_address= RequestBody.create(MediaType.parse("multipart/form-data"), str_user_address);
        RequestBody user_email= RequestBody.create(MediaType.parse("multipart/form-data"), str_user_email);

        // Date and time are taken when the request is built.
        RequestBody senturaldate= RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());

        RequestBody senturaltime= RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());

        RequestBody gegolatitude1= RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(latitude));
        RequestBody geoLongitude1= RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(longitude));
        RequestBody geoAddressWithTag= RequestBody.create(MediaType.parse("multipart/form-data"), geo_address);
        RequestBody mcc_mnc_lac_cellid= RequestBody.create(MediaType.parse("multipart/form-data"), mcc_mnc);

        // Both values come from the most recent onResume.
        RequestBody gps_status1= RequestBody.create(MediaType.parse("multipart/form-data"), gps_status);
        RequestBody battery_status1= RequestBody.create(MediaType.parse("multipart/form-data"), battery_status);
        RequestBody number_of_users= RequestBody.create(MediaType.parse("multipart/form-data"), str_no_of_users);
        RequestBody company_type1= RequestBody.create(MediaType.parse("multipart/form-data"), str_company_type);

        try{
            // The part order must match the parameters of ApiInterface.getNewRegistration;
            // "registerUser" is passed first, ahead of the parts.
            apiInterface = ApiClient.getBaseClient("https://demo.example/public/api/").create(ApiInterface.class);
            apiInterface.getNewRegistration("registerUser",first_name,middle_name,last_name,company_name,
                    user_name,user_password,user_designation,user_contact_no,user_address,user_email,senturaldate,senturaltime,
                    gegolatitude1,geoLongitude1,geoAddressWithTag,mcc_mnc_lac_cellid,gps_status1,battery_status1,company_type1,number_of_users).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only a 200 reply is parsed; its body must carry a boolean "response" and a
                    // string "message".
                    if (response.code()==200){
                        JsonObject object = response.body();
                        Boolean flag = object.get("response").getAsBoolean();
                        String message=object.get("message").getAsString();
                        // On success the server message is toasted and the confirmation dialog
                        // opens, which leads to checkUser; on failure only the message is shown.
                        if (flag) {
                            dialog.dismiss();
                            Constants.customToast(mContext,message,0);
                            mDialog.show();

                        }
                        else {
                            Constants.customToast(mContext,message,1);
                            dialog.dismiss();

                        }

                    }
                    else {
                        dialog.dismiss();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The spinner is removed and the stack trace printed; the user sees no
                    // message.
                    call.cancel();
                    dialog.dismiss();
                    t.printStackTrace();

                }
            });

        }catch (Exception e) {
            // This catch covers building the client and enqueueing only; the callbacks run later,
            // outside it.
            e.printStackTrace();
            dialog.dismiss();
        }


    }


    /**
     * Any connection type other than TYPE_NOT_CONNECTED counts as online.
     */
    private void checkInternetconnection() {
        if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
            submitRegistration();
        } else {
            Constants.showNetworkAlert(mContext);
        }
    }

    /**
     * Looks up the company configuration for a contact number, stores it locally and opens
     * LoginActivity; for example "9876543210" is sent as username "9876543210@demo" together with
     * the app version name and device identifier.
     */
    private void checkUser(String userId) {
        dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();

        String application_version= Variables.getApplicationVersionName(mContext);
        String imeiNo = util.imei();

        String username =userId+"@demo";

        // Uses the company client, not the client with the fixed base URL used for registration.
        apiInterface = ApiClient.getCompanyClient().create(ApiInterface.class);

        apiInterface.getCompanyCheckUserName(username, application_version,imeiNo).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Parsing errors of any kind land in the catch below, which dismisses the spinner.
                try {
                    if (response.code() == 200) {
                        JsonObject object = response.body();

                        boolean flag = object.get("response").getAsBoolean();
                        String message = object.get("message").getAsString();

                        if (flag){

                            String company_id="";
                            String company_name="";
                            String imageurl="";
                            String base_url="";
                            String login_url ="";
                            String sync_url="";
                            String sync_image_url="";
                            String test_url="";

                            // A JSON null becomes "", while an absent key makes get return null,
                            // so isJsonNull throws and the catch handles it.
                            if(object.getAsJsonObject().get("company_id").isJsonNull()){
                                company_id = "";
                            }else {
                                company_id=object.getAsJsonObject().get("company_id").getAsString();
                            }

                            if(object.getAsJsonObject().get("company_name").isJsonNull()){
                                company_name="";
                            }
                            else {
                                company_name=object.getAsJsonObject().get("company_name").getAsString();
                            }

                            if(object.getAsJsonObject().get("company_image").isJsonNull()){
                                imageurl="";
                            }else {
                                imageurl=object.getAsJsonObject().get("company_image").getAsString();
                            }

                            // The company image is saved to preferences straight away, before the
                            // remaining keys are read.
                            Constants.setPrefrence(mContext,"company_image", imageurl);

                            if (object.getAsJsonObject().get("base_url").isJsonNull()) {
                                base_url = "";
                            } else {
                                base_url = object.getAsJsonObject().get("base_url").getAsString();
                            }

                            if (object.getAsJsonObject().get("login_url").isJsonNull()) {
                                login_url = "";
                            } else {
                                login_url = object.getAsJsonObject().get("login_url").getAsString();
                            }

                            if (object.getAsJsonObject().get("sync_url").isJsonNull()) {
                                sync_url = "";
                            } else {
                                sync_url = object.getAsJsonObject().get("sync_url").getAsString();
                            }
                            if (object.getAsJsonObject().get("sync_image_url").isJsonNull()) {
                                sync_image_url = "";
                            } else {
                                sync_image_url = object.getAsJsonObject().get("sync_image_url").getAsString();
                            }

                            if (object.getAsJsonObject().get("test_url").isJsonNull()) {
                                test_url = "";
                            } else {
                                test_url = object.getAsJsonObject().get("test_url").getAsString();
                            }

                            // DeleteCheckUser is called before the fresh row is inserted.
                            dm.DeleteCheckUser();
                            ContentValues contentValues = new ContentValues();
                            contentValues.clear();
                            contentValues.put("user_name", username);
                            contentValues.put("company_id", company_id);
                            contentValues.put("company_name", company_name);
                            contentValues.put("base_url", base_url);
                            contentValues.put("login_url", login_url);
                            contentValues.put("test_url", test_url);
                            contentValues.put("sync_url", sync_url);
                            // The image_url column takes sync_image_url; company_image went only
                            // to preferences.
                            contentValues.put("image_url", sync_image_url);

                            // Login opens only when the insert returns a positive row id;
                            // otherwise the spinner closes and nothing else happens.
                            long result=dm.InsertData("user_company_detail",contentValues,"id");

                            dialog.dismiss();

                            if (result>0){
                                // sync_url and the image URL are stored in the table but not
                                // passed as extras.
                                Intent intent=new Intent(mContext,LoginActivity.class);
                                intent.putExtra("user_name",username);
                                intent.putExtra("company_id",company_id);
                                intent.putExtra("company_name",company_name);
                                intent.putExtra("base_url",base_url);
                                intent.putExtra("login_url",login_url);
                                intent.putExtra("test_url",test_url);
                                startActivity(intent);
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(mContext, message, 1);
                        }
                    } else {
                        dialog.dismiss();
                        // Any non-200 reply shows a fixed message instead of the server's.
                        Constants.customToast(mContext,"Please contact to administrator", 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure just closes the spinner without telling the user.
                dialog.dismiss();
                call.cancel();

            }
        });

    }


    /**
     * Runs on every return to the screen, including coming back from the location settings screen,
     * so the status values are refreshed before the next submit.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();

        // The empty-string prefix turns the returned number into the text sent with the
        // registration.
        battery_status = "" + Constants.getBatteryPercentage(mContext);

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // gps_status is "1" when the GPS provider is disabled and "0" when it is enabled.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status="1";
        } else {
            gps_status="0";
        }

    }


    /**
     * Because it is called from onResume, the prompt reappears on each resume while GPS stays off.
     */
    private void gpsEnabledCheck() {

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

    }

    /**
     * The dialog cannot be cancelled by back or outside touch: "Yes" opens location settings and
     * "No" closes this activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        // Finishing ends the registration screen.
                        finish();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }



}
