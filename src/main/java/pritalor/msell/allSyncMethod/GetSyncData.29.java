package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonObject;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.NewMainActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Runs the individual sync steps, uploads the collected data to the server,
 * and then clears or updates local status based on the reply.
 */
public class GetSyncData {

    private static Context context;

    Cursor cursor;
    private ApiInterface mApiService;
    public JSONObject parent_object;
    public JSONObject jsonobj;
    String phytoAssignCode = "PreviousDateDataInsertion";
    String phytoAssignUrl = "";

    /**
     * Runs every collection step in a fixed order, then sends one upload whose reply decides
     * whether local rows are marked as synced. The progress dialog stays up until the upload
     * callback dismisses it.
     */
    public void manualsyncAllData(final String oldOrderId, final Context context){

        final ACProgressFlower dialog = new ACProgressFlower.Builder(context).
                direction(100).
                themeColor(Color.WHITE).
                bgColor(Color.WHITE).
                fadeColor(Color.DKGRAY).
                build();
        dialog.show();

        final DataBaseManipulate dm = new DataBaseManipulate(GetSyncData.context);
        final String dataUserId = Constants.getPrefrence(GetSyncData.context,"User_id");
        final JSONArray data_list = new JSONArray();

        //Sale_table and SS_Sale_Value
        getSyncSSSale();
        //getSyncAttandance
        getSyncAttandance();
        //track_me
        trackMe();
        //Balance Stock and ss_balance_stock
        getSyncSSBalanceStock();
        //Mobile Details
        mobileDetails();
        //payment_received_retailer_table & ss_payment_received_details
        SSpaymentReceivedRetailerMode();

        //Retailer ReShuffle
        getSyncRetailerReshuffle();

        // ---------------CREATE CUSTOMER DATA----------------// Create Retailer
        getSyncCreateCustomer();
        //------CALL WISE REPORT-----// Call Wise Report
        getSyncCallWiseReporting();
        //------CALL WISE REPORT-----// Call Wise Report capture store table
        getSyncCallWiseReportingSYNC_CAPTURESTORETABLE();
        // ---------------RETAILER MERGER----------------// Retailer Merger
        getSyncRetailerMerge();
        // Retailer schemeStatus for annual bonding
        getRetailerSchemeStatusforannualbonding();
        // Retailer schemeStatus for discovery outlet
        getRetailerSchemeStatusfordiscoveryoutlet();
        // RetailerNewTableForLatLong
        RetailerNewTableForLatLong();
        // Retailer Stock
        getRetailerStock();

        getDamageArray_Retailer(); // getDamageArray_Retailer()
        getMeetingProspectForm(); // getMeetingProspectForm

        // getSyncPrimarySale
        getSyncPrimarySale();
        // getSyncSaleReturn
        getSyncSaleReturn();
        // getSyncCounterSale
        getSyncCounterSale();
        // SS_Counter_Sale
        getSyncSSCounterSale();
        // SchemeStatus
        getRetailerSchemeStatus();
        // getDamageArray
        getDamageArray();
        // MERCHANDISE_CHECK
        getMerchandiseCheck();
        // RetailerDelete
        getRetailerDelete();
        // TourProgrammeData
        getSyncTourPrograme();
        // check out location
        checkoutlocation();
        // Complaint
        complaint();
        // getEditInformation CHANGE_EMAIL_ID_NUMBER
        getEditInformation();
        // call wise reason
        CallWiseReason();

        //--------------- PAYMENT MODE-------------------// Payment mode sync
        paymentMode();

        //--------------Retailer Payment Sync--// Payment received retailer sync
        paymentReceivedRetailerMode();


        /*------------------------------------------payment_collection_table------------------------------------------*/
        // payment collection table
        String companyId = dm.getCompanyId();
        getPaymentCollectionData();

        // check out product data
        if (!TextUtils.isEmpty(companyId)) {
            // The product check-out step runs only when the stored company id equals "38",
            // ignoring case. A null or empty id skips it.
            if (companyId.equalsIgnoreCase("38")) {
                checkOutProductData();
            }
        }

        // get outlet location
        getRetailerLocation();
        // get outlet checklist stock
        getOutletCheckListStock();
        // dealer merchandise requirement check
        getDealerMerchandiseRequirementCheck();
        // tbl_merchandise_requirement_check
        getMerchandiseRequirementCheck();
        // user data
        updateUserInformation();
        // user data leaveApplication
        updateLeaveValue();
        // distributor balance stock
        getSyncBalanceStock();
        // competitor new product launch report
        getSyncCompetitorNewProductLanchReport();
        // daily prospecting work
        getSyncDailyProspectingReport();
        // retailer comment new sync
        getSyncRetailerComment();
        // daily reporting
        getDailyreporting();
        // competitive_price_intelligence
        getSyncCompetitivePriceIntelligenceForm();
        // feedback suggestion
        getSyncFeedbackSuggestionForm();
        // pending claim
        getSyncPendingClaimForm();
        // product investigation report
        getProductInvestigationReport();
        // complaint report
        getComplaintReport();
        // getTravellingExpenseBill
        getTravellingExpenseBill();

        // General Trade Meetings
        generalTradeMeetings();
        // Modern Trade Meetings
        modernTradeMeetings();
        // close the day
        getCloseTheDay();
        // daily comments
        daily_comments();
        // getMarketreport1
        sync_marketreport1();
        // getMarketreport2
        sync_marketreport2();
        // MeetingOrderBooked
        syncMeetingOrderBooking();
        // Marketing Activity
        getSyncMarketingActivity();
        // DistributorMapping
        getSyncDealerMapping();

        Cursor cursor;
        try {
            cursor = dm.getuserdetails();
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    String orderid = cursor.getString(cursor.getColumnIndex("userId"));
                }

                if(cursor!=null){
                    cursor.close();
                }
            }

