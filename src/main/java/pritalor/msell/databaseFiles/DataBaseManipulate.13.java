package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import pritalor.msell.newcommon.Constants;

/**
 * All queries go through the static objSqliteDB, which is shared by every instance. Methods that
 * return a Cursor leave it open, and the caller must close it.
 */
public class DataBaseManipulate {

    private static Context context;
    private static SQLiteDatabase objSqliteDB;
    private DataBaseHelper objDataBaseHelper;

    public Cursor getNotificationtocheck() {
        return objSqliteDB
                .rawQuery("select * from notification", null);
    }

    public Cursor setSerialNumber() {
        return objSqliteDB.rawQuery(
                "select id from notification", null);
    }

    /**
     * The ten newest notifications by id. getReadNotification runs the same query.
     */
    public Cursor getNotificationtocheck2() {
        return objSqliteDB
                .rawQuery("select * from notification order by id DESC Limit 10",
                        null);
    }

    /**
     * Counts the notifications with flag=0. The cursor is closed before the count is returned.
     */
    public int getNotificationtocheck23() {
        Cursor cursor = objSqliteDB.rawQuery(
                "select * from notification where flag=0 order by id DESC", null);
        int i = cursor.getCount();
        cursor.close();
        return i;
    }

    public Cursor getReadNotification() {
        return objSqliteDB
                .rawQuery("select * from notification order by id DESC Limit 10",
                        null);
    }


    public Cursor getAllDataFromRetailerTable(String c_code) {
        String str = "select * from retailer_data_insert where c_code=?";


        // The code is bound as an argument, so quotes in it cannot change the query.
        return objSqliteDB.rawQuery(str, new String[]{String.valueOf(c_code)});
    }

    public Cursor getLoginJuniorData() {
        return objSqliteDB.rawQuery("select * from Aipl_Junior_Data", null);
    }



    public Cursor getAllTownData() {
        return objSqliteDB.rawQuery("select * from userTown", null);
    }



    public long payment_collection3(String outletId,
                                    String dealerId,
                                    String token_number,
                                    String selectPaymentTypestring,
                                    String etAmountString,
                                    String etBankNameString,
                                    String etDrawnBankBranchString,
                                    String etCheque_NoString,
                                    String etDdnoString,
                                    String etDateString,
                                    String currentDate,
                                    String currentTime,
                                    String imeiNo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dealercode3", outletId);
        contentValues.put("locationcode3", dealerId);
        contentValues.put("retailercode3", token_number);
        contentValues.put("paymode3", selectPaymentTypestring);
        contentValues.put("amount3", etAmountString);
        contentValues.put("bbranch3", etBankNameString);
        contentValues.put("chequeno3", etDrawnBankBranchString);
        contentValues.put("chequedate3", etCheque_NoString);
        contentValues.put("transactionno3", etDdnoString);
        contentValues.put("transactiondate3", etDateString);
        contentValues.put("date3", currentDate);
        contentValues.put("time3", currentTime);
        contentValues.put("imei3", imeiNo);

        // insert() returns the new row id, or -1 when the row could not be written.
        return objSqliteDB.insert("Payment_Collection_Data_Distributor",
                null, contentValues);
    }

