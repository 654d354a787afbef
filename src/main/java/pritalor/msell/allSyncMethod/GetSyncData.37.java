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
 * Sends meeting image data to the server. When the server answers Y, it marks local records across
 * many tables and removes the previous month's sync file. Both public methods follow the same
 * steps and differ only in which method fills imageObject.
 */
public class GetSyncData
{
    private ApiInterface mApiService;
    public JSONObject image_prntObject;
    /**
     * Static, so one context is shared by every instance of this class.
     */
    private static Context context;
    public JSONObject imageObject;
    private DataBaseManipulate db;


    public void syncGeneralTradeMeetingImage()
    {
        Constants.getPrefrence(context, "User_id");
        // The payload below is built from imageObject right after this call, so whatever this call
        // leaves in it is what gets sent.
        generalTradeMeetingsImage();


        try
        {
            image_prntObject = new JSONObject();
            // With org.json, putting a null value removes the key, so if imageObject is still null
            // the payload is sent as an empty object.
            image_prntObject.put("response", imageObject);

            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
            // Every occurrence of the text null becomes a space, whether it is a JSON null literal
            // or part of a key or value, so a value such as "nullable" is altered before sending.
            String replace = image_prntObject.toString().replace("null", " ");
            // Single quotes are removed from the whole serialized payload, including inside
            // values, so the server receives the altered text rather than the original object.
            replace = replace.replace("'", "");
            // A new service proxy is created on each call and stored in mApiService, replacing the
            // previous one.
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> mService = mApiService.syncAppImageData(replace);


            // enqueue returns at once and onResponse runs later, so exceptions thrown there are
            // caught by its own try and never reach the catch at the end of this method.
            mService.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    // Only HTTP 200 is handled; any other code returns without changing local data
                    // or sync.txt.
                    if (response.code() == 200)
                    {
                        JsonObject mJson = response.body();
                        if (mJson != null)
                        {
                            try
                            {
                                ContentValues values = new ContentValues();
                                // If the body has no response key, get returns null and
                                // getAsString throws; the catch below swallows it and no local
                                // state changes.
                                String response_str = mJson.getAsJsonObject().get("response").getAsString();
                                if (response_str.equals("Y"))
                                {
                                    // unique_id must be present when the response is Y; if it is
                                    // missing, the exception skips every step that follows,
                                    // including the file cleanup and the table updates.
                                    String unique_Id = mJson.getAsJsonObject().get("unique_id").getAsString();

                                    if (response_str != null)
                                    {
                                        // The row keyed by the server's unique_id is updated
                                        // first, before the file cleanup and the bulk status
                                        // updates.
                                        db.UpdateDataStatus1(unique_Id);
                                    }

                                    final Calendar mCal2 = Calendar.getInstance();
                                    SimpleDateFormat month_and_year_date_formats = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    // remove the previous month's sync file
                                    try
                                    {
                                        Date date1 = null;
                                        Calendar cal2 = Calendar.getInstance();
                                        SimpleDateFormat dateFormats = new SimpleDateFormat("yyyyMM");
                                        String pres_month = dateFormats.format(cal2.getTime());

                                        try
                                        {
                                            // Parsing the formatted month yields the first day of
                                            // the current month at midnight, so the month
                                            // arithmetic below starts from day one.
                                            date1 = month_and_year_date_formats.parse(String.valueOf(pres_month));
                                        } catch (ParseException e)
                                        {
                                            e.printStackTrace();
                                        }

                                        // If the parse above failed, date1 stays null and setTime
                                        // throws; that is not android.net.ParseException, so
                                        // control jumps to the catch after the branches and none
                                        // of the table updates below run.
                                        mCal2.setTime(date1);
                                        // Example: a formatted month of YYYY03 steps back to
                                        // YYYY02, and YYYY01 rolls back to month 12 of the year
                                        // before.
                                        mCal2.add(Calendar.MONTH, -1);

                                        String pre_month = month_and_year_date_formats.format(mCal2.getTime());
                                        try
                                        {
                                            mCal2.setTime(month_and_year_date_formats.parse(String.valueOf(pre_month)));
                                        } catch (ParseException e)
                                        {
                                            e.printStackTrace();
                                        }


                                        // Only the file of the immediately preceding month is
                                        // removed; files for earlier months are not touched by
                                        // this code.
                                        File file = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS) + "/" + "BaseProductData" + "/" + pre_month + "sync.txt");
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    } catch (android.net.ParseException e)
                                    {
                                        e.printStackTrace();
                                    }


                                    db.deleteStatusOfSyncData();

                                    // One ContentValues holding only delete_status = 1 is reused
                                    // for every table listed below.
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
                                    // This must come after the delete_status pass because values
                                    // is cleared here. The attendance table then gets daily_status
                                    // = 1 as a separate update, and only when it has at least one
                                    // row.
                                    int count = db.getcount("attendance_store_table");
                                    if(count > 0){
                                        values.clear();
                                        values.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", values);
                                    }

                                    File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    // On Y the current sync.txt is not deleted; only N or an
                                    // unrecognised response removes it.
                                    File gpxfile = new File(d, "/BaseProductData/sync.txt");
                                }
                                else if (response_str.equals("N"))
                                {
                                    File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File gpxfile = new File(d, "/BaseProductData/sync.txt");
                                    // File.delete returns false without throwing when sync.txt
                                    // does not exist, so a missing file is not an error here.
                                    gpxfile.delete();

                                }
                                else
                                {
                                    // Any response other than Y or N, including an empty string,
                                    // is handled the same way as N.
                                    File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File gpxfile = new File(d, "/BaseProductData/sync.txt");
                                    gpxfile.delete();

                                }
                            } catch (Exception e)
                            {
                                e.printStackTrace();

                            }
                        } else
                            {
                            // A 200 with an empty body is only logged; nothing local changes.
                            Log.d("error", "No data send");

                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
                    // Transport failures are only logged; there is no retry, and local flags and
                    // files stay as they were.
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });

        } catch (Exception e)
        {
            e.printStackTrace();
        }


    }



    /**
     * Same flow as syncGeneralTradeMeetingImage, with imageObject filled by
     * modernTradeMeetingsImage; the response handling in both methods has to change together.
     */
    public void syncModernTradeMeetingImage()
    {
        Constants.getPrefrence(context, "User_id");
        modernTradeMeetingsImage();


        try
        {
            image_prntObject = new JSONObject();
            // A null imageObject drops the key, leaving an empty object as the payload.
            image_prntObject.put("response", imageObject);

            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);
            // The same substitutions as in the general trade method apply here: every null becomes
            // a space and all single quotes are dropped.
            String replace = image_prntObject.toString().replace("null", " ");
            replace = replace.replace("'", "");
            mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> mService = mApiService.syncAppImageData(replace);


            mService.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    if (response.code() == 200)
                    {
                        JsonObject mJson = response.body();
                        if (mJson != null)
                        {
                            try
                            {
                                ContentValues values = new ContentValues();
                                // A missing response key throws here and is swallowed by the catch
                                // below, so nothing local changes.
                                String response_str = mJson.getAsJsonObject().get("response").getAsString();
                                if (response_str.equals("Y"))
                                {
                                    // unique_id is required on Y; without it, every later step in
                                    // this branch is skipped.
                                    String unique_Id = mJson.getAsJsonObject().get("unique_id").getAsString();

                                    if (response_str != null)
                                    {
                                        db.UpdateDataStatus1(unique_Id);
                                    }

                                    final Calendar mCal2 = Calendar.getInstance();
                                    SimpleDateFormat month_and_year_date_formats = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                    // remove the previous month's sync file
                                    try
                                    {
                                        Date date1 = null;
                                        Calendar cal2 = Calendar.getInstance();
                                        SimpleDateFormat dateFormats = new SimpleDateFormat("yyyyMM");
                                        String pres_month = dateFormats.format(cal2.getTime());

                                        try
                                        {
                                            date1 = month_and_year_date_formats.parse(String.valueOf(pres_month));
                                        } catch (ParseException e)
                                        {
                                            e.printStackTrace();
                                        }

                                        // A null date1 throws past the android.net.ParseException
                                        // catch and skips all the table updates below.
                                        mCal2.setTime(date1);
                                        mCal2.add(Calendar.MONTH, -1);

                                        String pre_month = month_and_year_date_formats.format(mCal2.getTime());
                                        try
                                        {
                                            mCal2.setTime(month_and_year_date_formats.parse(String.valueOf(pre_month)));
                                        } catch (ParseException e)
                                        {
                                            e.printStackTrace();
                                        }


                                        File file = new File(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOCUMENTS) + "/" + "BaseProductData" + "/" + pre_month + "sync.txt");
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    } catch (android.net.ParseException e)
                                    {
                                        e.printStackTrace();
                                    }


                                    db.deleteStatusOfSyncData();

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
                                    // values now holds only daily_status = 1, written to the
                                    // attendance table only when it has rows.
                                    int count = db.getcount("attendance_store_table");
                                    if(count > 0){
                                        values.clear();
                                        values.put("daily_status", 1);
                                        db.UpdateDataStatus("attendance_store_table", values);
                                    }

                                    File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    // On Y the current sync.txt is kept; only the other branches
                                    // delete it.
                                    File gpxfile = new File(d, "/BaseProductData/sync.txt");
                                }
                                else if (response_str.equals("N"))
                                {
                                    File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File gpxfile = new File(d, "/BaseProductData/sync.txt");
                                    gpxfile.delete();

                                }
                                else
                                {
                                    // Any response other than Y or N, including an empty string,
                                    // deletes sync.txt just as N does.
                                    File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    File gpxfile = new File(d, "/BaseProductData/sync.txt");
                                    Environment.getDataDirectory();
                                    gpxfile.delete();

                                }
                            } catch (Exception e)
                            {
                                e.printStackTrace();

                            }
                        } else
                        {
                            Log.d("error", "No data send");

                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
                    Log.d("error", "Error in API");
                    call.cancel();
                }
            });

        } catch (Exception e)
        {
            e.printStackTrace();
        }


    }

}
