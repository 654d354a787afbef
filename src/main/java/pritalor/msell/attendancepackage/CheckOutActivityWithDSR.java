/*
 * Runs the check-out screen. A front-camera preview shows beside a map marker and the device's
 * address and coordinates, and fields show today's call and sale totals fetched from the server.
 * One second after creation it downloads today's tracked coordinates and shows their path length
 * as the kilometre figure. Submit saves a photo, and only once the photo is saved does
 * CheckOutData check the fields and today's local attendance row, shrink the image and send
 * everything as one multipart request. State is shared through fields: AirLocation and the
 * map-idle listener write latitude and longitude, takeImage writes _capturedImageFile, startCamera
 * writes imageCapture, and onResume writes battery_status and gps_status, all read at submit.
 */
package pritalor.msell.attendancepackage;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.msell.CheckOutLatLngModel;
import pritalor.msell.R;
import pritalor.msell.TodayDetailsOnMapActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.FileUtils;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import mumayank.com.airlocationlibrary.AirLocation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the map-ready callback so that onMapReady can drop a marker once the location fix has
 * requested the map fragment.
 */
public class CheckOutActivityWithDSR extends AppCompatActivity implements OnMapReadyCallback {

    private Context context;
    private DataBaseManipulate dm;
    private TextView geoAddressTextView, lat_tv, lng_tv;
    Button get_details_button;

    /**
     * Stays null until onMapReady runs, and the camera-idle listener built in setCameraLocation
     * dereferences it.
     */
    private GoogleMap mMap;
    private SupportMapFragment supportMapFragment;
    /**
     * Built by setCameraLocation. When called, it copies the map camera's centre into latitude and
     * longitude.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    private CameraView mCameraView;
    private PreviewView mCameraViewX;
    Handler handler;
    /**
     * Set by passingImageThroughIntent from the saved photo file.
     */
    Uri _capturedFileUri;
    ACProgressFlower progressDialog;
    private Util u;
    private LinearLayout mTotalCallLinearLayout;
    LinearLayout mTotalSaleValueLinearLayout;
    private LinearLayout mTotalProductiveCallLinearLayout;
    /**
     * Path resolved by FileUtils for the saved photo, or null when it could not be resolved.
     */
    String path = "";
    private ContentValues cv;

    /**
     * Path length of the track in metres, as computed by SphericalUtil in getLatLngData.
     */
    double distance = 0;
    /**
     * String form of the photo's file path, or empty when no photo exists. CheckOutData uses it
     * both as its gate and as the file it uploads.
     */
    String image = "";

    private String address;

    /**
     * Request code that ties the speech-recognition result back to onActivityResult.
     */
    private static final int REQUEST_CODE = 1234;
    private static final Integer RecordAudioRequestCode = 1;
    ImageView speak;
    private SpeechRecognizer speechRecognizer;

    /**
     * Raw list that receives each parsed track longitude as a Double; latList below receives the
     * latitudes the same way.
     */
    ArrayList longList = new ArrayList();
    /**
     * Text of the latitude and longitude tokens from the last track point parsed.
     */
    String lat = "";
    String lng = "";

    private String TAG = getClass().getSimpleName();
    /**
     * Photo file named by takeImage. CheckOutData treats a null value as "no photo yet".
     */
    private File _capturedImageFile = null;
    private AirLocation airLocation;
    /**
     * These stay 0.0 until a fix arrives. getLatLngData tests for that value, and onMapReady and
     * CheckOutData send or plot whatever the fields hold at the time.
     */
    private double latitude = 0.0, longitude = 0.0;
    private Button submit;
    private EditText mTotalCallEditText;
    private EditText mTotalProductiveCallEditText;
    private EditText mTotalSaleValueEditText;
    private EditText mTotalTargetValueEditText;
    private TextView mTotalCallTextView;
    private TextView mTotalProductiveCallTextView;
    private TextView mTotalSaleValueTextView;
    private TextView mTotalTargetValueTextView;
    /**
     * Read from the launching intent's "is_camera_front" extra, default false.
     */
    private boolean isFrontCamera;
    private EditText remark;
    private LocationManager locationManager;
    /**
     * Static, so it outlives this activity and is shared by every instance. It is cleared on each
     * successful coordinate fetch and handed to TodayDetailsOnMapActivity.
     */
    public static ArrayList<LatLng> latLongList = new ArrayList<>();
    /**
     * Static list rebuilt on every coordinate fetch, with one model for each parsed track point.
     */
    public static ArrayList<CheckOutLatLngModel> modelArrayList;
    ArrayList latList = new ArrayList();

    TextView total_kms_text_View;

