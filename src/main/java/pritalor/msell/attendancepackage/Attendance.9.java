package pritalor.msell.attendancepackage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attendance screen. It captures a photo, reads the office position and allowed distance from the
 * local database, fetches the company URLs for a username, and requests location updates.
 */
public class Attendance extends AppCompatActivity implements  OnMapReadyCallback,LocationListener {

    File dir;
    File image1;
    LocationRequest locationRequest;
    /**
     * Shared across instances. getLoginLatLngData adds to it without clearing it first, so each
     * call appends another copy of every stored row.
     */
    public static  ArrayList<HashMap<String, String>> loginLatLngList;
    private Context context;
    String message = "";
    String response = "";
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private ApiInterface apiInterface;
    private DataBaseManipulate dm;

    /*
    This alert dialog display your option choose camera and gallery
    */

    private void pickFile() {
        // The labels are matched by their text in onClick, so a renamed label must be changed
        // there as well.
        final CharSequence[] options = {"Choose from Gallery","Camera", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Select Image!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {
                    Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Results come back with request code 2 for the gallery and 1 for the camera,
                    // as used in Camera_On.
                    startActivityForResult(pictureActionIntent, 2);
                } else if (options[item].equals("Camera")) {
                    Camera_On();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*
    This camera is useful to click and capture from phone camera
    */

    public void Camera_On() {
        try {
            // Storage permission is checked first. When it is missing it is only requested and the
            // camera does not open, so the user has to choose Camera again after granting it.
            if (!new MarshMallowPermission((Activity) context).checkPermissionForExternalStorage()) {
                new MarshMallowPermission((Activity) context).requestPermissionForExternalStorage();

            } else {
                // On a device without a camera nothing happens and no message is shown.
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

                    // createTempFile adds a generated part to the name, so two captures in the
                    // same second still get separate files. image1 keeps the path the camera
                    // writes to.
                    image1 = File.createTempFile(sdf.format(calendar.getTime()), ".jpg", dir);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // From Lollipop on, the file is passed as a FileProvider content URI. The
                    // authority, package name plus ".provider", must match the provider declared
                    // for the app. The write grant lets the camera app fill the file. Older
                    // versions get a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, getPackageName() + ".provider", image1));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(intent, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Reads the office latitude, longitude and maximum distance from the local database
    */


    @SuppressLint("Range")
    private void getLoginLatLngData() {
        /*Method used to get  Latitude And Longitude*/
        Cursor cursor = dm.loginLatLngData();
        String officeLatitude, officeLongitude,maxDistance;
        try {
            // An empty cursor leaves the list unchanged. Each row becomes one map with the keys
            // officeLatitude, officeLongitude and maxDistance, holding the values as stored text.
            if (cursor.getCount() > 0) {
                if (!cursor.moveToFirst()){
                    return;
                }
                do{
                    officeLatitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    officeLongitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    maxDistance = cursor.getString(cursor.getColumnIndex("maxDistance"));

                    HashMap<String, String> user = new HashMap<>();
                    user.put("officeLatitude", officeLatitude);
                    user.put("officeLongitude", officeLongitude);
                    user.put("maxDistance", maxDistance);
                    loginLatLngList.add(user);
                } while (cursor.moveToNext());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The cursor is closed even when reading a column fails.
            if (cursor != null) {
                cursor.close();

            }
        }
    }

    /*
    Shows an alert dialog with the given message
    */

    private void showBatteryDialog(String message) {
        // This dialog cannot be cancelled by back or an outside touch. Only the OK button closes
        // it.
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView imageIcon = (ImageView)dialog.findViewById(R.id.imageIcon);
        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView textMessage = (TextView) dialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = (AppCompatButton) dialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        textTitle.setText(R.string.alert);
        textMessage.setText(message);
        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*
    This api call is useful get all url like sync, base url etc.
    */

    private void getAllUrlData(final String str_username, String str_password, String testCompanyKey) {
        final ACProgressFlower acProgressFlower;
        acProgressFlower = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        acProgressFlower.show();
        String baseUrl="https://demo.example/public/api/";
        // A username containing this marker is sent to the second host. Every other username uses
        // the first one.
        if(str_username.contains("@examplefood")){
            baseUrl="https://examplefood.example/public/api/";
        }
        // The field is replaced on each call, so it always points at the host chosen here.
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getCompanyCheckUserName(str_username,str_password,testCompanyKey);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    int code = response.code();

                    if (code == 200) {
                        JsonObject jsonObject = response.body();
                        // "response" and "message" must both be present. If either is missing, the
                        // call throws and the catch below only logs it.
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();

                        if (responseStatus) {

                            // isJsonNull only turns an explicit JSON null into "". An absent key
                            // makes get return null, which throws and drops to the catch below, so
                            // none of the later preferences or table rows are written.
                            String company_id = jsonObject.getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_id").getAsString();
                            String company_address = jsonObject.getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_address").getAsString();
                            String company_email = jsonObject.getAsJsonObject().get("company_email").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_email").getAsString();
                            String company_website = jsonObject.getAsJsonObject().get("company_website").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_website").getAsString();
                            String contact_per_mobile = jsonObject.getAsJsonObject().get("contact_per_mobile").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("contact_per_mobile").getAsString();
                            Constants.setPrefrence(context, "company_address", company_address);
                            Constants.setPrefrence(context, "company_email", company_email);
                            Constants.setPrefrence(context, "company_website", company_website);
                            Constants.setPrefrence(context, "contact_per_mobile", contact_per_mobile);
                            String company_name = jsonObject.getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_name").getAsString();
                            String company_image = jsonObject.getAsJsonObject().get("company_image").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_image").getAsString();
                            Constants.setPrefrence(context, "company_image", company_image);
                            Constants.setPrefrence(context, "company_name", company_name);
                            String base_url = jsonObject.getAsJsonObject().get("base_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("base_url").getAsString();
                            Constants.setPrefrence(context, "BASE_URL", base_url);
                            String loginUrl = jsonObject.getAsJsonObject().get("login_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_url").getAsString();
                            String sync_url = jsonObject.getAsJsonObject().get("sync_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_url").getAsString();
                            String image_url = jsonObject.getAsJsonObject().get("sync_image_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_image_url").getAsString();
                            Constants.setPrefrence(context, "IMAGE_URL", image_url);
                            String test_url = jsonObject.getAsJsonObject().get("test_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("test_url").getAsString();
                            String loginMessage = jsonObject.getAsJsonObject().get("login_message").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_message").getAsString();

                            // These start as "" so that, if the block below fails partway, the
                            // fields not yet read are stored in the table as empty text.
                            String base_url_pdf="";
                            String base_url_image="";
                            String base_url_sync="";
                            try {
                                base_url_pdf = jsonObject.getAsJsonObject().get("pdf_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("pdf_url").getAsString().trim();
                                Constants.setPrefrence(context, "PDF_URL", base_url_pdf);
                                base_url_image = jsonObject.getAsJsonObject().get("public_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("public_url").getAsString().trim();
                                base_url_sync = jsonObject.getAsJsonObject().get("webservices_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("webservices_url").getAsString().trim();
                                Constants.setPrefrence(context, "SYNC_BASE_URL", base_url_sync);
                                // The literal text "null" counts as missing too. Each missing URL
                                // shows its own toast, so up to three appear, and the values are
                                // still saved.
                                if(base_url_pdf.isEmpty() || base_url_pdf.equalsIgnoreCase("null")){
                                    Constants.customToast(context,"Assigning Issue",Toast.LENGTH_LONG);
                                }
                                if(base_url_image.isEmpty() || base_url_image.equalsIgnoreCase("null")){
                                    Constants.customToast(context,"Assigning Issue",Toast.LENGTH_LONG);
                                }
                                if(base_url_sync.isEmpty() || base_url_sync.equalsIgnoreCase("null")){
                                    Constants.customToast(context,"Assigning Issue",Toast.LENGTH_LONG);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();

                            }

                            dm.DeleteCheckUser();
                            dm.DeleteCheckUserBaseUrl();

                            ContentValues user = new ContentValues();
                            user.clear();
                            user.put("user_name", str_username);
                            user.put("company_id", company_id);
                            user.put("company_name", company_name);
                            user.put("base_url", base_url);
                            user.put("login_url", loginUrl);
                            user.put("test_url", test_url);
                            user.put("sync_url", sync_url);
                            user.put("image_url", image_url);

                            ContentValues baseUrl = new ContentValues();
                            baseUrl.clear();
                            baseUrl.put("user_name", str_username);
                            baseUrl.put("company_id", company_id);
                            baseUrl.put("company_name", company_name);
                            baseUrl.put("pdf_base_url", base_url_pdf);
                            baseUrl.put("image_base_url", base_url_image);
                            baseUrl.put("sync_base_url", base_url_sync);
                            baseUrl.put("message", loginMessage);

                            dm.InsertData("user_company_detail", user, "id");
                            dm.InsertData("user_company_detail_base_url", baseUrl, "id");
                            // The progress indicator is dismissed on every path: success, false
                            // status, non-200 code, exception and failure.
                            acProgressFlower.dismiss();
                            Log.d("loginResponse",str_username+company_id+company_name);
                        } else {
                            acProgressFlower.dismiss();
                            Constants.customToast(context, message, Toast.LENGTH_LONG);
                        }
                    } else {
                        acProgressFlower.dismiss();
                        Constants.customToast(context, "Please contact to administrator", Toast.LENGTH_LONG);
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    acProgressFlower.dismiss();
                    // Only the top stack frame's line is logged. The tags differ between this
                    // handler and onFailure, so search the log for both.
                    long lineNumber = ex.getStackTrace()[0].getLineNumber();
                    String date = Validation.getDate() + " " + Validation.getTime();
                    String exceptionAsString = ex.getMessage();
                    String exceptionMessage = exceptionAsString;
                    String logMessage="Line Number: " + lineNumber + ": " + exceptionMessage + " CheckUserActivity " + date;
                    Constants.appendLog(logMessage);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable ex) {
                acProgressFlower.dismiss();
                call.cancel();
                long lineNumber = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String date = Validation.getDate() + " " + Validation.getTime();
                String exceptionAsString = ex.getMessage();
                String exceptionMessage = exceptionAsString;
                String logMessage="Line Number: " + lineNumber + ": " + exceptionMessage + " LoginMainActivity " + date;
                Constants.appendLog(logMessage);
            }
        });
    }

    /*
    Builds the location request used for location updates
    */

    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Updates arrive about every 10 seconds and never faster than every 5 seconds. This must
        // run before startLocationUpdates, or the request passed there is null.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Get last known recent location

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Without fine or coarse location permission this returns without asking for it.
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // The result is not used, so this call has no effect on the screen.
                        task.isSuccessful();
                    }
                });
    }

    /*
    Checks the location settings and then starts location updates
    */

    public void checkForNewLocation() {
        // No location requests are added to the builder. Updates start once the check completes,
        // whether it succeeded or failed.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                // Start updates once the settings check has completed
                startLocationUpdates();
            }
        });
    }

    // Trigger new location updates at interval
    private void startLocationUpdates() {
        // Check location permissions
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // As in getLastLocation, missing permission ends here silently and no updates are
            // requested.
            return;
        }
        // Callbacks run on the main thread. locationCallback and fusedLocationClient must be set
        // before this is reached.
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper());
    }

    private void handleForegroundLocationUpdates() {
    }

    /**
     * LocationListener callbacks are left empty. Updates are delivered through locationCallback
     * instead.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    public void initialize() {
    }
}
