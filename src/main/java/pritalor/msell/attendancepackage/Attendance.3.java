package pritalor.msell.attendancepackage;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.location.LocationListener;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attendance screen. Server replies arrive on callbacks and are stored in the fields below;
 * submit() reads those fields. Until a reply lands, each field keeps its previous value, which
 * starts as "".
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    private Context context;

    private String TAG = getClass().getSimpleName();
    private DataBaseManipulate dm;
    String url_code = "";
    String url_code111 = "";
    private String leaveTypeSelectedId = "";
    private String workingStatusType;

    String response = "";
    private ApiInterface apiInterface;

    private String postPath = "";
    String company_id = "";
    String currentDateMtpStatus = "";
    String currentDateMtpStatusApproved = "";
    String cityId = "";
    String code11 = "";
    String url_name11 = "";
    String townId = "";
    String continousSl = "";
    String cOffDataId = "";
    String cOffMessage = "";
    String main_lat = "";
    String main_lng = "";
    JsonObject COffData;

    /**
     * Stores the server's in_out_status in preferences and takes main_lat/main_lng from the first
     * entry of "data". Other entries are not read. A JSON null becomes "" rather than throwing.
     */
    private void getInOutStatus() {
        townId = Constants.getPrefrence(context, "town_id");
        String companyId = Constants.getPrefrence(context, "Login_company_id");
        String userId = Constants.getPrefrence(context, "User_id");
        String urlname = dm.getBaseUrl();
        ApiInterface apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getInOutStatus(userId, townId, companyId).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only HTTP 200 is parsed. A network failure reaches onFailure, which does
                        // nothing, so the stored status and coordinates stay as they were.
                        if (response.code() == 200) {
                            JsonObject body = response.body();
                            boolean responseStatus = body.get("response").getAsBoolean();
                            if (responseStatus) {
                                String in_out_status = body.getAsJsonObject().get("in_out_status").isJsonNull() ? "" :
                                        body.getAsJsonObject().get("in_out_status").getAsString();
                                Constants.setPrefrence(context, "in_out_status", in_out_status);
                                JsonArray jAray = body.get("data").getAsJsonArray();
                                // An empty "data" array leaves main_lat/main_lng at whatever they
                                // held before.
                                if (jAray != null && jAray.size() != 0) {
                                    String id = jAray.get(0).getAsJsonObject().get("id").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("id").getAsString();
                                    String company_id = jAray.get(0).getAsJsonObject().get("company_id").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("company_id").getAsString();
                                    String position_id = jAray.get(0).getAsJsonObject().get("location_id").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("location_id").getAsString();
                                    main_lat = jAray.get(0).getAsJsonObject().get("lat").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("lat").getAsString();
                                    main_lng = jAray.get(0).getAsJsonObject().get("lng").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("lng").getAsString();
                                    String status = jAray.get(0).getAsJsonObject().get("status").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("status").getAsString();
                                }
                            }
                        } else {
                            Constants.customToast(context, "Something Went Wrong", 2);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                }
        );
    }

    /**
     * Kept in a field so the save callback can reach it. Each takeImage call overwrites it.
     */
    private File _capturedFile;

    public void takeImage() {
        try {
            String formattedDate;
            // Locale.US keeps the digits ASCII whatever the device locale is. The name has second
            // resolution, so two captures in the same second get the same path.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            formattedDate = dateFormat.format(new Date());
            _capturedFile = new File(getOutputDirectory(), formattedDate + ".jpg");
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions
                    .Builder(_capturedFile).build();
            // imageCapture is assigned only in startCamera's listener. It is null until that
            // listener has run.
            imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            // The callback already runs on the main executor. The no-argument
                            // Handler posts to this thread's looper, so writeDataToFile runs on a
                            // later pass of the main loop.
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                public void run() {
                                    new File(_capturedFile.toURI()).toURI();
                                    writeDataToFile(_capturedFile);
                                }
                            });
                        }

                        @Override
                        public void onError(ImageCaptureException exception) {
                            // Failures are only logged. _capturedFile still names a path that may
                            // never have been written.
                            exception.printStackTrace();
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ImageCapture imageCapture;

    private PreviewView mcameraViewX;

    /**
     * Binds the front camera's preview and capture use cases to this activity's lifecycle. The
     * listener runs on the main thread once the provider future completes.
     */
    private void startCamera() {

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder()
                        .build();
                preview.setSurfaceProvider(mcameraViewX.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                // Clears earlier bindings so a second startCamera call does not bind the same use
                // cases twice.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this,
                        cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                // imageCapture was assigned before binding, so after a failure here it is non-null
                // but not bound.
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Returns a folder named after app_name inside the first external media dir. It falls back to
     * internal storage when there is no media dir, the first entry is null, or the folder is still
     * missing after mkdirs. The exists() check covers both a new folder and one that was already
     * there.
     */
    private File getOutputDirectory() {
        File[] mediaDir = getExternalMediaDirs();
        File mediaDir1 = null;
        if (mediaDir.length > 0) {
            mediaDir1 = mediaDir[0];
            if (mediaDir1 != null) {
                String appValue = getResources().getString(R.string.app_name);
                mediaDir1 = new File(mediaDir1, appValue);
                mediaDir1.mkdirs();
            }
        }
        return mediaDir1 != null && mediaDir1.exists() ? mediaDir1 : getFilesDir();
    }

    /**
     * Shows a dialog the user cannot cancel. Every path below, including onFailure and the catch,
     * dismisses it. userTypeStatus is passed to the server unchanged.
     */
    private void getRajoilCOffData(final String userTypeStatus) {
        final ProgressDialog updateRegistration = new ProgressDialog(context);
        updateRegistration.setCancelable(false);
        updateRegistration.setMessage("Please Wait Check C/OFF Data");
        updateRegistration.show();
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = Constants.getPrefrence(context, "Login_company_id");
        String urlname = dm.getBaseUrl();
        String date = Validation.getDate();
        ApiInterface apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getRajoilCoffData("rajoilCOffData", userId, companyId, userTypeStatus, date).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                final JsonObject body = response.body();
                                String responseMsg;
                                boolean responseStatus = body.get("response").getAsBoolean();
                                // Read before the status check so the false branch can show the
                                // server's message.
                                cOffMessage = body.get("message").getAsString().trim();
                                if (responseStatus) {
                                    updateRegistration.dismiss();
                                    // A missing or non-object sendOldest throws. The catch then
                                    // dismisses the dialog and shows a toast.
                                    COffData = body.getAsJsonObject("sendOldest");
                                    // An empty object clears cOffDataId, so an id from an earlier
                                    // call is not reused. submit() refuses a C/off submission
                                    // while cOffDataId is empty.
                                    if (COffData.size() != 0) {
                                        cOffDataId = COffData.getAsJsonObject().get("id").isJsonNull() ? "" :
                                                COffData.getAsJsonObject().get("id").getAsString().trim();
                                        Constants.customToast(context, cOffMessage + "", 1);
                                    } else {
                                        updateRegistration.dismiss();
                                        cOffDataId = "";
                                        responseMsg = "No Data Found";
                                        Constants.customToast(context, responseMsg, 1);
                                    }
                                } else {
                                    // cOffDataId keeps its previous value on this path.
                                    updateRegistration.dismiss();
                                    Constants.customToast(context, cOffMessage + "", 1);
                                }
                            } else {
                                updateRegistration.dismiss();
                                // The body is not read here, so the toast shows cOffMessage from
                                // an earlier reply, or "".
                                Constants.customToast(context, cOffMessage + "", 1);
                            }
                        } catch (Exception e) {
                            updateRegistration.dismiss();
                            e.printStackTrace();
                            Constants.customToast(context, "Something went wrong", 1);
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        t.printStackTrace();
                        updateRegistration.dismiss();
                        Constants.customToast(context, "Please check your Internet", 1);
                    }

                }
        );

    }

    /**
     * Rebuilds WorkingStatus_table from the server and then calls getAttendanceStatus. The field
     * company_id is sent, not the preference, so it must be set before this call.
     */
    private void getRajoilWorkingStatus() {
        final ProgressDialog mProgress = new ProgressDialog(context);
        mProgress.setMessage("Please Wait.....");
        mProgress.setCancelable(false);
        mProgress.show();
        String userId = Constants.getPrefrence(context, "User_id");
        String urlName = dm.getBaseUrl();
        String date = Validation.getDate();
        ApiInterface apiInterface = ApiClient.getBaseClient(urlName).create(ApiInterface.class);
        apiInterface.getRajoilWorkStatus("rajoilWorkStatusData", userId, company_id, date).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            String workingStatusName;
                            if (response.code() == 200) {
                                JsonObject body = response.body();
                                boolean responseStatus = body.get("response").getAsBoolean();
                                if (responseStatus) {
                                    JsonArray jsonArray = body.getAsJsonArray("working_status");
                                    // An empty list keeps the existing table untouched. The table
                                    // is cleared only when there are rows to replace it with.
                                    if (jsonArray.size() > 0) {
                                        dm.deleteAllworkingstatus();
                                        ContentValues _contentValues1 = new ContentValues();
                                        // Inserted first as the placeholder row with id "0", ahead
                                        // of the server rows, which follow in server order.
                                        _contentValues1.put("WorkingStatusId1", "0");
                                        _contentValues1.put("WorkingStatusName", "SELECT");
                                        dm.InsertData("WorkingStatus_table", _contentValues1, "WorkingStatusId");
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            String workingStatusId = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString().trim();
                                            workingStatusName = jsonArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("name").getAsString().trim();
                                            ContentValues _contentValues = new ContentValues();
                                            _contentValues.clear();
                                            _contentValues.put("WorkingStatusId1", workingStatusId);
                                            _contentValues.put("WorkingStatusName", workingStatusName);
                                            dm.InsertData("WorkingStatus_table", _contentValues, "WorkingStatusId");
                                        }
                                        mProgress.dismiss();
                                        // Runs only after the table is rebuilt. Its exceptions are
                                        // caught here so they do not reach the outer catch's
                                        // "Something went wrong" toast.
                                        try {
                                            getAttendanceStatus();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        mProgress.dismiss();
                                        workingStatusName = "No Data Found";
                                        Constants.customToast(context, workingStatusName, 1);
                                    }
                                } else {
                                    mProgress.dismiss();
                                    workingStatusName = "No Data Found";
                                    Constants.customToast(context, workingStatusName, 1);
                                }
                            } else {
                                mProgress.dismiss();
                                workingStatusName = "No Data Found";
                                Constants.customToast(context, workingStatusName, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgress.dismiss();
                            Constants.customToast(context, "Something went wrong", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        t.printStackTrace();
                        mProgress.dismiss();
                        Constants.customToast(context, "Please check your Internet", 1);

                    }
                }
        );

    }

    /**
     * Stores the server's "status" in currentDateMtpStatusApproved whatever the HTTP code is. A
     * reply without a body throws into the catch, and the field keeps its old value.
     */
    private void checkTodayMtpAndApproved() {
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = dm.getCompanyId();
        String urlname = dm.getBaseUrl();
        String url = dm.getUrlList("IFMTPSUBMITTEDANDAPPROVED");
        // Replaces the apiInterface field. checkTodayMtp does the same.
        apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getMtpFilledOrNot(url, userId, companyId, Validation.getDate()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int statusCode = response.code();
                    JsonObject body = response.body();
                    currentDateMtpStatusApproved = body.get("status").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
                t.printStackTrace();

            }
        });
    }

    /**
     * Same call as checkTodayMtpAndApproved with the IFMTPSUBMITTED endpoint. Its result goes to
     * currentDateMtpStatus, and a reply without a body ends in the catch.
     */
    private void checkTodayMtp() {
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = dm.getCompanyId();
        String urlname = dm.getBaseUrl();
        String url = dm.getUrlList("IFMTPSUBMITTED");
        apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getMtpFilledOrNot(url, userId, companyId, Validation.getDate()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int statusCode = response.code();
                    JsonObject body = response.body();
                    if (statusCode == 200) {
                        currentDateMtpStatus = body.get("status").getAsString();
                    } else {
                        currentDateMtpStatus = body.get("status").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
                t.printStackTrace();

            }
        });
    }

    /**
     * Picks a submit path. Company "219" has its own leave rules. Otherwise a code counts as
     * switched on when dm.getUrlName returns that same code. ATTENDNACESUBMITRAJOIL wins over
     * ONLINEATTENDANCE, which wins over plain submitAttendance.
     */
    public void submit() {
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")) {
            String currentDateTime = Validation.getDate();
            String posting_dateData = Validation.getDate();
            String CurrentDate = currentDateTime;
            String FinalDate = posting_dateData;
            Date date1 = null;
            Date date2 = null;
            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date1 = dates.parse(String.valueOf(CurrentDate));
                date2 = dates.parse(String.valueOf(FinalDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            long difference = date2.getTime() - date1.getTime();
            float daysBetween = (difference / (1000 * 60 * 60 * 24));
            String DayCount = String.valueOf(daysBetween);
            // Only leave type "18" with continousSl "1" needs an uploaded image (postPath). Every
            // other combination goes to submitLeaveData.
            if (!TextUtils.isEmpty(leaveTypeSelectedId) && leaveTypeSelectedId.equalsIgnoreCase("18")) {
                if (!continousSl.isEmpty() && continousSl.equals("1")) {
                    if (postPath.isEmpty()) {
                        Constants.customToast(context, "Please Upload Image First", 1);
                    } else {
                        submitRajoilOnlineAttendance();
                    }
                } else {
                    submitLeaveData();
                }
            } else {
                submitLeaveData();
            }
        } else {
            url_code = dm.getUrlName("ONLINEATTENDANCE");
            url_code111 = dm.getUrlName("ATTENDNACESUBMITRAJOIL");
            if (!TextUtils.isEmpty(url_code111) && url_code111.equalsIgnoreCase("ATTENDNACESUBMITRAJOIL")) {
                // workingStatusType must be non-null here. A C/off submission is held back until
                // getRajoilCOffData has stored an id, and the toast shows the last message from
                // that call.
                if (workingStatusType.equalsIgnoreCase("C/off") && cOffDataId.equalsIgnoreCase("")) {
                    Constants.customToast(context, cOffMessage + "", 1);
                } else {
                    submitRajoilOnlineAttendance();
                }
            } else {
                if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("ONLINEATTENDANCE")) {
                    code11 = "CITYSPINNERATTENDANCETIME";
                    url_name11 = dm.getUrlName("CITYSPINNERATTENDANCETIME");
                    // url_name11 is compared without an empty check, so dm.getUrlName must return
                    // a non-null value. When city selection is switched on, an empty cityId or "0"
                    // counts as no city chosen.
                    if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                        if (cityId.isEmpty() || cityId.equalsIgnoreCase("0")) {
                            Constants.customToast(context, "Please Select City First", 1);
                        } else {
                            submitOnlineAttendance();
                        }
                    } else {
                        submitOnlineAttendance();
                    }
                } else {
                    code11 = "CITYSPINNERATTENDANCETIME";
                    url_name11 = dm.getUrlName("CITYSPINNERATTENDANCETIME");
                    if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                        if (cityId.isEmpty() || cityId.equalsIgnoreCase("0")) {
                            Constants.customToast(context, "Please Select City First", 1);
                        } else {
                            submitAttendance();
                        }
                    } else {
                        submitAttendance();
                    }
                }
            }
        }
    }

}
