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

// Uploads attendance and damage images to the server and applies the server's reply,
// which updates local sync status flags and removes the sync marker file.
public class GetSyncData {

    private ApiInterface mApiService;
    public JSONObject image_prntObject;
    public JSONObject imageObject;

    private DataBaseManipulate db ;
    private static Context context;

    /**
     * Builds the payload via SendingAttendenceImage, posts it asynchronously and returns before
     * the reply arrives. All local changes happen later in onResponse.
     */
    public void syncAttendanceImage() {
        Constants.getPrefrence(context, "User_id");
        // imageObject is read right after this call, so whatever it holds then is what gets
        // wrapped under the response key.
        SendingAttendenceImage();

        try {

            image_prntObject = new JSONObject();
            // org.json drops the key when the value is null, so if imageObject is still null here
            // the body sent is just {}.
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>"+ image_prntObject);
            // The body is built as a string before enqueue, so later changes to imageObject or
            // image_prntObject do not affect this request.
            String userSumboit_dataa = image_prntObject.toString();
            // Every occurrence of the four letters null is replaced, not just JSON null literals,
            // so a key or value containing that text is altered too. A null literal becomes a bare
            // space, as in {"a":null} turning into {"a": }.
            userSumboit_dataa = userSumboit_dataa.replace("null", " ");
            // All apostrophes are stripped from the whole body, including inside string values.
            userSumboit_dataa = userSumboit_dataa.replace("'", "");
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            mApiService.syncAppImageData(userSumboit_dataa).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only status 200 is handled. Any other code, including other 2xx codes,
                    // changes nothing locally and keeps sync.txt.
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // A null body is only logged, and no flags change.
                        if (object != null) {
                            try {
                                ContentValues cv = new ContentValues();
                                // A reply without a response key makes get return null and throws
                                // here. The catch below then skips every update and sync.txt
                                // stays.
                                String data = object.getAsJsonObject().get("response").getAsString();
                                if (data.equals("Y")) {
                                    // A missing unique_id throws here, after the Y check, so
                                    // neither the row update nor any table flag below is applied.
                                    String unique_id = object.getAsJsonObject().get("unique_id").getAsString();
                                    if (data !=null) {
                                        db.UpdateDataStatus1(unique_id);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Calendar cal = Calendar.getInstance();
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
                                        String formattedDate = dateFormat.format(cal.getTime());   //current date

                                        Date date = null;
                                        try {
                                            // Parsing the yyyyMM text yields midnight on the first
                                            // day of the current month in the default time zone.
                                            // Despite its name, this formatter sets no GMT zone.
                                            date = dateFormatGmt.parse(String.valueOf(formattedDate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        calendar.setTime(date);
                                        // Worked example: in month 03 of year Y the text is Y03
                                        // and this gives Y02. In month 01 the year rolls back,
                                        // giving (Y-1)12, so the file removed is (Y-1)12sync.txt.
                                        calendar.add(Calendar.MONTH, -1);      // previous month
                                        String previous_date = dateFormatGmt.format(calendar.getTime());
                                        Date date1 = null;
                                        try {
                                            date1 = dateFormatGmt.parse(String.valueOf(previous_date));
                                            calendar.setTime(date1);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        File rootPath;


                                        // The leading slash in the child name does not make it
                                        // absolute. java.io.File joins it under the public
                                        // Documents directory, giving
                                        // Documents/BaseProductData/<yyyyMM>sync.txt.
                                        rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/"+previous_date+"sync.txt");
                                        // Only the previous month's file is removed, and files for
                                        // older months are left. The boolean result of delete is
                                        // not checked.
                                        if (rootPath.exists()) {
                                            rootPath.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // Runs only on a Y reply, after the month file step and before
                                    // the delete_status flags are written.
                                    db.deleteStatusOfSyncData();

                                    // cv is cleared first so each table below receives exactly one
                                    // column, delete_status = 1. The same object is passed to
                                    // every call.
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
                                    File rootPath;
                                    // Rows in attendance_store_table also get daily_status = 1,
                                    // but only when the table has at least one row. cv is cleared
                                    // again so this update writes daily_status alone.
                                    int count = db.getcount("attendance_store_table");
                                    if (count > 0) {
                                        cv.clear();
                                        cv.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", cv);
                                        rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");

                                    } else {
                                        rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");

                                    }


                                }
                                else if (data.equals("N")){
                                    File rootPath;
                                    rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");
                                    if (rootPath.exists()) {
                                        rootPath.delete();
                                    }
                                }   else {
                                    File rootPath;
                                    rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");
                                    if (rootPath.exists()) {
                                        rootPath.delete();
                                    }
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
                    // A transport or conversion failure changes no local state and leaves sync.txt
                    // in place.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow and reply handling as syncAttendanceImage, with only the payload builder changed.
     * It posts to the same syncAppImageData endpoint, so a Y reply here also sets delete_status on
     * every listed table, attendance included.
     */
    public void syncDamageImage() {
        Constants.getPrefrence(context, "User_id");
        SendingDamageImage();

        try {

            image_prntObject = new JSONObject();
            // As above, a null imageObject leaves the key out and the body becomes {}.
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>"+ image_prntObject);
            String userSumboit_dataa = image_prntObject.toString();
            // Same text replacement as the attendance payload: every null substring becomes a
            // space and all apostrophes are removed.
            userSumboit_dataa = userSumboit_dataa.replace("null", " ");
            userSumboit_dataa = userSumboit_dataa.replace("'", "");
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            mApiService.syncAppImageData(userSumboit_dataa).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only status 200 is handled. Anything else changes nothing locally and leaves
                    // sync.txt.
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        if (object != null) {
                            try {
                                ContentValues cv = new ContentValues();
                                // Reply rules match syncAttendanceImage. A missing key throws into
                                // the catch below, and only an exact Y applies updates.
                                String data = object.getAsJsonObject().get("response").getAsString();
                                if (data.equals("Y")) {
                                    String unique_id = object.getAsJsonObject().get("unique_id").getAsString();
                                    if (data !=null) {
                                        db.UpdateDataStatus1(unique_id);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Calendar cal = Calendar.getInstance();
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
                                        String formattedDate = dateFormat.format(cal.getTime());   //current date

                                        Date date = null;
                                        try {
                                            date = dateFormatGmt.parse(String.valueOf(formattedDate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        calendar.setTime(date);
                                        // Same previous-month rule: month 01 of year Y yields
                                        // (Y-1)12.
                                        calendar.add(Calendar.MONTH, -1);      // previous month
                                        String previous_date = dateFormatGmt.format(calendar.getTime());
                                        Date date1 = null;
                                        try {
                                            date1 = dateFormatGmt.parse(String.valueOf(previous_date));
                                            calendar.setTime(date1);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        File rootPath;


                                        rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/"+previous_date+"sync.txt");
                                        if (rootPath.exists()) {
                                            rootPath.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }

                                    db.deleteStatusOfSyncData();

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
                                    File rootPath;
                                    // daily_status = 1 is written only when attendance_store_table
                                    // has rows, and on its own because cv was cleared.
                                    int count = db.getcount("attendance_store_table");
                                    if (count > 0) {
                                        cv.clear();
                                        cv.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", cv);
                                        rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");

                                    } else {
                                        rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");

                                    }


                                }
                                else if (data.equals("N")){
                                    File rootPath;
                                    rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");
                                    if (rootPath.exists()) {
                                        rootPath.delete();
                                    }
                                }   else {
                                    File rootPath;
                                    rootPath = new File(Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS), "/BaseProductData/sync.txt");
                                    if (rootPath.exists()) {
                                        rootPath.delete();
                                    }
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
                    // No local state changes on failure, and sync.txt stays.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
