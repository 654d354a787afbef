package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.JsonElement;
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
 * Sends image data to the server through syncAppImageData. On a "Y" reply it sets status flags
 * across many local tables and removes last month's sync file. Both methods share the fields below
 * and follow the same flow.
 */
public class GetSyncData {

    /**
     * Payload wrapped under "response" in the request body. It is read straight after the
     * SendingCallwiseReportingImage or SendingmerchandiseRequirementImage call.
     */
    public JSONObject imageObject;
    /**
     * Rebuilt on every sync call. It is only the wrapper object around imageObject.
     */
    public JSONObject image_prntObject;

    private ApiInterface mApiService;
    /**
     * Used only inside the response callbacks. It must be set before a "Y" reply arrives.
     */
    private DataBaseManipulate db;
    private static Context context;

    /**
     * Posts the call-wise reporting image payload. The local tables change only after the server
     * answers with status "Y".
     */
    public void syncCallWiseReportingImage() {
        Constants.getPrefrence(context,"User_id");
        // imageObject is read right after this call, so whatever it leaves there is what gets
        // sent.
        SendingCallwiseReportingImage();
        try {
            image_prntObject = new JSONObject();
            // If imageObject is null, this put leaves no "response" key, and the body sent is just
            // {}.
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
            // Every occurrence of the four letters null is replaced with a space, even inside
            // names or values, so "nullable" is sent as " able". Every apostrophe is also removed.
            // Both changes apply to the whole serialized body, keys included.
            String sentdata = image_prntObject.toString().replace("null", " ").replaceAll("'", "");

            mApiService = ApiClient.getClient().create(ApiInterface.class);
            // The request runs asynchronously. On Android, Retrofit delivers these callbacks on
            // the main thread, so all the database updates below run there after this method has
            // returned.
            mApiService.syncAppImageData(sentdata).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is handled. Any other status code is dropped without logging,
                    // and sync.txt and the tables are left untouched.
                    if (response.code() == 200) {
                        JsonObject str = response.body();
                        if (str != null) {
                            try {
                                String image_unique_id;
                                ContentValues updatevalues = new ContentValues();
                                JsonObject object = str.getAsJsonObject();
                                JsonElement syncData = object.get("response");
                                String status = syncData.getAsString();
                                // Only an exact "Y" marks local data as synced. "N" and any other
                                // value both just delete sync.txt.
                                if (status.equals("Y")) {
                                    JsonElement unique_id = object.get("unique_id");
                                    image_unique_id = unique_id.getAsString();
                                    if (status != null) {
                                        // Marks the record whose id the server sent back in
                                        // "unique_id".
                                        db.UpdateDataStatus1(image_unique_id);
                                    }
                                    Calendar mycal = Calendar.getInstance();
                                    // Both formatters use the device's default locale, so the
                                    // string produced at the next step parses back with this one.
                                    SimpleDateFormat destDf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Calendar calender = Calendar.getInstance();
                                        Date now = calender.getTime();
                                        String dataStr = new SimpleDateFormat("yyyyMM").format(now);

                                        Date date1, date = null;
                                        try {
                                            // Parsing a yyyyMM string gives midnight on the first
                                            // day of the current month. Stepping back a month from
                                            // the 1st never overflows the day, unlike stepping
                                            // back from, say, the 31st.
                                            date = destDf.parse(String.valueOf(dataStr));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        mycal.setTime(date);
                                        // Calendar.add rolls the year as well, so 202403 becomes
                                        // 202402 and 202401 becomes 202312.
                                        mycal.add(Calendar.MONTH, -1);
                                        String st_dt = destDf.format(mycal.getTime());

                                        try {
                                            date1 = destDf.parse(String.valueOf(st_dt));
                                            mycal.setTime(date1);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Only the previous month's file, such as 202402sync.txt,
                                        // is removed. Files from earlier months are left as they
                                        // are.
                                        File fdelete = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + st_dt + "sync.txt");
                                        if (fdelete.exists()) {
                                            fdelete.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }

                                    db.deleteStatusOfSyncData();
                                    updatevalues.clear();
                                    // One ContentValues holding only delete_status=1 is reused for
                                    // every table below. It must not gain other keys until the
                                    // clear before daily_status.
                                    updatevalues.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", updatevalues);
                                    db.UpdateDataStatus("payment_received_retailer", updatevalues);
                                    db.UpdateDataStatus("track_location", updatevalues);
                                    db.UpdateDataStatus("gift_table", updatevalues);
                                    db.UpdateDataStatus("Payment_Collection_Data", updatevalues);
                                    db.UpdateDataStatus("retailerReShuffle", updatevalues);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", updatevalues);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", updatevalues);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor", updatevalues);
                                    db.UpdateDataStatus("daily_report_store_table", updatevalues);
                                    db.UpdateDataStatus("Root_Plan", updatevalues);
                                    db.UpdateDataStatus("Balance_Stock", updatevalues);
                                    db.UpdateDataStatus("damage_replace_table", updatevalues);
                                    db.UpdateDataStatus("attendance_store_table", updatevalues);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", updatevalues);
                                    db.UpdateDataStatus("retailerTableConditional", updatevalues);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", updatevalues);
                                    db.UpdateDataStatus("editinformation", updatevalues);
                                    db.UpdateDataStatus("mtpjuniordata", updatevalues);
                                    db.UpdateDataStatus("customer_store_table", updatevalues);
                                    db.UpdateDataStatus("shareinformationcount", updatevalues);
                                    db.UpdateDataStatus("daily_report_store_table", updatevalues);

                                    db.UpdateDataStatus("retailerbalancestock1", updatevalues);

                                    db.UpdateDataStatus("ISR_Detail", updatevalues);

                                    db.UpdateDataStatus("check_out", updatevalues);
                                    db.UpdateDataStatus("complaint_table", updatevalues);
                                    db.UpdateDataStatus("juniorusercheckin", updatevalues);
                                    db.UpdateDataStatus("juniorusercheckout", updatevalues);
                                    db.UpdateDataStatus("new_track", updatevalues);
                                    db.UpdateDataStatus("Primary_Sale", updatevalues);
                                    db.UpdateDataStatus("Compittior_Table", updatevalues);
                                    db.UpdateDataStatus("geofancing_timedetails_table", updatevalues);
                                    db.UpdateDataStatus("DailyReportingTable", updatevalues);
                                    db.UpdateDataStatus("Merchandise_TABLE", updatevalues);
                                    db.UpdateDataStatus("Damage_Product", updatevalues);
                                    db.UpdateDataStatus("CounterSale_table", updatevalues);
                                    db.UpdateDataStatus("TotalFulFillment_table", updatevalues);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", updatevalues);
                                    db.UpdateDataStatus("reason", updatevalues);
                                    db.UpdateDataStatus("FulFillmentReportTotal", updatevalues);
                                    db.UpdateDataStatus("comment_data", updatevalues);
                                    db.UpdateDataStatus("competitive_price_intelligence", updatevalues);
                                    db.UpdateDataStatus("feedback_suggestion", updatevalues);
                                    db.UpdateDataStatus("pending_claim", updatevalues);
                                    db.UpdateDataStatus("complaint_report", updatevalues);
                                    db.UpdateDataStatus("travelling_expense_bill", updatevalues);
                                    db.UpdateDataStatus("product_investigation_report", updatevalues);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", updatevalues);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", updatevalues);
                                    db.UpdateDataStatus("general_trade_meetings", updatevalues);
                                    db.UpdateDataStatus("modern_trade_meetings", updatevalues);

                                    db.UpdateDataStatus("marketreport_one_table", updatevalues);
                                    db.UpdateDataStatus("marketreport_two_table", updatevalues);
                                    db.UpdateDataStatus("comment_new_table", updatevalues);


                                    // attendance_store_table has already received delete_status
                                    // above. It also gets daily_status=1, but only when it has
                                    // rows.
                                    int totalcount = db.getcount("attendance_store_table");
                                    if (totalcount > 0) {
                                        // Clearing first keeps daily_status as the only column
                                        // written in this update.
                                        updatevalues.clear();
                                        updatevalues.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", updatevalues);
                                    }
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File Fileyes = new File(sdCard, "/BaseProductData/" + "sync.txt");

                                } else if (status.equals("N")) {
                                    // File.delete returns false, without throwing, when sync.txt
                                    // does not exist.
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File Filyno = new File(sdCard, "/BaseProductData/" + "sync.txt");
                                    Filyno.delete();
                                } else {
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File Filyno = new File(sdCard, "/BaseProductData/" + "sync.txt");
                                    Filyno.delete();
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
     * Same flow as syncCallWiseReportingImage, but for the merchandise requirement payload. Its
     * table list also includes Distributor_Counter_Sale.
     */
    public void syncmerchandiseRequirementImage() {
        Constants.getPrefrence(context,"User_id");
        // imageObject is read right after this call and wrapped as the request's "response".
        SendingmerchandiseRequirementImage();
        try {
            image_prntObject = new JSONObject();
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
            // Same rewriting as in the call-wise method: every "null" becomes a space and every
            // apostrophe is removed, throughout the serialized body.
            String sentdata = image_prntObject.toString().replace("null", " ").replaceAll("'", "");

            mApiService = ApiClient.getClient().create(ApiInterface.class);
            mApiService.syncAppImageData(sentdata).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Non-200 replies are ignored without logging.
                    if (response.code() == 200) {
                        JsonObject str = response.body();
                        if (str != null) {
                            try {
                                String image_unique_id;
                                ContentValues updatevalues = new ContentValues();
                                JsonObject object = str.getAsJsonObject();
                                JsonElement syncData = object.get("response");
                                String status = syncData.getAsString();
                                // Only "Y" updates local status. Any other value removes sync.txt.
                                if (status.equals("Y")) {
                                    JsonElement unique_id = object.get("unique_id");
                                    image_unique_id = unique_id.getAsString();
                                    if (status != null) {
                                        db.UpdateDataStatus1(image_unique_id);
                                    }
                                    Calendar mycal = Calendar.getInstance();
                                    SimpleDateFormat destDf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Calendar calender = Calendar.getInstance();
                                        Date now = calender.getTime();
                                        String dataStr = new SimpleDateFormat("yyyyMM").format(now);

                                        Date date1, date = null;
                                        try {
                                            // Gives midnight on the 1st of the current month, so
                                            // subtracting a month cannot overflow the day.
                                            date = destDf.parse(String.valueOf(dataStr));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        mycal.setTime(date);
                                        // Steps back one month from the 1st, rolling the year, so
                                        // 202401 becomes 202312.
                                        mycal.add(Calendar.MONTH, -1);
                                        String st_dt = destDf.format(mycal.getTime());

                                        try {
                                            date1 = destDf.parse(String.valueOf(st_dt));
                                            mycal.setTime(date1);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Deletes only last month's file, e.g. 202402sync.txt.
                                        File fdelete = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + st_dt + "sync.txt");
                                        if (fdelete.exists()) {
                                            fdelete.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }

                                    db.deleteStatusOfSyncData();
                                    updatevalues.clear();
                                    // A single delete_status=1 value is shared by every update
                                    // below.
                                    updatevalues.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", updatevalues);
                                    db.UpdateDataStatus("payment_received_retailer", updatevalues);
                                    db.UpdateDataStatus("track_location", updatevalues);
                                    db.UpdateDataStatus("gift_table", updatevalues);
                                    db.UpdateDataStatus("Payment_Collection_Data", updatevalues);
                                    db.UpdateDataStatus("retailerReShuffle", updatevalues);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", updatevalues);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", updatevalues);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor", updatevalues);
                                    db.UpdateDataStatus("daily_report_store_table", updatevalues);
                                    db.UpdateDataStatus("Root_Plan", updatevalues);
                                    db.UpdateDataStatus("Balance_Stock", updatevalues);
                                    db.UpdateDataStatus("damage_replace_table", updatevalues);
                                    db.UpdateDataStatus("attendance_store_table", updatevalues);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", updatevalues);
                                    db.UpdateDataStatus("retailerTableConditional", updatevalues);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", updatevalues);
                                    db.UpdateDataStatus("editinformation", updatevalues);
                                    db.UpdateDataStatus("mtpjuniordata", updatevalues);
                                    db.UpdateDataStatus("customer_store_table", updatevalues);
                                    db.UpdateDataStatus("shareinformationcount", updatevalues);
                                    db.UpdateDataStatus("daily_report_store_table", updatevalues);

                                    db.UpdateDataStatus("retailerbalancestock1", updatevalues);

                                    db.UpdateDataStatus("ISR_Detail", updatevalues);
                                    // Present in this method's list only, not in the call-wise
                                    // one.
                                    db.UpdateDataStatus("Distributor_Counter_Sale", updatevalues);

                                    db.UpdateDataStatus("check_out", updatevalues);
                                    db.UpdateDataStatus("complaint_table", updatevalues);
                                    db.UpdateDataStatus("juniorusercheckin", updatevalues);
                                    db.UpdateDataStatus("juniorusercheckout", updatevalues);
                                    db.UpdateDataStatus("new_track", updatevalues);
                                    db.UpdateDataStatus("Primary_Sale", updatevalues);
                                    db.UpdateDataStatus("Compittior_Table", updatevalues);
                                    db.UpdateDataStatus("geofancing_timedetails_table", updatevalues);
                                    db.UpdateDataStatus("DailyReportingTable", updatevalues);
                                    db.UpdateDataStatus("Merchandise_TABLE", updatevalues);
                                    db.UpdateDataStatus("Damage_Product", updatevalues);
                                    db.UpdateDataStatus("CounterSale_table", updatevalues);
                                    db.UpdateDataStatus("TotalFulFillment_table", updatevalues);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", updatevalues);
                                    db.UpdateDataStatus("reason", updatevalues);
                                    db.UpdateDataStatus("FulFillmentReportTotal", updatevalues);
                                    db.UpdateDataStatus("comment_data", updatevalues);
                                    db.UpdateDataStatus("competitive_price_intelligence", updatevalues);
                                    db.UpdateDataStatus("feedback_suggestion", updatevalues);
                                    db.UpdateDataStatus("pending_claim", updatevalues);
                                    db.UpdateDataStatus("complaint_report", updatevalues);
                                    db.UpdateDataStatus("travelling_expense_bill", updatevalues);
                                    db.UpdateDataStatus("product_investigation_report", updatevalues);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", updatevalues);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", updatevalues);
                                    db.UpdateDataStatus("general_trade_meetings", updatevalues);
                                    db.UpdateDataStatus("modern_trade_meetings", updatevalues);

                                    db.UpdateDataStatus("marketreport_one_table", updatevalues);
                                    db.UpdateDataStatus("marketreport_two_table", updatevalues);
                                    db.UpdateDataStatus("comment_new_table", updatevalues);


                                    // daily_status=1 is written to attendance_store_table only
                                    // when that table has rows.
                                    int totalcount = db.getcount("attendance_store_table");
                                    if (totalcount > 0) {
                                        updatevalues.clear();
                                        updatevalues.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", updatevalues);
                                    }
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File Fileyes = new File(sdCard, "/BaseProductData/" + "sync.txt");

                                } else if (status.equals("N")) {
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File Filyno = new File(sdCard, "/BaseProductData/" + "sync.txt");
                                    Filyno.delete();
                                } else {
                                    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File Filyno = new File(sdCard, "/BaseProductData/" + "sync.txt");
                                    Filyno.delete();
                                }
                            } catch (Exception e) {
                                // Missing response fields end here, and any updates already made
                                // remain.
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
