/*
 * A super-stockist user confirms a dealer order's fulfilment on this screen and uploads it. The
 * order details and its product lines arrive as intent extras and are shown in a list. The first
 * tap on submit opens a photo chooser, and the result lands in onActivityResult as image_path plus
 * a preview. A later tap runs submitData, which requires an invoice/reference number and sends a
 * multipart request with the product lines as JSON, the resized photo, location, battery and GPS
 * status. Location is read once when the screen is created, while battery and GPS status are
 * refreshed on every resume.
 */
package pritalor.msell.superstockist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import pritalor.msell.Distributor.Distributor;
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
import retrofit2.Retrofit;

public class SSDealerFullfillmentDetailsActivity extends AppCompatActivity {

    /**
     * Local database helper, used in submitData for the endpoint path, base URL and company id.
     */
    private DataBaseManipulate dm;
    private RecyclerView fullfillment_recycler;
    private Button add_more_btn, submit_btn;
    private EditText invoice_no_edittext;
    /**
     * Adapter that shows mFullFillmentArrayList, the same list instance that submitData later
     * turns into JSON.
     */
    private DealerFullFillmentRecyclerItem fullFillmentRecyclerItem;
    private ArrayList<FullfillmentModel> mFullFillmentArrayList;
    /**
     * Order and dealer values are filled from intent extras in initData and sent unchanged in the
     * upload.
     */
    private String order_id = "";
    private String dealer_id = "";
    private String dealer_name = "";
    private String date = "";
    Context mCtx;
    ImageView image_1;
    File image1, file_image_1, dir;
    /**
     * Set to 1 by clickImage, and onActivityResult only handles the gallery and camera results
     * while it is non-zero.
     */
    private int button_id;
    /**
     * Switches the submit button between opening the chooser (false) and submitting (true).
     */
    boolean isImageAdd = false;
    /**
     * File path of the chosen or captured photo; submitData resizes this file in place and uploads
     * it.
     */
    String image_path = "";
    /**
     * Not used on this screen except to pass on to whichever screen is opened after submit or
     * back.
     */
    String from_date = "";
    String to_date = "";
    String ss_id = "";
    GPSTracker gps;
    /**
     * Latitude and longitude are strings, set to "0.0" when no location source is available.
     */
    String latitude, longitude, address = "", mcc_mnc_cell_lacid, gps_status = "";
    String battery_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_dealer_fullfillment_details);
        initData();
    }

    public void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Fullfillment Product");
        setSupportActionBar(toolbar);
        mCtx = this;
        dm = new DataBaseManipulate(SSDealerFullfillmentDetailsActivity.this);

        fullfillment_recycler = findViewById(R.id.fullfillment_recycler);
        add_more_btn = findViewById(R.id.add_more_btn);
        add_more_btn.setVisibility(View.GONE);
        submit_btn = findViewById(R.id.submit_btn);
        image_1 = findViewById(R.id.image_attendence);

        invoice_no_edittext = findViewById(R.id.invoice_no_edittext);


        // The tracker is created before getLatlongAddress so that the coordinates can be read
        // immediately.
        gps = new GPSTracker(mCtx);
        getLatlongAddress();

        if (getIntent() != null) {
            order_id = getIntent().getStringExtra("order_id");
            dealer_id = getIntent().getStringExtra("dealer_id");
            dealer_name = getIntent().getStringExtra("dealer_name");
            date = getIntent().getStringExtra("date");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            ss_id = getIntent().getStringExtra("ss_id");
            // The list must be present, because the adapter setup below calls size() on it.
            mFullFillmentArrayList = (ArrayList<FullfillmentModel>) getIntent().getSerializableExtra("fullfillment_details");
        }


        fullFillmentRecyclerItem = new DealerFullFillmentRecyclerItem(mCtx, mFullFillmentArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);
        fullfillment_recycler.setLayoutManager(mLayoutManager);
        fullfillment_recycler.setAdapter(fullFillmentRecyclerItem);
        // Caching as many views as there are rows means no row view is recycled while scrolling,
        // so each product keeps its own view.
        fullfillment_recycler.setItemViewCacheSize(mFullFillmentArrayList.size());


        /** Add More button on click listener **/
        add_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, FullfillmentAddMoreProducts.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("retailer_id", dealer_id);
                intent.putExtra("retailer_name", dealer_name);
                intent.putExtra("date", date);
                intent.putExtra("fullfillment_details", mFullFillmentArrayList);
                startActivity(intent);
            }
        });


        /**  Submit button on click listener **/
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first tap finds isImageAdd false and opens the chooser, and the
                // next tap submits.
                if (!isImageAdd) {
                    clickImage();
                } else {
                    submitData();
                }
            }
        });
    }


    /**  Select Image from Camera or Gallery **/
    private void selectImage(final Context context) {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose your profile picture");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    // Photos go into an app-specific pictures folder, which is created on first
                    // use.
                    dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar cal = Calendar.getInstance();
                    // hh is the 12-hour hour, but createTempFile adds its own generated suffix, so
                    // files created in the same second still get distinct names.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
                    String timeStamp = sdf.format(cal.getTime());
                    try {
                        file_image_1 = File.createTempFile(timeStamp, ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Lets the camera app write the photo into the content URI handed to it.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The authority string has to match the FileProvider declared for this
                    // package.
                    Uri photoURI = FileProvider.getUriForFile(context, getPackageName() + ".provider", file_image_1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Request code 0 marks a camera result and 1 a gallery result in
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**   Check permissions and open the image chooser **/
    public void clickImage() {
        button_id = 1;
        // On Android 11 and above no runtime permission is checked here. Below that, camera and
        // then storage permission are requested one at a time, and the chooser opens only when
        // both are held, so the user taps submit again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            selectImage(mCtx);
            isImageAdd = true;
        } else {
            MarshMallowPermission mMarshMallowPermission = new MarshMallowPermission(SSDealerFullfillmentDetailsActivity.this);
            if (!mMarshMallowPermission.checkPermissionForCamera()) {
                mMarshMallowPermission.requestPermissionForCamera();
            } else {
                if (!mMarshMallowPermission.checkPermissionForExternalStorage()) {
                    mMarshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    selectImage(mCtx);
                    isImageAdd = true;
                }
            }
        }
    }


    /**    onActivity Result method for getting image from gallery or camera and showing it  **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if (button_id != 0) {
                if (button_id == 1) {
                    Uri selectedImage;
                    // Gallery pick: the MediaStore DATA column gives a filesystem path, which is
                    // kept so submitData can reopen it as a File.
                    if (resultCode == RESULT_OK && data != null && requestCode == 1) {
                        selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        if (selectedImage != null) {
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                image_path = cursor.getString(columnIndex);
                                Bitmap bitmap = BitmapFactory.decodeFile(image_path);
                                if (bitmap != null) {
                                    image_1.setImageBitmap(BitmapFactory.decodeFile(image_path));
                                    image_1.setVisibility(View.VISIBLE);
                                }
                                // The flag is set even if decoding failed and no preview was
                                // shown.
                                isImageAdd = true;
                                cursor.close();
                            }
                        }
                    } else if (requestCode == 0 && resultCode == RESULT_OK) {
                        selectedImage = Uri.fromFile(new File(file_image_1.getAbsolutePath()));
                        Bitmap bitmap = null;
                        try {
                            // The bitmap returned by Constants.handleRotationBitmap is used only
                            // for the preview, and the upload reads the file itself.
                            bitmap = Constants.handleRotationBitmap(SSDealerFullfillmentDetailsActivity.this, selectedImage);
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
                }
            } else if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage1 = Uri.fromFile(new File(image1.getAbsolutePath()));
                Bitmap bitmap = null;
                try {
                    bitmap = Constants.handleRotationBitmap(SSDealerFullfillmentDetailsActivity.this, selectedImage1);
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
    }


    /**   Submit fullfillment data method **/
    private void submitData() {
        try {
            JsonArray dataSet_json = new JsonArray();
            // Builds one JSON object per product line. If any getter throws, the inner catch skips
            // only that line and the remaining lines are still added.
            for (FullfillmentModel model : mFullFillmentArrayList) {
                JsonObject product_json = new JsonObject();
                try {
                    product_json.addProperty("product_id", model.getProduct_id());
                    product_json.addProperty("product_name", model.getProduct_name());
                    product_json.addProperty("order_id", model.getOrder_id());
                    product_json.addProperty("product_case_qty", model.getCase_qty());
                    product_json.addProperty("product_case_fullfillment_qty", model.getFullfillment_case_qty());
                    product_json.addProperty("product_qty", model.getFullfillment_qty());
                    product_json.addProperty("case_rate", model.getCase_rate());
                    product_json.addProperty("piece_rate", model.getRate());
                    product_json.addProperty("piece_qty", model.getQuantity());
                    dataSet_json.add(product_json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JsonObject obj = new JsonObject();
            obj.add("", dataSet_json);
            // The dialog cannot be cancelled and is shown only once the call is queued, so an
            // empty invoice number never shows it.
            final ProgressDialog dialog = new ProgressDialog(mCtx, R.style.DialogSlideAnim);
            dialog.setCancelable(false);
            dialog.setMessage(mCtx.getResources().getString(R.string.loading_dialog_msg));

            String invoice_no_str = invoice_no_edittext.getText().toString();
            String user_id = Constants.getPrefrence(mCtx, "User_id");

            // An empty invoice/reference number stops the upload with a toast, and nothing is
            // sent.
            if (invoice_no_str.isEmpty()) {
                Constants.customToast(mCtx, "Please fill Invoice/Refrence no.", 1);
            } else {
                MultipartBody.Part image_file_1;
                // A null path becomes an empty file name. Decoding it then gives no bitmap,
                // scaling throws, and the catch below sends an empty image part instead.
                File file = new File(image_path == null ? "" : image_path);

                try {
                    File file1 = new File(file.getAbsolutePath());
                    Bitmap bm = BitmapFactory.decodeFile(file1.getPath());
                    // Any photo is forced to exactly 768x1024 without keeping its aspect ratio;
                    // for example, a 4000x3000 landscape shot is squeezed into portrait shape.
                    Bitmap bitmap = Bitmap.createScaledBitmap(bm, (768), (1024), false);
                    // The scaled image is written back over the same file, replacing the original
                    // picture at image_path.
                    FileOutputStream out = new FileOutputStream(file1);
                    try {
                        // JPEG quality 30 keeps the upload small.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
                    } finally {
                        out.close();
                    }
                    // The file is sent in the form part named image_source, with its own file
                    // name.
                    image_file_1 = MultipartBody.Part.createFormData("image_source", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure reading, scaling or writing the file, a blank image_source
                    // part is still sent, so the request keeps the same shape.
                    image_file_1 = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                }

                RequestBody distributor_id_rb = RequestBody.create(MediaType.parse("multipart/form-data"), dealer_id);
                RequestBody distributor_name_rb = RequestBody.create(MediaType.parse("multipart/form-data"), dealer_name);
                RequestBody order_id_rb = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                // The attendance date and time are taken at submit time, while the order date is
                // the value received in the intent.
                RequestBody attendance_date_rb = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());
                RequestBody attendance_time_rb = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());
                RequestBody order_date_rb = RequestBody.create(MediaType.parse("multipart/form-data"), date);
                RequestBody invoice_no_rb = RequestBody.create(MediaType.parse("multipart/form-data"), invoice_no_str);
                RequestBody user_id_rb = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
                RequestBody mobileBatteryStatus_rb = RequestBody.create(MediaType.parse("multipart/form-data"), battery_status);
                RequestBody mobileGpsStatus_rb = RequestBody.create(MediaType.parse("multipart/form-data"), gps_status);
                // The coordinates and address are the ones read once in initData, not refreshed on
                // submit.
                RequestBody latRb = RequestBody.create(MediaType.parse("multipart/form-data"), latitude);
                RequestBody longRb = RequestBody.create(MediaType.parse("multipart/form-data"), longitude);
                RequestBody addressRb = RequestBody.create(MediaType.parse("multipart/form-data"), address);
                RequestBody networkOperator_rb = RequestBody.create(MediaType.parse("multipart/form-data"), mcc_mnc_cell_lacid);
                // The product array is sent as its JSON text in a plain form field.
                RequestBody jsonObject_rb = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(dataSet_json));


                // The endpoint path is looked up in the local database by key, and the base URL
                // and company id also come from there.
                String url = dm.getUrlList("DEALERFULLFILLMENTSUBMISSIONDA");
                String baseUrl = dm.getBaseUrl();
                String companyId = dm.getCompanyId();
                Retrofit retrofit = ApiClient.getBaseClient(baseUrl);
                ApiInterface service = retrofit.create(ApiInterface.class);
                RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);

                // Retrofit binds these arguments by position, so their order must match the
                // parameter order of getDealerFullfillmentSubmitData.
                Call<JsonObject> call = service.getDealerFullfillmentSubmitData(url, distributor_id_rb, distributor_name_rb, order_id_rb, attendance_date_rb,
                        attendance_time_rb, mobileBatteryStatus_rb, mobileGpsStatus_rb, latRb, longRb,
                        addressRb, networkOperator_rb, order_date_rb, invoice_no_rb, user_id_rb,
                        company_id, image_file_1, jsonObject_rb);
                dialog.show();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only HTTP 200 is parsed, and the body is expected to carry a boolean
                        // "response" and a string "message".
                        if (response.code() == 200) {
                            JsonObject mJsonObject_return = response.body();
                            Boolean responseCode = mJsonObject_return.get("response").getAsBoolean();
                            String message = mJsonObject_return.get("message").getAsString();

                            Constants.customToast(mCtx, "" + message, 2);
                            // On success the user goes to Distributor with the same date range and
                            // ss_id, and finish removes this screen from the back stack.
                            if (responseCode) {
                                Intent intent = new Intent(mCtx, Distributor.class);
                                intent.putExtra("from_date", from_date);
                                intent.putExtra("to_date", to_date);
                                intent.putExtra("ss_id", ss_id);
                                startActivity(intent);
                                finish();
                            } else {
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                        }
                        // Reached on every response path, so the progress dialog is closed even
                        // after finish.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure keeps the user on this screen with the entered data,
                        // so submit can be tapped again.
                        call.cancel();
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Please check your Internet", 1);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        backDialog();
    }


    /**
     * A full-width, non-cancellable custom dialog; only its two buttons can close it.
     */
    public void backDialog() {
        final Dialog dialog = new Dialog(mCtx,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button Ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.man));
        txt_dialog_title.setText("Cancel");
        text_dialog.setText("Do you really want to back without submit data ?");
        btn_cancel.setText("No");
        Ok_btn.setText("Yes");
        Ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Yes leaves without submitting and returns to the fulfilment list with the same
                // date range and ss_id.
                Intent intent = new Intent(mCtx, SSDealerFullFillMentActivity.class);
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("ss_id", ss_id);
                startActivity(intent);
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through the same confirmation dialog as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**   Get location details and address method  **/
    private void getLatlongAddress() {
        try {
            // The network operator cell info is read before the location, so it is set even when
            // the location sources are off.
            mcc_mnc_cell_lacid = Constants.getMcc_Mnc_Lac_CellId(mCtx);
            // A location is read if any one of the three checks passes; otherwise both coordinates
            // fall back to "0.0".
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
        // The address is built from the strings above, so with no location source it is looked up
        // for 0.0, 0.0.
        address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mCtx);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and prompts the user if the device time is not set automatically.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
        gpsEnabledCheck();
        // The battery percentage is refreshed on each resume, so the value sent is the one read
        // when the screen last came to the front.
        battery_status = Constants.getBatteryPercentage(mCtx) + "";

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The values are inverted from what the names suggest: "1" is stored when the GPS provider
        // is off and "0" when it is on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Because this runs from onResume, the prompt appears again after returning from settings if
     * GPS is still off.
     */
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Opens the system location settings, and this screen re-checks GPS when
                        // it resumes.
                        SSDealerFullfillmentDetailsActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        // Declining to enable GPS closes this screen.
                        finish();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

}
