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
 * Handles sync between local SQLite and server for app data.
 */
public class GetSyncData {

    /**
     * imageObject is shared by both sync methods. Each call wraps whatever it holds at that
     * moment, so running the two syncs back to back overwrites image_prntObject.
     */
    public JSONObject image_prntObject, imageObject;
    /**
     * Used only inside the response callbacks, so it must be set by the time a server reply
     * arrives, not just when the sync is started.
     */
    private DataBaseManipulate db;
    private static Context context;
    private ApiInterface mApiService;

    // =========================================================================
    // syncMarketReport1Image
    // =========================================================================
    // Uploads the packed "market report 1" image JSON to the server, then on
    // a "Y" response sets delete_status = 1 on the reporting-related SQLite
    // tables. Also removes the dated sync.txt marker for the previous
    // calendar month.
    // =========================================================================
    public void syncMarketReport1Image() {
        Constants.getPrefrence(context, "User_id");
        // The payload below wraps whatever imageObject holds after this call returns.
        SendingMarket1Image();
        try {
            JSONObject jsonObject = new JSONObject();
            // With org.json, putting a null value removes the key, so a null imageObject sends
            // just {}.
            jsonObject.put("response", imageObject);
            image_prntObject = jsonObject;
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);

            String image_data = image_prntObject.toString();
            // This replaces every occurrence of the four letters, not only JSON null literals, so
            // text containing them inside keys or values changes too. For example, {"a":null} is
            // sent as {"a": }.
            image_data = image_data.replace("null", " ");
            // Single quotes are stripped from the whole text, values included.
            image_data = image_data.replace("'", "");

            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> data_value = mApiService.syncAppImageData(image_data);

            // The request is asynchronous, so this method returns before any table is touched. On
            // Android, Retrofit delivers onResponse and onFailure on the main thread, so all the
            // database updates below run there.
            data_value.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is handled. Any other status leaves local data and sync.txt
                    // untouched and logs nothing.
                    if (response.code() == 200) {
                        JsonObject imageJsonObject = response.body();
                        if (imageJsonObject != null) {
                            try {
                                ContentValues cv = new ContentValues();
                                // If "response" is missing, get() returns null and getAsString
                                // throws. The catch below swallows it, so no table is marked.
                                String imageResp = imageJsonObject.getAsJsonObject().get("response").getAsString();

                                // Only an exact "Y" marks rows as synced. "N" and any other value
                                // only remove the undated sync.txt.
                                if (imageResp.equals("Y")) {
                                    String locale_id = imageJsonObject.getAsJsonObject().get("unique_id").getAsString();
                                    if (imageResp != null) {
                                        db.UpdateDataStatus1(locale_id);
                                    }

                                    Calendar calendar2 = Calendar.getInstance();
                                    // Formatting the current time as yyyyMM and parsing it back
                                    // yields the first day of the current month.
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    Date strDate2;
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                        String formattedDate = sdf.format(calendar.getTime());
                                        try {
                                            // Remove sync.txt for previous month folder
                                            strDate2 = simpleDateFormat2.parse(String.valueOf(formattedDate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            strDate2 = null;
                                        }
                                        // If the parse above failed, strDate2 is null and setTime
                                        // throws. The android.net.ParseException catch does not
                                        // match that, so the outer catch takes it and every table
                                        // update after this point is skipped.
                                        calendar2.setTime(strDate2);
                                        // Calendar.add carries across the year boundary, so 202401
                                        // becomes 202312.
                                        calendar2.add(Calendar.MONTH, -1);
                                        String str2 = simpleDateFormat2.format(calendar2.getTime());
                                        try {
                                            calendar2.setTime(simpleDateFormat2.parse(String.valueOf(str2)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // The marker is month-stamped, e.g.
                                        // Documents/BaseProductData/202312sync.txt, unlike the
                                        // undated sync.txt handled in the other branches.
                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + str2 + "sync.txt");
                                        // The result of delete is ignored, so a file that cannot
                                        // be removed does not stop the table updates.
                                        if (file.exists()) file.delete();
                                    } catch (android.net.ParseException par) {
                                        par.printStackTrace();
                                    }
                                    // This runs before any delete_status flag is set below.
                                    db.deleteStatusOfSyncData();

                                    // The same ContentValues is reused for every table, so each
                                    // UpdateDataStatus call writes only delete_status = 1.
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
                                    db.UpdateDataStatus("attendance_store_table", cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", cv);
                                    db.UpdateDataStatus("retailerTableConditional", cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", cv);
                                    db.UpdateDataStatus("editinformation", cv);
                                    db.UpdateDataStatus("mtpjuniordata", cv);
                                    db.UpdateDataStatus("customer_store_table", cv);
                                    db.UpdateDataStatus("shareinformationcount", cv);
                                    db.UpdateDataStatus("daily_report_store_table", cv);
                                    db.UpdateDataStatus("retailerbalancestock1", cv);
                                    db.UpdateDataStatus("ISR_Detail", cv);
                                    db.UpdateDataStatus("check_out", cv);
                                    db.UpdateDataStatus("complaint_table", cv);
                                    db.UpdateDataStatus("juniorusercheckin", cv);
                                    db.UpdateDataStatus("juniorusercheckout", cv);
                                    db.UpdateDataStatus("new_track", cv);
                                    db.UpdateDataStatus("Primary_Sale", cv);
                                    db.UpdateDataStatus("Compittior_Table", cv);
                                    db.UpdateDataStatus("geofancing_timedetails_table", cv);
                                    db.UpdateDataStatus("DailyReportingTable", cv);
                                    db.UpdateDataStatus("Merchandise_TABLE", cv);
                                    db.UpdateDataStatus("Damage_Product", cv);
                                    db.UpdateDataStatus("CounterSale_table", cv);
                                    db.UpdateDataStatus("TotalFulFillment_table", cv);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                                    db.UpdateDataStatus("reason", cv);
                                    db.UpdateDataStatus("FulFillmentReportTotal", cv);
                                    db.UpdateDataStatus("comment_data", cv);
                                    db.UpdateDataStatus("competitive_price_intelligence", cv);
                                    db.UpdateDataStatus("feedback_suggestion", cv);
                                    db.UpdateDataStatus("pending_claim", cv);
                                    db.UpdateDataStatus("complaint_report", cv);
                                    db.UpdateDataStatus("travelling_expense_bill", cv);
                                    db.UpdateDataStatus("product_investigation_report", cv);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);
                                    db.UpdateDataStatus("general_trade_meetings", cv);
                                    db.UpdateDataStatus("modern_trade_meetings", cv);
                                    db.UpdateDataStatus("marketreport_one_table", cv);
                                    db.UpdateDataStatus("marketreport_two_table", cv);
                                    db.UpdateDataStatus("comment_new_table", cv);
                                    // attendance_store_table already got delete_status above.
                                    // Clearing cv first makes this second update write only
                                    // daily_status, and it runs only when the table has rows.
                                    if (db.getcount("attendance_store_table") > 0) {
                                        cv.clear();
                                        cv.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", cv);
                                    }
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File dir = new File(sdCard, "/BaseProductData/sync.txt");
                                } else if (imageResp.equals("N")) {
                                    // On "N" only the undated sync.txt is removed. No table is
                                    // marked, so the same rows stay pending.
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File dir = new File(sdCard, "/BaseProductData/sync.txt");
                                    dir.delete();
                                } else {
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File dir = new File(sdCard, "/BaseProductData/sync.txt");
                                    dir.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A 200 reply with an empty or unparseable body lands here, and local
                            // data is left as it was.
                            Log.d("error", "No data send");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network or conversion failure nothing is retried and no local status
                    // changes. The rows stay as they were before the call.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });

        } catch (Exception e) {
            // Failures while building the payload end here, before any request is sent.
            e.printStackTrace();
        }
    }


    // =========================================================================
    // syncMarketReport2Image — same as above for the second image packet
    // =========================================================================
    public void syncMarketReport2Image() {
        Constants.getPrefrence(context, "User_id");
        // This is the only difference from syncMarketReport1Image: imageObject is filled by
        // SendingMarket2Image. The reply handling below is the same, including the same tables and
        // the same sync.txt files.
        SendingMarket2Image();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("response", imageObject);
            image_prntObject = jsonObject;
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);

            String image_data = image_prntObject.toString();
            // Every occurrence of the four letters is replaced, not only JSON null literals. For
            // example, {"a":null} is sent as {"a": }.
            image_data = image_data.replace("null", " ");
            image_data = image_data.replace("'", "");

            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> data_value = mApiService.syncAppImageData(image_data);

            // The request is asynchronous. The callbacks run on the main thread after this method
            // has returned.
            data_value.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Non-200 replies are ignored without logging.
                    if (response.code() == 200) {
                        JsonObject imageJsonObject = response.body();
                        if (imageJsonObject != null) {
                            try {
                                ContentValues cv = new ContentValues();
                                String imageResp = imageJsonObject.getAsJsonObject().get("response").getAsString();

                                // Only an exact "Y" marks rows. Any other reply only removes the
                                // undated sync.txt.
                                if (imageResp.equals("Y")) {
                                    String locale_id = imageJsonObject.getAsJsonObject().get("unique_id").getAsString();
                                    if (imageResp != null) {
                                        db.UpdateDataStatus1(locale_id);
                                    }

                                    Calendar calendar2 = Calendar.getInstance();
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    Date strDate2;
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                        String formattedDate = sdf.format(calendar.getTime());
                                        try {
                                            strDate2 = simpleDateFormat2.parse(String.valueOf(formattedDate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            strDate2 = null;
                                        }
                                        // A null strDate2 from a failed parse throws here. The
                                        // outer catch takes it, and no table is marked.
                                        calendar2.setTime(strDate2);
                                        // Moves to the previous month across year boundaries, e.g.
                                        // 202401 becomes 202312.
                                        calendar2.add(Calendar.MONTH, -1);
                                        String str2 = simpleDateFormat2.format(calendar2.getTime());
                                        try {
                                            calendar2.setTime(simpleDateFormat2.parse(String.valueOf(str2)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + str2 + "sync.txt");
                                        if (file.exists()) file.delete();
                                    } catch (android.net.ParseException par) {
                                        par.printStackTrace();
                                    }
                                    db.deleteStatusOfSyncData();

                                    // Reused ContentValues, so each table update below writes only
                                    // delete_status = 1.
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
                                    db.UpdateDataStatus("attendance_store_table", cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", cv);
                                    db.UpdateDataStatus("retailerTableConditional", cv);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", cv);
                                    db.UpdateDataStatus("editinformation", cv);
                                    db.UpdateDataStatus("mtpjuniordata", cv);
                                    db.UpdateDataStatus("customer_store_table", cv);
                                    db.UpdateDataStatus("shareinformationcount", cv);
                                    db.UpdateDataStatus("daily_report_store_table", cv);
                                    db.UpdateDataStatus("retailerbalancestock1", cv);
                                    db.UpdateDataStatus("ISR_Detail", cv);
                                    db.UpdateDataStatus("check_out", cv);
                                    db.UpdateDataStatus("complaint_table", cv);
                                    db.UpdateDataStatus("juniorusercheckin", cv);
                                    db.UpdateDataStatus("juniorusercheckout", cv);
                                    db.UpdateDataStatus("new_track", cv);
                                    db.UpdateDataStatus("Primary_Sale", cv);
                                    db.UpdateDataStatus("Compittior_Table", cv);
                                    db.UpdateDataStatus("geofancing_timedetails_table", cv);
                                    db.UpdateDataStatus("DailyReportingTable", cv);
                                    db.UpdateDataStatus("Merchandise_TABLE", cv);
                                    db.UpdateDataStatus("Damage_Product", cv);
                                    db.UpdateDataStatus("CounterSale_table", cv);
                                    db.UpdateDataStatus("TotalFulFillment_table", cv);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                                    db.UpdateDataStatus("reason", cv);
                                    db.UpdateDataStatus("FulFillmentReportTotal", cv);
                                    db.UpdateDataStatus("comment_data", cv);
                                    db.UpdateDataStatus("competitive_price_intelligence", cv);
                                    db.UpdateDataStatus("feedback_suggestion", cv);
                                    db.UpdateDataStatus("pending_claim", cv);
                                    db.UpdateDataStatus("complaint_report", cv);
                                    db.UpdateDataStatus("travelling_expense_bill", cv);
                                    db.UpdateDataStatus("product_investigation_report", cv);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);
                                    db.UpdateDataStatus("general_trade_meetings", cv);
                                    db.UpdateDataStatus("modern_trade_meetings", cv);
                                    db.UpdateDataStatus("marketreport_one_table", cv);
                                    db.UpdateDataStatus("marketreport_two_table", cv);
                                    db.UpdateDataStatus("comment_new_table", cv);
                                    // cv is cleared first so this second update on
                                    // attendance_store_table writes only daily_status, and only
                                    // when the table has rows.
                                    if (db.getcount("attendance_store_table") > 0) {
                                        cv.clear();
                                        cv.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", cv);
                                    }
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File dir = new File(sdCard, "/BaseProductData/sync.txt");
                                } else if (imageResp.equals("N")) {
                                    // On "N" only the undated sync.txt is removed. Rows stay
                                    // pending for the next sync.
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File dir = new File(sdCard, "/BaseProductData/sync.txt");
                                    dir.delete();
                                } else {
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File dir = new File(sdCard, "/BaseProductData/sync.txt");
                                    dir.delete();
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
                    // Nothing is retried, and local status is unchanged.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
