package pritalor.msell.databaseFiles;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds the local SQLite schema for the app; the nested helper below rebuilds the schema when an
 * older database version is opened.
 */
public class DataBaseManipulate {

    /**
     * SQLiteOpenHelper runs onUpgrade inside one transaction, so if any statement here throws, the
     * whole upgrade rolls back and the stored version number stays the same.
     */
    private static class DataBaseHelper extends SQLiteOpenHelper {

        // Upgrading from a version below 43 drops the listed tables and recreates the schema.
        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // This is the only branch: opening a database already at version 43 or later changes
            // nothing, so a later schema change needs its own version check.
            if (oldVersion < 43) {
                // Verbose-level log with the tag "onUpgrade", emitted once per upgrade from below
                // 43.
                Log.v("onUpgrade", "onUpgrade Called");
                // Every drop runs before any create, so the CREATE TABLE statements below without
                // IF NOT EXISTS find no existing table; moving a create above its drop would make
                // it fail and abort the upgrade.
                db.execSQL("drop table if exists tempdatastore");
                db.execSQL("drop table if exists Payment_Collection_Data");
                db.execSQL("drop table if exists payment_received_details");
                db.execSQL("drop table if exists customer_store_table");
                // Dropping a table discards all its rows; only tables that are created below but
                // never dropped here keep their data across this upgrade.
                db.execSQL("drop table if exists check_out");
                db.execSQL("drop table if exists Dealer");
                db.execSQL("drop table if exists Primary_Sale");
                db.execSQL("drop table if exists Patanjali_Order_Type");
                db.execSQL("drop table if exists holiday_master");
                db.execSQL("drop table if exists Dealer_Merchandise_REQUIREMTENT_TABLE");

                // Rows in user_company_detail_base_url are discarded with the table and are not
                // restored by this method.
                db.execSQL("drop table if exists user_company_detail_base_url");
                db.execSQL("drop table if exists retailer_location_insert");
                db.execSQL("drop table if exists Aipl_PrimaryBooking");
                db.execSQL("drop table if exists ProductNewTemplateWise");
                db.execSQL("drop table if exists product_suggestion_retailer_type");
                db.execSQL("drop table if exists posm_brand_stock");
                db.execSQL("drop table if exists MeetingProspectForm");
                db.execSQL("drop table if exists attendance_store_table");
                db.execSQL("drop table if exists Root_Plan");

                db.execSQL("drop table if exists schwabeUserTown");
                db.execSQL("drop table if exists ajitExistingCompany");
                db.execSQL("drop table if exists Aipl_internal_office");
                db.execSQL("drop table if exists Aipl_Junior_Data");
                db.execSQL("drop table if exists Aipl_industry_office");
                db.execSQL("drop table if exists Aipl_type_of_business");
                db.execSQL("drop table if exists fuel_type");
                db.execSQL("drop table if exists Aipl_industry_type");
                db.execSQL("drop table if exists aipl_travelling_expense_bill");
                // userTown is dropped here and recreated below with the same columns as
                // schwabeUserTown.
                db.execSQL("drop table if exists userTown");
                db.execSQL("drop table if exists retailer_data_insert");

                // Plain CREATE TABLE statements are used for some of the tables dropped from here
                // on, so these drops must stay ahead of their creates.
                db.execSQL("drop table if exists outletCheckListStock");
                db.execSQL("drop table if exists track_me");
                db.execSQL("drop table if exists travelling_expense_bill");
                db.execSQL("drop table if exists TownDealer");
                db.execSQL("drop table if exists rasna_location_data_insert_sale_table");
                // SQLite table names are case-insensitive, so this drop also removes the table
                // created below as Balance_Stock.
                db.execSQL("drop table if exists Balance_stock");


                // Although this uses IF NOT EXISTS, the drop above guarantees a fresh table with
                // this column list; SYNC_CAPTURESTORETABLE below has the same columns in the same
                // order.
                db.execSQL("CREATE TABLE if not exists tempdatastore (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,pdf TEXT,temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, temp_pro_reason_id TEXT, "
                        + "temp_pro_type_order TEXT, remarks TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT,temp_pro_beatid TEXT,temp_pro_retailerid TEXT," +
                        "retailer_name TEXT,temp_pro_qty TEXT, "
                        + "temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT, temp_pro_total_order_time TEXT, temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT, "
                        + "temp_pro_quantity_per_case TEXT, temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, "
                        + "temp_pro_mrp TEXT, distance_status TEXT, temp_pro_distance TEXT, temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, temp_pro_secondary_baseprice TEXT, "
                        + "temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, temp_pro_case_total_value TEXT, temp_pro_piece_total_value TEXT, "
                        + "temp_pro_secondary_total_value TEXT, temp_pro_rate TEXT, temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, "
                        + "temp_pro_child_id TEXT, temp_pro_child_name TEXT,temp_pro_order_id TEXT,temp_pro_latitude TEXT," +
                        "temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                        "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT,temp_pro_discount TEXT,temp_pro_discount_type TEXT," +
                        "temp_pro_finalamount TEXT,temp_pro_classification_value TEXT,temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT," +
                        "temp_pro_grpId_childId TEXT," +
                        "temp_pro_current_time TEXT,temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, pdf_status TEXT default 0, temp_pro_stock_value TEXT," +
                        "temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_rate TEXT,temp_pro_weight_qty TEXT,activity_name TEXT," +
                        "gst TEXT," +
                        "po_expiry_date TEXT,po_expected_delievery_date TEXT,po_no TEXT,po_date TEXT,po_value TEXT,temp_pro_reverse_calculation TEXT," +
                        "temp_pro_gst_calculated_amout TEXT,temp_pro_enter_value TEXT," +
                        "temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");


                // Recreated empty, so order types must be loaded again after the upgrade.
                db.execSQL("create table if not exists Patanjali_Order_Type( id INTEGER primary key " +
                        "Autoincrement, order_type_id Text,company_id Text,order_type_name Text);");
                // Root_plan_id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the
                // rowid and SQLite may reuse the highest id after that row is deleted. The 'No'
                // default belongs only to category; every other text column defaults to null.
                db.execSQL("create table if not exists Root_Plan(Root_plan_id Integer primary key ,date TEXT," +
                        "distributor TEXT,beat TEXT,Total_call INTEGER,Total_cell_value INTEGER ,status TEXT," +
                        "DCode TEXT,LCode TEXT, c_date TEXT, mode TEXT, fromlocation TEXT, tolocation TEXT, totaldtnce TEXT, sscode TEXT, mtpday TEXT, any_other_task TEXT, new_outlet_opening TEXT," +
                        " primary_order TEXT, collection11 TEXT, rd TEXT, pc TEXT, dealerssid TEXT, dcodeid TEXT, statusid TEXT, beatid TEXT, mtpbattery_status TEXT, " +
                        "mtpgps_status TEXT, travelimgmode TEXT, town_id Text, mtp_status Text,user_id Text,order_id Text,other_town_name Text,working_with Text,working_town_id Text,category Text" +
                        " DEFAULT 'No', delete_status Integer DEFAULT 0)");

                // Same column layout as schwabeUserTown; both keep the town ids as text.
                db.execSQL("create table if not exists userTown(id INTEGER primary key Autoincrement," +
                        "userTownId TEXT,userTownStateId TEXT,userRegionId TEXT,userHeadQuarterId TEXT," +
                        "userTownName TEXT);");


                // Aipl_type_of_business, fuel_type and Aipl_internal_office below share this exact
                // column layout.
                db.execSQL("create table if not exists Aipl_industry_type( id INTEGER primary key " +
                        "Autoincrement, office_id Text,name Text,company_id Text,sequence " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");


                db.execSQL("create table if not exists Aipl_type_of_business( id INTEGER primary key " +
                        "Autoincrement, office_id Text,name Text,company_id Text,sequence " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");


                db.execSQL("create table if not exists fuel_type( id INTEGER primary key " +
                        "Autoincrement, office_id Text,name Text,company_id Text,sequence " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");


                // id is the local key; junior_id is stored separately as text.
                db.execSQL("create table if not exists Aipl_Junior_Data( id INTEGER primary key " +
                        "Autoincrement, junior_id Text,junior_name Text);");

                // Despite its name, this table stores town ids and names.
                db.execSQL("create table if not exists ajitExistingCompany(id INTEGER primary key " +
                        "Autoincrement,userTownId TEXT,userTownName TEXT);");

                // Same columns as userTown, in the same order.
                db.execSQL("create table if not exists schwabeUserTown(id INTEGER primary key " +
                        "Autoincrement,userTownId TEXT,userTownStateId TEXT,userRegionId TEXT,userHeadQuarterId TEXT,userTownName TEXT);");


                // Plain CREATE TABLE is safe only because outletCheckListStock was dropped above.
                // Its columns are those of tempdatastore plus temp_pro_remarks_outlet and the
                // outlet display, facing, offer, signage, visibility and location fields.
                db.execSQL("CREATE TABLE outletCheckListStock (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,pdf TEXT," +
                        "temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, temp_pro_reason_id TEXT, temp_pro_type_order TEXT, remarks TEXT,temp_pro_remarks_outlet TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT,"
                        + "temp_pro_beatid TEXT,temp_pro_retailerid TEXT," +
                        "retailer_name TEXT,temp_pro_qty TEXT, temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT, temp_pro_total_order_time TEXT, " +
                        "temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT, temp_pro_quantity_per_case TEXT, temp_pro_quantity_per_other TEXT, " +
                        "temp_pro_total_qty TEXT, temp_pro_focus TEXT, temp_pro_mrp TEXT, distance_status TEXT, temp_pro_distance TEXT, temp_pro_baseprice TEXT, " +
                        "temp_pro_case_baseprice TEXT, temp_pro_secondary_baseprice TEXT, temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, " +
                        "temp_pro_case_total_value TEXT, temp_pro_piece_total_value TEXT, temp_pro_secondary_total_value TEXT, temp_pro_rate TEXT, temp_pro_case_rate TEXT, " +
                        "temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, temp_pro_child_id TEXT, temp_pro_child_name TEXT,temp_pro_order_id TEXT,temp_pro_latitude TEXT," +
                        "temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                        "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT,temp_pro_discount TEXT,temp_pro_discount_type TEXT,temp_pro_finalamount TEXT," +
                        "temp_pro_classification_value TEXT,temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT," +
                        "temp_pro_grpId_childId TEXT," +
                        "temp_pro_current_time TEXT,temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, pdf_status TEXT default 0, temp_pro_stock_value TEXT," +
                        "temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_rate TEXT,temp_pro_weight_qty TEXT,activity_name TEXT,gst TEXT,po_expiry_date TEXT," +
                        "po_expected_delievery_date TEXT,po_no TEXT,po_date TEXT,po_value TEXT,productDisplayString TEXT,productFacingString TEXT,offerRunningInStoreString TEXT," +
                        "signageAvailableForAllProductString TEXT,visibilityProvidedString TEXT,retailerLocation TEXT," +
                        "temp_pro_reverse_calculation TEXT,temp_pro_gst_calculated_amout TEXT,temp_pro_enter_value TEXT,temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");

                // Location  table Sale
                db.execSQL("CREATE TABLE rasna_location_data_insert_sale_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "l_code Text ,l_name Text,dis_id Text)");


                // Plain CREATE TABLE relies on the earlier drop of TownDealer. Its layout is
                // identical to the Dealer table; t_id is the local key and id holds the dealer id
                // as text.
                db.execSQL("CREATE TABLE TownDealer (t_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "id Text,DealerName Text," +
                        "ss_id Text, town_id Text ,town_name Text ,dealer_address Text ,template_id Text ,delete_status INTEGER DEFAULT 0)");


                // Plain CREATE TABLE relies on the earlier drop of Balance_stock, which matches
                // this name case-insensitively. The false defaults and flags are stored as text.
                db.execSQL("CREATE TABLE Balance_Stock(id INTEGER PRIMARY KEY AUTOINCREMENT, imei Text, balance_current_date Text, balance_current_time Text, balance_dealer_id Text, " +
                        "balance_dealer_name Text, balance_product_name Text, balance_manuf_date Text,balance_secondary_qty Text, balance_cases Text," +
                        "balance_mrp Text, balance_pieces Text, balance_total_value Text, balance_catagory_id Text, balance_catagory_name Text, " +
                        "balance_product_code_ Text, balance_order_id Text, balance_grpID_childId Text,battery_status Text,gps_status Text, lat Text, lng Text," +
                        " mcc_mnc_lac_cellId Text, basePrice Text,retailer_id Text, retailer_name Text, beat_id Text, address Text, balance_remove_unique_id Text " +
                        "default false, value_str Text, balance_pcs_mrp Text,batch_no Text, balance_order_status Text default false, activity_name Text, image Text, image_status Text, delete_status Integer default 0)");


                // Plain CREATE TABLE relies on the earlier drop. id is INTEGER PRIMARY KEY without
                // AUTOINCREMENT, so inserts that set id collide on duplicates. activity_name has
                // no declared type, so it has no affinity and keeps values as they were bound.
                db.execSQL("CREATE TABLE travelling_expense_bill(id INTEGER PRIMARY KEY ,travellingDate " +
                        "TEXT  ,arrivalTime Text ,departureTime Text,distance Text,fare Text,da " +
                        "Text,hotel Text,postage Text,telephoneExpense Text ,class_type_id Text," +
                        "class_type_detail_id Text,conveyance Text ,misc Text ,total Text ," +
                        "arrivalID Text,departureID Text, travelModeID Text, latitude Text , " +
                        "longitude Text , geo_address Text , mcc_mnc Text ," +
                        "Oneimage Text,twoimage Text,threeimage Text, curr_date Text, curr_time Text," +
                        "unique_id Text ,gps_status Text,battery_status Text, order_id Text , " +
                        "user_id TEXT ,remark Text, stationary text, arrival_town Text, departure_town" +
                        " Text, activity_name, from_town Text, to_town Text, delete_status " +
                        "INTEGER DEFAULT 0,images_status INTEGER DEFAULT 0 )");


                // IF NOT EXISTS does no harm here, since track_me was dropped above and is always
                // recreated.
                db.execSQL("CREATE TABLE IF NOT EXISTS track_me (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "meet_id Text,meet_name Text,meet_address Text,type_meet Text,type_with " +
                        "Text,time_in Text,time_out Text,meet_remark Text,contact_no Text," +
                        "followup_date Text,followup_time TEXT, submit_date Text,lat Text," +
                        "lng Text,order_id Text,geoaddress Text,battery_status Text," +
                        "gps_status Text,mcc_mnc_cellId Text,submit_date1 Text," +
                        "delete_status Integer default 0)");


                // Both visit_type_id and activity_name have no declared type, so SQLite stores
                // them with no affinity. id is a plain rowid alias without AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS aipl_travelling_expense_bill(id INTEGER PRIMARY KEY " +
                        ",travellingDate TEXT  ,distance Text ,fare Text,hotel Text,postage Text," +
                        "telephoneExpense Text,conveyance Text,da Text, arrivalTime Text, departureTime Text, " +
                        " misc Text,total Text ,arrivalID Text,departureID Text,travelModeID Text ,latitude Text ," +
                        "longitude Text ,geo_address Text,mcc_mnc Text, curr_date Text, curr_time Text , order_id Text , " +
                        "unique_id Text , user_id Text ,battery_status Text,gps_status Text,oneImage Text, " +
                        "twoImage Text, threeImage Text,fourImage Text ,FiveImage Text,remark Text, stationary Text, " +
                        "class_type_id Text, class_type_detail_id Text,  arrival_Town Text , departure_town " +
                        "TEXT ,internal_id Text, internal_office_id Text, visit_type_id, area_name Text, city_name Text, " +
                        "fuel_type Text, activity_name, delete_status INTEGER DEFAULT 0,images_status INTEGER DEFAULT 0 )");


                // Plain CREATE TABLE relies on the earlier drop. All prices, rates and quantities
                // are TEXT, so numeric sorting or arithmetic in SQL needs a CAST.
                db.execSQL("CREATE TABLE ProductNewTemplateWise(id INTEGER PRIMARY KEY AUTOINCREMENT, p_code TEXT,dealer_id TEXT,ss_id TEXT,state_id TEXT," +
                        "classification_id TEXT,classification_name TEXT,categoryid TEXT,hsn_code TEXT,categoryname TEXT,p_name TEXT,weight TEXT,base_price TEXT," +
                        "case_base_price TEXT,dealer_rate TEXT,dealer_pcs_rate TEXT,ss_case_base_price TEXT,ss_piece_base_price TEXT,mrp TEXT,pcs_mrp TEXT,unit TEXT," +
                        "product_image TEXT,quantity_per_case TEXT,quantity_per_other TEXT,sku_product_type_id_primary TEXT,sku_product_type_name_primary TEXT," +
                        "sku_product_type_id TEXT," +
                        "sku_product_type_name TEXT,product_type_id_rate_list TEXT,product_type_name_rate_list TEXT," +
                        "other_retailer_type_rate TEXT,other_dealer_type_rate TEXT,focus TEXT,focus_target TEXT,tax TEXT,p_value TEXT," +
                        "description TEXT,dealer_weight_rate TEXT,retailer_weight_rate TEXT,ss_weight_rate TEXT,sequence TEXT,template_id Text)");


                // pp_id is the local row key; id holds the brand id as text and is not unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS posm_brand_stock (pp_id INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT , id Text , name Text , stock_qty Text)");


                // Unlike most tables here, delete_status and images_status are Text with no
                // default, so new rows hold null rather than 0 unless they are set.
                db.execSQL("CREATE TABLE IF NOT EXISTS attendance_store_table (id INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT, attn_id Text,battery_status Text,gps_status Text," +
                        "work_status Text,remark Text,attn_time Text,attn_date Text,imei Text," +
                        "city_id Text, zone_id Text, lat Text, lng Text," +
                        "check_mcc_mnc_lac_cellId Text, image Text, orderid Text,location Text, " +
                        "working_with Text, leave_image Text, delete_status Text,images_status Text," +
                        "leave_image_status Text,daily_newsearching Text,daily_workingwith Text," +
                        "daily_remark Text,daily_status Text, leave_id Text,colleague_id " +
                        "TEXT,from_date TEXT,to_date TEXT, activity_name Text, area_of_work Text, leave_type_id TEXT)");

                //Aipl_Primary Booking
                db.execSQL("CREATE TABLE IF NOT EXISTS Aipl_PrimaryBooking(id INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT, aipl_dealer_id Text, aipl_dealer_name Text, " +
                        "product_name Text, type_details Text, aipl_case Text, mrp Text," +
                        "total_value Text, catagory_id Text," +
                        "catagory_name Text, aipl_product_code Text, remove_unique_id Text default false, aipl_order_id Text, aipl_grpID_childId Text, " +
                        "aipl_current_date Text, aipl_current_time Text, lat Text,lng Text,mcc_mnc_lac_cellId Text, address Text, imei Text, value_str Text, retailer_id Text," +
                        "retailer_name Text, beat_id Text, activity_name Text, product_rate Text, product_weight Text," +
                        "quantity_per_case Text,balance_order_status Text default false,battery_status Text,gps_status Text, delete_status Integer default 0)");

                // Reference data only; there are no status or delete flags, so rows are replaced
                // rather than marked.
                db.execSQL("CREATE TABLE IF NOT EXISTS product_suggestion_retailer_type(id INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT, suggestion_id TEXT,company_id TEXT,retailer_type_id TEXT," +
                        "product_id TEXT,server_date_time TEXT,uploading_id TEXT)");


                // delete_status and images_status default to 0 as integers, so filters on them
                // compare against 0, not '0'.
                db.execSQL("CREATE TABLE IF NOT EXISTS MeetingProspectForm (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "order_id Text,latitude Text, longitude Text,location Text,battery_status Text," +
                        "gps_status Text,mcc_mncc Text,cur_date Text,cur_time Text,user_id Text,company_name Text," +
                        "address Text,city Text,state Text,contactPersonName Text,designation Text," +
                        "phoneNumber Text,emailId Text,image Text, activity_name text,delete_status Integer DEFAULT 0," +
                        "images_status Integer Default 0)");


                // Holds the per-company server base URLs. The drop above empties it, so after the
                // upgrade it has no rows until it is filled again.
                db.execSQL("CREATE TABLE IF NOT EXISTS user_company_detail_base_url (id INTEGER PRIMARY KEY AUTOINCREMENT, user_name Text, " +
                        "company_id Text, company_name Text, pdf_base_url Text, image_base_url Text, sync_base_url Text, message Text, test_url Text)");

                // activity_name has no declared type and keeps whatever value type is bound.
                db.execSQL("CREATE TABLE IF NOT EXISTS Dealer_Merchandise_REQUIREMTENT_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "orderid Text,activity_name,battery_status Text,gps_status Text,image Text, merchandise_id Text,dealerid Text," +
                        "merchandise_date Text,merchandise_time Text,merchandise_name Text," +
                        "text1 Text,delete_status Integer DEFAULT 0,remarks Text,images_status Integer Default 0)");

                // Latitude and longitude are stored as TEXT in new_lat and new_long.
                db.execSQL("CREATE TABLE IF NOT EXISTS retailer_location_insert (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "battery_status Text,gps_status Text, retailer_id TEXT, geo_add Text, new_lat TEXT, new_long TEXT, contactperson Text," +
                        "email Text, contactno Text, mccMncLacCellId Text, address Text, outlet_id Text, customer_type Text, tin Text," +
                        "phone_updated_at Text, phone_updated_by Text, delete_status Integer DEFAULT 0)");

                // Every amount, quantity and rate is TEXT; primary_order_status defaults to false,
                // stored as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS Primary_Sale(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "primary_current_date Text, primary_current_time Text," +
                        "primary_dealer_name Text, primary_dealer_id Text, balance_manuf_date Text, " +
                        "primary_product_name Text, primary_cases Text, " +
                        " discount_amount Text, final_amount Text, discount_type Text, " +
                        "product_weight Text, bill_date Text, bill_number Text, bill_to Text, " +
                        "ship_to Text, order_type_id Text, order_type_name Text, order_remark Text," +
                        "primary_pieces Text, primary_pro_case_value Text, primary_total_value Text, " +
                        "dispatch_through Text,destination Text,comment Text ,secondary_type Text," +
                        "primary_catagory_id Text,quantity_per_case " +
                        "Text,quantity_per_other Text,primary_secondary_qty Text," +
                        "battery_status Text,gps_status Text,weight_rate Text," +
                        "weight_qty Text,batch_no Text,activity_name Text, " +
                        "primary_catagory_name Text, primary_product_code Text, " +
                        "primary_order_id Text, primary_grpId_childId Text,primary_mcc_mnc_cell_lacId Text," +
                        "primary_rate Text,primary_scann Text, primary_order_status Text default false, value_str Text, " +
                        "case_rate Text,type Text, pcs_rate Text,secondary_rate Text, delete_status Integer default 0, schemeQty TEXT, " +
                        "lat Text, lng Text, address Text, retailer_id Text, retailer_name Text,beat_id Text)");

                //Dealer
                db.execSQL("CREATE TABLE IF NOT EXISTS Dealer (t_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "id Text,DealerName Text," +
                        "ss_id Text, town_id Text ,town_name Text ,dealer_address Text ,template_id Text ,delete_status INTEGER DEFAULT 0)");

                // cCom defaults to 1, while most other flag columns in this schema default to 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS retailer_data_insert (id INTEGER PRIMARY KEY AUTOINCREMENT,address Text,geo_add Text," +
                        "l_name Text,last_visit_date Text,created_at Text,created_by Text,created_designation Text,email Text," +
                        "tin Text,lat Text,lng Text,sku_count Text," +
                        "last_sale_amt Text,remark Text,contactno Text,contactperson Text,c_code Text,c_name Text,l_id Text," +
                        "d_id Text,cust_number Text,total_sale Text,last_amt Text,last_date Text,outstanding Text,achieved Text," +
                        "seq_no Text,verify_status Text,scheme_from_date Text,scheme_to_date Text,scheme_plan_name Text,image_name Text," +
                        "dealer_name Text,outlet_type Text,outlet_category Text,outlet_category_id Text," +
                        "outlet_category_type_id Text," +
                        "delete_retailer_status TEXT, current_date Text, current_time Text, activity_name Text, " +
                        "phone_updated_at Text, phone_updated_by Text, cCom Integer default 1)");


                // holiday_date is TEXT, so date ordering in SQL works only if the stored format
                // sorts lexically.
                db.execSQL("CREATE TABLE IF NOT EXISTS holiday_master (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "holiday_id Text,holiday_name Text,company_id Text,holiday_day Text ," +
                        "holiday_date Text ,status Text ,content Text ,created_at Text ," +
                        "updated_at Text ,holiday_image Text,delete_status INTEGER DEFAULT 0)");


                // Not dropped above, so with IF NOT EXISTS an existing LoginRegionData keeps its
                // rows and its old columns. id1 is the local key and id holds the region id as
                // text.
                db.execSQL("CREATE TABLE IF NOT EXISTS LoginRegionData (id1 INTEGER PRIMARY KEY AUTOINCREMENT,id Text," +
                        "name Text,company_id Text,location_1_id Text ,status Text ,updated_at Text ,created_at Text ," +
                        "delete_status INTEGER DEFAULT 0)");


                // user_id has no declared type and therefore no affinity; every other column here
                // is Text apart from the integer delete_status.
                db.execSQL("CREATE TABLE IF NOT EXISTS payment_received_details " +
                        "(id INTEGER PRIMARY KEY AUTOINCREMENT, zone_name Text, username Text,emp_id Text, user_hq Text , user_designation Text , distributor_id Text , town Text" +
                        " , payment_mode_id Text , number Text , payment_received_date Text , amount Text ,drawn_from_bank Text , deposited_bank Text , deposited_date Text , latitude Text , " +
                        "longitude Text , geo_address Text ,gps_status Text,battery_status Text, curr_date Text , curr_time Text , unique_id Text , order_id Text , " +
                        "image_name Text , mcc_mnc Text , user_id,image_status Text,activity_name Text, upi_id Text, delete_status INTEGER DEFAULT 0)");


                //Customer store
                db.execSQL("CREATE TABLE IF NOT EXISTS customer_store_table (retailer_id INTEGER PRIMARY KEY, d_code Text, l_code Text,owner_name Text," +
                        "c_name Text,contact_name Text,c_mob Text,create_date Text,create_time Text,imei Text,pin Text, e_mail Text,battery_status Text," +
                        "gps_status Text,outlettype text,tin Text,lat text,longi text,imagename text, mcc_mnc_lac_cellId Text," +
                        "seq_no Text, adres_str Text,customer_type Text,geo_add Text, activity_name Text, credit_time_limit Text, delete_status Integer default 0, comValue Integer default 0)");


                // image_satus and delete_status both default to integer 0; the check_out column
                // holds text in a table of the same name.
                db.execSQL("CREATE TABLE IF NOT EXISTS check_out(id INTEGER PRIMARY KEY AUTOINCREMENT " +
                        " ,gps_status Text,activity_name Text,battery_status Text,imei Text,date Text,lat Text," +
                        "loc Text,time Text,check_out Text,remarks Text,order_id Text,total_call Text,total_productive_call " +
                        "Text,total_sale_value Text,total_target_value Text, checkout_image Text, total_km Text, image_satus Integer default 0, delete_status Integer default 0)");

                // Not dropped above, so an existing junior_graph_data survives the upgrade
                // unchanged.
                db.execSQL("create table if not exists junior_graph_data(juniorGraphId Integer primary key " +
                        "Autoincrement,date TEXT,sale TEXT,total_call TEXT,target TEXT)");


                // Not dropped above, so the sync history survives the upgrade. Its key column is
                // also named juniorGraphId.
                db.execSQL("create table if not exists Sync_table_list(juniorGraphId Integer primary key " +
                        "Autoincrement,sync_date TEXT,sync_time TEXT,activity_name TEXT,table_name TEXT)");


                // Dropped above, so collected payments stored locally are cleared; data_id is the
                // key, not id.
                db.execSQL("create table if not exists Payment_Collection_Data(data_id INTEGER primary key autoincrement," +
                        "dealercode2 TEXT,locationcode2 TEXT,retailercode2 TEXT,paymode2 TEXT,amount2 TEXT,bbranch2 TEXT," +
                        "chequeno2 TEXT,chequedate2 TEXT,transactionno2 TEXT,transactiondate2 TEXT,date2 Text,time2 Text," +
                        "battery_status Text,gps_status Text,imei2 Text,order_id Text,activity_name Text,amount_value Text," +
                        "transaction_id Text,utrnumber Text,entered_date_value Text,drawn_on_bank Text,deposited_bank Text," +
                        "deposited_date_value Text,delete_status Integer DEFAULT 0);");


                // Not dropped above; an existing areaOfWork keeps its rows and columns.
                db.execSQL("create table if not exists areaOfWork( id INTEGER primary key Autoincrement" +
                        ", work_id Text,work_name Text);");


                // The column is spelled sequenec, and queries must use that spelling. The Aipl
                // lookup tables and CustomerFeedback below repeat this layout exactly, and none of
                // them is dropped above.
                db.execSQL("create table if not exists TypeOfCustomer( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec Text,updated_at " +
                        "Text,updated_by Text,created_at Text,created_by Text,name Text);");


                db.execSQL("create table if not exists Aipl_internal_office( id INTEGER primary key " +
                        "Autoincrement, office_id Text,name Text,company_id Text,sequence " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");


                db.execSQL("create table if not exists AiplLeadType( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec Text,updated_at " +
                        "Text,updated_by Text,created_at Text,created_by Text,name Text);");


                // Shares the TypeOfCustomer layout, including customer_id and sequenec.
                db.execSQL("create table if not exists CustomerFeedback( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec Text,updated_at " +
                        "Text,updated_by Text,created_at Text,created_by Text,name Text);");


                db.execSQL("create table if not exists AiplFollowUpStatus( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec Text,updated_at " +
                        "Text,updated_by Text,created_at Text,created_by Text,name Text);");


                db.execSQL("create table if not exists AiplFollowUpStatusDetails( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec Text,updated_at " +
                        "Text,updated_by Text,created_at Text,created_by Text,name Text);");


                // Same lookup layout as the other AiplFollowUp tables; it is not dropped, so
                // existing rows are kept.
                db.execSQL("create table if not exists AiplFollowUpStatusDetailsDetails( id INTEGER " +
                        "primary key Autoincrement, customer_id Text,company_id Text,status Text,sequenec " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");

                db.execSQL("create table if not exists AiplPurposeOfMeeting( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");

                db.execSQL("create table if not exists AiplTypeOfMeeting( id INTEGER primary key " +
                        "Autoincrement, customer_id Text,company_id Text,status Text,sequenec " +
                        "Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");

                // Not dropped above, so an existing SYNC_CAPTURESTORETABLE keeps its rows. Its
                // column list matches tempdatastore column for column, so a change to one needs
                // the same change in the other.
                db.execSQL("CREATE TABLE if not exists SYNC_CAPTURESTORETABLE (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT," +
                        "pdf TEXT,temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, temp_pro_reason_id " +
                        "TEXT, temp_pro_type_order TEXT, remarks TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT,temp_pro_beatid TEXT,temp_pro_retailerid TEXT," +
                        "retailer_name TEXT,temp_pro_qty TEXT, "
                        + "temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT, temp_pro_total_order_time TEXT, temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT, "
                        + "temp_pro_quantity_per_case TEXT, temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, "
                        + "temp_pro_mrp TEXT, distance_status TEXT, temp_pro_distance TEXT, temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, temp_pro_secondary_baseprice TEXT, "
                        + "temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, temp_pro_case_total_value TEXT, temp_pro_piece_total_value TEXT, "
                        + "temp_pro_secondary_total_value TEXT, temp_pro_rate TEXT, temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, "
                        + "temp_pro_child_id TEXT, temp_pro_child_name TEXT,temp_pro_order_id TEXT,temp_pro_latitude TEXT," +
                        "temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                        "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT,temp_pro_discount TEXT,temp_pro_discount_type TEXT," +
                        "temp_pro_finalamount TEXT,temp_pro_classification_value TEXT,temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT," +
                        "temp_pro_grpId_childId TEXT," +
                        "temp_pro_current_time TEXT,temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, pdf_status TEXT default 0, temp_pro_stock_value TEXT," +
                        "temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_rate TEXT,temp_pro_weight_qty TEXT,activity_name TEXT,gst TEXT," +
                        "po_expiry_date TEXT,po_expected_delievery_date TEXT,po_no TEXT,po_date TEXT,po_value TEXT," +
                        "temp_pro_reverse_calculation TEXT,temp_pro_gst_calculated_amout TEXT,temp_pro_enter_value TEXT," +
                        "temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");
            }
        }
    }
}
