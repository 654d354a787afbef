/*
 * Shows a super stockist's fulfilment lines passed in by intent, requires a photo and an
 * invoice/reference number, and posts everything as one multipart request. initData wires the
 * views and reads the extras. The first submit tap opens the photo chooser, onActivityResult
 * records image_path, and a later tap runs submitData. Location, cell info, battery level and GPS
 * state are kept in fields, set on create and on each resume, and sent with the upload. On
 * success, or on confirmed back navigation, SSFullfillmentActivity is started with the same date
 * range and stockist id and this screen finishes.
 */
package pritalor.msell.superstockist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.fullfillment.FullfillmentAddMoreProducts;
import pritalor.msell.fullfillment.FullfillmentModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields carry state between the dialogs, activity results and network callbacks, so each handler
 * reads what an earlier step stored rather than receiving it as an argument.
 */
public class SSFullfillmentDetailsActivity extends AppCompatActivity {
    Context mCtx;
    private DataBaseManipulate dm;
    RecyclerView fullfillment_recycler;
    Button add_more_btn;
    private EditText invoice_no_edittext;
    /**
     * The empty defaults hold only until initData; getStringExtra returns null for an absent key,
     * so these can become null.
     */
    private String order_id = "";
    private String ss_id = "";
    private String ss_name = "";
    private String date = "";
    private ArrayList<FullfillmentModel> mFullFillmentArrayList;
    DealerFullFillmentRecyclerItem fullFillmentRecyclerItem;
    Button submit_btn;
    /**
     * Selects the branch in onActivityResult; clickImage sets it to 1, so results from both the
     * camera and the gallery are handled in that branch.
     */
    private int button_id;
    /**
     * Decides what the submit button does: false opens the picture chooser, true calls submitData.
     */
    boolean isImageAdd = false;
    /**
     * Path of the chosen or captured picture; submitData reads it to build the image part.
     */
    String image_path = "";
    /**
     * file_image_1 is the file handed to the camera as its output target and read back when the
     * camera returns.
     */
    File image1, dir, file_image_1;
    String from_date = "";
    String to_date = "";
    ImageView image_1;
    GPSTracker gps;
    String address = "";
    /**
     * Latitude and longitude are stored as text because they go straight into request bodies.
     */
    String latitude;
    String longitude;
    String mcc_mnc_cell_lacid;
    /**
     * gps_status is "1" when the GPS provider is off and "0" when it is on; battery_status is the
     * percentage as text.
     */
    String gps_status = "";
    String battery_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_fullfillment_details);
        initData();


    }


    public void initData() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Fullfillment Product");
        setSupportActionBar(toolbar);
        mCtx = this;
        dm = new DataBaseManipulate(this);
        fullfillment_recycler = findViewById(R.id.fullfillment_recycler);
        add_more_btn = findViewById(R.id.add_more_btn);
        add_more_btn.setVisibility(View.GONE);
        image_1 = findViewById(R.id.image_attendence);
        submit_btn = findViewById(R.id.submit_btn);
        invoice_no_edittext = findViewById(R.id.invoice_no_edittext);
        // The tracker must exist before getLatlongAddress, which reads it.
        gps = new GPSTracker(mCtx);
        //Get Lat Long
        getLatlongAddress();
        if (getIntent() != null) {
            order_id = getIntent().getStringExtra("order_id");
            ss_id = getIntent().getStringExtra("ss_id");
            ss_name = getIntent().getStringExtra("ss_name");
            date = getIntent().getStringExtra("date");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            // The list must be present, since the next lines hand it to the adapter and call
            // size() on it.
            mFullFillmentArrayList = (ArrayList<FullfillmentModel>) getIntent().getSerializableExtra("fullfillment_details");
        }
        fullFillmentRecyclerItem = new DealerFullFillmentRecyclerItem(mCtx, mFullFillmentArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);

        fullfillment_recycler.setLayoutManager(mLayoutManager);
        fullfillment_recycler.setAdapter(fullFillmentRecyclerItem);
        // Caching as many item views as there are rows keeps off-screen rows instead of rebinding
        // them.
        fullfillment_recycler.setItemViewCacheSize(mFullFillmentArrayList.size());
        // The button is hidden above, but the listener still passes the stockist id and name under
        // the retailer_id and retailer_name keys.
        add_more_btn.setOnClickListener(view -> {
            Intent intent1 = new Intent(mCtx, FullfillmentAddMoreProducts.class);
            intent1.putExtra("order_id", order_id);
            intent1.putExtra("retailer_id", ss_id);
            intent1.putExtra("retailer_name", ss_name);
            intent1.putExtra("date", date);
            intent1.putExtra("fullfillment_details", mFullFillmentArrayList);
            startActivity(intent1);
        });
        // Two-step flow: with no image yet the tap opens the chooser; once the flag is set, the
        // next tap submits.
        submit_btn.setOnClickListener(view -> {
            // Submit data to Server
            if (!isImageAdd) {
                clickImage();
            } else {
                submitData();
            }


        });


    }

    /**
     * Builds the JSON rows first, then checks the invoice number; only a non-empty invoice number
     * leads to a request. Errors anywhere are caught by the outer handler and only logged.
     */
    private void submitData() {
        try {
            JsonArray jsonArray = new JsonArray();
            // Each model becomes one JSON object; if reading one row throws, only that row is left
            // out of the array.
            for (FullfillmentModel obj : mFullFillmentArrayList) {
                JsonObject jsonObject = new JsonObject();
                try {
                    jsonObject.addProperty("product_id", obj.getProduct_id());
                    jsonObject.addProperty("product_name", obj.getProduct_name());
                    jsonObject.addProperty("order_id", obj.getOrder_id());
                    jsonObject.addProperty("product_case_qty", obj.getCase_qty());
                    jsonObject.addProperty("product_case_fullfillment_qty", obj.getFullfillment_case_qty());
                    jsonObject.addProperty("piece_qty", obj.getQuantity());
                    jsonObject.addProperty("product_qty", obj.getFullfillment_qty());
                    jsonObject.addProperty("case_rate", obj.getCase_rate());
                    jsonObject.addProperty("piece_rate", obj.getRate());
                    jsonArray.add(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("", jsonArray);
            ProgressDialog progressDialog = new ProgressDialog(mCtx, R.style.DialogSlideAnim);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(mCtx.getResources().getString(R.string.loading_dialog_msg));
            String invoice_no = invoice_no_edittext.getText().toString();
            String created_by = Constants.getPrefrence(mCtx, "User_id");
            // With no invoice number the user gets a toast and nothing is sent; the progress
            // dialog built above is never shown in that case.
            if (invoice_no.isEmpty()) {
                Constants.customToast(mCtx, "Please fill Invoice/Refrence no.", 1);
            } else {
                MultipartBody.Part body = null;
                // An empty image_path makes decodeFile return null, so scaling throws and the
                // catch below sends an empty image part instead.
                File timestamp = new File(image_path);
                try {
                    File f = new File(timestamp.getAbsolutePath());
                    Bitmap bitmap11 = BitmapFactory.decodeFile(f.getPath());
                    // Forces 768x1024 whatever the source aspect ratio. The JPEG at quality 30
                    // is written to a copy in the cache directory, so the file at image_path is
                    // left as it is.
                    bitmap11 = Bitmap.createScaledBitmap(bitmap11, 768, 1024, false);
                    File upload = new File(getCacheDir(), f.getName());
                    try (FileOutputStream out = new FileOutputStream(upload)) {
                        bitmap11.compress(Bitmap.CompressFormat.JPEG, 30, out);
                    }
                    // The part takes the cache copy's file name, which matches the name of the
                    // source picture.
                    body = MultipartBody.Part.createFormData("image_source", upload.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), upload));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback so the request can still be sent with an empty image part when
                    // reading, scaling or writing the picture fails.
                    body = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                }
                RequestBody retailer_id = RequestBody.create(MediaType.parse("multipart/form-data"), ss_id);
                RequestBody retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), ss_name);
                // This part carries order_id.
                RequestBody retailor_area_id = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                // Current date and time from Validation, not the date extra, which goes in
                // order_id1.
                RequestBody date = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());
                RequestBody time = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());
                // Carries the date extra received through the intent.
                RequestBody order_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), this.date);
                // Carries the invoice/reference number typed by the user.
                RequestBody date_for_system = RequestBody.create(MediaType.parse("multipart/form-data"), invoice_no);
                RequestBody get_created_by = RequestBody.create(MediaType.parse("multipart/form-data"), created_by);

                RequestBody bat_stat = RequestBody.create(MediaType.parse("multipart/form-data"), battery_status);
                RequestBody gps_stat = RequestBody.create(MediaType.parse("multipart/form-data"), gps_status);

                // Latitude and longitude come from getLatlongAddress, which runs once in initData;
                // only battery and GPS status are refreshed in onResume.
                RequestBody lat = RequestBody.create(MediaType.parse("multipart/form-data"), latitude);
                RequestBody longi = RequestBody.create(MediaType.parse("multipart/form-data"), longitude);
                RequestBody address1 = RequestBody.create(MediaType.parse("multipart/form-data"), address);
                RequestBody mcc = RequestBody.create(MediaType.parse("multipart/form-data"), mcc_mnc_cell_lacid);

                // The rows are sent as one text part holding the JSON array's string form.
                RequestBody jarray = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(jsonArray));
                String getUrl = dm.getBaseUrl();
                String safe = dm.getCompanyId();
                // The company id from the local database travels as the apikey part.
                RequestBody apikey = RequestBody.create(MediaType.parse("multipart/form-data"), safe);
                ApiInterface apiInterface = ApiClient.getBaseClient(getUrl).create(ApiInterface.class);
                // Arguments are positional, so their order must match the parameter order of
                // getSSFullfillmentSubmitData; the first is a fixed action name.
                Call<JsonObject> call = apiInterface.getSSFullfillmentSubmitData("ss_fullfilment_submission_data", retailer_id, retailer_name, retailor_area_id, date, time,
                        bat_stat, gps_stat, lat, longi, address1, mcc, order_id1, date_for_system, get_created_by, apikey, body, jarray);
                // The dialog is shown only once the request is built, and each callback path below
                // dismisses it.
                progressDialog.show();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                        // A 200 whose "response" flag is true returns to the list screen; a 200
                        // with false only closes the dialog, with no message; any other code shows
                        // a server-error toast.
                        if (response.code() == 200) {
                            if (response.body().get("response").getAsBoolean()) {
                                Intent intent = new Intent(mCtx, SSFullfillmentActivity.class);
                                intent.putExtra("from_date", from_date);
                                intent.putExtra("to_date", to_date);
                                intent.putExtra("ss_id", ss_id);
                                startActivity(intent);
                                finish();

                            } else {
                                progressDialog.dismiss();

                            }

                        } else {
                            progressDialog.dismiss();
                            Constants.customToast(mCtx, "Servor error", 1);
                        }


                        // Runs on every path, including after finish() on success.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // Network failure leaves the screen and its data as they were, so the user
                        // can tap submit again.
                        progressDialog.dismiss();
                        Constants.customToast(mCtx, "Network error, please try again", 1);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * From Android 11 the chooser opens with no permission check here. Below that, camera
     * permission is checked first, then storage. When one is missing it is only requested, and the
     * user taps submit again after granting.
     */
    public void clickImage() {
        button_id = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            selectImage(mCtx);
            // The flag is set when the chooser opens, before any picture comes back, so the next
            // tap goes to submitData even if the chooser was cancelled.
            isImageAdd = true;
        } else {
            MarshMallowPermission marshMallowPermission = new MarshMallowPermission(SSFullfillmentDetailsActivity.this);
            if (!marshMallowPermission.checkPermissionForCamera()) {
                marshMallowPermission.requestPermissionForCamera();
            } else {
                if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    selectImage(mCtx);
                    isImageAdd = true;
                }
            }
        }
    }

    /**
     * The three options map to camera capture (request code 0), gallery pick (request code 1) and
     * dismissal.
     */
    private void selectImage(Context context) {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose your profile picture");
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {
                // Photos go to a folder on shared external storage, created on first use.
                dir = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
                if (!dir.exists())
                    dir.mkdirs();
                Calendar calendar = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat mdformat = new SimpleDateFormat("yyyyMMddhhmmss");
                String strDate = mdformat.format(calendar.getTime());
                try {
                    // The timestamp is only the prefix; createTempFile adds a unique suffix, so
                    // repeat captures in the same second do not collide. On failure the user is
                    // told and no camera is launched.
                    file_image_1 = File.createTempFile(strDate, ".jpg", dir);
                } catch (IOException e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Unable to create image file", 1);
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The write grant and the FileProvider uri let the camera app write into this
                // app's file; the authority must match the provider declared for the package.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", file_image_1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 0);
            } else if (options[item].equals("Choose from Gallery")) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }



    /**
     * Branches on button_id first and requestCode second. Because clickImage always sets button_id
     * to 1, camera and gallery results both arrive in case 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture changes nothing, so image_path keeps any earlier value.
        if (resultCode != RESULT_CANCELED) {
            switch (button_id) {
                case 0:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Bitmap bitmap;
                            Uri uri = Uri.fromFile(new File(image1.getAbsolutePath()));
                            try {
                                bitmap = Constants.handleRotationBitmap(this, uri);
                                image_path = data.getExtras().get("data").toString();
                                if (bitmap != null) {
                                    image_1.setImageBitmap(bitmap);
                                    image_1.setVisibility(View.VISIBLE);
                                }
                                isImageAdd = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK && data != null && requestCode == 1) {
                        // Image picked from the gallery
                        Uri selectedImage = data.getData();
                        // The MediaStore DATA column gives a file path, which submitData needs in
                        // order to open the picture as a File.
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        if (selectedImage != null) {
                            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                            if (c != null) {
                                c.moveToFirst();
                                int columnIndex = c.getColumnIndex(filePath[0]);
                                image_path = c.getString(columnIndex);
                                Bitmap bitmap = BitmapFactory.decodeFile(image_path);
                                if (bitmap != null) {
                                    image_1.setImageBitmap(BitmapFactory.decodeFile(image_path));
                                    image_1.setVisibility(View.VISIBLE);
                                }
                                // The flag is set even when the file could not be decoded for the
                                // preview; submitData then falls back to an empty image part.
                                isImageAdd = true;

                                c.close();
                            }
                        }
                    } else if (requestCode == 0 && resultCode == RESULT_OK) {
                        // Photo taken with the camera
                        Bitmap bitmap;
                        // The capture is read back from file_image_1, the output file handed to
                        // the camera, rather than from the returned intent.
                        Uri uri1 = Uri.fromFile(new File(file_image_1.getAbsolutePath()));
                        try {
                            bitmap = Constants.handleRotationBitmap(this, uri1);
                            // The stored path points at the full-size capture, which submitData
                            // later scales and compresses.
                            image_path = file_image_1.toString();
                            if (bitmap != null) {
                                image_1.setImageBitmap(bitmap);
                                image_1.setVisibility(View.VISIBLE);
                            }
                            isImageAdd = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    break;

            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the confirmation dialog.
        backDialog();
    }

    /**
     * The dialog cannot be dismissed by touch or by back; "Yes" returns to SSFullfillmentActivity
     * with the same date range and stockist id and finishes, and "No" just closes it.
     */
    public void backDialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes, then widens to full width and centres, so the
        // other attributes keep their values.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        final ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        final TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final Button Ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.man));
        txt_dialog_title.setText("Cancel");
        text_dialog.setText("Do you really want to back without submit data ?");
        btn_cancel.setText("No");
        Ok_btn.setText("Yes");
        Ok_btn.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(mCtx, SSFullfillmentActivity.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("ss_id", ss_id);
            startActivity(intent);
            finish();

        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow is routed to the same confirmation as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the tracker's coordinates if it can locate, or if either the GPS or the network
     * provider is on; otherwise both become "0.0". The address is then looked up from those
     * values.
     */
    private void getLatlongAddress() {

        try {
            mcc_mnc_cell_lacid = Constants.getMcc_Mnc_Lac_CellId(mCtx);
            if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {

                latitude = Double.toString(gps.getLatitude());
                longitude = Double.toString(gps.getLongitude());
            } else {
                latitude = "0.0";
                longitude = "0.0";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits outside the try, so the lookup runs even when reading the location threw.
        address = Constants.showLocationString(Double.parseDouble(latitude), Double.parseDouble(longitude), mCtx);
    }

    /**
     * Runs on every return to the screen: prompts when automatic time is off, asks to enable GPS
     * if needed, and refreshes the battery and GPS status sent with the upload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int status = 0;
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
        gpsEnabledCheck();
        status = Constants.getBatteryPercentage(mCtx);
        battery_status = "" + status;
        String provider = Context.LOCATION_SERVICE; //name of the service
        LocationManager locationManager = (LocationManager) getSystemService(provider); //getting the service
        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);  //checking gps provider

        if (!isGpsProviderEnabled) { //false if gps provider disabled
            // The flag is inverted: "1" means the GPS provider is disabled.
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Only prompts; it does not update gps_status, which onResume sets separately.
     */
    private void gpsEnabledCheck() {  // Function for check the GPS

        String provider = Context.LOCATION_SERVICE; //name of the service
        LocationManager locationManager = (LocationManager) getSystemService(provider); //getting the service
        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);  //checking gps provider

        if (!isGpsProviderEnabled)     //false if gps provider disabled
            buildAlertMessageNoGps();
    }

    /**
     * "Yes" opens location settings and leaves this activity running, so onResume checks again on
     * return; "No" closes this screen.
     */
    private void buildAlertMessageNoGps() {   //Function for alert dialog
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


}
