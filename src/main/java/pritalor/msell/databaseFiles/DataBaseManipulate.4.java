package pritalor.msell.databaseFiles;

import android.database.sqlite.SQLiteDatabase;

/**
 * Shared column names, key names and fixed SQL statements for the local SQLite store. Many
 * constants share a value, such as "id", "date", "image" or "latitude". They stay separate names
 * so that each table's column can be renamed on its own.
 */
public class DataBaseManipulate {

	/**
	 * Here and in the other key constants, the value simply repeats the name. Changing such a
	 * value changes the stored key, and data already saved under the old key is no longer found.
	 */
	public static final String offerRunningInStoreString = "offerRunningInStoreString";
	public static final String productDisplayString = "productDisplayString";
	public static final String productFacingString = "productFacingString";
	public static final String signageAvailableForAllProductString = "signageAvailableForAllProductString";

	/**
	 * Seven columns and seven placeholders. Bind index 1 is retailer_id and index 7 is
	 * image_status. The order of the bind calls must follow this column list, not the table's own
	 * column order.
	 */
	private static final String cust_img_insert_query = "insert into cust_img (retailer_id,c_img,l_id,time,imei,date,image_status)"
			+ " values (?,?,?,?,?,?,?)";

	public static final String rajdhaniExpenseTown = "rajdhaniExpenseTown";
	public static final String juniorGraphId = "juniorGraphId";
	public static final String expenseTownId = "expenseTownId";
	public static final String expenseTownName = "expenseTownName";
	/**
	 * The value is the generic "id", shared with many other tables' key constants. It only names
	 * the right column when used against the matching table.
	 */
	public static final String expenseTownAutoId = "id";

	/**
	 * Holds the same "date" as retailer_date, planned_report_table_date and date. If two of these
	 * are put into one ContentValues, the second overwrites the first.
	 */
	public static final String date_s = "date";
	public static final String distributor_s = "distributor";
	public static final String sscode = "sscode";
	public static final String tolocation = "tolocation";
	public static final String fromlocation = "fromlocation";
	public static final String sale = "sale";
	public static final String saleValue = "saleValue";

	public static final String table_name = "table_name";

	public static final String retailer_auto_inc_id = "id";
	public static final String retailer_id = "retailer_id";
	public static final String retailer_dealer_id = "dealer_id";
	public static final String retailer_name = "retailer_name";
	public static final String retailer_mcc_mnc_lac = "mcc_mnc_lac";
	public static final String retailer_address = "address";
	public static final String retailer_ord_id = "ord_id";
	public static final String retailer_user_id = "user_id";
	/**
	 * Shares "date" with date_s. Both point to one column when used against the same table.
	 */
	public static final String retailer_date = "date";
	public static final String retailer_time = "time";
	public static final String retailer_loc_id = "loc_id";
	public static final String retailer_latitude = "latitude";
	public static final String retailer_longitude = "longitude";
	public static final String retailer_rmk = "remark";
	public static final String retailer_timestamp = "time_stamp";
	public static final String retailer_in_time_stamp = "in_time_stamp";
	public static final String retailer_out_time_stamp = "out_time_stamp";
	public static final String retailer_total_value = "retailer_total_value";
	public static final String retailer_weight_rate = "retailer_weight_rate";
	public static final String retailer_image = "image";
	public static final String retailer_image2 = "image2";
	public static final String retailer_image3 = "image3";
	public static final String retailer_battery_status = "battery_status";
	public static final String retailer_gps_status = "gps_status";

	public static final String retailer_images = "retailer_images";

	public static final String skuCount = "skuCount";
	public static final String sku_product_type_name_primary = "sku_product_type_name_primary";

	/*** SS Table ***/
	public static final String ss_id = "ss_id";
	public static final String ss_name = "ss_name";
	public static final String ss_weight_rate = "ss_weight_rate";
	public static final String ss_piece_base_price = "ss_piece_base_price";
	public static final String ss_case_base_price = "ss_case_base_price";
	public static final String ss_primary_total_value = "ss_primary_total_value";
	/**
	 * The name and the value differ. The column is "p_id", so queries must refer to it through
	 * this constant.
	 */
	public static final String recommended_Id = "p_id";
	/*** SS Table ***/

