/*
 * Shows a retailer's profile screen: it takes the retailer id from preferences, shows the
 * retailer's picture and achieved value, and hosts a two-tab pager. The picture is loaded in two
 * steps. First comes the image path stored in the database, then a PNG saved under the retailer id
 * on external storage, which replaces it if present. Tapping the picture opens a dialog to pick
 * from the gallery or the camera. onActivityResult shows the returned bitmap as a circle and
 * overwrites that same PNG, so the new picture is there on the next visit. The Next button stamps
 * a fresh order id into preferences before opening the balance-stock screen.
 */
package pritalor.msell.callWiseReporting;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class RetailerClass  extends AppCompatActivity {

    /**
     * Request codes passed by showDialog and matched in onActivityResult to tell the gallery
     * result from the camera result.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;
    DataBaseManipulate db;
    ProgressDialog pDialog;
    Util util;
    /* start selfie in dialog code */
    private static final int REQUEST_SELFIE = 123;
    /**
     * Read, write and camera permissions are requested together under REQUEST_SELFIE when the
     * camera is not yet granted below API 30.
     */
    private static String[] PERMISSIONS_SELFIE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    Button mNextButton;
    private Uri imageone_uri = null;
    Context mContext;
    /**
     * Static, so the lists are shared by every instance; onCreate replaces both with new empty
     * lists on each creation, and prepareListData fills them at matching indices.
     */
    public static ArrayList<String> Beat_namearray;
    public static ArrayList<String> Beat_idarray;
    String retailer_id, dealer_id, beat_id, dealerCode;

    private ViewPager viewPager;
    TextView mAcheivedTextView;

    String timeStamp;
    ImageView mRetailerImageView;
    /**
     * Set by Camera_On to the file the camera app writes its full-size image into.
     */
    private Uri fileUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beattablayout1);
        mContext = this;
        db = new DataBaseManipulate(this);
        pDialog = new ProgressDialog(mContext);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please Wait...");
        pDialog.setIndeterminate(false);

        Beat_namearray = new ArrayList<>();
        Beat_idarray = new ArrayList<>();
        util = new Util(mContext);

        mRetailerImageView = findViewById(R.id.retailer_imageview);

        // The id must be read before retailerImage, which looks the image up by it; it is read
        // again below for the cursor query.
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");

        // Shows the database image first; the saved PNG checked below is applied afterwards, so it
        // wins when both exist.
        retailerImage(retailer_id);

        Toolbar toplbar = findViewById(R.id.toolbar);
        toplbar.setTitle("Retailer Profile");
        setSupportActionBar(toplbar);


        mAcheivedTextView = findViewById(R.id.acheived_information_tv);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);

        mNextButton = findViewById(R.id.next_button_beat);

        // Same path that onActivityResult writes to, so a picture chosen earlier is shown again
        // here.
        String ImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dsgroup_pic/" + retailer_id + ".png";
        File imgFile = new File(ImgPath);

        if (imgFile.exists()) {
            String mPath = imgFile.toString();
            Bitmap original;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            original = BitmapFactory.decodeFile(mPath, options);
            setImage(original);
        }

        mRetailerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDialog();
            }
        });

        // Starts the next step of the call; no handler for request code 600 exists here, so the
        // result falls through both checks in onActivityResult.
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.show();

                Intent i = new Intent(mContext, RetailerBalanceStock1.class);
                // Sending Order ID to next activity
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyyMMddHHmmss");
                String currentTimeStamp = dateFormat3.format(new Date());
                i.putExtra("ACTIVITY_TAG","retailer_activity");
                // The same stamp is stored under two keys so code reading either key sees one
                // order id.
                Constants.setPrefrence(mContext, "New_OrderId456", currentTimeStamp);
                Constants.setPrefrence(mContext, "new_orderid",currentTimeStamp);
                startActivityForResult(i, 600);


            }
        });

        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");

        // ACHEIVED DATA FETCH............................
        Cursor c1_cursor = db.getRetailerInformation(retailer_id);
        // Each row overwrites the text, so with several rows the last row's value is shown; a
        // null, a literal "null" or an empty value shows "0.0".
        if (c1_cursor.getCount() > 0) {
            if (c1_cursor.moveToFirst()) {
                do {
                    String achievedValue = c1_cursor.getString(c1_cursor
                            .getColumnIndex("achieved"));
                    if (achievedValue == null || achievedValue.equals("null") || achievedValue.isEmpty()) {

                        mAcheivedTextView.setText("0.0");

                    } else {

                        mAcheivedTextView.setText(achievedValue);

                    }
                } while (c1_cursor.moveToNext());
            }
        }

        // The beat id is copied into "rposition" before the adapter builds its fragments.
        Constants.setPrefrence(mContext, "rposition", beat_id);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        RetailerClassAdapter adapter = new RetailerClassAdapter(getSupportFragmentManager(), 0, mContext);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds a titleless, cancelable dialog with a gallery button and a capture button; each
     * button dismisses it after launching its request.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Choose Image Source :");
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.pic_edit_option);
        final Button galBut = (Button) dialog.findViewById(R.id.galary);
        final Button capBut = (Button) dialog.findViewById(R.id.capture);

        galBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a 1:1 crop at 250x250 and for the bitmap itself in the result extras
                // under "data", which is where onActivityResult reads it.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 250);
                intent.putExtra("outputY", 250);
                try {
                    intent.putExtra("return-data", true);
                    // If no app can take the request, the exception is printed and the dialog is
                    // still dismissed.
                    startActivityForResult(Intent.createChooser(intent, "Complete action using"), PICK_FROM_GALLERY);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        capBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From API 30 the capture starts with no runtime check. Below it, permissions are
                // requested when the camera is denied; otherwise capture starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // When no camera app resolves the intent nothing is launched, and the dialog
                    // still closes.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, PICK_FROM_CAMERA);
                    }
                }
                else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                      {
                    // Only the permission prompt appears on this tap; the capture does not start
                    // until the user taps capture again.
                    requestCameraAndExternalPermission();
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, PICK_FROM_CAMERA);
                    }
                }

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void requestCameraAndExternalPermission() {

        // Permission has not been granted and must be requested.
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE,
                REQUEST_SELFIE);


    }

    /**
     * Both branches take the bitmap from the result extras, show it and save it as the retailer's
     * PNG. A null data intent or a null bitmap for the camera throws inside the try and is caught
     * below, leaving the view and file unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {


            if (requestCode == PICK_FROM_GALLERY) {

                Bundle extras = data.getExtras();

                if (extras != null) {
                    Bitmap Cover_Photo = extras.getParcelable("data");

                    // setImage ignores a null bitmap, so a missing "data" extra leaves the current
                    // picture on screen.
                    setImage(Cover_Photo);
                    File targetPath = Environment.getExternalStorageDirectory();

                    File dir = new File(targetPath.getAbsolutePath() + "/dsgroup_pic/");
                    // mkdirs creates the folder on the first save; later saves find it and skip
                    // this.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    File file = new File(dir, retailer_id + ".png");
                    FileOutputStream fOut = new FileOutputStream(file);

                    if (Cover_Photo != null) {
                        // PNG is lossless, so the quality value 100 does not change the output.
                        Cover_Photo.compress(Bitmap.CompressFormat.PNG, 100,
                                fOut);
                    }
                    fOut.flush();
                    fOut.close();
                }
            }


            if (requestCode == PICK_FROM_CAMERA) {

                // scale the captured thumbnail to a 250x250 square
                Bitmap scaled = Bitmap.createScaledBitmap((Bitmap) data.getExtras().get("data"), 250, 250, true);

                // Both branches write the same file, so whichever source was used last is the
                // picture reloaded in onCreate.
                setImage(scaled);
                File targetPath = Environment.getExternalStorageDirectory();

                File dir = new File(targetPath.getAbsolutePath() + "/dsgroup_pic/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, retailer_id + ".png");
                FileOutputStream fOut = new FileOutputStream(file);

                scaled.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Crops the bitmap to a circle and shows it. An opaque circle is drawn on a transparent
     * canvas, then SRC_IN keeps bitmap pixels only where the circle was drawn. For 250x250 the
     * circle is centred at (125,125) with radius 125 and touches all four edges. For 300x200 the
     * radius comes from the height, 100, centred at (150,100), so 50 columns on each side end up
     * transparent.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            paint.setAntiAlias(true);
            // Clears to fully transparent so corners outside the circle stay see-through.
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getHeight() / 2, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            mRetailerImageView.setImageBitmap(output);
        }
    }

    /**
     * Each row whose stored path points to an existing file replaces the image, so the last such
     * row is shown; rows with missing files are skipped.
     */
    private void retailerImage(String Crid_id) {
        Cursor c1 = db.getRetailerImage(Crid_id);
        if (c1.getCount() > 0) {
            if (c1.moveToFirst()) {
                do {

                    String c_id = c1.getString(c1
                            .getColumnIndex("retailer_id"));
                    String c_img = c1.getString(c1
                            .getColumnIndex("c_img"));

                    File file = new File(c_img);

                    if (file.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        mRetailerImageView.setImageBitmap(myBitmap);
                    }
                } while (c1.moveToNext());
            }

        }

        if (c1 != null) {
            c1.close();
        }
    }


    /**
     * Clears both lists first so repeated calls do not append duplicates; each row adds its l_name
     * and _id at the same index.
     */
    private void prepareListData(String location_id, String type) {

        Beat_namearray.clear();
        Beat_idarray.clear();
        Cursor crs = db.checkfilter_location(location_id, type);

        if (crs.getCount() > 0) {
            if (crs.moveToFirst()) {
                do {

                    String lid = crs.getString(crs
                            .getColumnIndex("_id"));

                    String name = crs.getString(crs
                            .getColumnIndex("l_name"));

                    Beat_namearray.add(name);
                    Beat_idarray.add(lid);


                } while (crs.moveToNext());
            }
        }

        if (crs != null) {
            crs.close();
        }
    }


    /**
     * Launches a full-size capture into a new file under request code 100, then records the file
     * path with time, device id, date and flag "0". The record is inserted as soon as the camera
     * opens, not when its result returns. Without a camera feature nothing happens.
     */
    public void Camera_On() {
        try {
            String date = Validation.getDate();
            String imei = util.imei();

            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {

                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                fileUri = getOutputMediaFile();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                // start the image capture Intent
                startActivityForResult(cameraIntent, 100);


                db.cust_img_insert(retailer_id, fileUri.getPath().toString(), "", Validation.getTime(), imei, date, "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures folder under BaseProductAllImage, named by the
     * second-level timestamp, and returns its file Uri. A second call within the same second finds
     * the file existing and reuses it. Errors are handed to SDCardLocation.SD.
     */
    private Uri getOutputMediaFile() {
        File pictureFile = null;
        File folder = null;


        try {
            folder = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            SimpleDateFormat dateFormat3 = new SimpleDateFormat(
                    "yyyyMMddHHmmss");
            timeStamp = dateFormat3.format(new Date());


            pictureFile = new File(folder.getPath() + File.separator + timeStamp + ".jpg");
            if (!pictureFile.exists()) {
                pictureFile.getParentFile().mkdirs();
                pictureFile.createNewFile();
            }

        } catch (Exception e) {
            SDCardLocation.SD(e);
        }

        return Uri.fromFile(pictureFile);
    }


    /**
     * Opens the beat retailer list explicitly, applies the slide-out animation, then lets super
     * finish this screen.
     */
    @Override
    public void onBackPressed() {
        Intent mainIntent1 = new Intent(this, RetailerWithBeat.class);
        startActivity(mainIntent1);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        super.onBackPressed();

    }

    /**
     * The toolbar's up arrow takes the same path as the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
