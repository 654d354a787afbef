package pritalor.msell.attendancepackage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attendance screen that captures a photo, builds a multipart attendance request and routes to a
 * junior or senior dashboard once the server accepts it.
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    /**
     * Sent as-is; the empty default means the field is present but blank rather than left out.
     */
    private String check_mcc_mnc_lac_cellId = "";

    private Context context;
    private DataBaseManipulate dm;
    private TextView geoAddressTextView;
    private PreviewView mcameraViewX;
    private CameraView.Callback mCallback;
    private boolean isFrontCamera;
    private File _capturedImageFile = null;
    private EditText remark;
    private String workingStatusType;

    String uniqueId = "";

    private String status_str = "";
    private String working_With_str = "";
    /**
     * Coordinates that were never set are sent as "0.0", because String.valueOf is applied to the
     * defaults.
     */
    double check_in_lat = 0.0, check_in_long = 0.0;

    String url_code = "";
    private String TAG = getClass().getSimpleName();
    String url_code111 = "";

    String response = "";
    String battery_status = "";
    String gps_status = "";

    private String leaveTypeSelectedId = "";
    String company_id = "", userID ="", image ="";
    String cityId = "";
    String code11 = "";
    String url_name11 = "";

    String zone_id ="";

    /**
     * A blank cOffDataId blocks the Rajoil route when the status is C/off; cOffMessage is what the
     * user sees in that case.
     */
    String cOffDataId = "" ;
    String cOffMessage = "" ;

    /**
     * Builds the multipart attendance request from the screen fields and posts it asynchronously.
     * The progress dialog is dismissed in each response branch, on failure, and when no working
     * status was chosen.
     */
    public void submitOnlineAttendance() {

        final ACProgressFlower dialog;

        dialog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        String location_gath = geoAddressTextView.getText().toString().trim();

        String punchintime = Validation.getTime();

        String working_with = working_With_str;
        String status_n = status_str;

        // A flag counts as on only when dm.getUrlName returns exactly the code it was asked for,
        // compared ignoring case; any other result, including an empty one, means off.
        code11 = "CITYSPINNERATTENDANCETIME";
        url_name11 = dm.getUrlName(code11);

        // City and zone are only sent when the city spinner is enabled
        String cityId;
        String zone_id;
        if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")){
            // These locals shadow the fields of the same names, so the field values have to be
            // read through this. Without the prefix the assignment would read the uninitialised
            // locals and fail to compile.
            cityId = this.cityId ;
            zone_id = this.zone_id ;
        } else {
            cityId = "" ;
            zone_id = "" ;
        }

        // "SELECT" is the unchosen working status; the comparison is case-sensitive.
        if (!workingStatusType.equals("SELECT")) {
            if ((!geoAddressTextView.getText().toString().isEmpty() || !geoAddressTextView.getText().toString().equals(""))
                    && !workingStatusType.equals("ABSENT") && !workingStatusType.equals("LEAVE")
                    && !workingStatusType.equals("HOLIDAY")) {
                workingStatusType.equals("WEEKLY OFF");
            }

            String BaseUrl = dm.getBaseUrl();
            String user_id = Constants.getPrefrence(context, "User_id");

            // Fourteen digits of local time, using the 24-hour HH, followed by the User_id
            // preference, with no separator.
            String imageId = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date()) + Constants.getPrefrence(this, "User_id");
            String attendanceDate = Validation.getDate();
            String remark_status = this.remark.getText().toString();

            // image carries the captured file's path, or an empty string when nothing was
            // captured.
            if (_capturedImageFile != null) {
                image = this._capturedImageFile.toString();
            } else {
                image = "";
            }

            RequestBody request_user_id = RequestBody.create(MediaType.parse("multipart/form_data"), user_id);
            RequestBody request_image_id = RequestBody.create(MediaType.parse("multipart/form_data"), imageId);
            // Date and punch time are joined with a single space into one field.
            RequestBody request_attendance_date = RequestBody.create(MediaType.parse("multipart/form_data"), attendanceDate + " " + punchintime);
            RequestBody request_working_with = RequestBody.create(MediaType.parse("multipart/form_data"), working_with);
            RequestBody request_status = RequestBody.create(MediaType.parse("multipart/form_data"), status_n);
            RequestBody request_mcc_mnc_lac_cellId = RequestBody.create(MediaType.parse("multipart/form_data"), check_mcc_mnc_lac_cellId);
            RequestBody request_check_in_lat = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_lat));
            RequestBody request_check_in_long = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_long));
            RequestBody request_location_gath = RequestBody.create(MediaType.parse("multipart/form_data"), location_gath);
            RequestBody request_remark_status = RequestBody.create(MediaType.parse("multipart/form_data"), remark_status);
            RequestBody request_company_id = RequestBody.create(MediaType.parse("multipart/form_data"), company_id);
            RequestBody request_battery_status = RequestBody.create(MediaType.parse("multipart/form_data"), battery_status);
            RequestBody request_gps_status = RequestBody.create(MediaType.parse("multipart/form_data"), gps_status);
            RequestBody request_leave_id = RequestBody.create(MediaType.parse("multipart/form_data"), leaveTypeSelectedId);
            RequestBody request_city_id = RequestBody.create(MediaType.parse("multipart/form_data"), cityId);
            RequestBody request_zone_id = RequestBody.create(MediaType.parse("multipart/form_data"), zone_id);

            MultipartBody.Part fileToUpload = null;

            String filePath = image.toString();
            File file = new File(filePath);

            try {
                // Downscale and recompress the captured image in place before upload
                File des = new File(file.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(des.getPath());
                // Scales to exactly 640x960 whatever the source aspect ratio, so a landscape shot
                // is stretched. Passing false skips bilinear filtering.
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 640, 960, false);
                // The recompressed JPEG, at quality 50, overwrites the captured file itself. A
                // second submit of the same file re-encodes the already reduced image.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(des));

                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), des);
                // "image_source" is the form field name the server receives the photo under.
                fileToUpload = MultipartBody.Part.createFormData("image_source", des.getName(), requestBody);

            } catch (FileNotFoundException e) {
                // When the file cannot be opened, an empty "image_source" part with an empty file
                // name is sent instead, so the request still carries that field.
                fileToUpload = MultipartBody.Part.createFormData("image_source", "",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                e.printStackTrace();
            }

            // The client is built from the base URL read from the database on every submit, so a
            // change to it applies to the next call.
            ApiInterface apiInterface = ApiClient.getBaseClient(BaseUrl).create(ApiInterface.class);
            // Arguments are positional and must follow the parameter order of
            // sendOnlineAttendance: city before zone, with the image part last.
            Call<JsonObject> getData = apiInterface.sendOnlineAttendance(request_user_id,
                    request_image_id,
                    request_attendance_date,
                    request_working_with,
                    request_status,
                    request_mcc_mnc_lac_cellId,
                    request_check_in_lat,
                    request_check_in_long,
                    request_location_gath,
                    request_remark_status,
                    request_company_id,
                    request_battery_status,
                    request_gps_status,
                    request_leave_id,
                    request_city_id,
                    request_zone_id,
                    fileToUpload
                    );

            getData.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is treated as a reply; any other status, including other 2xx
                    // codes, ends in the generic toast.
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").toString();

                        if (responseStatus) {
                            dialog.dismiss();
                            Constants.customToast(context, message, 2);

                            // follow_up_status is reset only on this route; the Rajoil success
                            // path leaves it unchanged.
                            Constants.setPrefrence(context, "follow_up_status", "0");
                            Cursor cursor_user_info =  dm.getUserInformation();
                            if(cursor_user_info.getCount()>0) {
                                cursor_user_info.moveToFirst();
                                // An is_junior value of "0" goes to NewMainActivity, and any other
                                // value goes to SeniorDashBoardActivity. Both branches write the
                                // same preferences and the same attendance_store_table row first.
                                if(cursor_user_info.getString(cursor_user_info.getColumnIndex("is_junior")).equals("0")){
                                    cursor_user_info.close();
                                    // Preferences and the attendance row are written before
                                    // startActivity and finish, so they are in place by the time
                                    // the next screen starts.
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");
                                    // schwabePreviousDateSelection is cleared only on this route,
                                    // not on the Rajoil one.
                                    Constants.setPrefrence(context, "schwabePreviousDateSelection", "");
                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    // With CLEAR_TOP, an existing instance of the target in the
                                    // task has everything above it removed. Together with finish()
                                    // this leaves no attendance screen on the back stack.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                } else {
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");
                                    Constants.setPrefrence(context, "schwabePreviousDateSelection", "");
                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    // Only the senior branch sets senior_method_call_status.
                                    Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }
                            }

                        } else {
                            dialog.dismiss();
                            // For company_id "40" a rejected attendance opens showBatteryDialog
                            // with the server message; every other company gets a toast.
                            if(!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("40")) {
                                showBatteryDialog(message);
                            }else {
                                Constants.customToast(context, message, 2);
                            }
                        }
                    } else {
                        Constants.customToast(context, "Something went wrong ", 2);
                        dialog.dismiss();
                    }
                }

                // A transport failure only closes the dialog and shows the user no message.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } else {
            Constants.customToast(this, "Please select working status.", 2);
            dialog.dismiss();
        }

    }



    /**
     * Creates the camera callback. It only logs open and close, and sets uniqueId when a picture
     * is taken.
     */
    private void initializeCameraCallback() {
        mCallback = new CameraView.Callback() {

            @Override
            public void onCameraOpened(CameraView cameraView) {
                Log.d(TAG, "onCameraOpened");
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                Log.d(TAG, "onCameraClosed");
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                // The picture bytes are not used here; only uniqueId is set, and it later names
                // the file as "<uniqueId>.jpg". userID must hold a decimal int, or Integer.valueOf
                // throws NumberFormatException.
                uniqueId = Constants.generateUniqueId(Integer.valueOf(userID));
                Log.d(TAG, "onPictureTaken: captured file length ==> " + data.length);
            }

        };
        if(!TextUtils.isEmpty(company_id)){
            if(company_id.equalsIgnoreCase("38")){
                if(mcameraViewX != null){
                    if(isFrontCamera){

                    }else {

                    }
                }
            }else{
                if(isFrontCamera){

                }else {

                }
            }
        }

    }

    private void generateNewFile(byte[] data) {
        try {

            Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
            String attendanceDate = sdf.format(calendar.getTime());

            // The folder lives under the app's own external Pictures directory, so it needs no
            // storage permission on API 19 and later, and it is removed with the app.
            File path = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            if (!path.exists()) {
                path.mkdirs();
            }
            // Reusing the same uniqueId points at the same file; it is created only when absent,
            // never truncated here.
            _capturedImageFile = new File(path.getPath(), uniqueId + ".jpg");
            if (!_capturedImageFile.exists()) {
                _capturedImageFile.getParentFile().mkdirs();   // Does nothing if exists, creates folder if it doesn't
                _capturedImageFile.createNewFile();
            }
            writeDataToFile(_capturedImageFile);
        } catch (NullPointerException | IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Records the file, passes it on through passingImageThroughIntent, saves the working status,
     * then picks one submit route. The ATTENDNACESUBMITRAJOIL flag is checked first and wins over
     * ONLINEATTENDANCE; when neither lookup returns its own code, submitAttendance is used. Only
     * the last two routes require a city, and only the first checks C/off.
     */
    private void writeDataToFile(File photoFile) {
        _capturedImageFile = photoFile;
        try {
            passingImageThroughIntent(Uri.parse(photoFile.getAbsolutePath()), _capturedImageFile);
            url_code111 = dm.getUrlName("ATTENDNACESUBMITRAJOIL");
            url_code = dm.getUrlName("ONLINEATTENDANCE");
            // The working status is saved before any route is chosen, so it is stored even when
            // submission is then blocked by the city or C/off checks.
            Constants.setPrefrence(this, "AttendanceWorkingStatus", workingStatusType);
            if (!TextUtils.isEmpty(url_code111) && url_code111.equalsIgnoreCase("ATTENDNACESUBMITRAJOIL")) {
                // The status comparison ignores case, so "C/off" and "C/OFF" both need a non-empty
                // cOffDataId. While it is blank, cOffMessage is shown and nothing is sent.
                if (workingStatusType.equalsIgnoreCase("C/off") && cOffDataId.equalsIgnoreCase("")) {
                    Constants.customToast(context, ""+cOffMessage, 1);
                } else {
                    submitRajoilOnlineAttendance();
                }
            }else if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("ONLINEATTENDANCE")) {
                code11 = "CITYSPINNERATTENDANCETIME";
                url_name11 = dm.getUrlName(code11);
                if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                    // An empty cityId and "0" are both treated as no city chosen.
                    if(cityId.isEmpty()||cityId.equalsIgnoreCase("0"))
                    {
                        Constants.customToast(context, "Please Select City First", 1);
                    } else {
                        submitOnlineAttendance();
                    }
                } else {
                    submitOnlineAttendance();
                }

            } else {
                code11 = "CITYSPINNERATTENDANCETIME";
                url_name11 = dm.getUrlName(code11);
                if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                    if(cityId.isEmpty()||cityId.equalsIgnoreCase("0"))
                    {
                        Constants.customToast(context, "Please Select City First", 1);
                    } else {
                        submitAttendance();
                    }
                } else {
                    submitAttendance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors submitOnlineAttendance, but also sends cOffDataId, posts through
     * sendOnlineAttendanceRajoil, and on success sets fewer preferences.
     */
    private void submitRajoilOnlineAttendance() {

        final ACProgressFlower dialog;

        dialog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        String location_gath = geoAddressTextView.getText().toString().trim();

        String punchintime = Validation.getTime();

        String working_with = working_With_str;
        String status_n = status_str;

        code11 = "CITYSPINNERATTENDANCETIME";
        url_name11 = dm.getUrlName(code11);

        // City and zone are only sent when the city spinner is enabled
        String cityId;
        String zone_id;
        if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")){
            cityId = this.cityId ;
            zone_id = this.zone_id ;
        } else {
            cityId = "" ;
            zone_id = "" ;
        }

        if (!workingStatusType.equals("SELECT")) {
            if ((!geoAddressTextView.getText().toString().isEmpty() || !geoAddressTextView.getText().toString().equals(""))
                    && !workingStatusType.equals("ABSENT") && !workingStatusType.equals("LEAVE")
                    && !workingStatusType.equals("HOLIDAY")) {
                workingStatusType.equals("WEEKLY OFF");
            }

            String BaseUrl = dm.getBaseUrl();
            String user_id = Constants.getPrefrence(context, "User_id");

            String imageId = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date()) + Constants.getPrefrence(this, "User_id");
            String attendanceDate = Validation.getDate();
            String remark_status = this.remark.getText().toString();

            if (_capturedImageFile != null) {
                image = this._capturedImageFile.toString();
            } else {
                image = "";
            }

            RequestBody request_user_id = RequestBody.create(MediaType.parse("multipart/form_data"), user_id);
            RequestBody request_image_id = RequestBody.create(MediaType.parse("multipart/form_data"), imageId);
            RequestBody request_attendance_date = RequestBody.create(MediaType.parse("multipart/form_data"), attendanceDate + " " + punchintime);
            RequestBody request_working_with = RequestBody.create(MediaType.parse("multipart/form_data"), working_with);
            RequestBody request_status = RequestBody.create(MediaType.parse("multipart/form_data"), status_n);
            RequestBody request_mcc_mnc_lac_cellId = RequestBody.create(MediaType.parse("multipart/form_data"), check_mcc_mnc_lac_cellId);
            RequestBody request_check_in_lat = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_lat));
            RequestBody request_check_in_long = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_long));
            RequestBody request_location_gath = RequestBody.create(MediaType.parse("multipart/form_data"), location_gath);
            RequestBody request_remark_status = RequestBody.create(MediaType.parse("multipart/form_data"), remark_status);
            RequestBody request_company_id = RequestBody.create(MediaType.parse("multipart/form_data"), company_id);
            RequestBody request_battery_status = RequestBody.create(MediaType.parse("multipart/form_data"), battery_status);
            RequestBody request_gps_status = RequestBody.create(MediaType.parse("multipart/form_data"), gps_status);
            RequestBody request_leave_id = RequestBody.create(MediaType.parse("multipart/form_data"), leaveTypeSelectedId);
            RequestBody request_city_id = RequestBody.create(MediaType.parse("multipart/form_data"), cityId);
            // The C/off id is sent on every call, as an empty value when the status is not C/off.
            RequestBody request_c_off_id = RequestBody.create(MediaType.parse("multipart/form_data"), cOffDataId);
            RequestBody request_zone_id = RequestBody.create(MediaType.parse("multipart/form_data"), zone_id);

            Log.d("COffDataId", cOffDataId);

            MultipartBody.Part fileToUpload = null;

            String filePath = image.toString();
            File file = new File(filePath);

            try {
                // Downscale and recompress the captured image in place before upload
                File des = new File(file.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(des.getPath());
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 640, 960, false);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(des));

                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), des);
                fileToUpload = MultipartBody.Part.createFormData("image_source", des.getName(), requestBody);

            } catch (FileNotFoundException e) {
                fileToUpload = MultipartBody.Part.createFormData("image_source", "",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                e.printStackTrace();
            }

            ApiInterface apiInterface = ApiClient.getBaseClient(BaseUrl).create(ApiInterface.class);
            // Same order as the plain online call, with the C/off id placed between city and zone.
            Call<JsonObject> getData = apiInterface.sendOnlineAttendanceRajoil(request_user_id,
                    request_image_id,
                    request_attendance_date,
                    request_working_with,
                    request_status,
                    request_mcc_mnc_lac_cellId,
                    request_check_in_lat,
                    request_check_in_long,
                    request_location_gath,
                    request_remark_status,
                    request_company_id,
                    request_battery_status,
                    request_gps_status,
                    request_leave_id,
                    request_city_id,
                    request_c_off_id,
                    request_zone_id,
                    fileToUpload
                    );

            getData.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").toString();

                        if (responseStatus) {
                            dialog.dismiss();
                            Constants.customToast(context, message, 2);
                            Cursor cursor_user_info =  dm.getUserInformation();
                            if(cursor_user_info.getCount()>0) {
                                cursor_user_info.moveToFirst();
                                if(cursor_user_info.getString(cursor_user_info.getColumnIndex("is_junior")).equals("0")){
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");

                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                } else {
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");

                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }
                            }

                        } else {
                            dialog.dismiss();
                            if(!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("40")) {
                                showBatteryDialog(message);
                            }else {
                                Constants.customToast(context, message, 2);
                            }
                        }
                    } else {
                        Constants.customToast(context, "Something went wrong ", 2);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } else {
            Constants.customToast(this, "Please select working status.", 2);
            dialog.dismiss();
        }

    }

}
