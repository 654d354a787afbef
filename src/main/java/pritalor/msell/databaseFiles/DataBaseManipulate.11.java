package pritalor.msell.databaseFiles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Query and update helpers for the local SQLite tables used by the sales app.
 */
public class DataBaseManipulate {
	/**
	 * Shared by every instance. It has to be open before any method here runs, because every
	 * method uses it directly.
	 */
	private static SQLiteDatabase objSqliteDB = null;
    /**
     * Compiled insert for cust_img. Its seven placeholders are bound in the order used by
     * cust_img_insert below.
     */
    private SQLiteStatement cust_img_insert;

    /**
     * All seven values are bound on every call, so none carries over from a previous insert.
     * bindString rejects null, so each argument must be non-null. Returns the new row ID, or -1 if
     * the insert fails.
     */
    public long cust_img_insert(String cust_code, String cust_name, String cust_img, String cust_lat,String cust_long, String cust_adres, String cust_img_date)
    {
        this.cust_img_insert.bindString(1, cust_code);
        this.cust_img_insert.bindString(2, cust_name);
        this.cust_img_insert.bindString(3, cust_img);
        this.cust_img_insert.bindString(4, cust_lat);
        this.cust_img_insert.bindString(5, cust_long);
        this.cust_img_insert.bindString(6, cust_adres);
        this.cust_img_insert.bindString(7, cust_img_date);


        return this.cust_img_insert.executeInsert();
    }

    /**
     * Despite the name, this returns every cust_img row, and callers count them through the
     * cursor.
     */
    public Cursor getCustImgCount()
    {
        String sql = "select * from cust_img";
        Cursor objCursor = objSqliteDB.rawQuery(sql, null);
        return objCursor;
    }