	/*** DSS table ***/
	public static final String dealer_ss_table = "dealer_ss";
	public static final String dealer_ss_table_id = "id";
	public static final String dsr_id = "dsr_id";
	public static final String status_id = "status_id";
	public static final String dealer_weight_rate = "dealer_weight_rate";
	public static final String dealer_pcs_rate = "dealer_pcs_rate";

	/*** DSS table ***/

	public static final String sync_date = "sync_date";
	public static final String sync_time = "sync_time";

	/** Total Visit for Report user_table **/
	public static final String report_userTable = "user_table";
	/**
	 * Package-private, unlike the public names around it. Only classes in
	 * pritalor.msell.databaseFiles can refer to it.
	 */
	static final String report_userTable_id = "user_table_id";
	static final String report_userid = "user_id";
	public static final String report_username = "user_name";
	public static final String report_user_beat_name = "user_beat_name";
	public static final String report_totalcalls = "user_totalcalls";
	public static final String report_totalsalevalue = "user_totalsalevalue";
	public static final String report_totalprodcalls = "user_totalprodcalls";
	public static final String report_date = "user_date";

	/** Total Visit for Report user **/

	/** Total Product Sold for Report sku_user_table **/
	public static final String report_sku_userTable = "sku_user_table";
	static final String report_sku_userid = "sku_user_id";
	public static final String report_sku_productname = "sku_user_productname";
	public static final String report_sku_rate = "sku_user_rate";
	public static final String report_sku_quantity = "sku_user_quantity";
	public static final String report_sku_totalsalerate = "sku_user_totalsalerate";
	public static final String target = "target";

	/** Total Product Sold for Report sku_user_table **/

	/** Planned Report Table **/
	public static final String planned_report_table = "planned_datetable";
	public static final String planned_report_table_date = "date";
	/**
	 * Kept as "_id". Android's CursorAdapter needs a column with exactly that name if this table
	 * ever backs one.
	 */
	static final String planned_report_table_id = "_id";
	static final String planned_report_table_dealer = "dealer";
	static final String planned_report_dealer_id = "dealer_id";
	static final String planned_report_table_tmode = "tmode";
	static final String planned_report_table_location = "location";
	static final String planned_report_table_tfrom = "tfrom";
	static final String planned_report_table_tto = "tto";
	static final String planned_report_table_totaldistance = "totaldistance";
	static final String planned_report_table_totalsale = "totalsale";
	static final String planned_report_table_totalcalls = "totalcalls";
	static final String planned_report_table_status = "status";

	/** Planned Report Table **/

	public static final String date = "date";
	public static final String time = "time";
	public static final String dealercode2 = "dealercode2";
	public static final String dealercode3 = "dealercode3";
	public static final String location = "location";
	public static final String locationcode2 = "locationcode2";
	public static final String locationcode3 = "locationcode3";
	public static final String paymode2 = "paymode2";
	public static final String paymode3 = "paymode3";
	public static final String imei2 = "imei2";
	public static final String imei3 = "imei3";
	public static final String retailercode2 = "retailercode2";
	public static final String retailercode3 = "retailercode3";
	public static final String date2 = "date2";
	public static final String time2 = "time2";
	public static final String date3 = "date3";
	public static final String time3 = "time3";
	public static final String product_description = "product_description";
	public static final String product_image = "product_image";
	public static final String product_pcs_mrp = "pcs_mrp";
	public static final String override = "override";

	public static final String data_id = "data_id";
	public static final String data_id3 = "data_id3";
	public static final String latitude = "latitude";
	public static final String longitude = "longitude";
	public static final String mcc_mnc_lac_cellId = "mcc_mnc_lac_cellId";
	public static final String remark = "remark";
	public static final String status = "status";
	public static final String town_id = "town_id";

