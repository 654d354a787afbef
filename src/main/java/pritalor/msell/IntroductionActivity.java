/*
 * Shows a profile introduction screen filled from the local database: the user's name, phone,
 * email, employee id and picture, plus today's target and today's sale total. The user can edit
 * phone, email and picture before continuing. onCreate reads its cursors in order: user
 * information, then the MTP date that feeds the target query, then the day's sale rows, then
 * stored user images. Phone and email edits are checked and written to the "constants_flag" table
 * on their own. Next and back both run updateProfileData, which writes every field together and
 * opens one of two dashboards depending on the is_junior flag. Camera and gallery results are
 * saved as PNG files under the app's external pictures folder, and the path is kept in image_path
 * for that final write.
 */
package pritalor.msell;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class IntroductionActivity extends AppCompatActivity {
    private CircleImageView pic_profile;
    TextView mNameTextView;
    EditText mPhoneTextView,mEmailTextView;
    ImageView email_edit_id,phone_edit_id,edit_pic_img,phone_save,email_save;
    Button mTodaysPlanTextView, mTodayTarget, mTodaysRemainingBalance,mNextButton,mDobIntroductionText;
    /**
     * Path of the profile picture. onCreate loads it from the user row, onActivityResult replaces
     * it with the PNG it writes, and updateProfileData stores it.
     */
    private String image_path;
    Context mCtx;
    /**
     * Request codes compared in onActivityResult: PICK_FROM_CAMERA selects the thumbnail branch
     * and PICK_FROM_GALLERY the picked-bitmap branch.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;
    NewMainActivity mainActivity;
    String mobile;
    String email;
    private Uri fileUri;
    String timeStamp, todaycity;
    ByteArrayOutputStream byteArrayOutputStream;
    private static final int REQUEST_SELFIE = 123;
    /**
     * All three are requested together under REQUEST_SELFIE. This class does not override
     * onRequestPermissionsResult, so granting does not start the camera and the user taps again.
     */
    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    };
    String user_id, todayTarget = "", pic = "";
    private String mtp_date;
    DataBaseManipulate db;
    /**
     * Built once in onCreate and saved as order_id with the profile update.
     */
    private String orderID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduction);
        mCtx = this;
        db = new DataBaseManipulate(this);
        pic_profile = (CircleImageView) findViewById(R.id.pic_profile);
        edit_pic_img = (ImageView) findViewById(R.id.edit_pic_img);
        phone_edit_id = (ImageView) findViewById(R.id.phone_edit_id);
        email_edit_id = (ImageView) findViewById(R.id.email_edit_id);
        email_save = (ImageView) findViewById(R.id.email_save);
        phone_save = (ImageView) findViewById(R.id.phone_save);
        // Held only so updateProfileData can call updatedata() when the local update reports no
        // changed rows.
        mainActivity = new NewMainActivity();
        user_id = Constants.getPrefrence(this, "User_id");
        // orderID takes the preference value of user_id, which is read before the database row
        // below may replace user_id.
        orderID = Constants.orderId()+ user_id;
        edit_pic_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested only when none of the three is granted
                if (ContextCompat.checkSelfPermission(IntroductionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(IntroductionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(IntroductionActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The intent carries no EXTRA_OUTPUT, so the camera returns only a small
                    // thumbnail in the result's "data" extra, and onActivityResult scales that
                    // thumbnail.
                    Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The resolveActivity check stops startActivityForResult from throwing
                    // ActivityNotFoundException when no camera app is installed.
                    if (camera_intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(camera_intent, PICK_FROM_CAMERA);
                    }
                }else{
                    requestCameraAndExternalPermission();
                }
            }
        });
        mNameTextView = (TextView) findViewById(R.id.name_introduction_tv);
        mPhoneTextView = (EditText) findViewById(R.id.phone_introduction_tv);
        mEmailTextView = (EditText) findViewById(R.id.email_introduction_tv);
        mTodaysPlanTextView = (Button) findViewById(R.id.todayplan_introduction_tv);
        mTodayTarget = (Button) findViewById(R.id.todaytarget_introduction_tv);
        mTodaysRemainingBalance = (Button) findViewById(R.id.todaybalance_introduction_tv);
        mDobIntroductionText = (Button) findViewById(R.id.dob_introduction);
        mNextButton = (Button) findViewById(R.id.next_btn);
        Cursor user = db.getUserInformation();
        // Only the first row of user information is used.
        if (user.getCount() > 0) {
            if (user.moveToFirst()) {
                String nameText = user.getString(user.getColumnIndex("person_name"));
                mobile = user.getString(user.getColumnIndex("mobile"));
                email = user.getString(user.getColumnIndex("email"));
                user.getString(user.getColumnIndex("today"));
                user_id = user.getString(user.getColumnIndex("userId"));
                String empId = user.getString(user.getColumnIndex("emp_id"));
                image_path = user.getString(user.getColumnIndex("image_path"));
                // Html.fromHtml renders the label in bold, followed by the plain name.
                mNameTextView.setText(Html.fromHtml("<strong>Name: </strong>"+ nameText));
                mPhoneTextView.setText(mobile);
                mEmailTextView.setText(email);
                mPhoneTextView.setText(mobile);
                mDobIntroductionText.setText(empId);
                if (image_path != null) {
                    // A path that starts with Variables.image_url is fetched over the network by
                    // Picasso, which shows no_image while loading or on error. Any other path is
                    // decoded as a local file.
                    if(image_path.startsWith(Variables.image_url)){
                        Picasso.with(this).load(image_path)
                                .placeholder(R.drawable.no_image)
                                .error(R.drawable.no_image).into(pic_profile);
                    }else {
                        Bitmap myBitmap = BitmapFactory.decodeFile(image_path);
                        pic_profile.setImageBitmap(myBitmap);
                    }
                } else {
                    Bitmap myBitmap = BitmapFactory.decodeFile(image_path);
                    pic_profile.setImageBitmap(myBitmap);
                    Picasso.with(this).load(image_path)
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image).into(pic_profile);
                }
            }
        }

        user.close();
        Cursor getMtpData = db.getMtpData();
        // When the MTP table is empty, mtp_date stays null, and that null is passed to
        // getTargetAmount.
        if (getMtpData.getCount() > 0) {
            getMtpData.moveToFirst();
            mtp_date = getMtpData.getString(getMtpData.getColumnIndex("date"));
        }
        getMtpData.close();
        Cursor todayTarget_rd = db.getTargetAmount(mtp_date);
        if (todayTarget_rd.getCount() > 0) {
            todayTarget_rd.moveToFirst();
            String getRDValue = todayTarget_rd.getString(todayTarget_rd.getColumnIndex("rd"));
            // An empty rd value shows "0.0". With no target row at all, the button keeps its
            // layout text.
            if (!getRDValue.isEmpty()) {
                mTodayTarget.setText(getRDValue);
            } else {
                mTodayTarget.setText("0.0");
            }
        }
        todayTarget_rd.close();
        Cursor temp = db.getUserSale(Validation.getDate());
        // Each row overwrites the button text, so the value from the last row is the one left on
        // screen.
        if (temp.getCount() > 0 && temp.moveToFirst()) {
            String totalValue = "";
            do {
                totalValue = temp.getString(temp.getColumnIndex("temp_pro_total_value"));
                // Null and empty values both become "0.0", which formats to "0".
                if (totalValue == null) {
                    totalValue = "0.0";
                }
                if (totalValue.isEmpty()) {
                    totalValue = "0.0";
                }
                // DecimalFormat applies the last grouping size, which is three digits. For
                // example, 1234567.8 rounds half-even and shows as "1,234,568".
                mTodaysRemainingBalance.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(totalValue)));
            } while (temp.moveToNext());
        }
        temp.close();
        // This runs after the user-row picture is set, so any existing file found in the user
        // image rows replaces it.
        userImage(user_id);

        phone_edit_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the pencil, shows the save icon and unlocks the field. The save listener
                // reverses all three steps.
                phone_edit_id.setVisibility(View.GONE);
                phone_save.setVisibility(View.VISIBLE);
                mPhoneTextView.setEnabled(true);
                showFocus(mPhoneTextView);
            }
        });

        email_edit_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                email_edit_id.setVisibility(View.GONE);
                email_save.setVisibility(View.VISIBLE);
                mEmailTextView.setEnabled(true);
                showFocus(mEmailTextView);
            }
        });

        email_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is locked again before validation, so it closes whether or not the
                // input passes.
                email_edit_id.setVisibility(View.VISIBLE);
                email_save.setVisibility(View.GONE);
                mEmailTextView.setEnabled(false);
                // Invalid input puts back the email loaded in onCreate, not the last value saved
                // during this visit.
                if (mEmailTextView.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mEmailTextView.getText().toString().trim()).matches()) {
                    Constants.customToast(mCtx, "Please enter a valid E-mail Address", 2);
                    mEmailTextView.setText(email);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("email", mEmailTextView.getText().toString().trim());
                    // A return value greater than zero counts as success, and only then is a
                    // sync-status row inserted.
                    long update = db.UpdateDataStatus("constants_flag", cv);
                    if (update > 0L) {
                        Constants.customToast(mCtx, "E-mail Address changed successfully", 0);
                        db.insertStatusOfSyncData();
                    }
                }
            }
        });

        phone_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phone_edit_id.setVisibility(View.VISIBLE);
                phone_save.setVisibility(View.GONE);
                mPhoneTextView.setEnabled(false);
                // Only the trimmed length is checked, so any 10 characters pass and anything else
                // puts back the loaded number.
                if (mPhoneTextView.getText().toString().trim().isEmpty() || mPhoneTextView.getText().toString().trim().length()!= 10) {
                    Constants.customToast(mCtx, "Mobile No. must have 10 digits", 2);
                    mPhoneTextView.setText(mobile);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("mobile", mPhoneTextView.getText().toString().trim());
                    long update = db.UpdateDataStatus("constants_flag", cv);
                    if (update > 0L) {
                        Constants.customToast(mCtx, "Contact No. changed successfully", 0);
                        db.insertStatusOfSyncData();
                    }
                }
            }
        });

        mNextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfileData();
            }
        });
    }

    /**
     * Checks the phone first, then the email, and shows the toast for the first failure only. When
     * both pass, it writes email, mobile, image_path, order_id, images_status "0", and the current
     * date and time in one update.
     */
    private void updateProfileData() {
        String emailId = mEmailTextView.getText().toString().trim();
        String phoneNo = mPhoneTextView.getText().toString().trim();
        if (phoneNo.length()!= 10) {
            Constants.customToast(mCtx, "Mobile No. must have 10 digits", 2);
        } else if (emailId.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            Constants.customToast(mCtx, "Please enter a valid E-mail Address", 2);
        } else {
            ContentValues cv = new ContentValues();
            cv.put("email", emailId);
            cv.put("mobile", phoneNo);
            cv.put("image_path", image_path);
            cv.put("order_id",orderID);
            cv.put("images_status", "0");
            cv.put("date", Validation.getDate());
            cv.put("time", Validation.getTime());
            // Navigation happens only when this update changes rows. A result of zero goes to the
            // network branch below instead.
            long update = db.UpdateDataStatus("constants_flag", cv);
            if (update > 0L) {
                db.insertStatusOfSyncData();

                Cursor cursor = db.getUserInformation();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String getJuniorFlag = cursor.getString(cursor.getColumnIndex("is_junior"));
                    // An is_junior value of "0" opens NewMainActivity and any other value opens
                    // SeniorDashBoardActivity. In both cases FLAG_ACTIVITY_CLEAR_TOP is set and
                    // this screen finishes.
                    if (getJuniorFlag.equals("0")) {
                        cursor.close();
                        Intent i = new Intent(mCtx, NewMainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    } else {
                        cursor.close();
                        Intent in = new Intent(mCtx, SeniorDashBoardActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                } else {
                    cursor.close();
                }
            } else {
                // The update changed no rows. With an active Wi-Fi or mobile network that
                // ConnectionDetector confirms, mainActivity.updatedata() runs and any exception is
                // only printed. Other network types do nothing, and no active network shows a
                // toast.
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectionDetector cd = new ConnectionDetector(mCtx);
                NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
                if (activeInfo != null) {
                    // connected to a network
                    if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (cd.isConnectingToInternet()) {
                            try {
                                mainActivity.updatedata();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (cd.isConnectingToInternet()) {
                            try {
                                mainActivity.updatedata();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Constants.customToast(mCtx, "You have no internet", 2);
                }
            }
        }
    }

    /**
     * Starts a full-size capture into a timestamped file under request code 100, which matches
     * neither branch of onActivityResult. It inserts the file path into userimage right after
     * launching, before any photo is taken.
     */
    public void Camera_On() {
        try {
            Validation.getDate();
            ContentValues cv = new ContentValues();
            PackageManager packageManager = this.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // The returned Uri points at the empty .jpg that getOutputMediaFile has just
                // created.
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, 100);
                cv.put("user_id", user_id);
                cv.put("image", fileUri.getPath());
                long rowId = db.InsertData("userimage", cv, "id");
                if (rowId > 0) {
                    Constants.customToast(mCtx, "Profile Picture saved successfully", 0);
                    db.insertStatusOfSyncData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the file with a 14-digit yyyyMMddHHmmss timestamp plus ".jpg" and also stores that
     * timestamp in timeStamp. Missing parent folders and the empty file are created before the Uri
     * is returned.
     */
    private Uri getOutputMediaFile() {
        File mediaFile = null;
        try {
            // External storage location
            File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            timeStamp = sdf.format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            // Failures are passed to SDCardLocation.SD, and mediaFile may still be null when
            // Uri.fromFile is reached.
            SDCardLocation.SD(e);
        }
        return Uri.fromFile(mediaFile);
    }

    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    /**
     * Walks every image row for the given id. A null path becomes "", which never exists as a
     * file, and each existing file is decoded into the avatar, so the last existing one stays
     * shown.
     */
    private void userImage(String customer_id) {
        String image = "";
        File imgFile;
        Cursor rs = db.getUserInformation1(customer_id);
        if (rs.getCount() > 0 && rs.moveToFirst()) {
            do {
                image = rs.getString(rs.getColumnIndex("image"));
                if (image == null) {
                    image = "";
                }
                imgFile = new File(image);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    pic_profile.setImageBitmap(myBitmap);
                }
            } while (rs.moveToNext());
        }
        rs.close();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, so the activity is already finishing when
        // updateProfileData validates and saves.
        super.onBackPressed();
        updateProfileData();
    }

    /**
     * Builds a dialog with two choices, gallery and camera. Either button dismisses the dialog
     * after launching its intent.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(IntroductionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Choose Image Source :");
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.pic_edit_option);
        Button galary = (Button) dialog.findViewById(R.id.galary);
        Button capture = (Button) dialog.findViewById(R.id.capture);
        galary.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // These crop and return-data extras ask the picker for a 250x250 square bitmap in
                // the result's "data" extra. They take effect only with pickers that read them.
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 250);
                intent.putExtra("outputY", 250);
                try {
                    intent.putExtra("return-data", true);
                    startActivityForResult(Intent.createChooser(intent, "Complete action using"),
                            PICK_FROM_GALLERY);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        capture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // On Android R and above the camera starts without a permission check. Older
                // versions use the same check as the avatar's edit icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (camera_intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(camera_intent, PICK_FROM_CAMERA);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(IntroductionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(IntroductionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(IntroductionActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (camera_intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(camera_intent, PICK_FROM_CAMERA);
                        }
                    } else
                        requestCameraAndExternalPermission();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both branches run without checking resultCode. A cancelled request delivers null data, the
     * exception lands in the catch block, and image_path is left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == PICK_FROM_GALLERY) {
                Bundle extras2 = data.getExtras();
                if (extras2 != null) {
                    Bitmap photo = (Bitmap) extras2.getParcelable("data");
                    pic_profile.setImageBitmap(photo);
                    Environment.getExternalStorageDirectory();
                    // user_id must parse as an int. Otherwise NumberFormatException ends this
                    // branch in the catch block before any file is written.
                    String imageName = Constants.generateUniqueId(Integer.parseInt(user_id));
                    File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "BaseProductAllImage");
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    File file = new File(mediaStorageDir, imageName + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // image_path is set before compressing, so it matches the file even when photo
                    // is null and the file stays empty.
                    image_path = mediaStorageDir.getAbsolutePath() + File.separator + imageName + ".png";
                    if (photo != null) {
                        photo.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }
            if (requestCode == PICK_FROM_CAMERA) {
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                // The thumbnail is stretched to exactly 250x250, whatever its original aspect
                // ratio.
                Bitmap newBitmap = Bitmap.createScaledBitmap(imageBitmap, 250, 250, true);
                pic_profile.setImageBitmap(newBitmap);
                File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "BaseProductAllImage");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                String imageName = Constants.generateUniqueId(Integer.parseInt(user_id));
                // java.io.File treats the leading "/" in the child name as relative to the parent,
                // so this is the same path that image_path records below.
                File file = new File(mediaStorageDir, "/" + imageName + ".png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                image_path = mediaStorageDir.getAbsolutePath() + File.separator + imageName + ".png";
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focus is taken first so the implicit soft-keyboard request has a target view.
     */
    public void showFocus(EditText ed) {
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera or gallery, and shows the
        // dialog whenever automatic date and time is off.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }
}