    public long new_payment_collection(String outletId,
                                       String dealerId,
                                       String token_number,
                                       String selectPaymentTypestring,
                                       String etAmountString,
                                       String etBankNameString,
                                       String etDrawnBankBranchString,
                                       String etCheque_NoString,
                                       String etDdnoString,
                                       String etDateString,
                                       String currentDate,
                                       String currentTime,
                                       String imeiNo,
                                       String battery_status, String gps_status,
                                       String Order_idString, String gps_status_again,
                                       String activity_status, String amountValue,
                                       String transactionIdNumberString,
                                       String utrNumber,
                                       String enteredDate,
                                       String drawnOnBank,
                                       String depositedBank,
                                       String depositedDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dealercode2", outletId);
        contentValues.put("locationcode2", dealerId);
        contentValues.put("retailercode2", token_number);
        contentValues.put("paymode2", selectPaymentTypestring);
        contentValues.put("amount2", etAmountString);
        contentValues.put("bbranch2", etBankNameString);
        contentValues.put("chequeno2", etDrawnBankBranchString);
        contentValues.put("chequedate2", etCheque_NoString);
        contentValues.put("transactionno2", etDdnoString);
        contentValues.put("transactiondate2", etDateString);
        contentValues.put("date2", currentDate);
        contentValues.put("time2", currentTime);
        contentValues.put("imei2", imeiNo);
        contentValues.put("battery_status", battery_status);
        contentValues.put("gps_status", gps_status);
        contentValues.put("order_id", Order_idString);
        contentValues.put("gps_status", gps_status);
        contentValues.put("activity_name", activity_status);
        contentValues.put("amount_value", amountValue);
        contentValues.put("transaction_id", transactionIdNumberString);
        contentValues.put("utrnumber", utrNumber);
        contentValues.put("entered_date_value", enteredDate);
        contentValues.put("drawn_on_bank", drawnOnBank);
        contentValues.put("deposited_bank", depositedBank);
        contentValues.put("deposited_date_value", depositedDate);

        // Returns the new row id, or -1 on failure. Every argument is stored as text, the amounts
        // included.
        return objSqliteDB.insert("Payment_Collection_Data", null, contentValues);
    }

    public Cursor getCustomerCount() {
        return objSqliteDB.rawQuery("select * from retailer_data_insert", null);


    }

    public Cursor getNotificationtocheck1() {
        return objSqliteDB
                .rawQuery("select * from notification where delete_status=0",
                        null);
    }


    public Cursor getRootPlandetail(String current_date) {

        String q = "select * from Root_Plan where date=? ";

        return objSqliteDB.rawQuery(q, new String[]{String.valueOf(current_date)});
    }