	/**
	 * Lists 26 columns and 26 placeholders, 13 in each quoted run. SQLite bind indexes start at 1,
	 * so index 1 binds retailer_id, 16 imagename and 26 credit_time_limit. Adding or moving a
	 * column means changing the placeholder count and every bind index after it. The closing
	 * fragment begins with a comma because the first run stops without one.
	 */
	private static final String cust_creation_insert_query = "insert into customer_store_table (retailer_id,d_code,l_code,"
			+ "c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,lat,longi,imagename,mcc_mnc_lac_cellId,"
			+ "adres_str,customer_type,seq_no,geo_add,battery_status,gps_status,owner_name,activity_name,credit_time_limit) values (?,?,?,?,?,?,?,?,?,?,?,?,?"
			+ ",?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The same "order_id" as fs_order_id, pc_order_id and gtm_order_id. isr_order_id and
	 * reta_pro_order_id use their own names instead.
	 */
	public static final String order_id = "order_id";

	public static final String rd = "rd";

	/**
	 * Fourteen columns and fourteen placeholders, bound by position. Index 1 is d_code, 9 is
	 * orderid, 12 is date and 14 is returnVal. A column added without a matching "?" makes the
	 * statement fail when it is compiled.
	 */
	private static final String damage_replace_query = "insert into damage_replace_table (d_code,l_code,"
			+ "c_code,reason_exc,"
			+ "p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	public static final String damagereplaceretailer_id = "retailer_id";
	public static final String damagereplaceretailer_name = "retailer_name";

	/**
	 * The value is capitalised. SQLite ignores case in column names, but a map or bundle key does
	 * not, so "DCode" and "dcode" are different keys there.
	 */
	public static final String dCode = "DCode";

	/**
	 * Capitalised like dCode. The same case rule applies when it is used as a key.
	 */
	public static final String lCode = "LCode";
	public static final String mode = "mode";
	public static final String pc = "pc";

	public static final String primary_order = "primary_order";
	public static final String primary_total_value = "primary_total_value";
	public static final String daily_totalvalue = "daily_totalvalue";
	// Date String
	public static final String current_date = "current_date";
	// MTP
	public static final String mtpday = "mtpday";
	public static final String mtp_status = "mtp_status";

	public static final String sequence = "sequence";

	public static final String new_searching = "new_searching";
	public static final String new_outlet_opening = "new_outlet_opening";
	/**
	 * A single static reference shared by every user of the class.
	 */
	private static SQLiteDatabase objSqliteDB;
	public static final String quantity_per_case = "quantity_per_case";

	public static final String quantity_per_other = "quantity_per_other";


	public static final String other_dealer_rate = "other_dealer_rate";

	public static final String deposited_bank = "deposited_bank";
	public static final String drawn_on_bank = "drawn_on_bank";

	public static final String phone_status = "phone_status";
	public static final String dealer_rate = "dealer_rate";

	public static final String product_dealer_id = "product_dealer_id";

	public static final String product_type_id_rate_list = "product_type_id_rate_list";
	public static final String product_type_name_rate_list = "product_type_name_rate_list";


