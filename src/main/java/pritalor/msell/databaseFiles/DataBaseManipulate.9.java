package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseManipulate {

    private static SQLiteDatabase objSqliteDB;
    private DataBaseHelper objDataBaseHelper;

    public Cursor getAllProductCategory() {    //for getting all categories from database
        return objSqliteDB.rawQuery("select *  from product_category_table ", null);
    }

    public Cursor getMtpTarget(String frm, String toDate) {
        String sql = "select * from mtpdata where date BETWEEN '" + frm + "' AND '" + toDate + "'" + "GROUP BY date";
        return objSqliteDB.rawQuery(sql, new String[]{});
    }

    public Cursor getSales(String fdate) {
        String sql = "SELECT temp_pro_current_date,SUM(temp_pro_total_value) as total_sale_value FROM tempdatastore where temp_pro_current_date= '" + fdate + "'" + "GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getAllSchemeType(String productCode) {    //for getting all scheme types of a product
        String sql = "select *  from schemetype where  p_id='" + productCode + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getAllProductCategory1() {    //for getting all categories from database
        return objSqliteDB.rawQuery("select *  from product_category_table order by sequence asc", null);

    }

    public Cursor getAllProductCategory1(String getretailer_Id) {    //for getting all categories from database
        return objSqliteDB.rawQuery("select temp_pro_categoryid,category_name  from product_category_table where temp_pro_retailer_id=" + "retailerid", null);

    }

    public Cursor getAlldamageProductCategory() {    //for getting all damage product categories from database
        return objSqliteDB.rawQuery("select category_id,category_name  from damageproduct_category_table", null);

    }

    public String getTotalsome(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(temp_pro_total_value) as total_sum from tempdatastore where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        objCur.close();
        return Totalsome;
    }


    public String getTotalsome123(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(temp_pro_total_value) as total_sum from SYNC_CAPTURESTORETABLE where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        objCur.close();
        return Totalsome;
    }

    public String getTotalsomeMahodar(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(temp_pro_enter_value) as total_sum from tempdatastore where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        objCur.close();
        return Totalsome;
    }

    public Cursor checkSSOrderByGroup() {
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("select * from SS_Primary_Sale" + " where delete_status=0 group by primary_order_id ", null);
    }

    public int checkuserfillanySSBalanckStockproduct(String orderid) {
        final String query2 = "select * from SS_Balance_Stock" + " where balance_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(query2, null).getCount();

    }

    public String getbalanceSSTotalsome(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(balance_cases) as total_sum from SS_Balance_Stock where balance_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public Cursor getbalanceSSTotal(String orderid) {
        String sql = "select SUM(balance_cases) as total_case," + " SUM(value_str) as total_value from SS_Balance_Stock" + " where balance_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getAllSSbalnceProduct1(String getorderid) {
        String sql = "select * from SS_Balance_Stock where balance_order_id=" + "'" + getorderid + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public String getbalanceSSTotalsome11(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(balance_pieces) as total_sum from SS_Balance_Stock where balance_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }


    public String getTotalsome11(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(temp_pro_scheme_product_value) as total_sum from tempdatastore where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        objCur.close();
        return Totalsome;
    }


    public String getTotalsomeRetailerStock(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(reta_pro_total_value) as total_sum from retailerbalancestock1 where reta_pro_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getdamageTotalsome(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(damage_product_sale_value) as total_sum from Damage_Product where damage_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getbalanceTotalsome(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(balance_cases) as total_sum from Balance_Stock where balance_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getPrimarySaleTotalsome(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(primary_cases) as total_sum from Primary_Sale where primary_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getPrimarySaleTotalSome(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(schemeQty) as total_sum from Primary_Sale where primary_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public Cursor getbalanceTotal(String orderid) {
        String sql = "select SUM(balance_cases) as total_case," + " SUM(value_str) as total_value from Balance_Stock" + " where balance_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getPrimaryTotal(String orderid) {
        String sql = "select SUM(primary_cases) as total_case," + " SUM(value_str) as total_value from Primary_Sale" + " where primary_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public String getbalanceTotalsome11(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(balance_pieces) as total_sum from Balance_Stock where balance_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getbalanceTotalsome111(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(balance_secondary_qty) as total_sum from Balance_Stock where balance_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());
            }
        }

        return Totalsome;
    }

    public String getPrimaryTotalsome11(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(primary_pieces) as total_sum from Primary_Sale where primary_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getPrimaryTotalsome111(String orderid) {
        String Totalsome = "";
        String somequery = "select SUM(primary_secondary_qty) as total_sum from Primary_Sale where primary_order_id=" + "'" + orderid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public String getTotalsome1(String getretailerid) {
        String Totalsome = "";
        String somequery = "select SUM(temp_pro_total_value) as total_sum from tempdatastore where temp_pro_retailerid=" + "'" + getretailerid + "'";
        Cursor objCur = objSqliteDB.rawQuery(somequery, null);
        if (objCur.getCount() > 0) {
            if (objCur.moveToFirst()) {
                do {
                    Totalsome = objCur.getString(objCur.getColumnIndex("total_sum"));
                } while (objCur.moveToNext());

            }
        }
        return Totalsome;
    }

    public Cursor getProductRegardingCategory(String categoryid) {   //for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + categoryid + "'" + " order by sequence asc,  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingCategory50(String categoryid, String getdealerId) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + categoryid + "'" + " and product_dealer_id=" + "'" + getdealerId + "'" + " and dealer_rate !=0.00" + " and other_dealer_rate !=0.00 order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getUserWiseSuperStockistData(String getuserid, String id) {
        final String query = "Select * from user_wise_superstockist_analysis where s_id = '" + id + "'";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingCategory1122(String cat_id, String orderid) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + cat_id + "'" + " AND p_code NOT IN (SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_order_id=" + "'" + orderid + "'" + ")order by p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingCategoryRasna(String catid, String orderid) {
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + catid + "' And p_value"
                + " is not null and p_value != 0" + " AND p_code NOT IN (SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_order_id=" + "'" + orderid + "'" + ")order by sequence asc, p_name";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getProductweight() {

        return objSqliteDB.rawQuery("select * from product_data_insert_sale_table", null);
    }

    public Cursor getProductRegardingCategory50(String categoryid, String orderid, String getdealerId) {
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + categoryid + "'" + " and product_dealer_id=" + getdealerId + " and p_value!=0.00" + " and other_type_rate!=0.00 and case_base_price!=0.00 AND p_code NOT IN (SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_order_id="
                + "'" + orderid + "'" + ")order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProduct1() {

        return objSqliteDB.rawQuery("select * from posm_brand_stock ", null);

    }

    public Cursor getProduct() {

        return objSqliteDB.rawQuery("select * from gift ", null);

    }

    public Cursor getProduct(String getp_code) {
        String sql = "select * from product_data_insert_sale_table where p_code=" + "'" + getp_code + "'";
        return objSqliteDB.rawQuery(sql, null);
    }


    public Cursor getProductRetailer(String retailer) {
        String sql = "select * from tempdatastore where temp_pro_retailerid=" + "'" + retailer + "'" + " order by  temp_pro_qty DESC";
        return objSqliteDB.rawQuery(sql, null);
    }


    public Cursor getProductRetailerDate(String ChildId) {
        String sql = "select  (temp_pro_child_id) from tempdatastore where temp_pro_child_id=" + "'" + ChildId + "'" + " order by  temp_pro_qty DESC";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getProductRegardingCategory1(String categoryid) {   //for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + categoryid + "'" + " order by  p_name";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getProductRegardingCategory1111(String cat_id, String orderid) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + cat_id + "'" + " AND p_code NOT IN (SELECT reta_pro_child_id from retailerbalancestock1 WHERE reta_pro_order_id=" + "'" + orderid + "'" + ") order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingCategory111150(String cat_id, String orderid, String getdealerId) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + cat_id + "'" + " and product_dealer_id=" + getdealerId + " and p_value!=0.00" + " and other_type_rate!=0.00 and case_base_price!=0.00 AND p_code NOT IN (SELECT reta_pro_child_id from retailerbalancestock1 WHERE reta_pro_order_id=" + "'" + orderid + "'" + ") order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingRetailer(String retailer) {
        String sql = "select * from tempdatastore where temp_pro_retailerid=" + "'" + retailer + "'" + " order by  temp_pro_child_name";
        return objSqliteDB.rawQuery(sql, null);
    }

    public int checkuserfillanySSSaleproduct(String orderid) {


        final String query2 = "select * from SS_Primary_Sale" + " where primary_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(query2, null).getCount();


    }

    public Cursor getProductRegardingProduct(String p_id) {

        final String query = "select * from product_data_insert_sale_table where p_name=" + "'" + p_id + "'";
        return objSqliteDB.rawQuery(query, null);


    }

    public Cursor getProductRegardingCategory12(String p_cat) {   //for getting all product according respect category name
        final String query = "select * from product_data_insert_sale_table where categoryname=" + "'" + p_cat + "'" + " order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingCategory1gggg2(String cat_id, String orderid) {//for getting all product according respect category name
        final String query = "select * from product_data_insert_sale_table where categoryname=" + "'" + cat_id + "'" + " AND p_code NOT IN (SELECT damage_product_code from Damage_Product WHERE damage_order_id=" + "'" + orderid + "'" + ") order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }


    public Cursor getProductRegardingCategory1gggg250(String cat_id, String orderid, String getdealerId) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + cat_id + "'" + " and product_dealer_id=" + getdealerId + " and p_value!=0.00" + " and other_type_rate!=0.00 and case_base_price!=0.00 AND p_code NOT IN (SELECT damage_product_code from Damage_Product WHERE damage_order_id=" + "'" + orderid + "'" + ")order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }


    public Cursor getdamageProductRegardingCategory(String categoryids) {   //for getting damage product according respect product code
        final String query = "select * from damageproduct_data_insert_sale_table where p_code=" + "'" + categoryids + "'";
        return objSqliteDB.rawQuery(query, null);

    }

    public int deleteNonbookedOrder(String TableName, String order_id, String deleteList) {
        return objSqliteDB.delete(TableName, "temp_pro_order_id=?" + " AND " + "temp_pro_orderstatus=?", new String[]{order_id, deleteList});
    }

    public int deleteRetailerReShuffle(String TableName, String order_id) {
        return objSqliteDB.delete(TableName, "order_id=?", new String[]{order_id});
    }

    public Cursor getSalesheadNotifiData() {
        String sql = "select * from SalesHeadNotificationTable";
        return objSqliteDB.rawQuery(sql, null);
    }


    public int checkuserfillanyproduct(String orderid) {
        int count = 0;
        final String query2 = "select * from tempdatastore" + " where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor cursor = objSqliteDB.rawQuery(query2, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int checkuserfillanyproduct123(String orderid) {
        int count = 0;
        final String query2 = "select * from SYNC_CAPTURESTORETABLE" + " where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor cursor = objSqliteDB.rawQuery(query2, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int check(String orderid) {
        int count = 0;
        final String query2 = "select * from SYNC_CAPTURESTORETABLE" + " where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor cursor = objSqliteDB.rawQuery(query2, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int checkUserFillAnyOutletCheckListStock(String orderid) {
        int count = 0;
        String query2 = "select * from outletCheckListStock" + " where temp_pro_order_id=" + "'" + orderid + "'";
        Cursor cursor = objSqliteDB.rawQuery(query2, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int checkuserisrfillanyproduct(String orderid) {

        final String query2 = "select * from isrtempdatastore" + " where isr_pro_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(query2, null).getCount();


    }

    public int checkuserfillanystockproduct(String orderid) {


        final String query2 = "select * from retailerbalancestock1" + " where reta_pro_order_id=" + "'" + orderid + "'";
        return objSqliteDB.rawQuery(query2, null).getCount();


    }

    public Cursor checkPreviousRecord(String retailerID, String orderStaus) {
        final String sql = "select temp_pro_order_id from tempdatastore" + " where temp_pro_retailerid=" + "'" + retailerID + "'" + " AND " + "temp_pro_orderstatus=" + "'" + orderStaus + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor checkPreviousRecord1(String retailerID, String orderStaus, String dealerId) {
        final String sql = "select temp_pro_order_id from tempdatastore" + " where temp_pro_retailerid=" + "'" + retailerID + "'" + " AND " + "temp_pro_orderstatus=" + "'" + orderStaus + "'" + " and temp_pro_dealerid=" + "'" + dealerId + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor checkPreviousRecordForSpecificDate1(String retailerID, String orderStaus, String dealerId, String gettoday) {
        final String sql = "select temp_pro_order_id from tempdatastore" + " where temp_pro_retailerid=" + "'" + retailerID + "'" + " AND " + "temp_pro_orderstatus=" + "'" + orderStaus + "'" + " and temp_pro_dealerid=" + "'" + dealerId + "'" + " and temp_pro_current_date=" + "'" + gettoday + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getPreviousOrderBookingOrderId(String retailerID, String dealerId, String gettoday) {
        final String sql = "select temp_pro_order_id from previous_booking_record where temp_pro_retailerid=" + "'" + retailerID + "'" + "AND temp_pro_dealerid=" + "'" + dealerId + "'" + " and temp_pro_current_date=" + "'" + gettoday + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getListOfAllTable() {
        final String sql = "SELECT name FROM sqlite_master WHERE type='table'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor checkProductDescription(String productId) {
        final String sql = "select product_description from Product_table where ProductId1=" + "'" + productId + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getProductImage(String p_code) {
        String sql = "select product_image from product_data_insert_sale_table where p_code=" + "'" + p_code + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getRetailerData(String retailerCode) {
        String sql = "select * from retailer_data_insert where c_code=" + "'" + retailerCode + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor checkPreviousRecord1(String retailerID, String orderStaus) {
        final String sql = "select temp_pro_order_id from tempdatastore" + " where temp_pro_retailerid=" + "'" + retailerID + "'" + " AND " + "temp_pro_orderstatus=" + "'" + orderStaus + "'";
        return objSqliteDB.rawQuery(sql, null);
    }


    public long MakingPreviousToCurrent_Order(String TableName, ContentValues OrderId, String previous_order_id, String radio_flag) {
        return objSqliteDB.update(TableName, OrderId, "temp_pro_order_id=" + previous_order_id + " AND " + "temp_pro_orderstatus=" + "'" + radio_flag + "'", null);
    }

    /*get product details by product name*/

    public Cursor check_product_code(String code) {
        String sql = "select * from product_data_insert_sale_table where p_name=" + "'" + code + "'" + " order by  p_name";
        return objSqliteDB.rawQuery(sql, null);
    }

    /*get product details by product code*/

    public Cursor check_product_name(String pname) {
        String sql = "select * from product_data_insert_sale_table where p_code=" + "'" + pname + "'" + " order by  p_name";
        return objSqliteDB.rawQuery(sql, null);
    }

    /*get product details by product code and dealer*/

    public Cursor check_product_name(String pname, String dealerId) {
        String sql = "select * from product_data_insert_sale_table where p_code=" + "'" + pname + "'" + " and product_dealer_id=" + "'" + dealerId + "'" + " order by  p_name";
        return objSqliteDB.rawQuery(sql, null);
    }

    /*get fulfillment report product details by product name*/

    public Cursor check_Fullfillmentproduct_code(String pname) {
        String sql = "select * from FullfillmentReportProductTable where FullfillmentReportproductname=" + "'" + pname + "'" + " order by  FullfillmentReportproductname";
        return objSqliteDB.rawQuery(sql, null);
    }

}
