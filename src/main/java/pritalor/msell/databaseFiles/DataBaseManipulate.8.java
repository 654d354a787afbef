package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import pritalor.msell.modelpackage.DamageSetter;

/**
 * SQLite access for the app's local tables. Every method uses the shared static handle, so it must
 * be set and open before any call. Returned cursors are owned and closed by the caller.
 */
public class DataBaseManipulate {

	/**
	 * Static, so every instance shares one database handle. It must be assigned before any method
	 * runs, or each call throws NullPointerException.
	 */
	private static SQLiteDatabase objSqliteDB;

	/**
	 * _id is matched against isr_group_id and orderID against isr_order_id.
	 */
	public Cursor checkISRProducts(int _id, String orderID) {
		Cursor c = objSqliteDB.rawQuery("SELECT * from ISR_Detail"
				+ " where isr_group_id=? AND isr_order_id=?",
				new String[] { String.valueOf(_id), String.valueOf(orderID) });

		return c;

	}

	public void deleteISRpreviewdata(String order_id, String group_id) {

		// Placeholders are filled group first, then order, which is the reverse of the parameter
		// order. Only rows matching both ids are removed.
		objSqliteDB.execSQL("DELETE from ISR_Detail WHERE isr_group_id = ? AND isr_order_id=?",
				new Object[] { String.valueOf(group_id), String.valueOf(order_id) });

	}

	public int deleteNewRetailerData() {
		Cursor c = objSqliteDB
				.rawQuery("DELETE from " + "retailer_data_insert" + " WHERE " + "cCom" + " = '0'", null);
		return c.getCount();
	}

	public boolean deleteTitle(String rowId) {
		// Matches cCom against rowId. Returns true only if at least one row was removed.
		return objSqliteDB.delete("retailer_data_insert", "cCom=?", new String[] { String.valueOf(rowId) }) > 0;

	}

	/**
	 * Check if any order in the selected category for isr is present for
	 * submission.
	 * 
	 * @param orderId
	 * 
	 * @return Number of products in that table
	 */

