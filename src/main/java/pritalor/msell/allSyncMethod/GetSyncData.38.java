package pritalor.msell.allSyncMethod;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.R;
import pritalor.msell.SyncStatusActivityAdapter;
import pritalor.msell.SyncStatusModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends image payloads to the server and applies the "Y"/"N" reply to local tables and sync files.
 * It also shows the sync status dialog.
 */
public class GetSyncData {
    private static Context context;
    private DataBaseManipulate db;
    private ApiInterface mApiService;
    public JSONObject image_prntObject, imageObject;

    /**
     * Holds the line number of the most recent logged failure. Both the callback and the outer
     * catch overwrite it.
     */
    long currentLine;





    public void syncComplaintImage2Image() {
        Constants.getPrefrence(context, "User_id");
        ComplaintImage2();
        try {
            image_prntObject = new JSONObject();
            // If imageObject is null here, org.json's put removes the key instead of storing null,
            // so the payload becomes {}. The field is read right after ComplaintImage2() returns,
            // so the payload is whatever that field holds at this point.
            image_prntObject.put("response", imageObject);

            System.out.println("image_prntObject=======>>>>>>" + image_prntObject);

            // Every occurrence of the four letters null becomes a space, including inside text
            // values, and every apostrophe is removed. The server receives this rewritten string,
            // not the JSONObject itself.
            String finalstring2 = image_prntObject.toString().replace("null", " ").replace("'", "");
            mApiService = ApiClient.getClient().create(ApiInterface.class);

            // enqueue returns at once. Everything in the callback runs later, after this method
            // has already returned.
            mApiService.syncAppImageData(finalstring2).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only HTTP 200 is handled. Any other status, including other 2xx codes,
                        // drops the reply with no log entry.
                        if (response.code() == 200) {
                            JsonObject finalJson = response.body();
                            if ((finalJson) != null) {
                                try {
                                    ContentValues initialValues = new ContentValues();


                                    // Gson's get returns null when the reply has no "response"
                                    // member, and getAsString then throws. The catch below takes
                                    // that exception and skips every local update.
                                    String result = finalJson.getAsJsonObject().get("response").getAsString();
                                    if (result.equals("Y")) {
                                        // unique_id is read only on the "Y" branch. On any other
                                        // reply it is never looked up.
                                        String unique_id = finalJson.getAsJsonObject().get("unique_id").getAsString();
                                        if (result != null) {
                                            // This runs before the month file removal and the
                                            // table updates. Because all of them share one try
                                            // block, an exception here leaves every table
                                            // unmarked.
                                            db.UpdateDataStatus1(unique_id);
                                        }
                                        final Calendar cal = Calendar.getInstance();
                                        // Both formatters use the default locale with pattern
                                        // yyyyMM, so formatting and parsing the current month
                                        // round-trip to the same month.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());

                                        try {
                                            Date FROM = null;

                                            Calendar cal2 = Calendar.getInstance();
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMM");
                                            String date_ymd = sdf2.format(cal2.getTime());

                                            try {
                                                FROM = sdf.parse(String.valueOf(date_ymd));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            cal.setTime(FROM);

                                            // Goes back one month from the parsed current month,
                                            // so 202403 gives dateTo 202402, and 202401 gives
                                            // 202312 because Calendar rolls the year.
                                            cal.add(Calendar.MONTH, -1);
                                            String dateTo = sdf.format(cal.getTime());
                                            try {
                                                Date TO = sdf.parse(String.valueOf(dateTo));
                                                cal.setTime(TO);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }


                                            File storeDirectory = Environment
                                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                                            // Because the child path starts with a slash, File
                                            // still resolves it under the Documents directory. For
                                            // dateTo 202402 the target is
                                            // Documents/BaseProductData/202402sync.txt, which is
                                            // last month's file.
                                            File outFile = new File(storeDirectory, "/BaseProductData/" + dateTo + "sync.txt");

                                            // The delete result is not checked, and a missing file
                                            // is simply skipped.
                                            if (outFile.exists()) {
                                                outFile.delete();
                                            }


                                        } catch (android.net.ParseException e) {
                                            e.printStackTrace();
                                        }


                                        // deleteStatusOfSyncData runs before any table is marked
                                        // with delete_status, so the order of these two steps is
                                        // fixed.
                                        db.deleteStatusOfSyncData();

                                        initialValues.clear();
                                        // One ContentValues instance is passed to every table
                                        // below. Any key added before the last call is written to
                                        // all the tables that follow.
                                        initialValues.put("delete_status", 1);
                                        db.UpdateDataStatus("payment_received_details", initialValues);
                                        db.UpdateDataStatus("payment_received_retailer", initialValues);
                                        db.UpdateDataStatus("track_location", initialValues);
                                        db.UpdateDataStatus("gift_table", initialValues);
                                        db.UpdateDataStatus("Payment_Collection_Data", initialValues);
                                        db.UpdateDataStatus("retailerReShuffle", initialValues);
                                        db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", initialValues);
                                        db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", initialValues);
                                        db.UpdateDataStatus("Payment_Collection_Data_Distributor", initialValues);
                                        db.UpdateDataStatus("daily_report_store_table", initialValues);
                                        db.UpdateDataStatus("Root_Plan", initialValues);
                                        db.UpdateDataStatus("Balance_Stock", initialValues);
                                        db.UpdateDataStatus("damage_replace_table", initialValues);
                                        db.UpdateDataStatus("attendance_store_table", initialValues);
                                        db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", initialValues);
                                        db.UpdateDataStatus("retailerTableConditional", initialValues);
                                        db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", initialValues);

                                        db.UpdateDataStatus("editinformation", initialValues);
                                        db.UpdateDataStatus("mtpjuniordata", initialValues);
                                        db.UpdateDataStatus("customer_store_table", initialValues);
                                        db.UpdateDataStatus("shareinformationcount", initialValues);
                                        db.UpdateDataStatus("daily_report_store_table", initialValues);
                                        db.UpdateDataStatus("retailerbalancestock1", initialValues);
                                        db.UpdateDataStatus("ISR_Detail", initialValues);
                                        db.UpdateDataStatus("check_out", initialValues);
                                        db.UpdateDataStatus("complaint_table", initialValues);
                                        db.UpdateDataStatus("juniorusercheckin", initialValues);
                                        db.UpdateDataStatus("juniorusercheckout", initialValues);
                                        db.UpdateDataStatus("new_track", initialValues);
                                        db.UpdateDataStatus("Primary_Sale", initialValues);
                                        db.UpdateDataStatus("Compittior_Table", initialValues);

                                        db.UpdateDataStatus("geofancing_timedetails_table", initialValues);
                                        db.UpdateDataStatus("DailyReportingTable", initialValues);
                                        db.UpdateDataStatus("Merchandise_TABLE", initialValues);
                                        db.UpdateDataStatus("Damage_Product", initialValues);
                                        db.UpdateDataStatus("CounterSale_table", initialValues);
                                        db.UpdateDataStatus("TotalFulFillment_table", initialValues);
                                        db.UpdateDataStatus("FlightModeOnOffTable1", initialValues);
                                        db.UpdateDataStatus("reason", initialValues);
                                        db.UpdateDataStatus("FulFillmentReportTotal", initialValues);
                                        db.UpdateDataStatus("comment_data", initialValues);

                                        db.UpdateDataStatus("competitive_price_intelligence", initialValues);
                                        db.UpdateDataStatus("feedback_suggestion", initialValues);
                                        db.UpdateDataStatus("pending_claim", initialValues);
                                        db.UpdateDataStatus("complaint_report", initialValues);
                                        db.UpdateDataStatus("travelling_expense_bill", initialValues);

                                        db.UpdateDataStatus("product_investigation_report", initialValues);
                                        db.UpdateDataStatus("DAILY_PROSPECTING_WORK", initialValues);
                                        db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", initialValues);
                                        db.UpdateDataStatus("general_trade_meetings", initialValues);
                                        db.UpdateDataStatus("modern_trade_meetings", initialValues);
                                        db.UpdateDataStatus("marketreport_one_table", initialValues);
                                        db.UpdateDataStatus("marketreport_two_table", initialValues);
                                        db.UpdateDataStatus("comment_new_table", initialValues);

                                        if (db.getcount("attendance_store_table") > 0) {
                                            // Cleared so this second update writes only
                                            // daily_status, not delete_status again. It runs only
                                            // when attendance_store_table has rows and always
                                            // comes after the delete_status pass.
                                            initialValues.clear();
                                            initialValues.put("daily_status", 1);
                                            db.UpdateDataStatus("attendance_store_table", initialValues);
                                        }

                                        File syncfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File syncFilee = new File(syncfile, "/BaseProductData/sync.txt");

                                    } else if (result.equals("N")) {
                                        // A reply of "N" and any unrecognised value both remove
                                        // sync.txt. File.delete returns false without throwing
                                        // when the file is absent.
                                        File syncFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File syncFile1 = new File(syncFile, "/BaseProductData/sync.txt");
                                        syncFile1.delete();

                                    } else {
                                        File syncFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File syncFile1 = new File(syncFile, "/BaseProductData/sync.txt");
                                        syncFile1.delete();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // A 200 reply with no body changes nothing locally.
                                Log.d("error", "No data send");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("error", "Error in API");
                        // The call is cancelled after a failure. This method only writes to logcat
                        // and, unlike the payment variant, adds nothing to the app log file.
                        call.cancel();
                    }
                });


            } catch(Exception e){
                e.printStackTrace();

            }

        }

        /**
         * Follows the same flow as syncComplaintImage2Image, with the payload built by
         * sendingPaymentReceivedRetailerImage(). Any failure is also appended to the app log with
         * the top stack frame's line number and a timestamp.
         */
        public void syncPaymentReceivedRetailerImage() {
            Constants.getPrefrence(context, "User_id");
            sendingPaymentReceivedRetailerImage();
            try {
                // Replaced on each call. The callback never reads this field, so a later call does
                // not change a request already sent.
                image_prntObject = new JSONObject();
                image_prntObject.put("response", imageObject);

                System.out.println("image_prntObject=======>>>>>>" + image_prntObject);

                String finalstring2 = image_prntObject.toString().replace("null", " ").replace("'", "");
                mApiService = ApiClient.getClient().create(ApiInterface.class);

                mApiService.syncAppImageData(finalstring2).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            JsonObject finalJson = response.body();
                            if ((finalJson) != null) {
                                try {
                                    ContentValues initialValues = new ContentValues();


                                    String result = finalJson.getAsJsonObject().get("response").getAsString();
                                    if (result.equals("Y")) {
                                        String unique_id = finalJson.getAsJsonObject().get("unique_id").getAsString();
                                        if (result != null) {
                                            db.UpdateDataStatus1(unique_id);
                                        }
                                        final Calendar cal = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());

                                        try {
                                            Date FROM = null;

                                            Calendar cal2 = Calendar.getInstance();
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMM");
                                            String date_ymd = sdf2.format(cal2.getTime());

                                            try {
                                                FROM = sdf.parse(String.valueOf(date_ymd));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            cal.setTime(FROM);

                                            cal.add(Calendar.MONTH, -1);
                                            String dateTo = sdf.format(cal.getTime());
                                            try {
                                                Date TO = sdf.parse(String.valueOf(dateTo));
                                                cal.setTime(TO);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }


                                            File storeDirectory = Environment
                                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                                            File outFile = new File(storeDirectory, "/BaseProductData/" + dateTo + "sync.txt");

                                            if (outFile.exists()) {
                                                outFile.delete();
                                            }


                                        } catch (android.net.ParseException e) {
                                            e.printStackTrace();
                                        }


                                        db.deleteStatusOfSyncData();

                                        initialValues.clear();
                                        initialValues.put("delete_status", 1);
                                        db.UpdateDataStatus("payment_received_details", initialValues);
                                        db.UpdateDataStatus("payment_received_retailer", initialValues);
                                        db.UpdateDataStatus("track_location", initialValues);
                                        db.UpdateDataStatus("gift_table", initialValues);
                                        db.UpdateDataStatus("Payment_Collection_Data", initialValues);
                                        db.UpdateDataStatus("retailerReShuffle", initialValues);
                                        db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", initialValues);
                                        db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", initialValues);
                                        db.UpdateDataStatus("Payment_Collection_Data_Distributor", initialValues);
                                        db.UpdateDataStatus("daily_report_store_table", initialValues);
                                        db.UpdateDataStatus("Root_Plan", initialValues);
                                        db.UpdateDataStatus("Balance_Stock", initialValues);
                                        db.UpdateDataStatus("damage_replace_table", initialValues);
                                        db.UpdateDataStatus("attendance_store_table", initialValues);
                                        db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", initialValues);
                                        db.UpdateDataStatus("retailerTableConditional", initialValues);
                                        db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", initialValues);

                                        db.UpdateDataStatus("editinformation", initialValues);
                                        db.UpdateDataStatus("mtpjuniordata", initialValues);
                                        db.UpdateDataStatus("customer_store_table", initialValues);
                                        db.UpdateDataStatus("shareinformationcount", initialValues);
                                        db.UpdateDataStatus("daily_report_store_table", initialValues);
                                        db.UpdateDataStatus("retailerbalancestock1", initialValues);
                                        db.UpdateDataStatus("ISR_Detail", initialValues);
                                        db.UpdateDataStatus("check_out", initialValues);
                                        db.UpdateDataStatus("complaint_table", initialValues);
                                        db.UpdateDataStatus("juniorusercheckin", initialValues);
                                        db.UpdateDataStatus("juniorusercheckout", initialValues);
                                        db.UpdateDataStatus("new_track", initialValues);
                                        db.UpdateDataStatus("Primary_Sale", initialValues);
                                        db.UpdateDataStatus("Compittior_Table", initialValues);

                                        db.UpdateDataStatus("geofancing_timedetails_table", initialValues);
                                        db.UpdateDataStatus("DailyReportingTable", initialValues);
                                        db.UpdateDataStatus("Merchandise_TABLE", initialValues);
                                        db.UpdateDataStatus("Damage_Product", initialValues);
                                        db.UpdateDataStatus("CounterSale_table", initialValues);
                                        db.UpdateDataStatus("TotalFulFillment_table", initialValues);
                                        db.UpdateDataStatus("FlightModeOnOffTable1", initialValues);
                                        db.UpdateDataStatus("reason", initialValues);
                                        db.UpdateDataStatus("FulFillmentReportTotal", initialValues);
                                        db.UpdateDataStatus("comment_data", initialValues);

                                        db.UpdateDataStatus("competitive_price_intelligence", initialValues);
                                        db.UpdateDataStatus("feedback_suggestion", initialValues);
                                        db.UpdateDataStatus("pending_claim", initialValues);
                                        db.UpdateDataStatus("complaint_report", initialValues);
                                        db.UpdateDataStatus("travelling_expense_bill", initialValues);

                                        db.UpdateDataStatus("product_investigation_report", initialValues);
                                        db.UpdateDataStatus("DAILY_PROSPECTING_WORK", initialValues);
                                        db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", initialValues);
                                        db.UpdateDataStatus("general_trade_meetings", initialValues);
                                        db.UpdateDataStatus("modern_trade_meetings", initialValues);
                                        db.UpdateDataStatus("marketreport_one_table", initialValues);
                                        db.UpdateDataStatus("marketreport_two_table", initialValues);
                                        db.UpdateDataStatus("comment_new_table", initialValues);

                                        if (db.getcount("attendance_store_table") > 0) {
                                            initialValues.clear();
                                            initialValues.put("daily_status", 1);
                                            db.UpdateDataStatus("attendance_store_table", initialValues);
                                        }

                                        File syncfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File syncFilee = new File(syncfile, "/BaseProductData/sync.txt");

                                    } else if (result.equals("N")) {
                                        File syncFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File syncFile1 = new File(syncFile, "/BaseProductData/sync.txt");
                                        syncFile1.delete();

                                    } else {
                                        File syncFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                        File syncFile1 = new File(syncFile, "/BaseProductData/sync.txt");
                                        syncFile1.delete();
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

                        // The top frame of the throwable's stack is stored in the shared
                        // currentLine field and then written into the log entry below.
                        currentLine = t.getStackTrace()[0].getLineNumber();
                        t.printStackTrace();
                        String strTitle = Validation.getDate() + " " + Validation.getTime();
                        String strErrLog = t.getMessage();
                        Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + strErrLog + " GetSyncData " + strTitle);
                    }
                });


            } catch (Exception e) {
                // Same logging as onFailure, applied to exceptions thrown while building or
                // sending the request on the calling thread.
                currentLine = e.getStackTrace()[0].getLineNumber();
                e.printStackTrace();
                String strTitle = Validation.getDate() + " " + Validation.getTime();
                String strErrLog = e.getMessage();
                Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + strErrLog + " GetSyncData " + strTitle);

            }

        }

