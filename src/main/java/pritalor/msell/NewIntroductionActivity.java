/*
 * Shows the signed-in user's profile and lets the user change the phone number, e-mail and photo.
 * onCreate fills the fields from the local database: user details, a target from getTargetAmount,
 * a sales figure for today and a stored image. It then wires the edit, save, share and next
 * controls. Phone and e-mail edits go back to the constants_flag table through
 * db.UpdateDataStatus. A photo is picked through Utility.checkPermission and cameraIntent or
 * galleryIntent, and comes back in onActivityResult, which sets image_path for the next
 * updateProfileData call. The userChoosenTask field carries the user's photo choice across a
 * permission request so that onRequestPermissionsResult can resume it.
 */
package pritalor.msell;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.RetailerImageActivity;
import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class NewIntroductionActivity extends AppCompatActivity {

    Button mTodaysPlanTextView;

    Button mNextButton;
    Button mTodayTarget, mTodaysRemainingBalance;
    TextInputEditText mDobIntroductionText;
    TextInputEditText mEmailTextView;
    TextInputEditText mPhoneTextView;
    String name;
    String mobile;
    String email;
    String emp_code;
    String user_id;
    String today;
    String todaycity;
    String todayTarget = "";
    DataBaseManipulate db;
    Context mCtx;
    NewMainActivity mainActivity;
    String timeStamp;
    ByteArrayOutputStream byteArrayOutputStream;
    TextView mNameTextView;
    /**
     * Set by Camera_On to the file the capture app should write into. The same path is stored in
     * the userimage table before the capture result arrives.
     */
    private Uri fileUri; // file url to store image/video
    private CircleImageView pic_profile;
    /**
     * image_path is first loaded from the user row, then replaced by each photo result.
     * updateProfileData writes whatever it holds at that moment. orderID is built once in
     * onCreate.
     */
    private String image_path, orderID;
    ImageView edit_pic_img, share_img;

    ImageView phone_save, phone_edit_id, email_save, email_edit_id;

    TextInputEditText mFullNameTextView;
    TextInputEditText mDesignation;
    TextInputEditText mAddress;
    String fullName = "", designation = "", address = "";

    /**
     * Stays null when getMtpData returns no rows, and is passed to getTargetAmount either way.
     */
    private String mtp_date;
    /**
     * Request code for the camera launched from showDialog.
     */
    private static final int PICK_FROM_CAMERA = 1;
    String pic = "";
    /**
     * Request code for the cropping gallery picker in showDialog. onActivityResult has no branch
     * for this value.
     */
    private static final int PICK_FROM_GALLERY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_introduction);
        mCtx = NewIntroductionActivity.this;
        db = new DataBaseManipulate(NewIntroductionActivity.this);
        pic_profile = findViewById(R.id.circleImageView);
        edit_pic_img = findViewById(R.id.edit_pic_img);
        share_img = findViewById(R.id.share_img);
        mainActivity = new NewMainActivity();
        user_id = Constants.getPrefrence(NewIntroductionActivity.this, "User_id");
        // Uses the user id from preferences. The user_id field is overwritten a few lines later by
        // the database row, so orderID and userImage may be keyed by different values if the two
        // differ.
        orderID = Constants.orderId() + user_id;
        pic_profile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The photo chooser opens when any one of read storage, write storage or camera is
                // granted. With none granted, the tap does nothing and no permission is requested
                // here.
                if (ContextCompat.checkSelfPermission(NewIntroductionActivity.this,

                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(NewIntroductionActivity.this,

                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(NewIntroductionActivity.this,

                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    final CharSequence[] items = {"Take Photo", "Choose from Library",
                            "Cancel"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(NewIntroductionActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // Asked on every choice, including Cancel. When it returns false, a
                            // permission request is in flight and onRequestPermissionsResult
                            // resumes the task recorded in userChoosenTask.
                            boolean result = Utility.checkPermission(NewIntroductionActivity.this);

                            if (items[item].equals("Take Photo")) {
                                // Recorded before the permission check so that the choice survives
                                // the asynchronous permission prompt.
                                userChoosenTask = "Take Photo";
                                if (result)
                                    cameraIntent();

                            } else if (items[item].equals("Choose from Library")) {
                                userChoosenTask = "Choose from Library";
                                if (result)
                                    galleryIntent();

                            } else if (items[item].equals("Cancel")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                }

            }
        });

        share_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareData();
            }
        });

        mNameTextView = findViewById(R.id.name_introduction_tv);
        mPhoneTextView = findViewById(R.id.phone_introduction_tv);
        mEmailTextView = findViewById(R.id.email_introduction_tv);
        mNextButton = findViewById(R.id.next_btn);
        mDobIntroductionText = findViewById(R.id.dob_introduction);
        mTodayTarget = findViewById(R.id.todaytarget_introduction_tv);
        mTodaysRemainingBalance = findViewById(R.id.todaybalance_introduction_tv);
        phone_edit_id = findViewById(R.id.phone_edit_id);
        email_edit_id = findViewById(R.id.email_edit_id);
        email_save = findViewById(R.id.email_save);
        phone_save = findViewById(R.id.phone_save);
        mFullNameTextView = findViewById(R.id.emp_full_name_tv);
        mDesignation = findViewById(R.id.designation_tv);
        mAddress = findViewById(R.id.address_tv);
        // Only the first row of getUserInformation is read. If the table is empty, every field
        // keeps its layout default and name, mobile and email stay null.
        Cursor cursor = db.getUserInformation();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex("person_name"));
                mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                email = cursor.getString(cursor.getColumnIndex("email"));
                today = cursor.getString(cursor.getColumnIndex("today"));
                user_id = cursor.getString(cursor.getColumnIndex("userId"));
                emp_code = cursor.getString(cursor.getColumnIndex("emp_id"));
                image_path = cursor.getString(cursor.getColumnIndex("image_path"));
                designation = cursor.getString(cursor.getColumnIndex("designation"));
                address = cursor.getString(cursor.getColumnIndex("address"));
                String fullnamne = cursor.getString(cursor.getColumnIndex("full_name"));

                // full_name is parsed as HTML for the title view but set as plain text in the
                // editable full-name field below.
                mNameTextView.setText(Html.fromHtml(fullnamne));
                mPhoneTextView.setText(mobile);
                mEmailTextView.setText(email);
                mPhoneTextView.setText(mobile);
                // The field named for date of birth actually shows the employee code from emp_id.
                mDobIntroductionText.setText(emp_code);

                mFullNameTextView.setText(fullnamne);
                mAddress.setText(address);
                mDesignation.setText(designation);

                // A path that starts with Variables.image_url is treated as remote and loaded by
                // Picasso with the no_image placeholder and error drawable. Any other path is
                // decoded as a local file.
                if (image_path != null) {
                    if (image_path.startsWith(Variables.image_url)) {
                        Picasso.with(NewIntroductionActivity.this).load(image_path).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(pic_profile);

                    } else {
                        Bitmap bmp = BitmapFactory.decodeFile(image_path);
                        pic_profile.setImageBitmap(bmp);
                    }
                } else {

                    // When no path is stored, both the local decode and the Picasso request
                    // receive null. The Picasso request also carries the no_image placeholder and
                    // error drawable.
                    Bitmap bmp = BitmapFactory.decodeFile(image_path);
                    pic_profile.setImageBitmap(bmp);
                    Picasso.with(NewIntroductionActivity.this).load(image_path).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(pic_profile);
                }
            }
        }

        cursor.close();

        Cursor cursor1 = db.getMtpData();
        if (cursor1.getCount() > 0) {
            // Only the first row's date is used as the key for the target lookup.
            cursor1.moveToFirst();
            mtp_date = cursor1.getString(cursor1.getColumnIndex("date"));
        }


        cursor1.close();

        Cursor cursor5 = db.getTargetAmount(mtp_date);
        String plantarget = "";
        if (cursor5.getCount() > 0) {
            cursor5.moveToFirst();
            // The target comes from the rd column. An empty string shows as "0.0". With no rows,
            // the button keeps its layout text.
            plantarget = cursor5.getString(cursor5.getColumnIndex("rd"));
            if (!plantarget.isEmpty()) {
                mTodayTarget.setText(plantarget);
            } else {
                mTodayTarget.setText("0.0");
            }
        }


        cursor5.close();

        // Sales are looked up for Validation.getDate(), the current date as that helper formats
        // it.
        Cursor cursor6 = db.getUserSale(Validation.getDate());

        if (cursor6.getCount() > 0) {
            if (cursor6.moveToFirst()) {
                String amount = "";

                // Each row overwrites the button text, so the last row's value is what stays
                // visible. Rows are not added together.
                do {
                    amount = cursor6.getString(cursor6.getColumnIndex("temp_pro_total_value"));
                    // Null and empty amounts both become "0.0", so parseFloat never sees them. A
                    // non-numeric string would still throw NumberFormatException.
                    if (amount == null) {
                        amount = "0.0";
                    }
                    if (amount.isEmpty()) {
                        amount = "0.0";
                    }

                    // DecimalFormat uses only the last grouping interval, so this pattern groups
                    // in threes and drops the fraction with half-even rounding. For example,
                    // "12345.6" shows as "12,346" and "1234567" as "1,234,567".
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");

                    mTodaysRemainingBalance.setText(formatter.format(Float.parseFloat(amount)));

                } while (cursor6.moveToNext());
            }
        }


        cursor6.close();

        // Runs after the image_path load above. Any existing file listed for this user in the
        // userimage table replaces that picture.
        userImage(user_id);
        // The listener is added after the database value has been set, so the loaded number is not
        // checked. Only later typing is checked.
        mPhoneTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();

                // Indian mobile numbers start with 6, 7, 8 or 9
                if ((!number.isEmpty() || !number.equals("")) && !number.startsWith("9") && !number.startsWith("8") && !number.startsWith("7") && !number.startsWith("6")) {
                    Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                    mPhoneTextView.setText("");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        phone_edit_id.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swaps the edit icon for the save icon and opens the field. showFocus also clears
                // the old value, so the user types the number from scratch.
                phone_edit_id.setVisibility(View.GONE);
                phone_save.setVisibility(View.VISIBLE);
                mPhoneTextView.setEnabled(true);
                showFocus(mPhoneTextView);
            }
        });

        email_edit_id.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                email_edit_id.setVisibility(View.GONE);
                email_save.setVisibility(View.VISIBLE);
                mEmailTextView.setEnabled(true);
                showFocus(mEmailTextView);

            }
        });


        email_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The field is locked again before validation. An empty or malformed address is
                // replaced by the e-mail loaded in onCreate, not by the last saved edit.
                email_save.setVisibility(View.GONE);
                email_edit_id.setVisibility(View.VISIBLE);
                mEmailTextView.setEnabled(false);
                if (mEmailTextView.getText().toString().trim().isEmpty() ||
                        !Patterns.EMAIL_ADDRESS.matcher(mEmailTextView.getText().toString().trim()).matches()) {
                    Constants.customToast(mCtx, "Please enter a valid E-mail Address", 2);
                    mEmailTextView.setText(email);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("email", mEmailTextView.getText().toString().trim());
                    // The sync step runs only when the update reports a positive count. The
                    // in-memory email field is not updated, so a later invalid edit or shareData
                    // still uses the older value.
                    long rowId = db.UpdateDataStatus("constants_flag", values);
                    if (rowId > 0) {


                        Constants.customToast(mCtx, "E-mail Address changed successfully", 0);
                        db.insertStatusOfSyncData();
                    }
                }
            }
        });

        phone_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phone_save.setVisibility(View.GONE);
                phone_edit_id.setVisibility(View.VISIBLE);
                mPhoneTextView.setEnabled(false);
                // The number must have exactly 10 characters after trimming. An invalid entry is
                // reset to the mobile value loaded in onCreate.
                if (mPhoneTextView.getText().toString().trim().isEmpty() ||
                        mPhoneTextView.getText().toString().trim().length() != 10) {
                    Constants.customToast(mCtx, "Mobile No. must have 10 digits", 2);
                    mPhoneTextView.setText(mobile);
                } else {

                    // The first-digit check repeats the watcher's rule. Here a bad prefix only
                    // shows a toast: the typed value stays in the field and is not saved.
                    if (mPhoneTextView.getText().toString().startsWith("9") || mPhoneTextView.getText().toString().startsWith("8") || mPhoneTextView.getText().toString().startsWith("7") || mPhoneTextView.getText().toString().startsWith("6")) {
                        ContentValues values = new ContentValues();
                        values.put("mobile", mPhoneTextView.getText().toString().trim());
                        long rowId = db.UpdateDataStatus("constants_flag", values);
                        if (rowId > 0) {
                            Constants.customToast(mCtx, "Contact No. changed successfully", 0);
                            db.insertStatusOfSyncData();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An extra value of "0" (case-insensitive) makes the screen go to ProfileActivity
                // and finish first. updateProfileData still runs afterwards and may show toasts or
                // navigate a second time.
                String settingsprofile_value = getIntent().getStringExtra("personalValue");

                if (settingsprofile_value != null && settingsprofile_value.equalsIgnoreCase("0")) {
                    Intent intent5 = new Intent(mCtx, ProfileActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent5);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    NewIntroductionActivity.this.finish();
                    updateProfileData();
                } else {
                    updateProfileData();
                }
            }
        });


    }

    private void updateProfileData() {
        // Reads the current field text, not the fields loaded in onCreate, so unsaved edits made
        // with the edit and save icons are also written here.
        String email = mEmailTextView.getText().toString().trim();
        String mobile = mPhoneTextView.getText().toString().trim();


        // The mobile length is checked before the e-mail. With both invalid, only the mobile
        // message is shown. Unlike the save icon, the first digit is not checked here.
        if (mobile.length() != 10) {
            Constants.customToast(mCtx, "Mobile No. must have 10 digits", 2);

        } else if (!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // One update writes the contact fields together with the current image_path and
            // orderID, marks images_status as "0", and stamps the date and time from Validation.
            ContentValues values = new ContentValues();
            values.put("email", email);
            values.put("mobile", mobile);
            values.put("image_path", image_path);
            values.put("order_id", orderID);
            values.put("images_status", "0");
            values.put("date", Validation.getDate());
            values.put("time", Validation.getTime());
            long rowId = db.UpdateDataStatus("constants_flag", values);
            if (rowId > 0) {
                db.insertStatusOfSyncData();

                Cursor cur = db.getUserInformation();
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    // is_junior is read, but both branches go to ProfileActivity the same way.
                    // Each branch closes the cursor before leaving the screen.
                    String Tv_placement = cur.getString(cur.getColumnIndex("is_junior"));

                    if (Tv_placement.equals("0")) {
                        cur.close();
                        Intent intent5 = new Intent(mCtx, ProfileActivity.class);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent5);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        NewIntroductionActivity.this.finish();

                    } else {
                        cur.close();
                        Intent intent5 = new Intent(mCtx, ProfileActivity.class);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent5);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        NewIntroductionActivity.this.finish();
                    }
                } else {
                    cur.close();
                }
            } else {
                // Reached when the update reports no rows changed. With an active Wi-Fi or mobile
                // network and ConnectionDetector reporting internet access, updatedata is called
                // on the NewMainActivity instance created in onCreate. Exceptions there are
                // printed, not shown.
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectionDetector cd = new ConnectionDetector(mCtx);
                NetworkInfo mWifi = connManager.getActiveNetworkInfo();
                if (mWifi != null) {
                    if (mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (cd.isConnectingToInternet())
                            try {
                                mainActivity.updatedata();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    } else if (mWifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (cd.isConnectingToInternet())
                            try {
                                mainActivity.updatedata();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                } else {
                    // Only a missing active network gets this toast. An active network without
                    // internet access, or one of another type, does nothing.
                    Constants.customToast(mCtx, "You have no internet", 2);
                }

            }
        } else {
            Constants.customToast(mCtx, "Please enter a valid E-mail Address", 2);
        }
    }

    /**
     * Starts the system capture app writing to a new file and, without waiting for the result,
     * records that file's path in the userimage table for user_id. Request code 100 is shared with
     * cameraIntent, so its result goes through the Retailer_Image branch of onActivityResult.
     */
    public void Camera_On() {
        try {
            Validation.getDate();
            ContentValues values = new ContentValues();

            // Devices without a camera feature skip both the capture and the database insert.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // start the image capture Intent
                startActivityForResult(intent, 100);
                values.put("user_id", user_id);
                values.put("image", fileUri.getPath());
                long img = db.InsertData("userimage", values, "id");
                if (img > 0) {

                    db.insertStatusOfSyncData();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a .jpg path under the app's external Pictures folder in BaseProductAllImage, named by
     * the current time to the second as 14 digits. The directory and an empty file are created if
     * missing. Two calls in the same second return the same file. If an exception occurs, it is
     * passed to SDCardLocation.SD and Uri.fromFile still receives mediaFile.
     */
    private Uri getOutputMediaFile() {

        File mediaFile = null;

        try {
            File mediaStorageDir = new File(
                    getApplicationContext().getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");
            // Create a media file name, creating its directory if it does not exist

            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            SDCardLocation.SD(e);
        }

        return Uri.fromFile(mediaFile);
    }

    /**
     * Walks every userimage row for the given user. Each row whose file exists on disk replaces
     * the picture, so the last existing file wins. Null paths become "" and fail the exists check.
     */
    private void userImage(String user_id) {
        String imagepath = "";
        Cursor cursor = db.getUserInformation1(user_id);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {


                do {
                    imagepath = cursor.getString(cursor.getColumnIndex("image"));

                    if (imagepath == null) {
                        imagepath = "";
                    }

                    File imgFile1 = new File(imagepath);
                    if (imgFile1.exists()) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile1
                                .getAbsolutePath());
                        pic_profile.setImageBitmap(myBitmap);

                    }

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the screen by default, so the save and any
        // validation toasts happen while the activity is closing.
        super.onBackPressed();

        updateProfileData();

    }

    /**
     * Offers a second chooser, built on a custom layout. The button with id galary opens the
     * gallery with crop extras for a 1:1, 250 by 250 result, and the one with id capture opens the
     * camera.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(NewIntroductionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Choose Image Source :");
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.pic_edit_option);

        TextView title = (TextView) dialog.findViewById(R.id.text_dialog);
        title.setText("Choose Image Source :");

        Button ok = (Button) dialog.findViewById(R.id.galary);
        Button dialog_cancel = (Button) dialog.findViewById(R.id.capture);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallery.putExtra("crop", "true");

                gallery.putExtra("aspectX", 1);
                gallery.putExtra("aspectY", 1);

                gallery.putExtra("outputX", 250);
                gallery.putExtra("outputY", 250);

                try {
                    // return-data asks the picker to send the bitmap back inside the result
                    // Intent. Whether a picker honours these crop extras depends on the app
                    // chosen.
                    gallery.putExtra("return-data", true);
                    startActivityForResult(Intent.createChooser(gallery, "Complete action using"), PICK_FROM_GALLERY);

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                dialog.dismiss();

            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // On Android 11 and later the camera is launched with no permission check. Earlier
                // versions need any one of the three permissions. In both cases the camera starts
                // only if some app resolves the capture Intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent cameraIntentM = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    if (cameraIntentM.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(cameraIntentM,
                                PICK_FROM_CAMERA);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(NewIntroductionActivity.this,

                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(NewIntroductionActivity.this,

                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(NewIntroductionActivity.this,

                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent cameraIntentM = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        if (cameraIntentM.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(cameraIntentM,
                                    PICK_FROM_CAMERA);
                        }

                    }
                }

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {

                if (resultCode == RESULT_OK) {
                    try {
                        // Expects RetailerImageActivity to return the saved photo's path in the
                        // Retailer_Image extra. A missing extra or a missing file leaves the
                        // picture unchanged, and any exception is only printed, although
                        // image_path has already been set from the extra.
                        Bundle extras = data.getExtras();
                        image_path = extras.getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File imgFile1 = new File(image_path);
                        if (imgFile1.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile1
                                    .getAbsolutePath());
                            pic_profile.setImageBitmap(myBitmap);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {

                try {
                    // Only SELECT_FILE (1) is handled here. Results for PICK_FROM_GALLERY (2) fall
                    // through without effect.
                    if (requestCode == SELECT_FILE)
                        onSelectFromGalleryResult(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Takes the small bitmap that capture apps return in the data extra and saves it as a PNG
     * named by Constants.generateUniqueId. user_id must parse as an int, or Integer.parseInt
     * throws before any file is written.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);


        File mediaStorageDir = new File(
                getApplicationContext().getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES),
                "BaseProductAllImage");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Create a media file name
        String uniqueID = Constants.generateUniqueId(Integer.parseInt(user_id));
        File destination = new File(mediaStorageDir, "/" + uniqueID + ".png");
        FileOutputStream fo;
        try {
            fo = new FileOutputStream(destination);
            // PNG is lossless, so the quality argument of 100 is ignored by Bitmap.compress.
            // image_path is updated only if the stream opens without an IOException.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100,
                    fo);
            image_path = mediaStorageDir.getAbsolutePath() + File.separator + uniqueID + ".png";
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        pic_profile.setImageBitmap(thumbnail);
    }

    /**
     * Decodes the picked content Uri: MediaStore.getBitmap before Android 10, ImageDecoder from
     * Android 10 on. The bitmap is copied into the app's BaseProductAllImage folder as a PNG and
     * its path becomes image_path.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap thumbnail = null;
        if (data != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(),
                            data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ImageDecoder.Source source =
                            ImageDecoder.createSource(getContentResolver(), data.getData());

                    thumbnail =
                            ImageDecoder.decodeBitmap(source);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A decode failure leaves thumbnail null. The later steps still run with it.
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            }
        }


        File mediaStorageDir = null;

        mediaStorageDir = new File(
                getApplicationContext().getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES),
                "BaseProductAllImage");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }


        // Create a media file name
        String uniqueID = Constants.generateUniqueId(Integer.parseInt(user_id));
        File destination = new File(mediaStorageDir, "/" + uniqueID + ".png");

        FileOutputStream fo;
        try {
            fo = new FileOutputStream(destination);

            // With no bitmap, the FileOutputStream still creates an empty file and image_path
            // still points to it. The view is then cleared by setImageBitmap(null).
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100,
                        fo);
            }

            image_path = mediaStorageDir.getAbsolutePath() + File.separator + uniqueID + ".png";
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        pic_profile.setImageBitmap(thumbnail);
    }


    /**
     * Draws the bitmap through a circular mask and shows the result. The circle is centred on the
     * bitmap and its radius is half the height, using integer division. For example, a 200 by 100
     * image keeps a 100-pixel circle in the middle, and the 50-pixel strips on each side become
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
            // Clears the new ARGB_8888 canvas to fully transparent so that everything outside the
            // circle has zero alpha.
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                    bitmap.getHeight() / 2, paint);
            // SRC_IN keeps the source pixels only where the circle was already drawn, which
            // produces the round crop.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            pic_profile.setImageBitmap(output);
        }
    }


    /**
     * Clears the field before focusing it, so editing a value always starts from empty.
     * SHOW_IMPLICIT asks for the soft keyboard without forcing it.
     */
    public void showFocus(EditText editText) {
        editText.setText("");
        editText.requestFocus();

        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not just at creation. When the device's automatic date and time
        // is off, Variables shows its dialog each time the user returns.
        if (!Variables.isTimeAutomatic(mCtx))
            Variables.dialogAutomaticDateTime(mCtx);

    }

    /**
     * Shares the details loaded in onCreate, not the values currently in the fields. The name
     * comes from person_name, not full_name. Null fields appear as the text "null".
     */
    public void shareData() {
        Intent shareIntent = new Intent();

        ArrayList<String> listOfdata = new ArrayList<String>();
        listOfdata.add("Name: " + name);
        listOfdata.add("Mobile No: " + mobile);
        listOfdata.add("Email: " + email);
        listOfdata.add("Desg: " + designation);
        listOfdata.add("Emp_Code: " + emp_code);
        listOfdata.add("Address: " + address);

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Name: " + name + "\n"
                + "Mobile No: " + mobile + "\n"
                + "Email: " + email + "\n"
                + "Desg: " + designation + "\n"
                + "Emp_code: " + emp_code + "\n"
                + "Address: " + address + "");
        shareIntent.setType("text/plain");
        // setPackage limits the share to one app. startActivity throws ActivityNotFoundException
        // when that package is not installed, and nothing here catches it.
        shareIntent.setPackage("com.whatsapp");

        startActivity(shareIntent);


    }


    /**
     * Holds "Take Photo" or "Choose from Library", set in the chooser before the permission check,
     * so that onRequestPermissionsResult knows which task to resume.
     */
    private String userChoosenTask;

    public static class Utility {
        public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

        /**
         * Returns true below Android 6 or when read-storage access is already granted. Otherwise
         * it starts a request, with a rationale dialog first if the system suggests one, and
         * returns false. The answer arrives in the host activity's onRequestPermissionsResult
         * under request code 123.
         */
        public static boolean checkPermission(final Activity context) {
            int currentAPIVersion = Build.VERSION.SDK_INT;
            if (currentAPIVersion >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("External storage permission is necessary");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            }
                        });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    } else {
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, matching the single permission asked for in
        // Utility. A denial leaves the chosen task undone with no message.
        if (requestCode == Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if ("Take Photo".equals(userChoosenTask))
                    cameraIntent();
                else if ("Choose from Library".equals(userChoosenTask))
                    galleryIntent();
            }

        }
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * SELECT_FILE shares the value 1 with PICK_FROM_CAMERA, and onActivityResult dispatches on the
     * value alone.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private static final int REQUEST_SELFIE = 123;

    /**
     * Opens RetailerImageActivity under request code 100. That activity must return the image path
     * in the Retailer_Image extra for onActivityResult to show it.
     */
    private void cameraIntent() {
        try {
            Intent intent = new Intent(NewIntroductionActivity.this, RetailerImageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
