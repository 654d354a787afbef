package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBase class to manipulate all the transaction.
*/
public class DataBaseManipulate {

    private DataBaseHelper objDataBaseHelper;

    /**
     * Shared by every instance because it is static. Several methods reassign it from the helper
     * before querying, while the rest use whatever handle was last assigned, so one of the opening
     * methods must have run first.
     */
    private static SQLiteDatabase objSqliteDB;

    /**
     * @return check for previous damage product
     */
    public Cursor checkPreviousDamageProduct(String groupId, String orderId) {

        String query = "SELECT * from Damage_Product  WHERE damage_grpID_childId=? AND damage_order_id=?";
        // String.valueOf on a null String gives the text "null". A null id is bound as that word
        // rather than SQL NULL, so it matches only rows storing "null".
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(groupId), String.valueOf(orderId)});
    }

    /**
     * Deletes the previous damage product of the group and order.
     */
    public void previousDamageProductdelete(String groupId, String orderId) {
        String query = "DELETE from Damage_Product WHERE damage_grpID_childId =? AND damage_order_id=?";
        // Clears the stored damage rows for one group and order pair, as bound by
        // checkPreviousDamageProduct.
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(groupId), String.valueOf(orderId)});
    }

    public int DeleteSalesHeadNotifi() {


        // A null where clause removes every row and returns how many were deleted, or 0 when the
        // table was already empty.
        int count = objSqliteDB.delete("SalesHeadNotificationTable", null, null);

        return count;
    }
    /**
     * @return check any user have filled damage product
     */
    public int checkuserfillanyDamageProduct(String orderId) {
        String query = "select * from Damage_Product where damage_order_id=?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
        // Any row for the order counts. Callers only test whether the result is above zero or
        // equal to it.
        return cursor.getCount();
    }
    /**
     * @return get the dates from the temp data table
     */
    public Cursor getTempmonth(String date1, String date2) {
        // Yields one row per distinct temp_pro_current_date over the whole table, with sale_value
        // summed for that date.
        return objSqliteDB.rawQuery("SELECT DISTINCT(temp_pro_current_date),SUM(temp_pro_total_value) as sale_value FROM "
                + "tempdatastore GROUP BY temp_pro_current_date", null);
    }

    /**
     * @return delete the all non booked rows as a product details
     */
    public int deleteNonbookedDamageProduct(String Tab_table_name, String orderid, String status) {
        // Removes only rows matching both the order id and the given status. The table must have
        // damage_order_id and damage_order_status columns.
        int count = objSqliteDB.delete(Tab_table_name, "damage_order_id =?  AND damage_order_status =?",
                new String[]{orderid, status});

        return count;
    }
    /**
     * @return delete the balance stock rows of the order
     */
    public int deleteBalanceStock(String Tab_table_name, String balanceorderid, String status) {
        // Removes every row of the order whatever its status. Returns the number deleted.
        int count = objSqliteDB.delete(Tab_table_name, " balance_order_id=?", new String[]{String.valueOf(balanceorderid)});

        return count;
    }
    /**
     * @return delete the Aipl Order table .
     */
    public int deleteAiplOrder(String aipltable, String aipl_order, String position) {

        // Removes all rows of the given aipl_order_id from the named table.
        int count = objSqliteDB.delete(aipltable, " aipl_order_id=?", new String[]{String.valueOf(aipl_order)});

        return count;
    }
    /**
     * @return get the order count
     */
    public int getOrderCount(String table_name, String limit, String key_value) {
        int count = 0;
        try {
            objSqliteDB = objDataBaseHelper.getReadableDatabase();
            // table_name and key_value are pasted into the SQL text and only limit is bound.
            // Callers must pass real table and column names, and that column must exist alongside
            // delete_status.
            String query = "SELECT * from " + table_name + " where delete_status='0' AND " + key_value + "= ?";
            Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(limit)});
            count = cursor.getCount();
        } catch (Exception e) {
            // Any failure, such as a missing table or column, is swallowed and 0 comes back. A
            // result of 0 therefore means either no matching rows or an error.
            e.printStackTrace();
        }
        return count;
    }
    /**
     * @return get the primary order count
     */
    public int getOrderCountPrimarySale(String table_name, String limit, String key_value) {
        int count = 0;
        try {
            objSqliteDB = objDataBaseHelper.getReadableDatabase();
            // Same as getOrderCount, but counts rows with delete_status '2' instead of '0'.
            String query = "SELECT * from " + table_name + " where delete_status='2' AND " + key_value + "= ?";
            Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(limit)});
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
    /**
     * @return delete the primary Sale Table .
     */
    public int deletePrimarySale(String table_name, String primary_order, String position) {


        // Removes all rows of the given primary_order_id from the named table.
        int count = objSqliteDB.delete(table_name, " primary_order_id=?", new String[]{String.valueOf(primary_order)});

        return count;
    }
    /**
     * @return get the root plan ids of the date
     */
    public Cursor getRootPlan1(String todaydate) {
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Uses delete_status=0 as a number, while getOrderCount compares against the text '0'.
        String query = "SELECT Root_plan_id from Root_Plan where delete_status=0 AND date= ?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(todaydate)});


        return cursor;
    }
    /**
     * @return check for sync update data
     */
    public Cursor checkforsyncupdate() {

        // Matches the rows written by insertStatusOfSyncData. The column name update__data_status
        // must stay spelled exactly this way.
        return objSqliteDB.rawQuery("SELECT * from check_for_update_data where update__data_status=1", null);
    }
    /**
     * @return get user information mtp1 and 2
     */
    public Cursor getUserInformationmtp112(String todaydate, String nextdate) {

        String query;

        // BETWEEN includes both ends and compares stored values, so ranges and the DESC order only
        // work when dates are stored in a form whose order matches calendar order. At most three
        // rows are returned, newest first.
        query = "select  * from mtpdata where date BETWEEN ? AND ? "
                + "ORDER BY date DESC LIMIT 3";


        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(todaydate), String.valueOf(nextdate)});
        return cursor;
    }
    /**
     * @return get the mtp data of the date
     */
    public Cursor getUserInformationmtpNew(String todaydate) {

        String query;


        query = "select * from mtpdata where date = ?";


        // Exact match on date, so the stored text must equal todaydate character for character.
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(todaydate)});

        return cursor;
    }


    /**
     * @return get the focus target value
     */

    public Cursor getFocusTarget() {
        // Returns focus_target for every product row, one row each.
        Cursor cursor = objSqliteDB.rawQuery("select focus_target from Product_table",
                new String[]{});
        return cursor;
    }
    /**
     * @return get the focus by achieved value
     */
    public Cursor getFocusAcheivedValue(String todaydate) {

        // An aggregate without GROUP BY always returns exactly one row. With no focus sales on the
        // date, temp_pro_total_value12 is NULL, not 0.
        String query = "select SUM(temp_pro_total_value) as temp_pro_total_value12 from tempdatastore where temp_pro_focus='1' AND temp_pro_current_date=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(todaydate)});

        return cursor;
    }
    /**
     * @return get the sale value per date for the last three dates in the range
     */
    public Cursor getTemp112(String date1, String date2) {

        // LIMIT 0,3 means offset 0, count 3. With sales on the 1st to the 5th inside the range,
        // the rows come back for the 5th, 4th and 3rd, each with its summed value.
        String query1 = "SELECT  temp_pro_current_date,SUM(temp_pro_total_value) as sale_value "
                + "FROM tempdatastore where temp_pro_current_date BETWEEN ? AND ? "
                + "GROUP BY temp_pro_current_date ORDER BY temp_pro_current_date DESC LIMIT 0,3";

        String query = query1;
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date1), String.valueOf(date2)});


        return cursor;
    }

    /**
     * This function inserts the sync update flag
     */
    public long insertStatusOfSyncData() {

        long id;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String table_name = "check_for_update_data";
        ContentValues contenValues = new ContentValues();

        String field = "update__data_status";

        // Each call appends another row flagged 1 rather than updating one. checkforsyncupdate
        // sees any of them, and deleteStatusOfSyncData clears them all.
        contenValues.put(field, 1);
        id = objSqliteDB.insert(table_name, null, contenValues);

        return id;
    }
    /**
     * This function deletes all rows of the sync update table
     */
    public long deleteStatusOfSyncData() {
        long count;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();

        // A null where clause deletes every row and returns the number removed.
        count = objSqliteDB.delete("check_for_update_data", null, null);

        return count;
    }

    /**
     * get attendance table row count
     * whose date equals to {@param Date}
     *
     * @param date = current date
     * @return count of rows whose date equals to {@param Date}
     */
    public int checkAttendanceTableCount(String date) {
        int count = 0;
        // Opens the handle here, so this count works even before any other method has set it.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();

        String query = "SELECT * from attendance_store_table where " +
                "attn_date =?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});

        count = cursor.getCount();

        return count;
    }

    public Cursor getDateCount(String date) {

        String query = "Select * from attendance_store_table Where attn_date=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});

        return cursor;
    }

    public Cursor getdatecheckcount(String date) {

        String query = "Select * from check_out Where date=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});

        return cursor;
    }


    /**
     * @return check for count
     */
    public int checkforcheckout(String date) {
        String query = "select * from check_out where date=?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        // Number of check_out rows for the date. 0 means no check-out has been stored for that
        // date.
        return cursor.getCount();
    }
    /**
     * @return returns the checkforatandance value
     */
    public int checkforAttandance(String date) {
        String query = "select * from attendance_store_table where attn_date=?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        // Number of attendance rows for the date. 0 means attendance has not been marked for that
        // date.
        return cursor.getCount();
    }
    /**
     * @return returns cursor values of attandance
     */
    public Cursor check_attendance(String date) {
        String query = "select * from attendance_store_table where attn_date=?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        // getCount() makes the cursor run the query now. Its position stays before the first row
        // for the caller.
        cursor.getCount();


        return cursor;
    }
    /**
     * @param tablename table from which the count values are to be retrieved.
     * @return returns the count of rows with daily status 0
     */
    public int getcount(String tablename) {
        // The table name is pasted into the SQL, so it must name a table that has a daily_status
        // column.
        String query = "select * from " + tablename + " where daily_status=0";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        return cursor.getCount();
    }
    /**
     * @param tablename table from which the count values are to be retrieved.
     * @return returns the count of rows with daily status 0
     */
    public int getcount1(String tablename) {
        // Same query and result as getcount.
        String query = "select * from " + tablename + " where daily_status=0";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        return cursor.getCount();
    }
    /**
     * @return returns cursor values of userName and Password
     */
    public Cursor getuserpass() {

        return objSqliteDB.rawQuery("select * from UserName_Return", null);
    }
    public int insertSurveyQuestions(String questionId, String questionType, String questionName) {
        ContentValues values = new ContentValues();
        values.put("questionId", questionId);
        values.put("questionType", questionType);
        values.put("questionName", questionName);
        // insert returns the new rowid, or -1 on failure. The cast to int keeps -1 but truncates
        // rowids above Integer.MAX_VALUE.
        return (int) objSqliteDB.insert("EssQuestionSurveyTable", null, values);
    }
    public int insertSurveyQuestionsType(String questionTypeId, String questionTypeName) {
        ContentValues values = new ContentValues();
        values.put("questionTypeId", questionTypeId);
        values.put("questionTypeName", questionTypeName);
        // Same contract as insertSurveyQuestions: the rowid as int, or -1 if the insert failed.
        return (int) objSqliteDB.insert("EssQuestionTypeTable", null, values);
    }

    public int insertReportingManagerFields(String seniorName, String roleName) {
        ContentValues values = new ContentValues();
        values.put("seniorName", seniorName);
        values.put("roleName", roleName);
        // Same contract: the rowid as int, or -1 if the insert failed.
        return (int) objSqliteDB.insert("reportingManagerTable", null, values);
    }

    public int insertSurveyQuestionOptions( String questionOptionId, String questionOptionShortName, String questionOptionDescription) {
        ContentValues values = new ContentValues();
        values.put("questionOptionId", questionOptionId);
        values.put("questionOptionShortName", questionOptionShortName);
        values.put("questionOptionDescription", questionOptionDescription);
        // Same contract: the rowid as int, or -1 if the insert failed.
        return (int) objSqliteDB.insert("EssQuestionOptionTable", null, values);
    }

    public Cursor getSurveyQuestion(){
        return objSqliteDB.rawQuery("Select * from EssQuestionSurveyTable", null);
    }

    public Cursor getQuestionTypeName(String questionTypeId){
        String query = "select questionTypeName from EssQuestionTypeTable where questionTypeId=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(questionTypeId)});
    }
    public Cursor getQuestionType(){
        return objSqliteDB.rawQuery("Select * from EssQuestionTypeTable", null);
    }

    public Cursor getQuestionOption(){
        return objSqliteDB.rawQuery("Select * from EssQuestionOptionTable", null);
    }

    public ArrayList<HashMap<String, String>> getESSAllQuestion(String currentDate) {
        Cursor c;
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<>();
        // Reads only the question, option and type ids stored for currentDate.
        c = objSqliteDB.query("EssQuestionGettingTable", new String[]{"questionId", "optionId", "questionTypeId"}, "current_Date=?", new String[]{String.valueOf(currentDate)}, null, null, null);


        // Guards moveToFirst so the do-while never reads from an empty cursor. When no rows exist,
        // an empty list is returned.
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {

                String questionID = c.getString(c.getColumnIndex("questionId"));
                String typeID = c.getString(c.getColumnIndex("questionTypeId"));
                String answerID = c.getString(c.getColumnIndex("optionId"));


                HashMap<String, String> map = new HashMap<String, String>();

                map.put("Q_ID", questionID);
                map.put("Q_TYPE_ID", typeID);
                // The key is option_ID while the source column is optionId. Readers of the map
                // must use these exact keys.
                map.put("option_ID", answerID);

                wordList.add(map);
            } while (c.moveToNext());

        }
        // All values were copied into maps, so the returned list does not depend on the cursor.
        c.close();


        return wordList;
    }

    public int deleteNotification(String id){
        int count=-1;
        // Returns the number of notifications removed, 0 when the id is not present.
        count=objSqliteDB.delete("notification",
                "id=?",
                new String[]{id});
        return count;
    }

    public Cursor getAllDataForHod(String currentDate){
        String selectQuery = "select * from EssAllDataTable where current_Date=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentDate)});
    }

    public Cursor getAllDataForSuggestion(String currentDate){
        String selectQuery = "select * from SuggestionGettingTable where current_Date=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentDate)});
    }

    public Cursor getAllDataForEmployee(String currentDate){
        String selectQuery = "select * from EmployeeDataGettingTable where current_Date=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentDate)});
    }

    public Cursor getAllDataForReviewQuestion(String currentDate){
        String selectQuery = "select * from EssQuestionGettingTable where current_Date=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentDate)});
    }

    public Cursor getAllDataForRecommendedSKU(String date){
        String selectQuery = "select quantity from RecommendedSKU where fromDate>=?<=toDate";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});
    }
    public Cursor getDateForEmployeeAutoFill(){
        String selectQuery = "select person_name,personrole from constants_flag";
        return objSqliteDB.rawQuery(selectQuery, null);
    }
    public String getCallDetailForSaleDetail(String date){
        String callDetail;
        String countCall;
        // COUNT without GROUP BY returns exactly one row even when nothing matches. The loop
        // therefore reads a single value, for example "0" on a date with no sales.
        String selectQuery= "select Count(Distinct temp_pro_retailerid)  as count  from tempdatastore where temp_pro_current_date=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(date)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    countCall = cursor.getString(cursor.getColumnIndex("count"));
                    System.out.println("count----" + countCall);
                } while (cursor.moveToNext());
                callDetail = countCall;

            }
            else {
                callDetail="";
            }
        }
        else {
            callDetail="0";
        }
        return callDetail;
    }

    public String getProductiveCallDetailForSaleDetail(String date){
        String callDetail;
        String countCall;
        // Counts each retailer once per date, and only rows with booked_order_type 'true'. Three
        // bookings from two retailers give "2".
        String selectQuery= "select Count(Distinct temp_pro_retailerid)  as count from tempdatastore where booked_order_type='true' and temp_pro_current_date=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(date)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    countCall = cursor.getString(cursor.getColumnIndex("count"));
                    System.out.println("count----" + countCall);
                } while (cursor.moveToNext());
                callDetail = countCall;

            }
            else {
                callDetail="";
            }
        }
        else {
            callDetail="0";
        }
        return callDetail;
    }

    public Cursor getTotalSaleDetail(String date){
        // A bare * next to SUM yields one row. The plain columns come from some matching row, and
        // SUM is NULL when nothing matches, since SQLite returns NULL rather than 0 for an empty
        // sum.
        String selectQuery= "select *,sum(temp_pro_total_value) as total_sale_value from tempdatastore where booked_order_type='true' and temp_pro_current_date= ?";
        return objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(date)});
    }

    public String getRoleNameForEmployee(String rid){
        String roleName;
        String selectQuery= "select role  from role_table1 where r_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(rid)});
        if(cursor!=null)
        {
            if (cursor.moveToFirst()) {
                do {
                    // When several rows share the r_id, the loop keeps the role of the last row
                    // read. The method returns an empty string when none match.
                    roleName = cursor.getString(cursor.getColumnIndex("role"));
                } while (cursor.moveToNext());

            }
            else {
                roleName="";
            }
        }
        else {
            roleName="";
        }
        return roleName;
    }


    public boolean isEnableRoleWiseMenu(String rid){


        boolean roleName;
        String selectQuery= "select r_id  from role_table1 where r_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(rid)});
        if(cursor!=null)
        {
            // True exactly when at least one row has this r_id.
            roleName = cursor.moveToFirst();

        }
        else {
            roleName=false;
        }
        return roleName;
    }

    /**
     * Runs the same query as getAllBeatIdList. The name and id lists line up by index only while
     * both queries return rows in the same order, since no ORDER BY fixes it.
     */
    public List<String> getAllBeatNameList(String beatName){
        List<String> beatNamelist=new ArrayList<>();
        String selectQuery="select * from location_data_insert_sale_table where l_name like ?";
        // The pattern matches beatName anywhere in l_name. A % or _ inside beatName acts as a
        // wildcard, and an empty beatName matches every non-null l_name. SQLite's LIKE ignores
        // ASCII case by default.
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{"%"+beatName+"%"});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    beatNamelist.add(cursor.getString(cursor.getColumnIndex("l_name")));
                } while (cursor.moveToNext());
            }
        }
        return beatNamelist;
    }

    public List<String> getAllBeatIdList(String beatName){
        List<String> beatIdlist=new ArrayList<>();
        String selectQuery="select * from location_data_insert_sale_table where l_name like ?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{"%"+beatName+"%"});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    beatIdlist.add(cursor.getString(cursor.getColumnIndex("l_code")));
                } while (cursor.moveToNext());
            }
        }
        return beatIdlist;
    }

    public List<String> getAllTownNameList(){
        List<String> townNameList=new ArrayList<>();
        String selectQuery="select * from userTown";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    // Collects userTownName from every row, in whatever order the table returns
                    // them.
                    townNameList.add(cursor.getString(cursor.getColumnIndex("userTownName")));
                } while (cursor.moveToNext());
            }
        }
        return townNameList;
    }

    public List<String> getSchwabeAllTownNameList(String headQuaterId){
        List<String> townNameList=new ArrayList<>();
        // Only towns under the given headquarter id are returned. An unknown id gives an empty
        // list.
        String selectQuery="select * from schwabeUserTown where userHeadQuarterId=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(headQuaterId)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    townNameList.add(cursor.getString(cursor.getColumnIndex("userTownName")));
                } while (cursor.moveToNext());
            }
        }
        return townNameList;
    }

    /**
     * Pairs with getAllAiplJuniorIdData by position. Both read Aipl_Junior_Data with no ORDER BY.
     */
    public List<String> getAllAiplJuniorName(){
        List<String> aiplJuniorNameList=new ArrayList<>();
        String selectQuery="select * from Aipl_Junior_Data";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    aiplJuniorNameList.add(cursor.getString(cursor.getColumnIndex("junior_name")));
                } while (cursor.moveToNext());
            }
        }
        return aiplJuniorNameList;
    }

    public List<String> getAllAiplJuniorIdData(){
        List<String> aiplJuniorIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_Junior_Data";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    aiplJuniorIdList.add(cursor.getString(cursor.getColumnIndex("junior_id")));
                } while (cursor.moveToNext());
            }
        }
        return aiplJuniorIdList;
    }


    public List<String> getAllInternalOfficeId(){
        List<String> internalOfficeIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_internal_office";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    internalOfficeIdList.add(cursor.getString(cursor.getColumnIndex("office_id")));
                } while (cursor.moveToNext());
            }
        }
        return internalOfficeIdList;
    }

    public List<String> getSourceOfLeadIdData(){
        List<String> sourceOfLeadIdList=new ArrayList<>();
        String selectQuery="select * from AiplLeadType";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    sourceOfLeadIdList.add(cursor.getString(cursor.getColumnIndex("customer_id")));
                } while (cursor.moveToNext());
            }
        }
        return sourceOfLeadIdList;
    }

    /**
     * Returns the given id once for each matching row and an empty list when there is none. The
     * list size works as an existence count.
     */
    public List<String> getSourceOfLeadIdDataOnId(String id){
        List<String> sourceOfLeadIdList=new ArrayList<>();
        String selectQuery="select * from AiplLeadType where customer_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(id)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    sourceOfLeadIdList.add(cursor.getString(cursor.getColumnIndex("customer_id")));
                } while (cursor.moveToNext());
            }
        }
        return sourceOfLeadIdList;
    }

    public List<String> getTypeOfIndsutryIdData(){
        List<String> typeOfIndsutryIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_industry_type";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    typeOfIndsutryIdList.add(cursor.getString(cursor.getColumnIndex("office_id")));
                } while (cursor.moveToNext());
            }
        }
        return typeOfIndsutryIdList;
    }

    public List<String> getTypeOfIndsutryIdDataOnId(String id){
        List<String> typeOfIndsutryIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_industry_type where office_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(id)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    typeOfIndsutryIdList.add(cursor.getString(cursor.getColumnIndex("office_id")));
                } while (cursor.moveToNext());
            }
        }
        return typeOfIndsutryIdList;
    }


    public List<String> getAiplTypeOfBusinessIdData(){
        List<String> typeOfBusinessIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_type_of_business";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    typeOfBusinessIdList.add(cursor.getString(cursor.getColumnIndex("office_id")));
                } while (cursor.moveToNext());
            }
        }
        return typeOfBusinessIdList;
    }


    /**
     * Pairs with getSourceOfLeadIdData by position over the same unordered read of AiplLeadType.
     */
    public List<String> getSourceOfLeadNameData(){
        List<String> leadIdList=new ArrayList<>();
        String selectQuery="select * from AiplLeadType";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    leadIdList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return leadIdList;
    }


    public List<String> getSourceOfLeadNameDataOnId(String id){
        List<String> leadIdList=new ArrayList<>();
        String selectQuery="select * from AiplLeadType where customer_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(id)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    leadIdList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return leadIdList;
    }


    /**
     * Pairs with getTypeOfIndsutryIdData by position over the same unordered read of
     * Aipl_industry_type.
     */
    public List<String> getTypeOfIndustryNameData(){
        List<String> industryIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_industry_type";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    industryIdList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return industryIdList;
    }

    public List<String> getTypeOfIndustryNameDataOnId(String id){
        List<String> industryIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_industry_type where office_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(id)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    industryIdList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return industryIdList;
    }



    /**
     * Pairs with getAiplTypeOfBusinessIdData by position over the same unordered read of
     * Aipl_type_of_business.
     */
    public List<String> getTypeOfBusinessNameData(){
        List<String> businessIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_type_of_business";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    businessIdList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return businessIdList;
    }

    public List<String> getTypeOfBusinessNameDataOnId(String id){
        List<String> businessIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_type_of_business where office_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(id)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    businessIdList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return businessIdList;
    }

    public List<String> getTypeOfBusinessIdDataOnId(String id){
        List<String> businessIdList=new ArrayList<>();
        String selectQuery="select * from Aipl_type_of_business where office_id=?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(id)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    businessIdList.add(cursor.getString(cursor.getColumnIndex("office_id")));
                } while (cursor.moveToNext());
            }
        }
        return businessIdList;
    }

    /**
     * Pairs with getAllInternalOfficeId by position over the same unordered read of
     * Aipl_internal_office.
     */
    public List<String> getAllInternalOfficeName(){
        List<String> internalOfficeList=new ArrayList<>();
        String selectQuery="select * from Aipl_internal_office";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    internalOfficeList.add(cursor.getString(cursor.getColumnIndex("name")));
                } while (cursor.moveToNext());
            }
        }
        return internalOfficeList;
    }

    public List<String> getAllBrandIdList(){
        List<String> brandIdlist=new ArrayList<>();
        String selectQuery="select * from POS_brand_name";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    brandIdlist.add(cursor.getString(cursor.getColumnIndex("brandId")));
                } while (cursor.moveToNext());
            }
        }
        return brandIdlist;
    }

    /**
     * Pairs with getAllBrandIdList by position over the same unordered read of POS_brand_name.
     */
    public List<String> getAllBrandTypeList(){
        List<String> brandNamelist=new ArrayList<>();
        String selectQuery="select * from POS_brand_name";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,null);
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    brandNamelist.add(cursor.getString(cursor.getColumnIndex("brandName")));
                } while (cursor.moveToNext());
            }
        }
        return brandNamelist;
    }


    public List<String> getAllCategoryList(String brandId){
        List<String> categorylist=new ArrayList<>();
        // Category names for one brand id taken from POS_brand_name. An unknown brand gives an
        // empty list.
        String selectQuery="select * from POS_type_table where POSBrandID = ?";
        Cursor cursor=objSqliteDB.rawQuery(selectQuery,new String[]{String.valueOf(brandId)});
        if(cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    categorylist.add(cursor.getString(cursor.getColumnIndex("POSTypeName")));
                } while (cursor.moveToNext());
            }
        }
        return categorylist;
    }

}
