package pritalor.msell.allSyncMethod;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Base64;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ImageSenderClass;
import pritalor.msell.newcommon.Validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects locally stored images for sync, one method per source, each writing its JSON array into
 * imageObject under its own key. db, ims, context and imageObject must be non-null before any
 * method runs. Every method returns "" and delivers its result only through imageObject.
 */
public class GetSyncData {


    private DataBaseManipulate db;
    Cursor cursor;
    JSONArray image_cust;
    JSONArray image_expense, image_callwisereporting;
    private static Context context;
    private JSONArray editInfoArray;
    long currentLine;
    ImageSenderClass ims;
    public JSONObject imageObject;


    /**
     * Builds "Dailyexpense": one object per expense row, with up to three Base64 JPEGs in
     * image1..image3 and their file names in image_name1..image_name3.
     */
    public String SendingDailyExpenseImage() {
        image_expense = new JSONArray();
        // An empty cursor leaves the "Dailyexpense" key unset, not set to an empty array.
        Cursor cursor = db.getImgCountExpense();
        if (cursor.getCount() != 0) {
            // The cursor starts before the first row, so this first moveToNext lands on row 0. The
            // do/while then processes that row before advancing.
            if (cursor.moveToNext()) {
                // Advances only after a row's object is stored, so rows that throw leave no gap in
                // image_expense.
                int i = 0;
                do {
                    // Any exception here skips just this row. That includes a null Oneimage,
                    // twoimage or threeimage column, or a failed second or third image. The loop
                    // carries on with the next row.
                    try {
                        JSONObject imageJosnObj = new JSONObject();
                        String imFirst = cursor.getString(cursor.getColumnIndex("Oneimage"));
                        String imSecond = cursor.getString(cursor.getColumnIndex("twoimage"));
                        String imThird = cursor.getString(cursor.getColumnIndex("threeimage"));
                        String get_imageDate = cursor.getString(cursor.getColumnIndex("curr_date"));
                        String get_imageTime = cursor.getString(cursor.getColumnIndex("curr_time"));
                        String orderid = cursor.getString(cursor.getColumnIndex("order_id"));
                        String imei = Constants.getPrefrence(context, "user_id");

                        // Keeps only the file name. For "/a/b/x.jpg", lastIndexOf gives 4, so the
                        // name starts at 5 and is "x.jpg". With no "/", the index is -1 + 1 = 0
                        // and the whole string is kept.
                        int last_path_segment_start = imFirst.lastIndexOf("/") + 1;
                        String new_image = imFirst.substring(last_path_segment_start);
                        String firstimageName = new_image;
                        // The stored directory is dropped. Every image is re-read from
                        // Pictures/BaseProductAllImage by file name alone.
                        String userBasePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/";

                        imageJosnObj.put("time", get_imageTime);
                        // "imei" is sent empty. The user id preference goes under "user_id"
                        // instead.
                        imageJosnObj.put("imei", "");
                        imageJosnObj.put("date", get_imageDate);
                        imageJosnObj.put("orderid", orderid);
                        imageJosnObj.put("user_id", imei);
                        imageJosnObj.put("image_source", "Daily_expense");
                        // An empty column still sends both keys as "", so the receiver always sees
                        // image_name1..3 and image1..3.
                        if (!imFirst.equals("")) {
                            String new_image1 = imFirst.replace(userBasePath, "");
                            System.out.println("new_image1-----" + new_image1);
                            imageJosnObj.put("image_name1", firstimageName);

                            String path1 = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES)
                                    + "/BaseProductAllImage/" + firstimageName;
                            Bitmap btm1 = null;
                            // Only the first image has its own try. If it fails, image1 is absent
                            // but the row is still sent with image_name1. A failure in the second
                            // or third image drops the whole row.
                            try {
                                // The bitmap is shrunk against 150 x 150, then stored as JPEG
                                // quality 30, to keep each Base64 payload small.
                                btm1 = ims.ShrinkBitmap(path1, 150, 150);
                                ByteArrayOutputStream byBat2 = new ByteArrayOutputStream();
                                btm1.compress(Bitmap.CompressFormat.JPEG, 30, byBat2);
                                byte[] vardata1 = byBat2.toByteArray();
                                String encoded2 = Base64.encodeBytes(vardata1);
                                imageJosnObj.put("image1", encoded2);
                            } catch (Exception e) {
                                currentLine = e.getStackTrace()[0].getLineNumber();
                                e.printStackTrace();
                                String crashTime = Validation.getDate() + " "
                                        + Validation.getTime();
                                String exMessage = e.getMessage();
                                Constants.appendLog("Line Number: "
                                        + String.valueOf(currentLine) + ": " + exMessage
                                        + " GetSyncData " + crashTime);
                            }

                        } else {
                            imageJosnObj.put("image_name1", "");
                            imageJosnObj.put("image1", "");
                        }

                        if (!imSecond.equals("")) {
                            String new_image2 = imSecond.replace(userBasePath, "");
                            System.out.println("new_image2-----" + new_image2);

                            int last_path_segment_start2 = imSecond.lastIndexOf("/") + 1;
                            String new_image3 = imSecond.substring(last_path_segment_start2);
                            String secondimageName = new_image3;
                            imageJosnObj.put("image_name2", secondimageName);

                            String path = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES)
                                    + "/BaseProductAllImage/" + secondimageName;
                            Bitmap btm = ims.ShrinkBitmap(path, 150,
                                    150);
                            ByteArrayOutputStream byBat1 = new ByteArrayOutputStream();
                            btm.compress(Bitmap.CompressFormat.JPEG, 30, byBat1);
                            byte[] vardata = byBat1.toByteArray();
                            String encoded1 = Base64.encodeBytes(vardata);
                            imageJosnObj.put("image2", encoded1);

                        } else {
                            imageJosnObj.put("image2", "");
                            imageJosnObj.put("image_name2", "");
                        }

                        if (!imThird.equals("")) {
                            String new_image3 = imThird.replace(userBasePath, "");

                            int last_path_segment_start3 = imThird.lastIndexOf("/") + 1;
                            String new_image3a = imThird.substring(last_path_segment_start3);
                            String thirdimageName = new_image3a;
                            System.out.println("new_image3-----" + new_image3);
                            imageJosnObj.put("image_name3", thirdimageName);
                            String path3 = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES)
                                    + "/BaseProductAllImage/" + thirdimageName;
                            Bitmap btm3 = ims.ShrinkBitmap(path3,
                                    150, 150);
                            ByteArrayOutputStream byBat3 = new ByteArrayOutputStream();
                            btm3.compress(Bitmap.CompressFormat.JPEG, 30, byBat3);
                            byte[] vardata3 = byBat3.toByteArray();
                            String encoded3 = Base64.encodeBytes(vardata3);
                            imageJosnObj.put("image3", encoded3);
                        } else {
                            imageJosnObj.put("image3", "");
                            imageJosnObj.put("image_name3", "");
                        }
                        // put(i, ...) writes at index i. Because i counts only stored rows, this
                        // behaves as an append.
                        image_expense.put(i, imageJosnObj);
                        i = i + 1;
                    } catch (Exception e) {
                        currentLine = e.getStackTrace()[0].getLineNumber();
                        e.printStackTrace();
                        String crashTime = Validation.getDate() + " "
                                + Validation.getTime();
                        String exMessage = e.getMessage();
                        Constants.appendLog("Line Number: "
                                + String.valueOf(currentLine) + ": " + exMessage
                                + " GetSyncData " + crashTime);
                    }
                } while (cursor.moveToNext());
                try {
                    // Runs once, after all rows, so a failure here loses the whole batch and keeps
                    // no partial result.
                    imageObject.put("Dailyexpense", image_expense);
                } catch (JSONException e1) {
                    currentLine = e1.getStackTrace()[0].getLineNumber();
                    e1.printStackTrace();
                    String crashTime = Validation.getDate() + " "
                            + Validation.getTime();
                    String exMessage = e1.getMessage();
                    Constants.appendLog("Line Number: "
                            + String.valueOf(currentLine) + ": " + exMessage
                            + " GetSyncData " + crashTime);
                }
            }
        }
        return "";
    }

    /**
     * Builds "CallWiseReportingImage" with one object per row that has a non-empty image path.
     */
    public String SendingCallwiseReportingImage() {
        try {
            String orderid111;
            db.getImgCountCallWiseReporting();
            image_callwisereporting = new JSONArray();

            // Only this cursor's rows are read; the call above discards its result.
            Cursor cursor111 = db.getImgCountCallWiseReporting111();
            if (cursor111.getCount() != 0) {
                int i = 0;
                // An empty cursor leaves "CallWiseReportingImage" unset.
                if (cursor111.moveToFirst()) {
                    do {
                        JSONObject imageJosnObjCallWiseRepo = new JSONObject();

                        String filepathImg = cursor111.getString(cursor111
                                .getColumnIndex("image"));
                        String temp_pro_current_time = cursor111
                                .getString(cursor111
                                        .getColumnIndex("temp_pro_current_time"));
                        String temp_pro_current_date = cursor111
                                .getString(cursor111
                                        .getColumnIndex("temp_pro_current_date"));
                        orderid111 = cursor111.getString(cursor111
                                .getColumnIndex("temp_pro_order_id"));
                        // Reads the "User_id" preference, with a capital U. String.valueOf turns a
                        // null result into the text "null".
                        String imei111 = String.valueOf(Constants.getPrefrence(context, "User_id"));
                        // Rows with a null or empty image column are skipped and do not advance i.
                        if (filepathImg != null && !filepathImg.equals("")) {
                            int last_path_segment_start = filepathImg.lastIndexOf("/") + 1;
                            String new_image = filepathImg.substring(last_path_segment_start);
                            String imageName = new_image;

                            try {
                                imageJosnObjCallWiseRepo.put("time", temp_pro_current_time);
                                imageJosnObjCallWiseRepo.put("image_name", imageName);
                                imageJosnObjCallWiseRepo.put("date", temp_pro_current_date);
                                imageJosnObjCallWiseRepo.put("orderid", orderid111);
                                imageJosnObjCallWiseRepo.put("user_id", imei111);
                                imageJosnObjCallWiseRepo.put("image_source", "CallWiseReporting");

                                String path = Environment
                                        .getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_PICTURES)
                                        + "/BaseProductAllImage/" + imageName;
                                Bitmap btm1 = ims
                                        .ShrinkBitmap(path, 150,
                                                150);
                                // A missing or unreadable file still sends the row, with "image"
                                // set to "".
                                if (btm1 != null) {
                                    ByteArrayOutputStream byBat = new ByteArrayOutputStream();
                                    btm1.compress(Bitmap.CompressFormat.JPEG, 30, byBat);
                                    byte[] vardata = byBat.toByteArray();
                                    String encoded = Base64.encodeBytes(vardata);
                                    imageJosnObjCallWiseRepo.put("image", encoded);
                                } else {
                                    imageJosnObjCallWiseRepo.put("image", "");
                                }
                                image_callwisereporting.put(i, imageJosnObjCallWiseRepo);
                            } catch (JSONException e) {
                                currentLine = e
                                        .getStackTrace()[0]
                                        .getLineNumber();
                                e.printStackTrace();
                                String crashTime = Validation.getDate() + " "
                                        + Validation.getTime();
                                String exMessage = e.getMessage();
                                Constants.appendLog("Line Number: "
                                        + String.valueOf(currentLine) + ": "
                                        + exMessage + " GetSyncData "
                                        + crashTime);
                            }
                            // i advances even when a JSONException stopped the put above.
                            i = i + 1;
                        }

                    } while (cursor111.moveToNext());

                    // This JSONException goes to the outer catch, which ends the method without
                    // setting the key.
                    imageObject.put("CallWiseReportingImage", image_callwisereporting);
                }
            }
        } catch (JSONException e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String crashTime = Validation.getDate() + " " + Validation.getTime();
            String exMessage = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + exMessage + " GetSyncData " + crashTime);
        }

        return "";
    }

    /**
     * Builds "Merchandise". A row is sent only when its image path is non-empty and its orderid is
     * non-null.
     */
    public String SendingmerchandiseImage() {
        try {

            image_cust = new JSONArray();

            // An empty cursor leaves "Merchandise" unset.
            Cursor cursor = db.check_MerchandiseImg1();
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        // Only JSONException is caught per row. A null image column throws at
                        // lastIndexOf below and leaves the method uncaught.
                        try {

                            JSONObject imageJosnObj = new JSONObject();
                            String image = cursor.getString(cursor
                                    .getColumnIndex("image"));
                            String get_imageTime = cursor.getString(cursor
                                    .getColumnIndex("merchandise_time"));
                            String get_imageDate = cursor.getString(cursor
                                    .getColumnIndex("merchandise_date"));
                            String orderid = cursor.getString(cursor
                                    .getColumnIndex("orderid"));

                            // Same file-name extraction as the other methods: "/a/b/x.jpg" becomes
                            // "x.jpg".
                            int last_path_segment_start = image.lastIndexOf("/") + 1;
                            String new_image = image.substring(last_path_segment_start);
                            String imageName = new_image;

                            if (!image.equals("")) {
                                imageJosnObj.put("orderid", orderid);
                                imageJosnObj.put("time", get_imageTime);
                                imageJosnObj.put("image_name", imageName);
                                imageJosnObj.put("date", get_imageDate);
                                imageJosnObj.put("image_source", "Merchandise");
                                // A null orderid skips the row even though keys were already put
                                // into imageJosnObj. That object is never stored.
                                if (orderid != null) {
                                    String path = Environment
                                            .getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES)
                                            + "/BaseProductAllImage/" + imageName;

                                    Bitmap btm1 = ims
                                            .ShrinkBitmap(path, 150, 150);
                                    // A file that cannot be decoded still sends the row, with
                                    // "image" set to "".
                                    if (btm1 != null) {
                                        ByteArrayOutputStream byBat = new ByteArrayOutputStream();
                                        btm1.compress(Bitmap.CompressFormat.JPEG, 30, byBat);
                                        byte[] vardata = byBat.toByteArray();
                                        String encoded = Base64.encodeBytes(vardata);
                                        imageJosnObj.put("image", encoded);
                                    } else {
                                        imageJosnObj.put("image", "");
                                    }
                                    image_cust.put(i, imageJosnObj);
                                    // Counts only stored rows, so image_cust has no gaps.
                                    i = i + 1;
                                }
                            }


                        } catch (JSONException e) {
                            currentLine = e.getStackTrace()[0].getLineNumber();
                            e.printStackTrace();
                            String crashTime = Validation.getDate() + " "
                                    + Validation.getTime();
                            String exMessage = e.getMessage();
                            Constants.appendLog("Line Number: "
                                    + String.valueOf(currentLine) + ": "
                                    + exMessage + " GetSyncData "
                                    + crashTime);
                        }

                    } while (cursor.moveToNext());
                    imageObject.put("Merchandise", image_cust);
                    System.out.println("imageObject=========>>>" + imageObject);
                }
            }
        } catch (JSONException e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String crashTime = Validation.getDate() + " " + Validation.getTime();
            String exMessage = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + exMessage + " GetSyncData " + crashTime);
        }
        return "";
    }

    /**
     * Builds "profileImage" from edited-profile pictures. These are read from external storage
     * /msellGroup_pic/, not from Pictures/BaseProductAllImage.
     */
    private String SendingEditInformationImage() {
        editInfoArray = new JSONArray();
        try {
            Cursor myCursorResults = db.getEditInformationDetail();

            // An empty cursor leaves "profileImage" unset.
            if (myCursorResults.getCount() != 0) {
                if (myCursorResults.moveToFirst()) {
                    int i = 0;
                    do {
                        JSONObject innerEditInfo = new JSONObject();
                        String picturePath = myCursorResults.getString(myCursorResults.getColumnIndex("image_path"));
                        String time = myCursorResults.getString(myCursorResults.getColumnIndex("time"));
                        String date = myCursorResults.getString(myCursorResults.getColumnIndex("date"));
                        String order_id = myCursorResults.getString(myCursorResults.getColumnIndex("order_id"));
                        // Reads the "User_id" preference, with a capital U, the same key as the
                        // call-wise method.
                        String user_id = Constants.getPrefrence(context, "User_id");
                        // A null path is treated as empty, so the row is skipped rather than
                        // throwing.
                        if (picturePath == null) {
                            picturePath = "";
                        }
                        // Rows with no picture are skipped without advancing i.
                        if (!picturePath.equals("")) {
                            int lastSegmentStart = picturePath.lastIndexOf("/") + 1;
                            picturePath = picturePath.substring(lastSegmentStart);

                            try {
                                // Checked again after extraction. A path ending in "/", such as
                                // "/a/b/", leaves an empty name and is not sent.
                                if (!picturePath.equals("")) {

                                    innerEditInfo.put("time", time);
                                    innerEditInfo.put("image_name", picturePath);
                                    innerEditInfo.put("date", date);
                                    innerEditInfo.put("orderid", order_id);
                                    innerEditInfo.put("image_source", "UserEditInformation");
                                    innerEditInfo.put("user_id", user_id);
                                    String path = Environment.getExternalStorageDirectory() + "/msellGroup_pic/" + picturePath;

                                    Bitmap btm1 = ims
                                            .ShrinkBitmap(path, 150, 150);
                                    // An unreadable file still sends the row, with "image" set to
                                    // "".
                                    if (btm1 != null) {
                                        ByteArrayOutputStream byBat = new ByteArrayOutputStream();
                                        btm1.compress(Bitmap.CompressFormat.JPEG, 30, byBat);
                                        byte[] vardata = byBat
                                                .toByteArray();
                                        String encodedPic = Base64.encodeBytes(vardata);
                                        innerEditInfo.put("image", encodedPic);
                                    } else {
                                        innerEditInfo.put("image", "");
                                    }
                                    editInfoArray.put(i, innerEditInfo);
                                }
                            } catch (JSONException e) {
                                currentLine = e.getStackTrace()[0].getLineNumber();
                                e.printStackTrace();
                                String crashTime = Validation.getDate() + " "
                                        + Validation.getTime();
                                String exMessage = e.getMessage();
                                Constants.appendLog("Line Number: "
                                        + String.valueOf(currentLine) + ": "
                                        + exMessage + " GetSyncData "
                                        + crashTime);
                            }
                            // i advances whenever the path was non-empty, even if the inner check
                            // or a put skipped storing the object.
                            i = i + 1;
                        }

                    } while (myCursorResults.moveToNext());
                    imageObject.put("profileImage", editInfoArray);
                    // Logs the whole imageObject, including the Base64 data from every section
                    // filled so far.
                    Log.v("response", String.valueOf(imageObject));
                }
            }
        } catch (JSONException e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String crashTime = Validation.getDate() + " "
                    + Validation.getTime();
            String exMessage = e.getMessage();
            Constants.appendLog("Line Number: "
                    + String.valueOf(currentLine) + ": "
                    + exMessage + " GetSyncData "
                    + crashTime);
        }

        return "";
    }

}
