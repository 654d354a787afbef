package pritalor.msell.allSyncMethod;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the sync payload from local tables. Each method adds one array to the shared jsonobj
 * under its own key. jsonobj, db, context and u are read but not assigned here, so they must be
 * set before any method runs.
 */
public class GetSyncData
{


    /**
     * Together with errseaprater, this frames each error-log record as
     * moberr#=#imei#=#datetime#=#message##|##, so the log can be split per record and per field.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";
    Cursor cursor;
    public JSONObject jsonobj;
    /**
     * This field is static, so every instance shares the last context assigned. MTPDataSync casts
     * it to Activity, so it must hold one there.
     */
    private static Context context;
    private ApiInterface mApiService;
    private DataBaseManipulate db;
    Util u;

    public void getSyncISRDetail() {
        int j = 0;
        JSONArray parentarry = null;
        try {
            parentarry = new JSONArray();
            cursor = db.check_ISRDetail();
            // With no rows, no ISRDetail key is added at all; jsonobj is not given an empty array.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String prod_code, qty, product_name, dealer_code, prodvaluenew, sale_val, totalcall, productivecall, isr_uid, date;
                    prod_code = this.cursor.getString(cursor.getColumnIndex("isr_child_id"));
                    qty = this.cursor.getString(cursor.getColumnIndex("product_qty"));
                    product_name = this.cursor.getString(cursor.getColumnIndex("product_name"));
                    dealer_code = this.cursor.getString(cursor.getColumnIndex("dealer_id"));
                    prodvaluenew = this.cursor.getString(cursor.getColumnIndex("calculate_value"));
                    sale_val = this.cursor.getString(cursor.getColumnIndex("isr_sale_value"));
                    totalcall = this.cursor.getString(cursor.getColumnIndex("total_call"));
                    productivecall = this.cursor.getString(cursor.getColumnIndex("Productive_call"));
                    // The isr_id comes from preferences, so every row carries the same value,
                    // whatever the table holds.
                    isr_uid = Constants.getPrefrence(context, "isr_id");
                    date = this.cursor.getString(cursor.getColumnIndex("isr_date"));

                    JSONObject js = new JSONObject();
                    js.put("prod_code", prod_code);
                    js.put("qty", qty);
                    js.put("product_name", product_name);
                    js.put("dealer_code", dealer_code);
                    js.put("prodvalue", prodvaluenew);
                    js.put("isr_sale_value", sale_val);
                    js.put("total_call", totalcall);
                    js.put("Productive_call", productivecall);
                    js.put("isr_id", isr_uid);
                    js.put("date", date);
                    // j starts at 0 and rises by one per row, so put(j, ...) appends in cursor
                    // order.
                    parentarry.put(j, js);
                    j++;
                } while (this.cursor.moveToNext());

                // The array is attached only after the loop finishes. An exception partway through
                // leaves ISRDetail out of jsonobj entirely.
                jsonobj.put("ISRDetail", parentarry);
                System.out.println("surveyFormDataJsonObject========" + jsonobj);
            }
        } catch (Exception e) {
            // The failure is written to the log file in the separator format and not rethrown.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


    /**
     * Uploads each stored retailer image as its own multipart request. A row is removed only after
     * the server answers with response true.
     */
    public void updateLocationTimeSyncRetailerImageSYNC() {
        Cursor mCursor = db.check_CustImg();

        if (mCursor.getCount() != 0 && mCursor.moveToFirst()) {
            do {
                String comm_comp_id = db.getCompanyId();
                String currentImagePath = mCursor.getString(mCursor.getColumnIndex("c_img"));
                String retailer_code = mCursor.getString(mCursor.getColumnIndex("retailer_id"));
                String user_id = Constants.getPrefrence(context,"User_id");

                // ResizedFile points at the same path, so the scaled JPEG overwrites the stored
                // original. A later run scales the already reduced file again.
                File file = new File(currentImagePath.toString());

                MultipartBody.Part img1;
                try {
                    File ResizedFile = new File(file.getAbsolutePath());
                    FileOutputStream out = null;
                    String filename = ResizedFile.getPath();
                    Bitmap bmp = BitmapFactory.decodeFile(filename);
                    // The output is always exactly 768x1024, whatever the source proportions. If
                    // the file cannot be decoded, bmp is null and this call throws. That case
                    // falls to the generic catch, so no upload is sent for that row.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, 768, 1024, false);
                    // Opening the stream truncates the file before compress writes to it. A
                    // failure after this point can leave the image file empty.
                    out = new FileOutputStream(ResizedFile);
                    // write the compressed bitmap at the destination specified by filename.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);

                    // The file part reads ResizedFile when the request body is written. It
                    // therefore uploads whatever the file holds at send time.
                    img1 = MultipartBody.Part.createFormData("image_source", ResizedFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), ResizedFile));
                    RequestBody image_name1 = RequestBody.create(MediaType.parse("multipart/form-data"), currentImagePath);
                    RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_code);
                    // The argument order has to follow the parameter order of sendImageSyncData.
                    // In order, the values are: path, retailer code, a fixed value, user id,
                    // company id, then the file part.
                    RequestBody user_name1 = RequestBody.create(MediaType.parse("multipart/form-data"), "12021");
                    RequestBody model1 = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
                    RequestBody image_source1 = RequestBody.create(MediaType.parse("multipart/form-data"), comm_comp_id);


                    String Url = db.getUrlList("IMAGE_SYNC");
                    ApiInterface mApiService =
                            ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
                    Call<JsonObject> result =
                            mApiService.sendImageSyncData(Url, image_name1, code1, user_name1,
                                    model1, image_source1, img1);
                    // The upload is asynchronous, so the loop starts every row's request without
                    // waiting. Each callback captures its own retailer_code.
                    result.enqueue(new Callback<JsonObject>()
                    {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Rows stay in cust_img when the status is not 200, the flag is false,
                            // or the call fails. The next run retries them.
                            if (response.code() == 200) {
                                Boolean flag = Boolean.valueOf(response.body().get("response").getAsBoolean());

                                if (flag) {
                                    try {
                                        // Deletion is keyed on retailer_code, not on the image
                                        // path.
                                        db.deleteRetailerImage("cust_img",retailer_code);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    Constants.customToast(context,"Retailer Image Uploaded",0);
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
                    img1 = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    img1 = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                }

            } while (mCursor.moveToNext());
        }
    }

    /**
     * Sends the tour programme held in jsonobj and blocks the screen with a non-cancellable dialog
     * while the request runs.
     */
    public void MTPDataSync()
    {
        final ProgressDialog progressBar = new ProgressDialog(context);
        progressBar.setMessage("Loading message");
        progressBar.setCancelable(false);
        progressBar.show();
        final String user_level_id = Constants.getPrefrence(context, "User_id");
        final String company_id = db.getCompanyId();
        String json = "";
        // This must run before the ids are added, because it fills jsonobj with the tour data they
        // sit beside.
        getSyncTourPrograme();
        try {
            jsonobj.put("company_id", company_id);
            jsonobj.put("user_id", user_level_id);

            JSONObject ll1 = new JSONObject();
            // The body is nested as {"response": {...tour data, company_id, user_id}}.
            ll1.put("response", jsonobj);
            Log.v("Json_response", ll1.toString());

            json = ll1.toString();
            // This replaces every occurrence of the text null, not only JSON null literals. A text
            // value such as annulled is sent as "an ed".
            json = json.replace("null", " ");

        } catch (Exception e) {
            e.printStackTrace();
            // If building the payload fails, the request still goes out with an empty json string.
            json = "";
        }

        // This call goes to Variables.main_url, while the image upload uses db.getBaseUrl().
        mApiService = ApiClient.getBaseClient(Variables.main_url).create(ApiInterface.class);

        Call<JsonObject> result;

        result = mApiService.syncMTPData(json,user_level_id,
                company_id);

        result.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200)
                {
                    JsonObject jsondata = response.body();

                    if (jsondata != null) {
                        // Both response and mtd must be present in the body; a missing one throws
                        // inside the callback.
                        boolean flag = jsondata.getAsJsonObject().get("response").getAsBoolean();
                        String mtd_target = jsondata.getAsJsonObject().get("mtd").getAsString();

                        ContentValues cv = new ContentValues();
                        cv.put("mtd_target", mtd_target);
                        // mtd_target is stored before the flag is checked, so it is saved on both
                        // success and error responses.
                        db.UpdateDataStatus("constants_flag", cv);

                        if(flag) {
                            progressBar.dismiss();
                            ContentValues values = new ContentValues();
                            values.clear();
                            values.put("delete_status", 1);
                            // On success, delete_status 1 is written for Root_Plan.
                            db.UpdateDataStatus("Root_Plan", values);

                            Constants.customToast(context, "MTP Submitted Successfully !", 0);
                            Intent intent= new Intent( context, MtpCalender.class);
                            // CLEAR_TOP, together with finish() on the current Activity, returns
                            // to the existing calendar screen instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            ((Activity) context).finish();
                        } else{
                            progressBar.dismiss();
                            Constants.customToast(context, "Error Response", 1);
                        }

                    } else {
                        progressBar.dismiss();
                        Constants.customToast(context, "No Data Found !", 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Constants.customToast(context, "Please check your Internet", 2);
                call.cancel();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Exceptions here are swallowed. A failure on any row drops the whole CreateNewComplaint
     * section.
     */
    public void createNewComplaint() {
        try {
            String str;
            JSONArray parentarry = new JSONArray();
            cursor = db.sync_common_method("create_new_complaint");
            if (cursor != null && cursor.moveToFirst()) {
                int j = 0;
                do {
                    String battery_status, gps_status, lat, lng, order_id, imei, date, time, description, category;
                    imei = this.cursor.getString(cursor.getColumnIndex("imei"));
                    date = this.cursor.getString(cursor.getColumnIndex("date"));
                    time = this.cursor.getString(cursor.getColumnIndex("time"));
                    lat = this.cursor.getString(cursor.getColumnIndex("lat"));
                    lng = this.cursor.getString(cursor.getColumnIndex("lng"));
                    order_id = this.cursor.getString(cursor.getColumnIndex("order_id"));
                    battery_status = this.cursor.getString(cursor.getColumnIndex("battery_status"));
                    gps_status = this.cursor.getString(cursor.getColumnIndex("gps_status"));
                    description = this.cursor.getString(cursor.getColumnIndex("description"));
                    category = this.cursor.getString(cursor.getColumnIndex("category"));
                    String address=this.cursor.getString(cursor.getColumnIndex("address"));
                    String Location=this.cursor.getString(cursor.getColumnIndex("location"));
                    String Mcc_Mnc_Lac_CellId=this.cursor.getString(cursor.getColumnIndex("Mcc_Mnc_Lac_CellId"));

                    // date_time joins the two columns with one space, for example date D and time
                    // T give "D T".
                    str = date + " " + time;
                    JSONObject js = new JSONObject();
                    js.put("date_time", str);
                    js.put("imei", imei);
                    js.put("time", time);
                    js.put("lat", lat);
                    js.put("lng", lng);
                    js.put("order_id", order_id);
                    js.put("battery_status", battery_status);
                    js.put("gps_status", gps_status);
                    js.put("description", description);
                    js.put("category", category);
                    js.put("address", address);
                    js.put("location", Location);
                    js.put("Mcc_Mnc_Lac_CellId", Mcc_Mnc_Lac_CellId);

                    parentarry.put(j, js);
                    j++;
                } while (this.cursor.moveToNext());
                jsonobj.put("CreateNewComplaint", parentarry);
            }
        } catch (Exception e) {
        } finally {
            if (this.cursor != null)
                this.cursor.close();
        }
    }

    public void checkoutlocation() {
        try {
            String date, time, latlng = "", str1;
            JSONArray parentarry = new JSONArray();
            double latitude, longitude;
            String battery_status, gps_status, order_id, mcc_mnc;
            int j = 0;
            cursor = db.sync_common_method("check_out");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    date = this.cursor.getString(cursor.getColumnIndex("date"));
                    time = this.cursor.getString(cursor.getColumnIndex("time"));
                    latitude = this.cursor.getDouble(cursor.getColumnIndex("lat"));
                    // Longitude is read from the loc column. getDouble gives 0 for a null value,
                    // so missing coordinates are sent as "0.0,0.0".
                    longitude = this.cursor.getDouble(cursor.getColumnIndex("loc"));
                    // The check_out column supplies the cell-tower value. The check_out key in the
                    // output instead carries the address text from showLocationString.
                    mcc_mnc = this.cursor.getString(cursor.getColumnIndex("check_out"));
                    gps_status = this.cursor.getString(cursor.getColumnIndex("gps_status"));
                    battery_status = this.cursor.getString(cursor.getColumnIndex("battery_status"));
                    order_id = this.cursor.getString(cursor.getColumnIndex("order_id"));
                    str1 = date + " " + time;
                    // For example, 28.6 and 77.2 give "28.6,77.2".
                    latlng = latitude + "," + longitude;
                    String str5;
                    String str4 = Constants.showLocationString(latitude, longitude, context);
                    str5 = this.cursor.getString(cursor.getColumnIndex("remarks"));
                    String totalCall = this.cursor.getString(cursor.getColumnIndex("total_call"));
                    String productiveCall = this.cursor.getString(cursor.getColumnIndex("total_productive_call"));
                    String saleValue = this.cursor.getString(cursor.getColumnIndex("total_sale_value"));
                    String totalSecondaryTarget = this.cursor.getString(cursor.getColumnIndex("total_target_value"));
                    String totalKm = this.cursor.getString(cursor.getColumnIndex("total_km"));
                    JSONObject js = new JSONObject();
                    js.put("date_time", str1);
                    js.put("tim", time);
                    js.put("latlng", latlng);
                    js.put("check_out", str4);
                    js.put("mcc_mnc_lac_cellId_final", mcc_mnc);
                    js.put("order_id", order_id);
                    js.put("remarks", str5);
                    js.put("gps_status", gps_status);
                    js.put("battery_status", battery_status);
                    js.put("total_call", totalCall);
                    js.put("total_productive_call", productiveCall);
                    js.put("total_sale_value", saleValue);
                    js.put("total_secondary_target", totalSecondaryTarget);
                    js.put("total_km", totalKm);

                    parentarry.put(j, js);
                    j++;
                } while (this.cursor.moveToNext());
                jsonobj.put("Checkoutlocation", parentarry);
            }
        } catch (Exception e) {
        } finally {
            if (this.cursor != null)
                this.cursor.close();
        }
    }

    public void checkOutProductData() {
        try {
            JSONArray parentarry = new JSONArray();
            // Rows with no product data add no AakashCheckOutProduct key. Any exception drops the
            // section silently.
            cursor = db.sync_common_method("aakashCheckOutProductSubmissionTable");
            if (cursor != null && cursor.moveToFirst()) {
                int j = 0;
                do {
                    String prod_id, uni_id, prod_name, order_id, user_id,
                            company_id, str4,
                            latitude, longitude, location, mcc_mnc,
                            battery_status, gps_status, qty;
                    prod_id = this.cursor.getString(cursor.getColumnIndex("product_id"));
                    uni_id = this.cursor.getString(cursor.getColumnIndex("unique_id"));
                    prod_name = this.cursor.getString(cursor.getColumnIndex("product_name"));
                    order_id = this.cursor.getString(cursor.getColumnIndex("order_id"));
                    user_id = this.cursor.getString(cursor.getColumnIndex("user_id"));
                    company_id = this.cursor.getString(cursor.getColumnIndex("company_id"));
                    str4 = this.cursor.getString(cursor.getColumnIndex("date_time"));
                    latitude = this.cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = this.cursor.getString(cursor.getColumnIndex("longitude"));
                    location = this.cursor.getString(cursor.getColumnIndex("location"));
                    mcc_mnc = this.cursor.getString(cursor.getColumnIndex("mcc"));
                    battery_status = this.cursor.getString(cursor.getColumnIndex("battery_status"));
                    gps_status = this.cursor.getString(cursor.getColumnIndex("gps_status"));
                    qty = this.cursor.getString(cursor.getColumnIndex("product_qty"));

                    JSONObject js = new JSONObject();
                    js.put("product_id", prod_id);
                    js.put("unique_id", uni_id);
                    js.put("product_name", prod_name);
                    js.put("order_id", order_id);
                    // The mcc column is sent under the key mcc_mnc_lac_cellId_final, the same key
                    // checkoutlocation uses.
                    js.put("mcc_mnc_lac_cellId_final", mcc_mnc);
                    js.put("user_id", user_id);
                    js.put("company_id", company_id);
                    js.put("date_time", str4);
                    js.put("latitude", latitude);
                    js.put("longitude", longitude);
                    js.put("location", location);
                    js.put("battery_status", battery_status);
                    js.put("gps_status", gps_status);
                    js.put("product_qty", qty);

                    parentarry.put(j, js);
                    j++;
                } while (this.cursor.moveToNext());
                jsonobj.put("AakashCheckOutProduct", parentarry);
            }
        } catch (Exception e) {
        } finally {
            if (this.cursor != null)
                this.cursor.close();
        }
    }

    public void complaint() {
        try {
            String date, time, str1;
            JSONArray parentarry = new JSONArray();
            String order_id, feedback_from, complaint_type, image, dealer_retailer_id, message, role_id, name, contact;
            int j = 0;
            cursor = db.sync_common_method("complaint_table");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    date = this.cursor.getString(cursor.getColumnIndex("date"));
                    time = this.cursor.getString(cursor.getColumnIndex("time"));
                    order_id = this.cursor.getString(cursor.getColumnIndex("order_id"));
                    feedback_from = this.cursor.getString(cursor.getColumnIndex("feedback_from"));
                    complaint_type = this.cursor.getString(cursor.getColumnIndex("complaint_type"));
                    image = this.cursor.getString(cursor.getColumnIndex("image"));
                    dealer_retailer_id = this.cursor.getString(cursor.getColumnIndex("dealer_retailer_id"));
                    message = this.cursor.getString(cursor.getColumnIndex("message"));
                    role_id = this.cursor.getString(cursor.getColumnIndex("role_id"));
                    str1 = date + " " + time;
                    name = this.cursor.getString(cursor.getColumnIndex("name"));
                    contact = this.cursor.getString(cursor.getColumnIndex("contact"));

                    // A null image value throws here. The catch then drops the whole Complaint
                    // section, not only that row.
                    if (!image.equals("")) {
                        System.out.println("image_name-------" + "");
                    }

                    JSONObject js = new JSONObject();
                    js.put("date_time", str1);
                    js.put("order_id", order_id);
                    js.put("feedback_from", feedback_from);
                    js.put("complaint_type", complaint_type);
                    js.put("image", image);
                    js.put("dealer_retailer_id", dealer_retailer_id);
                    js.put("message", message);
                    // image_name is always sent empty, whatever the image column holds.
                    js.put("image_name", "");
                    js.put("role_id", role_id);
                    js.put("date", role_id);
                    js.put("name", name);
                    js.put("contact", contact);

                    parentarry.put(j, js);
                    j++;
                } while (this.cursor.moveToNext());
                jsonobj.put("Complaint", parentarry);
            }
        } catch (Exception e) {
        } finally {
            if (this.cursor != null)
                this.cursor.close();
        }
    }

    /**
     * Sends one entry per row of shareinformationcount.
     */
    public void SyncShareCount() {
        try {
            JSONArray parentarry = new JSONArray();
            int x = 0;
            Cursor shareCursor = db.sync_common_method("shareinformationcount");
            if (shareCursor != null && shareCursor.moveToFirst()) {
                do {
                    String count = shareCursor.getString(shareCursor.getColumnIndex("count"));
                    // The date is the device date at sync time, not a value stored with the row.
                    // Rows counted on earlier days are stamped with today.
                    String date = Validation.getDate();

                    JSONObject js = new JSONObject();
                    js.put("count", count);
                    js.put("date", date);
                    parentarry.put(x, js);
                    x++;
                } while (shareCursor.moveToNext());
                jsonobj.put("Count", parentarry);
            }
        } catch (Exception e) {
            // Failures are appended to the log file in the separator format. Count is attached
            // only when the loop completes.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "competitor Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