	public static final String other_type_rate = "other_type_rate";
	public static final String other_town_name = "other_town_name";
	public static final String isr_pro_longitude = "isr_pro_longitude";
	public static final String isr_pro_latitude = "isr_pro_latitude";
	public static final String isr_pro_dealerid = "isr_pro_dealerid";
	public static final String isr_pro_retailerid = "isr_pro_retailerid";
	public static final String isr_pro_retailer_name = "isr_pro_retailer_name";
	public static final String isr_pro_order_id = "isr_pro_order_id";
	public static final String isr_pro_beatid = "isr_pro_beatid";
	public static final String isr_pro_current_date = "isr_pro_current_date";
	public static final String isr_pro_current_date2 = "isr_pro_current_date2";
	public static final String isr_pro_current_time = "isr_pro_current_time";
	public static final String isr_pro_uid = "isr_pro_uid";
	public static final String isr_pro_mcc_mnc_lac = "isr_pro_mcc_mnc_lac";
	public static final String isr_pro_category_id = "isr_pro_category_id";
	public static final String isr_pro_category_name = "isr_pro_category_name";
	public static final String isr_pro_group_id = "isr_pro_group_id";
	public static final String isr_pro_child_name = "isr_pro_child_name";
	public static final String isr_pro_child_id = "isr_pro_child_id";
	public static final String isr_pro_booked_order_type = "isr_pro_booked_order_type";
	public static final String isr_pro_grpId_childId = "isr_pro_grpId_childId";
	/**
	 * The value is "id", not an isr_pro_ name. Queries on the isr_pro table address the key column
	 * by this plain name.
	 */
	public static final String isr_pro_id = "id";
	public static final String isr_pro_scheme = "isr_pro_scheme";
	public static final String isr_pro_discount = "isr_pro_discount";
	public static final String isr_pro_stock_value = "isr_pro_stock_value";
	public static final String isr_pro_classification_value = "isr_pro_classification_value";
	public static final String isr_pro_total_value = "isr_pro_total_value";
	public static final String isr_pro_finalamount = "isr_pro_finalamount";
	public static final String isr_pro_orderstatus = "isr_pro_orderstatus";
	public static final String isr_pro_rate = "isr_pro_rate";
	public static final String isr_pro_qty = "isr_pro_qty";
	public static final String isr_pro_schemeqty = "isr_pro_schemeqty";
	/**
	 * The value is "remarks", the same as reta_pro_remarks and temp_pro_remarks. remark and
	 * retailer_rmk hold the singular "remark", so the two spellings are different columns.
	 */
	public static final String isr_pro_remarks = "remarks";
	public static final String isr_pro_category_value = "isr_pro_category_value";
	/**
	 * Shares the value "image" with retailer_image, reta_pro_image, temp_pro_image and tm_image.
	 * Each refers to the column of that name in its own table.
	 */
	public static final String isr_pro_image = "image";
	public static final String isr_pro_imagename = "isr_pro_imagename";
	public static final String isr_pro_focus = "isr_pro_focus";
	/**
	 * Shares the value "image_status" with reta_pro_images_status, temp_pro_images_status and
	 * payment_image_status. The cust_img insert also writes a column with this name.
	 */
	public static final String isr_pro_images_status = "image_status";
	public static final String isr_pro_baseprice = "isr_pro_baseprice";
	public static final String isr_pro_mrp = "isr_pro_mrp";

	/**
	 * Must equal the delete_status column declared in createdeleteStatusTable.
	 */
	public static final String del_status = "delete_status";
	/**
	 * "if not exists" lets this run on every open without an error and without dropping stored
	 * rows. It also means a later change to this column list does not reach a table that already
	 * exists on a device. Autoincrement keeps SQLite from reusing the id of a deleted row.
	 */
	public static final String createdeleteStatusTable = "create table if not exists retailerDeleteStatusTable("
			+ "id INTEGER primary key Autoincrement ,c_code TEXT,delete_status TEXT);";
	/**
	 * Must equal the c_code column in retailerDeleteStatusTable above. Renaming one without the
	 * other breaks the lookups that use it.
	 */
	public static final String retailerDeleteId = "c_code";
	public static final String isr_order_id = "isr_order_id";



	public static final String isr_orderstatus = "isr_orderstatus";

	public static final String entered_date_value = "entered_date_value";

