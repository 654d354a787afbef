package pritalor.msell.databaseFiles;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the local SQLite schema through the nested helper below.
 */
public class DataBaseManipulate {

    /**
     * SQLiteOpenHelper calls onCreate only when the database file has no schema version yet, so an
     * existing database never runs these statements again.
     */
    private static class DataBaseHelper extends SQLiteOpenHelper {



        // Creates every local table and report view on first install.
        @Override
        public void onCreate(SQLiteDatabase db) {

            // SQLiteOpenHelper runs this whole method inside one transaction and records the
            // schema version only after it returns. If any statement below throws, every table
            // already created here is rolled back, and creation starts over on the next open.
            db.execSQL("CREATE TABLE user_company_detail (id INTEGER PRIMARY KEY AUTOINCREMENT, user_name Text, company_id Text, company_name Text, base_url Text, login_url Text, image_url Text, sync_url Text, test_url Text, message Text)");
            // Like user_company_detail, this table has no UNIQUE column, so inserting the same
            // user_name and company_id again adds a second row. message comes before test_url
            // here, the reverse of the table above.
            db.execSQL("CREATE TABLE user_company_detail_base_url (id INTEGER PRIMARY KEY AUTOINCREMENT, user_name Text, company_id Text, company_name Text, pdf_base_url Text, image_base_url Text, sync_base_url Text, message Text, test_url Text)");
            db.execSQL("CREATE TABLE login_lat_lng_distance_table (id INTEGER PRIMARY KEY AUTOINCREMENT, latitude Text, longitude Text, maxDistance Text)");
            // id is INTEGER PRIMARY KEY without AUTOINCREMENT. An insert that omits it gets one
            // more than the largest id present, an insert that repeats an existing id fails, and
            // after the top row is deleted its id can be used again. Every flag is TEXT, so flag
            // tests compare strings and '10' sorts before '9'.
            db.execSQL("CREATE TABLE constants_flag(id INTEGER PRIMARY KEY ,"+"userId TEXT  ,"+"callwisereporting Text ,"+"is_mtp_enabled Text "+",salessummry Text,is_junior Text"+
                    ",dob Text,today Text,email Text,mtp Text,address Text,person_name Text,mobile Text "+",debug_on Text "+",trackatsale Text "+",mtpapproverequire Text "+",mtpextended Text"+",buffurdays Text"+",designation Text"+",image_path Text"+",date Text "+",time Text "+",emp_id Text"+",zone Text "+",images_status Text "+",mtd_achievement Text"+",mtd_target Text "+",state Text "+",zone_id Text "+",personrole TEXT,"+"order_id Text,full_name Text,"+"role_group Text,"+"role_group_id Text,"+"webview_status Text,"+"webview_url Text )");
            // Counts and amounts are stored as text, so ORDER BY or MAX on
            // counter_sale_total_value compare strings: '950' ranks above '1200'. delete_status is
            // an integer that starts at 0.
            db.execSQL("CREATE TABLE SS_Counter_Sale(id INTEGER PRIMARY KEY AUTOINCREMENT, counter_sale_current_date Text, counter_sale_current_time Text," +
                    "counter_sale_dealer_name Text, counter_sale_dealer_id Text, counter_sale_product_name Text, counter_sale_cases Text, counter_sale_pieces Text, counter_sale_pro_case_value Text" +
                    ", counter_sale_total_value Text, counter_sale_catagory_id Text" +
                    ",battery_status Text,gps_status Text" +
                    ", counter_sale_catagory_name Text, counter_sale_product_code Text" +
                    ", counter_sale_order_id Text, counter_sale_grpId_childId Text," +
                    "counter_sale_mcc_mnc_cell_lacId Text, activity_name Text,counter_sale_rate Text" +
                    ",counter_sale_scann Text, counter_secondary_qty Text, counter_sale_order_status Text default false, " +
                    "value_str Text, case_rate Text, pcs_rate Text, delete_status Integer default 0," +
                    " schemeQty TEXT, lat Text, lng Text, weight_rate Text, weight_qty Text, address Text)");
            // Only t_id is a key; id is plain text with no UNIQUE, so inserting the same dealer id
            // twice leaves two rows. delete_status starts at 0 for rows inserted without it.
            db.execSQL("CREATE TABLE Dealer (t_id INTEGER PRIMARY KEY AUTOINCREMENT,id Text,DealerName Text,ss_id Text, town_id Text ,town_name Text ,dealer_address Text ,template_id Text ,delete_status INTEGER DEFAULT 0)");
            // Column for column the same as Dealer, so rows can move between the two with INSERT
            // ... SELECT *.
            db.execSQL("CREATE TABLE TownDealer (t_id INTEGER PRIMARY KEY AUTOINCREMENT,id Text,DealerName Text,ss_id Text, town_id Text ,town_name Text ,dealer_address Text ,template_id Text ,delete_status INTEGER DEFAULT 0)");
            // catalog_1_sequence is TEXT, so ordering by it is textual and puts '10' before '2'
            // unless cast to an integer.
            db.execSQL("CREATE TABLE aakash_category_table (t_id INTEGER PRIMARY KEY AUTOINCREMENT,id Text,name Text,company_id Text,c1_color_code Text ,catalog_0_id Text ,status Text ,created_at Text ,created_by Text ,updated_at Text ,updated_by Text ,catalog_1_sequence Text ,delete_status INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE SS (t_id INTEGER PRIMARY KEY AUTOINCREMENT,id Text,csa_name Text,csa_email Text, csa_code Text ,csa_mobile Text ,state_name Text ,town_name Text ,delete_status INTEGER DEFAULT 0)");

            // IF NOT EXISTS makes this statement harmless on a database that already has the
            // table, which a plain CREATE TABLE is not. image_status and pdf_status are TEXT, so
            // their default 0 is stored as '0'. A comparison with the literal 0 still matches,
            // because SQLite gives the literal the column's text affinity.
            db.execSQL("CREATE TABLE if not exists SYNC_CAPTURESTORETABLE (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,pdf TEXT,temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, " +
                    "temp_pro_reason_id TEXT, temp_pro_type_order TEXT, remarks TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT,temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT," +
                    "temp_pro_qty TEXT, temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT,temp_pro_total_order_time TEXT,  temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT" +
                    ", temp_pro_quantity_per_case TEXT, temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, temp_pro_mrp TEXT, distance_status TEXT, temp_pro_distance TEXT" +
                    ", temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, temp_pro_secondary_baseprice TEXT, temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, " +
                    "temp_pro_case_total_value TEXT, temp_pro_piece_total_value TEXT, temp_pro_secondary_total_value TEXT, " +
                    "temp_pro_rate TEXT, temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, temp_pro_child_id TEXT, temp_pro_child_name TEXT," +
                    "temp_pro_order_id TEXT,temp_pro_latitude TEXT,temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                    "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT," +
                    "temp_pro_discount TEXT,temp_pro_discount_type TEXT,temp_pro_finalamount TEXT,temp_pro_classification_value TEXT" +
                    ",temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT,temp_pro_grpId_childId TEXT,temp_pro_current_time TEXT" +
                    ",temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, " +
                    "pdf_status TEXT default 0, temp_pro_stock_value TEXT,temp_pro_geo_address TEXT,temp_pro_user_id TEXT" +
                    ",temp_pro_weight_rate TEXT,temp_pro_weight_qty TEXT,activity_name TEXT,gst TEXT,po_expiry_date TEXT" +
                    ",po_expected_delievery_date TEXT,po_no TEXT,po_date TEXT,po_value TEXT,temp_pro_reverse_calculation TEXT" +
                    ",temp_pro_gst_calculated_amout TEXT,temp_pro_enter_value TEXT,temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");

            db.execSQL("CREATE TABLE IF NOT EXISTS holiday_master (id INTEGER PRIMARY KEY AUTOINCREMENT,holiday_id Text,holiday_name Text," +
                    "company_id Text,holiday_day Text ,holiday_date Text ,status Text ,content Text ,created_at Text ,updated_at Text" +
                    " ,holiday_image Text,delete_status INTEGER DEFAULT 0)");
            // The key column is id1; id is ordinary text, so the same region id can be stored on
            // more than one row.
            db.execSQL("CREATE TABLE IF NOT EXISTS LoginRegionData (id1 INTEGER PRIMARY KEY AUTOINCREMENT,id Text,name Text,company_id Text,location_1_id Text ,status Text ,updated_at Text ,created_at Text,delete_status INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE loginScheme (t_id INTEGER PRIMARY KEY AUTOINCREMENT,scheme_id Text,scheme_name Text,delete_status INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE beat_insert_table (id INTEGER PRIMARY KEY AUTOINCREMENT,b_code Text, b_name Text,dis_id Text)");
            db.execSQL("CREATE TABLE prominent_disclosure (id INTEGER PRIMARY KEY AUTOINCREMENT,status Text)");
            // All figures here are TEXT and sort as strings, so '900' ranks above '1500'.
            // user_wise_superstockist_analysis has the same columns, with s_id and s_name in place
            // of dealerId and dealerName.
            db.execSQL("CREATE TABLE user_wise_distributor_analysis (id INTEGER PRIMARY KEY AUTOINCREMENT,dealerId Text, dealerName Text,stateName Text,totalBeat Text,totalRetailer Text,last_visit Text,totalSale Text,stockValue Text,primarysale Text,priamrysalevisit Text,stockPcs Text)");

            // Close to SYNC_CAPTURESTORETABLE but without pdf, pdf_status,
            // temp_pro_gst_order_type, temp_pro_reason_id, temp_pro_type_order,
            // temp_pro_total_order_time, activity_name, gst and the po_ columns. It adds
            // saleValue, skuCount and weightValue, and puts temp_pro_weight_qty before
            // temp_pro_weight_rate, so rows copied into it must name their columns.
            db.execSQL("CREATE TABLE previous_booking_record (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,temp_pro_current_date2 TEXT,temp_proscheme_qty TEXT, " +
                    "remarks TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT,temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT," +
                    "temp_pro_qty TEXT, temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT,  temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT" +
                    ", temp_pro_quantity_per_case TEXT, temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, temp_pro_mrp " +
                    "TEXT, distance_status TEXT, temp_pro_distance TEXT" +
                    ", temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, temp_pro_secondary_baseprice TEXT, temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, " +
                    "temp_pro_case_total_value TEXT, temp_pro_piece_total_value TEXT, temp_pro_secondary_total_value TEXT, " +
                    "temp_pro_rate TEXT, temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, temp_pro_child_id TEXT, temp_pro_child_name TEXT," +
                    "temp_pro_order_id TEXT,temp_pro_latitude TEXT,temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                    "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT," +
                    "temp_pro_discount TEXT,temp_pro_discount_type TEXT,temp_pro_finalamount TEXT,temp_pro_classification_value TEXT" +
                    ",temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT,temp_pro_grpId_childId TEXT," +
                    "temp_pro_current_time TEXT,temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, " +
                    "temp_pro_stock_value TEXT,temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_qty TEXT" +
                    ",temp_pro_weight_rate TEXT,saleValue TEXT,skuCount TEXT,weightValue TEXT,temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");

            // Unlike most tables, these columns carry text defaults: status starts as '1',
            // sequence as '0' and the audit columns as a single space. A row inserted without them
            // is therefore neither NULL nor empty, so IS NULL and = '' checks both miss it.
            // sequence being TEXT also sorts '10' before '9'.
            db.execSQL("CREATE TABLE leave_type_table (id INTEGER PRIMARY KEY AUTOINCREMENT,leave_id Text,company_id Text,status Text default '1',sequence Text default '0',created_at Text default ' ',updated_at Text default ' ',created_by Text default ' ',updated_by Text default ' ')");

            db.execSQL("CREATE TABLE location_data_insert_sale_table(id INTEGER PRIMARY KEY AUTOINCREMENT,l_code Text ,l_name Text,dis_id Text)");
            db.execSQL("CREATE TABLE rasna_location_data_insert_sale_table(id INTEGER PRIMARY KEY AUTOINCREMENT,l_code Text ,l_name Text,dis_id Text)");
            db.execSQL("CREATE TABLE posm_brand_stock (pp_id INTEGER PRIMARY KEY AUTOINCREMENT , id Text , name Text , stock_qty Text)");
            // cCom defaults to 1, while comValue in customer_store_table defaults to 0, so rows
            // inserted without them start with different values in the two tables. seq_no is TEXT
            // and sorts '10' before '9'.
            db.execSQL("CREATE TABLE retailer_data_insert (id INTEGER PRIMARY KEY AUTOINCREMENT,address Text,geo_add Text," +
                    "l_name Text,last_visit_date Text,created_at Text,created_by Text,created_designation Text," +
                    "email Text,tin Text,lat Text,lng Text,sku_count Text,last_sale_amt Text," +
                    "remark Text,contactno Text,contactperson Text,c_code Text,c_name Text,l_id Text," +
                    "d_id Text,cust_number Text,total_sale Text,last_amt Text,last_date Text,outstanding Text," +
                    "achieved Text,seq_no Text,verify_status Text,scheme_from_date Text,scheme_to_date Text,scheme_plan_name Text,image_name" +
                    " Text,dealer_name Text,outlet_type Text,outlet_category Text,outlet_category_id Text," +
                    "outlet_category_type_id Text,delete_retailer_status TEXT, current_date Text, current_time Text, " +
                    "activity_name Text, phone_updated_at Text, phone_updated_by Text, cCom Integer default 1)");
            // The trailing semicolon is accepted, but execSQL runs a single statement per call.
            // That is why each table keeps its own call instead of being joined into one string.
            db.execSQL("create table userColleague(id INTEGER primary key Autoincrement,userColleagueId TEXT,userColleagueName TEXT);");

            db.execSQL("CREATE TABLE SS_Primary_Sale(id INTEGER PRIMARY KEY AUTOINCREMENT, primary_current_date Text, primary_current_time Text," +
                    "primary_dealer_name Text, primary_dealer_id Text, primary_product_name Text, primary_cases Text, primary_pieces Text, " +
                    "primary_pro_case_value Text, ss_primary_total_value Text, primary_catagory_id Text" +
                    ",battery_status Text,gps_status Text" +
                    ", primary_catagory_name Text, primary_product_code Text" +
                    ", primary_order_id Text, primary_grpId_childId Text," +
                    "primary_mcc_mnc_cell_lacId Text,primary_rate Text,primary_scann Text" +
                    ", primary_order_status Text default false, value_str Text, case_rate Text, pcs_rate Text" +
                    ", delete_status Integer default 0, activity_name Text, schemeQty TEXT, lat Text, lng Text, address Text, weight_qty Text, weight_rate Text)");
            db.execSQL("CREATE TABLE login_app_module(id INTEGER PRIMARY KEY AUTOINCREMENT,module_icon_image Text ,module_id Text,module_name Text,left Text,bottom Text,center Text,module_url Text)");
            db.execSQL("CREATE TABLE login_retailer_app_creation_module(id INTEGER PRIMARY KEY AUTOINCREMENT,other_module_id Text,other_module_name Text)");
            db.execSQL("CREATE TABLE login_other_app_module(id INTEGER PRIMARY KEY AUTOINCREMENT,other_module_icon_image Text ,other_module_id Text,other_module_name Text)");
            db.execSQL("CREATE TABLE ss_payment_received_details (id INTEGER PRIMARY KEY AUTOINCREMENT, zone_name Text, username Text," +
                    "emp_id Text, user_hq Text , user_designation Text , distributor_id Text , town Text , payment_mode_id Text , " +
                    "number Text , payment_received_date Text , amount Text ,drawn_from_bank Text , deposited_bank Text , deposited_date Text , " +
                    "latitude Text , longitude Text , geo_address Text ,gps_status Text,battery_status Text, curr_date Text , curr_time Text , " +
                    "unique_id Text , order_id Text , image_name Text , mcc_mnc Text , user_id Text, activity_name Text, delete_status INTEGER DEFAULT 0)");

            // The key is named _id, so a cursor over this table can feed a CursorAdapter without
            // aliasing. sub_id and retailer_filter_id are text with no uniqueness rule.
            db.execSQL("CREATE TABLE login_retailer_sub_filter(_id INTEGER PRIMARY KEY AUTOINCREMENT,sub_id Text,sub_name Text,status Text,retailer_filter_id Text,sequence Text)");
            db.execSQL("CREATE TABLE login_retailer_filter(_id INTEGER PRIMARY KEY AUTOINCREMENT,id Text ,name Text )");
            db.execSQL("CREATE TABLE login_sub_app_module(id INTEGER PRIMARY KEY AUTOINCREMENT,module_id Text ,sub_module_name Text,sub_module_id Text,sub_module_url Text,sub_module_icon_image Text)");

            // WorkingStatusId is the local rowid and the text id sits in WorkingStatusId1. IF NOT
            // EXISTS keeps the statement from failing when the table is already there.
            db.execSQL("create table if not exists WorkingStatus_table(WorkingStatusId Integer primary key Autoincrement,"+
                    "WorkingStatusId1 TEXT,"+
                    "WorkingStatusName TEXT,"+
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table if not exists junior_graph_data(juniorGraphId Integer primary key Autoincrement,"+
                    "date TEXT,"+
                    "sale TEXT,"+
                    "total_call TEXT,"+
                    "target TEXT)");
            // The key reuses the name juniorGraphId from junior_graph_data. A query joining the
            // two tables must qualify that column with its table name.
            db.execSQL("create table if not exists Sync_table_list(juniorGraphId Integer primary key Autoincrement,"+
                    "sync_date TEXT,"+
                    "sync_time TEXT,"+
                    "activity_name TEXT,"+
                    "table_name TEXT)");
            db.execSQL("CREATE TABLE login_url_list(id INTEGER PRIMARY KEY AUTOINCREMENT,code Text ,url_list Text)");
            db.execSQL("CREATE TABLE classification_data_insert (id INTEGER PRIMARY KEY AUTOINCREMENT,class_id Text,class_name Text)");
            // sequence is INTEGER, so ordering is numeric, 2 before 10. The leading space in the
            // statement string is ignored by SQLite.
            db.execSQL(" CREATE TABLE product_category_table (id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    " category_id Text,category_name Text,classification_name Text,classification_id Text," +
                    "sequence INTEGER,delete_status INTEGER DEFAULT 0)");

            // ProductId is the local rowid, while ProductId1 holds the text id with no UNIQUE
            // rule, so a product inserted twice keeps both rows. sequence is INTEGER and sorts
            // numerically; prices and rates are TEXT.
            db.execSQL("create table if not exists Product_table(ProductId Integer primary key Autoincrement,"+
                    "ProductId1 TEXT,"+
                    "ProductName TEXT,"+
                    "ProductValue TEXT,"+
                    "p_unit TEXT,"+
                    "ProductcategoryId TEXT ,"+
                    "ProductMrp TEXT,"+
                    "scheme TEXT,"+
                    "focus TEXT,"+
                    "focus_target TEXT,"+
                    "scheme_qty TEXT,"+
                    "classificationid TEXT,"+
                    "classificationname TEXT,"+
                    "productCaseValue TEXT,"+
                    "producttax TEXT,"+
                    "quantity_per_case TEXT,"+
                    "quantity_per_other TEXT,"+
                    "product_type_id_rate_list TEXT,"+
                    "product_type_name_rate_list TEXT,"+
                    "other_type_rate TEXT,"+
                    "other_dealer_rate TEXT,"+
                    "sku_product_type_name_primary TEXT,"+
                    "product_dealer_id Text,"+
                    "dealer_rate TEXT,"+
                    "pcs_mrp TEXT,"+
                    "dealer_pcs_rate TEXT,"+
                    "case_base_price TEXT,"+
                    "product_description TEXT,"+
                    "sequence INTEGER,"+
                    "ss_case_base_price TEXT,"+
                    "ss_piece_base_price TEXT,"+
                    "ss_weight_rate TEXT,"+
                    "dealer_weight_rate TEXT,"+
                    "gst TEXT,"+
                    "retailer_weight_rate TEXT,"+
                    "delete_status Integer DEFAULT 0)");

            // product_image has no declared type, so it keeps each value in whatever type it was
            // inserted with. product_stock is TEXT, so its default 0 is stored as the text '0'.
            // sequence is INTEGER, so ordering by it is numeric, putting 2 before 10.
            db.execSQL("CREATE TABLE product_data_insert_sale_table (id INTEGER PRIMARY KEY AUTOINCREMENT,tax Text,p_code Text,p_name Text," +
                    "scheme Text,scheme_qty Text,focus Text,p_value Text,unit Text," +
                    "product_dealer_id Text,mrp Text,classification_id Text,classification_name Text," +
                    "focus_target Text,categoryid Text,pcs_mrp Text,pro_weight Text,casevalue Text,prefpreference_id Text" +
                    ",categoryname Text,quantity_per_case Text,quantity_per_other Text" +
                    ",product_type_id_rate_list Text,product_type_name_rate_list Text" +
                    ",other_type_rate Text,other_dealer_rate Text,dealer_rate   Text" +
                    ",sku_product_type_name_primary Text,case_base_price Text,dealer_pcs_rate Text" +
                    ",ss_case_base_price Text,ss_piece_base_price Text,ss_weight_rate Text,dealer_weight_rate Text" +
                    ",retailer_weight_rate Text,product_description Text,sequence INTEGER,gst Text,product_stock Text default 0" +
                    ",product_image)");
            db.execSQL("CREATE TABLE user_wise_superstockist_analysis (id INTEGER PRIMARY KEY AUTOINCREMENT,s_id Text, s_name Text,stateName Text,totalBeat Text,totalRetailer Text,last_visit Text,totalSale Text,stockValue Text,primarysale Text,priamrysalevisit Text,stockPcs Text)");
            db.execSQL("CREATE TABLE login_state(id INTEGER PRIMARY KEY AUTOINCREMENT,state_id Text ,state_name Text)");
            // IF NOT EXISTS lets this statement run against a database that already has the table;
            // schwabeUserTown below uses the same columns.
            db.execSQL("create table if not exists userTown(id INTEGER primary key Autoincrement,userTownId TEXT,userTownStateId TEXT,userRegionId TEXT,userHeadQuarterId TEXT,userTownName TEXT);");
            db.execSQL("create table if not exists rajdhaniExpenseTown(id INTEGER primary key Autoincrement,expenseTownId TEXT,expenseTownName TEXT);");
            // Same columns as userTown, so either table can be read with the same projection.
            db.execSQL("create table if not exists schwabeUserTown(id INTEGER primary key Autoincrement,userTownId TEXT,userTownStateId TEXT,userRegionId TEXT,userHeadQuarterId TEXT,userTownName TEXT);");
            db.execSQL("create table if not exists ajitExistingCompany(id INTEGER primary key Autoincrement,userTownId TEXT,userTownName TEXT);");

            db.execSQL("CREATE TABLE close_the_day (id INTEGER PRIMARY KEY AUTOINCREMENT,new_outlets_opened_today Text," +
                    " remarks_on_NPD_sales Text,remarks_on_competitor_activity Text," +
                    "any_suggestion_to_the_company Text,check_in_lat Text," +
                    "check_in_long Text,currentDate Text,currentTime Text," +
                    "check_mcc_mnc_lac_cellId Text,location Text,unique_id Text, activity_name Text, delete_status Integer default 0)");
            // marketreport_two_table below has the same columns. images_status and delete_status
            // are integers that start at 0.
            db.execSQL("CREATE TABLE marketreport_one_table (id INTEGER PRIMARY KEY AUTOINCREMENT, report_id Text," +
                    "que1 Text,que2 Text,que3 Text,report_time Text,report_date Text,imei Text," +
                    "lat Text,lng Text,check_mcc_mnc_lac_cellId Text, image Text, orderid Text," +
                    "location Text,time_stamp Text,activity_name Text,delete_status Integer default 0,images_status Integer default 0)");
            db.execSQL("CREATE TABLE marketreport_two_table (id INTEGER PRIMARY KEY AUTOINCREMENT, report_id Text," +
                    "que1 Text,que2 Text,que3 Text,report_time Text,report_date Text,imei Text," +
                    "lat Text,lng Text,check_mcc_mnc_lac_cellId Text, image Text, orderid Text," +
                    "location Text,time_stamp Text,activity_name Text,delete_status Integer default 0,images_status Integer default 0)");

            // The three image columns share one images_status flag, so it cannot show which single
            // image is still pending.
            db.execSQL("CREATE TABLE comment_new_table(id INTEGER PRIMARY KEY AUTOINCREMENT, gate_meeting_summary Text, " +
                    "new_ideas Text, ss Text, distributor Text, market text, damage Text, competitors Text, pjp Text, outlet text, " +
                    "sale_outlet text, image text, image2 text, image3 text, orderid Text, date Text, time Text, activity_name Text, delete_status Integer default 0, images_status Integer default 0)");

            db.execSQL("CREATE TABLE if not exists general_trade_meetings (id INTEGER PRIMARY KEY AUTOINCREMENT ,"+
                    " start_time TEXT ,duration TEXT,dsm_name TEXT,so_name TEXT,asm_name TEXT,rsm_name TEXT, sm_agm_name TEXT, sales_head TEXT,segment_wise_target TEXT, " +
                    "first_product TEXT,second_product TEXT,third_product TEXT,is_a_class_outlet TEXT," +
                    "is_sales_performance TEXT,is_primary_secondary_scheme TEXT,is_stock_shortage TEXT,is_retailer_replacement TEXT," +
                    "so_one_travelling TEXT,so_two_travelling TEXT" +
                    ",latitude TEXT,longitude TEXT,geo_address TEXT,mcc_mnc TEXT,unique_id TEXT,user_id TEXT,user_role TEXT,cur_date TEXT,cur_time " +
                    "TEXT,image TEXT,order_id TEXT,activity_name TEXT, image_status Integer default 0, delete_status Integer default 0)");

            // Unlike general_trade_meetings, this table has no order_id and no product columns, so
            // the two cannot be read with one projection.
            db.execSQL("CREATE TABLE if not exists modern_trade_meetings (id INTEGER PRIMARY KEY AUTOINCREMENT ,"+
                    " start_time TEXT ,duration TEXT ,isr_name TEXT,so_name TEXT,asm_name TEXT,rsm_name TEXT,"+
                    " sales_head TEXT,so_target TEXT, so_one_travelling TEXT,so_two_travelling TEXT," +
                    "is_sales_performance TEXT," +
                    "is_primary_secondary_scheme TEXT,is_stock_shortage TEXT" +
                    ",latitude TEXT,longitude TEXT,geo_address TEXT,mcc_mnc TEXT,unique_id TEXT,user_id TEXT," +
                    "user_role TEXT,cur_date TEXT,cur_time " +
                    "TEXT,image TEXT,activity_name TEXT, image_status Integer default 0, delete_status Integer default 0)");

            // RETAILER_SCHEME_ANNUAL_BONDING below has exactly these columns in this order, so the
            // two can exchange rows positionally.
            db.execSQL("CREATE TABLE RETAILER_SCHEME_DISCOVERY_OUTLET (id INTEGER PRIMARY KEY AUTOINCREMENT, retailer_id TEXT, status TEXT, date TEXT, time TEXT,battery_status Text,gps_status Text, orderId Text,delete_status Integer DEFAULT 0)");

            db.execSQL("CREATE TABLE RETAILER_SCHEME_ANNUAL_BONDING (id INTEGER PRIMARY KEY AUTOINCREMENT, retailer_id TEXT, status TEXT, date TEXT, time TEXT,battery_status Text,gps_status Text, orderId Text,delete_status Integer DEFAULT 0)");
            // Created empty and nothing seeds a row. Reading update__data_status before any insert
            // therefore returns no row at all rather than the default 0.
            db.execSQL("CREATE TABLE check_for_update_data (id INTEGER PRIMARY KEY AUTOINCREMENT, update__data_status Integer default 0 )");

            db.execSQL("create table if not exists retailerReShuffle(id INTEGER primary key Autoincrement ,"+
                    "ret_id TEXT,"+
                    "order_id TEXT,"+
                    "dealer_id TEXT,"+
                    "ret_name TEXT,"+
                    "old_sequence TEXT,"+
                    "new_sequence TEXT,"+
                    "date TEXT,"+
                    "Time TEXT,"+
                    "delete_status Integer DEFAULT 0);");

            // questionId is UNIQUE, so inserting an id already stored fails unless the insert uses
            // a replace or ignore conflict strategy. Several rows with a NULL questionId are still
            // allowed. delete_status is TEXT with no default and starts as NULL.
            db.execSQL("create table if not exists EssQuestionSurveyTable(id INTEGER primary key Autoincrement ,"+
                    "questionId TEXT UNIQUE,"+
                    "questionType TEXT,"+
                    "questionName TEXT ,"+
                    " delete_status TEXT);");

            // DATE is not a SQLite storage class; the declared name gives these columns numeric
            // affinity. A date written with separators stays text, but one made only of digits,
            // such as '0105', is stored as the integer 105. delete_status here is TEXT with no
            // default and holds NULL until set.
            db.execSQL("create table RecommendedSKU(id INTEGER primary key Autoincrement ,"+
                    "p_id TEXT,"+
                    "quantity TEXT,"+
                    "fromDate DATE,"+
                    "toDate DATE,"+
                    " delete_status TEXT);");

            // The key reuses the name TotalFulFillmentId from TotalFulFillment_table; a join
            // between the two must qualify it.
            db.execSQL("create table if not exists reportingManagerTable(TotalFulFillmentId Integer primary key Autoincrement,"+
                    "seniorName TEXT,"+
                    "roleName TEXT,"+
                    "delete_status Integer DEFAULT 0)");

            db.execSQL("create table if not exists retailerTableConditional(Id Integer primary key Autoincrement,"+
                    "CurrentTime TEXT,"+
                    "CurrentDate TEXT,"+
                    "OrderID TEXT,"+
                    "Latitude TEXT,"+
                    "Longitude TEXT,"+
                    "RetailerID TEXT,"+
                    "Address TEXT,"+
                    "gps_status TEXT,"+
                    "battery_status TEXT,"+
                    "MCC_MNC TEXT,"+
                    "delete_status Integer DEFAULT 0)");

            db.execSQL("create table town_name_list(id INTEGER primary key Autoincrement ,town_id TEXT,town_name TEXT," +
                    "delete_status INTEGER DEFAULT 0);");

            db.execSQL("CREATE TABLE userNamePass_Store_from_url (id INTEGER PRIMARY KEY AUTOINCREMENT, user Text,pass Text,imei Text)");
            db.execSQL("CREATE TABLE LOGIN_RETAILER_TARGET_BEAT (id INTEGER PRIMARY KEY AUTOINCREMENT,target_id Text,value Text,value_to Text, scheme_gift Text,start_date Text,end_date Text,achieved Text,status Text,delete_status Integer DEFAULT 0)");
            db.execSQL("CREATE TABLE RETAILER_TARGET_BEAT2 (id INTEGER PRIMARY KEY AUTOINCREMENT, start_date Text,end_date Text,status Text,retailer_id Text,delete_status Integer DEFAULT 0)");
            db.execSQL("CREATE TABLE login_retailer_acheivement (id INTEGER PRIMARY KEY AUTOINCREMENT, value Text,value_to Text,scheme_gift Text,start_date Text,end_date Text,acheived Text)");

            db.execSQL("CREATE TABLE shareinformationcount (id INTEGER PRIMARY KEY AUTOINCREMENT, count Text,date Text,order_id Text, delete_status Integer DEFAULT 0)");

            db.execSQL("CREATE TABLE Merchandise_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text,image Text,gps_status Text," +
                    "battery_status Text, merchandise_id Text,retailerid Text,merchandise_date Text,merchandise_time Text,merchandise_name Text," +
                    "activity_name Text,text1 Text,delete_status Integer DEFAULT 0,lat Text,lngi Text,address Text,mcc_mnc_lac_cellid Text,images_status Integer Default 0)");

            db.execSQL("CREATE TABLE COMPETITION_NEW_PRODUCT_LAUNCH_REPORT (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "town_area Text, launch_date Text,product_and_brand_name Text,sddcsacf Text,marketed_by Text," +
                    "address Text,town Text,district Text,state Text,pincode Text," +
                    "weight Text,nature_of_inner_packaging Text,nature_of_outer_packaging Text,brand Text," +
                    "weight_pricing Text,mrp Text,being_sold_to_consumer Text,before_trade_scheme Text," +
                    "trade_scheme Text,after_trade_scheme Text,units_per_case_bag Text,pan_card_date Text," +
                    "net_cost_price_to_retailer Text,retailer_margin_per_unit Text,consumer_scheme Text," +
                    "must_enclose_cash_memo Text,must_enclose_cash_memo_date Text,advertising_support Text," +
                    "pop_material_send_sample Text,outlet_covered Text,samples_must_send Text,comments Text," +
                    "cur_date Text,cur_time Text, activity_name Text, must_enclose_if_any Text,latitude Text,longitude Text," +
                    "gps_status Text,battery_status Text,location Text,mcc_mnc_lac_cellid Text,user_id Text,delete_status Integer DEFAULT 0,images_status Integer Default 0)");
            // The competing-company details sit in three fixed column sets (company_name,
            // company_name2, company_name3 with their dealing_since, average_to and growth
            // columns). A fourth entry would need new columns.
            db.execSQL("CREATE TABLE DAILY_PROSPECTING_WORK (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "party_name Text, party_address Text,battery_status Text,gps_status Text," +
                    "phone_no Text,mobile_no Text,email_id Text,residence_phone Text,person_met_and_status Text," +
                    "established_since Text,annual_turn_over Text,reputation_trade_relation Text," +
                    "financial_position Text,level_ofinterst Text,from_time Text,to_time Text," +
                    "units_availble_and_qty Text,gst_no Text,gst_registrtion_date Text,assured_investment Text,term_and_condition Text" +
                    ",stockiest_filled_from Text,pan_card_no Text,pan_card_date Text,godown_size Text,no_of_employee Text" +
                    ",comments Text,cur_date Text,cur_time Text,latitude Text,longitude Text,location Text,mcc_mnc_lac_cellid Text" +
                    ",user_id Text, activity_name text, town Text,district Text,state Text,appointment_type Text,distributer_name_new Text,distributer_name_old Text,party_category Text,headquarter Text,delivery_address" +
                    " Text,pin_code Text,company_name Text,dealing_since Text, average_to Text, growth_cy Text, growth_ly Text," +
                    "company_name2 Text,dealing_since2 Text, average_to2 Text, growth_cy2 Text, growth_ly2 Text," +
                    "company_name3 Text,dealing_since3 Text, average_to3 Text, growth_cy3 Text, growth_ly3 Text,gst_image Text,pancard_image Text,delete_status Integer DEFAULT 0,images_status Integer Default 0)");

            db.execSQL("CREATE TABLE FINAL_HEAD_QUAR (id INTEGER PRIMARY KEY AUTOINCREMENT,company_id Text," +
                    "h_id Text,name Text,delete_status Integer DEFAULT 0,images_status Integer Default 0)");
            db.execSQL("CREATE TABLE DEALER_OWNERSHIP_TYPE (id INTEGER PRIMARY KEY AUTOINCREMENT,company_id Text," +
                    "o_id Text,ownership_type Text,status Text,delete_status Integer DEFAULT 0,images_status Integer Default 0)");

            db.execSQL("CREATE TABLE MeetingProspectForm (id INTEGER PRIMARY KEY AUTOINCREMENT,order_id Text," +
                    "latitude Text, longitude Text,location Text,battery_status Text,gps_status Text,mcc_mncc Text,cur_date Text,cur_time Text" +
                    ",user_id Text,company_name Text,address Text,city Text,state Text,contactPersonName Text" +
                    ",designation Text,phoneNumber Text,emailId Text,image Text, activity_name text,delete_status Integer DEFAULT 0,images_status Integer Default 0)");


            // activity_name has no declared type and stores values unconverted. Rows here are tied
            // to retailerid; the dealer table below uses dealerid and otherwise has the same
            // columns.
            db.execSQL("CREATE TABLE Merchandise_REQUIREMTENT_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "activity_name,battery_status Text,gps_status Text,image Text, merchandise_id Text,retailerid Text," +
                    "merchandise_date Text,merchandise_time Text,merchandise_name Text,text1 Text,delete_status Integer DEFAULT 0,remarks Text,images_status Integer Default 0)");

            // Dealer counterpart of Merchandise_REQUIREMTENT_TABLE: only dealerid replaces
            // retailerid, and activity_name is untyped here too.
            db.execSQL("CREATE TABLE Dealer_Merchandise_REQUIREMTENT_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "activity_name,battery_status Text,gps_status Text,image Text, merchandise_id Text,dealerid Text," +
                    "merchandise_date Text,merchandise_time Text,merchandise_name Text,text1 Text,delete_status Integer DEFAULT 0,remarks Text,images_status Integer Default 0)");


            db.execSQL("CREATE TABLE retailer_location_insert (id INTEGER PRIMARY KEY AUTOINCREMENT,battery_status Text,gps_status Text, retailer_id TEXT, geo_add Text, new_lat TEXT, new_long TEXT, contactperson Text,email Text, contactno Text,  mccMncLacCellId Text, address Text, outlet_id Text, customer_type Text, tin Text, phone_updated_at Text, phone_updated_by Text, delete_status Integer DEFAULT 0)");

            db.execSQL("CREATE TABLE isruserdata (id INTEGER PRIMARY KEY AUTOINCREMENT, isr_id Text, dealerisr_id Text, dealerisr_name Text, isrname Text)");

            db.execSQL("CREATE TABLE percentscheme (id INTEGER PRIMARY KEY AUTOINCREMENT,scheme_name Text,start_date Text,end_date Text,value Text,value_to Text,scheme_per Text)");

            db.execSQL("CREATE TABLE gift (id INTEGER PRIMARY KEY AUTOINCREMENT,g_id Text,g_name Text)");

            db.execSQL("CREATE TABLE editinformation (id INTEGER PRIMARY KEY AUTOINCREMENT, e_id Text,e_id1 Text, m_id Text, delete_status Integer DEFAULT 0)");
            db.execSQL("CREATE TABLE product_stock (id INTEGER PRIMARY KEY AUTOINCREMENT,p_id Text,d_id Text,lat Text,lng Text,stock_qty Text)");

            db.execSQL("CREATE TABLE junioruserdata (id INTEGER PRIMARY KEY AUTOINCREMENT,j_id Text,checkintime Text,d_id text,d_name Text,j_name Text,checkouttime Text,ciremarks Text,coremarks Text)");

            db.execSQL("CREATE TABLE juniorusercheckin (id INTEGER PRIMARY KEY AUTOINCREMENT,j_id Text,checkintime Text,ciremarks Text,date Text,delete_status Integer DEFAULT 0)");

            db.execSQL("CREATE TABLE juniorusercheckout (id INTEGER PRIMARY KEY AUTOINCREMENT,j_id Text,checkintime Text,coremarks Text,date Text, delete_status Integer DEFAULT 0)");
            db.execSQL("create table if not exists areaOfWork( id INTEGER primary key Autoincrement, work_id Text,work_name Text);");
            // TypeOfCustomer and the Aipl tables after it, through AiplTypeOfMeeting, share one
            // column layout, including the column named sequenec. The Aipl_ office tables below
            // use sequence instead.
            db.execSQL("create table if not exists TypeOfCustomer( id INTEGER primary key Autoincrement, customer_id Text,company_id Text,status Text," +
                    "sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");

            db.execSQL("create table if not exists AiplLeadType( id INTEGER primary key Autoincrement, customer_id Text,company_id Text," +
                    "status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");

            db.execSQL("create table if not exists CustomerFeedback( id INTEGER primary key Autoincrement, customer_id Text," +
                    "company_id Text,status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");
            db.execSQL("create table if not exists AiplFollowUpStatus( id INTEGER primary key Autoincrement, customer_id Text,company_id Text," +
                    "status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");
            db.execSQL("create table if not exists AiplFollowUpStatusDetails( id INTEGER primary key Autoincrement, customer_id Text," +
                    "company_id Text,status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");
            db.execSQL("create table if not exists AiplFollowUpStatusDetailsDetails( id INTEGER primary key Autoincrement, customer_id Text," +
                    "company_id Text,status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");
            db.execSQL("create table if not exists AiplPurposeOfMeeting( id INTEGER primary key Autoincrement, customer_id Text,company_id Text," +
                    "status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");
            db.execSQL("create table if not exists AiplTypeOfMeeting( id INTEGER primary key Autoincrement, customer_id Text,company_id Text," +
                    "status Text,sequenec Text,updated_at Text,updated_by Text,created_at Text,created_by Text,name Text);");
            // Aipl_internal_office and the three tables after it use office_id and sequence, not
            // customer_id and sequenec, so queries written for the tables above do not fit them
            // unchanged.
            db.execSQL("create table if not exists Aipl_internal_office( id INTEGER primary key Autoincrement, office_id Text,name Text," +
                    "company_id Text,sequence Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");
            db.execSQL("create table if not exists Aipl_industry_type( id INTEGER primary key Autoincrement, office_id Text,name Text," +
                    "company_id Text,sequence Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");
            db.execSQL("create table if not exists Aipl_type_of_business( id INTEGER primary key Autoincrement, office_id Text,name Text," +
                    "company_id Text,sequence Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");
            db.execSQL("create table if not exists fuel_type( id INTEGER primary key Autoincrement, office_id Text,name Text," +
                    "company_id Text,sequence Text,updated_at Text,updated_by Text,created_at Text,created_by Text,status Text);");
            db.execSQL("create table if not exists Aipl_Junior_Data( id INTEGER primary key Autoincrement, junior_id Text,junior_name Text);");
            db.execSQL("create table if not exists Patanjali_Order_Type( id INTEGER primary key Autoincrement, order_type_id Text," +
                    "company_id Text,order_type_name Text);");

            // Balance_Stock further down adds balance_secondary_qty, retailer and beat ids,
            // batch_no and image columns in other positions, so the two tables share names but not
            // order.
            db.execSQL("CREATE TABLE SS_Balance_Stock(id INTEGER PRIMARY KEY AUTOINCREMENT, imei Text, balance_current_date Text," +
                    " balance_current_time Text, balance_dealer_id Text, balance_dealer_name Text, balance_product_name Text, " +
                    "balance_manuf_date Text, balance_cases Text,balance_mrp Text, balance_pieces Text, balance_total_value Text," +
                    " balance_catagory_id Text, balance_catagory_name Text, balance_product_code_ Text, balance_order_id Text, " +
                    "balance_grpID_childId Text,battery_status Text,gps_status Text, " +
                    "lat Text, lng Text, " +
                    "mcc_mnc_lac_cellId Text, basePrice Text, address Text, balance_remove_unique_id Text default false, " +
                    "value_str Text, balance_pcs_mrp Text, balance_order_status Text default false, activity_name Text, delete_status Integer default 0)");

            // p_code has integer affinity, so a code made only of digits loses its leading zeros:
            // '007' is stored and matched as 7. The other code columns in this schema are TEXT and
            // keep such strings unchanged.
            db.execSQL("CREATE TABLE damageproduct_data_insert_sale_table (id INTEGER PRIMARY KEY AUTOINCREMENT,p_code INTEGER,p_name Text,rate Text)");
            db.execSQL("CREATE TABLE count_table_noti (id INTEGER PRIMARY KEY AUTOINCREMENT,count Text)");
            db.execSQL("CREATE TABLE new_track (id INTEGER PRIMARY KEY AUTOINCREMENT, mcc_mnc_cell_id Text ,gps_status Text,battery_status Text,lati Text,longi Text,location Text,date Text,time Text,noti_status Text,delete_status Integer default 0)");
            db.execSQL("create table if not exists TravellingModde_table(TravellingModeId Integer primary key Autoincrement,TravellingModeId1 TEXT," +
                    "TravellingModeName TEXT,modeAmount TEXT,delete_status Integer DEFAULT 0)");

            // FlightModeOnOffId has no AUTOINCREMENT, so after the highest row is deleted its id
            // may be reused by the next insert.
            db.execSQL("create table if not exists FlightModeOnOffTable1(FlightModeOnOffId INTEGER primary key ,FlightModeOnOffDate TEXT," +
                    "FlightModeOnOffTime TEXT,FlightModeOnOffStatus TEXT,FlightModeOnOffOrderId TEXT," +
                    "delete_status Integer DEFAULT 0)");

            db.execSQL("CREATE TABLE damageproduct_category_table (id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                    "category_id Text,category_name Text)");
            // Explicit integer key with one text column; inserting an id that is already present
            // fails.
            db.execSQL("CREATE TABLE daily_reporting (id INTEGER PRIMARY KEY,new_searching Text)");
            // user_id is declared without a type and has no affinity. An integer 15 and the text
            // '15' are different values there, and a string selection argument matches only rows
            // stored as text. image_status and upi_id are extra compared with
            // ss_payment_received_details.
            db.execSQL("CREATE TABLE IF NOT EXISTS payment_received_details (id INTEGER PRIMARY KEY AUTOINCREMENT, zone_name Text, username Text," +
                    "emp_id Text, user_hq Text , user_designation Text , distributor_id Text , town Text , payment_mode_id Text , " +
                    "number Text , payment_received_date Text , amount Text ,drawn_from_bank Text , deposited_bank Text , deposited_date Text , " +
                    "latitude Text , longitude Text , geo_address Text ,gps_status Text,battery_status Text, curr_date Text , curr_time Text , " +
                    "unique_id Text , order_id Text , image_name Text , mcc_mnc Text , user_id,image_status Text,activity_name Text, upi_id Text, delete_status INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE mahodar_retailer_payment_received_details (id INTEGER PRIMARY KEY AUTOINCREMENT, zone_name Text, " +
                    "username Text,emp_id Text, user_hq Text , user_designation Text , distributor_id Text , town Text , " +
                    "payment_mode_id Text , number Text , payment_received_date Text , amount Text ,drawn_from_bank Text , " +
                    "deposited_bank Text , deposited_date Text , latitude Text , longitude Text , geo_address Text ,gps_status" +
                    " Text,battery_status Text, curr_date Text , curr_time Text , unique_id Text , order_id Text , image_name Text , " +
                    "mcc_mnc Text , user_id,image_status Text,activity_name Text, upi_id Text, retailer_id Text, balance Text, " +
                    "lastPaymentDate Text, LastPaymentAmount Text,  delete_status INTEGER DEFAULT 0)");

            db.execSQL("CREATE TABLE payment_received_retailer (id INTEGER PRIMARY KEY AUTOINCREMENT, zone_name Text," +
                    " username Text,emp_id Text, user_hq Text , user_designation Text , distributor_id Text, beat_id Text, " +
                    "retailer_id Text, town Text , payment_mode_id Text , number Text , payment_received_date Text , amount " +
                    "Text ,drawn_from_bank Text , deposited_bank Text , deposited_date Text , latitude Text , longitude Text , " +
                    "geo_address Text , curr_date Text , curr_time Text , unique_id Text , order_id Text , image_name Text , " +
                    "mcc_mnc Text ,  delete_status INTEGER DEFAULT 0)");
            // Extends SS_Counter_Sale's layout with retailer_id, retailer_name, beat_id,
            // secondary_type and the per-case columns, inserted in other positions, so the two
            // tables do not line up column for column.
            db.execSQL("CREATE TABLE Distributor_Counter_Sale(id INTEGER PRIMARY KEY AUTOINCREMENT, counter_sale_current_date Text, counter_sale_current_time Text," +
                    "counter_sale_dealer_name Text, counter_sale_dealer_id Text, counter_sale_product_name Text, counter_sale_cases Text, counter_sale_pieces Text, counter_sale_pro_case_value Text" +
                    ", counter_sale_total_value Text, retailer_id Text , retailer_name Text , beat_id Text,counter_sale_catagory_id Text,secondary_type Text,quantity_per_case Text," +
                    "quantity_per_other Text,counter_secondary_qty Text," +
                    "battery_status Text,gps_status Text" +
                    ", counter_sale_catagory_name Text, counter_sale_product_code Text" +
                    ", counter_sale_order_id Text, counter_sale_grpId_childId Text," +
                    "counter_sale_mcc_mnc_cell_lacId Text,counter_sale_rate Text,counter_sale_scann Text" +
                    ", counter_sale_order_status Text default false, value_str Text, case_rate Text, pcs_rate Text, " +
                    "activity_name Text, delete_status Integer default 0, schemeQty TEXT, lat Text, lng Text, weight_qty Text, weight_rate Text, address Text)");

            db.execSQL("CREATE TABLE complaint_types(id INTEGER PRIMARY KEY AUTOINCREMENT, com_Id Text, com_name Text, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE non_productive_type(non_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text, name Text)");
            db.execSQL("CREATE TABLE return_reason_type(return_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text, name Text)");
            db.execSQL("CREATE TABLE feedback_from(id INTEGER PRIMARY KEY AUTOINCREMENT, feed_Id Text, feed_name Text, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE payment_mode(id INTEGER PRIMARY KEY AUTOINCREMENT, payment_id Text, mode Text, delete_status Integer default 0)");

            // id is INTEGER PRIMARY KEY without AUTOINCREMENT. Each supplied id can be inserted
            // once; a second insert of the same id fails unless the row is cleared or replaced
            // first.
            db.execSQL("CREATE TABLE ISR (id INTEGER PRIMARY KEY, DealerName  Text)");
            db.execSQL("CREATE TABLE outlets (t_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text,outlet_names Text)");
            db.execSQL("CREATE TABLE mtpdata (id INTEGER PRIMARY KEY AUTOINCREMENT, m_id Text,date Text,today Text,today_id Text , rd Text)");
            db.execSQL("CREATE TABLE task_of_the_day (id INTEGER PRIMARY KEY ,task_id Text, name Text)");
            db.execSQL("CREATE TABLE ownership_type (id INTEGER PRIMARY KEY , ownership_type Text)");
            db.execSQL("CREATE TABLE non_contacted(non_c_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text, name Text)");
            db.execSQL("CREATE TABLE login_expense_details(e_id INTEGER PRIMARY KEY AUTOINCREMENT, ta Text, telephone_expense Text)");
            db.execSQL("CREATE TABLE outlet_spinner_reason(e_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text, working_reason Text)");
            db.execSQL("CREATE TABLE login_class_type(non_c_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text, name Text,km Text,DA Text)");
            db.execSQL("CREATE TABLE class_type_details(non_c_id INTEGER PRIMARY KEY AUTOINCREMENT, id Text, name Text,class_id Text,limit1 Text)");
            // sale_value_range_first and sale_value_range_last are TEXT, so BETWEEN or < on them
            // compares strings: '1000' is less than '200'. A numeric range check needs CAST on
            // both the column and the value.
            db.execSQL("CREATE TABLE scheme(non_c_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " product_scheme_name Text, product_id Text, sale_unit_id Text," +
                    " sale_unit_name Text, sale_value_range_first Text," +
                    " sale_value_range_last Text, incentive_type_name Text, reward Text)");
            db.execSQL("CREATE TABLE leavetype (id INTEGER PRIMARY KEY , leave_id Text,leave_name Text, leave_value Text)");
            db.execSQL("CREATE TABLE userimage (id INTEGER PRIMARY KEY , user_id Text,image Text)");
            // buy_quantity and schm_quantity are TEXT and compare as strings. id has no
            // AUTOINCREMENT, so repeating an id on insert fails.
            db.execSQL("CREATE TABLE schemetype (id INTEGER PRIMARY KEY , scheme_id Text,p_id Text,buy_quantity Text,schm_quantity Text,start_date Text,end_date Text)");

            db.execSQL("CREATE TABLE travelling_modes (id INTEGER PRIMARY KEY , travelling_mode_names Text)");

            // The small lookup tables from here to marital_status_table follow the same key rule:
            // a supplied id that already exists makes a plain insert fail.
            db.execSQL("CREATE TABLE role_table (id INTEGER PRIMARY KEY, role Text)");
            db.execSQL("CREATE TABLE role_table1 (id INTEGER PRIMARY KEY,r_id Text, role Text)");
            db.execSQL("CREATE TABLE field_experience (id INTEGER PRIMARY KEY, filed_experience Text)");
            db.execSQL("CREATE TABLE attn_status_table (id INTEGER PRIMARY KEY,attn_status Text)");
            db.execSQL("CREATE TABLE gifts (id INTEGER PRIMARY KEY AUTOINCREMENT ,gift_id Text, gift Text)");
            db.execSQL("CREATE TABLE marital_status_table (id INTEGER PRIMARY KEY , marital_status Text)");
            db.execSQL("CREATE TABLE UserName_Return(id INTEGER PRIMARY KEY AUTOINCREMENT, user Text,pass Text,imei Text,user_id Text)");
            // time is TEXT with default 0, so a row inserted without it holds the text '0'. No row
            // is seeded here, so the table starts empty.
            db.execSQL("CREATE TABLE constants_tracking(id INTEGER PRIMARY KEY  ,time Text default 0)");
            db.execSQL("CREATE TABLE track_internet_cancel(id INTEGER PRIMARY KEY AUTOINCREMENT, date Text,time Text,delete_status Integer default 0)");
            db.execSQL("CREATE TABLE trcking_time_master (id INTEGER PRIMARY KEY AUTOINCREMENT, t1 Text,status Integer)");
            db.execSQL("CREATE TABLE dealer_data_insert_sale_table (id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text,d_name Text,l_code Text,l_name Text,p_code Text,p_name Text)");
            db.execSQL("CREATE TABLE startend_time(id INTEGER PRIMARY KEY AUTOINCREMENT, t1 Text)");
            db.execSQL("CREATE TABLE phone_status(id INTEGER PRIMARY KEY AUTOINCREMENT ,date Text ,time Text ,status Text ,delete_status Integer default 0)");

            // TotalFulFillmentOrderedQty has integer affinity while TotalFulFillmentFulfilledQty
            // is TEXT. When the two are compared, SQLite applies numeric affinity to the text
            // side, so '5' equals 5. ORDER BY on the fulfilled column alone is textual, though,
            // and puts '10' before '9'. TotalFulFillmentProductName is also INTEGER, so a name
            // made only of digits, such as '0500', is stored as the integer 500.
            db.execSQL("create table if not exists TotalFulFillment_table(TotalFulFillmentId Integer primary key Autoincrement,"+
                    "TotalFulFillmentRetailerId TEXT,"+
                    "TotalFulFillmentRetailerName TEXT,"+
                    "TotalFulFillmentProductId TEXT,"+
                    "TotalFulFillmentProductName INTEGER,"+
                    "TotalFulFillmentOrderedQty INTEGER ,"+
                    "TotalFulFillmentFulfilledQty TEXT,"+
                    "TotalFulFillmentSaleValue TEXT,"+
                    "TotalFulFillmentTotalAmount TEXT, "+
                    "delete_status Integer DEFAULT 0)");



            db.execSQL("create table if not exists CallwiseReportingImgTable(Id Integer primary key Autoincrement,"+
                    "image TEXT,"+
                    "temp_pro_current_time TEXT,"+
                    "temp_pro_current_date TEXT,"+
                    "temp_pro_order_id TEXT,"+
                    "image_status Integer DEFAULT 0)");

            db.execSQL("create table if not exists TotalFulFillment_table1(TotalFulFillmentId Integer primary key Autoincrement,"+
                    "ProductName TEXT,"+
                    "ProductId TEXT,"+
                    "delete_status Integer DEFAULT 0)");

            // DailyReportingId is the rowid key; DailyReportingDailyReportingId is a separate text
            // column with no uniqueness rule, so it may repeat.
            db.execSQL("create table if not exists DailyReportingTable(DailyReportingId Integer primary key Autoincrement,DailyReportingDailyReportingId TEXT,"+
                    "DailyReportingDailyReportingTime TEXT,"+
                    "DailyReportingDailyReportingDate TEXT,"+
                    "DailyReportingIMEI TEXT,"+
                    "DailyReportingDailyReportingCheckInLat TEXT ,"+
                    "DailyReportingDailyReportingCheckInLong TEXT,"+
                    "DailyReportingDailyReportingMccMncLacCellid TEXT,"+
                    "DailyReportingOrderid TEXT, "+
                    "DailyReportingWorkingWithName TEXT, "+
                    "DailyReportingDistributorId TEXT, "+
                    "DailyReportingRetailerId TEXT, "+
                    "DailyReportingDistributorBatteryStatus TEXT, "+
                    "DailyReportingDistributorGPSStatus TEXT, "+
                    "DailyReportingDistributorPrimaryTarget TEXT, "+
                    "DailyReportingDistributorSecondryTarget TEXT, "+
                    "DailyReportingDailyReportingLocation TEXT,"+
                    "DailyReportingDailyReportingStatus TEXT ,"+
                    "DailyReportingDailyReportingWorkingWith TEXT,"+
                    "DailyReportingRemark TEXT,"+
                    "DailyReportingBeatId TEXT,"+
                    "DailyReportingImage TEXT,"+
                    "DailyReportingImage1 TEXT,"+
                    "DailyReportingImage2 TEXT,"+
                    "activity_name TEXT," +
                    "images_status Integet DEFAULT 0," +
                    "delete_status Integer DEFAULT 0)");


            db.execSQL("create table if not exists EmployeeDataGettingTable(id INTEGER primary key Autoincrement ," +
                    "employeeName TEXT," +
                    "employeeDesignation TEXT," +
                    "employeeDepartment TEXT," +
                    "employeeCadre TEXT," +
                    "employeeBand TEXT," +
                    "employeeDateOfJoining TEXT," +
                    "employeeDate TEXT," +
                    "delete_status Integer DEFAULT 0);");

            db.execSQL("create table if not exists SuggestionGettingTable(id INTEGER primary key Autoincrement ," +
                    "current_Date TEXT," +
                    "suggestionData TEXT," +
                    "delete_status Integer DEFAULT 0);");

            db.execSQL("create table if not exists Appdelivery(AppdeliveryId Integer primary key Autoincrement,"+
                    "AppdeliveryDate TEXT,"+
                    "delete_status Integer DEFAULT 0)");

            db.execSQL("create table if not exists CounterSale_table(CounterSaleId Integer primary key Autoincrement,"+
                    "CounterSaleDate TEXT,"+
                    "CounterSaleDistributorId TEXT,"+
                    "CounterSaleBeatId TEXT,"+
                    "CounterSaleDistributorTotalSale TEXT,"+
                    "CounterSaleNewOutlet TEXT,"+
                    "CounterSaleValueFromNewOutlet TEXT,"+
                    "CounterSaleDistributorTotalCall TEXT,"+
                    "CounterSaleDistributorProductiveCall TEXT,"+
                    "CounterSaleDistributordsm TEXT,"+
                    "CounterSaleCheckInTime TEXT,"+
                    "CounterSaleCheckOutTime TEXT,"+
                    "CounterSaleDistributorRemarks TEXT,"+
                    "CounterSaleDistributorOrderid TEXT,"+
                    "delete_status Integer DEFAULT 0)");

            // status_id has no AUTOINCREMENT. Inserting a row whose status_id already exists fails
            // on the key unless a replace strategy is used.
            db.execSQL("create table if not exists LOGIN_check_status(status_id INTEGER primary key ,"+
                    "attn_status TEXT,"+
                    "dsr_status TEXT"+");");
            // category defaults to the text 'No' rather than NULL. Total_call and Total_cell_value
            // are INTEGER, so '12' is stored as 12 and '12.5' as the real 12.5, while counts such
            // as pc stay text. Root_plan_id has no AUTOINCREMENT, so a supplied id must be an
            // integer that is not already present.
            db.execSQL("create table if not exists Root_Plan(Root_plan_id Integer primary key ,date TEXT,distributor TEXT," +
                    "beat TEXT,Total_call INTEGER,Total_cell_value INTEGER "+
                    ",status TEXT,DCode TEXT,LCode TEXT" +
                    ", c_date TEXT" +
                    ", mode TEXT" +
                    ", fromlocation TEXT" +
                    ", tolocation TEXT" +
                    ", totaldtnce TEXT" +
                    ", sscode TEXT" +
                    ", mtpday TEXT" +
                    ", any_other_task TEXT" +
                    ", new_outlet_opening TEXT" +
                    ", primary_order TEXT" +
                    ", collection11 TEXT" +
                    ", rd TEXT" +
                    ", pc TEXT" +
                    ", dealerssid TEXT" +
                    ", dcodeid TEXT" +
                    ", statusid TEXT" +
                    ", beatid TEXT" +
                    ", mtpbattery_status TEXT" +
                    ", mtpgps_status TEXT" +
                    ", travelimgmode TEXT" +
                    ", town_id Text" +
                    ", mtp_status Text" +
                    ",user_id Text"+
                    ",order_id Text"+
                    ",other_town_name Text" +
                    ",working_with Text"+
                    ",working_town_id Text"+
                    ",category Text DEFAULT 'No'"+
                    ", delete_status Integer DEFAULT 0)");

            // Same columns as dailyjuniordata below, plus order_id. _id is INTEGER PRIMARY KEY, so
            // a repeated _id fails on insert.
            db.execSQL("create table mtpjuniordata(_id INTEGER primary key" +
                    " ,date TEXT,current_date TEXT,dealer TEXT,month TEXT," +
                    "totalcall TEXT,totalsale TEXT,superstockist TEXT,travelmode TEXT," +
                    "frombeat TEXT,tobeat TEXT,personid TEXT,personname TEXT,traveldistance TEXT" +
                    ",time TEXT,approved TEXT,reject TEXT,remarks TEXT,order_id TEXT" +
                    ",delete_status Integer DEFAULT 0)");

            db.execSQL("create table dailyjuniordata(_id INTEGER primary key" +
                    " ,date TEXT,current_date TEXT,dealer TEXT,month TEXT," +
                    "totalcall TEXT,totalsale TEXT,superstockist TEXT,travelmode TEXT," +
                    "frombeat TEXT,tobeat TEXT,personid TEXT,personname TEXT,traveldistance TEXT" +
                    ",time TEXT,approved TEXT,reject TEXT,remarks TEXT" +
                    ",delete_status Integer DEFAULT 0)");

            db.execSQL("create table SalesHeadNotificationTable(SalesHeadNotifiid Integer primary key Autoincrement," +
                    "SalesHeadNotifiFullName TEXT," +
                    "SalesHeadNotifiDate TEXT," +
                    "SalesHeadNotifiEmpCode TEXT," +
                    "SalesHeadNotifiRoleName TEXT," +
                    "SalesHeadNotifiSenior TEXT," +
                    "SalesHeadNotifiMobile TEXT ," +
                    "SalesHeadNotifiSalesHead TEXT," +
                    "SalesHeadNotifiCheckIn TEXT ," +
                    "SalesHeadNotifiCheckOut TEXT," +
                    "delete_status Integer DEFAULT 0)");

            db.execSQL("create table if not exists Payment_Collection_Data(" +
                    "data_id INTEGER primary key autoincrement," +
                    "dealercode2 TEXT," +
                    "locationcode2 TEXT," +
                    "retailercode2 TEXT," +
                    "paymode2 TEXT," +
                    "amount2 TEXT," +
                    "bbranch2 TEXT," +
                    "chequeno2 TEXT," +
                    "chequedate2 TEXT," +
                    "transactionno2 TEXT," +
                    "transactiondate2 TEXT," +
                    "date2 Text," +
                    "time2 Text," +
                    "battery_status Text," +
                    "gps_status Text," +
                    "imei2 Text," +
                    "order_id Text," +
                    "activity_name Text," +
                    "amount_value Text," +
                    "transaction_id Text," +
                    "utrnumber Text," +
                    "entered_date_value Text," +
                    "drawn_on_bank Text," +
                    "deposited_bank Text," +
                    "deposited_date_value Text," +
                    "delete_status Integer DEFAULT 0);");

            // Column names end in 3 rather than 2 as in Payment_Collection_Data, so statements
            // written for that table do not apply here unchanged.
            db.execSQL("create table if not exists Payment_Collection_Data_Distributor(" +
                    "data_id3 INTEGER primary key autoincrement," +
                    "dealercode3 TEXT," +
                    "locationcode3 TEXT," +
                    "retailercode3 TEXT," +
                    "paymode3 TEXT," +
                    "amount3 TEXT," +
                    "bbranch3 TEXT," +
                    "chequeno3 TEXT," +
                    "chequedate3 TEXT," +
                    "transactionno3 TEXT," +
                    "transactiondate3 TEXT," +
                    "date3 Text," +
                    "time3 Text," +
                    "imei3 Text," +
                    "delete_status Integer DEFAULT 0);");

            // Same columns, order and defaults as SYNC_CAPTURESTORETABLE, so an INSERT ... SELECT
            // * between these two lines up column for column. A column added to one has to be
            // added to the other at the same position to keep that true.
            db.execSQL("CREATE TABLE if not exists tempdatastore (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,pdf TEXT,temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, " +
                    "temp_pro_reason_id TEXT, temp_pro_type_order TEXT, remarks TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT," +
                    "temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT,temp_pro_qty TEXT, " +
                    "temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT,temp_pro_total_order_time TEXT," +
                    "  temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT, temp_pro_quantity_per_case TEXT," +
                    " temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, temp_pro_mrp TEXT, " +
                    "distance_status TEXT, temp_pro_distance TEXT, temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, " +
                    "temp_pro_secondary_baseprice TEXT, temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, " +
                    "temp_pro_case_total_value TEXT, " +
                    "temp_pro_piece_total_value TEXT, temp_pro_secondary_total_value TEXT, temp_pro_rate TEXT, " +
                    "temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, temp_pro_child_id TEXT, " +
                    "temp_pro_child_name TEXT,temp_pro_order_id TEXT,temp_pro_latitude TEXT,temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                    "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT," +
                    "temp_pro_discount TEXT,temp_pro_discount_type TEXT,temp_pro_finalamount TEXT,temp_pro_classification_value TEXT" +
                    ",temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT,temp_pro_grpId_childId TEXT,temp_pro_current_time TEXT" +
                    ",temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, pdf_status TEXT default 0, " +
                    "temp_pro_stock_value TEXT,temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_rate TEXT," +
                    "temp_pro_weight_qty TEXT,activity_name TEXT,gst TEXT,po_expiry_date TEXT,po_expected_delievery_date " +
                    "TEXT,po_no TEXT,po_date TEXT,po_value TEXT,temp_pro_reverse_calculation TEXT,temp_pro_gst_calculated_amout TEXT,"+
                    "temp_pro_enter_value TEXT,temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");

            // Shares most columns with tempdatastore, but adds temp_pro_remarks_outlet after
            // remarks and six fields from productDisplayString to retailerLocation before
            // temp_pro_reverse_calculation. Its column positions therefore differ, and copying
            // rows between the two must list columns by name.
            db.execSQL("CREATE TABLE outletCheckListStock (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,pdf TEXT,temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, " +
                    "temp_pro_reason_id TEXT, temp_pro_type_order TEXT, remarks TEXT,temp_pro_remarks_outlet TEXT,temp_pro_non_productive_id TEXT," +
                    "temp_pro_dealerid TEXT,temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT,temp_pro_qty TEXT, " +
                    "temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT,temp_pro_total_order_time TEXT," +
                    "  temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT, temp_pro_quantity_per_case TEXT," +
                    " temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, temp_pro_mrp TEXT, " +
                    "distance_status TEXT, temp_pro_distance TEXT, temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, " +
                    "temp_pro_secondary_baseprice TEXT, temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT," +
                    " temp_pro_case_total_value TEXT, " +
                    "temp_pro_piece_total_value TEXT, temp_pro_secondary_total_value TEXT, temp_pro_rate TEXT, " +
                    "temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, temp_pro_child_id TEXT, " +
                    "temp_pro_child_name TEXT,temp_pro_order_id TEXT,temp_pro_latitude TEXT,temp_pro_longitude TEXT, temp_pro_battery_status TEXT," +
                    "temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT," +
                    "temp_pro_discount TEXT,temp_pro_discount_type TEXT,temp_pro_finalamount TEXT,temp_pro_classification_value TEXT" +
                    ",temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT,temp_pro_grpId_childId TEXT,temp_pro_current_time TEXT" +
                    ",temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, pdf_status TEXT default 0," +
                    " temp_pro_stock_value TEXT,temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_rate TEXT," +
                    "temp_pro_weight_qty TEXT,activity_name TEXT,gst TEXT,po_expiry_date TEXT,po_expected_delievery_date TEXT,po_no TEXT,po_date TEXT,po_value TEXT,productDisplayString TEXT,productFacingString TEXT,offerRunningInStoreString TEXT,signageAvailableForAllProductString TEXT,visibilityProvidedString TEXT,retailerLocation TEXT,temp_pro_reverse_calculation TEXT,temp_pro_gst_calculated_amout TEXT,"+
                    "temp_pro_enter_value TEXT,temp_pro_orderstatus TEXT default false,delete_status Integer default 0)");

            // daily_totel_call, daily_total_prod and daily_totalvalue are INTEGER. '1250' is
            // stored as 1250 and '1250.75' as a real, so sums and comparisons on them are numeric,
            // unlike the text totals elsewhere.
            db.execSQL("create table Daily_Sales_Report(dsr_id INTEGER primary key autoincrement,distributor TEXT,"+
                    "location TEXT,daily_totel_call INTEGER,daily_total_prod INTEGER,time TEXT,remark TEXT,"+
                    "current_date TEXT,daily_totalvalue INTEGER,latitude TEXT,longitude Text,override Text," +
                    "mcc_mnc_lac_cellId Text,delete_status Integer DEFAULT 0);");

            // FullfillmentReportRetailerId is INTEGER PRIMARY KEY, so the retailer id itself
            // becomes the rowid and must be an integer not yet present.
            db.execSQL("create table if not exists FullfillmentReportRetailerTable(FullfillmentReportRetailerId INTEGER primary key ,"+
                    "FullfillmentRetailerName TEXT)");

            // No key is declared; FullfillmentReportproducrid is an ordinary integer column and
            // may repeat. Joining FullfillmentReportproductRetailerId, which is TEXT, to the
            // retailer table's integer key still works, because SQLite gives the text side numeric
            // affinity, so '7' matches 7.
            db.execSQL("create table if not exists FullfillmentReportProductTable(FullfillmentReportproducrid INTEGER  ,"+
                    "FullfillmentReportproductname TEXT,"+
                    "FullfillmentReportproductquantity TEXT,"+
                    "FullfillmentReportproductsalevalue TEXT,"+
                    "FullfillmentReportproductRetailerId TEXT,"+
                    "FullfillmentReportproductffamount TEXT);");

            db.execSQL("CREATE TABLE if not exists FulFillmentReportTotal(FulFillmentReportTotal_id INTEGER PRIMARY KEY AUTOINCREMENT ,"+
                    "FulFillmentReportTotalTable_date TEXT, "+
                    "FulFillmentReportTotalTable_Sale TEXT, " +
                    "delete_status Integer DEFAULT 0);");

            // delete_status is TEXT with no default. A new row holds NULL, which matches neither =
            // 0 nor = '0'.
            db.execSQL("create table if not exists OutletTypeTable(OutletTypeid INTEGER primary key Autoincrement ,"+
                    "OutletTypeid1 TEXT,"+
                    "OutletTypeName TEXT,"+
                    "OutletCategoryId TEXT,"+
                    "delete_status TEXT);");

            db.execSQL("create table if not exists outlet_category(id INTEGER primary key Autoincrement, code TEXT, name TEXT);");
            // Placed after Root_Plan so the table the view reads already exists. Root_plan_id is
            // renamed _id because CursorAdapter requires a column of that name. The view carries
            // only seven columns, so anything else, such as mtp_status or category, has to be read
            // from Root_Plan itself.
            db.execSQL("CREATE VIEW viewRootPlan AS SELECT "+
                    "Root_Plan.Root_plan_id AS _id, "+
                    "Root_Plan.date, "+
                    "Root_Plan.distributor, "+
                    "Root_Plan.beat, "+
                    "Root_Plan.Total_call, "+
                    "pc, "+
                    "Root_Plan.delete_status "+
                    "FROM Root_Plan");

            // delete_status, images_status and leave_image_status are TEXT with no default and
            // start as NULL, unlike the integer status columns that default to 0 in most other
            // tables.
            db.execSQL("CREATE TABLE attendance_store_table (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " attn_id Text,battery_status Text,gps_status Text,work_status Text," +
                    "remark Text,attn_time Text,attn_date Text,imei Text,city_id Text, zone_id Text," +
                    " lat Text, lng Text,check_mcc_mnc_lac_cellId Text, image Text, orderid Text," +
                    "location Text, working_with Text, leave_image Text, delete_status Text,images_status Text," +
                    "leave_image_status Text,daily_newsearching Text,daily_workingwith Text,daily_remark Text," +
                    "daily_status Text, leave_id Text,colleague_id TEXT,from_date TEXT,to_date TEXT, " +
                    "activity_name Text, area_of_work Text, leave_type_id TEXT)");

            // The image flag column is named image_satus here, as in create_new_complaint and
            // comment_data, while other tables use image_status or images_status. A query must use
            // each table's own name.
            db.execSQL("CREATE TABLE check_out(id INTEGER PRIMARY KEY AUTOINCREMENT  " +
                    ",gps_status Text,activity_name Text,battery_status Text,imei Text,date " +
                    "Text,lat Text,loc Text,time Text,check_out Text,remarks Text,order_id " +
                    "Text,total_call Text,total_productive_call Text,total_sale_value " +
                    "Text,total_target_value Text, checkout_image Text, total_km Text," +
                    " image_satus Integer default 0, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE aakashCheckOutProductSubmissionTable(id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "product_id Text,product_qty Text, product_name Text,order_id Text,user_id Text,company_id Text,date_time Text,latitude Text,longitude Text,location Text,mcc Text,battery_status Text,gps_status Text, unique_id Text, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE create_new_complaint(id INTEGER PRIMARY KEY AUTOINCREMENT  ,imei Text, date Text, time Text, lat Text, lng Text," +
                    " order_id Text, battery_status Text,gps_status Text, description Text, category Text, address Text, location Text, Mcc_Mnc_Lac_CellId Text," +
                    " activity_name Text, complaint_image Text, image_satus Integer default 0, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE ISR_Detail(id INTEGER PRIMARY KEY AUTOINCREMENT,isr_date Text, product_name Text, product_qty Text, price_value Text," +
                    "calculate_value Text, dealer_id Text, isr_sale_value Text, total_call Text, Productive_call Text, isr_group_id Text, " +
                    "isr_child_id Text, product_category Text, isr_order_id Text, isr_orderstatus TEXT default false ,delete_status Integer default 0)");

            db.execSQL("CREATE TABLE damage_replace_table(id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text, l_code Text, c_code Text, reason_exc Text, p_code Text, " +
                    "p_qty Text, p_mrp Text, p_value Text, orderid Text, damage_value Text, time Text, date Text, imei Text, returnVal Text,mobid INTEGER,delete_status Integer default 0)");

            db.execSQL("CREATE TABLE complaint_table(id INTEGER PRIMARY KEY AUTOINCREMENT, imei Text, date Text, time Text, feedback_from text, " +
                    "complaint_type Text, dealer_retailer_id Text, message Text, image text, order_id Text, role_id Text, name text, contact text, delete_status Integer default 0, images_status Integer default 0)");
            db.execSQL("CREATE TABLE balancestock(id INTEGER PRIMARY KEY AUTOINCREMENT  ,prodcode Text,product_name Text,qty Text,dealer_id Text,selectdate Text,orderid Text,mfgdate Text, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE balance_user_table (balance_user_table_id  INTEGER PRIMARY KEY, balance_user_id Text , balance_user_name Text, balance_dealer_id Text, balance_dealer_name Text, balance_user_designation Text,balance_sku_user_schemeText, delete_status Integer default 0 )");
            // Placed right after balance_user_table, which it reads. It renames the key to _id for
            // CursorAdapter and leaves out delete_status, so rows marked deleted still show
            // through the view unless the query goes to the base table.
            db.execSQL("CREATE VIEW Report_balance_USER AS SELECT balance_user_table.balance_user_table_id AS _id, balance_user_table.balance_user_id, balance_user_table.balance_user_name, balance_user_table.balance_dealer_id, balance_user_table.balance_dealer_name, balance_user_table.balance_user_designation FROM balance_user_table");
            db.execSQL("CREATE TABLE balance_sku_user_table (balance_sku_user_table_id INTEGET PRIMARY KEY,balance_sku_user_id Text , balance_sku_dealer_id Text , balance_manu_date Text , balance_sku_user_productname Text, balance_sku_order_id Text, balance_sku_user_quantity Text, balance_sku_today_date Text, balance_sku_user_scheme Text)");
            db.execSQL("CREATE VIEW Report_balance_SKU_USER AS SELECT balance_sku_user_table. balance_sku_user_table_id AS _id, balance_sku_user_table.balance_sku_user_id, balance_sku_user_table.balance_sku_user_productname, balance_sku_user_table.balance_sku_user_quantity, balance_sku_user_table.balance_sku_user_scheme FROM balance_sku_user_table");

            db.execSQL("CREATE TABLE isrtempdatastore (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,isr_pro_current_date2 TEXT,isr_pro_schemeqty TEXT, " +
                    "remarks TEXT,isr_pro_dealerid TEXT,isr_pro_beatid TEXT,isr_pro_retailerid TEXT,isr_pro_retailer_name TEXT,isr_pro_qty TEXT, " +
                    " isr_pro_focus TEXT, isr_pro_mrp TEXT" +
                    ", isr_pro_baseprice TEXT," +
                    " isr_pro_scheme TEXT,isr_pro_total_value TEXT,  isr_pro_rate TEXT," +
                    " isr_pro_group_id TEXT, isr_pro_child_id TEXT, " +
                    "isr_pro_child_name TEXT,isr_pro_order_id TEXT,isr_pro_latitude TEXT,isr_pro_longitude TEXT," +
                    " isr_pro_uid TEXT,isr_pro_category_name TEXT,isr_pro_category_id TEXT," +
                    "isr_pro_discount TEXT,isr_pro_finalamount TEXT,isr_pro_classification_value TEXT" +
                    ",isr_pro_mcc_mnc_lac TEXT,isr_pro_current_date TEXT,isr_pro_grpId_childId TEXT" +
                    ",isr_pro_current_time TEXT,isr_pro_imagename TEXT,isr_pro_booked_order_type TEXT," +
                    "image_status TEXT default 0, isr_pro_stock_value TEXT,isr_pro_orderstatus TEXT default false,delete_status Integer default 0)");

            // Same columns as the two retailer scheme tables above, but gps_status comes before
            // battery_status here. A positional copy from either of them would swap those two
            // values.
            db.execSQL("CREATE TABLE RETAILER_SCHEME_ENROLL (id INTEGER PRIMARY KEY AUTOINCREMENT, retailer_id TEXT, status TEXT, date TEXT, time TEXT,gps_status Text,battery_status Text, orderId Text,delete_status Integer DEFAULT 0)");
            db.execSQL("CREATE TABLE retailerbalancestock1 (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,reta_pro_current_date2 TEXT,reta_proscheme_qty TEXT, " +
                    "remarks TEXT,reta_pro_dealerid TEXT,reta_pro_beatid TEXT,reta_pro_battery_status TEXT,reta_pro_gps_status TEXT,reta_pro_retailerid TEXT,retailer_name TEXT," +
                    "reta_pro_qty TEXT, reta_pro_case_qty TEXT, reta_pro_secondary_qty TEXT," +
                    " reta_pro_scheme TEXT,reta_pro_total_value TEXT, " +
                    "reta_pro_rate TEXT, reta_pro_group_id TEXT, reta_pro_child_id TEXT, " +
                    "reta_pro_child_name TEXT,reta_pro_order_id TEXT,reta_pro_stock_month TEXT," +
                    "reta_pro_category_value TEXT,reta_pro_latitude TEXT,reta_pro_longitude TEXT, " +
                    "reta_pro_uid TEXT,reta_pro_classification_value TEXT" +
                    ",reta_pro_mcc_mnc_lac TEXT,reta_pro_current_date TEXT,reta_pro_grpId_childId TEXT" +
                    ",reta_pro_current_time TEXT,reta_pro_imagename TEXT,activity_name TEXT,booked_order_type TEXT" +
                    ",image_status TEXT default 0, reta_pro_stock_value TEXT,reta_pro_orderstatus TEXT default false,delete_status Integer default 0)");

            db.execSQL("create table gift_table(id INTEGER PRIMARY KEY AUTOINCREMENT,gift TEXT,gift_id TEXT," +
                    "quantity TEXT,Customer Text,orderId Text,delete_status Integer DEFAULT 0 )");
            db.execSQL("CREATE TABLE callWise_img(id INTEGER PRIMARY KEY AUTOINCREMENT, c_code Text,c_img Text,l_id Text,time Text,imei Text,date Text)");
            // retailer_id is INTEGER PRIMARY KEY, so it is the rowid itself. A text value that
            // reads as an integer, like '42', is stored as 42, a value such as 'R42' is rejected
            // with a datatype mismatch, and inserting an id already present fails on the key.
            // comValue starts at 0 here, while cCom in retailer_data_insert starts at 1.
            db.execSQL("CREATE TABLE customer_store_table (retailer_id INTEGER PRIMARY KEY, d_code Text, l_code Text" +
                    "" +
                    ",owner_name Text,c_name Text,contact_name Text,c_mob Text,create_date" +
                    " Text,create_time Text,imei Text,pin Text, e_mail Text,battery_status Text," +
                    "gps_status Text,outlettype text,tin Text,lat text,longi text,imagename text, " +
                    "mcc_mnc_lac_cellId Text,seq_no Text, adres_str Text,customer_type Text,geo_add " +
                    "Text, activity_name Text, credit_time_limit Text, delete_status Integer default 0," +
                    " comValue Integer default 0)");
            db.execSQL("CREATE TABLE cust_img(id INTEGER PRIMARY KEY AUTOINCREMENT, retailer_id Text,c_img Text,l_id Text," +
                    "time Text,imei Text,date Text,image_status Text)");

            db.execSQL("CREATE TABLE retailer_brand(id INTEGER PRIMARY KEY AUTOINCREMENT, cname Text, gls Text,ti text,cfl Text,clum Text,led Text,mobid Integer REFERENCES" +
                    " customer_store_table(mobid),delete_status Integer default 0 )");

            db.execSQL("CREATE TABLE image_daily_expense(id INTEGER PRIMARY KEY AUTOINCREMENT, image Text " +
                    ", time Text, imei Text, date Text, orderid Text, image2 Text, image3 Text, delete_status Integer default 0) ");
            // actual_datetable below has the same eleven data columns in a different order, so
            // copying between them must list columns by name.
            db.execSQL("CREATE TABLE planned_datetable (_id INTEGER PRIMARY KEY AUTOINCREMENT,dealer_id Text, date Text, dealer Text," +
                    " location  Text,totalsale Text , tmode Text , tto Text , tfrom Text , status Text , totaldistance Text , totalcalls Text)");
            db.execSQL("CREATE TABLE actual_datetable (_id INTEGER PRIMARY KEY AUTOINCREMENT,dealer_id Text, date Text," +
                    " dealer Text, location  Text, totalcalls  Text,tfrom  Text,tto  Text,tmode  Text,totaldistance  Text" +
                    ",status  Text,totalsale Text)");
            // Must stay after planned_datetable. The view omits tmode, tto, tfrom, status and
            // totaldistance, so anything bound to it sees only the key, dealer_id, date, dealer,
            // location, totalcalls and totalsale.
            db.execSQL("CREATE VIEW Planned_REPORT AS SELECT planned_datetable._id AS _id, planned_datetable.dealer_id, " +
                    "planned_datetable.date, planned_datetable.dealer, planned_datetable.location," +
                    " planned_datetable.totalcalls, planned_datetable.totalsale FROM planned_datetable");
            db.execSQL("create table if not exists MERGE_RETAILER(id INTEGER primary key Autoincrement " +
                    ",old_ret_id TEXT," +
                    "new_ret_id TEXT," +
                    "submit_date TEXT," +
                    "submit_time TEXT," +
                    "delete_status INTEGER DEFAULT 0);");

            // Same column names as Planned_REPORT but over actual_datetable, which is created
            // above. Because both views return identical names, one cursor binding can read
            // either.
            db.execSQL("CREATE VIEW Actual_REPORT AS SELECT actual_datetable._id AS _id, actual_datetable.dealer_id, actual_datetable.date, actual_datetable.dealer, actual_datetable.location, actual_datetable.totalcalls, actual_datetable.totalsale FROM actual_datetable");

            // id has no AUTOINCREMENT, so an insert that repeats an id fails and an omitted id
            // becomes one more than the current maximum. flag and delete_status both start at 0.
            db.execSQL("CREATE TABLE notification(id INTEGER PRIMARY KEY  ,date Text,fileUrl text," +
                    "image_type Text,image_path Text,msg text,time Text,title Text, status_type Text," +
                    "flag Integer default 0, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE SYNC_Complaint_Redressel(id INTEGER PRIMARY KEY  ,date Text,msg text,role_type Text,role_type_name Text, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE user_table (user_table_id  INTEGER PRIMARY KEY, user_date Text, user_id Text , user_name Text, user_totalcalls Text, user_totalprodcalls Text, user_totalsalevalue Text, user_beat_name Text)");
            // Reads user_table and must stay after it. user_date is not among the view's columns,
            // so a filter by date has to be applied to user_table rather than to Report_USER.
            db.execSQL("CREATE VIEW Report_USER AS SELECT user_table.user_table_id AS _id, user_table.user_id, user_table.user_name, user_table.user_totalcalls, user_table.user_totalprodcalls, user_table.user_totalsalevalue, user_table.user_beat_name FROM user_table");
            db.execSQL("CREATE TABLE sku_user_table (sku_user_id INTEGET PRIMARY KEY, " +
                    "sku_user_productname Text, sku_user_quantity Text, sku_user_rate  Text, sku_user_totalsalerate Text)");
            db.execSQL("CREATE VIEW Report_SKU_USER AS SELECT sku_user_table. sku_user_id AS _id, sku_user_table.sku_user_productname, " +
                    "sku_user_table.sku_user_quantity, sku_user_table.sku_user_rate, sku_user_table.sku_user_totalsalerate FROM sku_user_table");
            // questionTypeId is UNIQUE and behaves like questionId in EssQuestionSurveyTable: a
            // repeated id is rejected on a plain insert, while NULL ids may repeat.
            db.execSQL("create table if not exists EssQuestionTypeTable(id INTEGER primary key Autoincrement ,"+
                    "questionTypeId TEXT UNIQUE,questionTypeName TEXT,delete_status TEXT);");

            // questionOptionId is UNIQUE; a plain insert of an id already present fails.
            db.execSQL("create table if not exists EssQuestionOptionTable(id INTEGER primary key Autoincrement ,"+
                    "questionOptionId TEXT UNIQUE,"+
                    "questionOptionShortName TEXT,"+
                    "questionOptionDescription TEXT,"+
                    "delete_status TEXT);");

            // No UNIQUE here, so the same questionId and optionId pairs may appear on any number
            // of rows.
            db.execSQL("create table if not exists EssQuestionGettingTable(id INTEGER primary key Autoincrement ,"+
                    "questionId TEXT ,"+
                    "current_Date TEXT ,"+
                    "optionId TEXT,"+
                    "questionTypeId TEXT,"+
                    "delete_status TEXT);");

            db.execSQL("create table if not exists EssAllDataTable(id INTEGER primary key Autoincrement ,"+
                    "current_Date TEXT,"+
                    "suggestionData TEXT,"+
                    "HODName TEXT,"+
                    "HODDesignation TEXT,"+
                    "HODDepartment TEXT,"+
                    "HODCadre TEXT,"+
                    "HODBand TEXT,"+
                    "HODDateOfJoining TEXT,"+
                    "HODDate TEXT,"+
                    "delete_status Integer DEFAULT 0);");

            db.execSQL("create table Target_Report_Show(id INTEGER primary key Autoincrement ,"+
                    "Target_Product_Name TEXT,"+
                    "Target_Date_Show TEXT,"+
                    "Total_Target_Show TEXT,"+
                    "Target_Achieved_Show TEXT,"+
                    "Target_Total_Sale_Value TEXT,"+

                    "delete_status Integer DEFAULT 0);");

            db.execSQL("CREATE TABLE category_retailer_wise (cat_id INTEGER PRIMARY KEY , catname_retailerwise Text)");
            // lat and lng have numeric affinity, unlike the TEXT coordinates in the other tables.
            // '28.610' is stored as the real 28.61, so range checks on them compare numbers, and
            // reading them back as strings drops the trailing zero.
            db.execSQL("CREATE TABLE track_location (id INTEGER PRIMARY KEY AUTOINCREMENT, track_date Text,track_time Text,lat numeric,lng numeric,imei Text,mcc_mnc_lac_cellId Text,location Text,delete_status Integer default 0)");
            // Quantities, rates and totals are all TEXT, so MAX or ORDER BY on them compares
            // strings: '950' ranks above '1200'. Arithmetic needs a CAST to REAL or INTEGER.
            db.execSQL("CREATE TABLE Primary_Sale(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "primary_current_date Text, primary_current_time Text," +
                    "primary_dealer_name Text, primary_dealer_id Text," +
                    " balance_manuf_date Text," +
                    " primary_product_name Text, primary_cases Text," +
                    "  discount_amount Text, final_amount Text, discount_type Text," +
                    " product_weight Text,bill_date Text,bill_number Text," +
                    "bill_to Text," +
                    " ship_to Text, order_type_id Text, order_type_name Text," +
                    " order_remark Text,primary_pieces Text," +
                    "primary_pro_case_value Text, primary_total_value Text, dispatch_through Text," +
                    "destination Text,comment Text ,secondary_type Text,primary_catagory_id Text," +
                    "quantity_per_case Text,quantity_per_other Text" +
                    ",primary_secondary_qty Text," +
                    "battery_status Text,gps_status Text" +
                    ",weight_rate Text,weight_qty Text,batch_no Text,activity_name Text" +
                    ", primary_catagory_name Text, primary_product_code Text" +
                    ", primary_order_id Text, primary_grpId_childId Text," +
                    "primary_mcc_mnc_cell_lacId Text,primary_rate Text,primary_scann Text" +
                    ", primary_order_status Text default false, value_str Text, case_rate Text,type Text,  pcs_rate Text,secondary_rate Text" +
                    ", delete_status Integer default 0, schemeQty TEXT, lat Text, lng Text, " +
                    "address Text, retailer_id Text, retailer_name Text,beat_id Text)");


            // Holds a subset of Primary_Sale's columns in another order. bill_to, ship_to,
            // order_type_id, order_type_name, order_remark, weight_rate, weight_qty and
            // activity_name are absent, and balance_manuf_date sits later, so copying between the
            // two must name each column.
            db.execSQL("CREATE TABLE Sale_Return(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "primary_current_date Text, primary_current_time Text,primary_dealer_name Text, primary_dealer_id Text," +
                    " primary_product_name Text, primary_cases Text," +
                    "  discount_amount Text, final_amount Text, discount_type Text" +
                    ", product_weight Text,primary_pieces Text,bill_date Text" +
                    ",bill_number Text" +
                    ", primary_pro_case_value Text, primary_total_value Text, dispatch_through Text," +
                    "destination Text,comment Text ,balance_manuf_date Text ,batch_no Text ,secondary_type Text,primary_catagory_id Text," +
                    "quantity_per_case Text,quantity_per_other Text" +
                    ",primary_secondary_qty Text," +
                    "battery_status Text,gps_status Text" +
                    ", primary_catagory_name Text, primary_product_code Text" +
                    ", primary_order_id Text, primary_grpId_childId Text," +
                    "primary_mcc_mnc_cell_lacId Text,primary_rate Text,primary_scann Text" +
                    ", primary_order_status Text default false, value_str Text, case_rate Text,type Text,  pcs_rate Text,secondary_rate Text" +
                    ", delete_status Integer default 0, schemeQty TEXT, lat Text, lng Text, " +
                    "address Text, retailer_id Text, retailer_name Text,beat_id Text)");


            db.execSQL("CREATE TABLE retailerbalancestock(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " retailer_current_date Text, retailer_current_time Text, " +
                    "retailer_dealer_id Text, retailer_product_name Text, retailer_cases Text, " +
                    "retailer_pieces Text, retailer_pro_case_value Text, retailer_total_value Text," +
                    " retailer_catagory_id Text, retailer_catagory_name Text," +
                    " retailer_product_code Text, retailer_order_id Text, retailer_grpId_childId Text," +
                    "retailer_rate Text, retailer_order_status Text default false, delete_status Integer default 0, " +
                    "schemeQty TEXT)");

            // Both daily_report_date and date are present as separate text columns. The expense
            // amounts are TEXT, so summing them in SQL needs a CAST to REAL.
            db.execSQL("CREATE TABLE daily_report_store_table (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", t_mode Text,str_jrny Text" +
                    ",end_jrny Text,total_calls Text,ta_exp Text, da_exp Text" +
                    ",misc_exp Text,total_exp Text,daily_report_date Text,time Text" +
                    ",imei Text,orderid Text,other_postage Text,other_telecom Text, delete_status Integer default 0" +
                    ",image Text, image2 Text, image3 Text,lat Text,longitude Text,address Text,mcc_mnc_lac_cellId" +
                    " Text ,hotelrent Text,b_code Text,remarks Text,date TEXT)");


            db.execSQL("CREATE TABLE Aipl_PrimaryBooking(id INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", aipl_dealer_id Text, aipl_dealer_name Text, product_name Text, type_details Text" +
                    ", aipl_case Text, mrp Text,total_value Text" +
                    ", catagory_id Text,catagory_name Text, aipl_product_code Text, remove_unique_id Text default false" +
                    ", aipl_order_id Text, aipl_grpID_childId Text, aipl_current_date Text, aipl_current_time Text, lat Text,lng Text,mcc_mnc_lac_cellId Text" +
                    ", address Text, imei Text, value_str Text, retailer_id Text,retailer_name Text, beat_id Text, activity_name Text, product_rate Text, product_weight Text" +
                    ",quantity_per_case Text,balance_order_status Text default false,battery_status Text,gps_status Text, delete_status Integer default 0)");


            db.execSQL("CREATE TABLE product_suggestion_retailer_type(id INTEGER PRIMARY KEY AUTOINCREMENT, suggestion_id TEXT," +
                    "company_id TEXT," +
                    "retailer_type_id TEXT," +
                    "product_id TEXT," +
                    "server_date_time TEXT," +
                    "uploading_id TEXT)");
            // Unlike Product_table, sequence here is TEXT, so ordering by it is textual ('10'
            // before '9') unless cast to an integer.
            db.execSQL("CREATE TABLE ProductNewTemplateWise(id INTEGER PRIMARY KEY AUTOINCREMENT, p_code TEXT," +
                    "dealer_id TEXT," +
                    "ss_id TEXT," +
                    "state_id TEXT," +
                    "classification_id TEXT," +
                    "classification_name TEXT," +
                    "categoryid TEXT," +
                    "hsn_code TEXT," +
                    "categoryname TEXT," +
                    "p_name TEXT," +
                    "weight TEXT," +
                    "base_price TEXT," +
                    "case_base_price TEXT," +
                    "dealer_rate TEXT," +
                    "dealer_pcs_rate TEXT," +
                    "ss_case_base_price TEXT," +
                    "ss_piece_base_price TEXT," +
                    "mrp TEXT," +
                    "pcs_mrp TEXT," +
                    "unit TEXT," +
                    "product_image TEXT," +
                    "quantity_per_case TEXT," +
                    "quantity_per_other TEXT," +
                    "sku_product_type_id_primary TEXT," +
                    "sku_product_type_name_primary TEXT," +
                    "sku_product_type_id TEXT," +
                    "sku_product_type_name TEXT," +
                    "product_type_id_rate_list TEXT," +
                    "product_type_name_rate_list TEXT," +
                    "other_retailer_type_rate TEXT," +
                    "other_dealer_type_rate TEXT," +
                    "focus TEXT," +
                    "focus_target TEXT," +
                    "tax TEXT," +
                    "p_value TEXT,description TEXT,dealer_weight_rate TEXT,retailer_weight_rate TEXT,ss_weight_rate TEXT,sequence TEXT,template_id Text)");


            db.execSQL("CREATE TABLE Balance_Stock(id INTEGER PRIMARY KEY AUTOINCREMENT, imei Text, balance_current_date Text," +
                    " balance_current_time Text, balance_dealer_id Text, balance_dealer_name Text, balance_product_name Text," +
                    " balance_manuf_date Text,balance_secondary_qty Text, balance_cases Text,balance_mrp Text, balance_pieces Text," +
                    " balance_total_value Text, balance_catagory_id Text, balance_catagory_name Text, balance_product_code_ Text," +
                    " balance_order_id Text, balance_grpID_childId Text,battery_status Text,gps_status Text, " +
                    "lat Text, lng Text, " +
                    "mcc_mnc_lac_cellId Text, basePrice Text,retailer_id Text, retailer_name Text, beat_id Text, address Text," +
                    " balance_remove_unique_id Text default false, " +
                    "value_str Text, balance_pcs_mrp Text,batch_no Text, balance_order_status Text default false, activity_name Text, image Text, image_status Text, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE competitor(id INTEGER PRIMARY KEY AUTOINCREMENT, compititor_id Text, compititor_name Text, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE Compittior_Table(id INTEGER PRIMARY KEY AUTOINCREMENT, company_id Text, retailer_id Text, dealer_id Text, sale_value Text, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE damagereplaceretailer_datetable ( id INTEGER PRIMARY KEY AUTOINCREMENT,retailer_id Text, retailer_name Text)");
            db.execSQL("CREATE TABLE damageproduct_datetable (id INTEGER PRIMARY KEY AUTOINCREMENT,damage_pid Text, damage_name Text, damage_qty Text, damage_value  Text, damage_mrp  Text,damage_retailerid Text)");
            db.execSQL("CREATE TABLE replaceproduct_datetable (id INTEGER PRIMARY KEY AUTOINCREMENT,replace_pid Text, replace_name Text, replace_qty Text, replace_value  Text, replace_mrp  Text,replace_retailerid Text)");
            // delete_status is TEXT without a default; a row inserted without it stays NULL, so a
            // test for 0 skips it.
            db.execSQL("create table if not exists retailerDeleteStatusTable(id INTEGER primary key Autoincrement ,c_code TEXT," +
                    "delete_status TEXT);");

            db.execSQL("CREATE TABLE geo_fancing_table(id INTEGER PRIMARY KEY AUTOINCREMENT ,dealer_and_retailer_id Text," +
                    "latitude Text,longitude Text,role Text,name Text)");

            // status is an integer with no default, so a row inserted without it holds NULL, not
            // 0.
            db.execSQL("CREATE TABLE geofancing_timedetails_table(id INTEGER PRIMARY KEY AUTOINCREMENT ,dealer_and_retailer_id Text," +
                    "enter_time Text,exit_time Text,role Text,current_date Text,status Integer, " +
                    "order_id Text, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE reason(id INTEGER PRIMARY KEY AUTOINCREMENT, dealer_id Text , location_id Text , retailer_id Text " +
                    ", reason Text ,battery_status Text,gps_status Text, call_reason_orderid Text " +
                    ", date Text " +
                    ", time Text , delete_status Integer default 0)");
            db.execSQL("CREATE TABLE Working_With_Status(id INTEGER PRIMARY KEY AUTOINCREMENT, working_id Text, working_name Text, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE Damage_Product(id INTEGER PRIMARY KEY AUTOINCREMENT, imei Text, " +
                    "damage_current_date Text,damage_product_case_quantity Text,damage_product_secondary_quantity Text " +
                    "damage_current_date Text, damage_current_time Text, damage_dealer_id Text, damage_product_name Text," +
                    "invoice_no Text,battery_status Text,gps_status Text, damage_product_quantity Text" +
                    ", damage_product_mrp Text, damage_product_sale_value Text" +
                    ", damage_catagory_id Text, " +
                    "damage_catagory_name Text, damage_product_code Text, damage_order_id Text," +
                    " damage_grpID_childId Text,reason_type_id Text,image Text,damage_retailer Text,damage_retailername Text,activity_name Text," +
                    " damage_order_status Text default false,images_status Integer default 0, damage_order_type Integer, delete_status Integer default 0)");

            db.execSQL("CREATE TABLE dealer_ss (id  INTEGER PRIMARY KEY AUTOINCREMENT, ss_id Text , ss_name Text)");
            // Same key rule as notification: a repeated id fails on a plain insert.
            db.execSQL("CREATE TABLE trackNotification(id INTEGER PRIMARY KEY  ,date Text,msg text, delete_status Integer default 0 )");
            db.execSQL("CREATE TABLE comment_data (id INTEGER PRIMARY KEY AUTOINCREMENT ,comm_ord_id TEXT ,date TEXT,time TEXT,user_id TEXT, loc_id TEXT, dealer_id TEXT,retailer_id TEXT, retailer_name TEXT,latitude TEXT,longitude TEXT,mcc_mnc_lac TEXT,comm TEXT,comm_address TEXT,battery_status TEXT,gps_status TEXT,in_time_stamp TEXT,out_time_stamp TEXT,activity_name TEXT,time_stamp TEXT,image TEXT,image_satus Integer default 0, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE competitive_price_intelligence (id INTEGER PRIMARY KEY AUTOINCREMENT ,brand TEXT " +
                    ",weigth TEXT,mrp TEXT,being_sold_to_consumer TEXT, before_trade_scheme TEXT, trade_scheme TEXT," +
                    "after_trade_scheme TEXT, units_per_case_bag TEXT,net_cost_price_to_retailer TEXT," +
                    "retailer_margin_per_unit TEXT,consumer_scheme TEXT," +
                    "must_enclose_cash_memo_no TEXT,must_enclose_cash_memo_date TEXT," +
                    "latitude TEXT,longitude TEXT,location TEXT,mcc_mnc TEXT," +
                    "battery_status TEXT,gps_status TEXT,order_id TEXT,user_id TEXT,cur_date TEXT," +
                    "cur_time TEXT,activity_name TEXT, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE feedback_suggestion (id INTEGER PRIMARY KEY AUTOINCREMENT ,suggestion TEXT " +
                    ",suggested_start_date TEXT,estimated_volume_growth TEXT,latitude TEXT," +
                    "longitude TEXT,location TEXT,mcc_mnc TEXT," +
                    "order_id TEXT,user_id TEXT,cur_date TEXT," +
                    "cur_time TEXT,battery_status TEXT,gps_status TEXT,activity_name TEXT, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE pending_claim (id INTEGER PRIMARY KEY AUTOINCREMENT ,submission_date TEXT " +
                    ",distributor_id TEXT,town_id TEXT,nature_of_claim TEXT, invoice_number TEXT, invoice_date TEXT," +
                    "claim_paper TEXT, remark TEXT,expected_resolution_date TEXT," +
                    "latitude TEXT,longitude TEXT,location TEXT,mcc_mnc TEXT," +
                    "battery_status TEXT,gps_status TEXT,order_id TEXT,user_id TEXT,cur_date TEXT," +
                    "cur_time TEXT,activity_name TEXT, delete_status Integer default 0)");
            db.execSQL("CREATE TABLE retailer_images (id INTEGER PRIMARY KEY AUTOINCREMENT ,ord_id TEXT ,date TEXT" +
                    ",time TEXT,user_id TEXT, loc_id TEXT, dealer_id TEXT," +
                    "retailer_id TEXT,retailer_name TEXT,latitude TEXT,longitude TEXT," +
                    "mcc_mnc_lac TEXT,remark TEXT,address TEXT,in_time_stamp TEXT,out_time_stamp TEXT,time_stamp TEXT,image TEXT,image2 TEXT,image3 TEXT, images_status Integer default 0)");

            // Omitting id gives one more than the current maximum, and the id of a deleted top row
            // can return, since there is no AUTOINCREMENT.
            db.execSQL("CREATE TABLE complaint_report(id INTEGER PRIMARY KEY ,complaintProduct TEXT  ,size Text " +
                    ",natureOfComplaintMentioned Text,quantityLying Text,complaintWithRetailer Text,casesWithComplaint Text" +
                    ",casesRv Text,packersSlip Text,billNo Text ,date Text ,amountOfBill Text ," +
                    "productDispatched Text ,manufacturingUnit Text,sampleClosed Text, " +
                    "concernedSuperDistributorAddress Text, concernedRetailerAddress Text,concernedConsumerAddress Text" +
                    " , actionTaken Text ,comments Text , curr_date Text ,curr_time Text" +
                    " , latitude Text , longitude Text , geo_address Text , mcc_mnc Text " +
                    ", unique_id Text , order_id Text , user_id TEXT " +
                    ", complaintID Text " +
                    ", agreeID Text" +
                    " ,gps_status Text,battery_status Text" +
                    ", agreeStr Text , activity_name Text, complaintByStr Text " +
                    ", delete_status INTEGER DEFAULT 0 )");

            // activity_name has no declared type, so it applies no conversion to what is stored.
            // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so the id of a deleted top row can
            // be handed out again.
            db.execSQL("CREATE TABLE travelling_expense_bill(id INTEGER PRIMARY KEY ,travellingDate TEXT  " +
                    ",arrivalTime Text ,departureTime Text,distance Text,fare Text,da Text" +
                    ",hotel Text,postage Text,telephoneExpense Text ,class_type_id Text" +
                    ",class_type_detail_id Text,conveyance Text ,misc Text " +
                    ",total Text ,arrivalID Text,departureID Text, travelModeID Text" +
                    ", latitude Text , longitude Text , geo_address Text " +
                    ", mcc_mnc Text ,Oneimage Text,twoimage Text,threeimage Text, curr_date Text, curr_time Text," +
                    "unique_id Text ,gps_status Text,battery_status Text, order_id Text , user_id TEXT " +
                    ",remark Text, stationary text, arrival_town Text, departure_town Text, activity_name, from_town Text, to_town Text" +
                    ", delete_status INTEGER DEFAULT 0,images_status INTEGER DEFAULT 0 )");


            // visit_type_id and activity_name carry no type and keep values exactly as inserted.
            // oneImage through FiveImage give five image slots, against three in
            // travelling_expense_bill.
            db.execSQL("CREATE TABLE aipl_travelling_expense_bill(id INTEGER PRIMARY KEY ,travellingDate TEXT  " +
                    ",distance Text ,fare Text," +
                    "hotel Text,postage Text,telephoneExpense Text,conveyance Text," +
                    "da Text, arrivalTime Text, departureTime Text,  misc Text," +
                    "total Text ,arrivalID Text,departureID Text," +
                    "travelModeID Text ,latitude Text ,longitude" +
                    " Text ,geo_address Text,mcc_mnc Text, curr_date Text, curr_time Text , order_id Text , unique_id Text" +
                    " , user_id Text ,battery_status Text,gps_status Text,oneImage Text, twoImage Text, threeImage Text" +
                    ",fourImage Text ,FiveImage Text,remark Text, stationary Text, class_type_id Text, class_type_detail_id Text" +
                    ", arrival_town Text , departure_town TEXT ,internal_id Text, internal_office_id Text, visit_type_id, area_name Text, city_name Text" +
                    ", activity_name, fuel_type Text, delete_status INTEGER DEFAULT 0,images_status INTEGER DEFAULT 0" +
                    " )");


            db.execSQL("CREATE TABLE product_investigation_report(id INTEGER PRIMARY KEY ,brandProduct TEXT  ,packSize " +
                    "Text ,productPurchasedFrom Text,productPurchasedTown Text,productPurchasedDistrict Text" +
                    ",productPurchasedState Text,productPurchasedPhone Text,productPurchasedFax Text " +
                    ",productPurchasedEmail Text ,otherEstimatedSales Text," +
                    "manufactureDetail Text " +
                    ",manufactureTown Text, manufactureDistrict Text,manufactureState Text" +
                    ", manufactureGodownPhone Text, manufactureGodownMobile Text," +
                    " manufactureGodownFax Text , manufactureGodownEmail Text , manufactureOfficePhone Text" +
                    ",manufactureOfficeMobile Text , manufactureOfficeFax Text" +
                    ", manufactureOfficeEmail Text ,manufactureGodownResidencePhone Text" +
                    " , manufactureGodownResidenceMobile Text , manufactureGodownResidenceFax TEXT" +
                    " , manufactureGodownResidenceEmail Text ,detailsStockiest Text " +
                    ", stockiestTown Text , StockiestDistrict Text ,stockiestState Text" +
                    " ,stockiestGodownPhone Text, stockiestGodownMobile Text," +
                    "stockiestGodownFax Text , stockiestGodownEmail Text ," +
                    "stockiestOfficePhone Text ,stockiestOfficeMobile Text , stockiestOfficeFax" +
                    " Text , stockiestOfficeEmail Text , stockiestResidencePhone Text , stockiestResidenceMobile Text" +
                    " , stockiestResidenceFax Text ,stockiestResidenceEmail Text ," +
                    " estimatedMonthlyTurnOver Text , anyOtherComment text " +
                    ",latitude Text , longitude Text , geo_address Text , curr_date Text , curr_time Text" +
                    " ,mcc_mnc Text , order_id Text ,gps_status Text, activity_name Text,battery_status" +
                    " Text, unique_id Text , user_id Text " +
                    ", delete_status INTEGER DEFAULT 0 )");


            db.execSQL("CREATE TABLE meeting_table (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", meet_id Text,meet_name Text,meet_address Text,type_meet Text,type_with" +
                    " Text,time_in Text,time_out Text,meet_remark Text,contact_no Text,followup_date " +
                    "Text,followup_time TEXT, submit_date Text,lat Text,lng Text" +
                    ",order_id Text,geoaddress Text,battery_status Text,gps_status Text,mcc_mnc_cellId Text,submit_date1 Text,delete_status Integer default 0)");
            db.execSQL("CREATE TABLE track_me (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", meet_id Text,meet_name Text,meet_address Text,type_meet Text,type_with" +
                    " Text,time_in Text,time_out Text,meet_remark Text,contact_no Text,followup_date " +
                    "Text,followup_time TEXT, submit_date Text,lat Text,lng Text" +
                    ",order_id Text,geoaddress Text,battery_status Text,gps_status Text,mcc_mnc_cellId Text,submit_date1 Text,delete_status Integer default 0)");
            db.execSQL("CREATE TABLE login_type_meeting(id INTEGER PRIMARY KEY AUTOINCREMENT, meet_id Text, meet_name Text, delete_status Integer default 0)");


            db.execSQL("CREATE TABLE MARKETING_ACTIVITY (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "total_count Text, venue Text,battery_status Text,gps_status Text,budget_of_meet Text," +
                    "gift_budget Text,requirement Text,activity_type Text,plan_type Text," +
                    "branding_budget Text,mcc_mnc_lac_cellid Text,cur_date Text,cur_time Text,date Text," +
                    "gift Text,latitude Text,longitude Text,gift_stock Text,location Text, delete_status Integer DEFAULT 0,images_status Integer Default 0)");

            db.execSQL("CREATE TABLE DEALER_MAPPING_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "firm_name Text, owner_name Text,mobile Text,whatsapp_no Text,landline Text,email Text," +
                    "pan_number Text,firm_type Text,dob Text,lat Text,lng Text,geo_address Text,gps_status Text," +
                    "battery_status Text,mcc_mnc Text,curr_date Text,curr_time Text,Oneimage Text," +
                    "twoimage Text,threeimage Text,fourimage Text, delete_status Integer DEFAULT 0,images_status Integer Default 0)");

            // gps_status and event_image1 are declared without a type, so they apply no affinity,
            // while their neighbours battery_status and event_image2 are TEXT.
            db.execSQL("CREATE TABLE CALL_WISE_REPORTING_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT,orderid Text," +
                    "distributor Text, location Text,order_value Text,order_collection Text,site_order_value Text," +
                    "site_expected_order_value Text,followup_date Text,order_collections Text,intend Text," +
                    "other_issue Text,complaint Text,suggation Text,comp_activities Text,place Text," +
                    "contact_person Text,mobile Text,dist_name Text,dealer_firm_name Text,dealer_name Text,"+
                    " dealer__mobile Text,dealer_distributor_staff Text,plumber_presence Text,hoasted_by Text,gift_type Text," +
                    " gift_no Text,other_remark Text,lat Text,lng Text,geo_address Text, gps_status,battery_status Text," +
                    "mcc_mnc Text,curr_date Text,curr_time Text, event_image1,event_image2 Text,threeimage Text," +
                    "fourimage Text, delete_status Integer DEFAULT 0,images_status Integer Default 0)");
        }

    }
}
