/*
 * Collects a complaint made of an issue text, a suggestion text and one image, and uploads it as a
 * multipart request. The image comes from a gallery pick or from a camera capture into the file
 * held in image1. onActivityResult stores the chosen file's path in postPath and shows the image
 * in chooseImage. The submit button checks connectivity, the two texts and postPath in that order
 * before uploadData runs, which recompresses the image, builds the form parts and enqueues the
 * Retrofit call to the base URL from DataBaseManipulate. image1's path is saved in the instance
 * state and restored in onCreate, so a capture result can still be found if the fragment is
 * recreated while the camera is open.
 */
package pritalor.msell.FragmentComplain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Tab1Fragmet extends Fragment {
    ImageView chooseImage;
    TextInputEditText writeIssueEt, suggestionEt;
    Button submitBtn;
    ConnectionCheck connectionCheck;
    DataBaseManipulate db;

    ApiInterface apiInterface;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        db = new DataBaseManipulate(getContext());
        connectionCheck = new ConnectionCheck();
        View view = inflater.inflate(R.layout.fragment_tab1, container, false);

        writeIssueEt = view.findViewById(R.id.writeIssueEt);
        suggestionEt = view.findViewById(R.id.suggestionEt);

        chooseImage= view.findViewById(R.id.chooseImage);
        submitBtn = view.findViewById(R.id.submitBtn);

        chooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                } else {
                    pickFile();
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are read into fields on each tap; uploadData takes the issue as an
                // argument but reads the suggestion from its field.
                writeIssue = writeIssueEt.getText().toString();
                suggestion = suggestionEt.getText().toString();
                // The checks run in order and only the first failing one shows a toast, so with no
                // network the empty-field messages never appear.
                if (connectionCheck.isConnected(getContext()) == NetworkUtils.TYPE_NOT_CONNECTED) {
                    Constants.customToast(getContext(),"Please Connect Your Internet", 1);
                } else if (writeIssue.isEmpty() || writeIssue == null) {
                    Constants.customToast(getContext(),"Please fill your Issue",2);
                } else if (suggestion.isEmpty() || suggestion == null) {
                    Constants.customToast(getContext(), "Please give you suggestion",1);
                } else if(postPath.isEmpty() || postPath == null) {
                    Constants.customToast(getContext(), "Please select image first", 2);
                } else {
                    uploadData(writeIssue);
                }
            }
        });
        return view;
    }

    /**
     * Path of the selected image file; an empty string means no image has been chosen.
     */
    private String postPath="";
    /**
     * suggestion starts as a single space, but the field value replaces it before any upload.
     */
    String writeIssue="", suggestion=" ";

    private void uploadData(String writeIssue) {
        File postFileToSend = new File(postPath.toString());
        MultipartBody.Part partImg;
        try {
            File file = new File(postFileToSend.getAbsolutePath());
            // decodeFile returns null when the path is not a readable image, for example a gallery
            // file deleted after it was picked, so the user is asked to pick again.
            Bitmap bitmapimg = BitmapFactory.decodeFile(file.getPath());
            if (bitmapimg == null) {
                Constants.customToast(getContext(), "Please select image first", 2);
                return;
            }
            // The image is scaled to exactly 640 by 960 whatever its source shape, so a 4000 by
            // 3000 landscape photo is stretched into a portrait frame.
            bitmapimg = Bitmap.createScaledBitmap(bitmapimg, 640, 960, false);
            // A quality-50 JPEG copy is written to the cache directory, and that copy is what
            // gets uploaded. The file at postPath is left as it is.
            file = new File(getContext().getCacheDir(), file.getName());
            FileOutputStream out = new FileOutputStream(file);
            bitmapimg.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
            // The server receives the compressed bytes of the cache copy under the form field name
            // "image_source" with that copy's file name.
            partImg = MultipartBody.Part.createFormData("image_source", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } catch (IOException e) {
            // If the file cannot be written, the upload is not sent.
            e.printStackTrace();
            Constants.customToast(getContext(), "Please select image first", 2);
            return;
        }

        // The date and time strings from Validation are sent as two separate parts.
        String todate= Validation.getDate();
        String NewTimeStr=Validation.getTime();

        final String userid = Constants.getPrefrence(getContext(), "User_id");
        final String company_id = db.getCompanyId();

        /***
         * File Transaction id
         */
        final String timeStemp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String transaction_id = timeStemp + Constants.getPrefrence(getContext(), "User_id");

        final RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), userid);
        final RequestBody companyId = RequestBody.create(MediaType.parse("multipart/form-data"), company_id);
        final RequestBody transactionId = RequestBody.create(MediaType.parse("multipart/form-data"), transaction_id);

        final RequestBody issue = RequestBody.create(MediaType.parse("multipart/form-data"), writeIssue);
        final RequestBody suggestionE = RequestBody.create(MediaType.parse("multipart/form-data"), suggestion);
        final RequestBody imagesource = RequestBody.create(MediaType.parse("multipart/form-data"), postPath);
        final RequestBody timestamp = RequestBody.create(MediaType.parse("multipart/form-data"), NewTimeStr);
        final RequestBody todate1 = RequestBody.create(MediaType.parse("multipart/form-data"), todate);

        try {
            db.getUrlList("UPLOADCOMPLAINT");

            // A new client is built for each upload from the base URL stored in the database; the
            // arguments must follow the parameter order of ApiInterface.upload.
            apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.upload( user_id, companyId, transactionId, issue, suggestionE,
                    todate1, timestamp, partImg);
            // enqueue runs in the background, so this method returns before the server answers;
            // the callbacks use getContext() and getActivity(), which depend on the fragment still
            // being attached.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is handled, and its body must hold a boolean "response" and a
                    // string "message"; true shows the message and opens ProfileActivity, false
                    // shows it as a warning, and any other status shows nothing.
                    if (response.code() == 200) {
                        JsonObject jso = response.body();
                        Boolean responce = jso.get("response").getAsBoolean();
                        String msg = jso.get("message").getAsString();
                        if (responce) {
                            Constants.customToast(getContext(),msg,0);
                            Intent intent = new Intent(getActivity(), ProfileActivity.class);
                            startActivity(intent);
                        } else {
                            Constants.customToast(getContext(), msg, 1);
                        }
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failed call is only logged; the user sees no message and can tap submit
                    // again.
                    call.cancel();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pickFile() {
        // Options are matched by their label text, so renaming a label means changing the matching
        // equals check too.
        final CharSequence[] options = {"Choose from Gallery", "Camera", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Select Image!");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 marks a gallery pick in onActivityResult, and 1 marks a
                    // camera capture.
                    startActivityForResult(intent, 2);

                } else if (options[item].equals("Camera")) {
                    Camera_On();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * thumbnail is the decoded image shown in chooseImage, image1 is the file the camera writes
     * to, and dir is that file's folder.
     */
    Bitmap thumbnail;
    File image1, dir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture file path saved by onSaveInstanceState, so onActivityResult with
        // code 1 can still find the file after the fragment is recreated.
        if (savedInstanceState != null && savedInstanceState.getString("image1") != null) {
            image1 = new File(savedInstanceState.getString("image1"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (image1 != null) {
            outState.putString("image1", image1.getPath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves postPath and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // The path is read from the MediaStore DATA column of the first row; a null path
                // leaves postPath empty, so submission stays blocked.
                Uri uri = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(uri, filePath, null, null, null);
                cursor.moveToFirst();
                String selectedImagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                cursor.close();
                postPath = selectedImagePath == null ? "" : selectedImagePath;
                thumbnail = (BitmapFactory.decodeFile(selectedImagePath));
                Log.w("path of image from gallery......******************.........", "" + selectedImagePath);
              chooseImage.setImageBitmap(thumbnail);
            } else if (requestCode == 1) {
                File f = new File(image1.toString());
                // The camera writes into image1 through EXTRA_OUTPUT, so its path becomes
                // postPath; image1 must already be set, either by Camera_On or by onCreate after
                // recreation.
                postPath = image1.toString();
                thumbnail = (BitmapFactory.decodeFile(postPath));
                chooseImage.setImageBitmap(thumbnail);
            }
        }
    }

    /**
     * On API level R and above the camera opens at once. Below R the external storage permission
     * is checked first, and if it is missing it is only requested, so the user must tap Camera
     * again after granting it.
     */
    public void Camera_On() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getContext().getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    // Photos go to a BaseProductAllImage folder in the shared Pictures directory,
                    // created if it is absent.
                    dir = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();

                    }
                    Calendar c = Calendar.getInstance();
                    // hh is the 12-hour clock; createTempFile adds its own random digits after
                    // this prefix, which keeps the names distinct.
                    SimpleDateFormat df = new SimpleDateFormat(
                            "yyyyMMddhhmmss");
                    String formattedDate = df.format(c.getTime());
                    image1 = File.createTempFile(formattedDate, ".jpg",
                            dir);
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The FileProvider authority is the package name plus ".provider"; if no
                        // provider with that authority covers this folder, getUriForFile throws
                        // and the catch below stops the launch.
                        Uri providerUri = FileProvider.getUriForFile(getContext(),
                                getContext().getPackageName() + ".provider",
                                image1);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri);
                    } else {
                        Uri providerUri = Uri.fromFile(image1);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri);
                    }
                    startActivityForResult(intent, 1);
                }
            }else {
                if (!new MarshMallowPermission((Activity) getContext()).checkPermissionForExternalStorage()) {
                    new MarshMallowPermission((Activity) getContext()).requestPermissionForExternalStorage();
                } else {
                    if (getContext().getPackageManager().hasSystemFeature(
                            PackageManager.FEATURE_CAMERA)) {
                        dir = new File(
                                Environment
                                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                "BaseProductAllImage");
                        if (!dir.exists()) {
                            dir.mkdirs();

                        }
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat(
                                "yyyyMMddhhmmss");
                        String formattedDate = df.format(c.getTime());
                        image1 = File.createTempFile(formattedDate, ".jpg",
                                dir);


                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri providerUri = FileProvider.getUriForFile(getContext(),
                                    getContext().getPackageName() + ".provider",
                                    image1);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri);
                        } else {
                            Uri providerUri = Uri.fromFile(image1);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri);
                        }
                        startActivityForResult(intent, 1);

                    }
                }

            }
        } catch (Exception e) {
            // Any failure, such as createTempFile being unable to create the file, is only logged,
            // and no camera opens.
            e.printStackTrace();
        }
    }
}
