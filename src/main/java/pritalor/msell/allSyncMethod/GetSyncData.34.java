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
 * Posts the pending image sync payload to the server and, when the server answers "Y", clears
 * local sync state. Both public methods follow the same flow and differ only in the call made
 * before the payload is built and in their table lists.
 */
public class GetSyncData {

    /**
     * Static, so every instance shares the one Context last assigned here.
     */
    private static Context context;
    private ApiInterface mApiService;

    /**
     * Whatever this holds when a sync method builds its payload is sent under the "response" key.
     */
    public JSONObject imageObject;

    private DataBaseManipulate db;
    public JSONObject image_prntObject;


    /**
     * Builds the payload from imageObject and sends it through syncAppImageData. On a "Y" reply it
     * clears sync status, deletes the previous month's sync file and sets delete_status on every
     * listed table. On any other reply it deletes sync.txt.
     */
    public void syncPaymentReceivedDetail() {
        Constants.getPrefrence(context,"User_id");

        // This call runs before imageObject is read on the following lines, so any change it makes
        // to imageObject is what gets sent.
        SendingmerchandiseImage();

        try{

            image_prntObject = new JSONObject();

            // With org.json, putting a null value removes the key, so if imageObject is still null
            // here the request body is just an empty object.
            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>"+image_prntObject);

            String orderX1 = image_prntObject.toString();
            // Every occurrence of the four letters null anywhere in the serialized text becomes a
            // single space. This includes JSON null values, keys, and text inside string values,
            // so the server receives an altered payload whenever that text appears.
            orderX1 = orderX1.replace("null"," ");
            // All single quotes are stripped from the whole payload, including those inside string
            // values, so a value such as a name with an apostrophe reaches the server without it.
            orderX1 = orderX1.replace("'", "");

            // Define the Retrofit request
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> call = mApiService.syncAppImageData(orderX1);

            // The request runs asynchronously, so this method returns before any response arrives.
            // On Android, Retrofit delivers these callbacks on the main thread, so all database
            // and file work below runs there.
            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only status 200 is handled. Any other code, including other 2xx codes, falls
                    // through with no local change and no log line.
                    if (response.code() == 200) {

                        JsonObject responseAddNewUser = response.body();
                        if (responseAddNewUser != null) {
                            try {
                                ContentValues values = new ContentValues();
                                // A missing "response" key throws a NullPointerException, and a
                                // non-primitive value throws from getAsString. Both land in the
                                // catch below, leaving all tables and files unchanged.
                                String status = responseAddNewUser.getAsJsonObject().get("response").getAsString();

                                if (status.equals("Y")) {
                                    //delete old data by compare last date
                                    String unique = responseAddNewUser.getAsJsonObject().get("unique_id").getAsString();
                                    if (status != null) {
                                        db.UpdateDataStatus1(unique);

                                        try {
                                            Calendar now = Calendar.getInstance();

                                            SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                            Date date = null;
                                            try {
                                                Calendar cal1 = Calendar.getInstance();
                                                String currentDateTimeString = new SimpleDateFormat("yyyyMM").format(cal1.getTime());

                                                // Round-tripping through yyyyMM drops the day and
                                                // time, leaving the first of the current month at
                                                // midnight, so the month step below never lands on a
                                                // clamped day such as the 31st.
                                                date = df.parse(String.valueOf(currentDateTimeString));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            // If the parse above failed, date stays null and this
                                            // call throws a NullPointerException. That is not the
                                            // android.net.ParseException caught below, so it
                                            // reaches the outer catch and every status update
                                            // after this point is skipped.
                                            now.setTime(date);

                                            // For a yyyyMM of the form YYYY01 this rolls back to
                                            // month 12 of the previous year. Calendar carries the
                                            // year on its own.
                                            now.add(Calendar.MONTH, -1);


                                            String prevMonth = df.format(now.getTime());


                                            try {
                                                now.setTime(df.parse(String.valueOf(prevMonth)));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }



                                            // Only the previous month's file, named yyyyMM
                                            // followed by sync.txt under
                                            // Documents/BaseProductData, is removed. Files from
                                            // earlier months are never touched here.
                                            File file_old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + prevMonth + "sync.txt");

                                            if(file_old.exists()){
                                                file_old.delete();
                                            }


                                        } catch (android.net.ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // This runs before the delete_status marks below. An exception
                                    // in it leaves every table unmarked, and the same response
                                    // will not be applied again.
                                    db.deleteStatusOfSyncData();

                                    // Mark the synced rows of every table as deleted
                                    values.clear();
                                    // One ContentValues instance is shared by every table update
                                    // below, so it must hold only delete_status at this point. The
                                    // clear above guarantees that.
                                    values.put("delete_status", 1);
                                    db.UpdateDataStatus("payment_received_details", values);
                                    db.UpdateDataStatus("payment_received_retailer", values);
                                    db.UpdateDataStatus("track_location",values);
                                    db.UpdateDataStatus("gift_table",values);
                                    db.UpdateDataStatus("Payment_Collection_Data",values);
                                    db.UpdateDataStatus("retailerReShuffle",values);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE",values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL",values);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor",values);
                                    db.UpdateDataStatus("daily_report_store_table",values);
                                    db.UpdateDataStatus("Root_Plan",values);
                                    db.UpdateDataStatus("Balance_Stock",values);
                                    db.UpdateDataStatus("damage_replace_table",values);
                                    db.UpdateDataStatus("attendance_store_table",values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET",values);
                                    db.UpdateDataStatus("retailerTableConditional",values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING",values);
                                    db.UpdateDataStatus("editinformation",values);
                                    db.UpdateDataStatus("mtpjuniordata",values);
                                    db.UpdateDataStatus("customer_store_table",values);
                                    db.UpdateDataStatus("shareinformationcount",values);
                                    db.UpdateDataStatus("daily_report_store_table",values);
                                    db.UpdateDataStatus("retailerbalancestock1",values);
                                    db.UpdateDataStatus("Distributor_Counter_Sale",values);
                                    db.UpdateDataStatus("ISR_Detail",values);
                                    db.UpdateDataStatus("check_out",values);
                                    db.UpdateDataStatus("complaint_table",values);
                                    db.UpdateDataStatus("juniorusercheckin",values);
                                    db.UpdateDataStatus("juniorusercheckout",values);
                                    db.UpdateDataStatus("new_track",values);
                                    db.UpdateDataStatus("Primary_Sale",values);
                                    db.UpdateDataStatus("Compittior_Table",values);
                                    db.UpdateDataStatus("geofancing_timedetails_table",values);
                                    db.UpdateDataStatus("DailyReportingTable",values);
                                    db.UpdateDataStatus("Merchandise_TABLE",values);
                                    db.UpdateDataStatus("Damage_Product",values);
                                    db.UpdateDataStatus("CounterSale_table",values);
                                    db.UpdateDataStatus("TotalFulFillment_table",values);
                                    db.UpdateDataStatus("FlightModeOnOffTable1",values);
                                    db.UpdateDataStatus("reason",values);
                                    db.UpdateDataStatus("FulFillmentReportTotal",values);
                                    db.UpdateDataStatus("comment_data",values);
                                    db.UpdateDataStatus("competitive_price_intelligence",values);
                                    db.UpdateDataStatus("feedback_suggestion",values);
                                    db.UpdateDataStatus("pending_claim",values);
                                    db.UpdateDataStatus("complaint_report",values);
                                    db.UpdateDataStatus("travelling_expense_bill",values);
                                    db.UpdateDataStatus("product_investigation_report",values);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK",values);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT",values);
                                    db.UpdateDataStatus("general_trade_meetings",values);
                                    db.UpdateDataStatus("modern_trade_meetings",values);
                                    db.UpdateDataStatus("marketreport_one_table",values);
                                    db.UpdateDataStatus("marketreport_two_table",values);
                                    db.UpdateDataStatus("comment_new_table",values);

                                    if (db.getcount("attendance_store_table") > 0) {
                                        // The values are cleared again so that this update writes
                                        // only daily_status and does not also resend
                                        // delete_status. It runs only when the attendance table
                                        // has at least one row.
                                        values.clear();
                                        values.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", values);
                                    }


                                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                                    new File(folder, "/BaseProductData/sync.txt");
                                }

                                else if (status.equals("N")) {

                                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                                    // The "N" status removes the current sync.txt. Deleting a file
                                    // that does not exist returns false without throwing, and the
                                    // result is ignored.
                                    File OrderFile = new File(folder, "/BaseProductData/sync.txt");

                                    OrderFile.delete();

                                } else {

                                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File OrderFile = new File(folder, "/BaseProductData/sync.txt");

                                    OrderFile.delete();
                                }
                            }

                            catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A 200 reply with an empty or unparseable body leaves local data
                            // untouched.
                            Log.d("error", "No data send");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network or conversion failure, no table or file is changed, so sync.txt
                    // stays in place.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Same flow as syncPaymentReceivedDetail, but it calls sendingPaymentReceivedDetailImage
     * before reading imageObject. Its table list below omits Distributor_Counter_Sale.
     */
    public void syncMerchandiseImage() {
        Constants.getPrefrence(context,"User_id");

        // This call runs before imageObject is read below, so any change it makes to imageObject
        // is what gets sent.
        sendingPaymentReceivedDetailImage();

        try{

            image_prntObject = new JSONObject();

            image_prntObject.put("response", imageObject);
            System.out.println("image_prntObject=======>>>>>>"+image_prntObject);

            String orderX1 = image_prntObject.toString();
            // As in the first method, every occurrence of the text null is replaced by a space and
            // all single quotes are stripped, including inside values.
            orderX1 = orderX1.replace("null"," ");
            orderX1 = orderX1.replace("'", "");

            // Define the Retrofit request
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> call = mApiService.syncAppImageData(orderX1);

            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {

                        JsonObject responseAddNewUser = response.body();
                        if (responseAddNewUser != null) {
                            try {
                                ContentValues values = new ContentValues();
                                String status = responseAddNewUser.getAsJsonObject().get("response").getAsString();

                                if (status.equals("Y")) {
                                    //delete old data by compare last date
                                    String unique = responseAddNewUser.getAsJsonObject().get("unique_id").getAsString();
                                    if (status != null) {
                                        db.UpdateDataStatus1(unique);

                                        try {
                                            Calendar now = Calendar.getInstance();

                                            SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                            Date date = null;
                                            try {
                                                Calendar cal1 = Calendar.getInstance();
                                                String currentDateTimeString = new SimpleDateFormat("yyyyMM").format(cal1.getTime());

                                                date = df.parse(String.valueOf(currentDateTimeString));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            // A failed parse leaves date null here. The resulting
                                            // exception skips every update that follows in this
                                            // branch.
                                            now.setTime(date);

                                            now.add(Calendar.MONTH, -1);


                                            String prevMonth = df.format(now.getTime());


                                            try {
                                                now.setTime(df.parse(String.valueOf(prevMonth)));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }



                                            // Only the previous month's yyyyMM-prefixed sync file
                                            // is removed. Older ones remain.
                                            File file_old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BaseProductData/" + prevMonth + "sync.txt");

                                            if(file_old.exists()){
                                                file_old.delete();
                                            }


                                        } catch (android.net.ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // This runs before the delete_status marks, and a failure here
                                    // leaves every table unmarked.
                                    db.deleteStatusOfSyncData();

                                    // Mark the synced rows of every table as deleted
                                    values.clear();
                                    values.put("delete_status", 1);
                                    // This list differs from the one in syncPaymentReceivedDetail:
                                    // Distributor_Counter_Sale is not marked here.
                                    db.UpdateDataStatus("payment_received_details", values);
                                    db.UpdateDataStatus("payment_received_retailer", values);
                                    db.UpdateDataStatus("track_location",values);
                                    db.UpdateDataStatus("gift_table",values);
                                    db.UpdateDataStatus("Payment_Collection_Data",values);
                                    db.UpdateDataStatus("retailerReShuffle",values);
                                    db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE",values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ENROLL",values);
                                    db.UpdateDataStatus("Payment_Collection_Data_Distributor",values);
                                    db.UpdateDataStatus("daily_report_store_table",values);
                                    db.UpdateDataStatus("Root_Plan",values);
                                    db.UpdateDataStatus("Balance_Stock",values);
                                    db.UpdateDataStatus("damage_replace_table",values);
                                    db.UpdateDataStatus("attendance_store_table",values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET",values);
                                    db.UpdateDataStatus("retailerTableConditional",values);
                                    db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING",values);
                                    db.UpdateDataStatus("editinformation",values);
                                    db.UpdateDataStatus("mtpjuniordata",values);
                                    db.UpdateDataStatus("customer_store_table",values);
                                    db.UpdateDataStatus("shareinformationcount",values);
                                    db.UpdateDataStatus("daily_report_store_table",values);
                                    db.UpdateDataStatus("retailerbalancestock1",values);
                                    db.UpdateDataStatus("ISR_Detail",values);
                                    db.UpdateDataStatus("check_out",values);
                                    db.UpdateDataStatus("complaint_table",values);
                                    db.UpdateDataStatus("juniorusercheckin",values);
                                    db.UpdateDataStatus("juniorusercheckout",values);
                                    db.UpdateDataStatus("new_track",values);
                                    db.UpdateDataStatus("Primary_Sale",values);
                                    db.UpdateDataStatus("Compittior_Table",values);
                                    db.UpdateDataStatus("geofancing_timedetails_table",values);
                                    db.UpdateDataStatus("DailyReportingTable",values);
                                    db.UpdateDataStatus("Merchandise_TABLE",values);
                                    db.UpdateDataStatus("Damage_Product",values);
                                    db.UpdateDataStatus("CounterSale_table",values);
                                    db.UpdateDataStatus("TotalFulFillment_table",values);
                                    db.UpdateDataStatus("FlightModeOnOffTable1",values);
                                    db.UpdateDataStatus("reason",values);
                                    db.UpdateDataStatus("FulFillmentReportTotal",values);
                                    db.UpdateDataStatus("comment_data",values);
                                    db.UpdateDataStatus("competitive_price_intelligence",values);
                                    db.UpdateDataStatus("feedback_suggestion",values);
                                    db.UpdateDataStatus("pending_claim",values);
                                    db.UpdateDataStatus("complaint_report",values);
                                    db.UpdateDataStatus("travelling_expense_bill",values);
                                    db.UpdateDataStatus("product_investigation_report",values);
                                    db.UpdateDataStatus("DAILY_PROSPECTING_WORK",values);
                                    db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT",values);
                                    db.UpdateDataStatus("general_trade_meetings",values);
                                    db.UpdateDataStatus("modern_trade_meetings",values);
                                    db.UpdateDataStatus("marketreport_one_table",values);
                                    db.UpdateDataStatus("marketreport_two_table",values);
                                    db.UpdateDataStatus("comment_new_table",values);


                                    if (db.getcount("attendance_store_table") > 0) {
                                        // The values are cleared so that only daily_status is
                                        // written, and only when attendance rows exist.
                                        values.clear();
                                        values.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", values);
                                    }


                                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                                    new File(folder, "/BaseProductData/sync.txt");
                                }

                               else if (status.equals("N")) {

                                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                                    File OrderFile = new File(folder, "/BaseProductData/sync.txt");

                                    OrderFile.delete();

                                } else {

                                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File OrderFile = new File(folder, "/BaseProductData/sync.txt");

                                    OrderFile.delete();
                                }
                            }

                            catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.d("error", "No data send");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Local data and sync.txt are left unchanged when the request fails.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
