/*
 * Collects a reason and a photo for the current damage order and writes them onto the order's rows
 * in Damage_Product. onCreate builds the views and fills the reason spinner from a database
 * cursor. It also reads the order id from preferences and the calling screen from the
 * "activityType" extra. Tapping the image checks camera and storage permissions, then launches the
 * camera to write into a new file; a capture that returns OK becomes the stored photo and, when it
 * decodes, the preview. Submit stores the reason id, the photo path and, for company 219, the
 * invoice number, records a sync status, and opens the screen that matches the caller.
 */
package pritalor.msell.damage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.retailerpackage.Retailer;

public class DamageProductReasonAndImage extends AppCompatActivity {

    private Spinner reason_type_spin;
    private ImageView image_reason_type_iv;
    private Button submit_btn;
    /**
     * Request code for both permission requests; the camera launch uses 100 instead, and
     * onRequestPermissionsResult reacts only to this one.
     */
    private static final int REQUEST_SELFIE = 123;
    private DataBaseManipulate dm;

    private List<String> reason_list;
    /**
     * reason_type_int and reason_type_str hold the selected spinner row's id, which with a cursor
     * adapter is the reason's _id; reasonStatusType holds its name from reason_list.
     */
    private int reason_type_int;

    private String reason_type_str = "", reasonStatusType = "";

    /** photo is the last capture that came back; image1 is the file of the capture under way. */
    private File image1, dir, photo;
    private Cursor cReasonType;
    Context mCtx;
    private boolean isImageGet = true;
    private String image = "";
    /**
     * Same preference key the preview adapter uses, so this screen updates the order the preview
     * was editing.
     */
    String order_id = "";
    /**
     * Name of the calling screen; submitData compares it with "Distributor" and "Retailer" to
     * choose where to go next.
     */
    private String isActivity = "";

