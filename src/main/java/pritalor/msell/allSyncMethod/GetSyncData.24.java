package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads locally stored images for attendance, leave, expense and complaint rows to the
 * IMAGE_SYNC endpoint. Each row gets its own asynchronous request, and its status column is set to
 * 1 once the server answers true.
 */
public class GetSyncData {

    private DataBaseManipulate db;
    /**
     * Overwritten by every caught exception in the attendance and leave uploads. It only ever
     * holds the most recent one.
     */
    long currentLine;

    /**
     * Read for the user id, preference writes and toasts. This happens both in the loops and later
     * inside the response callbacks, so it must still be usable when replies arrive.
     */
    private static Context context;

    /**
     * Sends one image per attendance row, scaled to 640x960 at JPEG quality 50, with image
     * category "1".
     */
    public void attendanceImageSYNC() {
        Cursor att_img_cursor = db.getImgCountAttendence();
        // An empty cursor sends nothing and leaves all preferences untouched.
        if (att_img_cursor.getCount() == 0) {

        } else {
            if (att_img_cursor.moveToFirst()) {
                do {
                    String database_path = db.getCompanyId();
                    // getColumnIndex gives -1 for a column the query did not select, and getString
                    // then throws outside the try. The column names must match the query in
                    // DataBaseManipulate exactly.
                    String path = att_img_cursor.getString(att_img_cursor.getColumnIndex("image"));
                    String order_id_attendance = att_img_cursor.getString(att_img_cursor.getColumnIndex("orderid"));
                    String user_id_sync = Constants.getPrefrence(context, "User_id");
                    // path comes straight from the cursor and is dereferenced outside the try. A
                    // null image column throws here and ends the whole loop, not just this row.
                    File pfile = new File(path.toString());
                    try {
                        //creating a file for saving compressed image and passing it to create multipart file
                        File file = new File(pfile.getAbsolutePath());

                        // decodeFile returns null when the path is missing or is not a decodable
                        // image. createScaledBitmap then throws on the null bitmap, the generic
                        // catch logs it, and the loop moves on to the next row without sending
                        // anything for this one.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // The width and height are fixed, so the aspect ratio is not kept. A
                        // 3000x3000 photo becomes 640x960, stretched vertically. Passing false
                        // skips bilinear filtering.
                        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 640, 960, false);
                        // Compressing writes the JPEG back over the file at the stored path. The
                        // bytes uploaded are the recompressed ones, and the original on disk is
                        // replaced each time this row is processed. If the file cannot be opened
                        // for writing, FileNotFoundException lands in the first catch.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(file));

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", file.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        // The part named category_id carries the local file path, not a category
                        // number.
                        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id_attendance);
                        // The same "1" is sent by SendingLImage. The expense uploads send "5" and
                        // complaints send "6".
                        RequestBody ImageCategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                        RequestBody UserId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_sync);
                        RequestBody DatabaseId = RequestBody.create(MediaType.parse("multipart/form-data"), database_path);
                        // The endpoint path and base URL are read from the database on every row,
                        // so each request uses whatever is stored at that moment.
                        String endPoint = db.getUrlList("IMAGE_SYNC");

                        ApiInterface request = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = request.sendImageSyncData(endPoint, category_id, orderId, ImageCategoryId, UserId, DatabaseId, body1);
                        // enqueue returns at once, so the loop does not wait for the server. Every
                        // row's upload is in flight together, and responses may arrive in any
                        // order.
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // Only HTTP 200 is handled. Any other code leaves the row's status
                                // as it was and shows nothing to the user.
                                switch (response.code()) {
                                    case 200: {
                                        JsonObject json_OBJ_response = response.body();
                                        // A 200 reply whose body is empty or has no "response" key
                                        // throws inside this callback. In that case the status is
                                        // not updated.
                                        JsonElement json_EL_resp = json_OBJ_response.get("response");
                                        boolean bol_response = json_EL_resp.getAsBoolean();

                                        if (bol_response) {
                                            //update status as sync completed for this task
                                            ContentValues content_values = new ContentValues();
                                            content_values.clear();
                                            content_values.put("images_status", 1);
                                            // Only the table name and the flag are passed. Which
                                            // rows of attendance_store_table change is decided
                                            // inside UpdateDataStatus, not by the current cursor
                                            // row.
                                            db.UpdateDataStatus("attendance_store_table", content_values);
                                            Constants.customToast(context, "Attendance Uploaded", 0);
                                            Constants.setPrefrence(context, "syncStatus1", "false");
                                        }
                                        // syncStatus1 is set back to "false" on every 200 reply,
                                        // whether or not the server reported success. The write
                                        // inside the if repeats it.
                                        Constants.setPrefrence(context, "syncStatus1", "false");
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // On a network or conversion failure the stored status stays
                                // unchanged and nothing is shown. Only the stack trace is printed.
                                call.cancel();
                                t.printStackTrace();
                            }
                        });

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", "",
                                RequestBody.create(MediaType.parse("multipart/form-data"), ""));

                    } catch (Exception ex) {
                        // Takes the line of the top stack frame, the method where the exception
                        // was thrown. This may be inside Bitmap or OkHttp code rather than this
                        // class.
                        currentLine = ex.getStackTrace()[0].getLineNumber();
                        ex.printStackTrace();
                        String time_stamp = Validation.getDate() + " " + Validation.getTime();
                        String errorMessage = ex.getMessage();

                        String file_Name = "GetSyncData";
                        // For example, "Line Number: 52: <message> GetSyncData <date> <time>". The
                        // message part is the text "null" when the exception carries none.
                        String finalMsg = "Line Number: " + String.valueOf(currentLine) + ": " + errorMessage + " " + file_Name + " " + time_stamp;
                        Constants.appendLog(finalMsg);

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", "",
                                RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                    }
                } while (att_img_cursor.moveToNext());
            }
        }
    }



    /**
     * Follows the same flow as attendanceImageSYNC but reads the leave_image column. It sets
     * leave_image_status, still in attendance_store_table, and shows "Image Uploaded" on success.
     */
    public void SendingLImage() {
        Cursor att_img_cursor = db.getLeaveImage();
        if (att_img_cursor.getCount() == 0) {

        } else {
            if (att_img_cursor.moveToFirst()) {
                do {
                    String database_path = db.getCompanyId();
                    String path = att_img_cursor.getString(att_img_cursor.getColumnIndex("leave_image"));
                    String order_id_attendance = att_img_cursor.getString(att_img_cursor.getColumnIndex("orderid"));
                    String user_id_sync = Constants.getPrefrence(context, "User_id");
                    File pfile = new File(path.toString());
                    try {
                        //creating a file for saving compressed image and passing it to create multipart file
                        File file = new File(pfile.getAbsolutePath());

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 640, 960, false);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(file));

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", file.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id_attendance);
                        // The category id is the same "1" used for attendance images, so the
                        // server gets no separate category value for leave images.
                        RequestBody ImageCategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                        RequestBody UserId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_sync);
                        RequestBody DatabaseId = RequestBody.create(MediaType.parse("multipart/form-data"), database_path);
                        String endPoint = db.getUrlList("IMAGE_SYNC");

                        ApiInterface request = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = request.sendImageSyncData(endPoint, category_id, orderId, ImageCategoryId, UserId, DatabaseId, body1);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                switch (response.code()) {
                                    case 200: {
                                        JsonObject json_OBJ_response = response.body();
                                        JsonElement json_EL_resp = json_OBJ_response.get("response");
                                        boolean bol_response = json_EL_resp.getAsBoolean();

                                        if (bol_response) {
                                            //update status as sync completed for this task
                                            ContentValues content_values = new ContentValues();
                                            content_values.clear();
                                            // Only leave_image_status is set. images_status in the
                                            // same table is left for attendanceImageSYNC.
                                            content_values.put("leave_image_status", 1);
                                            db.UpdateDataStatus("attendance_store_table", content_values);
                                            Constants.customToast(context, "Image Uploaded", 0);
                                            Constants.setPrefrence(context, "syncStatus1", "false");
                                        }
                                        Constants.setPrefrence(context, "syncStatus1", "false");
                                        break;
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
                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", "",
                                RequestBody.create(MediaType.parse("multipart/form-data"), ""));

                    } catch (Exception ex) {
                        currentLine = ex.getStackTrace()[0].getLineNumber();
                        ex.printStackTrace();
                        String time_stamp = Validation.getDate() + " " + Validation.getTime();
                        String errorMessage = ex.getMessage();

                        String file_Name = "GetSyncData";
                        String finalMsg = "Line Number: " + String.valueOf(currentLine) + ": " + errorMessage + " " + file_Name + " " + time_stamp;
                        Constants.appendLog(finalMsg);

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", "",
                                RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                    }
                } while (att_img_cursor.moveToNext());
            }
        }
    }

    /**
     * This is shared by both expense uploads and replaced at the start of each row. Only the array
     * current at call creation is passed to the request.
     */
    private MultipartBody.Part[] _attachmentArray;

    /**
     * Sends up to three images per expense row in one request. Each image is scaled to 768x1024 at
     * JPEG quality 30 under the field names image_source[0] to image_source[2].
     */
    public void expenseImageSYNC() {
        Cursor exp_img_cursor = db.getImgCountExpense();
        if (exp_img_cursor.getCount() == 0) {

        } else {
            if (exp_img_cursor.moveToFirst()) {
                do {
                    // A new array is assigned for every row rather than cleared and reused. A call
                    // already built from the previous row keeps its own parts even though the
                    // field now points elsewhere.
                    _attachmentArray = new MultipartBody.Part[3];
                    String database_path = db.getCompanyId();
                    String path1 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("Oneimage"));
                    String path2 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("twoimage"));
                    String path3 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("threeimage"));
                    String order_id_expence = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("order_id"));
                    String user_id_sync = Constants.getPrefrence(context, "User_id");
                    File pfile;

                    // The first image is always attempted, even when its path is empty. An empty
                    // or unreadable path ends in the catch and sends an empty text part in slot 0.
                    pfile = new File(path1);
                    File file;
                    try {
                        file = new File(pfile.getAbsolutePath());
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        Bitmap bmp;

                        bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(file));

                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", file.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // When the image cannot be read, a plain empty field replaces it under the
                        // same name. Slot 0 is therefore never null.
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                    }

                    // Slots 1 and 2 are filled only when the second path is non-empty, because the
                    // third-image check sits inside this block. A row with only a third image
                    // never sends it, and slots skipped this way stay null in the array.
                    if (!path2.equals("")) {
                        pfile = new File(path2.toString());
                        try {

                            //creating a file for saving compressed image and passing it to create multipart file
                            File mfile = new File(pfile.getAbsolutePath());

                            Bitmap bitmap = BitmapFactory.decodeFile(mfile.getPath());
                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(mfile));

                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", mfile.getName(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                        }

                        if (!path3.equals("")) {
                            pfile = new File(path3.toString());
                            try {
                                //creating a file for saving compressed image and passing it to create multipart file
                                File mfile = new File(pfile.getAbsolutePath());

                                Bitmap bitmap = BitmapFactory.decodeFile(mfile.getPath());
                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                                bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(mfile));

                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", mfile.getName(),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");
                            }
                        }
                    }

                    // category_id again carries the first image's path, even when that image
                    // failed to load.
                    RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), path1);
                    RequestBody orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id_expence);
                    RequestBody ImageCategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), "5");
                    RequestBody UserId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_sync);
                    RequestBody DatabaseId = RequestBody.create(MediaType.parse("multipart/form-data"), database_path);
                    String endPoint = db.getUrlList("IMAGE_SYNC");

                    ApiInterface request = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                    Call<JsonObject> call = request.sendMultipleImageSyncData(endPoint, category_id, orderId, ImageCategoryId, UserId, DatabaseId, _attachmentArray);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Unlike the attendance and leave uploads, a reply here never touches
                            // syncStatus1.
                            switch (response.code()) {
                                case 200: {
                                    JsonObject json_OBJ_response = response.body();
                                    JsonElement json_EL_resp = json_OBJ_response.get("response");
                                    boolean bol_response = json_EL_resp.getAsBoolean();

                                    if (bol_response) {
                                        //update status as sync completed for this task
                                        ContentValues content_values = new ContentValues();
                                        content_values.clear();
                                        content_values.put("images_status", 1);
                                        // Marks images_status in travelling_expense_bill. The aipl
                                        // variant writes to its own table.
                                        db.UpdateDataStatus("travelling_expense_bill", content_values);
                                        Constants.customToast(context, "Expense Uploaded", 0);
                                    }
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            call.cancel();
                            t.printStackTrace();
                        }
                    });
                } while (exp_img_cursor.moveToNext());
            }
        }
    }



    /**
     * Sends up to five images per row from the aipl expense table. Scaling, quality and category
     * "5" match expenseImageSYNC, but the column names use different casing: oneImage, FiveImage.
     */
    public void aiplExpenseImageSYNC() {
        Cursor exp_img_cursor = db.getAiplImageCountExpense();
        if (exp_img_cursor.getCount() == 0) {

        } else {
            if (exp_img_cursor.moveToFirst()) {
                do {
                    // one slot for each of the five images
                    _attachmentArray = new MultipartBody.Part[5];
                    String database_path = db.getCompanyId();
                    String path1 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("oneImage"));
                    String path2 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("twoImage"));
                    String path3 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("threeImage"));
                    String path4 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("fourImage"));
                    String path5 = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("FiveImage"));

                    String order_id_expence = exp_img_cursor.getString(exp_img_cursor.getColumnIndex("order_id"));
                    String user_id_sync = Constants.getPrefrence(context, "User_id");
                    File pfile;

                    // As in expenseImageSYNC, the first path is tried unconditionally and falls
                    // back to an empty field on any failure.
                    pfile = new File(path1);
                    File file;
                    try {
                        file = new File(pfile.getAbsolutePath());
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        Bitmap bmp;

                        bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(file));

                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", file.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                    }

                    // Slot 1 is filled only for a non-empty path. path2 is compared before any
                    // try, so a null column throws and stops the loop.
                    if (!path2.equals("")) {
                        pfile = new File(path2.toString());
                        try {

                            //creating a file for saving compressed image and passing it to create multipart file
                            File mfile = new File(pfile.getAbsolutePath());

                            Bitmap bitmap = BitmapFactory.decodeFile(mfile.getPath());
                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(mfile));

                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", mfile.getName(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                        }


                    }
                    // Unlike expenseImageSYNC, each of paths 3 to 5 is checked on its own. A row
                    // with an empty second image can still send the third, fourth and fifth, and
                    // any skipped index is left null.
                    if (!path3.equals("")) {
                        pfile = new File(path3.toString());
                            try {
                                //creating a file for saving compressed image and passing it to create multipart file
                                File mfile = new File(pfile.getAbsolutePath());

                                Bitmap bitmap = BitmapFactory.decodeFile(mfile.getPath());
                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                                bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(mfile));

                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", mfile.getName(),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                _attachmentArray[2] = MultipartBody.Part.createFormData("image_source[2]", "");
                            }


                        }

                        if (!path4.equals("")) {
                            pfile = new File(path4.toString());
                            try {
                                //creating a file for saving compressed image and passing it to create multipart file
                                File mfile = new File(pfile.getAbsolutePath());

                                Bitmap bitmap = BitmapFactory.decodeFile(mfile.getPath());
                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                                bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(mfile));

                                _attachmentArray[3] = MultipartBody.Part.createFormData("image_source[3]", mfile.getName(),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                _attachmentArray[3] = MultipartBody.Part.createFormData("image_source[3]", "");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                _attachmentArray[3] = MultipartBody.Part.createFormData("image_source[3]", "");

                            }
                        }

                        if (!path5.equals("")) {
                            pfile = new File(path5.toString());
                            try {
                                //creating a file for saving compressed image and passing it to create multipart file
                                File mfile = new File(pfile.getAbsolutePath());

                                Bitmap bitmap = BitmapFactory.decodeFile(mfile.getPath());
                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                                bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(mfile));

                                _attachmentArray[4] = MultipartBody.Part.createFormData("image_source[4]", mfile.getName(),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                _attachmentArray[4] = MultipartBody.Part.createFormData("image_source[4]", "");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                _attachmentArray[4] = MultipartBody.Part.createFormData("image_source[4]", "");

                            }
                        }



                    RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), path1);
                    RequestBody orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id_expence);
                    RequestBody ImageCategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), "5");
                    RequestBody UserId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_sync);
                    RequestBody DatabaseId = RequestBody.create(MediaType.parse("multipart/form-data"), database_path);
                    String endPoint = db.getUrlList("IMAGE_SYNC");

                    ApiInterface request = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                    // The array may hold null entries for skipped images and empty fields for
                    // failed ones. Both are passed as they are.
                    Call<JsonObject> call = request.sendMultipleImageSyncData(endPoint, category_id, orderId, ImageCategoryId, UserId, DatabaseId, _attachmentArray);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            switch (response.code()) {
                                case 200: {
                                    JsonObject json_OBJ_response = response.body();
                                    JsonElement json_EL_resp = json_OBJ_response.get("response");
                                    boolean bol_response = json_EL_resp.getAsBoolean();

                                    if (bol_response) {
                                        //update status as sync completed for this task
                                        ContentValues content_values = new ContentValues();
                                        content_values.clear();
                                        content_values.put("images_status", 1);
                                        // Only aipl_travelling_expense_bill is marked.
                                        // travelling_expense_bill is left to expenseImageSYNC.
                                        db.UpdateDataStatus("aipl_travelling_expense_bill", content_values);
                                        Constants.customToast(context, "Expense Uploaded", 0);
                                    }
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            call.cancel();
                            t.printStackTrace();

                        }
                    });
                } while (exp_img_cursor.moveToNext());
            }
        }
    }

    /**
     * Sends one image per complaint row, scaled to 768x1024 at quality 30 with category "6". The
     * order id comes from the order_id column, not orderid as in attendance.
     */
    public void complaintImageSYNC() {
        Cursor complaints_cursor = db.getImgCountComplaint();
        if (complaints_cursor.getCount() == 0) {

        } else {
            if (complaints_cursor.moveToFirst()) {
                do {
                    String database_path = db.getCompanyId();
                    String path = complaints_cursor.getString(complaints_cursor.getColumnIndex("image"));
                    String order_id_complaints = complaints_cursor.getString(complaints_cursor.getColumnIndex("order_id"));
                    String user_id_sync = Constants.getPrefrence(context, "User_id");
                    File pfile = new File(path.toString());
                    try {
                        //creating a file for saving compressed image and passing it to create multipart file
                        File file = new File(pfile.getAbsolutePath());

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(file));

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", file.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                        RequestBody orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id_complaints);
                        // "6" distinguishes complaint images from the "1" and "5" used by the
                        // other uploads.
                        RequestBody ImageCategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), "6");
                        RequestBody UserId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_sync);
                        RequestBody DatabaseId = RequestBody.create(MediaType.parse("multipart/form-data"), database_path);
                        String endPoint = db.getUrlList("IMAGE_SYNC");

                        ApiInterface request = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                        Call<JsonObject> call = request.sendImageSyncData(endPoint, category_id, orderId, ImageCategoryId, UserId, DatabaseId, body1);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                switch (response.code()) {
                                    case 200: {
                                        JsonObject json_OBJ_response = response.body();
                                        JsonElement json_EL_resp = json_OBJ_response.get("response");
                                        boolean bol_response = json_EL_resp.getAsBoolean();

                                        if (bol_response) {

                                            //update status as sync completed for this task
                                            ContentValues content_values = new ContentValues();
                                            content_values.clear();
                                            content_values.put("images_status", 1);
                                            // Sets images_status in complaint_table. syncStatus1
                                            // is not changed by this method.
                                            db.UpdateDataStatus("complaint_table", content_values);

                                            Constants.customToast(context, "Attendance Uploaded", 0);

                                        }
                                        break;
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
                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", "",
                                RequestBody.create(MediaType.parse("multipart/form-data"), ""));

                    } catch (Exception ex) {
                        // Failures here are only printed. Unlike attendance and leave, nothing is
                        // written through appendLog, and currentLine is left unchanged.
                        ex.printStackTrace();
                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image_source", "",
                                RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                    }
                } while (complaints_cursor.moveToNext());
            }
        }
    }





}
