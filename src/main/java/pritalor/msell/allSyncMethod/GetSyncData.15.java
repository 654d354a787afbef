package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Base64;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ImageSenderClass;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSyncData {
    public JSONObject jsonobj;
    public JSONObject imageObject;
    /**
     * Static, so it is shared by every instance. It must be set before any method reads
     * preferences or shows a toast.
     */
    private static Context context;
    private DataBaseManipulate db;
    Cursor cursor;
    ImageSenderClass ims;
    JSONArray image_cust,image_complaint;
    Util u;
    long currentLine;
    /**
     * Ends each error record written to the log file. errseaprater separates the fields within one
     * record.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";

    public void SendingDealermerchandiseRequirementImage() {
        // This local db hides the field, and the callbacks below update through this instance.
        DataBaseManipulate db = new DataBaseManipulate(context);
        Cursor cur = db.check_dealer_MerchandiseImg3();
        String companyId = db.getCompanyId();
        if (cur.getCount() != 0 && cur.moveToFirst()) {
            do {
                // Sent as the source field. The other merchandise upload sends "25" through the
                // same endpoint and parameters.
                String source = "26";

                String imgLocation = cur.getString(cur.getColumnIndex("image"));
                // A null path becomes "", which makes decodeFile return null. The row then ends in
                // the catch without a request being sent.
                if (imgLocation == null) {
                    imgLocation = "";
                }
                String orderId = cur.getString(cur.getColumnIndex("orderid"));
                String user_id = Constants.getPrefrence(context, "User_id");
                File file = new File(imgLocation.toString());
                MultipartBody.Part body;
                try {

                    File file2 = new File(file.getAbsolutePath());

                    Bitmap bmp = BitmapFactory.decodeFile(file2.getPath());
                    // The bitmap is scaled to exactly 768x1024 whatever its shape. A 3000x4000
                    // photo keeps its proportions, while a 4000x3000 one is stretched. If
                    // decodeFile returned null, this call throws and the catch below skips the
                    // row.
                    Bitmap setScaledBitmap = Bitmap.createScaledBitmap(bmp,
                            768, 1024, false);

                    // The scaled JPEG at quality 30 is written back to the same path it was read
                    // from, so the file on disk is replaced by the 768x1024 copy before upload. A
                    // later pass over the same row reads and recompresses that copy.
                    setScaledBitmap.compress(Bitmap.CompressFormat.JPEG,
                            30, new FileOutputStream(file2));
                    body = MultipartBody.Part.createFormData("image_source", file2.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file2));
                    // image_name sends the full local path, while the file part carries only the
                    // file name.
                    RequestBody image_name = RequestBody.create(MediaType.parse("multipart/form-data"), imgLocation);
                    RequestBody order_id = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                    RequestBody source1 = RequestBody.create(MediaType.parse("multipart/form-data"), source);
                    RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
                    RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);

                    String merchandiseSyncUrl = db.getUrlList("IMAGE_SYNC");
                    String main_url = db.getBaseUrl();
                    ApiInterface apiService =
                            ApiClient.getBaseClient(main_url).create(ApiInterface.class);

                    Call<JsonObject> call = apiService.sendImageSyncData(merchandiseSyncUrl,image_name,order_id,source1,userId, company_id, body);
                    // enqueue returns at once, so the loop queues one request per row without
                    // waiting. Responses arrive later, in any order, on the callback.
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only HTTP 200 with response = true marks the table. Any other code,
                            // or a failure, leaves images_status unchanged.
                            if (response.code() == 200) {
                                JsonObject jsonObject = response.body();
                                // The body must carry a boolean "response" and a string "Message".
                                // If either key is missing, this callback throws.
                                Boolean status = jsonObject.get("response").getAsBoolean();
                                String result = jsonObject.get("Message").getAsString().trim();
                                if (status) {
                                    ContentValues con = new ContentValues();
                                    con.clear();
                                    con.put("images_status", 1);
                                    // Only the table name and the new status are passed here.
                                    // Which rows get images_status = 1 is decided inside
                                    // UpdateDataStatus, not by this response's order id.
                                    db.UpdateDataStatus("Dealer_Merchandise_REQUIREMTENT_TABLE", con);
                                    Constants.customToast(context, result, Toast.LENGTH_SHORT);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Log error here since request failed
                            call.cancel();
                            t.printStackTrace();

                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    body = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    body = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                }
            } while (cur.moveToNext());
        }
    }

    public void SendingmerchandiseRequirementImage() {
        // Uses the field db, which must already be assigned.
        Cursor cur = db.check_MerchandiseImg3();
        if (cur.getCount() != 0 && cur.moveToFirst()) {
            do {
                String companyId = db.getCompanyId();
                String source = "25";

                String imgLocation = cur.getString(cur.getColumnIndex("image"));
                if (imgLocation == null) {
                    imgLocation = "";
                }
                String orderId = cur.getString(cur.getColumnIndex("orderid"));
                String user_id = Constants.getPrefrence(context, "User_id");
                File file = new File(imgLocation.toString());
                MultipartBody.Part body;
                try {

                    File file2 = new File(file.getAbsolutePath());

                    Bitmap bmp = BitmapFactory.decodeFile(file2.getPath());
                    Bitmap setScaledBitmap = Bitmap.createScaledBitmap(bmp,
                            768, 1024, false);

                    setScaledBitmap.compress(Bitmap.CompressFormat.JPEG,
                            30, new FileOutputStream(file2));
                    body = MultipartBody.Part.createFormData("image_source", file2.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file2));
                    RequestBody image_name = RequestBody.create(MediaType.parse("multipart/form-data"), imgLocation);
                    RequestBody order_id = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                    RequestBody source1 = RequestBody.create(MediaType.parse("multipart/form-data"), source);
                    RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
                    RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);

                    String merchandiseSyncUrl = db.getUrlList("IMAGE_SYNC");
                    String main_url = db.getBaseUrl();
                    ApiInterface apiService =
                            ApiClient.getBaseClient(main_url).create(ApiInterface.class);
                    Call<JsonObject> call = apiService.sendImageSyncData(merchandiseSyncUrl,image_name,order_id,source1,userId,company_id,body);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                JsonObject jsonObject = response.body();
                                Boolean status = jsonObject.get("response").getAsBoolean();
                                String result = jsonObject.get("Message").getAsString().trim();
                                if (status) {
                                    ContentValues con = new ContentValues();
                                    con.clear();
                                    con.put("images_status", 1);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", con);
                                    Constants.customToast(context, result, Toast.LENGTH_SHORT);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Log error here since request failed
                            call.cancel();
                            t.printStackTrace();
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    body = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    body = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                }
            } while (cur.moveToNext());
        }
    }

    /**
     * Builds base64 thumbnails of retailer images into imageObject. It always returns "", whether
     * or not anything was added.
     */
    public String SendingRetailerImage() {
        try {
            JSONObject obj;
            image_cust = new JSONArray();
            Bitmap bitmapPic;
            Cursor cursor = db.check_CustImg();
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                int count = 0;
                do {
                    obj = new JSONObject();
                    String retailer_code = cursor.getString(cursor
                            .getColumnIndex("retailer_id"));
                    String ImagePath = cursor.getString(cursor.getColumnIndex("c_img"));
                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String imei = cursor.getString(cursor.getColumnIndex("imei"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    // Keeps the text after the last "/". For example,
                    // ".../BaseProductAllImage/r12.jpg" gives "r12.jpg". A null c_img throws a
                    // NullPointerException here, which neither catch handles.
                    String img_name = ImagePath.substring(ImagePath.lastIndexOf("/") + 1);
                    String img_name2 = ImagePath.replace(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/", "");
                    try {
                        obj.put("retailer_id", retailer_code);
                        obj.put("imei", imei);
                        obj.put("time", time);
                        obj.put("image_name", img_name);
                        obj.put("date", date);
                        obj.put("image_source", "Retailer");
                        // Rows without a retailer_id are left out and do not use an array index.
                        if (retailer_code != null) {

                            String main_url = Variables.main_url;
                            String dt = date.replace(" ", "%20");
                            // The image is always read from Pictures/BaseProductAllImage plus the
                            // file name, whatever folder c_img pointed to.
                            img_name2 = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/" + img_name;
                            bitmapPic = ims.ShrinkBitmap(img_name2, 150, 150);
                            // A missing or unreadable image still produces a record, with an empty
                            // "image" value.
                            if (bitmapPic != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmapPic.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                                obj.put("image", Base64.encodeBytes(baos.toByteArray()));
                            } else {
                                obj.put("image", "");
                            }
                            // count grows only when a record is stored, which keeps the array
                            // dense. If the second row has no retailer_id, rows one and three land
                            // at indexes 0 and 1.
                            image_cust.put(count, obj);
                            count++;
                        }
                    } catch (JSONException e) {
                        // The top stack frame is where the JSONException was created, which may be
                        // inside org.json rather than this method.
                        currentLine = e.getStackTrace()[0].getLineNumber();
                        e.printStackTrace();
                        String dateTime = Validation.getDate() + " " + Validation.getTime();
                        String errorMsg = e.getMessage();
                        String fileName = ("Line Number: " + String.valueOf(currentLine) + ": " + errorMsg + " GetSyncData " + dateTime);
                        Constants.appendLog(fileName);
                    }
                } while (cursor.moveToNext());
                // "Retailer" is set only when the cursor has rows. An empty cursor leaves
                // imageObject without this key. imageObject must be non-null beforehand.
                imageObject.put("Retailer", image_cust);
                System.out.println("imageObject=========>>>" + imageObject);
            }
        } catch (JSONException e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String dateTime = Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            String fileName = ("Line Number: " + String.valueOf(currentLine) + ": " + errorMsg + " GetSyncData " + dateTime);
            Constants.appendLog(fileName);
        }
        return "";
    }

    /*############################################## : Image Sending Complaint Image Started :############################################*/

    public String ComplaintImage() {
        try {
            JSONObject obj;
            image_complaint = new JSONArray();
            Cursor cursor = db.getImgCountComplaint();
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                int count = 0;
                do {
                    obj = new JSONObject();
                    String str_date = cursor.getString(cursor.getColumnIndex("date"));
                    String str_time = cursor.getString(cursor.getColumnIndex("time"));
                    String str_imei = cursor.getString(cursor.getColumnIndex("imei"));
                    String str_orderId = cursor.getString(cursor.getColumnIndex("order_id"));
                    String image_location = cursor.getString(cursor.getColumnIndex("image"));
                    // Date and time are joined with one space, such as "2-3 10:15" from "2-3" and
                    // "10:15".
                    String concat_str = str_date + " " + str_time;
                    String str_user_id = Constants.getPrefrence(context, "User_id");
                    // image_name is the path relative to the BaseProductAllImage folder. For
                    // example, ".../BaseProductAllImage/sub/a.jpg" gives "sub/a.jpg". A path
                    // outside that folder is kept whole.
                    String img_name = image_location.replace(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/", "");
                    try {
                        obj.put("imei", str_imei);
                        obj.put("date_time", concat_str);
                        obj.put("image_name", img_name);
                        obj.put("order_id", str_orderId);
                        obj.put("user_id", str_user_id);
                        obj.put("image_source", "complaint");

                        String main_url = Variables.main_url;
                        String imei = str_imei.replace(" ", "%20");
                        String concat_strs = concat_str.replace(" ", "%20");
                        String img_names = img_name.replace(" ", "%20");
                        String orderid = str_orderId.replace(" ", "%20");
                        String path = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/" + img_name;
                        Bitmap bitmap = ims.ShrinkBitmap(path,
                                150, 150);
                        if (bitmap != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                            obj.put("image", Base64.encodeBytes(baos.toByteArray()));
                        } else {
                            obj.put("image", "");
                        }
                        image_complaint.put(count, obj);
                        count++;
                    } catch (JSONException e) {
                        currentLine = e.getStackTrace()[0].getLineNumber();
                        e.printStackTrace();
                        String dateTime = Validation.getDate() + " " + Validation.getTime();
                        String errorMsg = e.getMessage();
                        String fileName = ("Line Number: " + String.valueOf(currentLine) + ": " + errorMsg + " GetSyncData " + dateTime);
                        Constants.appendLog(fileName);
                    }
                } while (cursor.moveToNext());
                // "Complaint" is added only when rows exist, and it replaces any earlier array
                // under that key.
                imageObject.put("Complaint", image_complaint);
            }
        } catch (JSONException e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String dateTime = Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            String fileName = ("Line Number: " + String.valueOf(currentLine) + ": " + errorMsg + " GetSyncData " + dateTime);
            Constants.appendLog(fileName);
        }
        return "";
    }

    /**
     * Copies every Payment_Collection_Data row into jsonobj as one JSON array. jsonobj must be
     * assigned first.
     */
    public void getPaymentCollectionData() {
        try {
            Cursor cursorPayment;
            JSONArray ja = new JSONArray();
            int length = 0;
            cursorPayment = db.sync_common_method("Payment_Collection_Data");
            if (cursorPayment.getCount() != 0 && cursorPayment.moveToFirst()) {
                do {

                    String dcode = cursorPayment.getString(cursorPayment.getColumnIndex("dealercode2"));
                    String lcode = cursorPayment.getString(cursorPayment.getColumnIndex("locationcode2"));
                    String rcode = cursorPayment.getString(cursorPayment.getColumnIndex("retailercode2"));
                    String paymode = cursorPayment.getString(cursorPayment.getColumnIndex("paymode2"));
                    String amount = cursorPayment.getString(cursorPayment.getColumnIndex("amount2"));
                    String transactionno = cursorPayment.getString(cursorPayment.getColumnIndex("transactionno2"));
                    String transactiondate = cursorPayment.getString(cursorPayment.getColumnIndex("transactiondate2"));
                    String bbranch = cursorPayment.getString(cursorPayment.getColumnIndex("bbranch2"));
                    String chequeno = cursorPayment.getString(cursorPayment.getColumnIndex("chequeno2"));
                    String chequeDate = cursorPayment.getString(cursorPayment.getColumnIndex("chequedate2"));
                    String date = cursorPayment.getString(cursorPayment.getColumnIndex("date2"));
                    String time = cursorPayment.getString(cursorPayment.getColumnIndex("time2"));
                    String battery = cursorPayment.getString(cursorPayment.getColumnIndex("battery_status"));
                    String gps = cursorPayment.getString(cursorPayment.getColumnIndex("gps_status"));
                    String imei = cursorPayment.getString(cursorPayment.getColumnIndex("imei2"));
                    cursorPayment.getString(cursorPayment.getColumnIndex("retailercode2"));
                    cursorPayment.getString(cursorPayment.getColumnIndex("amount2"));
                    cursorPayment.getString(cursorPayment.getColumnIndex("transactionno2"));
                    String utr_number = cursorPayment.getString(cursorPayment.getColumnIndex("utrnumber"));
                    String date_value = cursorPayment.getString(cursorPayment.getColumnIndex("entered_date_value"));
                    String drawn_from_bank = cursorPayment.getString(cursorPayment.getColumnIndex("drawn_on_bank"));
                    String deposited_bank = cursorPayment.getString(cursorPayment.getColumnIndex("deposited_bank"));
                    String deposited_date = cursorPayment.getString(cursorPayment.getColumnIndex("deposited_date_value"));
                    String order_id = cursorPayment.getString(cursorPayment.getColumnIndex("order_id"));

                    JSONObject obj = new JSONObject();
                    // Column names ending in 2 are sent under t-prefixed keys. The amount goes out
                    // as "tamount2".
                    obj.put("tdcode", dcode);
                    obj.put("tlcode", lcode);
                    obj.put("trcode", rcode);
                    obj.put("tpaymode", paymode);
                    obj.put("tamount2", amount);
                    obj.put("tbbranch", bbranch);
                    obj.put("tcheqno", chequeno);
                    obj.put("tcheqdate", chequeDate);
                    obj.put("transno", transactionno);
                    obj.put("transdate", transactiondate);
                    obj.put("tdate", date);
                    obj.put("ttime", time);
                    obj.put("gps_status", gps);
                    obj.put("battery_status", battery);
                    obj.put("timei", imei);
                    obj.put("order_id", order_id);
                    // These two keys are always sent as empty strings.
                    obj.put("entered_amount", "");
                    obj.put("transaction_id", "");
                    obj.put("utr_number", utr_number);
                    obj.put("date_value", date_value);
                    obj.put("drawn_from_bank", drawn_from_bank);
                    obj.put("deposited_bank", deposited_bank);
                    obj.put("deposited_date", deposited_date);

                    ja.put(length, obj);
                    length++;
                } while (cursorPayment.moveToNext());

                // "PaymentCollection" is set only when at least one row exists.
                jsonobj.put("PaymentCollection", ja);
                Log.v("PaymentCollection", ja.toString());
            }

        } catch (final Exception e) {
            // The record has the form "moberr#=#<imei>#=#<date><time>#=#  Payment Colection
            // Exception<e>##|##". Date and time are joined with no space between them.
            final String data = "moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "  Payment Colection Exception" + e + seaprater;
            WriteDataFille.writeData(data);
        }
    }

    /**
     * Same pattern as getPaymentCollectionData but for the distributor table. Location and
     * retailer codes are not sent.
     */
    public void getPaymentCollectionDistributorData() {
        try {
            Cursor cursorPayment;
            JSONArray ja = new JSONArray();
            int length = 0;
            cursorPayment = db.sync_common_method("Payment_Collection_Data_Distributor");
            if (cursorPayment.getCount() != 0 && cursorPayment.moveToFirst()) {
                do {
                    String dcode = cursorPayment.getString(cursorPayment.getColumnIndex("dealercode3"));
                    cursorPayment.getString(cursorPayment.getColumnIndex("locationcode3"));
                    cursorPayment.getString(cursorPayment.getColumnIndex("retailercode3"));
                    String paymode = cursorPayment.getString(cursorPayment.getColumnIndex("paymode3"));
                    String amount = cursorPayment.getString(cursorPayment.getColumnIndex("amount3"));
                    String transactionno = cursorPayment.getString(cursorPayment.getColumnIndex("transactionno3"));
                    String transactiondate = cursorPayment.getString(cursorPayment.getColumnIndex("transactiondate3"));
                    String bbranch = cursorPayment.getString(cursorPayment.getColumnIndex("bbranch3"));
                    String chequeno = cursorPayment.getString(cursorPayment.getColumnIndex("chequeno3"));
                    String chequeDate = cursorPayment.getString(cursorPayment.getColumnIndex("chequedate3"));
                    String date = cursorPayment.getString(cursorPayment.getColumnIndex("date3"));
                    String time = cursorPayment.getString(cursorPayment.getColumnIndex("time3"));
                    String imei = cursorPayment.getString(cursorPayment.getColumnIndex("imei3"));

                    JSONObject obj = new JSONObject();
                    obj.put("tdcode", dcode);
                    obj.put("tpaymode", paymode);
                    obj.put("tamount2", amount);
                    obj.put("tbbranch", bbranch);
                    obj.put("tcheqno", chequeno);
                    obj.put("tcheqdate", chequeDate);
                    obj.put("transno", transactionno);
                    obj.put("transdate", transactiondate);
                    obj.put("tdate", date);
                    obj.put("ttime", time);
                    obj.put("timei", imei);

                    ja.put(length, obj);
                    length++;
                } while (cursorPayment.moveToNext());

                // Stored under "PaymentCollectionForDealer", although the log tag reuses
                // "PaymentCollection".
                jsonobj.put("PaymentCollectionForDealer", ja);
                Log.v("PaymentCollection", ja.toString());
            }

        } catch (final Exception e) {
            // Same record format as the payment collection error above, with the same message
            // text.
            final String data = "moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "  Payment Colection Exception" + e + seaprater;
            WriteDataFille.writeData(data);
        }
    }
}
