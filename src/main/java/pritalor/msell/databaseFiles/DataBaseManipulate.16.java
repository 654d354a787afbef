package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the app's local SQLite tables through one shared handle. Methods that return a
 * Cursor leave it open and positioned before the first row, so the caller moves through it and
 * closes it. Methods that return a String or a List read the rows here.
 */
public class DataBaseManipulate {
    /**
     * This field is static, so every instance uses the same handle. A reassignment made through
     * one instance is seen by all others and by every later query.
     */
    private static SQLiteDatabase objSqliteDB;

    /**
     * This helper is used here only to reopen the shared handle in the two counter-sale grouping
     * queries.
     */
    private DataBaseHelper objDataBaseHelper;

    /**
     * The three class_type_details readers run the same query with no ORDER BY. Callers that pair
     * the name, id and limit1 lists by index depend on the rows coming back in the same order each
     * time. An empty table gives an empty list, never null.
     */
    public List<String> getClassTypeDetailsName() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from class_type_details", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                // getString returns null for an SQL NULL value, so the list can hold null entries.
                // The column name must match the schema, since getColumnIndex gives -1 for a name
                // it does not find.
                String designatonName = objCursor.getString(objCursor
                        .getColumnIndex("name"));
                mylist.add(designatonName);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    public List<String> getClassTypeDetailsId() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from class_type_details", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String designatonId = objCursor.getString(objCursor
                        .getColumnIndex("id"));
                mylist.add(designatonId);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    public List<String> getClassTypeDetailsAmount() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from class_type_details", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String designatonName = objCursor.getString(objCursor
                        .getColumnIndex("limit1"));
                mylist.add(designatonName);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * Paired by index with getClassTypeAmount, which reads DA from the same unordered query on
     * login_class_type.
     */
    public List<String> getClassTypeId() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from login_class_type", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String id = objCursor.getString(objCursor
                        .getColumnIndex("id"));
                mylist.add(id);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    public List<String> getClassTypeAmount() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from login_class_type", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String designatonName = objCursor.getString(objCursor
                        .getColumnIndex("DA"));
                mylist.add(designatonName);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * Paired by index with getAllTravellingModeID; both read the same table without ordering.
     */
    public List<String> getModeTypeAmount() {
        List<String> mylist1 = new ArrayList<>();
        Cursor objCursor;
        String selectQuery = "Select * from TravellingModde_table";
        objCursor = objSqliteDB.rawQuery(selectQuery, null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String date = objCursor.getString(objCursor
                        .getColumnIndex("modeAmount"));

                mylist1.add(date);
            } while (objCursor.moveToNext());
        }
        return mylist1;
    }

    public List<String> getAllTravellingModeID() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from TravellingModde_table", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String userCap = objCursor.getString(objCursor
                        .getColumnIndex("TravellingModeId1"));
                mylist.add(userCap);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * The values come from the office_id column of fuel_type.
     */
    public List<String> getAllFuelTypeId() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from fuel_type", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String userCap = objCursor.getString(objCursor
                        .getColumnIndex("office_id"));
                mylist.add(userCap);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * Stores one travel expense row. Each key is a column name, and SQLite matches column names
     * without regard to case, so keys such as arrivalID and Oneimage need only the right spelling.
     * Amounts and the total are stored as the strings passed in; nothing here checks that total
     * equals the sum of the parts. A null String argument is stored as SQL NULL.
     */
    public int saveTravellingExpense(String travellingDate, String arrivalTime, String departureTime, String distance, String fare,
                                     String da, String hotel, String postage, String telephoneExpense, String conveyance,
                                     String misc, String total, String arrivalId, String departureId, String travelModeId,
                                     double latitude, double longitude, String geoAddress, String currDate, String currTime,
                                     String mccMnc, String userId, String orderId, String uniqueId, String batteryStatus,
                                     String gpsStatus, String oneImage, String twoImage, String threeImage, String remark,
                                     String stationary, String classTypeId, String classTypeDetailId, String arrivalTown, String departureTown,
                                     String activityName, String fromTown, String toTown) {

        ContentValues values = new ContentValues();
        values.put("travellingDate", travellingDate);
        values.put("arrivalTime", arrivalTime);
        values.put("departureTime", departureTime);
        values.put("distance", distance);
        values.put("fare", fare);
        values.put("da", da);
        values.put("hotel", hotel);
        values.put("postage", postage);
        values.put("telephoneExpense", telephoneExpense);
        values.put("conveyance", conveyance);
        values.put("misc", misc);
        values.put("total", total);
        values.put("arrivalID", arrivalId);
        values.put("departureID", departureId);
        values.put("travelModeID", travelModeId);
        // The coordinates are stored as doubles, unlike every other field in this row.
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("geo_address", geoAddress);
        values.put("mcc_mnc", mccMnc);
        values.put("curr_date", currDate);
        values.put("curr_time", currTime);
        values.put("order_id", orderId);
        values.put("unique_id", uniqueId);
        values.put("user_id", userId);
        values.put("battery_status", batteryStatus);
        values.put("gps_status", gpsStatus);
        values.put("Oneimage", oneImage);
        values.put("twoimage", twoImage);
        values.put("threeimage", threeImage);
        values.put("remark", remark);
        values.put("stationary", stationary);
        values.put("class_type_id", classTypeId);
        values.put("class_type_detail_id", classTypeDetailId);
        values.put("arrival_Town", arrivalTown);
        values.put("departure_town", departureTown);
        values.put("activity_name", activityName);
        values.put("from_town", fromTown);
        values.put("to_town", toTown);


        // insert reports failure by returning -1 rather than throwing, so callers must test for
        // -1. Otherwise the value is the new row id.
        return (int) objSqliteDB.insert("travelling_expense_bill", null, values);

    }

    /**
     * Stores one product investigation row with the same location, device and user fields as
     * saveTravellingExpense. Returns the row id, or -1 if the insert failed.
     */
    public int saveProductInvestigationReport(String brandProduct, String packSize, String productPurchasedFrom, String productPurchasedTown,
                                              String productPurchasedDistrict, String productPurchasedState, String productPurchasedPhone, String productPurchasedFax, String productPurchasedEmail,
                                              String otherEstimatedSales, String manufactureDetail, String manufactureTown, String manufactureDistrict, String manufactureState,
                                              String manufactureGodownPhone, String manufactureGodownMobile, String manufactureGodownFax, String manufactureGodownEmail, String manufactureOfficePhone,
                                              String manufactureOfficeMobile, String manufactureOfficeFax, String manufactureOfficeEmail, String manufactureGodownResidencePhone, String manufactureGodownResidenceMobile,
                                              String manufactureGodownResidenceFax, String manufactureGodownResidenceEmail, String detailsStockiest, String stockiestTown, String stockiestDistrict,
                                              String stockiestState, String stockiestGodownPhone, String stockiestGodownMobile, String stockiestGodownFax, String stockiestGodownEmail,
                                              String stockiestOfficePhone, String stockiestOfficeMobile, String stockiestOfficeFax, String stockiestOfficeEmail, String stockiestResidencePhone,
                                              String stockiestResidenceMobile, String stockiestResidenceFax, String stockiestResidenceEmail, String estimatedMonthlyTurnOver, String anyOtherComment, double latitude, double longitude, String geoAddress, String mccMnc, String currDate, String currTime, String orderId, String uniqueId, String userId, String batteryStatus, String gpsStatus, String activityName) {
        ContentValues values = new ContentValues();
        values.put("brandProduct", brandProduct);
        values.put("packSize", packSize);
        values.put("productPurchasedFrom", productPurchasedFrom);
        values.put("productPurchasedTown", productPurchasedTown);
        values.put("productPurchasedDistrict", productPurchasedDistrict);
        values.put("productPurchasedState", productPurchasedState);
        values.put("productPurchasedPhone", productPurchasedPhone);
        values.put("productPurchasedFax", productPurchasedFax);
        values.put("productPurchasedEmail", productPurchasedEmail);
        values.put("otherEstimatedSales", otherEstimatedSales);
        values.put("manufactureDetail", manufactureDetail);
        values.put("manufactureTown", manufactureTown);
        values.put("manufactureDistrict", manufactureDistrict);
        values.put("manufactureState", manufactureState);
        values.put("manufactureGodownPhone", manufactureGodownPhone);
        values.put("manufactureGodownMobile", manufactureGodownMobile);
        values.put("manufactureGodownFax", manufactureGodownFax);
        values.put("manufactureGodownEmail", manufactureGodownEmail);
        values.put("manufactureOfficePhone", manufactureOfficePhone);
        values.put("manufactureOfficeMobile", manufactureOfficeMobile);
        values.put("manufactureOfficeFax", manufactureOfficeFax);
        values.put("manufactureOfficeEmail", manufactureOfficeEmail);
        values.put("manufactureGodownResidencePhone", manufactureGodownResidencePhone);
        values.put("manufactureGodownResidenceMobile", manufactureGodownResidenceMobile);
        // This key has a lowercase g after manufacture. SQLite column names are case-insensitive,
        // so it matches a column spelled either way.
        values.put("manufacturegodownResidenceFax", manufactureGodownResidenceFax);
        values.put("manufactureGodownResidenceEmail", manufactureGodownResidenceEmail);
        values.put("detailsStockiest", detailsStockiest);
        values.put("stockiestTown", stockiestTown);
        values.put("stockiestDistrict", stockiestDistrict);
        values.put("stockiestState", stockiestState);
        values.put("stockiestGodownPhone", stockiestGodownPhone);
        values.put("stockiestGodownMobile", stockiestGodownMobile);
        values.put("stockiestGodownFax", stockiestGodownFax);
        values.put("stockiestGodownEmail", stockiestGodownEmail);
        values.put("stockiestOfficePhone", stockiestOfficePhone);
        values.put("stockiestOfficeMobile", stockiestOfficeMobile);
        values.put("stockiestOfficeFax", stockiestOfficeFax);
        values.put("stockiestOfficeEmail", stockiestOfficeEmail);
        values.put("stockiestResidencePhone", stockiestResidencePhone);
        values.put("stockiestResidenceMobile", stockiestResidenceMobile);
        values.put("stockiestResidenceFax", stockiestResidenceFax);
        values.put("stockiestResidenceEmail", stockiestResidenceEmail);
        values.put("estimatedMonthlyTurnOver", estimatedMonthlyTurnOver);
        values.put("anyOtherComment", anyOtherComment);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("geo_address", geoAddress);
        values.put("mcc_mnc", mccMnc);
        values.put("curr_date", currDate);
        values.put("curr_time", currTime);
        values.put("order_id", orderId);
        values.put("unique_id", uniqueId);
        values.put("user_id", userId);
        values.put("battery_status", batteryStatus);
        values.put("gps_status", gpsStatus);
        values.put("activity_name", activityName);
        return (int) objSqliteDB.insert("product_investigation_report", null, values);
    }

    /**
     * Returns only the date column of every mtpdata row.
     */
    public Cursor getMtpData() {
        String selectquery = "select date from mtpdata ";
        return objSqliteDB.rawQuery(selectquery, null);
    }

    public Cursor getTargetAmount(String date) {
        String selectquery = "select rd from mtpdata where date=?";
        // String.valueOf keeps the bind argument non-null, because rawQuery rejects null bind
        // values. A null date is bound as the text "null" and matches only rows storing that text.
        return objSqliteDB.rawQuery(selectquery, new String[]{String.valueOf(date)});
    }

    /**
     * Runs the same query as getWebViewStatus and returns every constants_flag column.
     */
    public Cursor getAllUserEditData() {
        String query = "select * from constants_flag";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getEditInformationDetail() {
        // Only rows whose images_status equals '0' are returned.
        String query = "select * from constants_flag where images_status ='0'";
        return objSqliteDB.rawQuery(query, null);
    }


    public Cursor getWebViewStatus() {
        String query = "select * from constants_flag";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getAllNavigateLatAndLng() {
        String query = "select * from retailer_data_insert";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getTodayBeat(String date) {
        String myPath = "select beat from Root_Plan where date=?";
        return objSqliteDB.rawQuery(myPath, new String[]{String.valueOf(date)});

    }

    public Cursor getTodayBeat1() {
        String myPath = "select beat from Root_Plan where date";
        return objSqliteDB.rawQuery(myPath, null);
    }

    /**
     * Sums temp_pro_total_value for one date. With rows of 120.5 and 79.5 on that date, the cursor
     * holds one row with 200.0. With no rows on that date it holds no rows at all, because GROUP
     * BY yields no group for an empty match.
     */
    public Cursor getSale12(String date) {
        String myPath = "select Sum(temp_pro_total_value) as temp_pro_total_value,temp_pro_current_date from tempdatastore where temp_pro_current_date=?"
                + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(myPath, new String[]{String.valueOf(date)});
    }

    public Cursor getSearchedRetailerFilterByName(String locationId) {
        // Returns only retailers with delete_retailer_status '1' in the given location, sorted by
        // c_name.
        String buildSQL = "select * from retailer_data_insert where l_id=?"
                + " AND delete_retailer_status='1' order by c_name asc";
        return objSqliteDB.rawQuery(buildSQL, new String[]{String.valueOf(locationId)});
    }

    public Cursor getAllCheckOutProductList() {
        String buildSQL = "select * from aakash_category_table";
        return objSqliteDB.rawQuery(buildSQL, new String[]{});
    }

    public Cursor getAddProduct() {
        String myPath = "select * from product_data_insert_sale_table";
        return objSqliteDB.rawQuery(myPath, null);
    }

    //Distributor Counter Sale
    public int checkuserfillanyConterSaleproduct(String orderId) {
        // The result is the row count for the order; 0 means no counter-sale product has been
        // entered under that id.
        String selectQuery1 = "select * from Distributor_Counter_Sale where counter_sale_order_id=?";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, new String[]{String.valueOf(orderId)});
        return cursor1.getCount();
    }

    public Cursor checkCounterSaleOrderByGroup() {
        // Replaces the shared static handle with the helper's readable database, which every other
        // method then uses.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();

        // Gives one row per counter_sale_order_id among rows with delete_status 0. Columns other
        // than the order id come from one row of each group, not from a chosen one.
        String query = "select * from Distributor_Counter_Sale where delete_status=0 group by counter_sale_order_id ";
        return objSqliteDB.rawQuery(query, null);
    }

    //SS Counter Sale
    public Cursor checkCounterSaleOrderByGroupSS() {
        // Same as the distributor grouping, for SS_Counter_Sale, and it also replaces the shared
        // handle.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();

        String query = "select * from SS_Counter_Sale where delete_status=0 group by counter_sale_order_id ";
        return objSqliteDB.rawQuery(query, null);
    }

    public String getCounterSaleTotalsome(String orderId) {

        // A SUM without GROUP BY always yields exactly one row, so the loop runs once. With cases
        // 2 and 3 the result is "5"; if any value is a real, as with 2.5 and 3, it is "5.5". When
        // no row matches the order, SUM gives NULL and the method returns null, not "".
        String selectQuery2 = "select SUM(counter_sale_cases) as total_sum from Distributor_Counter_Sale where counter_sale_order_id=?";
        String s3 = "";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery2, new String[]{String.valueOf(orderId)});

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {

                    s3 = cursor.getString(cursor.getColumnIndex("total_sum"));
                } while (cursor.moveToNext());
            }
        }

        return s3;
    }

    public Cursor getCounterSaleTotal(String orderId) {
        // Both totals come back in one row; each is NULL when no row matches the order.
        String selectQuery = "select SUM(counter_sale_cases) as total_case, SUM(value_str) as total_value from Distributor_Counter_Sale where counter_sale_order_id=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
    }

    public String getCounterSaleTotalsome11(String orderId) {
        // Same shape as getCounterSaleTotalsome, summing counter_sale_pieces; it returns null when
        // the order has no rows.
        String selectQuery2 = "select SUM(counter_sale_pieces) as total_sum from Distributor_Counter_Sale where counter_sale_order_id=?";
        String s3 = "";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery2, new String[]{String.valueOf(orderId)});

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    s3 = cursor.getString(cursor.getColumnIndex("total_sum"));
                } while (cursor.moveToNext());
            }
        }

        return s3;
    }

    public String getCounterSaleTotalsome111(String orderId) {
        // Same shape again, summing counter_secondary_qty.
        String selectQuery2 = "select SUM(counter_secondary_qty) as total_sum from Distributor_Counter_Sale where counter_sale_order_id=?";
        String s3 = "";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery2, new String[]{String.valueOf(orderId)});

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {

                    s3 = cursor.getString(cursor.getColumnIndex("total_sum"));
                } while (cursor.moveToNext());
            }
        }

        return s3;
    }

    public Cursor getAllCounterSaleSaleProduct(String orderId) {
        String selectQuery = "select * from Distributor_Counter_Sale where counter_sale_order_id=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
    }

    public Cursor getcountersharedata(String date, String dealerId) {
        String selectQuery = "SELECT * from Distributor_Counter_Sale  where counter_sale_current_date=?"
                + " AND counter_sale_dealer_id =?";

        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(dealerId)});
    }

    /**
     * If user_company_detail has several rows, the last row read wins; an empty table gives "".
     * The other single-value readers in this class follow the same rule.
     */
    public String getBaseUrl() {
        String selectQueryObj = "select * from user_company_detail";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj.getColumnIndex("base_url"));
            } while (cursorObj.moveToNext());
        }
        return s3;
    }

    public String getCompanyImageUrl() {
        String selectQueryObj = "select * from user_company_detail";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj.getColumnIndex("image_url"));
            } while (cursorObj.moveToNext());
        }
        return s3;
    }

    /**
     * Returns "" when no row has this order_type_id.
     */
    public String getOrderTypeName(String orderTypeId) {
        String selectQueryObj = "select * from Patanjali_Order_Type where order_type_id=?";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, new String[]{String.valueOf(orderTypeId)});
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj
                        .getColumnIndex("order_type_name"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }
        return s3;
    }

    /**
     * The search text is wrapped in % on both sides, so an empty string matches every non-null
     * name, and % or _ inside the text act as wildcards. SQLite LIKE ignores case for ASCII
     * letters by default.
     */
    public List<String> getAllWorkingWithNameListSearch(String text) {
        List<String> myList = new ArrayList<>();
        String selectQuery = "select * from userColleague where userColleagueName like ?"
                + " order by userColleagueName asc ";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + text + "%"});
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor
                        .getColumnIndex("userColleagueName"));
                myList.add(name);
            } while (cursor.moveToNext());
        }
        return myList;
    }

    /**
     * Uses the same query and ordering as getAllWorkingWithNameListSearch, so the id at each index
     * belongs to the name at the same index.
     */
    public List<String> getAllWorkingWithIdListSearch(String text) {
        List<String> myList = new ArrayList<>();
        String selectQuery = "select * from userColleague where userColleagueName like ?"
                + " order by userColleagueName asc ";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + text + "%"});
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor
                        .getColumnIndex("userColleagueId"));
                myList.add(id);

            } while (cursor.moveToNext());
        }
        return myList;
    }

    public String getCompanyId() {
        String selectQueryObj = "select * from user_company_detail";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj
                        .getColumnIndex("company_id"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return s3;
    }


    /**
     * Returns the date of the last check_out row read; "" means the table is empty.
     */
    public String getCheckoutStatus() {
        String selectQueryObj = "select * from check_out";

        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj
                        .getColumnIndex("date"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return s3;
    }

    public Cursor getCheckoutCount() {

        String selectQueryObj = "select * from check_out";
        return objSqliteDB.rawQuery(selectQueryObj, null);
    }

    public String getCompanyMessage() {
        String selectQueryObj = "select * from user_company_detail_base_url";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj.getColumnIndex("message"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }
        return s3;
    }

    public Cursor getHolidayData(String date) {
        String query = "select * from holiday_master where holiday_date = ?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
    }

    /**
     * Reads the same full_name column as getLoginUserName.
     */
    public String getUserName() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userId = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userId = cursorObj.getString(cursorObj.getColumnIndex("full_name"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userId;
    }

    public String getUserDOB() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("dob"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }


    /**
     * Returns personrole from the last constants_flag row, or "" when the table is empty.
     */
    public String getPersonRoleId() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("personrole"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }


    public String getPersonRoleGroupId() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("role_group_id"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }


    /**
     * Selects the code it was given, so the result is either that code or "" when no
     * login_url_list row has it. It works as an existence check.
     */
    public String getUrlName(String code) {
        String selectQueryObj = "select code from login_url_list where code" +
                " = ?";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, new String[]{String.valueOf(code)});
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("code"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }

    /**
     * Returns the last matching retailer's phone_updated_at, "" when no retailer has this c_code,
     * or null when the column is NULL.
     */
    public String getPhoneUpdatedAt(String cCode) {
        String selectQueryObj = "select * from retailer_data_insert where c_code = ?";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, new String[]{String.valueOf(cCode)});
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("phone_updated_at"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }

    public String getLoginUserName() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userName = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userName = cursorObj.getString(cursorObj.getColumnIndex("full_name"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userName;
    }

    public String getLoginUserMobile() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String mobiles = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                mobiles = cursorObj.getString(cursorObj.getColumnIndex("mobile"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return mobiles;
    }
    /**
     * Returns attn_time from the last attendance_store_table row, or "" when the table is empty.
     */
    public String getAttendanceTime() {
        String selectQueryObj = "select * from attendance_store_table";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String time = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                time = cursorObj.getString(cursorObj.getColumnIndex("attn_time"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return time;
    }
    public Cursor getAllAreaworking() {
        // CursorAdapter needs a column named _id, hence the alias.
        String myPath = "SELECT work_id as _id, work_name from areaOfWork";
        return objSqliteDB.rawQuery(myPath, new String[]{});

    }


    public Cursor getAllOrderTypePatanjali() {
        // Same _id alias, for adapter use.
        String myPath = "Select order_type_id as _id, order_type_name from Patanjali_Order_Type";
        return objSqliteDB.rawQuery(myPath, new String[]{});
    }

    /**
     * Returns location from the last attendance_store_table row, or "" when the table is empty.
     */
    public String getAttendanceLocation() {
        String selectQueryObj = "select * from attendance_store_table";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String location = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                location = cursorObj.getString(cursorObj.getColumnIndex("location"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return location;
    }

    public String getType() {
        // Returns the type of the last non-deleted order group read from Primary_Sale, or "" when
        // there is none.
        String myPath1 = "select type from Primary_Sale where delete_status=0 "
                + " group by primary_order_id ";
        Cursor cursor1 = null;
        String product_unique_id = "";
        cursor1 = objSqliteDB.rawQuery(myPath1, null);
        if (cursor1.getCount() > 0 && cursor1.moveToFirst()) {
            do {
                product_unique_id = cursor1.getString(cursor1
                        .getColumnIndex("type"));
            } while (cursor1.moveToNext());
        }
        if (cursor1 != null) {
            cursor1.close();
        }

        return product_unique_id;
    }

}
