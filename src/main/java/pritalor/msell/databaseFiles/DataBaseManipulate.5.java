package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import pritalor.msell.modelpackage.CheckStatusVo;

/**
 * Every method runs on the one writable database taken in the constructor. Each Cursor returned is
 * owned by the caller, who must close it; the methods here never close what they hand back.
 */
public class DataBaseManipulate {

    /**
     * Static, so each new instance replaces the context and database seen by every other instance
     * of this class.
     */
    private static Context context;

    private static SQLiteDatabase objSqliteDB;

    private String Date = "date";
    private String Time = "time";

    public static final String userColleagueId = "userColleagueId";
    public static final String userColleagueName="userColleagueName";


    public static final String userHeadQuarterId= "userHeadQuarterId";

    public static final String userRegionId= "userRegionId";

    public static final String userColleague="userColleague";
    /**
     * Both the colleague and the town auto-id constants hold the same column name, "id".
     */
    public static final String userColleagueAutoId="id";

    public static final String userTown="userTown";
    public static final String userTownAutoId="id";
    public static final String userTownId="userTownId";
    public static final String userTownName="userTownName";

    public static final String userTownStateId="userTownStateId";

    static final String viewRootPlan = "viewRootPlan";

    public static final String workingstatusId = "WorkingStatusId";
    public static final String woringStatusd1 = "WorkingStatusId1";
    public static final String workingStatusName = "WorkingStatusName";
    public static final String travellingModeId = "TravellingModeId";

    public static final String working_with="working_with";
    public static final String working_town_id = "working_town_id";
    public static final String transaction_id = "transaction_id";
    public static final String weightValue = "weightValue";
    public static final String visibilityProvidedString= "visibilityProvidedString";
    public static final String transactiondate2="transactiondate2";
    public static final String transactiondate3="transactiondate3";
    public static final String utrnumber="utrnumber";
    public static final String transactionno2 = "transactionno2";
    public static final String transactionno3 = "transactionno3";

    //Generate a StateMent for inserting Data into Different Tables....

    private SQLiteStatement travelling_mode_statement;
    /**
     * Placeholders are filled by position, so bind indexes must follow the column order written in
     * each insert.
     */
    private static final String travelling_query = "insert into travelling_modes (id,travelling_mode_names) values (?,?)";

    private SQLiteStatement track_statement;
    private static final String track_query = "insert into track_location (track_date,track_time,lat,lng,imei,mcc_mnc_lac_cellId,location) values (?,?,?,?,?,?,?)";

    private SQLiteStatement track_time_insert;
    private static final String track_time = "insert into trcking_time_master (t1,status) values (?,?)";




    private DataBaseHelper objDataBaseHelper;

    /**
     * Each statement is compiled once and reused. Binding new values overwrites the previous ones,
     * and the placeholders bind in the order the columns are listed in each insert.
     */
    private SQLiteStatement complaint_insert,damage_replace_insert,callwise_img_insert,customer_store_insert,cust_img_insert,
            img_insert_daily_expense, user_pass;


