package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import java.util.List;

import pritalor.msell.LoginInsertionModel.AiplInternalOfficeInsertion;
import pritalor.msell.LoginInsertionModel.RetailerInsertionModel;
import pritalor.msell.LoginInsertionModel.TownInsertionModel;
import pritalor.msell.Model.ProductArrayNew;
import pritalor.msell.aipl.ExistingCompanyDataModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Data access over one SQLite database held in a static field, so every instance shares it.
 * Methods that return a Cursor leave closing it to the caller.
 */
public class DataBaseManipulate {

    private static Context context;
    private static SQLiteDatabase objSqliteDB;
    private DataBaseManipulate.DataBaseHelper objDataBaseHelper;

    private SQLiteStatement travelling_mode_statement;
    private SQLiteStatement track_time_insert;


    /**
     * travelling_mode_statement must be compiled before this runs, and each call rebinds both
     * parameters. Returns the new row id, or -1.
     */
    public long travelling_mode_insert(int id,String travellingMode)
    {
        travelling_mode_statement.bindLong(1, id);
        travelling_mode_statement.bindString(2, travellingMode);

        return travelling_mode_statement.executeInsert();
    }

    public void deleteAllTrackingTime()
    {
        objSqliteDB.delete("startend_time",null,null);
        objSqliteDB.delete("trcking_time_master",null,null);
        // Clearing sqlite_sequence resets the AUTOINCREMENT counters, so the next rows written get
        // ids 1 and 2 again. checkStarttime and checkEndtime look rows up by those fixed ids and
        // would miss them if the counters kept climbing from the old maximum.
        objSqliteDB.execSQL("delete from sqlite_sequence where name='startend_time'");
        objSqliteDB.execSQL("delete from sqlite_sequence where name='trcking_time_master'");
    }


    /**
     * Inserts a tracking time with status 0, which UpdateStatus later sets to 1. track_time_insert
     * must be compiled before this call, and its bindings are replaced on each call. Returns the
     * new row id, or -1.
     */
    public long track(String time)
    {
        track_time_insert.bindString(1, time);
        track_time_insert.bindLong(2, 0);
        return track_time_insert.executeInsert();
    }

    /**
     * Returns t1 of row id 1, or "00:00:00" when there is no such row. With several matches the
     * loop keeps the last one.
     */
    public String checkStarttime()
    {
        String start="00:00:00";
        String query="select t1 from trcking_time_master where id"+"=1";
        Cursor cur=objSqliteDB.rawQuery(query,null);
        if(cur!=null && cur.moveToFirst())
        {
            do {
                start=cur.getString(cur.getColumnIndex("t1"));
            }while (cur.moveToNext());
        }
        return start ;
    }

    public Cursor getsssalesharedata(String date,String dealerID) {
        String query="SELECT * from SS_Primary_Sale  where primary_current_date=? AND primary_dealer_id =?";
        return objSqliteDB.rawQuery(query, new String[] { date, dealerID });

    }

    public Cursor getAllSSSaleProduct(String orderID){

        String query = "select * from SS_Primary_Sale where primary_order_id=?" ;
        return objSqliteDB.rawQuery(query, new String[] { orderID });
    }