	public int checkuserfillanyproduct_isr(String orderId) {

		// Only rows whose delete_status is the text '0' are counted.
		String selectQuery = "select * from ISR_Detail where isr_order_id=? and delete_status ='0' ";
		Cursor c = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(orderId) });

		return c.getCount();

	}

	public Cursor getAllIsr() {
		// Aliased to _id because Android's CursorAdapter requires a column with that name.
		return objSqliteDB.rawQuery(
				"SELECT id as _id, DealerName from ISR",
				new String[] {});
	}

	public int deleteIsrDataIfNotSubmitted(String TableName, String orderID, String productcode) {
		// TableName is spliced into the statement as is, so it must name a table with isr_order_id
		// and isr_orderstatus columns. Despite its name, productcode is matched against
		// isr_orderstatus. Returns the number of rows deleted.
		return objSqliteDB.delete(TableName, "isr_order_id=? AND isr_orderstatus=?",
				new String[] { orderID, productcode });
	}

	/**
	 * Adds a damage/replace entry to the damage_replace_table.
	 * 
	 * @return row id of the added entry
	 */
	public long addDamageReplace(DamageSetter sqliteDomain) {
		ContentValues cv = new ContentValues();
		cv.put("d_code", sqliteDomain.getDcode());
		cv.put("l_code", sqliteDomain.getLcode());

		cv.put("c_code", sqliteDomain.getCcode());
		cv.put("reason_exc", sqliteDomain.getReasonofexchange());
		cv.put("p_code", sqliteDomain.getPcode());
		cv.put("p_qty", sqliteDomain.getPqty());
		cv.put("p_mrp", sqliteDomain.getPmrp());
		cv.put("p_value", sqliteDomain.getPvalue());
		cv.put("orderid", sqliteDomain.getOrderID());
		cv.put("damage_value", sqliteDomain.getDamageValue());
		cv.put("time", sqliteDomain.getTime());
		cv.put("date", sqliteDomain.getDate());
		cv.put("imei", sqliteDomain.getImei());
		cv.put("returnVal", sqliteDomain.getReturnValue());

		// Every call puts all 14 keys, so the "d_code" null-column fallback only matters if cv
		// were empty. The return value is the new row id, or -1 on failure.
		return objSqliteDB.insert("damage_replace_table", "d_code", cv);

	}
	/**
	 * Removes every damage row whose time and date both equal the given strings. Returns how many
	 * rows were removed.
	 */
	public int deleteAllReplace(String deletetime,String deletedate) {
		return objSqliteDB.delete("damage_replace_table",
				Time + "=? AND " + Date + "=?",
				new String[] {deletetime,deletedate });

	}
	/**
	 * These hold the column names used by deleteAllReplace. As instance fields they are set before
	 * any method can run, even though they are declared after it.
	 */
	private String Time="time";
	private String Date="date";
	private SQLiteStatement damage_replace_insert;

	public long damage_replace(String dcode, String lcode, String ccode,String reasonofexchange,
			String pcode, String pqty,String pmrp, String pvalue, String orderid,String damagevalue,
			String time, String date,String imei,String returnvalue) {


		// The statement must already be compiled with 14 placeholders before this runs, or this
		// throws NullPointerException. Every placeholder is rebound on each call, so no value
		// carries over from the previous insert. bindString throws IllegalArgumentException on a
		// null argument, so all 14 strings must be non-null.
		damage_replace_insert.bindString(1, dcode);
		damage_replace_insert.bindString(2, lcode);
		damage_replace_insert.bindString(3, ccode);
		damage_replace_insert.bindString(4, reasonofexchange);
		damage_replace_insert.bindString(5, pcode);
		damage_replace_insert.bindString(6, pqty);
		damage_replace_insert.bindString(7, pmrp);
		damage_replace_insert.bindString(8, pvalue);
		damage_replace_insert.bindString(9, orderid);
		damage_replace_insert.bindString(10, damagevalue);
		damage_replace_insert.bindString(11, time);
		damage_replace_insert.bindString(12, date);
		damage_replace_insert.bindString(13, imei);
		damage_replace_insert.bindString(14, returnvalue);
        // Row id of the new row, or -1 if the insert did not happen.
        return damage_replace_insert.executeInsert();

	}

	public Cursor getImgCountComplaint() {
		// NULL images are dropped too, because NULL != '' evaluates to NULL, not true.
		String countQuery = "select * from complaint_table where images_status = 0 and image!='' ";
		return objSqliteDB.rawQuery(countQuery,null);
	}


	private SQLiteStatement complaint_insert;
	public long complaint_insert(String cid, String dis, String place, String retailer,
								 String brand, String qty, String date, String company,
								  String image,String remarks,String imei,String invoice_no) {


		// Same contract as damage_replace: the statement needs 12 placeholders, and no argument
		// may be null. The field and this method share a name, which Java allows because fields
		// and methods are looked up separately.
		complaint_insert.bindString(1, cid);
		complaint_insert.bindString(2, dis);
		complaint_insert.bindString(3, place);
		complaint_insert.bindString(4, retailer);
		complaint_insert.bindString(5, brand);
		complaint_insert.bindString(6, qty);
		complaint_insert.bindString(7, date);
		complaint_insert.bindString(8, company);
		complaint_insert.bindString(9, image);
		complaint_insert.bindString(10, remarks);
		complaint_insert.bindString(11, imei);
		complaint_insert.bindString(12, invoice_no);
		return complaint_insert.executeInsert();
	}
	public Cursor complaint_Types() {
		return objSqliteDB.rawQuery(
				"SELECT com_Id as _id, com_name from complaint_types",
				new String[] {});
	}

	public Cursor Feedback_FromTypes() {
		return objSqliteDB.rawQuery(
				"SELECT feed_Id as _id, feed_name from feedback_from",
				new String[] {});
	}



	public Cursor getAddProductQuantityStatus(String childRowid) {
		String selectQuery;
		selectQuery = "select balance_total_value from Balance_Stock where balance_product_code_=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(childRowid) });
		return result;
	}


	public String GetBalanceUserName(String user_id) {
		String designation = null;
		// String.valueOf turns a null id into the text "null", which is what then gets bound. The
		// same holds for every String.valueOf argument in this class.
		String user_id1 = (String.valueOf(user_id));

		Cursor c = objSqliteDB.query("balance_user_table", new String[] {
						"balance_user_table_id as _id",
						"balance_user_name" },
				"balance_user_id=?",
				new String[] { user_id1 }, null, null, null);
		// If no row matches user_id, the cursor stays before the first row and getString throws
		// CursorIndexOutOfBoundsException. Callers must pass an id present in balance_user_table.
		c.moveToFirst();
		designation = c.getString(c.getColumnIndex("balance_user_name"));

		return designation;
	}

	public String GetUserDealerName(String dealername_id) {

		String dealer_name = "";

		String dealername_id1 = (String.valueOf(dealername_id));
		Cursor cursor1 = objSqliteDB.query(
				"balance_user_table",
				new String[] {
						"balance_user_table_id as _id",
						"balance_dealer_name" },
				"balance_user_id=?",
				new String[] { dealername_id1 }, null, null, null);
		// Walks every matching row and keeps the last dealer name. With no match it returns "".
		if (cursor1.getCount() > 0) {

			if (cursor1.moveToFirst()) {
				do {

					dealer_name = cursor1
							.getString(cursor1
									.getColumnIndex("balance_dealer_name"));

				} while (cursor1.moveToNext());

			}
		}
		return dealer_name;
	}

	/**
	 * Function to get balance stock SKU entries for a user, dealer and order.
	 * 
	 * @return balance stock SKU entries from balance_sku_user_table.
	 */
	public Cursor getUser_balancestock_sku_preview(String date, String type,
			String order) {
		// Whatever the parameter names say, date is matched against balance_sku_user_id and type
		// against balance_sku_dealer_id.
		String selectQuery = "SELECT * from balance_sku_user_table"
				+ "  WHERE balance_sku_user_id=? AND balance_sku_dealer_id=? AND balance_sku_order_id=?";
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery,
				new String[] { String.valueOf(date), String.valueOf(type), String.valueOf(order) });
		return Product_LatLong_Data;
	}

	public Cursor get_user_balancestock_reports() {
		return objSqliteDB
				.rawQuery(
						"SELECT "
								+ "balance_user_id"
								+ " as _id, "
								+ "balance_user_name"
								+ ", "
								+ "balance_dealer_id"
								+ " , "
								+ "balance_dealer_name"
								+ " "
								+ " , "
								+ "balance_user_designation"
								+ "  " + " from balance_user_table",
						new String[] {});
	}

	public Cursor get_user_balancestock_sku_reports() {
		return objSqliteDB
				.rawQuery(
						"SELECT "
								+ "balance_sku_user_id"
								+ " as _id, "
								+ "balance_sku_user_productname"
								+ ", "
								+ "balance_sku_user_quantity"
								+ ", "
								+ "balance_sku_user_scheme"
								+ "  from "
								+ "balance_sku_user_table",
						new String[] {});
	}

	public Cursor getAllDealers() {
		return objSqliteDB.rawQuery(
				"SELECT id as _id, DealerName from Dealer order by DealerName ",
				new String[] {});
	}

	public Cursor getAllRetailers() {
		return objSqliteDB
				.rawQuery(
						"SELECT c_code as _id, c_name from retailer_data_insert order by c_name ",
						new String[] {});

	}

	public Cursor getAllReason() {
		String select1 = "select * from outlet_spinner_reason";
		return objSqliteDB.rawQuery(select1, null);
	}

	/**
	 * The text is wrapped as %text% for a substring match. Example: "oil" matches "Hair Oil".
	 * SQLite LIKE ignores ASCII case by default. Any % or _ typed by the user acts as a wildcard,
	 * and a null argument searches for the text "null".
	 */
	public Cursor getAllsearchCategory(String category) {

		return objSqliteDB.rawQuery(
				"SELECT category_id as _id, category_name from product_category_table "
						+ "Where category_name like ? order by category_name",
				new String[] { "%" + category + "%" });
	}

	public Cursor getAllsearchClassification(String classification) {

		return objSqliteDB.rawQuery(
				"SELECT class_id as _id, class_name from classification_data_insert "
						+ "Where class_name like ? order by class_name",
				new String[] { "%" + classification + "%" });
	}

	/**
	 * Function to get the dealers of a town whose name matches the given text.
	 * 
	 * @return matching dealers present in Dealer Table.
	 */
	public Cursor getAllsearchDealersPhyto(String character, String beat_name) {

		// beat_name is compared with town_id.
		return objSqliteDB.rawQuery(
				"SELECT id as _id, DealerName, dealer_address from Dealer "
						+ "Where DealerName like ? And town_id =? order by DealerName",
				new String[] { "%" + character + "%", String.valueOf(beat_name) });
	}

	/**
	 * Function to get the dealers whose name matches the given text.
	 * 
	 * @return matching dealers present in Dealer Table.
	 */
	public Cursor getAllsearchDealers(String character) {

		return objSqliteDB.rawQuery(
				"SELECT id as _id, DealerName, dealer_address from Dealer "
						+ "Where DealerName like ? order by DealerName",
				new String[] { "%" + character + "%" });
	}

	/**
	 * Function to get the super stockists whose name matches the given text.
	 * 
	 * @return matching super stockists present in SS Table.
	 */
	public Cursor getAllsearchSuperStockist(String character) {

		return objSqliteDB.rawQuery(
				"SELECT id as _id, csa_name from SS "
						+ "Where csa_name like ? order by csa_name",
				new String[] { "%" + character + "%" });
	}

	/**
	 * Function to get details of a dealer from Dealer table.
	 * 
	 * @return details of the dealer with the given dealer id.
	 */
	public Cursor getdealerdata(String character) {
		// Dealer rows are looked up here by dealer_id. getRetailerDealerNamePaymentCollection
		// instead matches the id column.
		String selectQuery = "SELECT * from Dealer  where dealer_id=?";
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(character) });
		return Product_LatLong_Data;
	}
	public Cursor getCityData(String character) {
		String selectQuery = "SELECT * from " + "userTown" + " where "+"userRegionId"+"=?";
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(character) });
		return Product_LatLong_Data;
	}
	public Cursor getZoneData() {
		String selectQuery = "SELECT * from " + "LoginRegionData" ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getCustomerType() {
		String selectQuery = "SELECT * from " + "typeOfCustomer " ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getCustomerFeedback() {
		String selectQuery = "SELECT * from " + "CustomerFeedback " ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}public Cursor getAiplFollowUpStatus() {
		String selectQuery = "SELECT * from " + "AiplFollowUpStatus " ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getAiplFollowUpStatusDetails() {
		String selectQuery = "SELECT * from " + "AiplFollowUpStatusDetails " ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getAiplFollowUpStatusDetailsDetails() {
		String selectQuery = "SELECT * from " + "AiplFollowUpStatusDetailsDetails " ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getPurposeOfMeetingData() {
		String selectQuery = "Select * from "+"AiplPurposeOfMeeting";
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getAjitCompanyData() {
		String selectQuery = "Select * from "+"ajitExistingCompany";
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getTypeOfMeetingData() {
		String selectQuery = "Select * from "+"AiplPurposeOfMeeting";
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}
	public Cursor getLeadType() {
		String selectQuery = "SELECT * from " + "AiplLeadType " ;
		Cursor Product_LatLong_Data = objSqliteDB.rawQuery(selectQuery, null);
		return Product_LatLong_Data;
	}


	public Cursor getAllReatailers() {
		return objSqliteDB.rawQuery("SELECT c_code as _id, c_name from retailer_data_insert",
				new String[] {});

	}

	public Cursor getAllJuniorList() {
		return objSqliteDB.rawQuery("SELECT j_id as _id, j_name from junioruserdata",
				new String[] {});

	}

	/**
	 * Function to get Location details for selected District from
	 * Location_table.
	 * 
	 * @return return Location details for selected District from
	 *         Location_table.
	 */
	public Cursor check_location(String dis_id) {
		Cursor c = null;

		// Any exception from the query is printed and null is returned instead of a cursor, so
		// callers must check for null. The other try/catch lookups in this class follow the same
		// rule.
		try {

			String selectQuery = "select l_name ,l_code as _id  from "
					+ "location_data_insert_sale_table"
					+ " where dis_id=?";

			c = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(dis_id) });

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}


    
	public Cursor ISR_Name(String isr_id) {

		String selectQuery = "select * from isruserdata where dealerisr_id=?";

		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(isr_id) });
		return result;
	}

	/**
	 * Function to get Stock count for selected product from Product_Stock
	 * table.
	 * 
	 * @param product_id
	 * @return return Stock Count for selected product from Product_Stock table
	 *         table.
	 */
	public Cursor check_stock(String product_id, String dealer_id) {
		Cursor c = null;

		try {

			String selectQuery = "select * from product_stock where p_id=?"
					+ " AND d_id=?";

			c = objSqliteDB.rawQuery(selectQuery,
					new String[] { String.valueOf(product_id), String.valueOf(dealer_id) });

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}

	/**
	 * Function to get Scheme for selected product from Scheme table.
	 * 
	 * @param product_id
	 * @return return Scheme for selected product from Scheme table.
	 */
	public Cursor check_scheme(String product_id, String dealer_id) {
		Cursor c = null;

		try {

			String selectQuery = "select * from scheme where p_id=?"
					+ " AND d_id=?";

			c = objSqliteDB.rawQuery(selectQuery,
					new String[] { String.valueOf(product_id), String.valueOf(dealer_id) });

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}

	/**
	 * Function to get the average ordered quantity of a product for a retailer
	 * from tempdatastore table.
	 * 
	 * @param charAt3
	 * @return return Temporary Data from tempdatastore table.
	 */
	public Cursor check_stock1(String charAt3, String retailerid) {
		Cursor c = null;

		try {

			// An aggregate without GROUP BY always yields exactly one row. With no matching rows,
			// temp_pro_qty in that row is NULL rather than the cursor being empty. Example:
			// quantities 2, 4 and 9 give 5.0.
			String selectQuery = "select AVG(temp_pro_qty) as temp_pro_qty from tempdatastore"
					+ " where temp_pro_child_id=?"
					+ " AND temp_pro_retailerid=?";

			c = objSqliteDB.rawQuery(selectQuery,
					new String[] { String.valueOf(charAt3), String.valueOf(retailerid) });

		} catch (Exception e) {

			System.out.println(e);

		}

		return c;
	}

	/**
	 * Function to get Tracking details from new_track table.
	 * 
	 * @param datenew
	 *            selected date
	 * @return return Tracking details from new_track table.
	 */
	public Cursor getTracking(String datenew) {
		String selectQuery = "select  * from new_track"
				+ " where date" + "=?";
		return objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(datenew) });

	}
	
	/**
	 * Function to get all Locations from the location table.
	 * 
	 * @return list of location details from the location table.
	 */
	public Cursor check_location2() {
		Cursor c = null;

		try {

			String selectQuery = "select l_name ,l_code as _id  from "
					+ "location_data_insert_sale_table"
					;

			c = objSqliteDB.rawQuery(selectQuery, new String[] {});

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}
	/**
	 * Function to get Retailer Details from the Retailer Table.
	 * 
	 *@return Details of the Retailer.
	 */

	public Cursor getRetailerLatlong() {
		Cursor c = null;

		try {

			String selectQuery = "select * from "
					+ "retailer_data_insert"
                    + " order by "+ "c_name" + " ";

			c = objSqliteDB.rawQuery(selectQuery, new String[] {});

		} catch (Exception e) {
			e.printStackTrace();

		}
		return c;

	}

	/**
	 * Function to get Details of location selective Retailer From Retailer
	 * Table.
	 *
	 * @param location_id
	 * @return Details of location selective Retailer From Retailer Table
	 */
	public Cursor getRetailerLatlong(String location_id) {
		Cursor c = null;

		try {

			String selectQuery = "select * from "
					+ "retailer_data_insert"
					+ " where l_id= ? order by c_name";

			c = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_id) });

		} catch (Exception e) {
			System.out.println(e);

		}
		return c;

	}
	public Cursor getRetailerImage(String retailerid) {
		Cursor c = null;

		try {

			String selectQuery = "select  * from cust_img"
					+ " where retailer_id=?";

			 c = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(retailerid) });

		} catch (Exception e) {
			System.out.println(e);

		}
		return c;
	}

	public Cursor getAlldailyreproting() {

		return objSqliteDB.rawQuery("SELECT id as _id, new_searching from daily_reporting",
				new String[] {});

	}
	/**
	 * Get all beat names from the location table.
	 * 
	 * 
	 * @return beat names ordered by name
	 */
	public String[] getallbeat() {
		// Only l_name is copied out. The array is sized from getCount() and filled in l_name
		// order. An empty table yields a zero-length array, never null.
		String beat[] = null;

		Cursor c = objSqliteDB.rawQuery("select l_name"+" "+",l_code as _id"+" "+" from "+"location_data_insert_sale_table"+"" +" "+" order by "+"l_name"+"",new String[] {});
		int i = 0;
		if (c.getCount() > 0) {
			i = 0;
			beat = new String[c.getCount()];
			while (c.moveToNext()) {

				beat[i] = c.getString(c.getColumnIndex("l_name"));
				i++;
			}
		} else {
			beat = new String[0];
		}
		return beat;
	}


	/**
	 * For getting all the Location for selected District from Location Table.
	 * 
	 * @return return List of Location details for selected District from
	 *         Location Table.
	 */
	
	public Cursor checkfilter_location1(String district_code) {
		Cursor c = null;

		try {

			String selectQuery = "select l_name ,l_code as _id  from "
					+ "location_data_insert_sale_table" + " where dis_id=?";

			c = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(district_code) });

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}


	/**
	 * For getting Login Latitude and Longitude.
	 *
	 * @return login latitude, longitude and distance details
	 */
	public Cursor loginLatLngData() {
		Cursor c = null;

		try {

			String selectQuery = "select * from "
					+ "login_lat_lng_distance_table";

			c = objSqliteDB.rawQuery(selectQuery, new String[] {});

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}


	/**
	 * For getting District wise Location from the Location Table.
	 *
	 * @param district_code
	 * @param bName
	 * @return Locations of the district whose name matches bName
	 */
	
	public Cursor checkfilter_location(String district_code, String bName) {
		Cursor c = null;

		try {

			String selectQuery = "select l_name ,l_code as _id  from "
					+ "location_data_insert_sale_table" + " where dis_id=?"
					+ "  AND l_name like ?";

			c = objSqliteDB.rawQuery(selectQuery,
					new String[] { String.valueOf(district_code), "%" + bName + "%" });

		} catch (Exception e) {

			System.out.println(e);

		}
		return c;
	}
	//for getting location name
	public String getLocation(String location_code) {

		// Returns the first matching name, or "" when no row matches or the query throws.
		String temp="";
		try {
			String selectQuery = "select "+"l_name"+" from "
					+ "location_data_insert_sale_table"
					+ " where l_code=?";
			Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_code) });
			if(result.getCount()>0){
			if (result.moveToFirst()) {

					temp = result
							.getString(result.getColumnIndex("l_name"));

			}
			}} catch (Exception e) {
			e.printStackTrace();

		}
		return temp;
	}
	
	/**
	 * For getting Retailers of a Location whose name matches the given text.
	 * 
	 * @param location_code
	 * @return details of the Retailer associated with the Location.
	 */
	public Cursor getRetailer(String location_code,String bName) {
		String selectQuery = "select * from "
				+ "retailer_data_insert" + " where " + "l_id"
				+ "=?"+" AND "+"c_name"+" like ?";
		Cursor result = objSqliteDB.rawQuery(selectQuery,
				new String[] { String.valueOf(location_code), "%" + bName + "%" });
		return result;
	}
	/**
	 * For getting all Retailers from the Retailer Table.
	 * 
	 * @return details of all Retailers.
	 */
	public Cursor getRetailerComplaint() {
		String selectQuery = "select * from "
				+ "retailer_data_insert" 
				+" ";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] {});
		return result;
	}
	
	
	/**
	 * For getting Location details from location table by location code.
	 * 
	 * @param location_code
	 * @return Location details.
	 */
	public Cursor getRetailerDealerPaymentCollection(String location_code) {
		String selectQuery = "select * from "
				+ "location_data_insert_sale_table" 
				+ " where " +  " l_code" + "=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_code) });
		return result;
	}
	
	
	public Cursor getRetailerDealerNamePaymentCollection(String location_code) {
		String selectQuery = "select * from "
				+ "Dealer" 
				+ " where " +  " id" + "=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_code) });
		return result;
	}
	/**
	 * This function is used for getting the payment collected by the Retailer.
	 * 
	 * @param retailer_code
	 * @return Retailer payment collected Information.
	 */
	public Cursor getRetailerPaymentCollection(String retailer_code) {
		Cursor result = null;
		try {
		String selectQuery = "select * from "
				+ "Payment_Collection_Data" 
				+ " where " +  " retailercode2" + "=?";
		result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(retailer_code) });
		}
		 catch (Exception e) {
			 e.printStackTrace();
		}
		return result;
	}

	
	
	/**
	 * For getting Retailer based on Location code.
	 * 
	 * @param location_code
	 * @return Retailer details based on Location code.
	 */
	public Cursor getRetailer11(String location_code) {
		// Only retailers whose delete_retailer_status is the text '1' are returned.
		String selectQuery = "select * from "
				+ "retailer_data_insert" + " where " + "l_id"
				+ "=?"+" AND "+"delete_retailer_status"+"='1'";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_code) });
		return result;
	}
	/**
	 * Same filter as getRetailer11, ordered by seq_no.
	 */
	public Cursor getRetailer1111(String location_code) {
		String selectQuery = "select * from "
				+ "retailer_data_insert" + " where " + "l_id"
				+ "=?"+" AND "+"delete_retailer_status"+"='1' order by "+"seq_no"+"";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_code) });
		return result;
	}
	/**
	 * Adds a substring match on c_name to the getRetailer1111 filter, keeping the seq_no order.
	 */
	public Cursor getSearchedRetailer11(String location_code,String name) {
		String selectQuery = "select * from "
				+ "retailer_data_insert" + " where " + "l_id"
				+ "=? and "+"c_name"+" like ?"+" AND "+"delete_retailer_status"+"='1' order by "+"seq_no"+"";
		Cursor result = objSqliteDB.rawQuery(selectQuery,
				new String[] { String.valueOf(location_code), "%" + name + "%" });
		return result;
	}
	/**
	 * For getting Retailer details based on code from Retailer Table.
	 * 
	 * @param retailer_code
	 * @return Retailer details based on code from Retailer Table.
	 */
	public Cursor getRetailerInformation(String retailer_code) {
		String selectQuery = "select   * from "
				+ "retailer_data_insert" + " where " + "c_code"
				+ "=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(retailer_code) });
		return result;
	}
	
	
	/**
	 * For getting all entries of role_table1.
	 * 
	 * @return entries of role_table1.
	 */
	public Cursor getRetailerInformation111() {
		String selectQuery = "select   * from "
				+ "role_table1";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] {});
		return result;
	}
	

	/**
	 * For getting the total sale value of a Retailer on a date from
	 * tempdatastore.
	 * 
	 *@param retailer_code
	 *            .
	 * @param retailer_date
	 *            .
	 * @return total sale value of the Retailer on the given date.
	 */
	public Cursor getRetailerTodaySale(String retailer_code, String retailer_date) {

		// SUM without GROUP BY always returns one row, and its value is NULL when no sale matches.
		// Example: rows of 100.5 and 49.5 give 150.0.
		String selectQuery = "select sum(temp_pro_total_value)"
				+" as temp_pro_total_value" +" from "
				+ "tempdatastore" + " where "+"temp_pro_current_date"+"=?"+" and "+"temp_pro_retailerid"+"=?";

		Cursor result = objSqliteDB.rawQuery(selectQuery,
				new String[] { String.valueOf(retailer_date), String.valueOf(retailer_code) });

		return result;

	}


	public Cursor getRetailerAcheivedTarget() {
		String selectQuery = "select   * from "
				+ "LOGIN_RETAILER_TARGET_BEAT" + " ";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] {});
		return result;
	}
	public Cursor getUserInformation() {
		String selectQuery = "select * from "
				+ "constants_flag";
		Cursor c = objSqliteDB.rawQuery(selectQuery, new String[] {});
		return c;

	}

	public Cursor getCheckUserCompanyDetail() {
		String selectQuery = "select * from "
				+ "user_company_detail";
		Cursor c = objSqliteDB.rawQuery(selectQuery, new String[] {});
		return c;

	}

	// Query for getting mtp data of user

	public Cursor getUserInformationmtp(String day) {
		Cursor c = null;
		// Returns null instead of a cursor when the database is closed.
		if (objSqliteDB.isOpen()) {
			String selectQuery = "select  * from " + "mtpdata"
					+ " where date" + "=?";
			c = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(day) });
		}

		return c;
	}

	public Cursor getUserInformationmtp1(String oldmonth, String newmonth) {
	String selectQuery = "select * from " + "mtpdata"
	+ " where date BETWEEN ? AND ? GROUP BY date" ;

	Cursor result = objSqliteDB.rawQuery(selectQuery,
			new String[] { String.valueOf(oldmonth), String.valueOf(newmonth) });
	return result;
	}

	/*
	 * Query to get User Image from userimage table
	 */
	public Cursor getUserInformation1(String user) {
		String selectQuery = "select   * from "
				+ "userimage" + " where " + "user_id"
				+ "=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(user) });
		return result;
	}

	// Query to get Current Date Sale
	public Cursor getUserSale(String today_date) {

		// One row always, and NULL when nothing was recorded for today_date.
		String selectQuery = "select   " + "Sum("
				+ "temp_pro_total_value" + ")" + " as "
				+ "temp_pro_total_value" + " from "
				+ "tempdatastore" + " where "
				+ "temp_pro_current_date" + "" + "=?";

		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(today_date) });

		return result;

	}

	/**
	 * Function to get Retailer list by using some character from Retailer_table.
	 * @param charAt
	 * @return Retailer list by using some character from Retailer_table.
	 */
	public Cursor getRetailer(String charAt) {

		String selectQuery = "select "
				+ "c_code" 
				+", "+"c_name"
				+ " from "
				+ "retailer_data_insert"
				+ " where "+"c_name"+"=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { charAt + "%" });
		return result;

	}
	// Query for Retailer Counted
	/**
	 * Function to get information from tempdatastore table.
	 * @param add_date
	 * @param retailer_code
	 * @return information from tempdatastore table based on retailer code & date.
	 */
	public Cursor Retailercount(String add_date, String retailer_code) {
		String selectQuery = "select * from "
				+ "tempdatastore" + " where "
				+ "temp_pro_current_date" + "" + "=?" + " and "+"temp_pro_retailerid"+"=?";
	Cursor result = objSqliteDB.rawQuery(selectQuery,
			new String[] { String.valueOf(add_date), String.valueOf(retailer_code) });
		return result;
	}



	 public Cursor getProductAeris() {
	 String selectQuery = "select * from "
	 + "Product_table";
	 Cursor c = objSqliteDB.rawQuery(selectQuery, null);
	 return c;
	 }

	// Query for Produtive outlet