    /**
     * Every compileStatement below prepares its SQL at once. If a named table or column is absent
     * from the schema, construction throws, so all these tables must exist before the first
     * instance is made.
     */
    public DataBaseManipulate(Context ctx) {
        context = ctx;
        // To get a writable database from the helper
        objDataBaseHelper = DataBaseHelper.getInstance(ctx);
        // Opening the database for writing lets the same handle serve the updates, deletes and
        // compiled inserts below.
        objSqliteDB = DataBaseHelper.getInstance(context).getWritableDatabase();

        travelling_mode_statement = objSqliteDB.compileStatement(travelling_query);
        track_time_insert = objSqliteDB.compileStatement(track_time);

        damage_replace_insert = objSqliteDB
                .compileStatement("insert into damage_replace_table (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        complaint_insert = objSqliteDB
                .compileStatement("insert into complaint_table( imei, date, time, feedback_from, complaint_type, dealer_retailer_id, message, image, order_id, role_id, name, contact) values (?,?,?,?,?,?,?,?,?,?,?,?)");

        callwise_img_insert = objSqliteDB
                .compileStatement("insert into callWise_img (c_code,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)");

        customer_store_insert = objSqliteDB
                .compileStatement("insert into customer_store_table (retailer_id,d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str,customer_type,seq_no,geo_add,battery_status,gps_status,owner_name,activity_name,credit_time_limit) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        cust_img_insert = objSqliteDB
                .compileStatement("insert into cust_img (retailer_id,c_img,l_id,time,imei,date,image_status) values (?,?,?,?,?,?,?)");

        track_statement = objSqliteDB.compileStatement(track_query);
    }




    public Cursor getLoginDealerData() {
        String query="select * from Dealer";
        Cursor cr=objSqliteDB.rawQuery(query, null);
        return cr;

    }

    public Cursor check_product_name1(String para1, String para2) {
        String search = "select * from ProductNewTemplateWise where p_code=? and template_id = ?  order by  p_name";

        // String.valueOf on a null String gives the text "null", which matches no row, so a null
        // argument does not throw here.
        Cursor get_data = objSqliteDB.rawQuery(search, new String[]{String.valueOf(para1), String.valueOf(para2)});
        return get_data;
    }




    public Cursor check_Complaint2() {
        String status = "select * from comment_new_table where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_AddCloseoftheday() {
        String status = "select * from close_the_day where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_marketreport1() {
        String status = "select * from marketreport_one_table where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_marketreport2() {
        String status = "select * from marketreport_two_table where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor getTradeMeetingsImages(String para) {
        // A table name cannot be bound as a ? parameter, so para is spliced into the SQL as given.
        // It must name an existing table that has an image_status column.
        String status = "select * from "+para+" where image_status=0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
//Get Image Count
    public Cursor getImgCountComplaint2() {
        // The flag column is images_status in the comment and market report tables, not
        // image_status.
        String status = "select * from comment_new_table where images_status = 0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }



    public Cursor getImgCountMarket2() {
        String status = "select * from marketreport_two_table where images_status=0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }



    public Cursor getImgCountMarket1() {
        String status = "select * from marketreport_one_table where images_status=0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor getAttendanceLat(){
        String data="select * from attendance_store_table ";
        Cursor get=objSqliteDB.rawQuery(data,null);
        return get;
    }
    public Cursor check_user_pass() {
        String status = "select * from UserName_Return";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_AppDeliveryDate() {
        String status2 = "select * from Appdelivery";
        Cursor data = objSqliteDB.rawQuery(status2, null);
        return data;
    }

    public Cursor check_ph_status() {
        String status = "Select * from phone_status Where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }



    public Cursor getRetailerLatlong1(String para1) {

        Cursor get_latlong = null;
        String get_data = null;

        try {
            get_data =   "select * from retailer_data_insert where c_code=?";

            // Any exception from the query is printed and swallowed, and the method then returns
            // null. Callers must check for null before using the cursor.
            get_latlong = objSqliteDB.rawQuery(get_data, new String[]{String.valueOf(para1)});
        } catch (Exception e) {
            System.out.println(e);
        }
        return get_latlong;
    }

    public Cursor getUserStatusCount() {
        String get_status = "select * from userNamePass_Store_from_url";
        Cursor check_status = objSqliteDB.rawQuery(get_status, null);
        return check_status;
    }


    public Cursor getTrackDistance() {
        String status = "select * from trackNotification where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }




    public Cursor getTrackNotification() {
        String status = "select * from trackNotification";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor getTotalFulFillment_table1() {
        String status = "select * from TotalFulFillment_table1";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor checkUserPassStatus(){
      // This is the same query as getUserStatusCount.
      String get_status ="select * from userNamePass_Store_from_url";
      Cursor check_status =objSqliteDB.rawQuery(get_status, null);
      return check_status;
    }

    /**
     * Differs from getFlightModeOnStatus only by also returning the FlightModeOnOffStatus column.
     * That column is always 0 here, given the filter.
     */
    public Cursor getFlightModeOnStatus12() {
        String search="select FlightModeOnOffOrderId,FlightModeOnOffId,FlightModeOnOffStatus from FlightModeOnOffTable1 where FlightModeOnOffStatus = 0";
        Cursor get_data=objSqliteDB.rawQuery(search,null);
        return get_data;
    }
    public Cursor getTradeMeetingData(String para) {
        // As in getTradeMeetingsImages, para is used verbatim as the table name. That table must
        // have a delete_status column.
        String status = "select * from "+para+" where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_status_date() {
        String check_status = "select * from LOGIN_check_status";
        Cursor data = objSqliteDB.rawQuery(check_status, null);
        return data;
    }
    public Cursor getFlightModeOnStatus() {
        String search="select FlightModeOnOffOrderId,FlightModeOnOffId from FlightModeOnOffTable1 where FlightModeOnOffStatus= 0";
        Cursor get_data=objSqliteDB.rawQuery(search,null);
        return get_data;
    }
    public Cursor getDisrtributorDetailInCounterSale() {

        // The id is aliased to _id because Android's CursorAdapter requires a column of that name.
        // The empty args array is needed because the query has no ? placeholders.
        String search="SELECT id as _id, DealerName from Dealer order by DealerName ";
        Cursor get_data=objSqliteDB.rawQuery(search, new String[]{});
        return get_data;
    }

    /**
     * attn_status and dsr_status both receive the same date. The result is the new row id, or -1
     * if the insert fails.
     */
    public long inserting(CheckStatusVo cd) {

        ContentValues Values = new ContentValues();
        Values.put("attn_status", cd.getDate());
        Values.put("dsr_status", cd.getDate());
        Values.put("status_id", cd.getStatus_id());
        return objSqliteDB.insert("LOGIN_check_status", null, Values);
    }

    public Cursor getTotalValue(String para) {

        // This always returns one row. With no matching rows, total_sum is NULL, not 0, and
        // total_SKU is 0.
        String search="select SUM(temp_pro_total_value) as total_sum , COUNT(DISTINCT temp_pro_child_id) AS total_SKU from tempdatastore where temp_pro_order_id=?";

        Cursor get_data=objSqliteDB.rawQuery(search,new String[]{String.valueOf(para)});
        return get_data;
    }
    /**
     * With several matching rows, the value from the last row visited wins, and there is no ORDER
     * BY. With none, the result is the empty string.
     */
    public String getOrderID(String para) {
        String search="select temp_pro_order_id  from tempdatastore where temp_pro_retailerid= ?";

        Cursor get_data=objSqliteDB.rawQuery(search,new String[]{String.valueOf(para)});
        String orderID="";
        // The null check covers a query that yields no cursor, and moveToFirst covers an empty
        // result. In either case the empty string is returned.
        if (get_data != null && get_data.moveToFirst()) {
            do {
                orderID=get_data.getString(get_data.getColumnIndex("temp_pro_order_id"));
            } while (get_data.moveToNext());
        }
        return orderID;
    }

    public Cursor getImgCountCallWiseReporting() {
        // This table flags pending images in a column named image, unlike the image_status columns
        // used elsewhere.
        String call_wise_image = "select * from CallwiseReportingImgTable where image=0";
        Cursor count = objSqliteDB.rawQuery(call_wise_image, null);
        return count;
    }

    public Cursor getImgCountCallWiseReporting111() {
        // The pending flag is compared as the text '0' here and in the next two queries.
        String call_wise_image = "select * from tempdatastore where image_status='0'";
        Cursor count = objSqliteDB.rawQuery(call_wise_image, null);
        return count;
    }
    public Cursor getImgCountCallWiseReportingSYNC_CAPTURESTORETABLE() {
        String call_wise_image = "select * from SYNC_CAPTURESTORETABLE where image_status='0'";
        Cursor count = objSqliteDB.rawQuery(call_wise_image, null);
        return count;
    }

    public Cursor getCallwiseReportingPdf(){
        String call_wise_pdf = "Select * from tempdatastore where pdf_status='0'";
        Cursor count=objSqliteDB.rawQuery(call_wise_pdf, null);
        return count;
    }


    public Cursor getRetailerCommentImageSync(){
        // The column is image_satus in this table, as it is in check_out and create_new_complaint.
        // Queries must use that spelling.
        String query = "select * from comment_data where image_satus='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }



    public  Cursor getCheckOutImageSync(){
        String query = "select * from check_out where image_satus='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }

    public Cursor getMeetingProspectImageSync(){
        String query = "select * from MeetingProspectForm where images_status='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }

    public Cursor getBalanceStockImageSync(){
        String query = "select * from Balance_Stock where image_status='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }

    public Cursor getNewComplaintImageSync(){
        String query = "select * from create_new_complaint where image_satus='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }
    public Cursor getShareCount(String para){

        String search="select * from shareinformationcount where date= ?";
        Cursor get_data=objSqliteDB.rawQuery(search,new String[]{String.valueOf(para)});
        int count = get_data.getCount();

        return get_data;

    }

    public Cursor getAllbtnStatus() {
        String status = "select callwisereporting ,salessummry from constants_flag";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }

    //user company details
    public Cursor getAllUrlFromDatabase(){
        String query = "select * from user_company_detail";

        Cursor get_company_detail = objSqliteDB.rawQuery(query, null);

        return get_company_detail;
    }

    public Cursor checkBaseUrlTable() {
        String companyUrlCheck = "Select * from user_company_detail_base_url";

        Cursor check_company_url = objSqliteDB.rawQuery(companyUrlCheck, null);

        return check_company_url;
    }

    //get all base url details from database
    public Cursor getAllUrlFromDatabaseBaseUrl(){
        String query = "select * from user_company_detail_base_url";

        Cursor get_company_detail = objSqliteDB.rawQuery(query, null);
        return get_company_detail;
    }

    public Cursor updateUserInformation() {

        String query ="SELECT userId, email, mobile FROM constants_flag";
        Cursor getUserInformation=objSqliteDB.rawQuery(query, null);
        return getUserInformation;
    }

    public Cursor getUpdatedLeaveValue() {
        String query ="SELECT leave_id, leave_value FROM leavetype";
        Cursor getLeaveInformation=objSqliteDB.rawQuery(query, null);
        return getLeaveInformation;
    }

    public void updateLeaveValueStatus(String para1) {
       // The decrement has no floor, so a leave_value of 0 becomes -1. An id that matches no row
       // changes nothing.
       String query1="UPDATE leavetype SET leave_value = leave_value-1 WHERE leave_id=?";
        // getCount forces the statement to run
        Cursor cur_updt=objSqliteDB.rawQuery(query1,new String[]{String.valueOf(para1)});
        int count=cur_updt.getCount();

    }


    /**
     * Only rows whose status_id is 1 are changed, and only attn_status; dsr_status is left as it
     * is. Returns the number of rows updated, which is 0 if no such row exists.
     */
    public int update_checkstatus(CheckStatusVo cv) {

        ContentValues Values = new ContentValues();
        Values.put("attn_status", cv.getDate());
        // The status_id value is bound as a ? argument instead of being written into the SQL text.
        String upd_where = "status_id=?";
        int update = objSqliteDB.update("LOGIN_check_status", Values, upd_where, new String[]{String
                .valueOf(1)});
        return update;
    }

    public int deleteAllcheck_status() {
        // A null where clause removes every row in the table.
        return objSqliteDB.delete("LOGIN_check_status", null, null);
    }


    public void DeletePOSMStock() {
        objSqliteDB.delete("posm_brand_stock", null, null);
    }

    public int deleteAllClosetheday() {
        return objSqliteDB.delete("close_the_day", null, null);
    }

    /**
     * Reads only the first row. The table must hold at least one row: on an empty table
     * moveToFirst returns false, and the getString that follows throws.
     */
    public String getStatusDate() {

        String date = null;
            Cursor get_data = objSqliteDB.rawQuery("select attn_status  from LOGIN_check_status", null);
            get_data.moveToFirst();

            date = get_data.getString(get_data.getColumnIndex("attn_status"));

        return date;

    }


    ///Insert a user_pass
    public long user_pass(String url,String email,String newPass)
    {
        // The statement keeps its bindings between calls, so all three values are rebound every
        // time. SQLiteStatement.bindString throws on a null value.
        user_pass.bindString(1, url);
        user_pass.bindString(2, email);
        user_pass.bindString(3, newPass);

        return user_pass.executeInsert();
    }

    //General Delete statement%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    public int deleteAllCustomer() {
        return objSqliteDB.delete("retailer_data_insert", null, null);
    }
    public int deleteAllPaymentMode() {
        return objSqliteDB.delete("payment_mode", null, null);
    }

    public int deleteAllRetailerWithBeat() {
        return objSqliteDB.delete("LOGIN_RETAILER_TARGET_BEAT", null, null);
    }
    public int deleteAllCLassification() {
        return objSqliteDB.delete("classification_data_insert", null, null);
    }

    public int deleteAllState() {
        return objSqliteDB.delete("login_state", null, null);
    }

    public int deleteAllRecommendedSKU() {
        return objSqliteDB.delete("RecommendedSKU", null, null);
    }

    public int deleteAllTownNameList() {
        return objSqliteDB.delete("town_name_list", null, null);
    }


    public int deleteAllJuniorUSer() {
        return objSqliteDB.delete("junioruserdata", null, null);
    }

    public int deleteAllStock() {
        return objSqliteDB.delete("product_stock", null, null);

    }
    public int deleteAllGift() {
        return objSqliteDB.delete("gift", null, null);

    }

    public int deleteAllOutlets() {
        return objSqliteDB.delete("outlets", null, null);
    }

    public int deleteAllOutlet_Category() {
        return objSqliteDB.delete("outlet_category", null, null);
    }

    public int deleteAllOutlet() {
        return objSqliteDB.delete("OutletTypeTable", null, null);
    }
    public int deleteAllIsrUser() {
        return objSqliteDB.delete("isruserdata", null, null);

    }
    public int deleteAllLocation() {
        return objSqliteDB.delete("location_data_insert_sale_table", null, null);
    }
    public int deleteAllRasnaLocation() {
        return objSqliteDB.delete("rasna_location_data_insert_sale_table", null, null);
    }

    public int deleteAllProduct() {
        return objSqliteDB.delete("product_data_insert_sale_table", null, null);
    }
    public int deleteAllRetailerTarget() {
        // This clears the same table as deleteAllRetailerWithBeat.
        return objSqliteDB.delete("LOGIN_RETAILER_TARGET_BEAT", null, null);
    }
    public int deleteAllProduct1() {
        return objSqliteDB.delete("Product_table", null, null);
    }

    public int deleteAllBeat() {
        return objSqliteDB.delete("beat_insert_table", null, null);
    }
    public int deleteAllLeaveType() {
        return objSqliteDB.delete("leave_type_table", null, null);
    }
    public int deleteAllIsr() {
        return objSqliteDB.delete("ISR", null, null);
    }
    public int deleteAllMTP() {
        return objSqliteDB.delete("mtpdata", null, null);
    }
    public int deleteAllTaskoftheday() {
        return objSqliteDB.delete("task_of_the_day", null, null);
    }
    public int deleteAllOwnerShip() {
        return objSqliteDB.delete("ownership_type", null, null);
    }
    public int deleteAllMaritalStatus() {
        return objSqliteDB.delete("marital_status_table", null, null);
    }

    public void DeleteDealer() {
        objSqliteDB.delete("Dealer", null, null);
    }

    public void DeleteTownDealer() {
        objSqliteDB.delete("TownDealer", null, null);
    }

    public void DeleteAreaOfWork() {
        objSqliteDB.delete("areaOfWork", null, null);

    }

    public void DeleteTypeOfCustomer() {
        objSqliteDB.delete("TypeOfCustomer", null, null);
    }
    public void DeleteAiplInternalOffice() {
        objSqliteDB.delete("Aipl_internal_office", null, null);
    }
    public void DeleteAiplJuniorData() {
        objSqliteDB.delete("Aipl_Junior_Data", null, null);
    }
    public void DeleteAiplIndustryType() {
        objSqliteDB.delete("Aipl_industry_type", null, null);
    }

    public void DeleteAiplTypeOfBusiness() {
        objSqliteDB.delete("Aipl_type_of_business", null, null);
    }
    public void DeleteFuelType() {
        objSqliteDB.delete("fuel_type", null, null);
    }


    public void DeleteTypeOfMeeting() {
        objSqliteDB.delete("AiplTypeOfMeeting", null, null);
    }

    public void deleteAllProductSuggestion() {

        objSqliteDB.delete("product_suggestion_retailer_type", null, null);


    }

    public void DeleteLeadType() {
        objSqliteDB.delete("AiplLeadType", null, null);
    }

    public void DeleteCustomerFeedback() {
        objSqliteDB.delete("CustomerFeedback", null, null);
    }

    public void DeleteAiplFollowUpStatus() {
        objSqliteDB.delete("AiplFollowUpStatus", null, null);
    }
    public void DeleteAiplFollowUpStatusDetails() {
        objSqliteDB.delete("AiplFollowUpStatusDetails", null, null);
    }
    public void DeleteAiplFollowUpStatusDetailsDetails() {
        objSqliteDB.delete("AiplFollowUpStatusDetailsDetails", null, null);
    }

    public void DeleteAiplPurposeOfMeeting() {
        objSqliteDB.delete("AiplPurposeOfMeeting", null, null);
    }
    public void DeletePatanjaliOrderType() {
        objSqliteDB.delete("Patanjali_Order_Type", null, null);
    }
    public void deleteAllProductNewTemp() { objSqliteDB.delete("ProductNewTemplateWise", null, null);}
    public void DeleteRegionData() {
        objSqliteDB.delete("LoginRegionData", null, null);

    }
    public void deleteHolidayMaster() {
        objSqliteDB.delete("holiday_master", null, null);

    }
    public void deleteAakashCategoryData() {
        objSqliteDB.delete("aakash_category_table", null, null);

    }

    public void deleteAllLatLngTableData() {
        objSqliteDB.delete("login_lat_lng_distance_table", null, null);

    }
    public void deleteSS() {
        objSqliteDB.delete("SS", null, null);
    }

    public void DeleteUserWiseDistributor() {

        objSqliteDB.delete("user_wise_distributor_analysis",null, null);
    }
    public void DeletePreviousBookingRecord() {

        objSqliteDB.delete("previous_booking_record",null, null);
    }
    public void DeleteNotification() {

        objSqliteDB.delete("notification",null, null);
    }
    public void DeleteAppModule() {

        objSqliteDB.delete("login_app_module",null, null);
    }

    public void DeleteOtherAppModule() {

        objSqliteDB.delete("login_other_app_module",null, null);
    }

    public void DeleteSubAppModule() {

        objSqliteDB.delete("login_sub_app_module",null, null);
    }

    public void DeleteCheckUser() {
        objSqliteDB.delete("user_company_detail", null, null);
    }


    public void DeleteCheckUserBaseUrl() {
        objSqliteDB.delete("user_company_detail_base_url", null, null);
    }

    public void deleteUserTown() {
        objSqliteDB.delete("userTown",null,null);
    }

    public void deleteSchwabeUserTown() {
        objSqliteDB.delete("schwabeUserTown",null,null);
    }

    public void deleteAjitCompanyData() {
        objSqliteDB.delete("ajitExistingCompany",null,null);
    }


    public void deleteExpenseTown() {
        objSqliteDB.delete("rajdhaniExpenseTown",null,null);
    }

    public void deleteColleague() {
        objSqliteDB.delete("userColleague",null,null);
    }

    public void deleteLoginScheme() {
        objSqliteDB.delete("loginScheme",null,null);
    }
    public void DeleteAllData() {
        // Only constants_flag is cleared, despite the name; no other table is touched.
        objSqliteDB.delete("constants_flag", null, null);
    }


    public void DeleterFulfillment() {

        objSqliteDB.delete("TotalFulFillment_table", null, null);
    }

    public void DeleteFullfillmentReportTable() {

        objSqliteDB.delete("FullfillmentReportRetailerTable", null, null);

    }
    public void DeleteFullfillmentProductTable() {

        objSqliteDB.delete("FullfillmentReportProductTable", null, null);

    }


    public int deleteAllComplaintTypes() {
        return objSqliteDB.delete("complaint_types", null, null);
    }

    public int deleteAllNonProductive() {
        return objSqliteDB.delete("non_productive_type", null, null);
    }

    public int deleteAllReasonType() {
        return objSqliteDB.delete("return_reason_type", null, null);
    }
    public int deleteAllLEaveTypes() {
        return objSqliteDB.delete("leavetype", null, null);
    }
    public int deleteAllSchemeTypes() {
        return objSqliteDB.delete("schemetype", null, null);
    }
    public int deleteAllFeedback_FromTypes() {
        return objSqliteDB.delete("feedback_from", null, null);
    }

    public int deleteAllCat() {
        return objSqliteDB.delete("product_category_table", null, null);
    }
    public int deleteAlldamageCat() {
        return objSqliteDB.delete("damageproduct_category_table", null, null);
    }
    public int deleteAlldamageCatproduct() {
        return objSqliteDB.delete("damageproduct_data_insert_sale_table", null, null);
    }

    public int deleteallss() {
        return objSqliteDB.delete("dealer_ss", null, null);
    }
    public int deleteAllUrlUser() {
        return objSqliteDB.delete("UserName_Return", null, null);
    }
    public int deleteAlldealer() {
        return objSqliteDB.delete("dealer_data_insert_sale_table", null, null);
    }

    public int deleteAllMeetingType() {
        return objSqliteDB.delete("login_type_meeting", null, null);
    }

    /**
     * Returns the text "0" when the table is empty or the query yields no cursor. With several
     * rows, the last one read wins.
     */
    public String SelectConstantsTrack() {

        String time = "0";
        Cursor get_data = objSqliteDB.rawQuery("select time from constants_tracking", null);
        if (get_data != null && get_data.moveToFirst()) {
            do {
                time = get_data.getString(get_data.getColumnIndex("time"));

            } while (get_data.moveToNext());
        }
        return time;
    }


}
