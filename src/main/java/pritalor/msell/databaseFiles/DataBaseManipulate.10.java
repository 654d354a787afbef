package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DataBaseManipulate {

	public String getRetailerSchemeEnrollStatuSforannualbonding(String retailer_id)	{

		String status =null;

		String query = "select status from RETAILER_SCHEME_ANNUAL_BONDING where retailer_id=?";


		Cursor cursor= objSqliteDB.rawQuery(query,new String[] {String.valueOf(retailer_id)});

		if (cursor.getCount() > 0) {
			if(cursor.moveToFirst())
			{

				status=cursor.getString(cursor.getColumnIndex("status"));


			}
		}

		return status;
	}

    public Cursor getRetailerInfo(String retailerName  ){
        String sql = "select * from FullfillmentReportProductTable where FullfillmentRetailerName=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(retailerName)});
    }

	public String getRetailerSchemeEnrollStatuSfordiscoveryOutlet(String retailer_id)	{

		String status =null;

		String query = "select status from RETAILER_SCHEME_DISCOVERY_OUTLET where retailer_id=?";


		Cursor cursor= objSqliteDB.rawQuery(query,new String[] {String.valueOf(retailer_id)});

		if (cursor.getCount() > 0) {
			if(cursor.moveToFirst())
			{

				status=cursor.getString(cursor.getColumnIndex("status"));


			}
		}

		return status;
	}

    public Cursor getRetailerTotalFulfillAmount(String retailerId){
        String query="select * from FullfillmentReportProductTable where FullfillmentReportproductRetailerId=?";

        Cursor cursor= objSqliteDB.rawQuery(query, new String[]{String.valueOf(retailerId)});

        return cursor;
    }

    public int deletetable(String fullfillmentreportproducttable) {
        int rows = objSqliteDB.delete(fullfillmentreportproducttable, null, null);
        return rows;
    }

    public Cursor checkRetailerStockProduct(String string, String string2) {
        String query = "SELECT reta_pro_order_id=?, reta_pro_child_id=? FROM" + "retailerbalancestock1";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(string), String.valueOf(string2)});

        return cursor;


    }

    public Cursor check_damage_product_code(String string) {

        String query = "select * from damageproduct_data_insert_sale_table where p_name=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(string)});

        return cursor;

    }

    private static SQLiteDatabase objSqliteDB;
    private SQLiteStatement customer_store_insert;
    private SQLiteStatement callwise_img_insert;

    public Cursor checkProducts(String string, String string22) {
        String query = "SELECT * from tempdatastore where temp_pro_grpId_childId=?"
                + " AND temp_pro_order_id=?";
        Cursor cursor = null;
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(string), String.valueOf(string22)});
        return cursor;


    }

    public Cursor checkISRProducts(String string, String string22) {
        String query = "SELECT * from isrtempdatastore where isr_pro_grpId_childId=?"
                + " AND isr_pro_order_id=?";
        Cursor cursor = null;
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(string), String.valueOf(string22)});
        return cursor;


    }

    public void deletepreviewdata(String current_time, String str_orderid) {
        String sql = "DELETE from tempdatastore WHERE " + " temp_pro_grpId_childId = ?" +
                " AND temp_pro_order_id=?";
        objSqliteDB.execSQL(sql, new Object[]{String.valueOf(current_time), String.valueOf(str_orderid)});


    }

    public String getproduct_value(String product_code) {
        String alert = "";

        String query = "select p_value from product_data_insert_sale_table where p_code=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(product_code)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    alert = cursor.getString(cursor.getColumnIndex("p_value"));
                } while (cursor.moveToNext());

            }
        }


        return alert;
    }

    public String getproduct_weight_value(String product_code) {
        String alert = "";

        String query = "select retailer_weight_rate from product_data_insert_sale_table where p_code=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(product_code)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    alert = cursor.getString(cursor.getColumnIndex("retailer_weight_rate"));
                } while (cursor.moveToNext());

            }
        }


        return alert;
    }

    public Cursor getProductRate(String sellercolumnheaders) {

        String query = "select * from product_data_insert_sale_table where p_code=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(sellercolumnheaders)});

        return cursor;

    }

    public Cursor getProductCaseRate(String sellercolumnheaders) {

        String query = "select * from Primary_Sale where primary_product_code =?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(sellercolumnheaders)});

        return cursor;

    }

    public String getdealer_value(String shared_dealer_id) {
        String alert = "";

        String query = "select DealerName from Dealer where id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(shared_dealer_id)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    alert = cursor.getString(cursor.getColumnIndex("DealerName"));
                } while (cursor.moveToNext());

            }
        }


        return alert;
    }

    public long UpdateOrderStatus(String tempdatastore, ContentValues values,
                                  String billgenerated_later_class_global_id, String str_status) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_retailerid=?"
                + " AND temp_pro_orderstatus=?",
                new String[]{String.valueOf(billgenerated_later_class_global_id), String.valueOf(str_status)});
    }

    public long UpdateOrderStatus11(String tempdatastore, ContentValues values,
                                    String billgenerated_later_class_global_id) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_retailerid=?",
                new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public long UpdatePrimaryOrderStatus11(String tempdatastore, ContentValues values,
                                           String shared_dealer_id) {
        return objSqliteDB.update(tempdatastore, values, "primary_dealer_id=?",
                new String[]{String.valueOf(shared_dealer_id)});
    }

    public long UpdateOrderStatusforProduct(String tempdatastore, ContentValues values,
                                            String prod_grp_child_id) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_child_id=?",
                new String[]{String.valueOf(prod_grp_child_id)});

    }

    public long UpdateOrderStatusForOutletCheckListStock(String tempdatastore, ContentValues values,
                                                         String prod_grp_child_id, String order_id) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_child_id=?"
                + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id)});

    }

    public long UpdateOrderStatusforProduct11(String tempdatastore, ContentValues values,
                                              String prod_grp_child_id, String order_id) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_child_id=?"
                + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id)});

    }

    public long UpdateOrderStatusforBookProduct(String tempdatastore, ContentValues values,
                                                String prod_grp_child_id, String total) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_child_id=?"
                + " AND temp_pro_total_value=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(total)});

    }

    public Cursor getAllfillProduct111134(String qty, String scheme_qty, String total_value, String prod_grp_child_id, String order_id) {

        String query = "update  tempdatastore  set temp_pro_qty=?"
                + ",temp_pro_scheme=?" +  ",temp_pro_total_value=?"
                +  ",temp_pro_scheme_product_value=?" +  " where temp_pro_child_id=?"
                + " AND temp_pro_order_id=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(qty), String.valueOf(scheme_qty),
                String.valueOf(total_value), String.valueOf(total_value),
                String.valueOf(prod_grp_child_id), String.valueOf(order_id)});

        // reading the count makes the update run
        cursor.getCount();

        return cursor;

    }

    public Cursor getAllfillProduct111134Mahodar(String qty, String scheme_qty, String total_value, String schemewiseTotal
            , String prod_grp_child_id, String order_id) {

        String query = "update  tempdatastore  set temp_pro_qty="
                + qty + ",temp_pro_scheme=" + scheme_qty +  ",temp_pro_total_value="
                + total_value +  ",temp_pro_scheme_product_value=" +  total_value +  " where temp_pro_child_id='"
                + prod_grp_child_id + schemewiseTotal + " where temp_pro_child_id='"
                + prod_grp_child_id + "' AND temp_pro_order_id=" + order_id;

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, null);

        // reading the count makes the update run
        cursor.getCount();

        return cursor;

    }

    public long getAllfillProduct11211134(ContentValues values,
                                          String prod_grp_child_id, String order_id, String qty) {

        return objSqliteDB.update("tempdatastore", values,
                "temp_pro_child_id=?" + " AND temp_pro_order_id=?"
                        + " AND temp_pro_qty!=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id), String.valueOf(qty)});
    }

    public long getAllfillProduct11211135(ContentValues values,
                                          String prod_grp_child_id, String order_id, String rate) {

        return objSqliteDB.update("tempdatastore", values,
                "temp_pro_child_id=?" + " AND temp_pro_order_id=?"
                        + " AND temp_pro_rate!=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id), String.valueOf(rate)});
    }

    public long setSchemeAllfillProduct(ContentValues values, String id,
                                        String orderid, String scheme_name) {

        return objSqliteDB.update("tempdatastore", values, "temp_pro_child_id=?" + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(id), String.valueOf(orderid)});
    }

    public long getAllfillProduct11122211134(ContentValues values,
                                             String prod_grp_child_id, String order_id) {

        return objSqliteDB.update("tempdatastore", values, "temp_pro_child_id=?" + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id)});
    }

    public long getAllfillProduct11122211135(ContentValues values,
                                             String prod_grp_child_id, String order_id) {

        return objSqliteDB.update("tempdatastore", values, "temp_pro_child_id=?" + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id)});
    }

    public long updateDeleteStatusForPreviousOrder(ContentValues values,
                                             String prod_grp_child_id, String order_id) {

        return objSqliteDB.update("tempdatastore", values, "temp_pro_child_id=?" + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id)});
    }

    private static String[] splitIdList(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1);
            }
            parts[i] = part;
        }
        return parts;
    }

    public int UpdateTeampStoreSyncStatus(String uids) {
        String[] uidArgs = splitIdList(uids);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < uidArgs.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        String retailer_data_insert = "Update " + "tempdatastore"
                + " set delete_status = 1 " + "where temp_pro_uid in ("
                + placeholders + ")";
        Cursor cursor = null;
        cursor = objSqliteDB.rawQuery(retailer_data_insert, uidArgs);
        int log_count = 0;
        log_count = cursor.getCount();
        return log_count;
    }

    public Cursor getAllfillProduct111134dhdxd(String qty, String total_value, String prod_grp_child_id, String order_id) {

        String query = "update  retailerbalancestock1  set reta_pro_qty=?"
                + ",reta_pro_total_value=?"
                + " where reta_pro_child_id=?"
                + " AND reta_pro_order_id=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(qty), String.valueOf(total_value),
                String.valueOf(prod_grp_child_id), String.valueOf(order_id)});

        // reading the count makes the update run
        cursor.getCount();

        return cursor;

    }

    public Cursor getAllfillProduct111134dhdxd1111(String qty, String saleValue, String prod_grp_child_id, String orderId) {
        String query = "update  Damage_Product  set damage_product_quantity=?"
                + ",damage_product_sale_value=?"
                + " where damage_product_code=?"
                + " AND damage_order_id=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(qty), String.valueOf(saleValue),
                String.valueOf(prod_grp_child_id), String.valueOf(orderId)});

        // reading the count makes the update run
        cursor.getCount();

        return cursor;
    }

    public Cursor insertRetailerStockProduct(String qty, String price, String prod_grp_child_id) {

        String sql = "UPDATE  retailerbalancestock1 set reta_pro_qty=?"
                + ", reta_pro_total_value=?"
                + " where reta_pro_child_id=?";
        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(qty), String.valueOf(price),
                String.valueOf(prod_grp_child_id)});

        return cursor;

    }

    public void deleteRetailerStockProduct(String orderId, String id) {


        objSqliteDB.delete("retailerbalancestock1", "reta_pro_order_id= ? AND reta_pro_child_id= ?",
                new String[]{String.valueOf(orderId), String.valueOf(id)});
    }

    public void cancelOrder(String billgenerated_later_class_global_id) {


        objSqliteDB.execSQL("DELETE FROM tempdatastore WHERE temp_pro_order_id= ?",
                new Object[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public void cancelOrder2(String billgenerated_later_class_global_id) {


        objSqliteDB.execSQL("DELETE FROM tempdatastore WHERE temp_pro_order_id= ?" + " and temp_pro_orderstatus='false'",
                new Object[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public long deleteproductfrom_table(String table_name, String prod_grp_id, String prod_grp_grp_id) {

        return objSqliteDB.delete(table_name, "temp_pro_order_id=?" + " AND temp_pro_child_id=?",
                new String[]{String.valueOf(prod_grp_id), String.valueOf(prod_grp_grp_id)});
    }

    public long deleteproductfrom_damagetable(String table_name, String productOrderId, String damageProductCode) {

        return objSqliteDB.delete(table_name, "damage_order_id=?" + " AND damage_product_code=?",
                new String[]{String.valueOf(productOrderId), String.valueOf(damageProductCode)});
    }

    public int deleteCounterSaleOrder(String table_name, String billGeneratedLaterGlobalId) {

        return objSqliteDB.delete(table_name, "counter_sale_order_id=?",
                new String[]{String.valueOf(billGeneratedLaterGlobalId)});
    }

    public long deleteProduct(String table_name, int prod_grp_id, String grp_name) {

        return objSqliteDB.delete(table_name, grp_name + "='" + prod_grp_id + "'", null);
    }

    public long UpdateOrderLocationData(String tempdatastore, ContentValues values,
                                        String order_id, String str_status) {
        return objSqliteDB.update(tempdatastore, values, "temp_pro_order_id=?"
                + " AND temp_pro_orderstatus=?", new String[]{String.valueOf(order_id), String.valueOf(str_status)});
    }


    public Cursor getAllfillProduct33(String billgenerated_later_class_global_id) {


        String query = "select * from " + "SYNC_CAPTURESTORETABLE" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }



    public Cursor getAllfillProduct(String billgenerated_later_class_global_id) {


        String query = "select * from " + "tempdatastore" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllfillProductCAPTURESTORETABLE(String billgenerated_later_class_global_id) {


        String query = "select * from " + "SYNC_CAPTURESTORETABLE" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public String checkOrderStatusCAPTURESTORETABLE(String billgenerated_later_class_global_id) {

        String result = null;
        String query = "select temp_pro_orderstatus from SYNC_CAPTURESTORETABLE" + " where temp_pro_order_id=?";


        Cursor cursor = null;


        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    result = cursor.getString(cursor.getColumnIndex("temp_pro_orderstatus"));
                } while (cursor.moveToNext());
            }

        }
        if (result == null) {
            result = "";
        }


        return result;

    }

    public String checkOrderStatus(String billgenerated_later_class_global_id) {

        String result = null;
        String query = "select temp_pro_orderstatus from " + "tempdatastore" + " where temp_pro_order_id=?";


        Cursor cursor = null;


        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    result = cursor.getString(cursor.getColumnIndex("temp_pro_orderstatus"));
                } while (cursor.moveToNext());
            }

        }
        if (result == null) {
            result = "";
        }


        return result;

    }

    public Cursor getAllfillOutletCheckListProduct(String billgenerated_later_class_global_id) {


        String query = "select * from " + "outletCheckListStock" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllfillProductPrevious(String billgenerated_later_class_global_id) {


        String query = "select * from " + "previous_booking_record" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllFillOutletCheckListStock(String billgenerated_later_class_global_id) {


        String query = "select * from " + "outletCheckListStock" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }


    public int checkIfPreviousOrderDataExistInSameDate(String date_org, String billgenerated_later_class_global_id, String order_id) {

        String query = "select * from "
                + "tempdatastore"
                + " where temp_pro_current_date=? and temp_pro_retailerid=? and temp_pro_order_id=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date_org),
                String.valueOf(billgenerated_later_class_global_id), String.valueOf(order_id)});

        int row_del = cursor.getCount();

        return row_del;

    }

    public Cursor checkPreviousOrderDataExistInSameDate(String date_org, String billgenerated_later_class_global_id, String order_id) {

        String query = "select * from "
                + "tempdatastore"
                + " where temp_pro_current_date=? and temp_pro_retailerid=? and temp_pro_order_id=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date_org),
                String.valueOf(billgenerated_later_class_global_id), String.valueOf(order_id)});

        return cursor;

    }

    public String getRetailerSchemeEnrollStatus(String retailer_id) {

        String status = null;

        String query = "select status from RETAILER_SCHEME_ENROLL where retailer_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(retailer_id)});

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                status = cursor.getString(cursor.getColumnIndex("status"));

            }
        }

        return status;
    }


    public Cursor getAllfillProduct1(String billgenerated_later_class_global_id) {


        String query = "select * from " + "tempdatastore" + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAlldamageProduct1(String billgenerated_later_class_global_id) {


        String query = "select * from " + "Damage_Product" + " where damage_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getRetailerStock(String billgenerated_later_class_global_id) {


        String query = "SELECT reta_pro_child_name,reta_pro_stock_month, reta_pro_qty, reta_pro_child_id, reta_pro_total_value" + " FROM " + "retailerbalancestock1" + " where reta_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllbalnceProduct1(String billgenerated_later_class_global_id) {


        String query = "select * from Balance_Stock where balance_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllAiplProduct(String billgenerated_later_class_global_id) {


        String query = "select * from Aipl_PrimaryBooking where aipl_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllPrimarySaleProduct(String billgenerated_later_class_global_id) {


        String query = "select * from " + "Primary_Sale" + " where primary_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(billgenerated_later_class_global_id)});
    }

    public Cursor getAllProductive(String date) {

        String query = "select * from "
                + "tempdatastore"
                + " where temp_pro_current_date=? and booked_order_type='true'";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});

        return cursor;

    }

    public Cursor getAllNonProductive(String date) {

        String query = "select * from "
                + "tempdatastore"
                + " where temp_pro_current_date=? and booked_order_type='false'";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});

        return cursor;

    }

    public Cursor getAllNonConContacted(String date) {

        String query = "select * from "
                + "reason"
                + " where date=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});

        return cursor;

    }

    public Cursor getAllfillProductRetailer(String retailer_id) {
        String query = "select * from " + "tempdatastore" + " where temp_pro_retailerid=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(retailer_id)});
    }

    public long addGifts(String gift, String gift_id, int qty,
                         String customer, String orderID) {
        ContentValues cv = new ContentValues();
        cv.put("gift", gift);
        cv.put("gift_id", gift_id);
        cv.put("quantity", qty);
        cv.put("Customer", customer);
        cv.put("orderId", orderID);
        return objSqliteDB.insert("gift_table", "id", cv);
    }


    public long UpdateProduct(String tblNameChild, ContentValues values,
                              String prodGrpId, String prodId) {
        return objSqliteDB.update(tblNameChild, values, "temp_pro_order_id=?"
                + " AND temp_pro_child_id=?", new String[]{String.valueOf(prodGrpId), String.valueOf(prodId)});
    }

    public long updateVkcProduct(String prodGrpId, String prodId, String vkcSchemeTotal) {
        String sql = "Update tempdatastore set temp_pro_scheme_product_value=? where temp_pro_order_id=? and temp_pro_child_id=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(vkcSchemeTotal),
                String.valueOf(prodGrpId), String.valueOf(prodId)});
        return cursor.getCount();
    }

    public long UpdateProductDamage(String tblNameChild, ContentValues values,
                                    String prodGrpId) {
        return objSqliteDB.update(tblNameChild, values, "damage_order_id=?",
                new String[]{String.valueOf(prodGrpId)});
    }

    public long updateProductDetail(String table_name, ContentValues values,
                                    int uid, String str_uid) {
        return objSqliteDB.update(table_name, values, str_uid + "='" + uid + "'", null);
    }

    public long UpdateDamageProduct(String tblNameChild, ContentValues values,
                                    String orderId, String productCode) {

        long count = 0;
        try {
            count = objSqliteDB.update(tblNameChild, values, "damage_order_id=?"
                    + " AND damage_product_code= ?", new String[]{String.valueOf(orderId), String.valueOf(productCode)});
        } catch (Exception e) {
            e.printStackTrace();
        }


        return count;
    }

    public Cursor getAllfillProduct111134dhdxd1233(String qty, String total_value, String prod_grp_child_id, String order_id) {

        String query = "update  retailerbalancestock1  set reta_pro_qty=?"
                + ",reta_pro_total_value=?"
                + " where reta_pro_child_id=?"
                + " AND reta_pro_order_id=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(qty), String.valueOf(total_value),
                String.valueOf(prod_grp_child_id), String.valueOf(order_id)});

        // reading the count makes the update run
        cursor.getCount();

        return cursor;

    }


    public long callwise_img_insert(String callwise_img_emp_id,
                                    String callwise_img_location, String callwise_img_date,
                                    String callwise_img_path, String retailer_id, String order_id) {

        callwise_img_insert.bindString(1, callwise_img_emp_id);
        callwise_img_insert.bindString(2, callwise_img_location);
        callwise_img_insert.bindString(3, callwise_img_date);
        callwise_img_insert.bindString(4, callwise_img_path);
        callwise_img_insert.bindString(5, retailer_id);
        callwise_img_insert.bindString(6, order_id);

        return callwise_img_insert.executeInsert();
    }

    public Cursor getImgCount() {
        String query = "select * from " + "callWise_img";
        return objSqliteDB.rawQuery(query, null);
    }

    public String[] getAllGift() {
        Cursor cur = objSqliteDB.query("gifts", new String[]{"gift"}, null,
                null, null, null, null);
        String[] gifts = new String[0];
        if (cur.getCount() > 0) {
            gifts = new String[cur.getCount()];
            int i = 0;
            while (cur.moveToNext()) {
                String value = cur.getString(cur.getColumnIndex("gift"));
                gifts[i] = value;
                i++;
            }
        }
        return gifts;
    }

    public Cursor check_gift_code(String string) {

        String query = "select gift_id from gifts where gift=?";

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(string)});

        return cursor;

    }

    public int deleteAllImgCallWise() {
        return objSqliteDB.delete("callWise_img", null, null);
    }

    public Cursor getMobileNumberOfRetailer(String mobilenum) {
        Cursor c = null;
        try {
            String rawQuery = "select c_name from retailer_data_insert where contactno =?";
            c = objSqliteDB.rawQuery(rawQuery, new String[]{String.valueOf(mobilenum)});

        } catch (Exception e) {
            System.out.println(e);

        }
        return c;
    }

    public long cust_creation(long date, String name, String date_of_join,
                              String dOB, String major, String minor, String gender,
                              String maritalStatus, String employer, String customer_EmailId,
                              String defination, String area_Pin_Code, String employerEmailID, String role,
                              String landmark, String address_line1, String wedding_date,
                              String join_for_communitiy, String children, String transportfare,
                              String rewardsprogram, String age, String date2, String employeeid,
                              String symph, String employeeNoSymph) {

        customer_store_insert.bindLong(1, date);
        customer_store_insert.bindString(2, name);
        customer_store_insert.bindString(3, date_of_join);
        customer_store_insert.bindString(4, dOB);
        customer_store_insert.bindString(5, major);
        customer_store_insert.bindString(6, minor);
        customer_store_insert.bindString(7, gender);
        customer_store_insert.bindString(8, maritalStatus);
        customer_store_insert.bindString(9, employer);
        customer_store_insert.bindString(10, customer_EmailId);
        customer_store_insert.bindString(11, defination);
        customer_store_insert.bindString(12, area_Pin_Code);
        customer_store_insert.bindString(13, employerEmailID);
        customer_store_insert.bindString(14, role);
        customer_store_insert.bindString(15, landmark);
        customer_store_insert.bindString(16, address_line1);
        customer_store_insert.bindString(17, wedding_date);
        customer_store_insert.bindString(18, join_for_communitiy);
        customer_store_insert.bindString(19, children);
        customer_store_insert.bindString(20, transportfare);
        customer_store_insert.bindString(21, rewardsprogram);
        customer_store_insert.bindString(22, age);
        customer_store_insert.bindString(23, date2);
        customer_store_insert.bindString(24, employeeid);
        customer_store_insert.bindString(25, symph);
        customer_store_insert.bindString(26, employeeNoSymph);

        return customer_store_insert.executeInsert();
    }
}
