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

/**
 * Sends image payloads to the server through syncAppImageData. When the server answers "Y", the
 * local tables are flagged through DataBaseManipulate and old sync files under
 * Documents/BaseProductData are removed.
 */
public class GetSyncData  {
/**
 * This field is static, so every instance shares the same context.
 */
private static Context context;
private ApiInterface mApiService;
private DataBaseManipulate db;
/**
 * imageObject is the payload read after each Sending... call. image_prntObject is rebuilt on every
 * sync, so only the latest wrapper is kept.
 */
public JSONObject imageObject,image_prntObject;

/**
 * Builds the damage retailer image payload, wraps it as {"response": imageObject} and posts it.
 * The outcome is applied in the callback, not before this method returns.
 */
public void syncDamageRetailerImage(){
    Constants.getPrefrence(context, "User_id");
    SendingDamageRetailerImage();
    try {
        image_prntObject = new JSONObject();
        image_prntObject.put("response", imageObject);
        System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
        // The replacements act on the whole JSON text, not only on null values. Every occurrence
        // of the letters "null" becomes a space, including inside strings, so a value "annulled"
        // is sent as "an ed". Every single quote is removed, so "O'Neil" is sent as "ONeil".
        String requestBodyStringData = image_prntObject.toString().replace("null", " ").replace("'", "");
        mApiService = ApiClient.getClient().create(ApiInterface.class);
        // The call is asynchronous. This method returns before any response, and the callbacks
        // below run later, after imageObject may have been changed again.
        mApiService.syncAppImageData(requestBodyStringData).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only HTTP 200 is handled. Any other status code falls through without a log
                // entry and without changing local data.
                if (response.code() == 200) {
                    JsonObject mRes = response.body();
                    if (mRes != null) {

                        try {
                            ContentValues cv = new ContentValues();
                            // The body must carry "response" as a string. If the key is missing,
                            // or holds an object or array, an exception is thrown and caught
                            // below.
                            String ResponseValue = mRes.getAsJsonObject().get("response").getAsString();
                            // There are three outcomes. "Y" marks local data as synced. "N" and
                            // any other value only delete Documents/BaseProductData/sync.txt and
                            // leave the tables untouched.
                            if (ResponseValue.equals("Y")) {

                                // unique_id is read only on a "Y" response. If the key is missing,
                                // the outer catch swallows the exception and no table is updated.
                                String uniue_id = mRes.getAsJsonObject().get("unique_id").getAsString();
                                if (ResponseValue != null) {
                                    db.UpdateDataStatus1(uniue_id);
                                }
                                // These steps work out the previous month as yyyyMM. For example,
                                // 202403 gives 202402, and 202401 rolls back to 202312 because
                                // Calendar.add carries into the year.
                                Calendar cal = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                try {

                                    Date d = null;
                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat calF = new SimpleDateFormat("yyyyMM");
                                    String reportDate = calF.format(c.getTime());
                                    try {
                                        d = sdf.parse(String.valueOf(reportDate));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    cal.setTime(d);
                                    cal.add(Calendar.MONTH, -1);
                                    String reportDate1 = sdf.format(cal.getTime());

                                    try {
                                        cal.setTime(sdf.parse(String.valueOf(reportDate1)));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // remove last month's sync file
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + reportDate1 + "sync" + ".txt");
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                } catch (android.net.ParseException e) {
                                    e.printStackTrace();
                                }

                                db.deleteStatusOfSyncData();




                                // The same ContentValues is passed to every table below, so each
                                // table gets delete_status = 1 and no other column.
                                cv.clear();
                                cv.put("delete_status", 1);
                                db.UpdateDataStatus("payment_received_details", cv);
                                db.UpdateDataStatus("payment_received_retailer", cv);
                                db.UpdateDataStatus("track_location", cv);
                                db.UpdateDataStatus("gift_table", cv);
                                db.UpdateDataStatus("Payment_Collection_Data", cv);
                                db.UpdateDataStatus("retailerReShuffle", cv);
                                db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", cv);
                                db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", cv);

                                db.UpdateDataStatus("Payment_Collection_Data_Distributor", cv);
                                db.UpdateDataStatus("daily_report_store_table", cv);
                                db.UpdateDataStatus("Root_Plan", cv);
                                db.UpdateDataStatus("Balance_Stock", cv);
                                db.UpdateDataStatus("damage_replace_table", cv);
                                db.UpdateDataStatus("attendance_store_table",cv);
                                db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET",cv);
                                db.UpdateDataStatus("retailerTableConditional",cv);
                                db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING",cv);
                                db.UpdateDataStatus("editinformation",cv);
                                db.UpdateDataStatus("mtpjuniordata",cv);
                                db.UpdateDataStatus("customer_store_table",cv);
                                db.UpdateDataStatus("shareinformationcount",cv);
                                db.UpdateDataStatus("daily_report_store_table",cv);
                                db.UpdateDataStatus("retailerbalancestock1",cv);
                                db.UpdateDataStatus("ISR_Detail",cv);
                                db.UpdateDataStatus("check_out",cv);
                                db.UpdateDataStatus("complaint_table",cv);
                                db.UpdateDataStatus("juniorusercheckin",cv);
                                db.UpdateDataStatus("juniorusercheckout",cv);
                                db.UpdateDataStatus("new_track",cv);
                                db.UpdateDataStatus("Primary_Sale",cv);
                                db.UpdateDataStatus("Compittior_Table",cv);
                                db.UpdateDataStatus("geofancing_timedetails_table",cv);
                                db.UpdateDataStatus("DailyReportingTable",cv);
                                db.UpdateDataStatus("Merchandise_TABLE",cv);
                                db.UpdateDataStatus("Damage_Product",cv);
                                db.UpdateDataStatus("CounterSale_table", cv);
                                db.UpdateDataStatus("TotalFulFillment_table", cv);
                                db.UpdateDataStatus("FlightModeOnOffTable1",cv);
                                db.UpdateDataStatus("reason",cv);
                                db.UpdateDataStatus("FulFillmentReportTotal", cv);
                                db.UpdateDataStatus("comment_data",cv);
                                db.UpdateDataStatus("competitive_price_intelligence", cv);
                                db.UpdateDataStatus("feedback_suggestion", cv);
                                db.UpdateDataStatus("pending_claim", cv);
                                db.UpdateDataStatus("complaint_report", cv);
                                db.UpdateDataStatus("travelling_expense_bill",cv);
                                db.UpdateDataStatus("product_investigation_report", cv);
                                db.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                                db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);
                                db.UpdateDataStatus("general_trade_meetings", cv);
                                db.UpdateDataStatus("modern_trade_meetings", cv);
                                db.UpdateDataStatus("marketreport_one_table", cv);
                                db.UpdateDataStatus("marketreport_two_table", cv);
                                db.UpdateDataStatus("comment_new_table",cv);

                                // This runs after the loop so that attendance_store_table, which
                                // already received delete_status, also gets daily_status = 1. It
                                // only does so when the table has rows. The clear drops
                                // delete_status so that this second update writes daily_status
                                // alone.
                                int count = db.getcount("attendance_store_table");
                                if (count > 0) {
                                    cv.clear();
                                    cv.put("daily_status", 1);
                                    db.UpdateDataStatus("attendance_store_table", cv);
                                }

                                File root1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                File myDir1 = new File(root1, "/BaseProductData/sync.txt");


                            } else if (ResponseValue.equals("N")) {
                                // File.delete returns false when sync.txt does not exist, and the
                                // result is ignored here.
                                File root1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                File myDir1 = new File(root1, "/BaseProductData/sync.txt");
                                myDir1.delete();

                            } else {
                                File root1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                File myDir1 = new File(root1, "/BaseProductData/sync.txt");
                                myDir1.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("error", "No data send");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", "Error in API");
                call.cancel();
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Follows the same flow as syncDamageRetailerImage, but the payload comes from
     * SendingDailyExpenseImage. The response handling is identical, so a change to one callback
     * usually needs the same change in the other.
     */
    public void syncDailyExpenseImage(){
        Constants.getPrefrence(context, "User_id");
        SendingDailyExpenseImage();
        try {
            image_prntObject = new JSONObject();
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
            // Same whole-text replacement as the damage image sync. Every "null" substring becomes
            // a space and every single quote is dropped, inside values too.
            String requestBodyStringData = image_prntObject.toString().replace("null", " ").replace("'", "");
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            mApiService.syncAppImageData(requestBodyStringData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Only HTTP 200 is processed. Other status codes leave local data unchanged
                    // without logging.
                    if (response.code() == 200) {
                        JsonObject mRes = response.body();
                        if (mRes != null) {

                            try {
                                ContentValues cv = new ContentValues();
                                String ResponseValue = mRes.getAsJsonObject().get("response").getAsString();
                                // A "Y" flags the local tables. "N" or any other value only
                                // deletes sync.txt.
                                if (ResponseValue.equals("Y")) {

                                    String uniue_id = mRes.getAsJsonObject().get("unique_id").getAsString();
                                    if (ResponseValue != null) {
                                        db.UpdateDataStatus1(uniue_id);
                                    }
                                    // Works out the previous month as yyyyMM, for example 202401
                                    // gives 202312, to pick the older sync file to remove.
                                    Calendar cal = Calendar.getInstance();
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {

                                        Date d = null;
                                        Calendar c = Calendar.getInstance();
                                        SimpleDateFormat calF = new SimpleDateFormat("yyyyMM");
                                        String reportDate = calF.format(c.getTime());
                                        try {
                                            d = sdf.parse(String.valueOf(reportDate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        cal.setTime(d);
                                        cal.add(Calendar.MONTH, -1);
                                        String reportDate1 = sdf.format(cal.getTime());

                                        try {
                                            cal.setTime(sdf.parse(String.valueOf(reportDate1)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // remove last month's sync file
                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + reportDate1 + "sync" + ".txt");
                                        if (file.exists()) {
                                            file.delete();
                                        }

                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }

                                    db.deleteStatusOfSyncData();




                                    // A single ContentValues is shared across all the updates
                                    // below, so every table gets delete_status = 1 only.
                                    cv.clear();
                                    cv.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", cv);
                                    db.UpdateDataStatus("payment_received_retailer", cv);
                                    db.UpdateDataStatus("track_location", cv);
                                    db.UpdateDataStatus("gift_table", cv);
                                    db.UpdateDataStatus("Payment_Collection_Data", cv);
                                    db.UpdateDataStatus("retailerReShuffle", cv);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", cv);

                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor", cv);
                                    db.UpdateDataStatus("daily_report_store_table", cv);
                                    db.UpdateDataStatus("Root_Plan", cv);
                                    db.UpdateDataStatus("Balance_Stock", cv);
                                    db.UpdateDataStatus("damage_replace_table", cv);
                                    db.UpdateDataStatus("attendance_store_table",cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET",cv);
                                    db.UpdateDataStatus("retailerTableConditional",cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING",cv);
                                    db.UpdateDataStatus("editinformation",cv);
                                    db.UpdateDataStatus("mtpjuniordata",cv);
                                    db.UpdateDataStatus("customer_store_table",cv);
                                    db.UpdateDataStatus("shareinformationcount",cv);
                                    db.UpdateDataStatus("daily_report_store_table",cv);
                                    db.UpdateDataStatus("retailerbalancestock1",cv);
                                    db.UpdateDataStatus("ISR_Detail",cv);
                                    db.UpdateDataStatus("check_out",cv);
                                    db.UpdateDataStatus("complaint_table",cv);
                                    db.UpdateDataStatus("juniorusercheckin",cv);
                                    db.UpdateDataStatus("juniorusercheckout",cv);
                                    db.UpdateDataStatus("new_track",cv);
                                    db.UpdateDataStatus("Primary_Sale",cv);
                                    db.UpdateDataStatus("Compittior_Table",cv);
                                    db.UpdateDataStatus("geofancing_timedetails_table",cv);
                                    db.UpdateDataStatus("DailyReportingTable",cv);
                                    db.UpdateDataStatus("Merchandise_TABLE",cv);
                                    db.UpdateDataStatus("Damage_Product",cv);
                                    db.UpdateDataStatus("CounterSale_table", cv);
                                    db.UpdateDataStatus("TotalFulFillment_table", cv);
                                    db.UpdateDataStatus("FlightModeOnOffTable1",cv);
                                    db.UpdateDataStatus("reason",cv);
                                    db.UpdateDataStatus("FulFillmentReportTotal", cv);
                                    db.UpdateDataStatus("comment_data",cv);
                                    db.UpdateDataStatus("competitive_price_intelligence", cv);
                                    db.UpdateDataStatus("feedback_suggestion", cv);
                                    db.UpdateDataStatus("pending_claim", cv);
                                    db.UpdateDataStatus("complaint_report", cv);
                                    db.UpdateDataStatus("travelling_expense_bill",cv);
                                    db.UpdateDataStatus("product_investigation_report", cv);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);
                                    db.UpdateDataStatus("general_trade_meetings", cv);
                                    db.UpdateDataStatus("modern_trade_meetings", cv);
                                    db.UpdateDataStatus("marketreport_one_table", cv);
                                    db.UpdateDataStatus("marketreport_two_table", cv);
                                    db.UpdateDataStatus("comment_new_table",cv);

                                    // daily_status is set on attendance_store_table only when it
                                    // has rows. Clearing cv first keeps delete_status out of this
                                    // update.
                                    int count = db.getcount("attendance_store_table");
                                    if (count > 0) {
                                        cv.clear();
                                        cv.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", cv);
                                    }

                                    File root1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File myDir1 = new File(root1, "/BaseProductData/sync.txt");


                                } else if (ResponseValue.equals("N")) {
                                    File root1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File myDir1 = new File(root1, "/BaseProductData/sync.txt");
                                    myDir1.delete();

                                } else {
                                    File root1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File myDir1 = new File(root1, "/BaseProductData/sync.txt");
                                    myDir1.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("error", "No data send");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
