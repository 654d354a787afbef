package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pritalor.msell.LoginInsertionModel.RegionInsertionModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Static access layer over the app's SQLite tables. The connection is a static field shared by
 * every instance. Most methods use it as already opened, so one of the methods that call
 * getWritableDatabase or getReadableDatabase must have run first. Methods that return a Cursor
 * leave closing it to the caller.
 */
public class DataBaseManipulate {
    private static SQLiteDatabase objSqliteDB;
    private DataBaseHelper objDataBaseHelper;
    private static Context context;

    /**
     * Inserts all regions in one transaction, so either every row is committed or, if any insert
     * throws, none are. Returns the row id from the last insert: 0 for an empty list and -1 if
     * that last insert failed.
     */
    public long InsertRegionData(String tableName, List<RegionInsertionModel> list111, String nullColumnHack) {

        objSqliteDB = objDataBaseHelper.getWritableDatabase();
        String time = Validation.getTime();
        ContentValues values = null;
        objSqliteDB.beginTransaction();
        long k = 0;
        try {
            // One ContentValues is reused for every row. This is correct only because each row
            // puts all seven keys, which overwrites the previous row's values.
            values = new ContentValues();
            for (RegionInsertionModel list : list111) {

                values.put("id", list.getId());
                values.put("name", list.getName());
                values.put("company_id", list.getCompany_id());
                values.put("location_1_id", list.getLocation_1_id());
                values.put("updated_at", list.getUpdated_at());
                values.put("created_at", list.getCreated_at());
                values.put("status", list.getStatus());
                k = objSqliteDB.insert(tableName, nullColumnHack, values);
                Log.d("insertingcount1", String.valueOf(k));
            }
            // Reached only when no insert threw. Without it, endTransaction in the finally block
            // rolls back the whole batch.
            objSqliteDB.setTransactionSuccessful();

        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(), 1);
        } finally {
            String time1 = Validation.getTime();
            Log.d("timeTaken", String.valueOf(Constants.getTimeDifference(time1, time)));
            // Runs in finally so the transaction is closed even after the exception is shown as a
            // toast.
            objSqliteDB.endTransaction();
        }
        return k;
    }


    public long InsertDataActivityName(String tableName, ContentValues devices, String nullColumnHack) {
        // SQLiteDatabase.insert returns -1 on failure rather than throwing.
        return objSqliteDB.insert(tableName, nullColumnHack, devices);
    }

    public Cursor getSSCounterSaleTotal(String gId) {
        Cursor cursor1 = null;
        // SQLite converts the stored value_str text to numbers for SUM. Both totals are NULL when
        // the order has no rows.
        String query = "select SUM(counter_sale_cases) as total_case, SUM(value_str) as total_value from SS_Counter_Sale where counter_sale_order_id=?";
        cursor1 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(gId)});
        return cursor1;
    }

    public String getCounterSaleSSTotalsome11(String gId) {
        Cursor cursor1 = null;
        String total = "";
        String query = "select SUM(counter_sale_pieces) as total_sum from SS_Counter_Sale where counter_sale_order_id=?";
        cursor1 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(gId)});
        // SUM without GROUP BY always yields exactly one row. When no row matches, SUM is NULL, so
        // this returns null, not "".
        if (cursor1.getCount() > 0) {
            if (cursor1.moveToFirst()) {
                do {
                    total = cursor1.getString(cursor1.getColumnIndex("total_sum"));
                } while (cursor1.moveToNext()); //moves the cursor's pointer to next row.
            }
        }

        return total;
    }

    /*==========================SS Counter sale======================================*/
    public Cursor getsscountersharedata(String currentData, String saleDealerId) {
        Cursor cursor = null;
        String query = "SELECT * from SS_Counter_Sale  where counter_sale_current_date=? AND counter_sale_dealer_id =?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(currentData), String.valueOf(saleDealerId)});
        return cursor;
    }

    public Cursor checkPrevioussscounterproduct(String proId, String gId) {
        String query = "SELECT * from SS_Counter_Sale  where counter_sale_grpId_childId=? AND counter_sale_order_id =?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(proId), String.valueOf(gId)});
        return cursor;
    }

    public Cursor getAllCounterSaleSSSaleProduct(String orderId) {
        String query = "select * from SS_Counter_Sale where counter_sale_order_id=?";
        Cursor cursor1 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
        return cursor1;
    }


    /*================================balance stock data======================*/
    public Cursor insertRetailerStockData(String retailer_id, String grp_id, String child_id, String qty, String total_value) {
        String query = "UPDATE retailerbalancestock1 SET reta_pro_qty=?, reta_pro_total_value=? WHERE reta_pro_order_id=? AND reta_pro_child_id=?";

        // The UPDATE runs only once the caller moves or counts the returned cursor. Bind order
        // follows the SQL: qty, total value, then grp_id as order id, then child_id.
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(qty), String.valueOf(total_value),
                String.valueOf(grp_id), String.valueOf(child_id)});
        return cursor;

    }

    public Cursor getPersonRole() {
        String query = "Select * from constants_flag";
        Cursor cursor = objSqliteDB.rawQuery(query, null);

        return cursor;
    }

    public Cursor getFullfillmentRetailer() {
        String query = "Select * from FullfillmentReportRetailerTable";
        Cursor cursor = objSqliteDB.rawQuery(query, null);

        return cursor;
    }

    public Cursor getFullfillmentProduct(String retailerId) {
        String query = "Select * from FullfillmentReportProductTable where FullfillmentReportproductRetailerId = ?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(retailerId)});

        return cursor;
    }

    public Cursor getUserWiseDistributorData(String dealer_id11, String login_dealer_id) {
        Cursor cursor = null;
        String userQuery = "Select * from user_wise_distributor_analysis where dealerId = ?";
        // Filters only on login_dealer_id.
        cursor = objSqliteDB.rawQuery(userQuery, new String[]{String.valueOf(login_dealer_id)});
        return cursor;
    }

    public Cursor getRetailerSpecialScheme(String gId) {
        Cursor cursor = null;
        String query = "Select * from loginScheme";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getGraphData() {
        Cursor cursor = null;
        String query = "Select * from junior_graph_data";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getIdCardData(String dealer_id11, String login_person_id) {
        Cursor cursor = null;
        String query = "Select * from constants_flag where userId = ?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(login_person_id)});
        return cursor;
    }


    public long UpdateData(String tableName, ContentValues values, String whereColumn, String whereColumnValue) {

        // whereColumn is placed in the SQL as-is and must be a plain column name; only the value
        // is bound. Returns the number of rows updated.
        return objSqliteDB.update(tableName, values, whereColumn + "=?", new String[]{String.valueOf(whereColumnValue)});
    }

    public long UpdateDataCAPTURESTORETABLE(String tableName, ContentValues values, String whereColumn, String whereColumnValue) {

        return objSqliteDB.update(tableName, values, whereColumn + "=?", new String[]{String.valueOf(whereColumnValue)});
    }

    public int updateOutletCheckListStockRemark(String tableName, String remark, String get_order_id1) {
        String query = "Update " + tableName + " set temp_pro_remarks_outlet = ? where temp_pro_order_id=?";
        // getCount() forces the UPDATE to execute. The returned value is the cursor's row count.
        int k12 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(remark), String.valueOf(get_order_id1)}).getCount();
        return k12;

    }

    public void UpdateColumn(String tableName, String balanceRemoveUniqueId) {

        // Only rows still holding the literal 'false' get the new id, so rows tagged by an earlier
        // call are not overwritten.
        String query = "UPDATE " + tableName + " SET balance_remove_unique_id = ? WHERE balance_remove_unique_id = 'false'";

        objSqliteDB.execSQL(query, new Object[]{String.valueOf(balanceRemoveUniqueId)});

    }

    public void UpdateColumnBillDate(String tableName, String refranceId1, String billNumber, String grpid) {

        String query = "UPDATE " + tableName + " SET bill_date = ?, bill_number = ? WHERE primary_order_id = ?";

        // refranceId1 is written into bill_date.
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(refranceId1), String.valueOf(billNumber), String.valueOf(grpid)});

    }

    public void UpdateColumnBillToShipTo(String tableName, String bill_to, String uniqueIdread, String grpid, String order_type, String order_type_name, String order_remark) {

        String query = "UPDATE " + tableName + " SET bill_to = ?, ship_to = ?, order_type_id = ?, order_type_name = ?, order_remark = ? WHERE primary_order_id = ?";
        // uniqueIdread is written to ship_to. Bind order follows the SET list, with grpid last for
        // the WHERE.
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(bill_to), String.valueOf(uniqueIdread),
                String.valueOf(order_type), String.valueOf(order_type_name), String.valueOf(order_remark), String.valueOf(grpid)});

    }

    public void UpdateBillNumber(String tableName, String billNumber, String grpid) {

        String query = "UPDATE " + tableName + " SET bill_number = ? WHERE primary_order_id = ?";
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(billNumber), String.valueOf(grpid)});

    }

    public long UpdateDataStatus(String tableName, ContentValues values) {
        // A null where clause updates every row in the table.
        return objSqliteDB.update(tableName, values, null, null);

    }

    public long UpdateDataStatus11(String tableName, ContentValues values, String cCode) {
        return objSqliteDB.update(tableName, values, "c_code=?", new String[]{String.valueOf(cCode)});

    }

    public long UpdateDataStatus111(String tableName, ContentValues values, String retailerId) {
        return objSqliteDB.update(tableName, values, "retailer_id=?", new String[]{String.valueOf(retailerId)});

    }

    public int UpdateDataStatus1(String uidString) {

        String[] args = inListArgs(uidString);
        // With an empty uid list the statement becomes "in ()", which SQLite accepts and which
        // matches no rows.
        String update22 = "Update tempdatastore set delete_status = 1 where temp_pro_uid in (" + placeholders(args.length) + ")";
        // getCount() is what executes the UPDATE through rawQuery. The value returned is the
        // cursor's row count.
        int k22 = objSqliteDB.rawQuery(update22, args).getCount();
        return k22;
    }

    /**
     * Turns a comma-separated id list into bind arguments. Each item is trimmed, and one that is
     * wrapped in single quotes loses them, with doubled quotes unescaped. Example: "'a', 'b''c'
     * ,d" gives ["a", "b'c", "d"]. Null or blank input gives an empty array.
     */
    private static String[] inListArgs(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
                p = p.substring(1, p.length() - 1).replace("''", "'");
            }
            parts[i] = p;
        }
        return parts;
    }

    /**
     * Builds one "?" per argument, joined by commas: 3 gives "?,?,?" and 0 gives "", so the IN
     * list always matches the argument array from inListArgs.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    public int updateSyncData(String tableName, String columnName, String uidString) {
        String[] args = inListArgs(uidString);
        String update22 = "Update " + tableName + " set delete_status = 1 where " + columnName + " in (" + placeholders(args.length) + ")";
        // rawQuery only compiles the UPDATE; getCount() fills the cursor, and that is what runs
        // the statement. It must run before the changes() query below.
        objSqliteDB.rawQuery(update22, args).getCount();
        // changes() reports the rows changed by the most recent INSERT, UPDATE or DELETE on this
        // connection. It has to be read straight after the UPDATE above, before any other write.
        String countquery = "Select " + "changes()";
        int countChanges = Integer.parseInt(String.valueOf(DatabaseUtils.longForQuery(objSqliteDB, countquery, null)));
        // The "SyncTable" preference is written only when at least one row was actually marked, so
        // an empty or non-matching uid list leaves it untouched.
        if (countChanges > 0) {
            Constants.setPrefrence(context, "SyncTable", tableName);
        }
        return countChanges;
    }

    public int UpdateDataStatusReatailerLatLng(String tableName, String lat, String lng, String uId11) {
        String editString3 = "UPDATE  retailer_data_insert"
                + " SET lat = ?, "
                + "lng =?"
                + " WHERE c_code = ?";
        int k1 = objSqliteDB.rawQuery(editString3, new String[]{String.valueOf(lat), String.valueOf(lng), String.valueOf(uId11)}).getCount();
        return k1;
    }

    public long UpdateDataStatusReatailerLatLng123(String tableName, ContentValues values, String uId11) {
        // Returns the number of rows whose c_code matches.
        return objSqliteDB.update(tableName, values, " c_code=?", new String[]{String.valueOf(uId11)});

    }

    public Cursor delete_entries(String tableName, String uidString, String columnName) {
        String[] args = inListArgs(uidString);
        // The DELETE runs only when the caller moves or counts the returned cursor. An empty id
        // list deletes nothing. tableName and columnName go into the SQL as written; only the ids
        // are bound.
        String update22 = "delete from " + tableName + " where " + columnName + " in (" + placeholders(args.length) + ")";
        Cursor cursor = objSqliteDB.rawQuery(update22, args);
        return cursor;
    }


    public Cursor checkTableExistOrNot(String columnName) {
        Cursor cursor = null;
        String selectQuery = "Select * from Sync_table_list where activity_name=?";
        cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(columnName)});
        return cursor;
    }

    public Cursor getTableActivityName(String tableName) {
        String selectQuery = null;
        Cursor cursor = null;
        // Each table is ordered by its own key column to pick its newest row; any other table is
        // assumed to have an "id" column. The name match ignores case.
        if (tableName.equalsIgnoreCase("customer_store_table")) {
            selectQuery = "Select activity_name from " + tableName + " order by retailer_id desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);
        } else if (tableName.equalsIgnoreCase("DailyReportingTable")) {
            selectQuery = "Select activity_name from " + tableName + " order by DailyReportingId desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);

        } else if (tableName.equalsIgnoreCase("Payment_Collection_Data")) {
            selectQuery = "Select activity_name from " + tableName + " order by data_id desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);
        } else {
            selectQuery = "Select activity_name from " + tableName + " order by id desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);
        }

        return cursor;
    }

    public Cursor UpdateSyncTableListData(String activitynamearray, String time) {
        Cursor cursor = null;
        String selectQuery = "update Sync_table_list set sync_time=? where activity_name=?";
        // The UPDATE executes only once the returned cursor is moved or counted. The time is bound
        // first and the activity name second, matching the SQL.
        cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(time), String.valueOf(activitynamearray)});
        return cursor;
    }

    public long damage_delete() {
        // A null where clause deletes every row in Damage_Product and returns how many were
        // removed.
        return objSqliteDB.delete("Damage_Product", null, null);
    }

    public int deleteAllConstants() {
        objSqliteDB.delete("outlets", null, null);
        objSqliteDB.delete("travelling_modes", null, null);
        objSqliteDB.delete("ownership_type", null, null);
        objSqliteDB.delete("gifts", null, null);
        objSqliteDB.delete("attn_status_table", null, null);
        objSqliteDB.delete("role_table", null, null);
        // Only the count from field_experience is returned; the other six tables are cleared
        // without reporting.
        int y = objSqliteDB.delete("field_experience", null, null);
        return y;

    }

    public Cursor sync_common_method(String tabaleName) {
        Cursor cursor = null;
        String query = "select * from " + tabaleName + " where delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getOutletCheckListStockParent() {
        Cursor cursor = null;
        // SQLite fills the bare columns from "*" with values from one row of each order group.
        // Only total_prod_qty is an aggregate over the whole order.
        String query = "select *,sum(temp_pro_qty) as total_prod_qty from outletCheckListStock where delete_status= '0' " +
                "group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    public Cursor sync_common_method1(String tabaleName) {
        Cursor cursor = null;
        String query = "select * from " + tabaleName;
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor sync_dealer_damage(String dealer_damage) {
        Cursor cursor = null;
        String query = "select * from " + dealer_damage + " where damage_order_type=1" + " and delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor sync_retailer_damage(String retailer_damage) {
        Cursor cursor = null;
        String query = "select * from " + retailer_damage + " where damage_order_type=2" + " and delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor check_dailyStatus() {
        Cursor cursor = null;
        String query = "select * from Daily_Sales_Report where delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    /*=========reporting manager=====*/
    public Cursor reportingManagerFill() {
        Cursor cursor = null;
        String query = "select * from reportingManagerTable";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkRetailerStockStatusByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // With no GROUP BY this is a single aggregate row, returned even when no rows match, in
        // which case every column is NULL.
        String query = "select *,sum(reta_pro_qty) as total_prod_qty from retailerbalancestock1 where delete_status=0  ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkRetailerStockStatus() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from retailerbalancestock1 where delete_status=0 ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_total_value) as total_sale_value  from tempdatastore where delete_status=0 AND temp_pro_orderstatus !='false'  "
                + "group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    public Cursor checkCallWiseReportingStatusByGroupSYNC_CAPTURESTORETABLE() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_total_value) as total_sale_value  from SYNC_CAPTURESTORETABLE where delete_status=0 AND temp_pro_orderstatus !='false'  "
                + "group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    /* ------------- get app modules by their position flag ----------------*/
    public Cursor getAllAppModule1(String left) {
        // getAllAppModule1, 2 and 3 differ only in the position column they filter on: center,
        // left or bottom.
        return objSqliteDB.rawQuery("SELECT "
                + "module_id"
                + " "
                + ", "
                + "module_name"
                + " "
                + ", "
                + "module_icon_image"
                + " "
                + " from login_app_module "
                + " where center =?", new String[]{String.valueOf(left)});
    }

    public Cursor getAllAppModule2(String left) {
        return objSqliteDB.rawQuery("SELECT "
                + "module_id"
                + " "
                + ", "
                + "module_name"
                + " "
                + ", "
                + "module_icon_image"
                + " "
                + " from login_app_module "
                + " where left =?", new String[]{String.valueOf(left)});
    }

    public Cursor getAllAppModule3(String left) {
        return objSqliteDB.rawQuery("SELECT "
                + "module_id"
                + " "
                + ", "
                + "module_name"
                + " "
                + ", "
                + "module_icon_image"
                + " "
                + " from login_app_module "
                + " where bottom =?", new String[]{String.valueOf(left)});
    }

    public Cursor checkCallWiseReportingStatusByGroup111() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_scheme_product_value) as total_sale_value  from tempdatastore " +
                " where delete_status=0 and temp_pro_orderstatus !='false'"
                + " group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusByGroup1() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_scheme_product_value) as total_sale_value  from tempdatastore" +
                " where delete_status=0 AND temp_pro_orderstatus !='false'"
                + " group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusByGroup11() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Unlike the variants above, this one does not filter on delete_status, so rows already
        // marked as synced are included.
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_scheme_product_value) as total_sale_value  from tempdatastore"
                + " where temp_pro_orderstatus !='false'"
                + " group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    public Cursor checkISrCallWiseReportingStatusByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(isr_pro_qty) as total_prod_qty,sum(isr_pro_total_value) as total_sale_value  from isrtempdatastore where delete_status=0 AND isr_pro_orderstatus !='false' group by isr_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatus() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from tempdatastore where delete_status=0 AND booked_order_type ='true'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusSYNC_CAPTURESTORETABLE() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from SYNC_CAPTURESTORETABLE where delete_status=0 AND booked_order_type ='true'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatus1() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Has no delete_status filter, so rows already marked as synced are returned too.
        String query = "select * from tempdatastore where  " + "  booked_order_type ='true'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkISRCallWiseReportingStatus() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from isrtempdatastore ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getTotalValue(String fromDate, String toDate) {
        Cursor cursor = null;
        String query = "SELECT SUM(temp_pro_total_value) as total_value from tempdatastore where temp_pro_current_date BETWEEN ? AND ?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        return cursor;
    }

    public Cursor getTotalValueFromDate(String date) {
        Cursor cursor = null;
        String query = "SELECT SUM(temp_pro_total_value) as total_value from tempdatastore where temp_pro_current_date=?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        return cursor;
    }

    public Cursor getTemp6(String fromDate, String toDate) {
        Cursor cursor = null;
        // The inner joins drop sale rows whose product or category row is missing. BETWEEN
        // includes both ends and compares the stored date values as they are.
        String query = "SELECT temp_pro_current_date,temp_pro_child_id, category_name ,SUM(temp_pro_total_value) as sale_value FROM tempdatastore INNER JOIN product_data_insert_sale_table pdist ON pdist.p_code=tempdatastore.temp_pro_child_id " + "INNER JOIN product_category_table pct ON pct.category_id=pdist.categoryid where temp_pro_current_date  BETWEEN ? AND ?" + " " + " GROUP BY category_name";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        return cursor;
    }

    public Cursor getTemp(String fromDate, String toDate) {
        Cursor cursor = null;
        // Returns one total per date in the range, and only for dates that have sales.
        String query = "SELECT temp_pro_current_date,SUM(temp_pro_total_value) as sale_value FROM tempdatastore" + " where temp_pro_current_date BETWEEN ? AND ?" + " GROUP BY temp_pro_current_date";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        return cursor;
    }

    public Cursor getTemp(String date) {
        Cursor cursor = null;
        String query = "SELECT temp_pro_current_date,SUM(temp_pro_total_value) as sale_value FROM tempdatastore" + " where temp_pro_current_date= ?" + " GROUP BY temp_pro_current_date";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        return cursor;
    }

    public Cursor checkPrimaryOrderByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from Primary_Sale where delete_status=0 group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public void DeleteUserWiseSuperStockist() {

        objSqliteDB.delete("user_wise_superstockist_analysis", null, null);

    }

    public Cursor checkPrimaryOrderByGroup1() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Groups all orders whether or not they are marked synced; one row per primary_order_id.
        String query = "select * from Primary_Sale " + " group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkPrimaryOrderByGroup111() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * , sum(value_str) as total_value " + " from Primary_Sale where delete_status=0"
                + " " + " group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;

    }

    public Cursor checkPrimaryOrderByGroup112() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * , sum(value_str) as total_value " + " from Sale_Return where delete_status=0"
                + " " + " group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;


    }

    public Cursor check_ISRDetail() {
        Cursor cursor = null;
        String selectQuery = "select * from ISR_Detail where isr_orderstatus='done' AND delete_status=0";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }


    public Cursor check_CustImg() {
        Cursor cursor = null;
        String selectQuery = "select * from cust_img where image_status='0'";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_dailyReportingImage() {
        Cursor cursor = null;
        String selectQuery = "select * from DailyReportingTable where images_status='0'";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_MerchandiseImg() {
        Cursor cursor = null;
        // Rows whose image is NULL are excluded as well, because a comparison with NULL is never
        // true.
        String selectQuery = "select * from Merchandise_TABLE" + " where image!=''";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_MerchandiseImg1() {
        Cursor cursor = null;
        String selectQuery = "select * from Merchandise_TABLE where images_status=0";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_MerchandiseImg3() {
        Cursor cursor = null;
        String selectQuery = "select * from Merchandise_REQUIREMTENT_TABLE where images_status='0'";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_dealer_MerchandiseImg3() {
        Cursor cursor = null;
        String query = "select * from Dealer_Merchandise_REQUIREMTENT_TABLE where images_status ='0'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public int check_MerchandiseDataExist(String ordeId) {
        String selectQuery = "select * from Merchandise_TABLE where orderid=?";
        int k = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(ordeId)}).getCount();
        return k;
    }

    /**
     * The id is aliased as _id because Android's CursorAdapter requires a column with that name.
     */
    public Cursor getAllDealers_ss() {
        return objSqliteDB.rawQuery("SELECT "
                + "ss_id"
                + " as _id, "
                + "ss_name"
                + " from dealer_ss", new String[]{});
    }

    public Cursor getAllDealers_ss11() {
        return objSqliteDB.rawQuery("SELECT "
                + "id"
                + " as _id, "
                + "csa_name"
                + " from SS", new String[]{});
    }

    /**
     * Returns one single-entry map per dealer, from dealer name to id. Duplicate names stay as
     * separate entries. An empty table gives an empty list.
     */
    public List<Map<String, String>> getAllDealer1() {

        Cursor cursor = null;
        Map<String, String> map = null;
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        String selectQuery = "SELECT id"
                + ","
                + "DealerName"
                + " from Dealer";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    map = new HashMap<String, String>();
                    String dealerId = cursor.getString(cursor.getColumnIndex("id"));
                    String dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
                    map.put(dealerName, dealerId);
                    list.add(map);
                } while (cursor.moveToNext()); //moves the cursor's pointer to next row.
            }

        }
        return list;


    }

    public Cursor getAllDealerNotSelected(String ss_Id) {
        return objSqliteDB.rawQuery("SELECT "
                + "id"
                + ","
                + "DealerName"
                + " from Dealer"
                + " where ss_id =?", new String[]{String.valueOf(ss_Id)});
    }

    public Cursor getImgCountAttendence() {
        String selectQuery = "select * from attendance_store_table where images_status='0'";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getLeaveImage() {
        String selectQuery = "select * from attendance_store_table where leave_image_status='0'";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getImgCountDamage() {
        String selectQuery1 = "select * from Damage_Product where images_status='0' and damage_order_type=1";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getImgCountRetailerDamage() {
        String selectQuery1 = "select * from Damage_Product where damage_order_type=" + "2 and images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getImgCountExpense() {
        String selectQuery1 = "select * from travelling_expense_bill where images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getImgDAILY_PROSPECTING_WORK() {
        String selectQuery1 = "select * from DAILY_PROSPECTING_WORK where images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getAiplImageCountExpense() {
        String selectQuery1 = "select * from aipl_travelling_expense_bill where images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor check_Img() {
        Cursor cursor = null;
        String selectQuery = "select * from callWise_img";

        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getRetailerImages() {
        Cursor cursor = null;
        String selectQuery = "select * from retailer_images where images_status=" + "0";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }


}