/**
 * Function to get the details of Retailer from tempdatastore table who produced sale.
 * @param add_date
 * @param retailer_code
 * @return productive entries of the Retailer on the given date.
 */
	public Cursor RetailercountWithProductive(String add_date,
			String retailer_code) {
		String selectQuery = "select * from "
				+ "tempdatastore" + " where "
				+ "temp_pro_current_date" + "" + "=?" + " and "+"temp_pro_retailerid"+"=?"+ " and "+"booked_order_type"+"="+"'true'"+"";
	Cursor result = objSqliteDB.rawQuery(selectQuery,
			new String[] { String.valueOf(add_date), String.valueOf(retailer_code) });
		return result;
	}

	/**
	 * Function to get the details of Retailer from tempdatastore table who produced sale.
	 * @param add_date
	 * @return Details of Retailer from tempdatastore table produced sale.
	 */
	public Cursor RetailercountWithProductive1(String add_date) {
		String selectQuery = "select * from "
				+ "tempdatastore" + " where "
				+ "temp_pro_current_date" + "" + "=?" 
				+ " and "
				+ "booked_order_type" + "=" + "'true'"
				+ "" + " group by " + "temp_pro_retailerid" + "";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(add_date) });
		return result;
	}

	/**
	 * Function to get information from tempdatastore table for non productive retailer.
	 * @param add_date
	 * @return Information from tempdatastore table for non productive retailer.
	 */
	public Cursor RetailercountWithNonProductiveProductive1(String add_date) {
		String selectQuery = "select * from "
				+ "tempdatastore" + " where "
				+ "temp_pro_current_date" + "" + "=?"
				+ " and "
				+ "booked_order_type" + "="
				+ "'false'" + ""
				+ " group by " + "temp_pro_retailerid" + "";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(add_date) });
		return result;
	}

	// Query for Non Produtive outlet
	/**
	 * Function to get information from tempdatastore for non productive retailer.
	 * @param add_date
	 * @param retailer_code
	 * @return information from tempdatastore table based on code for non productive retailer.
	 */
	public Cursor RetailercountWithNonProductiveProductive(String add_date,
			String retailer_code) {
		String selectQuery = "select * from "
				+ "tempdatastore" + " where "
				+ "temp_pro_current_date" + "" + "=?" + " and "+"temp_pro_retailerid"+"=?"+" and "+"booked_order_type"+"="+"'false'"+"";
	Cursor result = objSqliteDB.rawQuery(selectQuery,
			new String[] { String.valueOf(add_date), String.valueOf(retailer_code) });
		return result;
	}

	/**
	 * Function to get information from tempdatastore based on retailer date order etc.
	 * @param charAt
	 * @param charAt2
	 * @param df
	 * @param charAt3
	 * @return information from tempdatastore based on retailer date order etc.
	 */
	public Cursor setTempStore(String charAt, String charAt2, String df,
								 String charAt3) {
		Cursor c = objSqliteDB
				.rawQuery(
						"select * from "
								+ "tempdatastore"
								+ "  where "
								+ "temp_pro_retailerid"
								+ "= ?"
								+ " and "
								+ "temp_pro_order_id"
								+ "=?"
								+ " and "
								+ "temp_pro_current_date2"
								+ "=?"
								+ " and "
								+ "temp_pro_child_id"
								+ "=?",
						new String[] { String.valueOf(charAt), String.valueOf(charAt2),
								String.valueOf(df), String.valueOf(charAt3) });
		return c;
	}

	/**
	 * Function to get information from tempdatastore based on retailer, order and date.
	 * @param charAt
	 * @param charAt2
	 * @param df
	 * @return information from tempdatastore for the retailer, order and date.
	 */
	public Cursor setTempStore2(String charAt, String charAt2, String df) {
		Cursor c = objSqliteDB.rawQuery(
				"select * from " + "tempdatastore"
				+ "  where "
				+ "temp_pro_retailerid" + "= ? and "
				+ "temp_pro_order_id"
				+ "=? and "
				+ "temp_pro_current_date"
				+ "=?",
				new String[] { String.valueOf(charAt), String.valueOf(charAt2), String.valueOf(df) });
		return c;
	}

	// Query for Not Contacted outlet
	/**
	 * Function to get information from reason table where status is not contacted.
	 * @param add_date
	 * @param retailer_code
	 * @return information from reason table where status is not contacted based on retailercode and date.
	 */
	public Cursor NotContactedCount(String add_date, String retailer_code) {
		// Returns reason rows for this retailer on add_date, but only if that retailer has no
		// tempdatastore row on the same date. add_date is bound twice, once for each date
		// placeholder. If the subquery yields any NULL temp_pro_retailerid, NOT IN evaluates to
		// NULL for every row and nothing is returned.
		String selectQuery = "select * from " + "reason"
				+ " where  " + "date" + "=?" 
				+ " AND " + "retailer_id" + " = ?"
				+ " AND " + "retailer_id" + " " + "NOT IN " + "("
				+ "SELECT " + "temp_pro_retailerid"  + " from "
				+ "tempdatastore" 
				+ " WHERE " + "temp_pro_current_date"
				+ "=?" + ")";
		Cursor result = objSqliteDB.rawQuery(selectQuery,
				new String[] { String.valueOf(add_date), String.valueOf(retailer_code), String.valueOf(add_date) });
		return result;
	}
	/**
	 * Function to get information from reason table where status is not contacted
	 * @param add_date
	 * @return information from reason table where status is not contacted for the date.
	 */
	public Cursor NotContactedCount1(String add_date) {
		// Unlike NotContactedCount, this does not exclude retailers that also have tempdatastore
		// rows that day. It returns every reason row for the date.
		String selectQuery = "select * from " + "reason"
				+ " where  " + "date" + "=?";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(add_date) });
		return result;
	}


}
