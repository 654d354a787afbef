package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs every per-feature sync step and then posts jsonobj, wrapped under "response", to the sync
 * endpoint. When the server answers "Y", it stamps the returned unique_id onto the pending rows of
 * each synced table.
 */
public class GetSyncData {

    private DataBaseManipulate db;
    /**
     * Never created in this class, so it must be non-null before syncAllData runs. Otherwise the
     * first put throws, the outer catch swallows it, and no request is sent.
     */
    public JSONObject jsonobj;
    public JSONObject parent_object;

    Cursor cursor;

    private ApiInterface mApiService;
    /**
     * Static and read without null checks, like db. Both must be set before syncAllData, or the
     * sync stops at the first use.
     */
    private static Context context;

    /**
     * The request is enqueued asynchronously, so this method returns before the server answers.
     * All row marking happens later in onResponse.
     */
    public void syncAllData() {

        Constants.getPrefrence(context, "User_id");
        getSyncSSBalanceStock();
        getSyncAttandance();
        mobileDetails();
        getSyncRetailerReshuffle();

        getSyncCreateCustomer();
        getSyncCallWiseReporting();

        getSyncCallWiseReportingSYNC_CAPTURESTORETABLE();
        getSyncExpense();
        getSyncRetailerMerge();
        getRetailerSchemeStatusforannualbonding();
        getRetailerSchemeStatusfordiscoveryoutlet();
        RetailerNewTableForLatLong();
        getSyncISrCallWiseReporting();
        getRetailerStock();
        getOutletCheckListStock();
        trackMe();
        getDamageArray_Retailer();
        getSyncPrimarySale();

        getSyncAiplPrimary();
        getSyncSaleReturn();
        getSyncCounterSale();
        getSyncSSCounterSale();
        getRetailerSchemeStatus();
        getDamageArray();

        getJuniorChckin();
        getMTPApproval();
        getJuniorChckOut();
        getIsrAttandance();
        getMerchandiseCheck();
        getRetailerDelete();
        getSyncTourPrograme();
        checkoutlocation();
        String companyId = db.getCompanyId();
        // A null or empty company id skips the product checkout step entirely. Only the id "38",
        // compared case-insensitively, runs it.
        if (!TextUtils.isEmpty(companyId)) {
            if (companyId.equalsIgnoreCase("38")) {
                checkOutProductData();
            }
        }
        complaint();
        getEditInformation();
        CallWiseReason();

        paymentMode();
        paymentReceivedRetailerMode();
        SSpaymentReceivedRetailerMode();
        getCounterSale();
        getPaymentCollectionDistributorData();
        getPaymentCollectionData();
        getRetailerLocation();
        getMerchandiseRequirementCheck();
        getDealerMerchandiseRequirementCheck();
        updateUserInformation();
        updateLeaveValue();
        getSyncBalanceStock();
        getSyncCompetitorNewProductLanchReport();
        getSyncDailyProspectingReport();

        getSyncSSSale();
        getSyncRetailerComment();
        getDailyreporting();
        getSyncCompetitivePriceIntelligenceForm();
        getSyncFeedbackSuggestionForm();
        getSyncPendingClaimForm();
        getProductInvestigationReport();
        getComplaintReport();
        getTravellingExpenseBill();
        SyncShareCount();
        getCloseTheDay();
        sync_marketreport1();
        sync_marketreport2();
        daily_comments();
        generalTradeMeetings();
        modernTradeMeetings();
        syncMeetingOrderBooking();

        JSONArray jarray1 = new JSONArray();
        String person_id = null;
        String user_id1 = "", company_id = "";

        try {

            Cursor mCursor_userId = db.getuserdetails();
            if (mCursor_userId.getCount() > 0) {
                if (mCursor_userId.moveToFirst()) {
                    user_id1 = mCursor_userId.getString(mCursor_userId.getColumnIndex("userId"));
                }
                if (mCursor_userId != null) {
                    mCursor_userId.close();
                }
            }

            Cursor mCursor = db.getPersonRole();
            String mPersonID = "";
            if (mCursor != null && mCursor.getCount() > 0) {
                // Every row overwrites mPersonID, so person_id ends up as the userId of the last
                // row the cursor returns.
                while (mCursor.moveToNext()) {
                    mPersonID = mCursor.getString(mCursor.getColumnIndex("userId"));
                    person_id = mPersonID;
                }
                if (mCursor != null) {
                    mCursor.close();
                }
            }
            String pr_d = Constants.getPrefrence(context, "User_id");
            ArrayList<String> tableName = new ArrayList<String>();
            ArrayList<String> dateTime = new ArrayList<String>();
            String device_tokenid = "";

            company_id = db.getCompanyId();
            jsonobj.put("imei", device_tokenid);
            jsonobj.put("user_id", pr_d);
            jsonobj.put("company_id", company_id);

            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);

            Log.v("Json_response", parent_object.toString());
            // This replaces the text "null" anywhere in the payload, inside keys and string values
            // too, with one space. It also drops every apostrophe, so "it's" is sent as "its" and
            // "nullable" as " able".
            String push_data1 = parent_object.toString().replace("null", " ").replace("'", "");

            String url = db.getBaseUrl();
            // Only the sync url is passed on. The Retrofit base client is built from
            // Variables.main_url.
            url = db.getSyncUrl();
            mApiService = ApiClient.getBaseClient(Variables.main_url).create(ApiInterface.class);
            mApiService.syncAppData(url, push_data1).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is handled. Any other status code leaves every row untouched
                    // and logs nothing.
                    if (response.code() == 200) {
                        JsonObject resource = response.body();
                        if (resource != null) {

                            try {
                                ContentValues mSyncDatetimeValues;
                                // If the body has no "response" key, this throws. The catch below
                                // then skips marking, cleanup and the image task.
                                String mResponse = resource.getAsJsonObject().get("response").getAsString();
                                if (mResponse.equals("Y")) {
                                    String uniqueID = resource.getAsJsonObject().get("unique_id").getAsString();
                                    String response_Result = Constants.getPrefrence(context, "User_id");
                                    // Marking is skipped when unique_id equals the preference
                                    // User_id wrapped in single quotes, e.g. User_id 105 against
                                    // "'105'". deleteStatusOfSyncData and the sync bookkeeping
                                    // below still run in that case.
                                    if (mResponse != null && !uniqueID.equals("'" + response_Result + "'")) {
                                        tableName.clear();
                                        dateTime.clear();
                                        // Each call names a table and the column that holds its
                                        // order id. A table added to the sync needs its own line
                                        // here, or its rows never receive the server's id.
                                        db.updateSyncData("Payment_Collection_Data", "order_id", uniqueID);
                                        db.updateSyncData("MeetingProspectForm", "order_id", uniqueID);
                                        db.updateSyncData("Dealer_Merchandise_REQUIREMTENT_TABLE", "orderid", uniqueID);
                                        db.updateSyncData("SS_Counter_Sale", "counter_sale_order_id", uniqueID);
                                        db.updateSyncData("SS_Balance_Stock", "balance_order_id", uniqueID);
                                        db.updateSyncData("ss_payment_received_details", "unique_id", uniqueID);
                                        db.updateSyncData("payment_received_details", "order_id", uniqueID);
                                        db.updateSyncData("SS_Primary_Sale", "primary_order_id", uniqueID);
                                        db.updateSyncData("Distributor_Counter_Sale", "counter_sale_order_id", uniqueID);
                                        db.updateSyncData("general_trade_meetings", "unique_id", uniqueID);
                                        db.updateSyncData("modern_trade_meetings", "unique_id", uniqueID);
                                        db.updateSyncData("feedback_suggestion", "order_id", uniqueID);
                                        db.updateSyncData("marketreport_one_table", "orderid", uniqueID);
                                        db.updateSyncData("marketreport_two_table", "orderid", uniqueID);
                                        db.updateSyncData("payment_received_retailer", "order_id", uniqueID);
                                        db.updateSyncData("gift_table", "orderId", uniqueID);
                                        db.updateSyncData("close_the_day", "unique_id", uniqueID);
                                        db.updateSyncData("mahodar_retailer_payment_received_details", "order_id", uniqueID);
                                        db.updateSyncData("DailyReportingTable", "DailyReportingOrderid", uniqueID);
                                        db.updateSyncData("attendance_store_table", "orderid", uniqueID);
                                        db.updateSyncData("tempdatastore", "temp_pro_order_id", uniqueID);
                                        db.updateSyncData("outletCheckListStock", "temp_pro_order_id", uniqueID);
                                        db.updateSyncData("Balance_Stock", "balance_order_id", uniqueID);
                                        db.updateSyncData("CALL_WISE_REPORTING_TABLE", "orderid", uniqueID);
                                        db.updateSyncData("retailerReShuffle", "order_id", uniqueID);
                                        db.updateSyncData("Merchandise_REQUIREMTENT_TABLE", "orderid", uniqueID);
                                        db.updateSyncData("RETAILER_SCHEME_ENROLL", "orderId", uniqueID);
                                        ContentValues mValues = new ContentValues();
                                        // UpdateDataStatus gets no unique id, so delete_status = 1
                                        // is written without reference to this sync's id. It runs
                                        // before that table is stamped with the id.
                                        mValues.put("delete_status", 1);
                                        db.UpdateDataStatus("aakashCheckOutProductSubmissionTable", mValues);
                                        db.updateSyncData("aakashCheckOutProductSubmissionTable", "order_id", uniqueID);

                                        db.updateSyncData("daily_report_store_table", "orderid", uniqueID);
                                        db.updateSyncData("Root_Plan", "order_id", uniqueID);
                                        db.updateSyncData("damage_replace_table", "orderid", uniqueID);

                                        db.updateSyncData("RETAILER_SCHEME_DISCOVERY_OUTLET", "orderId", uniqueID);
                                        db.updateSyncData("retailerTableConditional", "OrderID",
                                                uniqueID);

                                        db.updateSyncData("RETAILER_SCHEME_ANNUAL_BONDING", "orderId", uniqueID);
                                        db.updateSyncData("mtpjuniordata", "order_id", uniqueID);
                                        db.updateSyncData("customer_store_table", "retailer_id", uniqueID);
                                        db.updateSyncData("shareinformationcount", "order_id", uniqueID);
                                        db.updateSyncData("retailerbalancestock1", "reta_pro_order_id", uniqueID);
                                        db.updateSyncData("ISR_Detail", "isr_order_id", uniqueID);

                                        db.updateSyncData("check_out", "order_id", uniqueID);
                                        db.updateSyncData("complaint_table", "order_id", uniqueID);
                                        db.updateSyncData("Primary_Sale", "primary_order_id", uniqueID);
                                        db.updateSyncData("geofancing_timedetails_table", "order_id", uniqueID);
                                        db.updateSyncData("Merchandise_TABLE", "orderid", uniqueID);
                                        db.updateSyncData("Sale_Return", "primary_order_id", uniqueID);
                                        db.updateSyncData("Damage_Product", "damage_order_id", uniqueID);
                                        db.updateSyncData("CounterSale_table", "CounterSaleDistributorOrderid", uniqueID);
                                        db.updateSyncData("FlightModeOnOffTable1", "FlightModeOnOffOrderId", uniqueID);
                                        db.updateSyncData("reason", "call_reason_orderid", uniqueID);

                                        db.updateSyncData("comment_data", "comm_ord_id", uniqueID);
                                        db.updateSyncData("competitive_price_intelligence", "order_id", uniqueID);

                                        db.updateSyncData("feedback_suggestion", "order_id", uniqueID);
                                        db.updateSyncData("pending_claim", "order_id", uniqueID);
                                        db.updateSyncData("complaint_report", "order_id", uniqueID);
                                        db.updateSyncData("travelling_expense_bill", "order_id", uniqueID);
                                        db.updateSyncData("aipl_travelling_expense_bill", "order_id", uniqueID);

                                        db.updateSyncData("product_investigation_report", "order_id", uniqueID);
                                        db.updateSyncData("DAILY_PROSPECTING_WORK", "orderid", uniqueID);
                                        db.updateSyncData("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", "orderid", uniqueID);
                                        db.updateSyncData("meeting_table", "order_id", uniqueID);
                                        db.updateSyncData("track_me", "order_id", uniqueID);
                                        db.updateSyncData("comment_new_table", "orderid", uniqueID);
                                        db.updateSyncData("Aipl_PrimaryBooking", "aipl_order_id", uniqueID);
                                        db.updateSyncData("retailer_location_insert", "retailer_id", uniqueID);
                                    }
                                    // prevMonth moves back one calendar month. Calendar.add rolls
                                    // a January into December of the previous year.
                                    Calendar cal = Calendar.getInstance();
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());

                                    try {
                                        Date currentdate = null;
                                        Calendar calendar = Calendar.getInstance();

                                        SimpleDateFormat dateFormatting = new SimpleDateFormat("yyyyMM");
                                        String currentDate = dateFormatting.format(calendar.getTime());
                                        try {
                                            currentdate = sdf.parse(String.valueOf(currentDate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        cal.setTime(currentdate);
                                        cal.add(Calendar.MONTH, -1);
                                        String prevMonth = sdf.format(cal.getTime());
                                        try {
                                            cal.setTime(sdf.parse(String.valueOf(prevMonth)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // getExternalFilesDir can return null; the exists() call
                                        // then throws outside the narrow catch below. File.delete
                                        // removes a directory only when it is empty, and its
                                        // result is ignored.
                                        File localParentDirectory = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                        if (localParentDirectory.exists()) {
                                            localParentDirectory.delete();
                                        }
                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after the marking above, on every "Y" response, whether
                                    // or not rows were marked.
                                    db.deleteStatusOfSyncData();
                                    File localParentDirectory = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    File file = new File(localParentDirectory, "/BaseProductData/sync.txt");
                                    String date_time = Validation.getDate() + "/" + Validation.getTime();
                                    Constants.setPrefrence(context, "sync_date_time", date_time);
                                    // SyncTable is read once here and reset to empty in both
                                    // branches below, so each "Y" response consumes it.
                                    String TableName = Constants.getPrefrence(context, "SyncTable");
                                    Constants.setPrefrence(context, "sync_date_time", date_time);
                                    String sync_status = "0";
                                    String t_time = "";
                                    t_time = Validation.getTime();
                                    String activity_name = "";
                                    Cursor cursor = db.getTableActivityName(TableName);
                                    // With no matching row, activity_name stays empty and is still
                                    // passed to checkTableExistOrNot.
                                    if (cursor.getCount() > 0) {
                                        if (cursor.moveToFirst()) {
                                            activity_name = cursor.getString(cursor.getColumnIndex("activity_name"));
                                        }
                                    }
                                    // An existing row for the activity gets its sync time updated.
                                    // Otherwise a new Sync_table_list row is inserted with date,
                                    // time, table and activity name.
                                    Cursor mcursor = db.checkTableExistOrNot(activity_name);
                                    if (mcursor.getCount() > 0) {
                                        sync_status = "1";
                                    }
                                    if (sync_status.equalsIgnoreCase("1")) {
                                        Constants.setPrefrence(context, "SyncTable", "");
                                        mSyncDatetimeValues = new ContentValues();
                                        mSyncDatetimeValues.put("sync_date", Validation.getDate());
                                        mSyncDatetimeValues.put("sync_time", Validation.getTime());
                                        mSyncDatetimeValues.put("table_name", TableName);
                                        mSyncDatetimeValues.put("activity_name", activity_name);
                                        // Only the activity name and time reach the update.
                                        // mSyncDatetimeValues is filled but not passed.
                                        db.UpdateSyncTableListData(activity_name, t_time).getCount();
                                    } else {
                                        Constants.setPrefrence(context, "SyncTable", "");
                                        mSyncDatetimeValues = new ContentValues();
                                        mSyncDatetimeValues.put("sync_date", Validation.getDate());
                                        mSyncDatetimeValues.put("sync_time", Validation.getTime());
                                        mSyncDatetimeValues.put("table_name", TableName);
                                        mSyncDatetimeValues.put("activity_name", activity_name);
                                        db.InsertData("Sync_table_list", mSyncDatetimeValues, "juniorGraphId");
                                    }
                                    try {
                                        String responseDataImages;
                                        GetImageResponseTask imgresp = new GetImageResponseTask();
                                        // get() blocks the callback thread until the image task
                                        // finishes. Any failure is only printed and does not undo
                                        // the marking above.
                                        responseDataImages = imgresp.execute().get();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }


                                } else if (mResponse.equals("N")) {
                                    // Any answer other than "Y" deletes BaseProductData/sync.txt.
                                    // The delete result is ignored, so a missing file is not an
                                    // error.
                                    File localParentDirectory = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    File file = new File(localParentDirectory, "/BaseProductData/sync.txt");
                                    boolean i = file.delete();
                                } else {
                                    File localParentDirectory = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    File file = new File(localParentDirectory, "/BaseProductData/sync.txt");
                                    boolean i = file.delete();
                                }
                                String baseurl = db.getUrlList("SYNCSTATUSDIALOG");
                                if (!baseurl.isEmpty()) {
                                    if (baseurl.equalsIgnoreCase("SYNCSTATUSDIALOG")) {
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        } else {
                            // A 200 with an empty body is only logged. No rows change.
                            Log.d("error", "No data send");
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("error", "Error in API");
                    // Network or conversion failures leave every local row unmarked, so those rows
                    // are still pending for the next sync.
                    call.cancel();
                }
            });

        } catch (Exception e) {
            // Catches failures while building the payload or the request. In that case nothing is
            // sent.
            e.printStackTrace();
        }

    }

}
