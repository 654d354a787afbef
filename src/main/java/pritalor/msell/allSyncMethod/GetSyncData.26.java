package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pushes locally stored images to the IMAGE_SYNC endpoint, one request per cursor row, after
 * shrinking each file in place. The methods differ in the cursor they read, the type value they
 * send and what they change after a successful upload.
 */
public class GetSyncData {

    private static Context context;

    private DataBaseManipulate db;
    private MultipartBody.Part[] _attachmentArray;

    /**
     * Uploads up to three daily-reporting images per row with type "20" through
     * sendMultipleImageSyncData. On success it sets images_status to 1 in DailyReportingTable. An
     * empty cursor sends nothing.
     */
    public void sendingDailyReportingImage() {
        Cursor c1;
        c1 = db.check_dailyReportingImage();
        // With no rows the loop is skipped and no request is made.
        if (c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do {
                    // A fresh three-slot array for each row keeps one row's images out of the next
                    // row's request. The field is shared across iterations, and each request is
                    // enqueued before the loop moves on.
                    _attachmentArray = new MultipartBody.Part[3];
                    String url;
                    String companyId = db.getCompanyId();
                    String path = c1.getString(c1.getColumnIndex("DailyReportingImage"));
                    String path1 = c1.getString(c1.getColumnIndex("DailyReportingImage1"));
                    String path2 = c1.getString(c1.getColumnIndex("DailyReportingImage2"));
                    String orderId = c1.getString(c1.getColumnIndex("DailyReportingOrderid"));
                    String userId = Constants.getPrefrence(context, "User_id");

                    // Null columns become empty strings, so the File constructors and the equals
                    // checks below never see null. The first branch leaves the value as read.
                    if (path != null && !path.isEmpty()) {
                        path = path;
                    } else {
                        path = "";
                    }

                    if (path1 != null && !path1.isEmpty()) {
                        path1 = path1;
                    } else {
                        path1 = "";
                    }

                    if (path2 != null && !path2.isEmpty()) {
                        path2 = path2;
                    } else {
                        path2 = "";
                    }

                    File imagefiles0 = new File(path);
                    File imagefiles1 = new File(path1);
                    File imagefiles2 = new File(path2);
                    try {

                        int compressQuality = 30; // 0 - 100. 0 meaning compress for small size, 100 meaning compress for max quality. Some formats, like PNG which is lossless, will ignore the quality setting
                        Bitmap bmp;
                        File file = new File(imagefiles0.getAbsolutePath());
                        // decodeFile gives null when the path is empty, missing or not an image.
                        // The scaling call then throws, and the catch below fills the slot with an
                        // empty field.
                        bmp = BitmapFactory.decodeFile(file.getPath());
                        // Every image is forced to exactly 768 by 1024 pixels whatever its
                        // proportions, so a landscape shot is stretched to portrait. Filtering is
                        // off.
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                        bmp = scaled;
                        // Writes the scaled JPEG back over the source path, so the original
                        // capture is replaced on disk. A row that is synced again is decoded and
                        // shrunk from this already reduced copy, and loses more quality each time.
                        bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));

                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", file.getName(), rb);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A failed image still leaves a named field in slot 0. The request then
                        // goes out with the remaining images and the row data instead of being
                        // dropped.
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                    }

                    // The second and third images are only tried when a second path is present.
                    // With no second path, slots 1 and 2 both stay null, and a third path on its
                    // own is never sent.
                    if (path1.equals("")) {

                    } else {

                        try {

                            int compressQuality = 30;
                            Bitmap bmp;
                            File file = new File(imagefiles1.getAbsolutePath());
                            bmp = BitmapFactory.decodeFile(file.getPath());
                            Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                            bmp = scaled;

                            bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                            RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", file.getName(), rb);


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                        }

                        if (path2.equals("")) {
                        } else {

                            try {

                                int compressQuality = 30;
                                Bitmap bmp;
                                File file = new File(imagefiles2.getAbsolutePath());
                                bmp = BitmapFactory.decodeFile(file.getPath());
                                Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                                bmp = scaled;

                                bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));

                                RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", file.getName(), rb);


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");
                            }
                        }
                    }

                    // The local device path of the first image is sent as a text part alongside
                    // the files. It is empty when that column was empty or null.
                    RequestBody imgPath = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                    RequestBody ordid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                    RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "20");
                    RequestBody userid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                    RequestBody comid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
                    url = db.getUrlList("IMAGE_SYNC");

                    ApiInterface apiInterface;

                    // A client is built for every row from the stored base URL. The IMAGE_SYNC
                    // entry read just above is passed as the path of each call.
                    apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                    Call<JsonObject> call = apiInterface.sendMultipleImageSyncData(url, imgPath, ordid,
                            type, userid, comid, _attachmentArray);
                    // enqueue returns at once, so the loop sends every row without waiting. The
                    // callbacks may arrive in any order, after this method has returned.
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Success needs both HTTP 200 and a true "response" field. Any other
                            // code, a false flag or a transport failure leaves images_status
                            // untouched.
                            if (response.code() == 200) {
                                Boolean sendingStatus = Boolean.valueOf(response.body().get("response").getAsBoolean());
                                if (sendingStatus) {
                                    ContentValues cv = new ContentValues();
                                    cv.clear();
                                    cv.put("images_status", 1);
                                    db.UpdateDataStatus("DailyReportingTable", cv);
                                    Constants.customToast(context, "Daily Reporting Image Uploaded", 0);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // The upload is not retried here; images_status keeps its previous
                            // value.
                            call.cancel();
                            t.printStackTrace();
                        }
                    });

                }
                while (c1.moveToNext());
            }
        }
    }

    /**
     * Uploads one retailer image per row with type "10". On success the row is removed from
     * cust_img instead of being flagged.
     */
    public void sendingSyncRetailerImageSYNC() {
        Cursor c1;
        c1 = db.check_CustImg();
        if (c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do {
                    String url;
                    String companyId = db.getCompanyId();
                    String path = c1.getString(c1.getColumnIndex("c_img"));
                    String orderId = c1.getString(c1.getColumnIndex("retailer_id"));
                    String userId = Constants.getPrefrence(context, "User_id");

                    File imagefiles = new File(path.toString());
                    try {
                        int compressQuality = 30;
                        Bitmap bmp;
                        File file = new File(imagefiles.getAbsolutePath());
                        bmp = BitmapFactory.decodeFile(file.getPath());
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                        bmp = scaled;
                        // As in the daily-reporting upload, the compressed JPEG replaces the
                        // source file before it is attached.
                        bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", file.getName(), rb);
                        RequestBody imgPath = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody ordid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "10");
                        RequestBody userid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                        RequestBody comid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
                        url = db.getUrlList("IMAGE_SYNC");
                        ApiInterface apiInterface;
                        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = apiInterface.sendImageSyncData(url, imgPath, ordid,
                                type, userid, comid, body);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // Same success rule as the daily-reporting upload: status 200 and
                                // a true "response" field.
                                if (response.code() == 200) {
                                    Boolean sendingStatus = Boolean.valueOf(response.body().get("response").getAsBoolean());
                                    if (sendingStatus) {
                                        try {
                                            // orderId is the retailer_id of the row that built
                                            // this request, because each iteration captures its
                                            // own local. Only that row is deleted. A failing
                                            // delete is logged and the toast still shows.
                                            db.deleteRetailerImage("cust_img", orderId);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Constants.customToast(context, "Retailer Image Uploaded", 0);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                call.cancel();
                                t.printStackTrace();
                            }
                        });
                    } catch (FileNotFoundException e) {
                        // If the image cannot be read, scaled or written back, no request is made
                        // for this row. The loop moves on to the next one.
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    }

                }
                while (c1.moveToNext());
            }
        }
    }

    /**
     * Uploads one merchandise image per row with type "7". On success it sets images_status to 1
     * in Merchandise_TABLE.
     */
    public void sendingMerchandiseImageSYNC() {
        Cursor c1;
        c1 = db.check_MerchandiseImg1();
        if (c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do {
                    String url;
                    String companyId = db.getCompanyId();
                    String path = c1.getString(c1.getColumnIndex("image"));
                    String orderId = c1.getString(c1.getColumnIndex("orderid"));
                    String userId = Constants.getPrefrence(context, "User_id");

                    File imagefiles = new File(path.toString());
                    try {

                        int compressQuality = 30;
                        Bitmap bmp;
                        File file = new File(imagefiles.getAbsolutePath());
                        bmp = BitmapFactory.decodeFile(file.getPath());
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                        bmp = scaled;
                        bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", file.getName(), rb);
                        RequestBody imgPath = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody ordid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "7");
                        RequestBody userid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                        RequestBody comid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
                        url = db.getUrlList("IMAGE_SYNC");
                        ApiInterface apiInterface;
                        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = apiInterface.sendImageSyncData(url, imgPath, ordid,
                                type, userid, comid, body);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.code() == 200) {
                                    Boolean sendingStatus = Boolean.valueOf(response.body().get("response").getAsBoolean());
                                    if (sendingStatus) {
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("images_status", 1);
                                        db.UpdateDataStatus("Merchandise_TABLE", cv);
                                        Constants.customToast(context, "Attendance Uploaded", 0);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                call.cancel();
                                t.printStackTrace();
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    }

                }
                while (c1.moveToNext());
            }
        }
    }

    /**
     * Same flow as the merchandise upload, also with type "7". It reads check_MerchandiseImg3 and
     * flags Merchandise_REQUIREMTENT_TABLE instead.
     */
    public void sendingMerchandiseReqirementImageSYNC() {
        Cursor c1;
        c1 = db.check_MerchandiseImg3();
        if (c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do {
                    String url;
                    String companyId = db.getCompanyId();
                    String path = c1.getString(c1.getColumnIndex("image"));
                    String orderId = c1.getString(c1.getColumnIndex("orderid"));
                    String userId = Constants.getPrefrence(context, "User_id");

                    File imagefiles = new File(path.toString());
                    try {

                        int compressQuality = 30;
                        Bitmap bmp;
                        File file = new File(imagefiles.getAbsolutePath());
                        bmp = BitmapFactory.decodeFile(file.getPath());
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                        bmp = scaled;
                        bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", file.getName(), rb);
                        RequestBody imgPath = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody ordid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "7");
                        RequestBody userid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                        RequestBody comid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
                        url = db.getUrlList("IMAGE_SYNC");
                        ApiInterface apiInterface;
                        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = apiInterface.sendImageSyncData(url, imgPath, ordid,
                                type, userid, comid, body);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.code() == 200) {
                                    Boolean sendingStatus = Boolean.valueOf(response.body().get("response").getAsBoolean());
                                    if (sendingStatus) {
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("images_status", 1);
                                        db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", cv);
                                        Constants.customToast(context, "Attendance Uploaded", 0);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                call.cancel();
                                t.printStackTrace();
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    }

                }
                while (c1.moveToNext());
            }
        }
    }

    /**
     * Uploads one image per row from getEditInformationDetail with type "8". On success it sets
     * images_status to 1 in constants_flag.
     */
    public void sendingEditImagesImageSYNC() {
        Cursor c1;
        c1 = db.getEditInformationDetail();
        if (c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do {
                    String url;
                    String companyId = db.getCompanyId();
                    String path = c1.getString(c1.getColumnIndex("image_path"));
                    String orderId = c1.getString(c1.getColumnIndex("order_id"));
                    String userId = Constants.getPrefrence(context, "User_id");

                    File imagefiles = new File(path.toString());
                    try {

                        int compressQuality = 30;
                        Bitmap bmp;
                        File file = new File(imagefiles.getAbsolutePath());
                        bmp = BitmapFactory.decodeFile(file.getPath());
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                        bmp = scaled;
                        bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", file.getName(), rb);
                        RequestBody imgPath = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody ordid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "8");
                        RequestBody userid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                        RequestBody comid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
                        url = db.getUrlList("IMAGE_SYNC");
                        ApiInterface apiInterface;
                        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = apiInterface.sendImageSyncData(url, imgPath, ordid,
                                type, userid, comid, body);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.code() == 200) {
                                    Boolean sendingStatus = Boolean.valueOf(response.body().get("response").getAsBoolean());
                                    if (sendingStatus) {
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("images_status", 1);
                                        db.UpdateDataStatus("constants_flag", cv);
                                        Constants.customToast(context, "Profile Image Uploaded", 0);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                call.cancel();
                                t.printStackTrace();
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", "", rb);
                    }

                }
                while (c1.moveToNext());
            }
        }
    }

    /**
     * Uploads up to three images per row from getRetailerImages with type "5", keyed by ord_id,
     * and sets images_status to 1 in retailer_images on success. Unlike the daily-reporting
     * upload, the columns are not normalised first, so "image2" and "image3" must hold a string,
     * empty when there is no image, because equals is called on them directly.
     */
    public void retailerCommentImageSYNC() {
        Cursor c1;
        c1 = db.getRetailerImages();
        if (c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do {
                    _attachmentArray = new MultipartBody.Part[3];
                    String url;
                    String companyId = db.getCompanyId();
                    String path = c1.getString(c1.getColumnIndex("image"));
                    String path1 = c1.getString(c1.getColumnIndex("image2"));
                    String path2 = c1.getString(c1.getColumnIndex("image3"));
                    String orderId = c1.getString(c1.getColumnIndex("ord_id"));
                    String userId = Constants.getPrefrence(context, "User_id");

                    // An empty first path still goes through the attempt below and ends as an
                    // empty image_source[0] field.
                    File imageFiles0 = new File(path);
                    try {

                        int compressQuality = 30;
                        Bitmap bmp;
                        File file = new File(imageFiles0.getAbsolutePath());
                        bmp = BitmapFactory.decodeFile(file.getPath());
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                        bmp = scaled;

                        bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", file.getName(), rb);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                    }

                    // An empty second path leaves slots 1 and 2 null and skips the third image
                    // entirely.
                    if (path1.equals("")) {
                    } else {

                        // The second file is created only once the second path is known to be
                        // non-empty. For the third image, the same holds for the third path.
                        File imageFiles1 = new File(path1);
                        try {

                            int compressQuality = 30;
                            Bitmap bmp;
                            File file = new File(imageFiles1.getAbsolutePath());
                            bmp = BitmapFactory.decodeFile(file.getPath());
                            Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                            bmp = scaled;

                            bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                            RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", file.getName(), rb);


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                        }

                        if (path2.equals("")) {
                        } else {

                            File imageFiles2 = new File(path2);
                            try {

                                int compressQuality = 30;
                                Bitmap bmp;
                                File file = new File(imageFiles2.getAbsolutePath());
                                bmp = BitmapFactory.decodeFile(file.getPath());
                                Bitmap scaled = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                                bmp = scaled;

                                bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, new FileOutputStream(file));
                                RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", file.getName(), rb);


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");
                            }
                        }
                    }

                    RequestBody imgPath = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                    RequestBody ordid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                    RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "5");
                    RequestBody userid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                    RequestBody comid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
                    url = db.getUrlList("IMAGE_SYNC");

                    ApiInterface apiInterface;

                    apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                    Call<JsonObject> call = apiInterface.sendMultipleImageSyncData(url, imgPath, ordid,
                            type, userid, comid, _attachmentArray);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                Boolean sendingStatus = Boolean.valueOf(response.body().get("response").getAsBoolean());
                                if (sendingStatus) {
                                    ContentValues cv = new ContentValues();
                                    cv.clear();
                                    cv.put("images_status", 1);
                                    db.UpdateDataStatus("retailer_images", cv);
                                    Constants.customToast(context, "Expense Uploaded", 0);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            call.cancel();
                            t.printStackTrace();
                        }
                    });
                }
                while (c1.moveToNext());
            }
        }
    }
}
