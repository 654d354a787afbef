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
 * Sends the image payload held in imageObject through syncAppImageData and, when the server
 * confirms it, marks the local tables as synced. The two public methods differ only in which
 * Sending call fills imageObject first.
 */
public class GetSyncData {
    private static Context context;
    private DataBaseManipulate db;
    private ApiInterface mApiService;

    /**
     * Both sync methods share these fields. image_prntObject is rebuilt on every call, and
     * imageObject is read as it stands when the request is built.
     */
    public JSONObject imageObject, image_prntObject;

    //............................................Sync EditInformationImage...............................................//
    public void syncEditInformationImage() {
        // Sync of edit-information images. It returns at once; the server's answer is handled
        // later in the callback below.
        Constants.getPrefrence(context, "User_id");
        // The request is built from imageObject after this call returns, so this call must stay
        // ahead of the JSON wrapping.
        SendingEditInformationImage();
        try {
            image_prntObject = new JSONObject();
            // With org.json, putting a null value removes the key, so a null imageObject sends an
            // empty object rather than a response key.
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);

            String str = image_prntObject.toString();
            // This is plain text replacement on the whole serialized string. Every occurrence of
            // null, whether a JSON null or part of a value, becomes one space, so "nullable" is
            // sent as " able".
            String request = str.replace("null", " ");
            // Apostrophes are dropped from keys and values alike, so "O'Neil" is sent as "ONeil".
            request = request.replace("'", "");

            mApiService = ApiClient.getClient().create(ApiInterface.class);
            // The request is already a local string here, so a later call that rebuilds the shared
            // fields does not change what this call sends.
            Call<JsonObject> call = mApiService.syncAppImageData(request);
            // The callback runs asynchronously, after this method has returned, so callers cannot
            // assume the tables are updated when it returns.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    int statusCode = response.code();
                    // Only status 200 is handled. Any other code, including other 2xx codes, ends
                    // here with nothing logged and nothing updated.
                    if (statusCode == 200) {
                        JsonObject data = response.body();
                        if (data != null) {
                            try {
                                ContentValues values = new ContentValues();
                                // If the body has no response member, get returns null and this
                                // line throws. The catch below absorbs that, so no table is marked
                                // and no file is removed.
                                String flag_check = data.getAsJsonObject().get("response").getAsString();
                                // Only "Y" marks local records as synced. "N" and any other value
                                // both just remove sync.txt.
                                if (flag_check.equals("Y")) {
                                    // The server echoes back the unique_id of the record it
                                    // accepted, and that id is passed on to UpdateDataStatus1.
                                    String unique_id = data.getAsJsonObject().get("unique_id").getAsString();
                                    if (flag_check != null) {
                                        db.UpdateDataStatus1(unique_id);
                                    }

                                    // This block works out the previous month as yyyyMM.
                                    // Formatting and reparsing the current stamp drops the day, so
                                    // the month step starts from the first of the month. A current
                                    // stamp of year Y, month 01 gives year Y-1, month 12.
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Date date = null;
                                        Calendar cal = null;
                                        cal = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                        String month_name = sdf.format(cal.getTime());
                                        try {
                                            date = dateFormat.parse(String.valueOf(month_name));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        calendar.setTime(date);

                                        calendar.add(Calendar.MONTH, -1);
                                        String previous_month = dateFormat.format(calendar.getTime());
                                        try {
                                            calendar.setTime(dateFormat.parse(String.valueOf(previous_month)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // The file is named with the month stamp followed by
                                        // sync.txt, for example "<yyyyMM>sync.txt" under
                                        // Documents/BaseProductData. Only the previous month's
                                        // file is removed here; older months are left alone.
                                        File root = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + previous_month + "sync.txt");

                                        if (root.exists()) {
                                            root.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // This runs before the delete_status marking below, so any
                                    // change it makes comes first.
                                    db.deleteStatusOfSyncData();
                                    // values is reused for every update, so it is cleared to make
                                    // sure only delete_status is written.
                                    values.clear();
                                    // Every table in this list gets delete_status set to 1 through
                                    // UpdateDataStatus once the server answers "Y".
                                    values.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", values);
                                    db.UpdateDataStatus("payment_received_retailer", values);
                                    db.UpdateDataStatus("track_location", values);
                                    db.UpdateDataStatus("gift_table", values);
                                    db.UpdateDataStatus("Payment_Collection_Data", values);
                                    db.UpdateDataStatus("retailerReShuffle", values);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", values);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor", values);
                                    db.UpdateDataStatus("daily_report_store_table", values);
                                    db.UpdateDataStatus("Root_Plan", values);
                                    db.UpdateDataStatus("Balance_Stock", values);
                                    db.UpdateDataStatus("damage_replace_table", values);
                                    db.UpdateDataStatus("attendance_store_table", values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", values);
                                    db.UpdateDataStatus("retailerTableConditional", values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", values);
                                    db.UpdateDataStatus("editinformation", values);
                                    db.UpdateDataStatus("mtpjuniordata", values);
                                    db.UpdateDataStatus("customer_store_table", values);
                                    db.UpdateDataStatus("shareinformationcount", values);
                                    db.UpdateDataStatus("daily_report_store_table", values);
                                    db.UpdateDataStatus("retailerbalancestock1", values);
                                    db.UpdateDataStatus("ISR_Detail", values);
                                    db.UpdateDataStatus("check_out", values);
                                    db.UpdateDataStatus("complaint_table", values);
                                    db.UpdateDataStatus("juniorusercheckin", values);
                                    db.UpdateDataStatus("juniorusercheckout", values);
                                    db.UpdateDataStatus("new_track", values);
                                    db.UpdateDataStatus("Primary_Sale", values);
                                    db.UpdateDataStatus("Compittior_Table", values);
                                    db.UpdateDataStatus("geofancing_timedetails_table", values);
                                    db.UpdateDataStatus("DailyReportingTable", values);
                                    db.UpdateDataStatus("Merchandise_TABLE", values);
                                    db.UpdateDataStatus("Damage_Product", values);
                                    db.UpdateDataStatus("CounterSale_table", values);
                                    db.UpdateDataStatus("TotalFulFillment_table", values);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", values);
                                    db.UpdateDataStatus("reason", values);
                                    db.UpdateDataStatus("FulFillmentReportTotal", values);
                                    db.UpdateDataStatus("comment_data", values);
                                    db.UpdateDataStatus("competitive_price_intelligence", values);
                                    db.UpdateDataStatus("feedback_suggestion", values);
                                    db.UpdateDataStatus("pending_claim", values);
                                    db.UpdateDataStatus("complaint_report", values);
                                    db.UpdateDataStatus("travelling_expense_bill", values);
                                    db.UpdateDataStatus("product_investigation_report", values);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", values);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", values);
                                    db.UpdateDataStatus("general_trade_meetings", values);
                                    db.UpdateDataStatus("modern_trade_meetings", values);
                                    db.UpdateDataStatus("marketreport_one_table", values);
                                    db.UpdateDataStatus("marketreport_two_table", values);
                                    db.UpdateDataStatus("comment_new_table", values);

                                    // The daily_status step runs only when the table has rows.
                                    // values is cleared first so delete_status is not written to
                                    // this table a second time.
                                    if (db.getcount("attendance_store_table") > 0) {
                                        values.clear();
                                        values.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", values);
                                    }
                                    File delete_root = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS);
                                    File filesharedlatct = new File(delete_root, "/BaseProductData/sync.txt");
                                } else if (flag_check.equals("N")) {
                                    File delete_root = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS);
                                    File filesharedlatct = new File(delete_root, "/BaseProductData/sync.txt");
                                    // File.delete returns false when the file is absent. That
                                    // result is ignored, so a missing sync.txt is not an error.
                                    File ax = new File(String.valueOf(filesharedlatct));
                                    ax.delete();
                                } else {
                                    File delete_root = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS);
                                    File filesharedlatct = new File(delete_root, "/BaseProductData/sync.txt");
                                    File ax = new File(String.valueOf(filesharedlatct));
                                    ax.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A 200 response with an empty or unparseable body ends here with
                            // nothing changed.
                            Log.d("error", "No data send");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("error", "Error in API");
                    // On a network failure nothing is retried or updated. The local data keeps its
                    // current status, so a later sync sends it again.
                    call.cancel();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //..............................Sync Retailer Capture Image.......................//
    public void syncRetailerCaptureImage() {
        // Sync of retailer capture images. It uses the same request building and response handling
        // as syncEditInformationImage, except that imageObject is filled by
        // SendingRetailerCaptureImages.
        Constants.getPrefrence(context, "User_id");
        // The request is built from imageObject after this call returns, so it must run before the
        // wrapping below.
        SendingRetailerCaptureImages();
        try {
            image_prntObject = new JSONObject();
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);

            String str = image_prntObject.toString();
            // These are the same text replacements as in the edit-information sync: each null
            // becomes a space and apostrophes are removed.
            String request = str.replace("null", " ");
            request = request.replace("'", "");

            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> call = mApiService.syncAppImageData(request);
            // The callback runs asynchronously. It shares image_prntObject with the other sync
            // method, but the request string was already fixed above.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        JsonObject data = response.body();
                        if (data != null) {
                            try {
                                ContentValues values = new ContentValues();
                                // If the response member is missing, this throws and the catch
                                // below skips every update.
                                String flag_check = data.getAsJsonObject().get("response").getAsString();
                                // Only "Y" marks records. Any other value just removes sync.txt.
                                if (flag_check.equals("Y")) {
                                    String unique_id = data.getAsJsonObject().get("unique_id").getAsString();
                                    if (flag_check != null) {
                                        db.UpdateDataStatus1(unique_id);
                                    }

                                    // The month stamp is reparsed to the first of the month before
                                    // subtracting one, so month 01 rolls back to month 12 of the
                                    // year before.
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    try {
                                        Date date = null;
                                        Calendar cal = null;
                                        cal = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                        String month_name = sdf.format(cal.getTime());
                                        try {
                                            date = dateFormat.parse(String.valueOf(month_name));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        calendar.setTime(date);

                                        calendar.add(Calendar.MONTH, -1);
                                        String previous_month = dateFormat.format(calendar.getTime());
                                        try {
                                            calendar.setTime(dateFormat.parse(String.valueOf(previous_month)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        File root = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + previous_month + "sync.txt");

                                        if (root.exists()) {
                                            root.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // This runs before the delete_status updates that follow.
                                    db.deleteStatusOfSyncData();
                                    // values is cleared so only delete_status is written to each
                                    // listed table.
                                    values.clear();
                                    values.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", values);
                                    db.UpdateDataStatus("payment_received_retailer", values);
                                    db.UpdateDataStatus("track_location", values);
                                    db.UpdateDataStatus("gift_table", values);
                                    db.UpdateDataStatus("Payment_Collection_Data", values);
                                    db.UpdateDataStatus("retailerReShuffle", values);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", values);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor", values);
                                    db.UpdateDataStatus("daily_report_store_table", values);
                                    db.UpdateDataStatus("Root_Plan", values);
                                    db.UpdateDataStatus("Balance_Stock", values);
                                    db.UpdateDataStatus("damage_replace_table", values);
                                    db.UpdateDataStatus("attendance_store_table", values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", values);
                                    db.UpdateDataStatus("retailerTableConditional", values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", values);
                                    db.UpdateDataStatus("editinformation", values);
                                    db.UpdateDataStatus("mtpjuniordata", values);
                                    db.UpdateDataStatus("customer_store_table", values);
                                    db.UpdateDataStatus("shareinformationcount", values);
                                    db.UpdateDataStatus("daily_report_store_table", values);
                                    db.UpdateDataStatus("retailerbalancestock1", values);
                                    db.UpdateDataStatus("ISR_Detail", values);
                                    db.UpdateDataStatus("check_out", values);
                                    db.UpdateDataStatus("complaint_table", values);
                                    db.UpdateDataStatus("juniorusercheckin", values);
                                    db.UpdateDataStatus("juniorusercheckout", values);
                                    db.UpdateDataStatus("new_track", values);
                                    db.UpdateDataStatus("Primary_Sale", values);
                                    db.UpdateDataStatus("Compittior_Table", values);
                                    db.UpdateDataStatus("geofancing_timedetails_table", values);
                                    db.UpdateDataStatus("DailyReportingTable", values);
                                    db.UpdateDataStatus("Merchandise_TABLE", values);
                                    db.UpdateDataStatus("Damage_Product", values);
                                    db.UpdateDataStatus("CounterSale_table", values);
                                    db.UpdateDataStatus("TotalFulFillment_table", values);
                                    db.UpdateDataStatus("FlightModeOnOffTable1", values);
                                    db.UpdateDataStatus("reason", values);
                                    db.UpdateDataStatus("FulFillmentReportTotal", values);
                                    db.UpdateDataStatus("comment_data", values);
                                    db.UpdateDataStatus("competitive_price_intelligence", values);
                                    db.UpdateDataStatus("feedback_suggestion", values);
                                    db.UpdateDataStatus("pending_claim", values);
                                    db.UpdateDataStatus("complaint_report", values);
                                    db.UpdateDataStatus("travelling_expense_bill", values);
                                    db.UpdateDataStatus("product_investigation_report", values);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK", values);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", values);
                                    db.UpdateDataStatus("general_trade_meetings", values);
                                    db.UpdateDataStatus("modern_trade_meetings", values);
                                    db.UpdateDataStatus("marketreport_one_table", values);
                                    db.UpdateDataStatus("marketreport_two_table", values);
                                    db.UpdateDataStatus("comment_new_table", values);

                                    // values is cleared before daily_status is set, so
                                    // attendance_store_table gets only that column here.
                                    if (db.getcount("attendance_store_table") > 0) {
                                        values.clear();
                                        values.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", values);
                                    }
                                    File delete_root = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS);
                                    File filesharedlatct = new File(delete_root, "/BaseProductData/sync.txt");
                                } else if (flag_check.equals("N")) {
                                    File delete_root = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS);
                                    File filesharedlatct = new File(delete_root, "/BaseProductData/sync.txt");
                                    File ax = new File(String.valueOf(filesharedlatct));
                                    ax.delete();
                                } else {
                                    File delete_root = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS);
                                    File filesharedlatct = new File(delete_root, "/BaseProductData/sync.txt");
                                    File ax = new File(String.valueOf(filesharedlatct));
                                    ax.delete();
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
                    // On failure nothing is retried and no local status changes, so the data stays
                    // pending for the next sync.
                    call.cancel();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