        /**
         * The context parameter shadows the static field and is used for the dialog, the adapter
         * and the new database handle.
         */
        public void getSyncDataDialog(Context context) {
            ArrayList<SyncStatusModel> report_data = new ArrayList<>();
            report_data.clear();
            // The shared SeniorDashBoardActivity.dm is replaced with a fresh DataBaseManipulate on
            // every call.
            SeniorDashBoardActivity.dm = new DataBaseManipulate(context);
            String date = Validation.getDate();
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.sync_status_dialog);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog can't be dismissed by back or by an outside touch, so the OK button is
            // the only way to close it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the window's current attributes first keeps every setting not overridden
            // below.
            lp.copyFrom(dialog.getWindow().getAttributes());
            //This makes the dialog take up the full width
            lp.dimAmount = 0.5f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            RecyclerView mRecyclerView = dialog.findViewById(R.id.report_grid_preview);
            Button buttonOk = (Button) dialog.findViewById(R.id.buttonYes);
            TextView text = (TextView) dialog.findViewById(R.id.textTitle);
            text.setText(R.string.sync_status);


            buttonOk.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    dialog.dismiss();

                }

            });
            // The query gets the date string from Validation.getDate(). Each row is expected to
            // carry the table_name, sync_date, sync_time and activity_name columns.
            Cursor cursor = SeniorDashBoardActivity.dm.getSyncTableData(date);
            // An empty cursor leaves report_data empty, and the dialog is then never shown.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {


                        String tableName = cursor.getString(cursor.getColumnIndex("table_name"));
                        String syncDate = cursor.getString(cursor.getColumnIndex("sync_date"));
                        String syncTime = cursor.getString(cursor.getColumnIndex("sync_time"));
                        String activityName = cursor.getString(cursor.getColumnIndex("activity_name"));

                        SyncStatusModel objFields = new SyncStatusModel();
                        objFields.setTableName(tableName);
                        objFields.setSyncDate(syncDate);
                        objFields.setSyncTime(syncTime);
                        objFields.setSyncTime(syncTime);
                        objFields.setActivityName(activityName);

                        report_data.add(objFields);
                    }
                    while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // The dialog is shown before the adapter is attached. This works because the
            // RecyclerView lays out only after the window is drawn.
            if (report_data.size() > 0) {
                dialog.show();
            }
            SyncStatusActivityAdapter syncStatusActivityAdapter = new SyncStatusActivityAdapter(context, report_data);
            RecyclerView.LayoutManager raLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(raLayoutManager);
            mRecyclerView.setAdapter(syncStatusActivityAdapter);
            // Caches one view per row, so every row stays built while the dialog is open.
            mRecyclerView.setItemViewCacheSize(report_data.size());
        }

        // Rethrows any throwable without having to declare it as checked
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable is thrown unchanged
            // whatever T is. Returning RuntimeException lets a caller write throw rethrow$(e) so
            // the compiler sees that path end.
            throw (T) thrown;
        }

    }
