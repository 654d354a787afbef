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
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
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
 * Builds sync payloads from local tables. Each collector adds its array under its own key in
 * jsonobj, and the image sender posts multipart requests. db, jsonobj, u and context are read but
 * never set by these methods, so they must be assigned first.
 */
public class GetSyncData {

    public JSONObject jsonobj;
    private static Context context;
    /**
     * This cursor is shared by both collectors, and each one reassigns it and closes it in
     * finally. Two collectors must not run at the same time on one instance.
     */
    Cursor cursor;
    /**
     * seaprater ends one error record in the log file, and errseaprater divides the fields inside
     * a record.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";
    Util u;
    private MultipartBody.Part[] _attachmentArray;
    private DataBaseManipulate db;


   // collects the Daily Prospecting Working Report rows into jsonobj
   public void getSyncDailyProspectingReport() {
       try {
           JSONObject surveyFormObject;
           JSONArray surveyFormDataJsonArray = new JSONArray();

           cursor = db.sync_common_method("DAILY_PROSPECTING_WORK");
           if (cursor != null && cursor.getCount() != 0) {
               if (cursor.moveToFirst()) {
                   // i tracks the row position, so put(i, ...) appends the rows in cursor order
                   // with no gaps.
                   int i = 0;
                   // the first failing row stops the whole collection
                   do {
                           // getColumnIndex gives -1 for a missing column and getString(-1)
                           // throws. A column dropped from the table therefore fails on the first
                           // row.
                           String party_name = cursor.getString(cursor.getColumnIndex("party_name"));
                           String party_address = cursor.getString(cursor.getColumnIndex("party_address"));
                           String phone_no = cursor.getString(cursor.getColumnIndex("phone_no"));
                           String residence_phone = cursor.getString(cursor.getColumnIndex("residence_phone"));
                           String mobile_no = cursor.getString(cursor.getColumnIndex("mobile_no"));
                           String email_id = cursor.getString(cursor.getColumnIndex("email_id"));
                           String person_met_and_status = cursor.getString(cursor.getColumnIndex("person_met_and_status"));
                           String established_since = cursor.getString(cursor.getColumnIndex("established_since"));
                           String annual_turn_over = cursor.getString(cursor.getColumnIndex("annual_turn_over"));
                           String reputation_trade_relation = cursor.getString(cursor.getColumnIndex("reputation_trade_relation"));
                           String financial_position = cursor.getString(cursor.getColumnIndex("financial_position"));
                           String level_ofinterst = cursor.getString(cursor.getColumnIndex("level_ofinterst"));
                           String from_time = cursor.getString(cursor.getColumnIndex("from_time"));
                           String to_time = cursor.getString(cursor.getColumnIndex("to_time"));
                           String units_availble_and_qty = cursor.getString(cursor.getColumnIndex("units_availble_and_qty"));
                           String gst_no = cursor.getString(cursor.getColumnIndex("gst_no"));
                           String gst_registrtion_date = cursor.getString(cursor.getColumnIndex("gst_registrtion_date"));
                           String pan_card_no = cursor.getString(cursor.getColumnIndex("pan_card_no"));
                           String pan_card_date = cursor.getString(cursor.getColumnIndex("pan_card_date"));
                           String godown_size = cursor.getString(cursor.getColumnIndex("godown_size"));
                           String no_of_employee = cursor.getString(cursor.getColumnIndex("no_of_employee"));
                           String term_and_condition = cursor.getString(cursor.getColumnIndex("term_and_condition"));
                           String assured_investment = cursor.getString(cursor.getColumnIndex("assured_investment"));
                           String stockiest_filled_from = cursor.getString(cursor.getColumnIndex("stockiest_filled_from"));
                           String comments = cursor.getString(cursor.getColumnIndex("comments"));
                           String orderid = cursor.getString(cursor.getColumnIndex("orderid"));
                           String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                           String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                           String location = cursor.getString(cursor.getColumnIndex("location"));
                           String mcc_mnc_lac_cellid = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellid"));
                           String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
                           String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));
                           String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                           String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                           String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                           String town = cursor.getString(cursor.getColumnIndex("town"));
                           String district = cursor.getString(cursor.getColumnIndex("district"));
                           String state = cursor.getString(cursor.getColumnIndex("state"));
                           String appointment_type = cursor.getString(cursor.getColumnIndex("appointment_type"));
                           String distributer_name_old = cursor.getString(cursor.getColumnIndex("distributer_name_old"));
                           String distributer_name_new = cursor.getString(cursor.getColumnIndex("distributer_name_new"));
                           String party_category = cursor.getString(cursor.getColumnIndex("party_category"));
                           String headquarter = cursor.getString(cursor.getColumnIndex("headquarter"));
                           String delivery_address = cursor.getString(cursor.getColumnIndex("delivery_address"));
                           String pin_code = cursor.getString(cursor.getColumnIndex("pin_code"));
                           String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
                           String dealing_since = cursor.getString(cursor.getColumnIndex("dealing_since"));
                           String average_to = cursor.getString(cursor.getColumnIndex("average_to"));
                           String growth_cy = cursor.getString(cursor.getColumnIndex("growth_cy"));
                           String growth_ly = cursor.getString(cursor.getColumnIndex("growth_ly"));
                           String company_name2 = cursor.getString(cursor.getColumnIndex("company_name2"));
                           String dealing_since2 = cursor.getString(cursor.getColumnIndex("dealing_since2"));
                           String average_to2 = cursor.getString(cursor.getColumnIndex("average_to2"));
                           String growth_cy2 = cursor.getString(cursor.getColumnIndex("growth_cy2"));
                           String growth_ly2 = cursor.getString(cursor.getColumnIndex("growth_ly2"));
                           String company_name3 = cursor.getString(cursor.getColumnIndex("company_name3"));
                           String dealing_since3 = cursor.getString(cursor.getColumnIndex("dealing_since3"));
                           String average_to3 = cursor.getString(cursor.getColumnIndex("average_to3"));
                           String growth_cy3 = cursor.getString(cursor.getColumnIndex("growth_cy3"));
                           String growth_ly3 = cursor.getString(cursor.getColumnIndex("growth_ly3"));

                           // A null column value makes put remove the key, so empty columns are
                           // left out of the object rather than sent as null. Some keys differ
                           // from their column names, such as terms_condition and
                           // stockiest_from_filled. The keys are what the server receives, so
                           // renaming a column must not change them.
                           surveyFormObject = new JSONObject();
                           surveyFormObject.put("party_name", party_name);
                           surveyFormObject.put("party_address", party_address);
                           surveyFormObject.put("phone_no", phone_no);
                           surveyFormObject.put("residence_phone", residence_phone);
                           surveyFormObject.put("mobile_no", mobile_no);
                           surveyFormObject.put("email_id", email_id);
                           surveyFormObject.put("person_met_and_status", person_met_and_status);
                           surveyFormObject.put("established_since", established_since);
                           surveyFormObject.put("annual_turn_over", annual_turn_over);
                           surveyFormObject.put("reputation_trade_relation", reputation_trade_relation);
                           surveyFormObject.put("financial_position", financial_position);
                           surveyFormObject.put("level_ofinterst", level_ofinterst);
                           surveyFormObject.put("from_time", from_time);
                           surveyFormObject.put("to_time", to_time);
                           surveyFormObject.put("units_availble_and_qty", units_availble_and_qty);
                           surveyFormObject.put("gst_no", gst_no);
                           surveyFormObject.put("gst_registrtion_date", gst_registrtion_date);
                           surveyFormObject.put("pan_card_no", pan_card_no);
                           surveyFormObject.put("pan_card_date", pan_card_date);
                           surveyFormObject.put("godown_size", godown_size);
                           surveyFormObject.put("no_of_employee", no_of_employee);
                           surveyFormObject.put("terms_condition", term_and_condition);
                           surveyFormObject.put("assured_investment", assured_investment);
                           surveyFormObject.put("stockiest_from_filled", stockiest_filled_from);
                           surveyFormObject.put("comments", comments);

                           surveyFormObject.put("orderid", orderid);
                           surveyFormObject.put("latitude", latitude);
                           surveyFormObject.put("longitude", longitude);
                           surveyFormObject.put("location", location);
                           surveyFormObject.put("mcc_mnc_lac_cellid", mcc_mnc_lac_cellid);
                           surveyFormObject.put("cur_date", cur_date);
                           surveyFormObject.put("cur_time", cur_time);
                           // The two columns are joined with one space, for example date D and
                           // time T give "D T". If either is null, the text "null" takes its
                           // place.
                           surveyFormObject.put("cur_date_time", cur_date + " " + cur_time);
                           surveyFormObject.put("user_id", user_id);
                           surveyFormObject.put("town", town);
                           surveyFormObject.put("district", district);
                           surveyFormObject.put("state", state);
                           surveyFormObject.put("battery_status", battery_status);
                           surveyFormObject.put("gps_status", gps_status);
                           surveyFormObject.put("appointment_type", appointment_type);
                           surveyFormObject.put("distributer_name_new", distributer_name_new);
                           surveyFormObject.put("distributer_name_old", distributer_name_old);
                           surveyFormObject.put("party_category", party_category);
                           surveyFormObject.put("headquarter", headquarter);
                           surveyFormObject.put("delivery_address", delivery_address);
                           surveyFormObject.put("pin_code", pin_code);
                           surveyFormObject.put("company_name", company_name);
                           surveyFormObject.put("dealing_since", dealing_since);
                           surveyFormObject.put("average_to", average_to);
                           surveyFormObject.put("growth_cy", growth_cy);
                           surveyFormObject.put("growth_ly", growth_ly);

                           surveyFormObject.put("company_name2", company_name2);
                           surveyFormObject.put("dealing_since2", dealing_since2);
                           surveyFormObject.put("average_to2", average_to2);
                           surveyFormObject.put("growth_cy2", growth_cy2);
                           surveyFormObject.put("growth_cl2", growth_ly2);

                           surveyFormObject.put("company_name3", company_name3);
                           surveyFormObject.put("dealing_since3", dealing_since3);
                           surveyFormObject.put("average_to3", average_to3);
                           surveyFormObject.put("growth_cy3", growth_cy3);
                           surveyFormObject.put("growth_cl3", growth_ly3);

                           surveyFormDataJsonArray.put(i, surveyFormObject);
                           i++;
                   } while (cursor.moveToNext());

                   // The key is added only when the table has at least one row. With an empty
                   // table, jsonobj gets no DailyProspectWorking entry at all.
                   jsonobj.put("DailyProspectWorking", surveyFormDataJsonArray);
                   // This prints the whole of jsonobj, including arrays added by other collectors.
                   System.out.println("surveyFormDataJsonObject--->>" + jsonobj);
               }
           }
       } catch (Exception e) {
           // The log record has the form moberr#=#imei#=#datetime#=#text##|##. Date and time are
           // joined with no separator, and ##|## ends the record.
           WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                   + errseaprater + " BalanceStock Exception " + "Exception" + e + seaprater);
       } finally {
           // The cursor is closed on both the normal path and the error path, so a failed
           // collection does not leave it open.
           if (cursor != null) {
               cursor.close();
           }
       }
   }

    // ..sending prospecting images attachment
    public void getSyncDailyProspectingImage() {
        // getCount and moveToFirst are called directly, so this query has to return a cursor and
        // never null.
        Cursor cursor2 = db.getImgDAILY_PROSPECTING_WORK();
        if (cursor2.getCount() != 0 && cursor2.moveToFirst()) {
            do {
                // A new array is made for each row, so a request already enqueued keeps its own
                // parts when the next row refills the field.
                _attachmentArray = new MultipartBody.Part[2];

                String compnayid = db.getCompanyId();
                String outletImage1 = cursor2.getString(cursor2.getColumnIndex("gst_image"));
                String outletImage2 = cursor2.getString(cursor2.getColumnIndex("pancard_image"));
                String order_id = cursor2.getString(cursor2.getColumnIndex("orderid"));
                // The user id comes from preferences for every row, not from the row's own data.
                String user_id = Constants.getPrefrence(context, "User_id");
                RequestBody requestFile = null;
                RequestBody orderId = null;
                RequestBody camid = null;
                RequestBody userid = null;
                RequestBody companyid = null;

                File outletImg1 = new File(outletImage1);

                try {
                    File file = new File(outletImg1.getAbsolutePath());
                    // decodeFile returns null for an unreadable image. createScaledBitmap then
                    // throws, and the generic catch below sends an empty field instead.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
                    // The filter flag is false and both sizes are fixed, so any source aspect
                    // ratio is stretched to 768 wide by 1024 high.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(myBitmap, 768, 1024, false);
                    // The compressed JPEG is written back over the source file, so the stored
                    // image is permanently reduced to 768x1024 at quality 30. Each later sync of
                    // the same row scales and recompresses it again.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(file));
                    // The part keeps the file's own name. Its index in image_source matches its
                    // slot in the array.
                    _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    // An empty image_source[0] field is sent in place of the file, so the request
                    // still carries slot 0 and the upload goes ahead without the GST image.
                    _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    _attachmentArray[0] = MultipartBody.Part.createFormData("image_source[0]", "");
                }

                // An empty pancard_image leaves slot 1 of the array unset, while gst_image is
                // always attempted.
                if (!outletImage2.equals("")) {
                    File outletImg2 = new File(outletImage2.toString());

                    try {
                        File file = new File(outletImg2.getAbsolutePath());
                        Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(myBitmap, 768, 1024, false);
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 30, new FileOutputStream(file));
                        _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                        _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        _attachmentArray[1] = MultipartBody.Part.createFormData("image_source[1]", "");
                    }
                }
                // This part carries the GST image path as text, not the image bytes. The bytes
                // travel only in _attachmentArray.
                requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), outletImage1);
                orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                // camid is always the fixed text "113" for this upload.
                camid = RequestBody.create(MediaType.parse("multipart/form-data"), "113");
                userid = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
                companyid = RequestBody.create(MediaType.parse("multipart/form-data"), compnayid);

                // The sync URL and base URL are read for every row, so a change between rows
                // affects only the later requests.
                String sync_url = db.getUrlList("IMAGE_SYNC");
                final Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class)
                        .sendMultipleImageSyncData(sync_url, requestFile, orderId, camid, userid, companyid, _attachmentArray);
                // enqueue returns at once, so the loop starts one request per row without waiting.
                // Responses may arrive in any order after this method has returned.
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only HTTP 200 with a true "response" field counts as success. Any other
                        // code or a false flag leaves images_status untouched.
                        if (response.code() == 200) {
                            boolean success = response.body().get("response").getAsBoolean();
                            if (success) {
                                ContentValues values = new ContentValues();
                                values.clear();
                                values.put("images_status", Integer.valueOf(1));
                                // The update is given only the table name and the new status, not
                                // order_id. Which rows it marks is up to UpdateDataStatus, and it
                                // runs once for every row whose upload succeeds.
                                db.UpdateDataStatus("DAILY_PROSPECTING_WORK", values);
                                // A toast appears for each row whose upload succeeds.
                                Constants.customToast(context, "Prospecting Image Uploaded", 0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed request changes nothing in the table, so images_status keeps
                        // its earlier value.
                        call.cancel();
                        t.printStackTrace();
                    }
                });
            } while (cursor2.moveToNext());
        }
    }

    // collects the Meeting Prospect Form rows into jsonobj
    public void getMeetingProspectForm() {
        JSONObject surveyFormObject;
        JSONArray surveyFormDataJsonArray = new JSONArray();
        try {
            // An empty or missing MeetingProspectForm table leaves jsonobj without a
            // MeetingProspectWork key.
            cursor = db.sync_common_method("MeetingProspectForm");
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    // the first failing row stops the whole collection
                    do {
                                String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                                String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                                String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                                String location = cursor.getString(cursor.getColumnIndex("location"));
                                String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                                String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                                String mcc_mncc = cursor.getString(cursor.getColumnIndex("mcc_mncc"));
                                String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
                                String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));
                                String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                                String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
                                String enter_address = cursor.getString(cursor.getColumnIndex("address"));
                                String city_name = cursor.getString(cursor.getColumnIndex("city"));
                                String state = cursor.getString(cursor.getColumnIndex("state"));
                                String contactPersonName = cursor.getString(cursor.getColumnIndex("contactPersonName"));
                                String designation = cursor.getString(cursor.getColumnIndex("designation"));
                                String phone_no = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                                String email_id = cursor.getString(cursor.getColumnIndex("emailId"));

                                surveyFormObject = new JSONObject();
                                // Columns order_id and mcc_mncc are sent under orderid and
                                // mcc_mnc_lac_cellid, the same keys the prospecting report uses.
                                surveyFormObject.put("orderid", order_id);
                                surveyFormObject.put("latitude", latitude);
                                surveyFormObject.put("longitude", longitude);
                                surveyFormObject.put("location", location);
                                surveyFormObject.put("battery_status", battery_status);
                                surveyFormObject.put("gps_status", gps_status);
                                surveyFormObject.put("mcc_mnc_lac_cellid", mcc_mncc);
                                surveyFormObject.put("cur_date", cur_date);
                                surveyFormObject.put("cur_time", cur_time);
                                surveyFormObject.put("cur_date_time", cur_date + " " + cur_time);
                                surveyFormObject.put("user_id", user_id);

                                // The server names differ from the columns here: address becomes
                                // enterAddress, city becomes cityName, contactPersonName becomes
                                // contactPerson, phoneNumber becomes phone_no and emailId becomes
                                // email_id.
                                surveyFormObject.put("companyName", company_name);
                                surveyFormObject.put("enterAddress", enter_address);
                                surveyFormObject.put("cityName", city_name);
                                surveyFormObject.put("state", state);
                                surveyFormObject.put("contactPerson", contactPersonName);
                                surveyFormObject.put("designation", designation);
                                surveyFormObject.put("phone_no", phone_no);
                                surveyFormObject.put("email_id", email_id);

                                surveyFormDataJsonArray.put(i, surveyFormObject);
                                i++;
                    } while (cursor.moveToNext());

                    // The array is stored under MeetingProspectWork, beside any key earlier
                    // collectors put in jsonobj.
                    jsonobj.put("MeetingProspectWork", surveyFormDataJsonArray);
                    System.out.println("surveyFormDataJsonObject--->>" + jsonobj);
                }
            }
        } catch (Exception e) {
            // Any failure here, including a null jsonobj or a missing column, is logged in the
            // same record format and drops every row of this form.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + " BalanceStock Exception " + "Exception" + e + seaprater);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
