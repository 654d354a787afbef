/*
 * Lets a user take up to three photos of a retailer and save them as one row in the
 * "retailer_images" table, along with order, beat, dealer, user and retailer values, location,
 * cell identifiers, a remark, battery and GPS status, and timestamps. initData binds the views,
 * reads the stored values and builds the helpers. Each image button records its slot in button_id
 * and then opens RetailerImageActivity for a result. onActivityResult uses button_id to put the
 * returned file into the matching slot. onResume refreshes the battery and GPS values before the
 * row is built. submitData writes the row only if at least one slot holds an image path.
 */
package pritalor.msell.retailerpackage;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class CaptureImages extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches; results that come back with any other code are
     * ignored.
     */
    private static final int CAMERA_REQUEST = 1888;
    private ImageButton image_order_book, image_order_book2, image_order_book3;
    /**
     * Slot (1, 2 or 3) of the last image button tapped. The result intent does not say which slot
     * it is for, so onActivityResult relies on this value; the slot tapped last decides where the
     * next photo goes.
     */
    private int button_id;
    private EditText rmk_edt;
    private Button submit_btn;
    private Context mContext;
    private GPSTracker gpsTracker;
    private Util u;
    private ContentValues cv;
    private DataBaseManipulate dm;
    /**
     * in_time_stamp is set once in initData and saved as the row's in_time_stamp, while
     * out_time_stamp is read again at submit time, so the pair spans the time spent on this
     * screen.
     */
    private String order_id = "", retailer_id = "", gpstimestamp = "", in_time_stamp = "";
    private String beat_id = "";
    private String retailer_name = "";
    private String user_Id = "", dealer_id = "";
    private String mcc_mnc_lac_cellId = "", address = "";
    /**
     * Set by getLatLongAndMccMncLac and left at 0.0 when none of the tracker checks pass.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private Uri fileUri, imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    private boolean imageone = false, imagetwo = false, imagethree = false;
    /**
     * The full paths (oneimage etc.) are what submitData checks to see whether anything was
     * captured; only the bare file names (oneimageName etc.) are stored in the row.
     */
    private String oneimage = "", twoimage = "", threeimage = "", oneimageName = "", twoimageName = "", threeimageName = "";
    File mediaFile = null;
    /**
     * battery_status and gps_status are refreshed in onResume, so the row holds the values from
     * the last time the screen was resumed.
     */
    private String timeStamp = "", battery_status = "", gps_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_images);

        // Must run before the listeners below are attached, because it binds the buttons they use
        // and creates gpsTracker, which getLatLongAndMccMncLac reads.
        initData();

        getLatLongAndMccMncLac();

        image_order_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before any permission check, so a tap that only asks for a permission still
                // points the slot at image 1.
                button_id = 1;
                // On Android 11 and later the camera opens straight away. On older versions a tap
                // that finds a missing permission asks for camera access first, then storage, and
                // does not open the camera; the user has to tap again once the permission is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Camera_On();
                    imageone = true;
                } else {
                    MarshMallowPermission mallowPermission = new MarshMallowPermission(CaptureImages.this);
                    if (!mallowPermission.checkPermissionForCamera()) {
                        mallowPermission.requestPermissionForCamera();
                    } else {
                        if (!mallowPermission.checkPermissionForExternalStorage()) {
                            mallowPermission.requestPermissionForExternalStorage();
                        } else {
                            Camera_On();
                            imageone = true;
                        }
                    }
                }
            }
        });

        image_order_book2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // For slots 2 and 3 on Android 11 and later, the all-files-access settings
                    // screen is opened when that access is missing. The camera is still launched
                    // right after it, whatever the access state.
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    Camera_On();
                    imagetwo = true;
                } else {
                    MarshMallowPermission mallowPermission = new MarshMallowPermission(CaptureImages.this);
                    if (!mallowPermission.checkPermissionForCamera()) {
                        mallowPermission.requestPermissionForCamera();
                    } else {
                        if (!mallowPermission.checkPermissionForExternalStorage()) {
                            mallowPermission.requestPermissionForExternalStorage();
                        } else {
                            Camera_On();
                            imagetwo = true;
                        }
                    }
                }
            }
        });

        // Same flow as slot 2, but the result is routed to slot 3.
        image_order_book3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    Camera_On();
                    imagethree = true;
                } else {
                    MarshMallowPermission mallowPermission = new MarshMallowPermission(CaptureImages.this);
                    if (!mallowPermission.checkPermissionForCamera()) {
                        mallowPermission.requestPermissionForCamera();
                    } else {
                        if (!mallowPermission.checkPermissionForExternalStorage()) {
                            mallowPermission.requestPermissionForExternalStorage();
                        } else {
                            Camera_On();
                            imagethree = true;
                        }
                    }
                }
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * The toolbar's up arrow reaches onOptionsItemSelected, which sends it on to onBackPressed.
     */
    private void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Capture Images");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContext = this;

        rmk_edt = findViewById(R.id.remark);
        submit_btn = findViewById(R.id.submit);
        image_order_book = findViewById(R.id.image);
        image_order_book2 = findViewById(R.id.image2);
        image_order_book3 = findViewById(R.id.image3);

        // These values are read by key from stored preferences and copied into the row unchanged
        // at submit time.
        order_id = Constants.getPrefrence(this, "new_orderid");
        user_Id = Constants.getPrefrence(this, "User_id");

        beat_id = Constants.getPrefrence(this, "BEATID");
        dealer_id = Constants.getPrefrence(this, "DEALERID");
        retailer_id = Constants.getPrefrence(this, "RETAILERID");
        retailer_name = Constants.getPrefrence(this, "RETAILERNAME");

        // Start of the visit; it becomes the row's in_time_stamp.
        in_time_stamp = Validation.getTime();

        gpsTracker = new GPSTracker(mContext);
        u = new Util(mContext);
        cv = new ContentValues();
        dm = new DataBaseManipulate(mContext);

        getLatLongAndMccMncLac();
    }

    /**
     * Starts RetailerImageActivity for a result under CAMERA_REQUEST with the extra "changeCamera"
     * set to "both"; the captured path comes back in onActivityResult.
     */
    public void Camera_On() {
        Intent i = new Intent(CaptureImages.this, RetailerImageActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("changeCamera", "both");
        startActivityForResult(i, CAMERA_REQUEST);
    }

    /**
     * Builds a file under the public Pictures folder in "BaseProductAllImage", named by a 14-digit
     * yyyyMMddHHmmss timestamp plus ".jpg". It returns a content URI through the FileProvider
     * authority formed from the package name plus ".provider". Two calls within the same second
     * produce the same name, and the existing file is reused.
     */
    private Uri getOutputMediaFile() {
        try {
            File mediaStorageDir = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + timeStamp + ".jpg");
            // Missing parent folders and the empty file are created only when the file does not
            // exist yet. Any exception is only logged, and a URI is still built from mediaFile
            // afterwards.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileProvider.getUriForFile(mContext, getPackageName() + ".provider", mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture changes nothing, so a slot keeps any image it already had.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            if (button_id == 1) {
                // The result carries the photo's path under "Retailer_Image". If no file exists at
                // that path, the slot and its preview stay as they were.
                String strimage = data.getExtras().getString("Retailer_Image");
                Log.d("IMageCapture", strimage);
                File imagefile = new File(strimage);
                if (imagefile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
                    image_order_book.setImageBitmap(myBitmap);
                    // The full path marks slot 1 as filled for submitData; the name goes into the
                    // "image" column.
                    oneimage = imagefile.toString();
                    oneimageName = imagefile.getName();
                }
            } else if (button_id == 2) {
                String strimage = data.getExtras().getString("Retailer_Image");
                Log.d("IMageCapture", strimage);
                File imagefile = new File(strimage);
                if (imagefile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
                    image_order_book2.setImageBitmap(myBitmap);
                    twoimage = imagefile.toString();
                    twoimageName = imagefile.getName();
                }
            } else if (button_id == 3) {
                String strimage = data.getExtras().getString("Retailer_Image");
                Log.d("IMageCapture", strimage);
                File imagefile = new File(strimage);
                if (imagefile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
                    image_order_book3.setImageBitmap(myBitmap);
                    threeimage = imagefile.toString();
                    threeimageName = imagefile.getName();
                }
            }
        }
    }

    public void submitData() {
        // Passes when any slot has a path. For example, if only slot 2 was captured, "image" and
        // "image3" are saved as "" and "image2" gets that photo's file name.
        if (!oneimage.equals("") || !twoimage.equals("") || !threeimage.equals("")) {
            try {
                // The address comes from the tracker's current coordinates, while the latitude and
                // longitude columns hold the values read by getLatLongAndMccMncLac.
                address = Constants.showLocationString(gpsTracker.getLatitude(),
                        gpsTracker.getLongitude(), mContext);

                // cv is a field reused on each submit; every put replaces the same key, so a retry
                // after a failure writes the same set of columns.
                cv.put("ord_id", order_id);
                cv.put("date", Validation.getDate());
                cv.put("time", Validation.getTime());
                cv.put("loc_id", beat_id);
                cv.put("dealer_id", dealer_id);
                cv.put("user_id", user_Id);
                cv.put("retailer_name", retailer_name);
                cv.put("latitude", latitude);
                cv.put("longitude", longitude);
                cv.put("mcc_mnc_lac", mcc_mnc_lac_cellId);
                cv.put("remark", rmk_edt.getText().toString());
                cv.put("address", address);
                cv.put("battery_status", battery_status);
                cv.put("gps_status", gps_status);
                cv.put("in_time_stamp", in_time_stamp);
                cv.put("out_time_stamp", Validation.getTime());
                cv.put("time_stamp", gpstimestamp);
                cv.put("image", oneimageName);
                cv.put("image2", twoimageName);
                cv.put("image3", threeimageName);

                // A return value above zero counts as success. Only then is insertStatusOfSyncData
                // called and the user taken to Retailer with FLAG_ACTIVITY_CLEAR_TOP; otherwise
                // the user stays here and can submit again.
                long exeQuery = dm.InsertData("retailer_images", cv, "id");
                if(exeQuery > 0){
                    dm.insertStatusOfSyncData();

                    Constants.customToast(this, "Submit Images Successfully !!", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(this, Retailer.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                } else {
                    Constants.customToast(this, "Some Problem In Submitting Images !!", Toast.LENGTH_LONG);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or inserting the row shows the same message as a
                // failed insert.
                Constants.customToast(this, "Some Problem In Submitting Images !!", Toast.LENGTH_LONG);
            }
        } else {
            Constants.customToast(this, "Please capture at least one image !!", 2);
        }
    }

    /**
     * Reads the cell identifier string, where the value "false" triggers a prompt to insert a SIM.
     * Latitude and longitude are taken from the tracker if any one of its three checks passes, and
     * set to 0.0 otherwise. If an exception occurs, it is logged and the fields keep their
     * previous values.
     */
    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false"))
                Toast.makeText(mContext, "Please Insert The Sim",
                        Toast.LENGTH_SHORT).show();

            if (gpsTracker.canGetLocation() || gpsTracker.isGPSEnabled || gpsTracker.isNetworkEnabled) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
            } else {
                latitude = 0.0;
                longitude = 0.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; it hands off to Constants.cancel_Dialog with
        // Retailer as the target.
        Constants.cancel_Dialog(this, Retailer.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, including on return from the camera or a
        // settings screen, so the checks and status values are taken again each time.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck(); // Gps Check Enable or Disable
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Shows the prompt only when the GPS provider is off. Since onResume calls this, the prompt
     * comes back after returning from settings if GPS is still off.
     */
    private void gpsEnabledCheck() {
        // method for Gps Check and enable
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the location settings and
     * leaves this screen open underneath; "No" closes the dialog and finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(
                        "Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