    public String getSSTotalsome11(String orderid) {
        String query = "select SUM(primary_pieces) as total_sum from SS_Primary_Sale where primary_order_id=?" ;
        // An aggregate query always returns one row. When no row has this order id, SUM yields
        // NULL, so the method returns null rather than "".
        Cursor cur = objSqliteDB.rawQuery(query, new String[] { orderid });
        String s = "";
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                s = cur.getString(cur.getColumnIndex("total_sum"));
            }

        }
        return s;
    }

    /**
     * Returns one row holding total_case and total_value; the caller must close the cursor.
     */
    public Cursor getSSTotal(String s){
        String query = "select SUM(primary_cases) as total_case, SUM(value_str) as total_value from SS_Primary_Sale where primary_order_id=?";
        return objSqliteDB.rawQuery(query, new String[] { s });
    }

    /**
     * Same as getSSTotalsome11 but sums primary_cases; with no matching rows the result is null,
     * not "".
     */
    public String getSSSaleTotalsome(String orderid) {
        String query = "select SUM(primary_cases) as total_sum from SS_Primary_Sale where primary_order_id=?" ;
        Cursor cur = objSqliteDB.rawQuery(query, new String[] { orderid });
        String s = "";
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                s = cur.getString(cur.getColumnIndex("total_sum"));
            }

        }
        return s;
    }

    public Cursor getprimarySSsharedata(String date,String dealerID) {
        String query="SELECT * from SS_Primary_Sale  where primary_current_date=? AND primary_dealer_id =?";
        return objSqliteDB.rawQuery(query, new String[] { date, dealerID });

    }


    /**
     * Returns t1 of row id 2 in startend_time, or "00:00:00" when there is no such row.
     */
    public String checkEndtime()
    {
        String end="00:00:00";
        String query="select t1 from startend_time where id"+"=2";
        Cursor cur1=objSqliteDB.rawQuery(query,null);
        if(cur1!=null && cur1.moveToFirst())
        {
            do {
                end=cur1.getString(cur1.getColumnIndex("t1"));
            }while (cur1.moveToNext());
        }
        return end;
    }


    public Cursor getTrackTimeDelay()
    {
        String query="select * from trcking_time_master";

        return objSqliteDB.rawQuery(query, null);
    }

    /**
     * Returns the number of rows updated, which is 0 when no row has that id.
     */
    public long UpdateStatus(int id)
    {
        ContentValues cv=new ContentValues();
        cv.put("status",1);
        return objSqliteDB.update("trcking_time_master",cv,"id="+id,null);
    }

    public long UpdateStatus434()
    {
        ContentValues cv=new ContentValues();
        cv.put("flag",1);
        // Flags every unflagged notification in one statement and returns how many rows changed.
        return objSqliteDB.update("notification",cv,"flag="+0,null);
    }




    public Cursor getWorkingWithStatus() {

        // Aliased to _id because Android's CursorAdapter requires a column with that name. The
        // other "as _id" queries here follow the same rule.
        String query = "SELECT working_id as _id, working_name from Working_With_Status";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }

    public Cursor getallWorkingStatus() {

        String query = "Select * from attn_status_table" ;
        return objSqliteDB.rawQuery(query, null);
    }

    /**
     * Returns p_name of the last matching row, or "" when the product code is unknown.
     */
    public String getProductName(String id) {
        String query = "Select * from product_data_insert_sale_table where p_code=?";
        String s = "" ;
        Cursor cur = objSqliteDB.rawQuery(query, new String[] { id });
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                s = cur.getString(cur.getColumnIndex("p_name"));

            }

        }



        return s ;
    }

    // get all Attn Status
    public Cursor getAllAttnStatus() {

        // Excludes status 181. getAllAttnStatus1 returns only that id, so the two lists together
        // cover the whole table.
        String query = "SELECT WorkingStatusId1 as _id, WorkingStatusName from WorkingStatus_table where not WorkingStatusId1 in (181)";

        return objSqliteDB.rawQuery(query,
                new String[] {});
    }

    public Cursor getAllAttnStatusLeave() {
        // SQLite's LIKE is case-insensitive for ASCII by default, so any name containing "leave"
        // in any case matches.
        String query = "SELECT WorkingStatusId1 as _id, WorkingStatusName from WorkingStatus_table where WorkingStatusName like '%Leave%'";
        return  objSqliteDB.rawQuery(query,
                new String[] {});
    }

    public Cursor getAllBrand() {

        String query = "SELECT brandId as _id, brandName from POS_brand_name";
        return objSqliteDB.rawQuery(query,
                new String[] {});
        }

    // get all POS types of a brand
    public Cursor getAllPOSType(String brandsId) {

        // brandsId is spliced into the SQL unquoted, so it must be numeric text.
        String query = "SELECT POSTypeId as _id, POSTypeName  from POS_type_table where POSBrandID = "+brandsId+"";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }


    // get the Attn Status with id 181
    public Cursor getAllAttnStatus1() {

        String query = "SELECT WorkingStatusId1 as _id, WorkingStatusName from WorkingStatus_table where WorkingStatusId1 in (181)";

        return objSqliteDB.rawQuery(query,
                new String[] {});
    }

    public Cursor getAllTAskofTheDay() {

        String query = "SELECT  task_id as _id, name  from task_of_the_day";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }
    public Cursor getAllNonProductive() {

        String query = "SELECT  id as _id, name  from non_productive_type";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }
    public Cursor getAllReasonType() {

        String query = "SELECT  id as _id, name  from return_reason_type";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }
    public Cursor getAllLeaveStatus() {
        String query = "SELECT leave_id as _id, leave_name from leavetype";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }
    public Cursor getAllLeaveStatus11234() {
        String query = "SELECT  * from leavetype";
        return objSqliteDB.rawQuery(query,
                new String[] {});
    }

    public int deleteAllAttandance(String table_code) {
        // Returns the number of attendance rows removed for this id, or 0 when none matched.
        return objSqliteDB.delete("attendance_store_table", "attn_id=?", new String[] { table_code });
    }

    /**
     * Builds SQL text from the arguments as given: where must be a complete condition without the
     * WHERE keyword. Returns the first row's value, or "" when no row matches or the read throws.
     */
    public String getValue(String tablename, String columnName, String where) {
        String s = "";
        final String MY_QUERY = "SELECT " + columnName + " from " + tablename + " where " + where;
        Cursor cur = objSqliteDB.rawQuery(MY_QUERY, new String[]{});

        try {
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    s = cur.getString(cur.getColumnIndex(columnName));
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return s;
    }

    /**
     * A null where clause deletes every row in the table; returns the count removed.
     */
    public int Alldelete(String tablename) {
        return objSqliteDB.delete(tablename, null, null);
    }

    public Cursor getFilterWiseResponse(String name) {
        String qry = null;
        qry = "Select id,name from login_retailer_filter";

        return objSqliteDB.rawQuery(qry, null);
    }

    public Cursor getFilterWiseResponseData(String name, String filter_id) {

        String qry = null;
        // filter_id is spliced into the SQL unquoted, so it must be numeric text.
        qry = "Select sub_id,sub_name from login_retailer_sub_filter where retailer_filter_id = "+filter_id+"";

        return objSqliteDB.rawQuery(qry, null);
    }

    /**
     * where is passed to insert() as the null-column hack. Returns the new row id, or -1 on
     * failure.
     */
    public long InsertData(String tableName, ContentValues cv, String where) {
        long a = 0;

        a = objSqliteDB.insert(tableName, where, cv);

        return a;
    }

    /**
     * Bulk-inserts products in one transaction and returns the row id of the last insert, not a
     * count: 0 for an empty list, -1 if the last row failed. whereClause is handed to insert() as
     * the null-column hack, not used as a filter.
     */
    public long addInsertProductArrayNew(String tableName, List<ProductArrayNew> list, String whereClause) {

        long insertingcount = 0;
        // Reassigns the static handle shared by every instance and by all the read methods here,
        // so they use the writable database from this point on.
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            // One ContentValues is reused for every row. Each put overwrites the same key, so
            // every row carries the same column set, and nothing from an earlier item survives as
            // long as every column is put on each pass.
            ContentValues cv = new ContentValues();
            for (ProductArrayNew product : list) {

                cv.put("p_code", product.getId());
                cv.put("dealer_id", product.getDealerId());
                cv.put("ss_id", product.getSsId());
                cv.put("state_id", product.getStateId());
                cv.put("classification_id", product.getClassificationId());
                cv.put("classification_name", product.getClassificationName());
                cv.put("categoryid", product.getCategory());
                cv.put("hsn_code", product.getHsnCode());
                cv.put("categoryname", product.getCategoryName());
                cv.put("p_name", product.getName());
                cv.put("weight", product.getWeight());
                cv.put("base_price", product.getBasePrice());
                cv.put("case_base_price", product.getCaseBasePrice());
                cv.put("dealer_rate", product.getDealerRate());
                cv.put("dealer_pcs_rate", product.getDealerPcsRate());
                cv.put("ss_case_base_price", product.getSsCaseBasePrice());
                cv.put("ss_piece_base_price", product.getSsPieceBasePrice());
                cv.put("mrp", product.getMrp());
                cv.put("pcs_mrp", product.getPcsMrp());
                cv.put("unit", product.getUnit());
                cv.put("product_image", product.getProductImage());
                cv.put("quantity_per_case", product.getQuantityPerCase());
                cv.put("quantity_per_other", product.getQuantityPerOther());
                cv.put("sku_product_type_id_primary", product.getSkuProductTypeIdPrimary());
                cv.put("sku_product_type_name_primary", product.getSkuProductTypeNamePrimary());
                cv.put("sku_product_type_id", product.getSkuProductTypeId());
                cv.put("sku_product_type_name", product.getSkuProductTypeName());
                cv.put("product_type_id_rate_list", product.getProductTypeIdRateList());
                cv.put("product_type_name_rate_list", product.getProductTypeIdRateList());
                cv.put("other_retailer_type_rate", product.getOtherRetailerTypeRate());
                cv.put("other_dealer_type_rate", product.getOtherDealerTypeRate());
                cv.put("focus", product.getFocus());
                cv.put("focus_target", product.getFocusTarget());
                cv.put("tax", product.getTax());
                cv.put("p_value", product.getP_value());
                cv.put("description", product.getDescription());
                cv.put("dealer_weight_rate", product.getDealerWeightRate());
                cv.put("retailer_weight_rate", product.getRetailerWeightRate());
                cv.put("ss_weight_rate", product.getSsWeightRate());
                cv.put("sequence", product.getSequence());
                cv.put("template_id", product.getTemplateId());
                // insert() reports a failed row by returning -1 instead of throwing, so a bad row
                // is skipped and the transaction still commits the rest. Only a thrown exception
                // leaves setTransactionSuccessful unreached, which rolls back every row of the
                // batch.
                insertingcount = objSqliteDB.insert(tableName, whereClause, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }
    /**
     * Same transaction, ContentValues reuse and return rules as addInsertProductArrayNew, applied
     * to retailer rows.
     */
    public long addInsertRetailerTestData(String tableName, List<RetailerInsertionModel> list, String whereClause) {

        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (RetailerInsertionModel product : list) {

                cv.put("c_code", product.getC_code());
                cv.put("c_name", product.getC_name());
                cv.put("l_id", product.getL_id());
                cv.put("d_id", product.getD_id());
                cv.put("email", product.getEmail());
                cv.put("address", product.getAddress());
                cv.put("lat", product.getLat());
                cv.put("lng", product.getLng());
                cv.put("current_time", product.getCurrent_time());
                cv.put("current_date", product.getCurrent_date());
                cv.put("l_name", product.getL_name());
                cv.put("delete_retailer_status", product.getDelete_retailer_status());
                cv.put("contactno", product.getContactNo());
                cv.put("contactperson", product.getContactPerson());
                cv.put("tin", product.getTin());
                cv.put("seq_no", product.getSeq_no());
                cv.put("last_amt", product.getLast_amt());
                cv.put("last_date", product.getLast_date());
                cv.put("outstanding", product.getOutstanding());
                cv.put("created_at", product.getCreated_at());
                cv.put("created_by", product.getCreated_by());
                cv.put("last_visit_date", product.getLast_visit_date());
                cv.put("created_designation", product.getCreated_designation());
                cv.put("verify_status", product.getVerify_status());
                cv.put("scheme_from_date", product.getScheme_from_date());
                cv.put("scheme_to_date", product.getScheme_to_date());
                cv.put("scheme_plan_name", product.getScheme_plan_name());
                cv.put("image_name", product.getImage_name());
                cv.put("sku_count", product.getSku_count());
                cv.put("last_sale_amt", product.getLast_sale_amt());
                cv.put("dealer_name", product.getDealer_name());
                cv.put("outlet_type", product.getOutlet_type());
                cv.put("outlet_category", product.getOutlet_category());
                cv.put("outlet_category_id", product.getOutlet_category_id());
                cv.put("outlet_category_type_id", product.getOutlet_category_type_id());
                cv.put("phone_updated_at",product.getPhone_updated_at());
                cv.put("phone_updated_by",product.getPhone_updated_by());

                insertingcount = objSqliteDB.insert(tableName, whereClause, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    /**
     * Same pattern as addInsertProductArrayNew, writing nine office columns. The last inserted row
     * id is returned, or -1 if that row failed.
     */
    public long InsertAiplInternalOffice(String mainTable, List<AiplInternalOfficeInsertion> list, String sClauseStr) {

        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (AiplInternalOfficeInsertion product : list) {

                cv.put("office_id", product.getId());
                cv.put("name", product.getName());
                cv.put("company_id", product.getCompany_id());
                cv.put("sequence", product.getSequence());
                cv.put("updated_at", product.getUpdated_at());
                cv.put("updated_by", product.getUpdated_by());
                cv.put("created_at", product.getCreated_at());
                cv.put("created_by", product.getCreated_by());
                cv.put("status", product.getStatus());


                insertingcount = objSqliteDB.insert(mainTable, sClauseStr, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    /**
     * Same pattern, but only the id and name are written, as junior_id and junior_name.
     */
    public long InsertAiplJuniorData(String mainTable, List<AiplInternalOfficeInsertion> list, String sClauseStr) {

        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (AiplInternalOfficeInsertion product : list) {

                cv.put("junior_id", product.getId());
                cv.put("junior_name", product.getName());

                insertingcount = objSqliteDB.insert(mainTable, sClauseStr, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    /**
     * Writes the same nine columns as InsertAiplInternalOffice into mainTable, so that table must
     * have the office layout.
     */
    public long InsertAiplIndustryType(String mainTable, List<AiplInternalOfficeInsertion> list, String sClauseStr) {

        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (AiplInternalOfficeInsertion product : list) {

                cv.put("office_id", product.getId());
                cv.put("name", product.getName());
                cv.put("company_id", product.getCompany_id());
                cv.put("sequence", product.getSequence());
                cv.put("updated_at", product.getUpdated_at());
                cv.put("updated_by", product.getUpdated_by());
                cv.put("created_at", product.getCreated_at());
                cv.put("created_by", product.getCreated_by());
                cv.put("status", product.getStatus());


                insertingcount = objSqliteDB.insert(mainTable, sClauseStr, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    /**
     * Same nine-column office layout and transaction rules as InsertAiplInternalOffice.
     */
    public long InsertAiplTypeOfBusiness(String mainTable, List<AiplInternalOfficeInsertion> list, String sClauseStr) {


        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (AiplInternalOfficeInsertion product : list) {

                cv.put("office_id", product.getId());
                cv.put("name", product.getName());
                cv.put("company_id", product.getCompany_id());
                cv.put("sequence", product.getSequence());
                cv.put("updated_at", product.getUpdated_at());
                cv.put("updated_by", product.getUpdated_by());
                cv.put("created_at", product.getCreated_at());
                cv.put("created_by", product.getCreated_by());
                cv.put("status", product.getStatus());


                insertingcount = objSqliteDB.insert(mainTable, sClauseStr, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    /**
     * Same nine-column office layout and transaction rules as InsertAiplInternalOffice.
     */
    public long InsertFuelType(String mainTable, List<AiplInternalOfficeInsertion> list, String sClauseStr) {


        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (AiplInternalOfficeInsertion product : list) {

                cv.put("office_id", product.getId());
                cv.put("name", product.getName());
                cv.put("company_id", product.getCompany_id());
                cv.put("sequence", product.getSequence());
                cv.put("updated_at", product.getUpdated_at());
                cv.put("updated_by", product.getUpdated_by());
                cv.put("created_at", product.getCreated_at());
                cv.put("created_by", product.getCreated_by());
                cv.put("status", product.getStatus());


                insertingcount = objSqliteDB.insert(mainTable, sClauseStr, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    /**
     * Same transaction rules, writing five town columns per item.
     */
    public long InsertTownData(String tableName, List<TownInsertionModel> list, String whereClause) {

        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (TownInsertionModel product : list) {

                cv.put("userTownId", product.getTown_id());
                cv.put("userTownStateId", product.getState_id());
                cv.put("userTownName", product.getTown_name());
                cv.put("userRegionId", product.getRegion_id());
                cv.put("userHeadQuarterId", product.getHeadQuarterId());


                insertingcount = objSqliteDB.insert(tableName, whereClause, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

    public long InsertAjitCompanyData(String tableName, List<ExistingCompanyDataModel> list, String whereClause) {

        long insertingcount = 0;
        objSqliteDB = objDataBaseHelper.getWritableDatabase();

        String current_time = Validation.getTime();
        objSqliteDB.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            for (ExistingCompanyDataModel product : list) {

                // The company id and name go into the userTownId and userTownName columns, so
                // tableName must have that town layout.
                cv.put("userTownId", product.getId());
                cv.put("userTownName", product.getCompanyName());

                insertingcount = objSqliteDB.insert(tableName, whereClause, cv);
                Log.d("insertingcount1", String.valueOf(insertingcount));
            }
            objSqliteDB.setTransactionSuccessful();
        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(),1);
        } finally {
            String current_time2 = Validation.getTime();
            String timeTaken = String.valueOf(Constants.getTimeDifference(current_time2, current_time));

            Log.d("timeTaken", timeTaken);
            objSqliteDB.endTransaction();
        }
        return insertingcount;
    }

}
