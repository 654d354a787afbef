package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds JSON payloads from database cursors for retailer, payment and location sync,
 * and uploads damage, retailer and payment images to the server.
 */
public class GetSyncData {

    private DataBaseManipulate db;
    /**
     * jsonobj must be set before any builder method runs. Each builder adds one key to it, and
     * getalldata sends them all in one request.
     */
    public  JSONObject jsonobj,parent_object;
    Cursor cursor;
    /**
     * The context is static, so it is shared by every instance. It must be set before any method
     * reads preferences or shows a toast.
     */
    private static Context context;

    /**
     * Holds the line number from the most recently caught exception. Each catch overwrites it.
     */
    long currentLine ;


    // Payment received retailer mode
    public void paymentReceivedRetailerMode()
    {
        try
        {
            JSONArray a= new JSONArray();
            cursor=db.sync_common_method("payment_received_retailer");

            // With no rows, jsonobj gets no paymentReceivedRetailer key at all, not an empty
            // array.
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        String zoneName=cursor.getString(cursor.getColumnIndex("zone_name"));
                        String username=cursor.getString(cursor.getColumnIndex("username"));
                        String emp_id=cursor.getString(cursor.getColumnIndex("emp_id"));
                        String user_hq=cursor.getString(cursor.getColumnIndex("user_hq"));
                        String user_designation=cursor.getString(cursor.getColumnIndex("user_designation"));
                        String distri_id=cursor.getString(cursor.getColumnIndex("distributor_id"));

                        String town=cursor.getString(cursor.getColumnIndex("town"));
                        String payment_mode_id=cursor.getString(cursor.getColumnIndex("payment_mode_id"));
                        String number=cursor.getString(cursor.getColumnIndex("number"));
                        String payment_received_date=cursor.getString(cursor.getColumnIndex("payment_received_date"));
                        String amount=cursor.getString(cursor.getColumnIndex("amount"));
                        String drawn_from_bank=cursor.getString(cursor.getColumnIndex("drawn_from_bank"));
                        String deposited_bank=cursor.getString(cursor.getColumnIndex("deposited_bank"));
                        String deposited_date=cursor.getString(cursor.getColumnIndex("deposited_date"));
                        String latitude=cursor.getString(cursor.getColumnIndex("latitude"));
                        String longitude=cursor.getString(cursor.getColumnIndex("longitude"));
                        String geo_address=cursor.getString(cursor.getColumnIndex("geo_address"));
                        String currentDate=cursor.getString(cursor.getColumnIndex("curr_date"));
                        String currentTime= cursor.getString(cursor.getColumnIndex("curr_time"));
                        String mcc_mnc=cursor.getString(cursor.getColumnIndex("mcc_mnc"));
                        String battery_status=cursor.getString(cursor.getColumnIndex("battery_status"));
                        String gps_status=cursor.getString(cursor.getColumnIndex("gps_status"));
                        String unique_id=cursor.getString(cursor.getColumnIndex("unique_id"));
                        String order_id=cursor.getString(cursor.getColumnIndex("order_id"));

                        // The date and time are joined by one space. A null in either column shows
                        // up as the text "null" in the result.
                        String cur_datetime = currentDate + " " + currentTime;

                        JSONObject ll = new JSONObject();

                        // org.json removes a key when its value is null, so a null column is left
                        // out of the object rather than sent as null. The zone_name column goes
                        // out under the key zone_id.
                        ll.put("zone_id", zoneName);
                        ll.put("username", username);
                        ll.put("emp_id", emp_id);
                        ll.put("user_hq", user_hq);
                        ll.put("user_designation", user_designation);
                        ll.put("distributor_id", distri_id);
                        ll.put("beat_id", distri_id);

                        ll.put("retailer_id", distri_id);

                        ll.put("town", town);
                        ll.put("payment_mode_id", payment_mode_id);
                        ll.put("number", number);
                        ll.put("payment_received_date", payment_received_date);
                        ll.put("amount", amount);
                        ll.put("drawn_from_bank", drawn_from_bank);
                        ll.put("deposited_bank", deposited_bank);
                        ll.put("deposited_date", deposited_date);
                        ll.put("latitude", latitude);
                        ll.put("longitude", longitude);
                        ll.put("geo_address", geo_address);
                        ll.put("cur_datetime", cur_datetime);
                        ll.put("mcc_mnc", mcc_mnc);
                        ll.put("unique_id", unique_id);
                        ll.put("battery_status", battery_status);
                        ll.put("gps_status", gps_status);
                        ll.put("order_id", order_id);



                        // Indices run from 0 in cursor order, so the array preserves the order the
                        // query returns.
                        a.put(i++, ll);
                    }while (cursor.moveToNext());

                    // The array is attached only after the last row. An exception on any row
                    // leaves this key out of jsonobj and drops every row read so far.
                    jsonobj.put("paymentReceivedRetailer", a);
                }
            }
        }catch (Exception e) {
            // The top stack frame can belong to a library method, so the logged line number is not
            // always a line in this class.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date= Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
        }

    }




    //================  For Leave Update ===============================
    public  void updateLeaveValue()
    {
        try
        {
            // The user id comes from preferences once and is repeated in every leave row.
            String User_id=Constants.getPrefrence(context, "User_id");
            JSONArray a = new JSONArray();
            cursor =db.getUpdatedLeaveValue();
            // With no rows, no leaveUpdate key is added.
            if(cursor.getCount()>0)
            {
                if (cursor.moveToFirst()) {
                    do
                    {
                        String leave_id =cursor.getString(cursor.getColumnIndex("leave_id"));
                        String leave_value =cursor.getString(cursor.getColumnIndex("leave_value"));
                        JSONObject ll = new JSONObject();
                        ll.put("user_id", User_id);
                        ll.put("leave_id", leave_id);
                        ll.put("leave_value", leave_value);
                        // getPosition starts at 0 after moveToFirst, so array indices follow
                        // cursor order just as a counter would.
                        a.put(cursor.getPosition(), ll);
                    }while (cursor.moveToNext());
                    jsonobj.put("leaveUpdate", a);
                    System.out.println("leaveUpdate=========>>>>" + jsonobj);
                }
            }
        }catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date= Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
        }

    }
    /**
     * Builds newUserInformation with the user id and the new email and mobile. Only one entry is
     * ever kept.
     */
    public  void updateUserInformation()
    {
        try
        {
            JSONArray a = new JSONArray();
            cursor =db.updateUserInformation();
            if(cursor.getCount()>0)
            {
                if (cursor.moveToFirst()) {
                    do
                    {
                        String userId =cursor.getString(cursor.getColumnIndex("userId"));
                        String email=cursor.getString(cursor.getColumnIndex("email"));
                        String mobile =cursor.getString(cursor.getColumnIndex("mobile"));

                        JSONObject ll = new JSONObject();
                        ll.put("user_id", userId);
                        ll.put("new_email", email);
                        ll.put("new_mobile", mobile);
                        // Every row writes to index 0, so the array always ends up with one entry:
                        // the last row the cursor returns.
                        a.put(0, ll);
                    }while (cursor.moveToNext());
                    jsonobj.put("newUserInformation", a);
                    System.out.println("newUserInformation=========>>>>" + jsonobj);
                }
            }
        }catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date= Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
        }


    }


    // Get retailer location
    public  void getRetailerLocation()
    {
        try
        {
            JSONArray a = new JSONArray();
            // Rows come from the retailer_location_insert table. With no rows, the
            // getRetailerLocation key is not added.
            cursor =db.sync_common_method("retailer_location_insert");
            if(cursor.getCount()>0)
            {
                if (cursor.moveToFirst())
                {
                    int i=0;
                    do {
                        String retailerId =cursor.getString(cursor.getColumnIndex("retailer_id"));
                        String newLat=cursor.getString(cursor.getColumnIndex("new_lat"));
                        String newLong =cursor.getString(cursor.getColumnIndex("new_long"));
                        String contactPerson =cursor.getString(cursor.getColumnIndex("contactperson"));
                        String email =cursor.getString(cursor.getColumnIndex("email"));

                        String battery_status =cursor.getString(cursor.getColumnIndex("battery_status"));
                        String gps_status =cursor.getString(cursor.getColumnIndex("gps_status"));
                        String contactno =cursor.getString(cursor.getColumnIndex("contactno"));
                        String geo_add =cursor.getString(cursor.getColumnIndex("geo_add"));
                        String mncMcclatcellid =cursor.getString(cursor.getColumnIndex("mccMncLacCellId"));
                        String outlet_id =cursor.getString(cursor.getColumnIndex("outlet_id"));
                        String customer_type =cursor.getString(cursor.getColumnIndex("customer_type"));

                        String tin =cursor.getString(cursor.getColumnIndex("tin"));
                        String phone_updated_at =cursor.getString(cursor.getColumnIndex("phone_updated_at"));
                        String phone_updated_by =cursor.getString(cursor.getColumnIndex("phone_updated_by"));


                        JSONObject ll = new JSONObject();
                        ll.put("retailer_id", retailerId);
                        ll.put("new_lat", newLat);
                        ll.put("new_long", newLong);
                        ll.put("contactperson", contactPerson);
                        ll.put("email", email);
                        ll.put("contactno", contactno);
                        ll.put("battery_status", battery_status);
                        ll.put("gps_status", gps_status);
                        // The column is mccMncLacCellId, but the payload key is mncmcclatcellid.
                        // The server key must stay spelled exactly this way.
                        ll.put("mncmcclatcellid", mncMcclatcellid);
                        ll.put("geo_add", geo_add);
                        ll.put("outlet_id", outlet_id);
                        ll.put("customer_type", customer_type);

                        ll.put("tin", tin);
                        // The phone_updated_at and phone_updated_by columns are sent as
                        // phone_update_at and phone_update_by.
                        ll.put("phone_update_at", phone_updated_at);
                        ll.put("phone_update_by", phone_updated_by);

                        a.put(i++, ll);
                    }while (cursor.moveToNext());

                    jsonobj.put("getRetailerLocation", a);
                    System.out.println("getRetailerLocation=========>>>>" + jsonobj);
                }
            }
        }catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date= Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
        }

    }



    /**
     * Adds the user and company ids to jsonobj, wraps it under "response" and posts it as JSON.
     * Returns the server's reply, or "" on failure.
     */
    public String getalldata() {
        String result = "";
        JSONArray a = new JSONArray();
        try {

            // get User Module
            Cursor  cursorInner = db.getuserdetails();

            if (cursorInner.getCount() > 0)
            {
                if (cursorInner.moveToFirst()) {
                    String userId = cursorInner.getString(cursorInner
                            .getColumnIndex("userId"));
                }
                if (cursorInner != null) {
                    cursorInner.close();
                }
            }




            Cursor personRoleDetails=db.getPersonRole();

            if(personRoleDetails!=null && personRoleDetails.getCount()>0)
            {

                while(personRoleDetails.moveToNext())
                {

                    String personRole=personRoleDetails.getString(personRoleDetails.getColumnIndex("userId"));

                }
                personRoleDetails.close();
            }

            String User_id = Constants.getPrefrence(context, "User_id");

            String companyId=db.getCompanyId();



            // imei is always sent as an empty string. user_id and company_id come from preferences
            // and the database at send time.
            jsonobj.put("imei", "");
            jsonobj.put("user_id", User_id);
            jsonobj.put("company_id",companyId);

            // parent_object is rebuilt on each call and wraps jsonobj under "response". jsonobj
            // itself is not reset here, so keys added by the builder methods before this call are
            // all sent together.
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            Log.v("Json_response", parent_object.toString());


            String Base_url = Variables.main_url;
            parent_object.toString().replace("null", " ");

            String postUrl=db.getSyncUrl();

            String post_url=Base_url+postUrl;

            // The post URL is main_url followed directly by the stored sync path with no
            // separator. The stored path must therefore carry any slash it needs.
            String response = Constants.sendByPOSTJson(post_url, parent_object);

            Log.v("Sync_post_url",response);

            // A null response and any exception both return "", so callers cannot tell them apart
            // from the return value.
            if(response == null){
                return result;
            }

            result = response;
            // Only a non-null response is written to the data file.
            WriteDataFille.writeData("Response: " + result);

        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date= Validation.getDate() + " " + Validation.getTime();
            String errorMsg = e.getMessage();
            Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
        }

        return result;

    }

    // Image sync for distributor damage
    public void distributorDamageImageSYNC()
    {
        // This query sits outside any try block, so a failure here propagates to the caller. The
        // JSON builder methods log such failures instead.
        Cursor  cursorImgSync=db.getImgCountDamage();
        if(cursorImgSync.getCount() != 0)
        {
            if(cursorImgSync.moveToFirst())
            {
                do{

                    String imageName=cursorImgSync.getString(cursorImgSync.getColumnIndex("image"));

                    String orderId=cursorImgSync.getString(cursorImgSync.getColumnIndex("damage_order_id"));
                    // The user id and company id are read again for each row, so every upload
                    // carries the values current at the time it is built.
                    String User_id = Constants.getPrefrence(context, "User_id");

                    String companyId=db.getCompanyId();
                    File fileObj=new File(imageName.toString());

                    // Each row has its own try block, so one failing image is logged and the
                    // remaining rows are still attempted.
                    try {
                        File actualImage = new File(fileObj.getAbsolutePath());
                        // decodeFile returns null for a missing or unreadable file.
                        // createScaledBitmap then throws, the generic catch logs it, and the loop
                        // goes on to the next row.
                        Bitmap bitmap = BitmapFactory.decodeFile(actualImage.getPath());
                        // Scaling to a fixed 768 by 1024 ignores the source aspect ratio, and the
                        // false flag turns off filtering. A 3000 by 4000 photo keeps its 3:4
                        // shape, but a 4000 by 3000 landscape photo is stretched into portrait.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                        // The JPEG at quality 30 overwrites the source file in place. The local
                        // copy stays reduced, and every later attempt on the same row compresses
                        // it again before upload.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(actualImage));

                        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), actualImage);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", actualImage.getName(), mFile);
                        RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), imageName);
                        RequestBody dationId = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        // Distributor damage images go out as type "2". The retailer damage and
                        // payment uploads send "3" and "4" to the same IMAGE_SYNC endpoint.
                        RequestBody imageType = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
                        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), User_id);
                        RequestBody compId = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);


                        // The endpoint path is looked up on every row. The base URL also comes
                        // from the database, not from Variables.main_url.
                        String syncUrl=db.getUrlList("IMAGE_SYNC");


                        Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class).sendImageSyncData(syncUrl , fileName ,dationId ,imageType ,userId ,compId,body);
                        // enqueue returns at once and the loop does not wait. All rows upload
                        // concurrently, and with Retrofit's Android defaults the callbacks run
                        // later on the main thread.
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // Only an HTTP 200 whose body has "response" set to true updates
                                // the status and shows the toast. Any other outcome leaves the
                                // status as it was.
                                if(response.code()==200)
                                {
                                    // A 200 body without a boolean "response" field throws inside
                                    // this callback, outside the surrounding try block.
                                    boolean responseClient = response.body().get("response").getAsBoolean();
                                    if(responseClient==true)
                                    {
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("images_status", 1);
                                        db.UpdateDataStatus("Damage_Product", cv);
                                        Constants.customToast(context, "Damage Image Uploaded",0);
                                    }
                                }


                            }
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {

                                // A failed request only logs its trace. The row's status is
                                // unchanged, and no retry is made from here.
                                call.cancel();
                                // Log error here since request failed
                                t.printStackTrace();

                            }
                        });

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    }catch (Exception e) {
                        currentLine = e.getStackTrace()[0].getLineNumber();
                        e.printStackTrace();
                        String date= Validation.getDate() + " " + Validation.getTime();
                        String errorMsg = e.getMessage();
                        Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
                    }}while (cursorImgSync.moveToNext());}}
    }


    // Image sync for retailer damage
    public void retailerDamageImageSYNC()
    {
        Cursor  cursorImgSync=db.getImgCountRetailerDamage();
        if(cursorImgSync.getCount() != 0)
        {
            if(cursorImgSync.moveToFirst())
            {
                do{
                    String companyId=db.getCompanyId();
                    String imageName=cursorImgSync.getString(cursorImgSync.getColumnIndex("image"));

                    String orderId=cursorImgSync.getString(cursorImgSync.getColumnIndex("damage_order_id"));
                    String User_id = Constants.getPrefrence(context, "User_id");

                    File fileObj=new File(imageName.toString());

                    try {
                        File actualImage = new File(fileObj.getAbsolutePath());
                        Bitmap bitmap = BitmapFactory.decodeFile(actualImage.getPath());
                        bitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(actualImage));

                        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), actualImage);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", actualImage.getName(), mFile);
                        RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), imageName);
                        RequestBody dationId = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        // Same flow as the distributor upload, with type "3". It also updates the
                        // same Damage_Product status column on success.
                        RequestBody imageType = RequestBody.create(MediaType.parse("multipart/form-data"), "3");
                        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), User_id);
                        RequestBody compId = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);


                        String syncUrl=db.getUrlList("IMAGE_SYNC");


                        Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class).sendImageSyncData(syncUrl , fileName ,dationId ,imageType ,userId ,compId, body);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(response.code()==200)
                                {
                                    boolean responseClient = response.body().get("response").getAsBoolean();
                                    if(responseClient==true)
                                    {
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("images_status", 1);
                                        db.UpdateDataStatus("Damage_Product", cv);
                                        Constants.customToast(context, "Damage Image Uploaded",0);
                                    }
                                }


                            }
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {

                                call.cancel();
                                // Log error here since request failed
                                t.printStackTrace();

                            }
                        });

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image_source", "",fileBody);
                    }catch (Exception e) {
                        currentLine = e.getStackTrace()[0].getLineNumber();
                        e.printStackTrace();
                        String date= Validation.getDate() + " " + Validation.getTime();
                        String errorMsg = e.getMessage();
                        Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image_source", "",fileBody);
                    }}while (cursorImgSync.moveToNext());}}
    }

    // Image sync for dealer payment
    public void dealerPaymentImageSYNC()
    {
        Cursor  cursorImgSync=db.gettingPaymentReceivedModeData();
        if(cursorImgSync.getCount() != 0)
        {
            if(cursorImgSync.moveToFirst())
            {
                do{
                    String companyId=db.getCompanyId();
                    String imageName=cursorImgSync.getString(cursorImgSync.getColumnIndex("image_name"));

                    String orderId=cursorImgSync.getString(cursorImgSync.getColumnIndex("order_id"));
                    String User_id = Constants.getPrefrence(context, "User_id");

                    File fileObj=new File(imageName.toString());

                    try {
                        File actualImage = new File(fileObj.getAbsolutePath());
                        Bitmap bitmap = BitmapFactory.decodeFile(actualImage.getPath());
                        bitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(actualImage));

                        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), actualImage);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_source", actualImage.getName(), mFile);
                        RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), imageName);
                        RequestBody dationId = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                        // Payment images are sent with type "4". The image name and order id come
                        // from the image_name and order_id columns.
                        RequestBody imageType = RequestBody.create(MediaType.parse("multipart/form-data"), "4");
                        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), User_id);
                        RequestBody compId = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);


                        String syncUrl=db.getUrlList("IMAGE_SYNC");


                        Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class).sendImageSyncData(syncUrl , fileName ,dationId ,imageType ,userId ,compId, body);
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(response.code()==200)
                                {
                                    boolean responseClient = response.body().get("response").getAsBoolean();
                                    if(responseClient==true)
                                    {
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        // The payment table's column is image_status, while the
                                        // damage uploads set images_status. The two names are not
                                        // interchangeable.
                                        cv.put("image_status", 1);
                                        db.UpdateDataStatus("payment_received_details", cv);
                                        Constants.customToast(context, "Retailer Payment Uploaded",0);
                                    }
                                }


                            }
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {

                                call.cancel();
                                // Log error here since request failed
                                t.printStackTrace();

                            }
                        });

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image_source", "",fileBody);
                    }catch (Exception e) {
                        currentLine = e.getStackTrace()[0].getLineNumber();
                        e.printStackTrace();
                        String date= Validation.getDate() + " " + Validation.getTime();
                        String errorMsg = e.getMessage();
                        Constants.appendLog("Line Number: "+currentLine+": " +errorMsg+ " GetSyncData " + date);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image_source", "",fileBody);
                    }}while (cursorImgSync.moveToNext());}}
    }}