	public static final String reta_pro_id = "id";
	public static final String reta_pro_retailerid = "reta_pro_retailerid";
	/**
	 * Equals retailer_name and damagereplaceretailer_name, not a reta_pro_ name. Selecting it
	 * alongside another table's retailer_name in a join gives two columns with the same label.
	 */
	public static final String reta_pro_retailer_name = "retailer_name";
	public static final String reta_pro_order_id = "reta_pro_order_id";
	public static final String reta_pro_beatid = "reta_pro_beatid";
	public static final String reta_pro_current_date = "reta_pro_current_date";
	public static final String reta_pro_current_date2 = "reta_pro_current_date2";
	public static final String reta_pro_current_time = "reta_pro_current_time";
	public static final String reta_pro_uid = "reta_pro_uid";
	public static final String reta_pro_mcc_mnc_lac = "reta_pro_mcc_mnc_lac";
	public static final String reta_pro_group_id = "reta_pro_group_id";
	public static final String reta_pro_child_name = "reta_pro_child_name";
	public static final String reta_pro_child_id = "reta_pro_child_id";
	public static final String reta_pro_grpId_childId = "reta_pro_grpId_childId";
	/**
	 * Stored as "booked_order_type" with no reta_pro_ prefix, the same value as
	 * temp_pro_booked_order_type. The isr table uses isr_pro_booked_order_type instead.
	 */
	public static final String reta_pro_booked_order_type = "booked_order_type";
	public static final String reta_pro_total_value = "reta_pro_total_value";
	public static final String reta_pro_orderstatus = "reta_pro_orderstatus";
	public static final String reta_pro_rate = "reta_pro_rate";
	public static final String reta_pro_qty = "reta_pro_qty";
	/**
	 * The stored name is "reta_proscheme_qty", with no underscore after pro. Code must use this
	 * constant rather than build the name from the constant's own spelling.
	 */
	public static final String reta_pro_schemeqty = "reta_proscheme_qty";
	public static final String reta_pro_stock_value = "reta_pro_stock_value";
	public static final String reta_pro_classification_value = "reta_pro_classification_value";
	public static final String reta_pro_scheme = "reta_pro_scheme";
	public static final String reta_pro_category_value = "reta_pro_category_value";
	public static final String reta_pro_dealerid = "reta_pro_dealerid";
	public static final String reta_pro_battery_status = "reta_pro_battery_status";
	public static final String reta_pro_gps_status = "reta_pro_gps_status";
	public static final String reta_pro_images_status = "image_status";
	public static final String reta_pro_longitude = "reta_pro_longitude";
	public static final String reta_pro_latitude = "reta_pro_latitude";
	public static final String reta_pro_imagename = "reta_pro_imagename";
	public static final String reta_pro_image = "image";
	public static final String reta_pro_remarks = "remarks";
	public static final String reta_pro_secondary_qty = "reta_pro_secondary_qty";
	public static final String reta_pro_case_qty = "reta_pro_case_qty";
	public static final String reta_pro_stock_month = "reta_pro_stock_month";