    public String getTotalActualvalue(String current_date) {

        // An aggregate always returns one row, so moveToFirst() succeeds even when nothing
        // matches. The SUM is then null, and null is returned instead of the "0" default. Only
        // orders whose booked_order_type is the text 'true' are counted.
        String query = "select SUM(temp_pro_total_value) as totalsale  from tempdatastore where temp_pro_current_date= ?"
                + " AND booked_order_type='true'";

        String value = "0";

        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(current_date)});
        if (cur.moveToFirst()) {

            value = cur.getString(cur.getColumnIndex("totalsale"));
        }
        return value;
    }


    /**
     * Only the first matching row is used. "No Name" is returned when no dealer has this id.
     */
    public String getDealerName(String distributorCode) {
        String query = "select DealerName  from  Dealer where id= ?";
        String value = "No Name";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(distributorCode)});
        if (cur.moveToFirst()) {

            value = cur.getString(cur.getColumnIndex("DealerName"));
        }
        return value;
    }

    /**
     * The first matching location's name, or "No Name" when the code is unknown.
     */
    public String getLocationName(String distributorCode) {
        String query = "select l_name  from  location_data_insert_sale_table  where l_code= ?";
        String value = "No Name";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(distributorCode)});
        if (cur.moveToFirst()) {
            value = cur.getString(cur.getColumnIndex("l_name"));
        }
        return value;
    }


    public Cursor get_user_reports() {

        String SQL = "SELECT user_date, user_id as _id, user_name, user_totalcalls, user_totalprodcalls, user_totalsalevalue, user_beat_name  from user_table";
        return objSqliteDB.rawQuery(SQL, new String[]{});

    }


    /**
     * moveToFirst() is not checked. If no user_table row has this user_id, getString() throws
     * instead of returning a default.
     */
    public String GetUserName(String row) {

        Cursor cur;
        cur = objSqliteDB.query("user_table",
                new String[]{"user_table_id as _id", "user_name"},
                "user_id=?",
                new String[]{String.valueOf(row)},
                null, null, null);

        cur.moveToFirst();
        return cur.getString(cur.getColumnIndex("user_name"));

    }

    /**
     * Same precondition as GetUserName: a matching user_id row must exist.
     */
    public String GetUserLocation(String row) {

        Cursor cur;
        cur = objSqliteDB.query("user_table",
                new String[]{"user_table_id as _id", "user_beat_name"},
                "user_id=?",
                new String[]{String.valueOf(row)},
                null, null, null);

        cur.moveToFirst();
        return cur.getString(cur.getColumnIndex("user_beat_name"));


    }


    public Cursor get_user_sku_reports() {

        // One row per product name, with the quantity and sale rate summed. The _id alias is there
        // for cursor-based adapters, and it comes from one row of each group.
        String query = "SELECT sku_user_id as _id, sku_user_productname, SUM(sku_user_quantity) as sku_user_quantity ,SUM(sku_user_totalsalerate )as sku_user_totalsalerate from sku_user_table"
                + " GROUP BY sku_user_productname";
        return objSqliteDB.rawQuery(query, new String[]{});

    }

    public Cursor getAllSkuRetailerwise() {
        String query = "SELECT cat_id as _id, catname_retailerwise from category_retailer_wise";
        return objSqliteDB.rawQuery(query, new String[]{});
    }


    /**
     * The total call and product counts and retialerotherinfo are stored as integers.
     * retialerotherinfo goes into daily_totalvalue. Returns the row id, or -1.
     */
    public long dsr_new_insert(String distributor_code, String l_code, int total_call,
                               int total_prod, String current_time, String remark, String current_date,
                               int retialerotherinfo, String latitue, String longitude, String mnc_mcc_lac_cellid,
                               String override_status) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("distributor", distributor_code);
        contentValues.put("location", l_code);
        contentValues.put("daily_totel_call", total_call);
        contentValues.put("daily_total_prod", total_prod);
        contentValues.put("time",current_time);
        contentValues.put("remark",remark);
        contentValues.put("current_date", current_date);
        contentValues.put("daily_totalvalue", retialerotherinfo);
        contentValues.put("latitude", latitue);
        contentValues.put("longitude", longitude);
        contentValues.put("mcc_mnc_lac_cellId", mnc_mcc_lac_cellid);
        contentValues.put("override", override_status);

        return objSqliteDB.insert("Daily_Sales_Report", null, contentValues);
    }


    /**
     * constants_flag must hold at least one row. Otherwise reading the column throws. Only the
     * first row is read.
     */
    public String getDebugStatus() {
        Cursor cursor = objSqliteDB.rawQuery("select  debug_on from constants_flag", null);

        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex("debug_on"));

    }

    private SQLiteStatement track_statement;

    /**
     * The statement must already be compiled before the first call. Values bind by position 1 to
     * 7, so their order must match the statement's placeholders. Each call replaces the previous
     * bindings, and the result is the new row id, or -1 on failure.
     */
    public long track_location(String user_id, String date, double latitude, double longitude, String battery_status, String bp, String dd) {

        track_statement.bindString(1, user_id);
        track_statement.bindString(2, date);
        track_statement.bindDouble(3, latitude);
        track_statement.bindDouble(4, longitude);
        track_statement.bindString(5, battery_status);
        track_statement.bindString(6, bp);
        track_statement.bindString(7, dd);
        return track_statement.executeInsert();

    }


    public Cursor check_tracking() {
        return objSqliteDB
                .rawQuery("select * from track_location where delete_status=0",
                        null);
    }


    /**
     * The lowest id still at status=0. "limit 0,1" means offset 0, one row.
     */
    public Cursor getIdMini() {
        String query1 = "select id,t1 from trcking_time_master where status=0 order by id ASC limit 0,1 ";
        return objSqliteDB.rawQuery(query1, null);
    }

    /**
     * The earliest row for the given track_date, ordered by the date column.
     */
    public Cursor getLastLatLong(String dateTracking) {
        String query1 = "select lat,lng from track_location where track_date=? order by date ASC limit 0,1 ";
        return objSqliteDB.rawQuery(query1, new String[]{String.valueOf(dateTracking)});
    }

    /**
     * Only the newest row by id is fetched, so the loop runs at most once. An empty table gives
     * "".
     */
    public String getLastTrack() {
        String timeTrack = "";
        String query = "select t1 from trcking_time_master order by id DESC limit 1";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    timeTrack = cursor.getString(cursor.getColumnIndex("t1"));

                } while (cursor.moveToNext());
            }

        }


        return timeTrack;


    }

    /**
     * Every row is walked and the last one read is kept. With ascending id order, the result is t1
     * of the highest id. An empty table gives "".
     */
    public String getFirstTrack() {
        String timeTrack = "";
        String query = "select t1 from trcking_time_master order by id ";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    timeTrack = cursor.getString(cursor.getColumnIndex("t1"));

                } while (cursor.moveToNext());
            }

        }


        return timeTrack;


    }

    /**
     * The highest id with status=1, or 0 when no such row exists.
     */
    public int SelectId() {
        int id = 0;
        String query = "select id from trcking_time_master where status=1 order by id DESC  limit 0,1";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        if (cursor != null)

            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                } while (cursor.moveToNext());
            }


        return id;


    }

    public int deleteAllTracking() {

        // With a null where clause, every row is deleted and the number removed is returned.
        int rows = objSqliteDB.delete("track_location", null, null);

        return rows;
    }


    /**
     * UserName_Return must hold a row, or the read throws. Only the first row's user_id is used.
     */
    public int getUserid() {
        String query = "select  user_id from UserName_Return";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        cursor.moveToFirst();

        return cursor.getInt(cursor.getColumnIndex("user_id"));

    }

    public Cursor getuserdetails() {
        SQLiteDatabase db = objDataBaseHelper.getReadableDatabase();
        // The helper's readable database replaces the static handle. Because the field is static,
        // every instance and every later query uses this connection from now on.
        objSqliteDB = db;
        return db.rawQuery("SELECT * from constants_flag", null);

    }


    public Cursor checkPreviousprimaryproduct(String primary_grpId_childId, String primary_order_id) {

        String qry = "SELECT * from Primary_Sale"
                + "  where primary_grpId_childId=?"
                + " AND primary_order_id =?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(primary_grpId_childId),
                String.valueOf(primary_order_id)});
    }


    public Cursor checkPreviousrRetailerStockproduct(String retailer_grpId_childId, String primary_order_id) {

        String qry = "SELECT * from retailerbalancestock"
                + "  where retailer_grpId_childId=?"
                + " AND retailer_order_id =?";


        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_grpId_childId),
                String.valueOf(primary_order_id)});
    }

    public void previousdatadelete(String primary_grpId_childId, String primary_order_id) {

        String qry = "DELETE from Primary_Sale"
                + " WHERE primary_grpId_childId=?"
                + " AND primary_order_id=?";
        // execSQL binds both ids but gives no affected-row count. Use checkPreviousprimaryproduct
        // to test for a match first.
        objSqliteDB.execSQL(qry, new Object[]{String.valueOf(primary_grpId_childId),
                String.valueOf(primary_order_id)});
    }

    /**
     * The number of Primary_Sale rows for the order. 0 means no product has been filled in.
     */
    public int checkuserfillanyPrimarySaleproduct(String primary_order_id) {

        String qry = "select * from Primary_Sale"
                + " where primary_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(primary_order_id)});
        int i = cursor.getCount();
        return i;
    }

    public int checkuserfillanySaleReturnproduct(String primary_order_id) {

        String qry = "select * from Sale_Return"
                + " where primary_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(primary_order_id)});
        int i = cursor.getCount();
        return i;
    }

    public int checkuserfillanyRetailerproduct(String retailer_order_id) {

        String qry = "select * from retailerbalancestock"
                + " where retailer_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_order_id)});
        int i = cursor.getCount();
        return i;
    }


    public int deleteNonbookedPrimarySaleOrder(String tb, String orderid, String status) {

        int del = objSqliteDB
                .delete(tb, "primary_order_id=?"
                                + " AND primary_order_status =?",
                        new String[]{String.valueOf(orderid), String.valueOf(status)});
        return del;
    }


    public int deletePrimarySaleOrder(String tb, String orderid) {

        int del = objSqliteDB
                .delete(tb, "primary_order_id=?",
                        new String[]{String.valueOf(orderid)});
        return del;
    }

    public int deleteSaleOrder(String tb, String orderid, String status) {

        int del = objSqliteDB
                .delete(tb, "temp_pro_order_id=?"
                                + " And booked_order_type=?",
                        new String[]{String.valueOf(orderid), String.valueOf(status)});
        return del;
    }


    public int deleteRetailerImage(String tb, String IMage) {

        int del = objSqliteDB
                .delete(tb, IMage
                                + "=" + IMage,
                        null);
        return del;
    }

    public int deleteDailyReportingImage(String tb, String orderid) {

        // Removes the images tied to one daily-reporting order id and returns the count.
        int del = objSqliteDB
                .delete(tb, "DailyReportingOrderid"
                                + "=?",
                        new String[]{String.valueOf(orderid)});
        return del;

    }


    public int deleteSaleOrder1(String tb, String orderid) {

        int del = objSqliteDB
                .delete(tb, "temp_pro_order_id=?",
                        new String[]{String.valueOf(orderid)});
        return del;
    }


    public Cursor checkChildViewProduct(String balance_grpID_childId, String balance_order_id) {

        String qry = "SELECT * from Balance_Stock  WHERE "
                + "balance_grpID_childId=?"
                + " AND balance_order_id=?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(balance_grpID_childId),
                String.valueOf(balance_order_id)});
    }


    public Cursor checkAiplChildViewProduct(String aipl_grpID_childId, String balance_order_id) {

        String qry = "SELECT * from Aipl_PrimaryBooking  WHERE "
                + "aipl_grpID_childId=?"
                + " AND aipl_order_id=?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(aipl_grpID_childId),
                String.valueOf(balance_order_id)});
    }

    public Cursor checkPreviousBalanceStockproduct(String balance_grpID_childId, String balance_order_id) {

        String qry = "SELECT * from Balance_Stock"
                + "  WHERE balance_grpID_childId=?"
                + " AND balance_order_id=?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(balance_grpID_childId),
                String.valueOf(balance_order_id)});
    }


    public void previousBalanceStockdatadelete(String balance_grpID_childId, String balance_order_id) {

        String qry = "DELETE from Balance_Stock"
                + " WHERE balance_grpID_childId =?"
                + " AND balance_order_id=?";
        // Both the child id and the order id must match for a row to be removed. No count is
        // returned.
        objSqliteDB.execSQL(qry, new Object[]{String.valueOf(balance_grpID_childId),
                String.valueOf(balance_order_id)});
    }

    public int deleteBalnckStock_ChildData(String tablename, String balance_order_id, String balance_remove_unique_id, String balance_grpID_childId) {

        // All three values must match the same row. The result is the number of rows removed, 0
        // when none match.
        int i = objSqliteDB.delete(tablename,
                "balance_order_id =?  AND " +
                        "balance_remove_unique_id =? AND " +
                        "balance_grpID_childId =?",
                new String[]{balance_order_id, balance_remove_unique_id, balance_grpID_childId});
        return i;
    }

    /**
     * The number of Balance_Stock rows for the order. 0 means nothing has been entered.
     */
    public int checkuserfillanyBalanckStockproduct(String balance_order_id) {


        String qry = "select * from Balance_Stock"
                + " where balance_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(balance_order_id)});
        int i = cursor.getCount();
        return i;
    }

    public int deleteNonbookedBalanceStockOrder(String tb, String orderid, String status) {

        // Only rows of this order whose status equals the given string are removed.
        int del = objSqliteDB
                .delete(tb, "balance_order_id =?  AND balance_order_status =?",
                        new String[]{orderid, status});
        return del;

    }

    public Cursor getBalanceStockProductTotalQty(String productCode) {


        String q = "select balance_total_value from Balance_Stock where balance_product_code_=?";
        return objSqliteDB.rawQuery(q, new String[]{String.valueOf(productCode)});
    }

    public Cursor get_Stock_value(String orderId) {

        String query = "select * from tempdatastore"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }

    public Cursor get_Stock_value2(String orderId) {

        String query = "select * from SYNC_CAPTURESTORETABLE"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }

    public Cursor get_check_list_outlet_Stock_value(String orderId) {

        String query = "select * from outletCheckListStock"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }


    public Cursor get_Stock_value1(String orderId) {

        String query = "select * from tempdatastore"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }


    public Cursor sync_daily_report(String TableName) {


        // The table name is concatenated into the SQL and must be an existing table. The status is
        // compared with the text '0'.
        String query = "select * from " + TableName + " where daily_status='0'";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor sync_get_attendence(String table) {


        // Returns the rows whose delete_status is the text '0', meaning not yet flagged as synced.
        String query = "select * from " + table + " where delete_status='0'";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor sync_get_attendence1(String table) {

        String query = "select * from " + table;
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getCompetitors() {
        return objSqliteDB.rawQuery("Select compititor_id as _id,compititor_name from competitor", null);
    }

    public void deleteCompititor() {
        // Clears the whole table. The deleted count is not returned.
        objSqliteDB.delete("competitor", null, null);
    }

    public int deleteAllGeoFancingTableData() {
        // Clears every row and returns how many were removed.
        int del = objSqliteDB.delete("geo_fancing_table", null, null);
        return del;
    }

    public Cursor getLatLongOfAllDealer_AND_Retailer() {
        String qry = "select * from geo_fancing_table ";
        return objSqliteDB.rawQuery(qry, null);

    }

    public Cursor getLatLongOfAllretailer() {
        String qry = "select * from tempdatastore ";
        return objSqliteDB.rawQuery(qry, null);

    }

    public int checkId_inGeoTableforstatuswise(String retailer_id, String status) {

        String qry = "select * from geofancing_timedetails_table where dealer_and_retailer_id=? AND status=?";
        // The number of timing rows for this id in the given status. 0 means none are recorded.
        Cursor c = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_id), String.valueOf(status)});
        int i = c.getCount();
        return i;
    }


    public int checkId_inTforstatuswise(String retailer_id) {

        String qry = "select * from tempdatastore where retailer_id=?";
        Cursor c = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_id)});
        int i = c.getCount();
        return i;
    }


    public Cursor check_geoFancing_data() {
        // Only rows not yet flagged (delete_status=0) and in status 2 are returned.
        return objSqliteDB
                .rawQuery("select * from geofancing_timedetails_table where delete_status=0 AND status=2",
                        null);
    }

    public Cursor checkPreviousDateRecord(String retailerid, String temp_pro_current_date) {

        // Returns the order ids the retailer already has on that date. An empty cursor means no
        // order yet.
        String qry = "select temp_pro_order_id from tempdatastore"
                + " where temp_pro_retailerid=?"
                + " AND temp_pro_current_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid),
                String.valueOf(temp_pro_current_date)});

    }


    public int deleteSyncData(String table, String column_name, String date) {

        int count = 0;
        if (table.equalsIgnoreCase("cust_img")) {
            // The table and column names are pasted into the SQL, so both must be real
            // identifiers; only the date is bound. A row goes only when its flag is '1' and the
            // column value compares below the date, so the stored format must order the same way
            // as the argument.
            String q = "delete from " + table + " where image_status='1' and " + column_name + "<?";
            Cursor cursor = objSqliteDB.rawQuery(q, new String[]{String.valueOf(date)});
            // getCount() runs the delete; changes() then reports how many rows it removed
            count = cursor.getCount();
            // The count from getCount() is discarded here. changes() reports the rows removed by
            // the most recent statement on this connection, so no other write may run between the
            // delete and this query. The long result goes through a String into an int.
            count = Integer.parseInt(String.valueOf(DatabaseUtils.longForQuery(objSqliteDB, "Select changes()", null)));
            if (count > 0) {
                // The preference records the last table that lost rows. A call that removes
                // nothing leaves the earlier value in place.
                Constants.setPrefrence(context, "SyncTable", table);
            }
        } else {
            // Same steps as the image branch, but other tables mark synced rows with delete_status
            // rather than image_status.
            String q = "delete from " + table + " where delete_status='1' and " + column_name + "<?";
            Cursor cursor = objSqliteDB.rawQuery(q, new String[]{String.valueOf(date)});
            count = cursor.getCount();
            count = Integer.parseInt(String.valueOf(DatabaseUtils.longForQuery(objSqliteDB, "Select changes()", null)));
            if (count > 0) {
                Constants.setPrefrence(context, "SyncTable", table);
            }
        }
        return count;
    }

    public int checkRetailerLat_Long(String retailerid) {

        String qry = "select * from geo_fancing_table where dealer_and_retailer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
        int i = cursor.getCount();
        return i;
    }

    public int checkRetailerLat_Long11(String retailerid) {

        String qry = "select * from tempdatastore where temp_pro_retailer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
        int i = cursor.getCount();
        return i;
    }

    public Cursor checkPreviousRecordDate(String retailerid) {

        String qry = "select Distinct (temp_pro_current_date) from tempdatastore"
                + " where temp_pro_retailerid=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});

    }

    public Cursor checkPreviousRecordDate1(String retailerid) {

        // The quantity and value are summed per temp_pro_current_date group. date and order_id are
        // not aggregated, so SQLite takes them from one row of the group.
        String qry = "select Distinct (date)," +
                "SUM(qunatity) as qunatity ," +
                "SUM(product_valu) as product_value," +
                " order_id from previous_booking_record"
                + " where retailer_id=?" + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
    }

    public Cursor getPreviousOrderBookingData(String retailerid) {

        // One row comes back per order date, with the quantities and weights summed, so quantities
        // of 3 and 5 on the same date give a temp_pro_qty of 8. In SQLite the non-aggregated
        // columns (order id, dealer, retailer, saleValue) come from just one row of each group.
        String qry = "select Distinct (temp_pro_current_date)," +
                "SUM(temp_pro_qty) as temp_pro_qty" + " ," +
                " SUM(weightValue) as weight_sum" + "," +
                " temp_pro_order_id," +
                " temp_pro_dealerid," +
                " temp_pro_retailerid," +
                " saleValue" +
                " from previous_booking_record"
                + " where temp_pro_retailerid=?" + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
    }

    public Cursor getSyncTableData(String date) {
        String qry = "Select * from Sync_table_list where sync_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(date)});
    }


    public Cursor getPreviousBookingAllData() {

        String qry = "select * from previous_booking_record";
        return objSqliteDB.rawQuery(qry, null);

    }

    public Cursor getProminentDisclosureStatus() {
        String queryString2 = "select * from prominent_disclosure";
        return objSqliteDB.rawQuery(queryString2, null);
    }

    public Cursor checkRetailerTableData(String dealer_code) {
        String qry = "select * from retailer_data_insert where d_id = ?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(dealer_code)});
    }

    public Cursor getPreviousBookingSaleItem(String retailerid) {

        // Counts the non-null child ids per booking date for the retailer. Dates with no rows do
        // not appear.
        String qry = "select temp_pro_current_date, " +
                "count(temp_pro_child_id) " +
                "as itemSale from previous_booking_record"
                + " where temp_pro_retailerid=?"
                + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
    }

    public Cursor getRetailerBeat_and_name(String retailerCode) {

        String qry = "select c_name, l_id "
                + " from retailer_data_insert where "
                + "c_code=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerCode)});
    }


    /**
     * When several locations share the code, the last row read wins. The result is "" when none
     * match.
     */
    public String getDealer_id(String locationCode) {
        String query = "select dis_id from location_data_insert_sale_table where l_code=?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationCode)});
        String value = "";
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do{
                    value = cursor.getString(cursor.getColumnIndex("dis_id"));
                }while(cursor.moveToNext());
            }
        }
        return value;
    }


    public Cursor checkCurrentDayOrder(String retailerid, String currentDate) {

        // Every product row the retailer booked on the given date.
        String qry = "select * from tempdatastore"
                + " where temp_pro_retailerid=?"
                + " AND temp_pro_current_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid), String.valueOf(currentDate)});

    }

    public Cursor getRetailerIdOFCurrentDayBookedOrder(String currentDate) {

        String qry = "select * from tempdatastore"
                + " where "
                + "temp_pro_current_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(currentDate)});

    }

    public Cursor checkCurrentDayMtp(String current_date) {

        String qry = "select * from Root_Plan"
                + " where "
                + "date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(current_date)});

    }



    public static Cursor focusTargetSet() {

        String query = "select focus_target from Product_table where ";
        return objSqliteDB.rawQuery(query, null);
    }


    public String getTotalCalls(String l_code) {

        // COUNT always yields exactly one row, so the loop runs once and the "0" branch is not
        // reached by an empty table. Retailers are counted by distinct name, so the names A, A, B
        // give "2".
        String query = "select COUNT(DISTINCT c_name) as cname  from retailer_data_insert"
                + " where l_id=?";
        Cursor c = objSqliteDB.rawQuery(query, new String[]{String.valueOf(l_code)});
        String value = "";
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    value = c.getString(c.getColumnIndex("cname"));
                    System.out.println("count----"+value);
                } while (c.moveToNext());
            }
        }

        else
            value = "0";
        return value;
    }


}