	 public Cursor getAllOutletCategories()
	    {
	        // The code column is aliased to _id because CursorAdapter requires a column with that
	        // name.
	        String sql = "SELECT code as _id, name from outlet_category";
	        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {});
	        return objCursor;
	    }

    public Cursor getAllOutletCategories11()
    {
        String sql = "SELECT code as _id, name  from outlet_category";
        Cursor objCursor = objSqliteDB.rawQuery(sql, new String[] {});
        return objCursor;
    }

    public Cursor getAllOutletCategories1(String cat_id)
    {
        // code=? is 1 for the matching row and 0 for the rest, so desc puts the chosen category
        // first. For code "5", that row leads and the others follow in no set order.
        String sql = "SELECT code as _id, name from outlet_category order by code=? desc";
        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {cat_id});
        return objCursor;
    }

	 public Cursor getAllOutletTypes()
	    {
	        String sql = "SELECT OutletTypeid1 as _id, OutletTypeName from OutletTypeTable";
	        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {});
	        return objCursor;
	    }

    public Cursor getAllOutletTypeRasna(String cat_id)
    {
        // Only types belonging to the given category are returned.
        String sql = "Select OutletTypeid1 as _id, OutletTypeName from OutletTypeTable where OutletCategoryId= ?";
        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {cat_id});
        return objCursor;
    }

    public Cursor getAllOutletTypes1(String cat_id)
    {
        // This uses the same ordering as getAllOutletCategories1: the type whose id equals cat_id
        // sorts first.
        String sql = "Select OutletTypeid1 as _id, OutletTypeName from OutletTypeTable order by OutletTypeid1 =? desc";
        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {cat_id});
        return objCursor;
    }

    public Cursor getAllOutTypeRasna1( String type_id,String  categoryCode) {
        // categoryCode is passed before type_id to match the placeholder order, the reverse of the
        // parameter list. Without desc, the matching type sorts after the others, since 0 comes
        // before 1.
        String sql = "Select OutletTypeid1 as _id, OutletTypeName from OutletTypeTable where OutletCategoryId =? order by OutletTypeid1 = ?";
        Cursor objCursor = objSqliteDB.rawQuery(sql, new String[]{categoryCode, type_id});
        return objCursor;
    }


    public int deleteRetailerImg() {
        // A null where clause removes every row of the table. The same holds for the other delete
        // methods below.
        return objSqliteDB.delete("cust_img", null, null);
    }

    public int deleteAllBrand() {
        return objSqliteDB.delete("retailer_brand", null, null);
    }


	 public Cursor getAllTravellingModes()
	    {
	        String sql = "SELECT TravellingModeId1 as _id, TravellingModeName from TravellingModde_table";
	        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {});
	        return objCursor;
	    }




    public int updateStock(String stock, String pcode) {
        // rawQuery only compiles this UPDATE. It runs when the cursor is stepped, which getCount()
        // does, so dropping that call would leave the stock unchanged.
        String sql = "Update product_data_insert_sale_table set product_stock  = ? where  p_code = ?";
        Cursor objCursor = objSqliteDB.rawQuery(sql, new String[]{stock, pcode});
        // This counts rows returned by the cursor, not rows updated.
        int count = objCursor.getCount();
        return count;
    }
    public int refreshStock() {
        // There is no WHERE clause, so every product's stock is reset to 0.
        String sql = "Update product_data_insert_sale_table set product_stock  = 0";
        Cursor objCursor = objSqliteDB.rawQuery(sql, null);
        int count = objCursor.getCount();
        return count;
    }

    public Cursor checkAllValues(String date) {
        String sql = "select * from balance_sku_user_table where balance_sku_today_date= ?";
        Cursor objCur = objSqliteDB.rawQuery(sql, new String[]{date});
        return objCur;
    }
    public int deleteAllImgDailyExpense() {
        return objSqliteDB.delete("image_daily_expense", null, null);
    }
       public int deleteTravellingmode() {
        return objSqliteDB.delete("TravellingModde_table", null, null);
    }

    public int deleteAllTravellingmode() {
        return objSqliteDB.delete("travelling_modes", null, null);
    }


    public int deleteAllNotification() {
        return objSqliteDB.delete("notification", null, null);
    }


	    public int deleteAllworkingstatus() {
	        return objSqliteDB.delete("WorkingStatus_table", null, null);
	    }


    public int deleteAllDEALER_OWNERSHIP_TYPE() {
        return objSqliteDB.delete("DEALER_OWNERSHIP_TYPE", null, null);
    }


    public int deleteAllFINAL_HEAD_QUAR() {
        return objSqliteDB.delete("FINAL_HEAD_QUAR", null, null);
    }

    public int deleteAllurlList() {
        return objSqliteDB.delete("login_url_list", null, null);
    }

    public int deleteAllRole() {
        return objSqliteDB.delete("role_table1", null, null);
    }


    public Cursor check_location_name(String l_code) {

        String sql = "select l_name ,l_code as _id  from location_data_insert_sale_table where l_code=?";
        // String.valueOf turns a null code into the text "null", so the query matches that literal
        // instead of failing on a null bind argument.
        Cursor objCur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(l_code)});
        return objCur;

    }

    public Cursor check_customer_code(String c_his_name) {


        String sql = "select c_code from retailer_data_insert where c_name=?";
        Cursor objCur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(c_his_name)});
        return objCur;

    }

    public Cursor check_beat_code(String Locatio_name) {

        String sql = "select l_code from location_data_insert_sale_table where l_name=?";
        Cursor objCur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(Locatio_name)});
        return objCur;

    }


    /**
     * Returns the c_name of every retailer in the given l_id, in cursor order. It never returns
     * null: with no match the result is an empty array. Entries are null where c_name is NULL.
     */
    public String[] getAllItemFilter(String l_id) {



        Cursor objCursor = objSqliteDB.query("retailer_data_insert",
                new String[]{"c_name"}, "l_id=?", new String[]{l_id}, null, null,
                null);
        String[] history_items = null;

        int count = objCursor.getCount();

        if (count > 0) {
            // The array is sized from getCount(), so each moveToNext step fills exactly one slot.
            history_items = new String[objCursor.getCount()];
            int index = 0;

            while (objCursor.moveToNext()) {
                String history_item = objCursor.getString(objCursor
                        .getColumnIndex("c_name"));
           

                history_items[index] = history_item;
                index++;
            }
        } else {
            history_items = new String[]{};
        }
      
        return history_items;
    }

    /**
     * This works like getAllItemFilter but over all retailers, and only c_name is copied out.
     */
    public String[] getAllRetailerItemFilter() {

        Cursor objCursor = objSqliteDB.query("retailer_data_insert",
                new String[]{"c_name", "l_name"}, null, null, null, null,
                null);
        String[] history_items = null;

        int count = objCursor.getCount();

        if (count > 0) {
            history_items = new String[objCursor.getCount()];
            int index = 0;

            while (objCursor.moveToNext()) {
                String history_item = objCursor.getString(objCursor
                        .getColumnIndex("c_name"));


                history_items[index] = history_item;
                index++;
            }
        } else {
            history_items = new String[]{};
        }
 
        return history_items;
    }

    /**
     * Returns product names from every row, or an empty array when the table has none.
     */
    public String[] getAllProd() {

        Cursor objCursor = objSqliteDB.query("product_data_insert_sale_table",
                new String[]{"p_name"}, null, null, null, null,
                null);
        String[] history_items = null;

        int count = objCursor.getCount();

        if (count > 0) {
            history_items = new String[objCursor.getCount()];
            int index = 0;

            while (objCursor.moveToNext()) {
                String history_item = objCursor.getString(objCursor
                        .getColumnIndex("p_name"));

                history_items[index] = history_item;
                index++;
            }
        } else {
            history_items = new String[]{};
        }
        return history_items;
    }
    /**
     * id is an int, so concatenating it into the SQL can only add a number. If several rows share
     * the id, the loop keeps the last name; with none, null is returned.
     */
    public String getDealer(int id) {
        String name=null;
        Cursor c= objSqliteDB.rawQuery("select DealerName from Dealer where id="+id, null);
        if (c != null && c.moveToFirst()) {
            do {

                 name = c.getString(c.getColumnIndex("DealerName"));

             }
            while (c.moveToNext());
        }
        return name;
    }

    public Cursor getAllDamageReplaceRetailerName()
    {
        String sql = "SELECT retailer_id as _id, retailer_name from damagereplaceretailer_datetable";
        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[] {});
        return objCursor;
    }

    public Cursor  get_allDamageProduct(String id)
        {
            // Rows with the same damage_name are merged; for example, quantities 2 and 3 give one
            // row with damage_qty 5. SQLite takes _id from one of the merged rows.
            String sql = "SELECT damage_pid as _id, damage_name,SUM(damage_qty) as damage_qty,SUM(damage_mrp) as damage_mrp,SUM(damage_value) as damage_value from damageproduct_datetable where damage_retailerid=? group by damage_name";
            Cursor objCursor = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(id)});
            return objCursor;
        }


    public Cursor  get_allReplaceProduct(String id)
    {
        String sql = "SELECT replace_pid as _id, replace_name, replace_qty, replace_mrp, replace_value from replaceproduct_datetable where replace_retailerid=?";
        Cursor objCursor = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(id)});
        return objCursor;
    }

    public Cursor get_tolalValue_Damage(String damage_retailerid)
    {
        // SUM over no matching rows still returns one row, holding NULL rather than 0.
        String sql="SELECT SUM(damage_value) as damagetotalvalue from damageproduct_datetable where damage_retailerid= ?";
        Cursor rs = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(damage_retailerid)});
        return  rs;
    }

    public Cursor get_tolalValue_Replace(String replace_retailerid)
    {
        String sql="SELECT SUM(replace_value) as replacetotalvalue from replaceproduct_datetable where replace_retailerid= ?";
        Cursor rs = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(replace_retailerid)});
        return  rs;
    }



    public Cursor get_scheme(String pcode)

    {
        // the compared value keeps a leading space
        String sql="SELECT scheme,scheme_qty  from product_data_insert_sale_table where p_code= ?";
        // For example, code "P01" is compared as " P01", so only codes stored with that space
        // match.
        Cursor rs = objSqliteDB.rawQuery(sql, new String[]{" " + pcode});
        return  rs;
    }

    public Cursor TotalReport(String date)
    {
        // An aggregate with no GROUP BY always yields exactly one row. sku counts distinct product
        // names, and totalsale is NULL for a day with no booked orders.
        String sql = "select SUM(temp_pro_total_value) as totalsale , COUNT(DISTINCT temp_pro_child_name) as sku from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";

        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
        return Cursor;

    }

    public Cursor getTemp1(String currentDate){

        // Inner joins drop order lines whose product or category has no match, so those lines are
        // left out of every category total. No booked_order_type filter applies here.
        String sql="SELECT temp_pro_current_date,temp_pro_child_id, category_name ,SUM(temp_pro_total_value) as sale_value FROM tempdatastore INNER JOIN product_data_insert_sale_table pdist ON pdist.p_code=tempdatastore.temp_pro_child_id INNER JOIN product_category_table pct ON pct.category_id=pdist.categoryid where temp_pro_current_date=? GROUP BY category_name";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(currentDate)});
        return cursor;
    }

    public Cursor TotalReportRetailer(String date)
    {
         String sql = "select  retailer_name  ,temp_pro_child_name,temp_pro_qty,temp_pro_total_value from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";

        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
        return Cursor;

    }
   public Cursor getParticularRetailerData(String currentdate , String retailerCode){
       String sql = "select retailer_name ,temp_pro_child_name,temp_pro_qty,temp_pro_scheme,temp_pro_discount, temp_pro_total_value from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true' AND temp_pro_retailerid=?";
       Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(currentdate), String.valueOf(retailerCode)});
       return Cursor;
   }


    public Cursor TotalReportDealerRetailer(String date , String dealerid)

    {
        String sql = "select  temp_pro_scheme_product_value,retailer_name,remarks,temp_pro_retailerid, temp_pro_retailerid,temp_pro_child_id,temp_pro_child_name,temp_pro_qty,temp_pro_scheme,temp_pro_discount, temp_pro_total_value from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true' AND temp_pro_dealerid=?";

        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(dealerid)});
        return Cursor;


    }

 public Cursor ReportRetailer(String date , String rid)

    {

        String sql = "select  retailer_name , temp_pro_order_id, remarks,temp_pro_discount,temp_pro_retailerid,temp_pro_scheme_product_value ,temp_pro_child_id,temp_pro_child_name,temp_pro_qty,temp_pro_total_value, temp_pro_scheme from tempdatastore where temp_pro_current_date= ? AND  temp_pro_retailerid= ? AND booked_order_type='true'";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(rid)});
        return Cursor;
    }

    public Cursor ReportRetailer2(String date , String rid)

    {
        String sql = "select  retailer_name , temp_pro_order_id, remarks,temp_pro_discount,temp_pro_retailerid,temp_pro_scheme_product_value ,temp_pro_child_id,temp_pro_child_name,temp_pro_qty,temp_pro_total_value, temp_pro_scheme from SYNC_CAPTURESTORETABLE where temp_pro_current_date= ? AND  temp_pro_retailerid= ? AND booked_order_type='true'";

        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(rid)});
        return Cursor;
    }


    public Cursor sharedRetailerData(String date) {
        // Without GROUP BY this returns one row. temp_pro_retailer_name comes from a single
        // matching row, while totalsale covers all of them.
        String sql = "select   temp_pro_retailer_name,SUM(temp_pro_total_value) as totalsale from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
        return Cursor;

    }

    public Cursor getTotalActual(String date) {
        // DISTINCT applies to the beat and dealer pair, giving one row per combination.
        String sql = "select  DISTINCT temp_pro_beatid as locationcode,  temp_pro_dealerid as dealercode  from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
        return Cursor;

    }

    public String getCount(String date) {
        // count always returns one row, so the "0" default is kept only if the cursor cannot move.
        // The count comes back as text.
        String sql = "select count(DISTINCT temp_pro_order_id) as orderid from tempdatastore where temp_pro_current_date=? AND  booked_order_type= 'true'";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
        String id = "0";
        if(cursor.moveToFirst()){
            id = cursor.getString(cursor.getColumnIndex("orderid"));
        }

        return id;
    }

    public String today_prod_nonprod(String date) {
        // Counts rows marked 'false' for the day, since booked_order_type is stored as text.
        String sql = "select count(id) as id from tempdatastore where temp_pro_current_date = ? AND booked_order_type ='false'";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
        String id ="0";
        if(cursor.moveToFirst()){
            id = cursor.getString(cursor.getColumnIndex("id"));
        }

        return id;
    }
    public Cursor totalsku1(String date,String dealerid) {
        String sql =  "select SUM(temp_pro_total_value) as totalsale ,SUM(temp_pro_qty)as totalqty , COUNT(DISTINCT temp_pro_child_name) as sku from tempdatastore where temp_pro_current_date= ? AND temp_pro_dealerid = ?";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(dealerid)});
        return Cursor;
    }

    public Cursor today_cust_code11(String date , String r_name)
    {
                String[] columns = {"(id) as _id","temp_pro_child_name", "temp_pro_qty", "temp_pro_total_value"};
                // Lines named "Non Productive" are left out of the result.
                Cursor Cursor = objSqliteDB.query("tempdatastore", columns, "temp_pro_current_date=? AND retailer_name=? AND temp_pro_child_name!=?", new String[]{date, r_name, "Non Productive"}, null, null, null);
                return Cursor;
    }

    public Cursor today_sku2(String date , String rid ,String B ,String dealerid)
    {
        // B names the booked_order_type to exclude. Rows with a NULL booked_order_type are dropped
        // as well, because != against NULL is never true. There is one row per product id, and the
        // _id order id is taken from one of the grouped rows.
        String sql = "select temp_pro_order_id  as _id, SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value ,SUM(temp_pro_scheme) as temp_pro_scheme ,temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_retailerid = ? AND booked_order_type != ? and temp_pro_dealerid=? group by temp_pro_child_id order by  temp_pro_child_id";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(rid), String.valueOf(B), String.valueOf(dealerid)});
        return Cursor;
    }
    public Cursor dsrReportShowData(String date , String rid ,String B ,String dealerid)
    {
        String sql = "select temp_pro_child_id,temp_pro_order_id, SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value,temp_pro_scheme,temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_retailerid = ? AND booked_order_type != ? and temp_pro_dealerid=? group by temp_pro_child_id order by  temp_pro_child_id";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(rid), String.valueOf(B), String.valueOf(dealerid)});
        return Cursor;
    }

    public Cursor get_all_grand_value(String date ,String rid, String B)
    {
        // The third argument, B, is bound to temp_pro_dealerid. Rows marked 'false' are excluded,
        // and all matches collapse into one totals row.
        String sql = "SELECT temp_pro_child_id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate, SUM(temp_pro_scheme) as proscheme   from tempdatastore Where temp_pro_current_date=?  AND temp_pro_retailerid=? and booked_order_type != 'false' and temp_pro_dealerid =?";

        Cursor Cursor = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(date), String.valueOf(rid), String.valueOf(B)});
        return Cursor;
    }
    public Cursor get_all_grand_valu343e(String date ,String rid, String B)
    {
        // This is the per-line form of get_all_grand_value, with the same filters and binding.
        String sql = "SELECT temp_pro_child_id  as _id,temp_pro_qty, temp_pro_total_value ,temp_pro_scheme    from tempdatastore Where temp_pro_current_date=? AND temp_pro_retailerid=? and booked_order_type != 'false' and temp_pro_dealerid =?";
        Cursor Cursor = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(date), String.valueOf(rid), String.valueOf(B)});
        return Cursor;
    }

    public Cursor today_sku1(String date,String dealerid) {
        String sql = "select (id) as _id , SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(dealerid)});
        return Cursor;
    }
    public Cursor today_sku_report_new(String date,String dealerId) {
        String sql = "select (id) as _id ,SUM(temp_pro_qty) as temp_pro_qty,SUM(temp_pro_total_value) as temp_pro_total_value, temp_pro_child_name,temp_pro_child_id from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(dealerId)});
        return Cursor;
    }

    public Cursor today_sku_report(String date,String dealerId) {
        String sql = "select (id) as _id ,SUM(temp_pro_qty) as temp_pro_qty,SUM(temp_pro_total_value) as temp_pro_total_value,temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(dealerId)});
        return Cursor;
    }
    public Cursor today_classification1(String date,String B) {
        String sql = "select (id) as _id , SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_classification_value = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(B)});
        return Cursor;
    }
    public Cursor today_classification_report(String date,String B) {
        String sql = "select (id) as _id ,SUM(temp_pro_qty) as temp_pro_qty,SUM(temp_pro_total_value) as temp_pro_total_value,temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_classification_value = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(B)});
        return Cursor;
    }

    public Cursor ClassificationSku(String date,String B) {
        String sql = "select (id) as _id ,SUM(temp_pro_qty) as temp_pro_qty,SUM(temp_pro_total_value) as temp_pro_total_value, temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_classification_value = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(B)});
        return Cursor;
    }

    public Cursor today_classification(String date,String B) {
        // Unlike today_classification1, B is compared here with temp_pro_dealerid, not the
        // classification value.
        String sql = "select (id) as _id , SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ? AND booked_order_type='true' group by temp_pro_child_name order by temp_pro_child_name";
        Cursor Cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(B)});
        return Cursor;
    }

    public Cursor get_all_grand_sku2(String CURRENT_DATE,String B)
    {
        // There is no booked_order_type filter, so unbooked rows count toward these totals.
        String sql = "SELECT id  as _id, SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value from tempdatastore Where temp_pro_current_date=? AND  temp_pro_dealerid=?";

        Cursor rs = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(CURRENT_DATE), String.valueOf(B)});
        return rs;
    }

    public Cursor get_all_grand_classification(String CURRENT_DATE,String B)
    {
        String sql = "SELECT id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate from tempdatastore Where temp_pro_current_date=? AND  temp_pro_classification_value=?";

        Cursor rs = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(CURRENT_DATE), String.valueOf(B)});
        return rs;
    }

    public Cursor get_all_sku_product(String CURRENT_DATE,String B)
    {
        String sql = "SELECT id  as _id,temp_pro_qty,temp_pro_total_value,temp_pro_child_name from tempdatastore Where temp_pro_current_date=? AND  temp_pro_classification_value=?";

        Cursor rs = objSqliteDB.rawQuery(sql,new String[]{String.valueOf(CURRENT_DATE), String.valueOf(B)});
        return rs;
    }

    public Cursor getSameProductRegardingCategory(String C_ID) {
        // This is not restricted to focus products and returns the same rows as
        // getFocusProductRegardingCategory.
        String sql = "select Distinct(temp_pro_child_name) from tempdatastore where temp_pro_category_id=? order by  temp_pro_child_name";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(C_ID)});
    }

    public Cursor getFocusProductRegardingCategory(String C_ID) {
        String sql = "select Distinct(temp_pro_child_name) from tempdatastore where temp_pro_category_id=? order by  temp_pro_child_name";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(C_ID)});
    }

    public Cursor getAllSameProductCategory(String r_id) {
        String sql = "select Distinct(temp_pro_category_id),temp_pro_category_name from tempdatastore where temp_pro_retailerid=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(r_id)});
    }

    public Cursor getAllSameProductCategory111(String r_id) {
        // Keeps one row per product the retailer ordered, leaving out products marked focus=1 in
        // Product_table. If that subquery returns any NULL ProductId1, NOT IN matches nothing and
        // the result is empty.
        String sql = "select  * from tempdatastore where temp_pro_retailerid=?" +
                " AND temp_pro_child_id NOT IN (select ProductId1 from Product_table where focus=1) group by temp_pro_child_id";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(r_id)});
    }

    public Cursor getFocusProductCategory() {
        String sql = "select   * from product_data_insert_sale_table where focus=1";
        return objSqliteDB.rawQuery(sql, null);
    }
  public Cursor schemeReportRetailer(){
      String sql = "select   * from percentscheme";
      return objSqliteDB.rawQuery(sql, null);
  }
    public Cursor getSale(){

        // Gives one total per date across the whole table, booked or not.
        String sql="select Sum(temp_pro_total_value) as temp_pro_total_value,temp_pro_current_date from tempdatastore GROUP BY temp_pro_current_date";
        Cursor cursor=objSqliteDB.rawQuery(sql,null);
        return cursor;

    }



    public Cursor getTotalCall(String strDate){

        // Counts order lines, not distinct retailers, so a retailer with three product lines adds
        // 3.
        String sql="select Count(temp_pro_retailerid) as total_call from tempdatastore where temp_pro_current_date=? AND booked_order_type='true'";
        Cursor cursor=objSqliteDB.rawQuery(sql,new String[]{String.valueOf(strDate)});
        return cursor;

    }


    public Cursor getTotalCall11(String strDate){

        // Returns the distinct retailers for the date, whatever the order type.
        String sql="select Distinct(temp_pro_retailerid)  from tempdatastore where temp_pro_current_date=?";
        Cursor cursor=objSqliteDB.rawQuery(sql,new String[]{String.valueOf(strDate)});
        // Forces the query to run before the cursor is handed back; the count itself is discarded.
        cursor.getCount();

        return cursor;

    }

}