	/**
	 * Plain "id", like reta_pro_id and isr_pro_id. The temp_pro_ prefix does not carry over to the
	 * key column.
	 */
	public static final String temp_pro_id = "id";
	public static final String temp_pro_retailerid = "temp_pro_retailerid";
	public static final String temp_pro_retailer_name = "retailer_name";
	public static final String temp_pro_order_id = "temp_pro_order_id";
	public static final String temp_pro_beatid = "temp_pro_beatid";
	public static final String temp_pro_user_id = "temp_pro_user_id";
	public static final String temp_pro_current_date = "temp_pro_current_date";
	public static final String temp_pro_current_date2 = "temp_pro_current_date2";
	public static final String temp_pro_current_time = "temp_pro_current_time";
	public static final String temp_pro_uid = "temp_pro_uid";
	public static final String temp_pro_mcc_mnc_lac = "temp_pro_mcc_mnc_lac";
	public static final String temp_pro_category_id = "temp_pro_category_id";
	public static final String temp_pro_category_name = "temp_pro_category_name";
	public static final String temp_pro_category_value = "temp_pro_category_value";
	public static final String temp_pro_group_id = "temp_pro_group_id";
	public static final String temp_pro_child_name = "temp_pro_child_name";
	public static final String temp_pro_child_id = "temp_pro_child_id";
	public static final String temp_pro_grpId_childId = "temp_pro_grpId_childId";
	public static final String temp_pro_booked_order_type = "booked_order_type";
	public static final String temp_pro_classification_value = "temp_pro_classification_value";
	public static final String temp_pro_dealerid = "temp_pro_dealerid";
	public static final String temp_pro_battery_status = "temp_pro_battery_status";
	public static final String temp_pro_gps_status = "temp_pro_gps_status";
	public static final String temp_pro_latitude = "temp_pro_latitude";
	public static final String temp_pro_longitude = "temp_pro_longitude";
	public static final String temp_pro_geo_address = "temp_pro_geo_address";
	public static final String temp_pro_distance = "temp_pro_distance";
	/**
	 * Stored without the temp_pro_ prefix, unlike the distance field above it.
	 */
	public static final String temp_pro_distance_status = "distance_status";
	public static final String temp_pro_image = "image";
	public static final String temp_pro_imagename = "temp_pro_imagename";
	public static final String temp_pro_images_status = "image_status";
	public static final String temp_pro_pdf = "pdf";
	public static final String temp_pro_pdf_status = "pdf_status";
	public static final String temp_pro_remarks = "remarks";
	public static final String temp_pro_remarks_outlet = "temp_pro_remarks_outlet";
	public static final String temp_pro_reason_id = "temp_pro_reason_id";
	public static final String temp_pro_non_productive_id = "temp_pro_non_productive_id";
	public static final String temp_pro_orderstatus = "temp_pro_orderstatus";
	public static final String temp_pro_type_order = "temp_pro_type_order";
	public static final String temp_pro_total_order_time = "temp_pro_total_order_time";
	public static final String temp_pro_focus = "temp_pro_focus";
	public static final String temp_pro_mrp = "temp_pro_mrp";
	public static final String temp_pro_rate = "temp_pro_rate";
	public static final String temp_pro_baseprice = "temp_pro_baseprice";
	public static final String temp_pro_qty = "temp_pro_qty";
	public static final String temp_pro_total_qty = "temp_pro_total_qty";
	public static final String temp_pro_total_value = "temp_pro_total_value";
	public static final String temp_pro_finalamount = "temp_pro_finalamount";
	public static final String temp_pro_enter_value = "temp_pro_enter_value";
	public static final String temp_pro_stock_value = "temp_pro_stock_value";
	public static final String temp_pro_scheme = "temp_pro_scheme";
	/**
	 * The stored name is "temp_proscheme_qty", which differs from the constant's spelling in the
	 * same way as reta_pro_schemeqty.
	 */
	public static final String temp_pro_schemeqty = "temp_proscheme_qty";
	public static final String temp_pro_scheme_product_value = "temp_pro_scheme_product_value";
	public static final String temp_pro_discount = "temp_pro_discount";
	public static final String temp_pro_discount_type = "temp_pro_discount_type";
	public static final String temp_pro_reverse_calculation = "temp_pro_reverse_calculation";
	public static final String temp_pro_gst_calculated_amout = "temp_pro_gst_calculated_amout";
	public static final String temp_pro_gst_order_type = "temp_pro_gst_order_type";
	public static final String temp_pro_case_qty = "temp_pro_case_qty";
	public static final String temp_pro_case_rate = "temp_pro_case_rate";
	public static final String temp_pro_case_baseprice = "temp_pro_case_baseprice";
	public static final String temp_pro_case_total_value = "temp_pro_case_total_value";
	public static final String temp_pro_piece_qty = "temp_pro_piece_qty";
	public static final String temp_pro_piece_total_value = "temp_pro_piece_total_value";
	public static final String temp_pro_quantity_per_case = "temp_pro_quantity_per_case";
	public static final String temp_pro_quantity_per_other = "temp_pro_quantity_per_other";
	public static final String temp_pro_secondary_type = "temp_pro_secondary_type";
	public static final String temp_pro_secondary_qty = "temp_pro_secondary_qty";
	public static final String temp_pro_secondary_rate = "temp_pro_secondary_rate";
	public static final String temp_pro_secondary_baseprice = "temp_pro_secondary_baseprice";
	public static final String temp_pro_secondary_total_value = "temp_pro_secondary_total_value";
	public static final String temp_pro_weight_qty = "temp_pro_weight_qty";
	public static final String temp_pro_weight_rate = "temp_pro_weight_rate";

	public static final String schwabeUserTown = "schwabeUserTown";

	public static final String outletCheckListStock = "outletCheckListStock";

	public static final String id = "id";
	public static final String tm_second_product = "second_product";
	public static final String tm_third_product = "third_product";
	public static final String tm_start_time = "start_time";

