package pritalor.msell.allSyncMethod;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.JsonObject;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Sync routines that upload retailer and complaint images to the server and then
 * update local database status flags and sync files based on the server's reply.
 */
public class GetSyncData {
    private static Context context;
    /**
     * Both sync methods write image_prntObject and read imageObject, so one call can overwrite
     * what another has just built.
     */
    public JSONObject imageObject, image_prntObject;
    /**
     * Sends the retailer image payload and, on an HTTP 200 reply, applies the server's verdict to
     * local tables and sync files. The work after enqueue happens later on the callback, so this
     * method returns before any database change is made.
     */
    public void syncRetailerImage() {
        Constants.getPrefrence(context, "User_id");

            SendingRetailerImage();
            try {
                image_prntObject = new JSONObject();
                // With org.json, putting a null value removes the key, so a null imageObject
                // produces "{}" rather than a "response" entry.
                image_prntObject.put("response", imageObject);
                System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
                // Every occurrence of the text "null" becomes a space, including inside values,
                // and every apostrophe is dropped. For example, {"n":"annulled","s":"Shop's"} is
                // sent as {"n":"an led","s":"Shops"}.
                String sResponse = image_prntObject.toString().replace("null", " ").replace("'", "");
                mApiService = ApiClient.getClient().create(ApiInterface.class);
                // Retrofit runs the request asynchronously and on Android delivers the callback on
                // the main thread, so the table updates below run there.
                mApiService.syncAppImageData(sResponse).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only status 200 is handled. Any other code leaves every table flag and
                        // sync file unchanged, with nothing logged.
                        if (response.code() == 200) {
                            JsonObject c = response.body();
                            if (c != null) {
                                try {
                                    String unique_id = "";
                                    ContentValues con = new ContentValues();
                                    JsonObject jsonObject = c.getAsJsonObject();
                                    // A reply without "response" throws here, and the catch below
                                    // drops the whole reply.
                                    String sresponseData = jsonObject.get("response").getAsString();
                                    if (sresponseData.equals("Y")) {
                                        // If "unique_id" is missing, this throws before any table
                                        // is flagged or any file is deleted.
                                        unique_id = jsonObject.get("unique_id").getAsString();
                                        if (unique_id != null)
                                            db.UpdateDataStatus1(unique_id);
                                        // Works out the previous month as yyyyMM. The current
                                        // month is parsed back so the date falls on the 1st, which
                                        // keeps the month step from clamping the day. For example,
                                        // run during 202403 it gives "202402", and during 202401
                                        // it gives "202312".
                                        Calendar calendar = Calendar.getInstance();
                                        SimpleDateFormat formats = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                        try {
                                            Calendar c1 = Calendar.getInstance();

                                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");

                                            String month = dateFormat.format(c1.getTime());

                                            Date date = null;
                                            try {
                                                date = formats.parse(String.valueOf(month));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // If the parse above failed, date is null and this
                                            // throws. That exception is not the android.net type
                                            // caught below, so it reaches the outer catch and
                                            // skips all status updates.
                                            calendar.setTime(date);
                                            calendar.add(Calendar.MONTH, -1);
                                            String reports = formats.format(calendar.getTime());
                                            try {
                                                calendar.setTime(formats.parse(String.valueOf(reports)));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                            File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                            // Only last month's file is removed, for example
                                            // Documents/BaseProductData/202402sync.txt. Older
                                            // months' files are left in place.
                                            File FilherList = new File(AppFolder, reports + "sync.txt");
                                            if (FilherList.exists()) {
                                                FilherList.delete();
                                            }
                                        } catch (android.net.ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Runs before the flags are set, so anything it touches is
                                        // handled before rows are marked.
                                        db.deleteStatusOfSyncData();
                                        // One ContentValues holding delete_status = 1 is reused
                                        // for every table in the list below.
                                        con.clear();
                                        con.put("delete_status", 1);
                                        db.UpdateDataStatus("payment_received_details", con);
                                        db.UpdateDataStatus("payment_received_retailer", con);

                                        db.UpdateDataStatus("track_location", con);
                                        db.UpdateDataStatus("gift_table", con);
                                        db.UpdateDataStatus("Payment_Collection_Data", con);
                                        db.UpdateDataStatus("retailerReShuffle", con);
                                        db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", con);
                                        db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", con);
                                        db.UpdateDataStatus("Payment_Collection_Data_Distributor", con);
                                        db.UpdateDataStatus("daily_report_store_table", con);
                                        db.UpdateDataStatus("Root_Plan", con);
                                        db.UpdateDataStatus("Balance_Stock", con);
                                        db.UpdateDataStatus("damage_replace_table", con);
                                        db.UpdateDataStatus("attendance_store_table", con);
                                        db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", con);
                                        db.UpdateDataStatus("retailerTableConditional", con);
                                        db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", con);
                                        db.UpdateDataStatus("editinformation", con);
                                        db.UpdateDataStatus("mtpjuniordata", con);
                                        db.UpdateDataStatus("customer_store_table", con);
                                        db.UpdateDataStatus("shareinformationcount", con);
                                        db.UpdateDataStatus("daily_report_store_table", con);
                                        db.UpdateDataStatus("retailerbalancestock1", con);
                                        db.UpdateDataStatus("ISR_Detail", con);
                                        db.UpdateDataStatus("check_out", con);

                                        db.UpdateDataStatus("complaint_table", con);
                                        db.UpdateDataStatus("juniorusercheckin", con);
                                        db.UpdateDataStatus("juniorusercheckout", con);
                                        db.UpdateDataStatus("new_track", con);
                                        db.UpdateDataStatus("Primary_Sale", con);
                                        db.UpdateDataStatus("Compittior_Table", con);
                                        db.UpdateDataStatus("geofancing_timedetails_table", con);
                                        db.UpdateDataStatus("DailyReportingTable", con);
                                        db.UpdateDataStatus("Merchandise_TABLE", con);
                                        db.UpdateDataStatus("Damage_Product", con);
                                        db.UpdateDataStatus("CounterSale_table", con);
                                        db.UpdateDataStatus("TotalFulFillment_table", con);
                                        db.UpdateDataStatus("FlightModeOnOffTable1", con);
                                        db.UpdateDataStatus("reason", con);
                                        db.UpdateDataStatus("FulFillmentReportTotal", con);
                                        db.UpdateDataStatus("comment_data", con);
                                        db.UpdateDataStatus("competitive_price_intelligence", con);
                                        db.UpdateDataStatus("feedback_suggestion", con);
                                        db.UpdateDataStatus("pending_claim", con);
                                        db.UpdateDataStatus("complaint_report", con);
                                        db.UpdateDataStatus("travelling_expense_bill", con);
                                        db.UpdateDataStatus("product_investigation_report", con);
                                        db.UpdateDataStatus("DAILY_PROSPECTING_WORK", con);
                                        db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", con);
                                        db.UpdateDataStatus("general_trade_meetings", con);
                                        db.UpdateDataStatus("modern_trade_meetings", con);
                                        db.UpdateDataStatus("marketreport_one_table", con);
                                        db.UpdateDataStatus("marketreport_two_table", con);
                                        db.UpdateDataStatus("comment_new_table", con);


                                        // The flag is set only when the table has rows. The shared
                                        // values are cleared first so this update writes
                                        // daily_status alone. It has to stay after the
                                        // delete_status pass, because clearing con earlier would
                                        // empty those updates.
                                        if (db.getcount("attendance_store_table") > 0) {
                                            con.clear();
                                            con.put("daily_status", 1);
                                            db.UpdateDataStatus("attendance_store_table", con);
                                        }

                                        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                        File FilherList = new File(AppFolder, "sync.txt");
                                    } else if (sresponseData.equals("N")) {
                                        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                        File FilherList = new File(AppFolder, "sync.txt");
                                        FilherList.delete();
                                    } else {
                                        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                        File FilherList = new File(AppFolder, "sync.txt");
                                        FilherList.delete();
                                    }
                                } catch (Exception ee) {

                                    ee.printStackTrace();
                                }
                            } else {
                                // A 200 reply with an empty body is only logged.
                                Log.d("error", "No data send");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network or conversion failure only logs and cancels. No retry is made,
                        // and the sync files are left as they were.
                        Log.d("error", "Error in API");
                        call.cancel();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

    }

    private DataBaseManipulate db;
    private ApiInterface mApiService;

    /**
     * Same flow as syncRetailerImage, except the payload comes from ComplaintImage(). It is sent
     * to the same endpoint, and the reply is handled with identical table and file steps.
     */
    public void syncCompalintImage() {
        Constants.getPrefrence(context, "User_id");

        ComplaintImage();
        try {
            image_prntObject = new JSONObject();
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
            // Every occurrence of the text "null" becomes a space, even inside values, and all
            // apostrophes are removed before sending.
            String sResponse = image_prntObject.toString().replace("null", " ").replace("'", "");
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            // The callback runs asynchronously after this method returns. On Android, Retrofit
            // delivers it on the main thread.
            mApiService.syncAppImageData(sResponse).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Replies other than 200 are ignored without logging, so no flags or files
                    // change.
                    if (response.code() == 200) {
                        JsonObject c = response.body();
                        if (c != null) {
                            try {
                                String unique_id = "";
                                ContentValues con = new ContentValues();
                                JsonObject jsonObject = c.getAsJsonObject();
                                // A missing "response" key throws, and the catch below drops the
                                // whole reply.
                                String sresponseData = jsonObject.get("response").getAsString();
                                if (sresponseData.equals("Y")) {
                                    // A missing "unique_id" throws here, which skips every later
                                    // table update and file deletion.
                                    unique_id = jsonObject.get("unique_id").getAsString();
                                    if (unique_id != null)
                                        db.UpdateDataStatus1(unique_id);
                                    // Previous month as yyyyMM, taken from the 1st of the current
                                    // month, so it never clamps the day. For example, 202401 gives
                                    // "202312".
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat formats = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Calendar c1 = Calendar.getInstance();

                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");

                                        String month = dateFormat.format(c1.getTime());

                                        Date date = null;
                                        try {
                                            date = formats.parse(String.valueOf(month));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // If the parse failed, date is null and this throws past
                                        // the android.net catch. The outer catch then skips the
                                        // status updates.
                                        calendar.setTime(date);
                                        calendar.add(Calendar.MONTH, -1);
                                        String reports = formats.format(calendar.getTime());
                                        try {
                                            calendar.setTime(formats.parse(String.valueOf(reports)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                        // Deletes only the previous month's file, for example
                                        // 202402sync.txt.
                                        File FilherList = new File(AppFolder, reports + "sync.txt");
                                        if (FilherList.exists()) {
                                            FilherList.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    db.deleteStatusOfSyncData();
                                    // The same ContentValues with delete_status = 1 is applied to
                                    // each table listed below.
                                    con.clear();
                                    con.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", con);
                                    db.UpdateDataStatus("payment_received_retailer", con);

                                    db.UpdateDataStatus("track_location", con);
                                    db.UpdateDataStatus("gift_table", con);
                                    db.UpdateDataStatus("Payment_Collection_Data", con);
                                    db.UpdateDataStatus("retailerReShuffle", con);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", con);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", con);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor", con);
                                    db.UpdateDataStatus("daily_report_store_table", con);
                                    db.UpdateDataStatus("Root_Plan", con);
                                    db.UpdateDataStatus("Balance_Stock", con);
                                    db.UpdateDataStatus("damage_replace_table", con);
                                    db.UpdateDataStatus("attendance_store_table", con);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", con);
                                    db.UpdateDataStatus("retailerTableConditional", con);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", con);
                                    db.UpdateDataStatus("editinformation", con);
                                    db.UpdateDataStatus("mtpjuniordata", con);
                                    db.UpdateDataStatus("customer_store_table", con);
                                    db.UpdateDataStatus("shareinformationcount", con);
                                    db.UpdateDataStatus("daily_report_store_table", con);
                                    db.UpdateDataStatus("retailerbalancestock1", con);
                                    db.UpdateDataStatus("ISR_Detail", con);
                                    db.UpdateDataStatus("check_out", con);

                                    db.UpdateDataStatus("complaint_table", con);
                                    db.UpdateDataStatus("juniorusercheckin", con);
                                    db.UpdateDataStatus("juniorusercheckout", con);
                                    db.UpdateDataStatus("new_track", con);
                                    db.UpdateDataStatus("Primary_Sale", con);
                                    db.UpdateDataStatus("Compittior_Table", con);
                                    db.UpdateDataStatus("geofancing_timedetails_table", con);
                                    db.UpdateDataStatus("DailyReportingTable", con);
                                    db.UpdateDataStatus("Merchandise_TABLE", con);
                                    db.UpdateDataStatus("Damage_Product", con);
                                    db.UpdateDataStatus("CounterSale_table", con);
                                    db.UpdateDataStatus("TotalFulFillment_table", con);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", con);
                                    db.UpdateDataStatus("reason", con);
                                    db.UpdateDataStatus("FulFillmentReportTotal", con);
                                    db.UpdateDataStatus("comment_data", con);
                                    db.UpdateDataStatus("competitive_price_intelligence", con);
                                    db.UpdateDataStatus("feedback_suggestion", con);
                                    db.UpdateDataStatus("pending_claim", con);
                                    db.UpdateDataStatus("complaint_report", con);
                                    db.UpdateDataStatus("travelling_expense_bill", con);
                                    db.UpdateDataStatus("product_investigation_report", con);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", con);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", con);
                                    db.UpdateDataStatus("general_trade_meetings", con);
                                    db.UpdateDataStatus("modern_trade_meetings", con);
                                    db.UpdateDataStatus("marketreport_one_table", con);
                                    db.UpdateDataStatus("marketreport_two_table", con);
                                    db.UpdateDataStatus("comment_new_table", con);

                                    // This sets only daily_status, and only when attendance rows
                                    // exist. It must follow the delete_status pass because con is
                                    // cleared here.
                                    if (db.getcount("attendance_store_table") > 0) {
                                        con.clear();
                                        con.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", con);
                                    }

                                    File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                    File FilherList = new File(AppFolder, "sync.txt");
                                } else if (sresponseData.equals("N")) {
                                    File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                    File FilherList = new File(AppFolder, "sync.txt");
                                    FilherList.delete();
                                } else {
                                    File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File AppFolder = new File(sd.getPath() + "/BaseProductData/");
                                    File FilherList = new File(AppFolder, "sync.txt");
                                    FilherList.delete();
                                }
                            } catch (Exception ee) {

                                ee.printStackTrace();
                            }
                        } else {
                            Log.d("error", "No data send");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // No retry is made. Local flags and sync files stay as they were before the
                    // call.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