    ApiInterface apiInterface;
    /**
     * Strings taken from the sale-detail response, with JSON null stored as empty.
     */
    String totalCall, productiveCall, totalSecondarySale, totalSecondaryTarget;

    /**
     * Set only in the legacy camera's picture callback, and used as the name of the file
     * generateNewFile creates.
     */
    String uniqueId = "";

    private CameraView.Callback mCallback;

    String emp_role = "";
    /**
     * Null until the asynchronous binding in startCamera completes. takeImage depends on it.
     */
    ImageCapture imageCapture;

    /**
     * Both refreshed on every onResume, so they hold the values from the last time the screen came
     * to the foreground and are sent as-is at submit.
     */
    private String battery_status = "";
    private String gps_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);

        context = CheckOutActivityWithDSR.this;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        speak = findViewById(R.id.search_btn);
        total_kms_text_View = findViewById(R.id.total_kms_text_View);
        mTotalCallLinearLayout = findViewById(R.id.total_call_ll);

        get_details_button = findViewById(R.id.get_details_button);
        get_details_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TodayDetailsOnMapActivity.class);
                // Sends the static track list as it stands at the moment of the click. The list is
                // empty if the delayed coordinate fetch has not finished yet.
                intent.putExtra("detailArrayList1", latLongList);
                intent.putExtra("ActivityName", "CheckOutDsr");
                context.startActivity(intent);
            }
        });


        mCameraViewX = findViewById(R.id.cameraX);
        mCameraViewX.setVisibility(View.VISIBLE);
        // Defaults to false when the launching intent carries no such extra.
        isFrontCamera = getIntent().getBooleanExtra("is_camera_front", false);
        mTotalProductiveCallLinearLayout = findViewById(R.id.total_productive_call_ll);
        mTotalSaleValueLinearLayout = findViewById(R.id.total_value_ll);
        mTotalCallEditText = findViewById(R.id.total_call_et);
        mTotalProductiveCallEditText = findViewById(R.id.total_productivecall_et);
        mTotalSaleValueEditText = findViewById(R.id.total_value_et);
        mTotalTargetValueEditText = findViewById(R.id.target_value_et);
        mTotalCallTextView = findViewById(R.id.last_visited);
        mTotalProductiveCallTextView = findViewById(R.id.total_call_productive_tv);
        mTotalSaleValueTextView = findViewById(R.id.total_value_tv);
        mTotalTargetValueTextView = findViewById(R.id.target_value_tv);

        geoAddressTextView = (TextView) findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);

        remark = findViewById(R.id.atten_remark_edit);


        submit = findViewById(R.id.attandance_submit_btn);

        handler = new Handler();
        // Delays the coordinate fetch by 1000 ms, giving AirLocation a chance to set latitude and
        // longitude first, so that the device's own position can be appended to the track.
        // onDestroy removes this callback if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    getLatLngData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        dm = new DataBaseManipulate(context);
        cv = new ContentValues();
        u = new Util(context);


        // Reads the employee table and keeps the role from the last row only. When the cursor is
        // empty, emp_role stays "".
        Cursor c = dm.getDateForEmployeeAutoFill();
        if (c.getCount() > 0) {

            if (c.moveToLast()) {

                emp_role = c.getString(c.getColumnIndex("personrole"));

            }
        }
        // Closed on both branches, because the cursor is used only for the single read above.
        c.close();

        mTotalCallLinearLayout.setVisibility(View.VISIBLE);
        mTotalProductiveCallLinearLayout.setVisibility(View.VISIBLE);
        mTotalSaleValueLinearLayout.setVisibility(View.VISIBLE);
        mTotalCallTextView.setText(Html.fromHtml("Total Call :"));
        mTotalProductiveCallTextView.setText(Html.fromHtml("Total Productive call :"));
        mTotalSaleValueTextView.setText(Html.fromHtml("Total sale value :"));
        mTotalTargetValueTextView.setText(Html.fromHtml("Total target value :"));
        // Today's date, as formatted by Validation, is passed to both local call-detail queries.
        String todaysDate = Validation.getDate();
        dm.getCallDetailForSaleDetail(todaysDate);
        dm.getProductiveCallDetailForSaleDetail(todaysDate);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Asks for location (and, before Android 11, storage) permissions. When they are granted,
        // the listener binds the camera.
        permissionCheck();

        // Only a non-null success updates state. Failure is ignored, which leaves latitude and
        // longitude at their previous values (0.0 on first launch). Requesting the map only after
        // a fix means onMapReady places its marker at real coordinates.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    address = Constants.getGeoLocationAddress(CheckOutActivityWithDSR.this, latitude, longitude);

                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geoAddressTextView.setText(address);

                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    // Invokes onMapReady asynchronously, which reads the latitude and longitude
                    // fields as they are when the map becomes available.
                    supportMapFragment.getMapAsync(CheckOutActivityWithDSR.this);

                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {

            }
        });
        // Only builds the idle listener object here; it runs when the map camera stops moving.
        setCameraLocation();


        // Any exception while the callback is being set up is only logged, so the screen still
        // opens.
        try {
            /*
             * Listening for camera events
             */
            initializeCameraCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*
         * Taking a snap shot on a submit button press
         */
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCameraViewX != null) {

                    takeImage();
                }
            }
        });


        PackageManager pm = getPackageManager();
        // Asks the package manager which activities can handle a speech-recognition intent. An
        // empty list means no recognizer is installed.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // With no speech recognizer installed, the remark field shows this message as its hint.
        if (activities.size() == 0) {
            speak.setEnabled(true);
            remark.setHint("Recognizer not present");
        }

        // Only afterTextChanged acts, and it re-enables the microphone button after any edit to
        // the remark.
        remark.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                speak.setEnabled(true);

            }
        });

        // Company id comes from the local database and user id from saved preferences. These are
        // the same two values used again at submit.
        String companyId = dm.getCompanyId();
        String userId = Constants.getPrefrence(context, "User_id");
        getSaleDetail(userId, companyId);

    }

    /**
     * Builds a callback for the legacy CameraView type. Its onPictureTaken derives uniqueId from
     * the stored "User_id" preference, which Integer.valueOf must be able to parse as a whole
     * number. The callback only logs open and close events.
     */
    private void initializeCameraCallback() {
        try {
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
                public void onPictureTaken(CameraView cameraView, final byte[] data) {

                    // Integer.valueOf throws NumberFormatException when the stored id is empty or
                    // not numeric. Because this is inside a callback, the enclosing try does not
                    // catch it.
                    uniqueId = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(context, "User_id")));

                    Log.d(TAG, "onPictureTaken: captured file length ==> " + data.length);

                }

            };

            // Reads the company id and branches on one specific value. The branch only assigns a
            // local variable.
            String companyId = dm.getCompanyId();
            if (!TextUtils.isEmpty(companyId)) {
                if (companyId.equalsIgnoreCase("38")) {
                    PreviewView cameraPreview = mCameraViewX;
                }
            }
        } catch (Exception e) {
            // Date, time and message are gathered into locals after logging the trace.
            e.printStackTrace();
            String date = Validation.getDate();
            String time = Validation.getTime();

            String exceptionMsg = e.getMessage();
        }
    }


    /**
     * Ensures that a "BaseProductAllImage" folder exists under the app's external pictures
     * directory, and creates an empty file there named uniqueId plus ".jpg". The file is stored in
     * _capturedImageFile.
     */
    private void generateNewFile(byte[] data) {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

            String date = sdf.format(cal.getTime());

            // getExternalFilesDir can return null when external storage is unavailable. The
            // resulting null path ends up in the NullPointerException catch below.
            File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            _capturedImageFile = new File(mediaStorageDir.getPath(), uniqueId + ".jpg");
            // createNewFile runs only when the file is missing, so an existing file with the same
            // uniqueId is kept, not truncated.
            if (!_capturedImageFile.exists())

            {
                _capturedImageFile.getParentFile().mkdirs();
                _capturedImageFile.createNewFile();

            }


        } catch (NullPointerException | IOException e) {
            e.printStackTrace();

            String date = Validation.getDate();
            String time = Validation.getTime();

            String exceptionMsg = e.getMessage();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Rebinds the preview when the activity returns from being stopped. startCamera unbinds
     * everything first, so binding again does not stack use cases.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startCamera();
    }

    /**
     * Follows the same path as the submit button: it captures a photo only once the preview view
     * exists.
     */
    private void handleLocationUpdates() {
        if (mCameraViewX != null) {
            takeImage();
        }
    }

    private void handleForegroundLocationUpdates() {
    }

    /**
     * Runs after a photo is saved. It resolves the file's path and URI and then attempts the
     * check-out. Any exception from either step is only logged, so the user sees no message from
     * here.
     */
    private void writeDataToFile(final File destination) {
        try {
            try {
                // Uri.parse on a bare absolute path yields a URI with no scheme, and that URI is
                // what FileUtils receives.
                passingImageThroughIntent(Uri.parse(_capturedImageFile.getAbsolutePath()), _capturedImageFile);
                CheckOutData();
            } finally {

            }
        } catch (Exception e) {
            e.printStackTrace();
            String date = Validation.getDate();
            String time = Validation.getTime();

            String exceptionMsg = e.getMessage();
        }
    }

    /**
     * When FileUtils can resolve a path from the URI, the passed file is replaced by FileUtils'
     * file and its size is logged. In either case the final file is turned back into a URI and
     * stored in _capturedFileUri.
     */
    private void passingImageThroughIntent(Uri fileUri, File file) {
        try {

            path = FileUtils.getPath(this, fileUri);
            if (path != null) {
                file = FileUtils.getFile(this, fileUri);
                double final_file_size = Constants.getFileSize(file);
                Log.e(TAG, "final_file_size_after_compression(MB): " + final_file_size + "\n file_name: " + file.getName() + "\n file_path: " + path);
            }

            // Runs even when the path was null, using the file that was passed in.
            _capturedFileUri = FileUtils.getUri(file);


        } catch (Exception e) {
            e.printStackTrace();
            String date = Validation.getDate();
            String time = Validation.getTime();

            String exceptionMsg = e.getMessage();
        }
    }

    /**
     * Fetches today's totals for the user and company, and fills the four read-only style fields.
     * The endpoint path comes from the local URL table under "CHECKOUTWITHDSR". The spinner is
     * dismissed on every outcome, including a network failure, which shows no message.
     */
    private void getSaleDetail(String mUserIdString, String mcompanyidString) {

        progressDialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        progressDialog.show();
        String baseUrl = dm.getBaseUrl();
        String url = dm.getUrlList("CHECKOUTWITHDSR");

        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getCheckoutithDSR(url, mUserIdString, mcompanyidString);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject1 = response.body();
                        // A missing "response" or "result" key makes get() return null, and the
                        // chained call throws into the catch below. That catch only dismisses the
                        // spinner.
                        if (jsonObject1.get("response").getAsBoolean()) {
                            JsonObject jsonResultObject = jsonObject1.get("result").getAsJsonObject();

                            // JSON null becomes "". A key that is absent altogether throws
                            // instead, because isJsonNull is called on null.
                            totalCall = jsonResultObject.getAsJsonObject().get("totalCall").isJsonNull() ? "" : jsonResultObject.getAsJsonObject().get("totalCall").getAsString();

                            productiveCall = jsonResultObject.getAsJsonObject().get("productiveCall").isJsonNull() ? "" : jsonResultObject.getAsJsonObject().get("productiveCall").getAsString();

                            totalSecondarySale = jsonResultObject.getAsJsonObject().get("totalSecondarySale").isJsonNull() ? "" : jsonResultObject.getAsJsonObject().get("totalSecondarySale").getAsString();

                            totalSecondaryTarget = jsonResultObject.getAsJsonObject().get("totalSecondaryTarget").isJsonNull() ? "" : jsonResultObject.getAsJsonObject().get("totalSecondaryTarget").getAsString();

                            // All four fields are filled only on a successful response, so the
                            // user must type the values when the fetch fails.
                            mTotalCallEditText.setText(totalCall);
                            mTotalProductiveCallEditText.setText(productiveCall);
                            mTotalSaleValueEditText.setText(totalSecondarySale);
                            mTotalTargetValueEditText.setText(totalSecondaryTarget);

                            progressDialog.dismiss();

                        } else {
                            Constants.customToast(context, "Something went wrong", 1);
                            progressDialog.dismiss();
                        }

                    } else {
                        Constants.customToast(context, "Something went wrong", 1);
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });


    }

    /**
     * Public and taking a View, so it fits the click-handler signature. It simply launches speech
     * input.
     */
    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form language model, with "Listening..." as the prompt shown by the recognizer.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening...");
        try {
            // The result comes back in onActivityResult under REQUEST_CODE. When no activity can
            // handle the intent, a toast is shown instead.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(context, "Recognizer not present", 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this activity's own request code is handled; cancelled
        // speech input leaves the remark unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!matches.isEmpty()) {
                // Recognizers return candidates ranked best first, and only the top one is used.
                // It replaces any existing remark text, and then the camera is rebound.
                String mattext = matches.get(0);
                remark.setText(mattext);
                speak.setEnabled(true);
                startCamera();

            }
        }
    }

    /**
     * When the map stops moving, its centre becomes the new latitude and longitude. This
     * overwrites the AirLocation fix that CheckOutData will send, and the address label is
     * refreshed from a reverse geocode.
     */
    private void setCameraLocation() {
        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng latLng = mMap.getCameraPosition().target;
                //setting new latitude and longitude to variables
                latitude = latLng.latitude;
                longitude = latLng.longitude;

                Geocoder geocoder = new Geocoder(CheckOutActivityWithDSR.this);

                try {
                    // The Geocoder performs a blocking lookup and is asked for at most one result.
                    // An IOException is only logged and leaves the previous address text in place.
                    List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                    if (addressList != null && addressList.size() > 0) {
                        String locality = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();
                        // The label is replaced only when both the first address line and the
                        // country name are non-empty, shown as "line  country".
                        if (!locality.isEmpty() && !country.isEmpty())
                            geoAddressTextView.setText(locality + "  " + country);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Submits check-out once a photo exists. Validation stops at the first failure, in this order:
     * total call, productive call, total sale value, and an attendance row for today's date. Each
     * failure shows a toast and sends nothing. The target value is not checked.
     */
    private void CheckOutData() {
        if (_capturedImageFile != null) {
            image = _capturedImageFile.toString();
        } else {
            image = "";
        }
        // An empty image means no photo file was recorded. The user is told to press submit again,
        // which starts a new capture.
        if (image.equals("") && image.isEmpty()) {
            Constants.customToast(context, "Image Captured Please Press Submit Button Again !", Toast.LENGTH_SHORT);
        } else {
            // Local attendance rows for today. An empty cursor blocks check-out further down.
            Cursor chckcur = dm.check_attendance(Validation.getDate());
            String orderid;

            String texfotOfTotalCall = mTotalCallEditText.getText().toString();
            String textOfProductiveCall = mTotalProductiveCallEditText.getText().toString();
            String textOfTotalSaleValue = mTotalSaleValueEditText.getText().toString();


            texfotOfTotalCall = texfotOfTotalCall == null ? "" : texfotOfTotalCall;
            textOfProductiveCall = textOfProductiveCall == null ? "" : textOfProductiveCall;
            textOfTotalSaleValue = textOfTotalSaleValue == null ? "" : textOfTotalSaleValue;

            if (texfotOfTotalCall.equals("")) {
                Constants.customToast(context, "Please fill total call", 2);
            } else if (textOfProductiveCall.equals("")) {
                Constants.customToast(context, "Please fill productive call", 2);
            } else if (textOfTotalSaleValue.equals("")) {
                Constants.customToast(context, "Please fill total sale value", 2);
            } else if (chckcur.getCount() == 0) {
                Constants.customToast(this, "Please Submit attendence for " + Validation.getDate(), 2);
            } else {
                String attenRemarkstr = remark.getText().toString();
                // Walks every row. orderid ends up holding the last row's value.
                if (chckcur.moveToFirst()) {
                    do {
                        orderid = chckcur.getString(chckcur.getColumnIndex("orderid"));

                    } while (chckcur.moveToNext());
                }

                String imeistr = u.imei();
                // Date and time are read separately and sent as one "date time" string in the
                // dateandTime part.
                String attandance_dateandtime_Str = Validation.getDate();
                String work_type_str = Validation.getTime();
                String mnc_Mnc_Lac_Cellid = Constants.getMcc_Mnc_Lac_CellId(this);

                final ACProgressFlower dialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).bgColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
                dialog.show();
                // The address sent is whatever the label currently shows: the AirLocation address,
                // or the geocoded map centre if the map was moved afterwards.
                String adreess = geoAddressTextView.getText().toString().trim();
                String baseUrl = dm.getBaseUrl();
                String userId = Constants.getPrefrence(context, "User_id");
                String mcompanyidString = dm.getCompanyId();

                RequestBody userIdString = RequestBody.create(MediaType.parse("multipart/form_data"), userId);
                RequestBody dateandTime = RequestBody.create(MediaType.parse("multipart/form_data"), attandance_dateandtime_Str + " " + work_type_str);
                RequestBody batteryStatus = RequestBody.create(MediaType.parse("multipart/form_data"), battery_status);
                RequestBody gpsStatus = RequestBody.create(MediaType.parse("multipart/form_data"), gps_status);
                RequestBody mnc_mcc_lac_cellid = RequestBody.create(MediaType.parse("multipart/form_data"), mnc_Mnc_Lac_Cellid);
                // Sent as the current field values, which are 0.0 if no fix ever arrived and the
                // map was never moved.
                RequestBody latitudeString = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(latitude));
                RequestBody longitudeString = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(longitude));
                RequestBody addressString = RequestBody.create(MediaType.parse("multipart/form_data"), adreess);
                RequestBody remarkString = RequestBody.create(MediaType.parse("multipart/form_data"), attenRemarkstr);
                // The kilometre text computed by getLatLngData. It is empty if that fetch did not
                // succeed.
                RequestBody totalkms = RequestBody.create(MediaType.parse("multipart/form_data"), total_kms_text_View.getText().toString());
                RequestBody companyIdInString = RequestBody.create(MediaType.parse("multipart/form_data"), mcompanyidString);

                RequestBody totalCall = RequestBody.create(MediaType.parse("multipart/form_data"), texfotOfTotalCall);
                RequestBody productiveCall = RequestBody.create(MediaType.parse("multipart/form_data"), textOfProductiveCall);
                RequestBody totalSaleValue = RequestBody.create(MediaType.parse("multipart/form_data"), textOfTotalSaleValue);
                MultipartBody.Part image_file;

                File file = new File(image.toString());

                try {
                    // Scale down and recompress the captured image before upload
                    File img = new File(file.getAbsolutePath());
                    // decodeFile returns null for an unreadable image. In that case the scale call
                    // throws a runtime exception, which skips the fallback below, closes the
                    // dialog and shows a message without sending.
                    Bitmap imageBitmap = BitmapFactory.decodeFile(img.getPath());
                    // Forces the photo to 640 by 960 pixels whatever its original aspect ratio. It
                    // is then re-encoded as JPEG at quality 50, over the original file.
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, 640, 960, false);
                    try (FileOutputStream imageOut = new FileOutputStream(img)) {
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, imageOut);
                    }
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), img);
                    image_file = MultipartBody.Part.createFormData("image_source", img.getName(), requestFile);

                } catch (IOException e) {
                    // When the file cannot be opened or written, an empty image_source part with
                    // an empty file name is sent, so the request still goes through.
                    image_file = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    chckcur.close();
                    Constants.customToast(context, "Checkout not submitted ", 2);
                    return;
                }

                // A separate client is built from the stored base URL. This multipart endpoint is
                // called without a URL from the local table.
                ApiInterface apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);

                Call<JsonObject> call = apiInterface.sendCheckOutMultipartWithDsr(userIdString, dateandTime, batteryStatus, gpsStatus, mnc_mcc_lac_cellid, latitudeString, longitudeString, addressString, remarkString, totalkms, companyIdInString, totalCall, productiveCall, totalSaleValue, image_file);

                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // Only HTTP 200 is read. A 200 with a missing body or "response" key would
                        // throw here, because the callback has no catch.
                        if (response.code() == 200) {

                            JsonObject jsonObject1 = response.body();
                            boolean responseBoolean = jsonObject1.get("response").getAsBoolean();
                            // A primitive message is shown as its plain text; any other element
                            // is shown in its JSON form.
                            String message = jsonObject1.get("message").isJsonPrimitive() ? jsonObject1.get("message").getAsString() : jsonObject1.get("message").toString();
                            // On success, two preferences record that this user has checked out,
                            // and the screen closes. On a false response the server's message is
                            // shown and the user can try again.
                            if (responseBoolean) {
                                dialog.dismiss();

                                Constants.customToast(context, message, 2);
                                Constants.customToast(CheckOutActivityWithDSR.this, "Check Out Data has been submitted", Toast.LENGTH_SHORT);

                                Constants.setPrefrence(context, "checkout_status", "yes");
                                Constants.setPrefrence(context, "check_userid", Constants.getPrefrence(context, "User_id"));

                                CheckOutActivityWithDSR.this.finish();
                            } else {
                                dialog.dismiss();

                                Constants.customToast(context, message, 2);
                            }


                        } else {

                            Constants.customToast(context, "Something went wrong ", 2);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(context, "Checkout not submitted ", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
            }
            // Runs on every validation branch, so the attendance cursor is closed whether or not a
            // request was sent. The early return above closes it separately.
            chckcur.close();
        }
    }

    /**
     * Requests location and internet permissions through TedPermission. On Android 11 and later,
     * the storage permissions are left out of the request. Granting starts the camera, and denial
     * does nothing beyond TedPermission's own denied message.
     */
    public void permissionCheck() {


        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                startCamera();


            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.INTERNET)

                    .setDeniedMessage("If you REJECT any permission, you cannot use all services\n\nPlease TURN ON permissions at [Settings] > [Apps] > [Permissions]")
                    .check();
        } else {
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET)

                    .setDeniedMessage("If you REJECT any permission, you cannot use all services\n\nPlease TURN ON permissions at [Settings] > [Apps] > [Permissions]")

                    .check();
        }

    }

    /**
     * On Android 11 and later, when the app lacks all-files access, it opens the system screen
     * where the user can grant that access for this package.
     */
    private void checkPermission2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION); //Permission for single application
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);

            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the location settings, and
     * "No" closes both the dialog and this screen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
                CheckOutActivityWithDSR.this.finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs once the map fragment is ready. Without either location permission it asks again and
     * returns, leaving the map without a marker or the my-location layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            permissionCheck();
            return;
        }
        mMap.setMyLocationEnabled(true);

        // on below line we are creating a variable for our location
        // and adding a location coordinate to it.
        LatLng latLng = new LatLng(latitude, longitude);
        // on below line we are adding marker to our map.

        mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
        // Moves without animation to zoom level 15 centred on the marker.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity by default. The explicit finish is followed by the
        // custom slide transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    /**
     * Refreshed on every return to the foreground, so the values sent at submit reflect the latest
     * resume. If automatic date/time is off, a dialog is shown first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }

        battery_status = "" + Constants.getBatteryPercentage(context);

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is disabled and "0" when it is enabled.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending one-second coordinate fetch, so it cannot run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart binds the camera on every start, and the permission listener and onRestart may
        // bind it as well. startCamera's unbindAll keeps these repeated calls from stacking.
        startCamera();
    }

    /**
     * Downloads today's tracked points for this user and company, from the endpoint stored under
     * "COORDINATEONCHECKOUT". It rebuilds the static point and model lists, appends the device's
     * own position, and shows the path length with 30 percent added. Every outcome dismisses the
     * spinner.
     */
    public void getLatLngData() {
        final ACProgressFlower progressDialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        progressDialog.show();

        String url = dm.getUrlList("COORDINATEONCHECKOUT");
        String baseUrl = dm.getBaseUrl();
        String companyID = dm.getCompanyId();
        String userId = Constants.getPrefrence(context, "User_id");
        String todaysDate = Validation.getDate();

        ApiInterface service = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = service.getLatLngCorrdinates(url, userId, companyID, todaysDate);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {
                        // Cleared on any 200 reply, before the body is checked. A false "response"
                        // or an error while parsing therefore leaves the list empty rather than
                        // keeping stale points.
                        latLongList.clear();
                        JsonObject jsonObject1 = response.body();
                        if (jsonObject1.get("response").getAsBoolean()) {
                            JsonArray jsonObjectData = jsonObject1.get("data").getAsJsonArray();
                            if (jsonObjectData != null) {
                                // A fresh list is created on each fetch, so the static reference
                                // always points at this fetch's models.
                                modelArrayList = new ArrayList<>();
                                modelArrayList.clear();

                                for (int i = 0; i < jsonObjectData.size(); i++) {
                                    // Each field maps JSON null to "". A key missing from any
                                    // point throws and ends the whole parse in the outer catch.
                                    String id = jsonObjectData.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("id").getAsString().trim();
                                    String companyid = jsonObjectData.get(i).getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("company_id").getAsString().trim();
                                    String userId = jsonObjectData.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("user_id").getAsString().trim();
                                    String trackDate = jsonObjectData.get(i).getAsJsonObject().get("track_date").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("track_date").getAsString().trim();
                                    String trackTime = jsonObjectData.get(i).getAsJsonObject().get("track_time").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("track_time").getAsString().trim();
                                    String mnc_mcc_lat_cellid = jsonObjectData.get(i).getAsJsonObject().get("mnc_mcc_lat_cellid").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("mnc_mcc_lat_cellid").getAsString().trim();
                                    String lat_lng = jsonObjectData.get(i).getAsJsonObject().get("lat_lng").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("lat_lng").getAsString().trim();
                                    String trackAddress = jsonObjectData.get(i).getAsJsonObject().get("track_address").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("track_address").getAsString().trim();
                                    String status = jsonObjectData.get(i).getAsJsonObject().get("status").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("status").getAsString().trim();
                                    String serverDateTime = jsonObjectData.get(i).getAsJsonObject().get("server_date_time").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("server_date_time").getAsString().trim();
                                    String battery_status = jsonObjectData.get(i).getAsJsonObject().get("battery_status").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("battery_status").getAsString().trim();
                                    String gpsStatus = jsonObjectData.get(i).getAsJsonObject().get("gps_status").isJsonNull() ? "" : jsonObjectData.get(i).getAsJsonObject().get("gps_status").getAsString().trim();


                                    // Each comma, colon or space is a separator of its own, and
                                    // only the first two tokens are read, as latitude then
                                    // longitude. "28.61,77.20" gives 28.61 and 77.20. A point
                                    // with fewer than two tokens is left out. A token that is not
                                    // a number throws and lands in the outer catch, which shows
                                    // the generic error and keeps none of the points.
                                    String[] lat_lng_split = lat_lng.split(",|[:]| ");
                                    if (lat_lng_split.length < 2) {
                                        continue;
                                    }
                                    lat = lat_lng_split[0];
                                    lng = lat_lng_split[1];

                                    double latitude = Double.parseDouble(lat);
                                    double longitude = Double.parseDouble(lng);

                                    latLongList.add(new LatLng(latitude, longitude));
                                    latList.add(latitude);
                                    longList.add(longitude);


                                    CheckOutLatLngModel model = new CheckOutLatLngModel();
                                    model.setLatitude(lat);
                                    model.setLongitude(lng);
                                    model.setTrack_time(trackTime);
                                    model.setTrack_address(trackAddress);
                                    model.setBattery_status(battery_status);
                                    model.setGps_status(gpsStatus);
                                    model.setStatus(status);
                                    model.setTrack_date(trackDate);

                                    modelArrayList.add(model);
                                }
                            }

                            // The loop's latitude and longitude are locals, so this line uses the
                            // activity fields instead: the device's own position, added as the
                            // last point of the track. These fields stay 0.0 until AirLocation
                            // reports a fix, and the point is skipped while they do.
                            if (latitude != 0.0 || longitude != 0.0) {
                                latLongList.add(new LatLng(latitude, longitude));
                            }
                            // computeLength adds the great-circle lengths of consecutive segments
                            // in metres. The order of the list is therefore the order of travel,
                            // with the device's position last.
                            distance = SphericalUtil.computeLength(latLongList);
                            double distanceInKm = distance / 1000;
                            // Adds 30 percent. For example, 10000 m gives 10 km, then 10 + 3 = 13,
                            // shown as "13.000". With one point or none the length is 0 and the
                            // text is "0.000".
                            double additionalDistance = distanceInKm + ((30 * distanceInKm) / 100);
                            // String.format uses the device's default locale, so the decimal
                            // separator follows that locale.
                            String distance_kms = String.format("%.3f", additionalDistance);
                            total_kms_text_View.setText(distance_kms);

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            Constants.customToast(context, "Data not found !", 2);
                        }

                    } else {
                        progressDialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure the call is cancelled, and the kilometre text keeps its
                // previous value.
                call.cancel();
                progressDialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }


    /**
     * Saves a photo into the output directory, under a name made from the current time down to the
     * second. Only once the save has finished does it go on to the check-out. If imageCapture is
     * still null, the exception is logged and nothing else happens.
     */
    public void takeImage() {

        try {

            SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // The timestamp is 24-hour in US locale. For example, 3:04:05 PM on a given day gives
            // "...150405.jpg", so two captures in the same second would share a name.
            _capturedImageFile = new File(getOutputDirectory(),
                    mDateFormat.format(new Date())+ ".jpg");

            ImageCapture.OutputFileOptions outputFileOptions =
                    new ImageCapture.OutputFileOptions.Builder(_capturedImageFile).build();

            // The callback runs on the main thread, which is what lets writeDataToFile and
            // CheckOutData touch views and show dialogs.
            imageCapture.takePicture(
                    outputFileOptions,
                    ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            // Posts the follow-up onto this thread's looper, so it runs after the
                            // current callback returns, and not inside it.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    new File(_capturedImageFile.toURI()).toURI();
                                    writeDataToFile(_capturedImageFile);

                                }
                            });
                        }

                        @Override
                        public void onError(ImageCaptureException error) {
                            error.printStackTrace();
                            // A failed save shows a message and never reaches CheckOutData, so
                            // pressing submit again retries the capture.
                            Constants.customToast(context, "Could not save the photo, please try again", 1);
                        }
                    }
            );

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Binds a preview and an image-capture use case to this activity's lifecycle once the camera
     * provider is ready. Each call replaces imageCapture with a new instance, and a binding
     * failure is only logged.
     */
    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        // Runs on the main thread after the provider future completes, so imageCapture is still
        // null right after this method returns.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview1 = new Preview.Builder().build();
                preview1.setSurfaceProvider(mCameraViewX.getSurfaceProvider());

                imageCapture = new ImageCapture.Builder().build();

                CameraSelector cameraSelector;

                // The default front camera is always selected here.
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;

                // Clears earlier bindings first, because startCamera is called from onStart,
                // onRestart, the permission grant and the speech result.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this,
                        cameraSelector, preview1,  imageCapture);


            } catch (Exception e) {
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }
    /**
     * Prefers an app-named folder under the first external media directory. It falls back to
     * internal app storage when that directory is null or the folder does not exist after mkdirs.
     */
    private File getOutputDirectory() {
        File mediaDir = null;
        File[] mediaDirs = getExternalMediaDirs();
        // An empty array, or a null first entry, leaves mediaDir null, so the fallback below
        // applies.
        if (mediaDirs.length > 0) {
            mediaDir = mediaDirs[0];
            if (mediaDir != null){
                String appName = getResources().getString(R.string.app_name);
                mediaDir = new File(mediaDir, appName);
                mediaDir.mkdirs();
            }
        }

        if (mediaDir == null || !mediaDir.exists()) {
            mediaDir = getFilesDir();
        }

        return mediaDir;
    }
}