	public static final String tm_asm_name = "asm_name";
	public static final String tm_rsm_name = "rsm_name";
	public static final String tm_sm_agm_name = "sm_agm_name";
	public static final String tm_dsm_name = "dsm_name";
	public static final String tm_sales_head = "sales_head";
	public static final String tm_user_id = "user_id";
	public static final String tm_user_role = "user_role";
	public static final String tm_unique_id = "unique_id";
	public static final String tm_cur_date = "cur_date";
	public static final String tm_cur_time = "cur_time";
	public static final String tm_duration = "duration";
	public static final String tm_is_stock_shortage = "is_stock_shortage";
	public static final String tm_first_product = "first_product";
	public static final String tm_is_sales_performance = "is_sales_performance";
	public static final String tm_is_retailer_replacement = "is_retailer_replacement";
	public static final String tm_is_primary_secondary_scheme = "is_primary_secondary_scheme";
	public static final String tm_isr_so = "isr_so";
	public static final String tm_isr_name = "isr_name";
	public static final String tm_latitude = "latitude";
	public static final String tm_longitude = "longitude";
	public static final String tm_geo_address = "geo_address";
	public static final String tm_mcc_mnc = "mcc_mnc";
	public static final String tm_is_a_class_outlet = "is_a_class_outlet";
	public static final String tm_segment_wise_target = "segment_wise_target";
	public static final String tm_image = "image";
	public static final String tm_so_target = "so_target";
	public static final String tm_so_one_travelling = "so_one_travelling";
	public static final String tm_so_two_travelling = "so_two_travelling";
	public static final String tm_so_name = "so_name";
	public static final String tm_id = "id";

	public static final String fs_suggestion = "suggestion";
	public static final String fs_suggested_start_date = "suggested_start_date";
	public static final String fs_estimated_volume_growth = "estimated_volume_growth";
	public static final String fs_id = "id";
	public static final String fs_user_id = "user_id";
	public static final String fs_order_id = "order_id";
	public static final String fs_cur_date = "cur_date";
	public static final String fs_cur_time = "cur_time";
	public static final String fs_latitude = "latitude";
	public static final String fs_longitude = "longitude";
	public static final String fs_location = "location";
	public static final String fs_mcc_mnc = "mcc_mnc";
	public static final String fs_battery_status = "battery_status";
	public static final String fs_gps_status = "gps_status";


	public static final String payment_image_status = "image_status";
	public static final String payment_battery_status = "battery_status";
	public static final String payment_gps_status = "gps_status";

	public static final String pc_user_id = "user_id";
	public static final String pc_invoice_number = "invoice_number";
	public static final String pc_invoice_date = "invoice_date";
	public static final String pc_remark = "remark";
	public static final String pc_claim_paper = "claim_paper";
	public static final String pc_town_id = "town_id";
	public static final String pc_distributor_id = "distributor_id";
	public static final String pc_mcc_mnc = "mcc_mnc";
	public static final String pc_cur_date = "cur_date";
	public static final String pc_cur_time = "cur_time";
	public static final String pc_latitude = "latitude";
	public static final String pc_longitude = "longitude";
	public static final String pc_location = "location";
	public static final String pc_battery_status = "battery_status";
	public static final String pc_gps_status = "gps_status";
	public static final String pc_id = "id";
	public static final String pc_order_id = "order_id";
	public static final String pc_nature_of_claim = "nature_of_claim";
	public static final String pc_expected_resolution_date = "expected_resolution_date";
	public static final String pc_submission_date = "submission_date";
	public static final String gst = "gst";
	public static final String gtm_order_id = "order_id";
	public static final String fuel_type = "fuel_type";

	public static final String dsr_status = "dsr_status";

	public static final String total_call = "total_call";
	public static final String daily_total_prod = "daily_total_prod";
	public static final String daily_totel_call = "daily_totel_call";

	public static final String totaldtnce = "totaldtnce";

	public static final String deposited_date_value = "deposited_date_value";


	public static final String retailerReShuffle = "retailerReShuffle";
	public static final String retailerLocation = "retailerLocation";

	public static final String mtpbattery_status = "mtpbattery_status";

	public static final String mtpgps_status = "mtpgps_status";

	public static final String distributor = "distributor";

}