    // invoice number is only asked for company 219
    String invoice_no = "", company_id = "";
    private EditText invoice_no_edittext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reason_type_activity);
        initData();
        // Without extras the caller counts as neither Distributor nor Retailer, so submit goes on
        // to NewMainActivity.
        if(getIntent().getExtras() != null) {
            isActivity = getIntent().getStringExtra("activityType");
        } else {
            isActivity = "";
        }
        order_id = Constants.getPrefrence(mCtx, "damage_orderid");

        reason_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a SimpleCursorAdapter the selected item id is the row's _id, so this is the
                // reason id saved on submit, not the position.
                reason_type_int = (int) reason_type_spin.getSelectedItemId();

                reason_type_str = "" + reason_type_int;
                // The position indexes reason_list because it holds the names in cursor order.
                reasonStatusType = reason_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        image_reason_type_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 30 only the camera permission is checked here. Below that,
                // permissions are requested when the camera is denied. Otherwise Camera_On runs and
                // makes its own storage check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (ContextCompat.checkSelfPermission(DamageProductReasonAndImage.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(DamageProductReasonAndImage.this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_SELFIE);
                    } else {
                        Camera_On();
                    }
                } else if (ContextCompat.checkSelfPermission(DamageProductReasonAndImage.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraAndExternalPermission();
                } else {
                    Camera_On();
                }
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The company id is read again here, while submitData uses the value cached by
                // initData.
                String companyId=dm.getCompanyId();
                invoice_no=invoice_no_edittext.getText().toString();
                // For company 219 an empty invoice number stops the submit with a toast; any other
                // company submits without one.
                if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("219")) {
                    if (!invoice_no.isEmpty() && !invoice_no.equalsIgnoreCase("")) {
                        submitData();
                    }else{
                        Constants.customToast(mCtx, "Please fill Invoice/Batch No First", 1);
                    }
                }else{
                    submitData();
                }



            }
        });
    }

    public void submitData() {
        // A reason named "SELECT" or an empty name counts as no choice, and nothing is saved.
        if (!reasonStatusType.equals("SELECT") && !reasonStatusType.isEmpty()) {
            if (isImageGet) {
                // The stored image is the photo file's path, or "" when no capture has returned
                // OK.
                if (photo != null) {
                    image = photo.toString();
                } else {
                    image = "";
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("reason_type_id", reason_type_str);
                contentValues.put("image", image);

                if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")){
                    contentValues.put("invoice_no", invoice_no);
                }

                // Updates the Damage_Product rows for this order id; a count above zero gives the
                // success toast, and the steps after run either way.
                long succes = dm.UpdateProductDamage("Damage_Product", contentValues, order_id);

                if (succes > 0) {
                    Constants.customToast(mCtx, "Stock Return Submitted Succesfully", 1);
                }

                dm.insertStatusOfSyncData();

                if(isActivity.equals("Distributor")) {
                    String retailerId = Constants.getPrefrence(mCtx, "RETAILERID");
                    // Clears the distributor damage retailer keys; RETAILERID is read first and
                    // written back with the same value.
                    Constants.setPrefrence(mCtx,"_dis_damage_r_name","");
                    Constants.setPrefrence(mCtx,"dis_damage_r_id","");
                    Constants.setPrefrence(mCtx, "RETAILERID", retailerId);

                    Intent intent = new Intent(mCtx, Distributor.class);
                    // If a Distributor screen is already in the task, CLEAR_TOP returns to it and
                    // closes the screens above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if(isActivity.equals("Retailer")) {
                    startActivity(new Intent(mCtx, Retailer.class));
                } else {
                    startActivity(new Intent(mCtx, NewMainActivity.class));
                }

                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            } else {
                Constants.customToast(mCtx, "Please Take Image", 2);
            }
        } else {
            Constants.customToast(mCtx, "Please Select Reason", 2);
        }
    }

    /**
     * Used below API 30, where camera and both storage permissions are requested together under
     * REQUEST_SELFIE.
     */
    private void requestCameraAndExternalPermission() {
        String[] PERMISSIONS_SELFIE = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    public void Camera_On() {
        try {

            // From API 30 no storage permission is checked before writing to the public Pictures
            // folder; below that, a missing storage permission is requested and the camera is not
            // opened on this tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.
                            getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar calendar = Calendar.getInstance();
                    // hh is the 12-hour clock, so morning and evening captures can share a prefix;
                    // createTempFile adds its own random part, which keeps the names distinct.
                    SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                    String date = timeStampFormat.format(calendar.getTime());
                    // The file exists, empty, before the camera runs; onActivityResult deletes it
                    // if the capture does not return OK.
                    image1 = File.createTempFile(date, ".jpg", dir);
                    Intent m_intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        m_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The camera writes through a content URI from the FileProvider whose
                        // authority is the package name plus ".provider", and the grant flag lets
                        // it write there.
                        m_intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mCtx, getPackageName() + ".provider", image1));
                    } else {
                        m_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    // 100 is the request code onActivityResult checks for a capture.
                    startActivityForResult(m_intent, 100);
                }
            }
            else {
                MarshMallowPermission marshMallowPermission = new MarshMallowPermission(this);
                if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    if (getPackageManager().hasSystemFeature(
                            PackageManager.FEATURE_CAMERA)) {

                        dir = new File(Environment.
                                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                        String date = timeStampFormat.format(calendar.getTime());
                        image1 = File.createTempFile(date, ".jpg", dir);
                        Intent m_intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            m_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            m_intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mCtx, getPackageName() + ".provider", image1));
                        } else {
                            m_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                        }
                        startActivityForResult(m_intent, 100);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the picture file not being created, is logged and shown only as
            // this toast.
            e.printStackTrace();
            Constants.customToast(mCtx, "Unable to open camera", 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled capture deletes its empty temp file, and submitData stores only a photo taken.
        if (requestCode == 100 && resultCode != RESULT_OK && image1 != null) {
            image1.delete();
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // photo is set before decoding, so a capture that cannot be shown is still submitted.
            photo = image1;
            try {
                File file = new File(image1.getAbsolutePath());
                // A plain file URI is enough here because the decode runs in this app, not in the
                // camera.
                Uri mImageCaptureUri = Uri.fromFile(file);
                Bitmap bit = Constants.handleRotationBitmap(mCtx, mImageCaptureUri);
                if (bit != null) {
                    image_reason_type_iv.setVisibility(View.VISIBLE);
                    image_reason_type_iv.setImageBitmap(bit);
                    isImageGet = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs first in onCreate: it sets mCtx, dm and the views that the listeners and setDropdown
     * use.
     */
    public void initData() {
        mCtx = this;
        reason_type_spin = (Spinner) findViewById(R.id.reason_type_spin);
        image_reason_type_iv = (ImageView) findViewById(R.id.image_reason_type_iv);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        dm = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.return_pro);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setDropdown();

        // invoice number field is shown only for company 219
        company_id=dm.getCompanyId();
        invoice_no_edittext=(EditText)findViewById(R.id.invoice_no_edittext);

        // company_id is kept for submitData, which adds the invoice column only when it is 219.
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")){
            invoice_no_edittext.setVisibility(View.VISIBLE);
        }else{
            invoice_no_edittext.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the spinner from the reason cursor, which stays open as the adapter's data until
     * onDestroy.
     * SimpleCursorAdapter needs an "_id" column. reason_list mirrors the cursor rows in the same
     * order.
     */
    public void setDropdown() {
        reason_list = new ArrayList<String>();
        reason_list.clear();

        cReasonType = dm.getAllReasonType();
        SimpleCursorAdapter productAdapter = new SimpleCursorAdapter(mCtx, R.layout.deptspinnerrow,
                cReasonType, new String[]{"name", "_id",},
                new int[]{R.id.txtDeptName},
                0);
        reason_type_spin.setAdapter(productAdapter);

        if (cReasonType.moveToFirst()) {
            do {
                String reasonName = cReasonType.getString(cReasonType.getColumnIndex("name"));
                reason_list.add(reasonName);
            } while (cReasonType.moveToNext());
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes without starting another screen, so the screen below this one in the back stack
        // returns.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cReasonType.close();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back.
        onBackPressed();
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // On API 30 and above this answers the camera request alone; below it, camera and both
        // storage permissions.
        if (requestCode == REQUEST_SELFIE) {

            // Every requested permission must be granted; any denial means the camera is not opened.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                // Camera_On still makes its own storage check below API 30.
                Camera_On();
            } else {
                // On a denial nothing else happens; tapping the image again asks again.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