            Cursor personRole = dm.getPersonRole();
            if(personRole!=null && personRole.getCount()>0){
                while(personRole.moveToNext()){
                    String user_Id = personRole.getString(personRole.getColumnIndex("userId"));
                }
                personRole.close();
            }

            final String User_id = Constants.getPrefrence(GetSyncData.context,"User_id");
            companyId = dm.getCompanyId();

            phytoAssignUrl = dm.getUrlList(phytoAssignCode);
            // Only when the URL list maps this code to a value equal to previousDateDataInsertion,
            // ignoring case, does the payload also carry the saved previous-date selection. The
            // same test later decides whether to open the next screen after a successful sync.
            if(phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")){
                String schwabePreviousSelectedDateData = Constants.getPrefrence(GetSyncData.context,"schwabePreviousDateSelection");
                // These keys are put after all collection steps have run, so they replace any
                // value those steps may have stored under the same name.
                jsonobj.put("imei","");
                jsonobj.put("user_id", User_id);
                jsonobj.put("company_id", companyId);
                jsonobj.put("syncPreviousDateData",schwabePreviousSelectedDateData);
            }else {
                jsonobj.put("imei", "");
                jsonobj.put("user_id", User_id);
                jsonobj.put("company_id", companyId);
            }

            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);

            Log.v("Json_response", parent_object.toString());
            String SyncVal = parent_object.toString();
            // Every occurrence of the four letters null becomes a space and every apostrophe is
            // dropped before sending, so {"a":null,"b":"it's"} goes out as {"a": ,"b":"its"}. The
            // logged object keeps the unaltered text, but the written file and the request both
            // get the altered string.
            String JsonData = SyncVal.replace("null", " ").replace("'","");
            // The exact string sent to the server is also passed to writeData, so the written copy
            // matches the request body.
            WriteDataFille.writeData(JsonData);
            String insertUserData = "";

            final String baseUrl = dm.getBaseUrl();
            insertUserData = dm.getSyncUrl();

            // The endpoint path comes from the local database, while the host is
            // Variables.main_url.
            mApiService = ApiClient.getBaseClient(Variables.main_url).create(ApiInterface.class);
            Call<JsonObject> call = mApiService.syncAppData(insertUserData,JsonData);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Only HTTP 200 is processed. Any other status is written to the sync log and
                    // the dialog is closed, leaving all local rows as they were.
                    int statusCode = response.code();
                    WriteDataFille.writeData("Response:" + statusCode);

                    if (statusCode == 200) {
                        JsonObject jsonObj = response.body();
                        String filepackage = "/BaseProductData/";
                        Date date = null;

                        if (jsonObj != null) {

                            try {
                                ContentValues values = new ContentValues();
                                // The reply's "response" field drives three outcomes. "Y" is
                                // success, "N" deletes the local sync file and shows a toast, and
                                // any other value deletes the file silently. A missing field
                                // throws and lands in the catch below, leaving local data
                                // unchanged.
                                String response_string = jsonObj.getAsJsonObject().get("response").getAsString();
                                if (response_string.equals("Y")) {

                                    // The previous-date selection is cleared only after the server
                                    // accepts the upload, so a failed upload resends it next time.
                                    Constants.setPrefrence(GetSyncData.context,"schwabePreviousDateSelection","");
                                    JsonObject jsonObj_xml = jsonObj.getAsJsonObject();
                                    String unique_id = jsonObj_xml.get("unique_id").getAsString();
                                    if (response_string != null) {

                                        // The server's unique_id is passed to updateSyncData once
                                        // per table, each with that table's own order-id column
                                        // name. Some tables, such as feedback_suggestion, are
                                        // passed twice.
                                        dm.updateSyncData("ss_payment_received_details", "unique_id", unique_id);
                                        dm.updateSyncData("MeetingProspectForm", "order_id", unique_id);
                                        dm.updateSyncData("SS_Counter_Sale", "counter_sale_order_id", unique_id);
                                        dm.updateSyncData("SS_Primary_Sale", "primary_order_id", unique_id);
                                        dm.updateSyncData("SS_Balance_Stock", "balance_order_id", unique_id);
                                        dm.updateSyncData("payment_received_details", "unique_id", unique_id);
                                        dm.updateSyncData("Distributor_Counter_Sale", "counter_sale_order_id", unique_id);
                                        dm.updateSyncData("general_trade_meetings", "unique_id", unique_id);
                                        dm.updateSyncData("modern_trade_meetings", "unique_id", unique_id);
                                        dm.updateSyncData("feedback_suggestion", "order_id", unique_id);
                                        dm.updateSyncData("marketreport_one_table", "orderid", unique_id);
                                        dm.updateSyncData("marketreport_two_table", "orderid", unique_id);
                                        dm.updateSyncData("payment_received_retailer", "order_id", unique_id);
                                        dm.updateSyncData("gift_table", "orderId", unique_id);
                                        dm.updateSyncData("close_the_day", "unique_id", unique_id);
                                        dm.updateSyncData("DailyReportingTable", "DailyReportingOrderid", unique_id);
                                        dm.updateSyncData("attendance_store_table", "orderid", unique_id);
                                        dm.updateSyncData("tempdatastore", "temp_pro_order_id", unique_id);
                                        dm.updateSyncData("outletCheckListStock", "temp_pro_order_id", unique_id);
                                        dm.updateSyncData("Balance_Stock", "balance_order_id", unique_id);
                                        dm.updateSyncData("CALL_WISE_REPORTING_TABLE", "orderid", unique_id);
                                        dm.updateSyncData("retailerReShuffle", "order_id", unique_id);
                                        dm.updateSyncData("Merchandise_REQUIREMTENT_TABLE", "orderid", unique_id);
                                        dm.updateSyncData("RETAILER_SCHEME_ENROLL", "orderId", unique_id);
                                        dm.updateSyncData("daily_report_store_table", "orderid", unique_id);
                                        dm.updateSyncData("Root_Plan", "order_id", unique_id);
                                        dm.updateSyncData("damage_replace_table", "orderid", unique_id);
                                        dm.updateSyncData("RETAILER_SCHEME_DISCOVERY_OUTLET", "orderId", unique_id);
                                        dm.updateSyncData("retailerTableConditional", "OrderID", unique_id);
                                        dm.updateSyncData("RETAILER_SCHEME_ANNUAL_BONDING", "orderId", unique_id);
                                        dm.updateSyncData("mtpjuniordata", "order_id", unique_id);
                                        dm.updateSyncData("customer_store_table", "retailer_id", unique_id);
                                        dm.updateSyncData("shareinformationcount", "order_id", unique_id);

                                        dm.updateSyncData("retailerbalancestock1", "reta_pro_order_id", unique_id);

                                        dm.updateSyncData("ISR_Detail", "isr_order_id", unique_id);
                                        dm.updateSyncData("check_out", "order_id", unique_id);

                                        dm.updateSyncData("complaint_table", "order_id", unique_id);

                                        dm.updateSyncData("Primary_Sale", "primary_order_id", unique_id);
                                        dm.updateSyncData("geofancing_timedetails_table", "order_id", unique_id);

                                        dm.updateSyncData("Merchandise_TABLE", "orderid", unique_id);
                                        dm.updateSyncData("Sale_Return", "primary_order_id", unique_id);
                                        dm.updateSyncData("Damage_Product", "damage_order_id", unique_id);
                                        dm.updateSyncData("CounterSale_table", "CounterSaleDistributorOrderid", unique_id);

                                        dm.updateSyncData("FlightModeOnOffTable1","FlightModeOnOffOrderId", unique_id);
                                        dm.updateSyncData("reason","call_reason_orderid", unique_id);
                                        dm.updateSyncData("comment_data","comm_ord_id",unique_id);
                                        dm.updateSyncData("competitive_price_intelligence","order_id", unique_id);
                                        dm.updateSyncData("feedback_suggestion","order_id", unique_id);
                                        dm.updateSyncData("pending_claim","order_id", unique_id);
                                        dm.updateSyncData("complaint_report","order_id", unique_id);
                                        dm.updateSyncData("travelling_expense_bill","order_id", unique_id);
                                        dm.updateSyncData("product_investigation_report","order_id", unique_id);
                                        dm.updateSyncData("DAILY_PROSPECTING_WORK","orderid", unique_id);
                                        dm.updateSyncData("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT","orderid", unique_id);
                                        dm.updateSyncData("meeting_table","order_id", unique_id);
                                        dm.updateSyncData("track_me","order_id", unique_id);
                                        dm.updateSyncData("comment_new_table","orderid", unique_id);

                                        values.clear();
                                        // new_track rows get delete_status 1 rather than going
                                        // through updateSyncData.
                                        values.put("delete_status", 1);
                                        dm.UpdateDataStatus("new_track", values);
                                    }

                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());

                                    // Remove the previous month's sync file
                                    try {
                                        Calendar cal = Calendar.getInstance();
                                        // This takes the current month as yyyyMM and steps back
                                        // one month, so the file removed is
                                        // <documents>/BaseProductData/<previous yyyyMM>sync.txt. A
                                        // January run rolls back to December of the year before. A
                                        // missing file is simply skipped.
                                        String output2 = new SimpleDateFormat("yyyyMM").format(cal.getTime());
                                        try {
                                            date = df.parse(String.valueOf(output2));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        c.setTime(date);
                                        c.add(Calendar.MONTH, -1);
                                        String sub_user_date = df.format(c.getTime());
                                        try {
                                            c.setTime(df.parse(String.valueOf(sub_user_date)));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // The sync file name is the yyyyMM stamp followed by
                                        // "sync.txt", inside BaseProductData under the app's
                                        // documents directory.
                                        File retailer = new File(GetSyncData.context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + filepackage + sub_user_date + "sync" + ".txt");
                                        boolean deleted = false;

                                        if (retailer.exists()) {
                                            deleted = retailer.delete();
                                        }

                                    } catch (android.net.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Sync status rows are deleted here. They are inserted again
                                    // below only if the Sync_table_list update or insert succeeds.
                                    dm.deleteStatusOfSyncData();

                                    File path = GetSyncData.context.getApplicationContext().
                                            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    File file1 = new File(path, filepackage + "sync" + ".txt");

                                    String todayDate = Validation.getDate();
                                    String time = Validation.getTime();
                                    String date1 = todayDate + "/" + time;
                                    String tableName = Constants.getPrefrence(GetSyncData.context,"SyncTable");
                                    // The last sync moment is stored as date + "/" + time, both
                                    // taken from Validation.
                                    Constants.setPrefrence(GetSyncData.context, "sync_date_time", date1);

                                    String time1 = Validation.getTime();
                                    String tableExist = "";

                                    // The table named in the SyncTable preference decides the
                                    // path. If checkTableExistOrNot returns rows, its
                                    // Sync_table_list entry is updated with time1; otherwise a new
                                    // entry is inserted. The preference is cleared on both paths.
                                    Cursor cursor = dm.checkTableExistOrNot(tableName);
                                    if (cursor.getCount() > 0) {
                                        tableExist = "1";
                                    } else {
                                        tableExist = "0";
                                    }

                                    if (tableExist.equalsIgnoreCase("1")) {
                                        Constants.setPrefrence(GetSyncData.context, "SyncTable", "");
                                        ContentValues table_data = new ContentValues();
                                        table_data.put("sync_date", Validation.getDate());
                                        table_data.put("sync_time", Validation.getTime());
                                        table_data.put("table_name", tableName);
                                        cursor = dm.UpdateSyncTableListData(tableName, time1);
                                        if (cursor.getCount() > 0) {
                                            dm.insertStatusOfSyncData();
                                        }
                                    } else {
                                        Constants.setPrefrence(GetSyncData.context, "SyncTable", "");
                                        ContentValues table_data = new ContentValues();
                                        table_data.put("sync_date", Validation.getDate());
                                        table_data.put("sync_time", Validation.getTime());
                                        table_data.put("table_name", tableName);
                                        // InsertData returns the new row id, so a value of 0 or
                                        // less means no row was added and status rows are not
                                        // restored.
                                        long id = dm.InsertData("Sync_table_list", table_data, "juniorGraphId");
                                        if (id > 0) {
                                            dm.insertStatusOfSyncData();
                                        }
                                    }

                                    Constants.customToast(GetSyncData.context, "Data successfully upload on server ",0);

                                    try {
                                        // execute().get() blocks the thread running this callback
                                        // until GetImageResponseTask finishes. Any exception from
                                        // it is swallowed so the steps below still run.
                                        String orderIdMonthAgo = new GetImageResponseTask().execute().get();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if(phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")){

                                        // The next screen follows is_junior: "0" opens
                                        // NewMainActivity and any other value opens
                                        // SeniorDashBoardActivity. Nothing is started when the
                                        // user table is empty.
                                        Cursor juniorCheck = SeniorDashBoardActivity.dm.getUserInformation();
                                        if(juniorCheck.getCount()>0){
                                            juniorCheck.moveToFirst();
                                            String status =juniorCheck.getString(juniorCheck.getColumnIndex("is_junior"));
                                            if(status.equals("0")){ //senior Code
                                                juniorCheck.close();
                                                Intent intent = new Intent(GetSyncData.context, NewMainActivity.class);
                                                GetSyncData.context.startActivity(intent);
                                            }else { //junior Code
                                                juniorCheck.close();
                                                Intent intent = new Intent(GetSyncData.context, SeniorDashBoardActivity.class);
                                                GetSyncData.context.startActivity(intent);
                                            }
                                        }
                                    }





                                } else if (response_string.equals("N")) {

                                    /*DELETE TXT FILE*/
                                    File path = GetSyncData.context.getApplicationContext().
                                            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    // Only the undated sync.txt is removed on an "N" reply. Dated
                                    // monthly files are left in place.
                                    File file1 = new File(path, filepackage + "sync" + ".txt");
                                    // File.delete returns false when the file does not exist. The
                                    // result is not checked, so a missing file is not an error
                                    // here.
                                    boolean deleted = file1.delete();
                                    Constants.customToast(GetSyncData.context, "Data not upload on server.please contact support team",0);

                                } else {
                                    /*DELETE TXT FILE*/
                                    File path = GetSyncData.context.getApplicationContext().
                                            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    File file1 = new File(path, filepackage + "sync" + ".txt");
                                    boolean deleted = file1.delete();
                                }

                                String url = dm.getUrlList("SYNCSTATUSDIALOG");

                                if (!url.isEmpty()) {
                                    if (url.equalsIgnoreCase("SYNCSTATUSDIALOG")) {
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A 200 reply with no body is treated as nothing sent, and local data
                            // is left untouched.
                            Log.d("error","No data send");
                            dialog.dismiss();
                        }
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network or conversion failures change no tables or files, so the next sync
                    // sends the same data again.
                    Log.d("error","Error in API");
                    call.cancel();
                    dialog.dismiss();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
