package pritalor.msell.attendancepackage;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.AakashCheckoutProductData;
import pritalor.msell.CheckOutLatLngModel;
import pritalor.msell.R;
import pritalor.msell.TodayDetailsOnMapActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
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
 * End-of-day check out without the day's sales summary (CheckOutActivityWithDSR adds those
 * totals). It shows today's tracked route and its length, the current position on the map, a
 * remark and a front-camera photo, and sends them with sendCheckOutMultipart. Company 38 enters
 * its checkout product data first (AakashCheckoutProductData, which comes back here with
 * productStatus "yes"). A successful checkout is stored in check_out for today, so the menus'
 * once-a-day check holds.
 */
public class CheckOutActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Today's tracked points, read by TodayDetailsOnMapActivity.
     */
    public static ArrayList<CheckOutLatLngModel> modelArrayList = new ArrayList<>();
    public static ArrayList<LatLng> latLongList = new ArrayList<>();

    private static final int REQUEST_CODE = 1234;
    private Context context;
    private DataBaseManipulate dm;
    private TextView geoAddressTextView, lat_tv, lng_tv, total_kms_text_View;
    private EditText remark;
    private PreviewView mCameraViewX;
    private ImageCapture imageCapture;
    private AirLocation airLocation;
    private double latitude = 0.0, longitude = 0.0;
    /** Today's tracked points, once loaded. */
    private ArrayList<LatLng> routePoints;
    private String battery_status = "", gps_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = CheckOutActivity.this;
        dm = new DataBaseManipulate(context);

        if ("38".equalsIgnoreCase(dm.getCompanyId()) && !"yes".equalsIgnoreCase(Constants.getPrefrence(context, "productStatus"))) {
            startActivity(new Intent(context, AakashCheckoutProductData.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_check_out);
        total_kms_text_View = findViewById(R.id.total_kms_text_View);
        geoAddressTextView = findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);
        remark = findViewById(R.id.atten_remark_edit);
        mCameraViewX = findViewById(R.id.cameraX);
        findViewById(R.id.total_call_ll).setVisibility(View.GONE);
        findViewById(R.id.total_productive_call_ll).setVisibility(View.GONE);
        findViewById(R.id.total_value_ll).setVisibility(View.GONE);

        Button get_details_button = findViewById(R.id.get_details_button);
        get_details_button.setOnClickListener(view -> {
            Intent intent = new Intent(context, TodayDetailsOnMapActivity.class);
            intent.putExtra("detailArrayList1", latLongList);
            intent.putExtra("ActivityName", "CheckOut");
            startActivity(intent);
        });

        Button submit = findViewById(R.id.attandance_submit_btn);
        submit.setOnClickListener(v -> takeImageAndCheckOut());

        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + latitude));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + longitude));
                    geoAddressTextView.setText(Constants.getGeoLocationAddress(context, latitude, longitude));
                    if (routePoints != null) showRouteLength();
                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    if (mapFragment != null) mapFragment.getMapAsync(CheckOutActivity.this);
                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {
            }
        });

        startCamera();
        getLatLngData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        battery_status = "" + Constants.getBatteryPercentage(context);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // "1" when the GPS provider is off, "0" when it is on, as in CheckOutActivityWithDSR.
        gps_status = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1";
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        LatLng here = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(here).title("You are Here !"));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 15f));
    }

    /**
     * Loads today's tracked points ("lat,lng" each), fills modelArrayList and shows the route's
     * length in km, the current position counted as its last point.
     */
    public void getLatLngData() {
        final ACProgressFlower progressDialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE).bgColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
        progressDialog.show();
        ApiInterface service = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = service.getLatLngCorrdinates(dm.getUrlList("COORDINATEONCHECKOUT"),
                Constants.getPrefrence(context, "User_id"), dm.getCompanyId(), Validation.getDate());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                try {
                    JsonObject body = response.body();
                    if (response.code() != 200 || body == null || !body.get("response").getAsBoolean()) {
                        Constants.customToast(context, "Data not found !", 2);
                        return;
                    }
                    JsonArray data = body.get("data").getAsJsonArray();
                    ArrayList<CheckOutLatLngModel> models = new ArrayList<>();
                    ArrayList<LatLng> points = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        JsonObject row = data.get(i).getAsJsonObject();
                        String[] latLng = text(row, "lat_lng").split(",|[:]| ");
                        points.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
                        CheckOutLatLngModel model = new CheckOutLatLngModel();
                        model.setLatitude(latLng[0]);
                        model.setLongitude(latLng[1]);
                        model.setTrack_time(text(row, "track_time"));
                        model.setTrack_address(text(row, "track_address"));
                        model.setBattery_status(text(row, "battery_status"));
                        model.setGps_status(text(row, "gps_status"));
                        model.setStatus(text(row, "status"));
                        model.setTrack_date(text(row, "track_date"));
                        models.add(model);
                    }
                    modelArrayList = models;
                    routePoints = points;
                    showRouteLength();
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }

    /** The route's length in km, the current position counted as its last point once a fix is known. */
    private void showRouteLength() {
        latLongList.clear();
        latLongList.addAll(routePoints);
        if (latitude != 0.0 || longitude != 0.0) latLongList.add(new LatLng(latitude, longitude));
        total_kms_text_View.setText(String.format(Locale.US, "%.3f", SphericalUtil.computeLength(latLongList) / 1000));
    }

    private static String text(JsonObject row, String key) {
        return row.get(key) == null || row.get(key).isJsonNull() ? "" : row.get(key).getAsString().trim();
    }

    /**
     * Takes the photo, then checks out with it. Without a bound camera the checkout goes without
     * a photo, which sendCheckOutMultipart allows.
     */
    private void takeImageAndCheckOut() {
        if (imageCapture == null) {
            checkOut(null);
            return;
        }
        File file = new File(getFilesDir(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg");
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        checkOut(file);
                    }

                    @Override
                    public void onError(ImageCaptureException error) {
                        error.printStackTrace();
                        checkOut(null);
                    }
                });
    }

    private void checkOut(File photo) {
        Cursor attendance = dm.check_attendance(Validation.getDate());
        int marked = attendance.getCount();
        attendance.close();
        if (marked == 0) {
            Constants.customToast(this, "Please Submit attendence for " + Validation.getDate(), 2);
            return;
        }
        final String date = Validation.getDate(), time = Validation.getTime();
        final String address = geoAddressTextView.getText().toString().trim();
        final String remarkText = remark.getText().toString();
        final String cellId = Constants.getMcc_Mnc_Lac_CellId(this);
        final String totalKm = total_kms_text_View.getText().toString();
        MultipartBody.Part image = null;
        if (photo != null) {
            try {
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photo.getPath()), 640, 960, false);
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                }
                image = MultipartBody.Part.createFormData("image_source", photo.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), photo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final ACProgressFlower dialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).bgColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
        dialog.show();
        ApiInterface apiInterface = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.sendCheckOutMultipart(part(Constants.getPrefrence(context, "User_id")), part(date + " " + time),
                part(battery_status), part(gps_status), part(cellId), part(String.valueOf(latitude)), part(String.valueOf(longitude)),
                part(address), part(remarkText), part(totalKm), part(dm.getCompanyId()), image);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                JsonObject body = response.body();
                if (response.code() != 200 || body == null) {
                    Constants.customToast(context, "Something went wrong ", 2);
                    return;
                }
                String message = body.get("message") == null ? "" : body.get("message").getAsString();
                Constants.customToast(context, message, 2);
                if (body.get("response").getAsBoolean()) {
                    // Stored as already sent (delete_status 1): the sync does not send it again.
                    String orderId = Constants.getPrefrence(context, "AAkashCheckoutOrderid");
                    ContentValues cv = new ContentValues();
                    cv.put("date", date);
                    cv.put("time", time);
                    cv.put("lat", String.valueOf(latitude));
                    cv.put("loc", String.valueOf(longitude));
                    cv.put("check_out", cellId);
                    cv.put("remarks", remarkText);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("total_km", totalKm);
                    cv.put("checkout_image", photo == null ? "" : photo.getPath());
                    cv.put("order_id", TextUtils.isEmpty(orderId) ? Constants.generateUniqueId(Integer.parseInt(Constants.getPrefrence(context, "User_id"))) : orderId);
                    cv.put("activity_name", "CheckOutActivity");
                    cv.put("image_satus", 1);
                    cv.put("delete_status", 1);
                    dm.InsertData("check_out", cv, null);
                    Constants.setPrefrence(context, "productStatus", "");
                    Constants.customToast(context, "Check Out Data has been submitted", Toast.LENGTH_SHORT);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Checkout not submitted ", Toast.LENGTH_LONG).show();
            }
        });
    }

    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form_data"), value == null ? "" : value);
    }

    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(mCameraViewX.getSurfaceProvider());
                ImageCapture capture = new ImageCapture.Builder().build();
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, capture);
                imageCapture = capture;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * The microphone next to the remark (android:onClick in activity_check_out) dictates it.
     */
    public void speakButtonClicked(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(context, "Recognizer not present", 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && !matches.isEmpty()) remark.setText(matches.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }
}
