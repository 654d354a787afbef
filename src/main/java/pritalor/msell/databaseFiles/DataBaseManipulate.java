package pritalor.msell.databaseFiles;

/**
 * Holds SQLite table names, column names and CREATE statements as strings. The values are what is
 * stored in the database file, so changing a value makes queries address a different table or
 * column and does not rename anything on existing installs. Statements written with "if not
 * exists" can run again on an existing database. The bare "create table" ones fail with "table
 * already exists" if run a second time.
 */
public class DataBaseManipulate {

    public static final String AakashCheckOutProductSubmissionTable = "aakashCheckOutProductSubmissionTable";


    public static final String JuniorGraphData = "junior_graph_data";
    /**
     * Every data column is TEXT, so sale, total_call and target are stored as text. Ordering or
     * comparing them in SQL is lexical unless they are cast, for example '9' sorts after '10'.
     */
    public static final String CreateJuniorGraphData = "create table if not exists " + JuniorGraphData + "(juniorGraphId Integer primary key Autoincrement," +
            "date TEXT," +
            "sale TEXT," +
            "total_call TEXT," +
            "target TEXT)";

    public static final String POSTypeTable = "POS_type_table";
    public static final String POSTypeId = "POSTypeId";
    /**
     * POSTypeId1 is the integer row key of the POS type table, and POSTypeId is the text id
     * column.
     */
    public static final String POSTypeId1 = "POSTypeId1";
    public static final String POSTypeName = "POSTypeName";
    public static final String POSBrandID = "POSBrandID";
    public static final String POSCreateAt = "POSCreateAt";
    public static final String POSTypeStatus = "POSTypeStatus";
    public static final String FromDate = "fromDate";
    public static final String OrderID = "OrderID";
    /**
     * Current_Date, Current_Date1 and Current_Date_Suggestion all hold "current_Date", the column
     * name hard-coded in EssQuestionGettingTable and EssAllDataTable. Changing one value breaks
     * the match with those statements, and the others keep pointing at the column.
     */
    public static final String Current_Date = "current_Date";
    public static final String DailyReporting_table = "DailyReportingTable";

    /**
     * The autoincrement key is POSTypeId1. POSTypeId is a separate TEXT column holding an id
     * supplied with the data, so a lookup by POSTypeId is a text comparison that is not backed by
     * the key index.
     */
    public static final String CreatePOSTypeTable = "create table " + POSTypeTable + "(POSTypeId1 Integer primary key Autoincrement," +
            "POSTypeId TEXT," +
            "POSTypeName TEXT," +
            "POSBrandID TEXT," +
            "POSCreateAt TEXT," +
            "POSTypeStatus Integer DEFAULT 0)";

    public static final String DailyExpense_junior_table = "dailyjuniordata";

    public static final String Mtp_junior_table = "mtpjuniordata";


    public static final String POSBrandTable = "POS_brand_name";
    public static final String POSBrandId = "POSBrandId";
    /**
     * POSBrandId names the autoincrement key. The brand's own id is the separate TEXT column
     * brandId.
     */
    public static final String CreatePOSBrandNameTable = "create table " + POSBrandTable + "(POSBrandId Integer primary key Autoincrement," +
            "brandId TEXT," +
            "brandName TEXT," +
            "brandUpdateBy TEXT," +
            "brandSequence TEXT," +
            "brandCreateBy TEXT," +
            "brandstatus Integer DEFAULT 0)";

    public static final String OutletTypeTable = "OutletTypeTable";
    public static final String OutletTypeid = "OutletTypeid";

    public static final String OutletCategoryTable = "outlet_category";
    /**
     * The column names here are the generic "id", "name" and "code". Qualify them with the table
     * name in joins with other tables that share these names.
     */
    public static final String OutletCategoryId = "id";
    public static final String OutletCategoryName = "name";
    public static final String OutletCategoryCode = "code";

    /**
     * The table name is written inline as Sync_table_list. Its key column is named juniorGraphId,
     * the same as in junior_graph_data, so queries on the key use that name here too.
     */
    public static final String CreateSyncTableList = "create table if not exists " + "Sync_table_list" + "(juniorGraphId Integer primary key Autoincrement," +
            "sync_date TEXT," +
            "sync_time TEXT," +
            "activity_name TEXT," +
            "table_name TEXT)";


    private static final String DATABASE_NAME = "baseProduct.sqlite";


    /**
     * The CREATE strings here describe the schema at this version. Changing one of them does not
     * alter tables already present in an existing database file.
     */
    private static final int DATABASE_VERSION = 43;
    /**
     * Package-private, unlike most names here, so only classes in pritalor.msell.databaseFiles can
     * refer to it. The same holds for NOTIFICATION.
     */
    static final String LOGIN_DEALER_SALE_TABLE = "dealer_data_insert_sale_table";
    public static final String LOGIN_DAMAGEPRODUCT_TABLE = "damageproduct_data_insert_sale_table";
    public static final String LOGIN_DAMAGEPRODUCT_CATAGORY_TABLE = "damageproduct_category_table";
    public static final String LOGIN_LOCATION_TABLE = "location_data_insert_sale_table";
    public static final String LOGIN_PRODUCT_CATAGORY_TABLE = "product_category_table";
    public static final String LOGIN_AAKASH_CATEGORY_TABLE = "aakash_category_table";
    public static final String LOGIN_PRODUCT_TABLE = "product_data_insert_sale_table";
    public static final String LOGIN_DEALER_TABLE = "Dealer";
    public static final String LOGIN_ISR_TABLE = "ISR";
    public static final String LOGIN_SS = "SS";
    public static final String LOGIN_ISRUSER_TABLE = "isruserdata";

    public static final String LOGIN_JUNIORUSER_TABLE = "junioruserdata";
    public static final String LOGIN_JUNIORUSER_Checkin = "juniorusercheckin";
    public static final String LOGIN_JUNIORUSER_Checkout = "juniorusercheckout";

    public static final String LOGIN_RETAILER_TABLE = "retailer_data_insert";
    public static final String LOGIN_SCHEME = "scheme";
    public static final String LOGIN_COMPLAINT_TABLE = "complaint_types";
    public static final String LOGIN_BEAT_TABLE = "beat_insert_table";
    public static final String LOGIN_PERCENTSCHEME_TABLE = "percentscheme";
    public static final String LOGIN_ROLE = "role_table";
    public static final String LOGIN_ROLE1 = "role_table1";
    public static final String LOGINSCHEME = "loginScheme";

    public static final String LOGIN_OUTELT_REASON = "outlet_spinner_reason";
    public static final String LOGIN_OUTLETS = "outlets";
    public static final String LOGIN_RETURN_REASON_TYPE = "return_reason_type";
    public static final String LOGIN_NON_PRODUCTIVE = "non_productive_type";
    public static final String LOGIN_PAYMENT_MODE = "payment_mode";

    /**
     * LOGIN_Gift and LOGIN_ both hold "gift", so they address the same table and rows written
     * through one are read through the other.
     */
    public static final String LOGIN_Gift = "gift";
    public static final String LOGIN_MARKETGIFT = "gifts";
    public static final String LOGIN_CONSTANT_TRACKING = "constants_tracking";
    public static final String LOGIN_CONSTANT_DELETE = "constants_flag";

    public static final String LOGIN_TRAVELLINGMODE = "travelling_modes";
    public static final String LOGIN_OWNERSHIPTYPE = "ownership_type";
    public static final String LOGIN_check_status = "LOGIN_check_status";
    public static final String LOGIN_TRACKINGTIME_MASTER = "trcking_time_master";
    public static final String LOGIN_TRACKING_STANDERDTIME = "startend_time";
    public static final String LOGIN_HOLIDAY_MASTER = "holiday_master";
    public static final String LOGIN_COMPETITIOR = "competitor";

    public static final String LOGIN_WORKING_WITH_STATUS = "Working_With_Status";
    public static final String LOGIN_USERNAME_INSERT = "UserName_Return";
    public static final String LOGIN_TRACK_INTERNET = "track_internet_cancel";
    public static final String LOGIN_STATE = "login_state";
    public static final String LOGIN_FIELDEXPERINCE = "field_experience";
    public static final String LOGIN_FEEDBACK_TABLE = "feedback_from";


    public static final String LOGIN_NON_CONTACTED = "non_contacted";
    public static final String LOGIN_Classification_TABLE = "classification_data_insert";
    public static final String LOGIN_USERDETAIL = "userNamePass_Store_from_url";
    public static final String LOGIN_URL_LIST = "login_url_list";
    public static final String LOGIN_USER_COMPANY_DETAIL = "user_company_detail";
    public static final String LOGIN_USER_COMPANY_DETAIL_BASE_URL = "user_company_detail_base_url";


    public static final String LOGIN_RETAILER_APP_CREATION_MODULE = "login_retailer_app_creation_module";
    public static final String LOGIN_RETAILER_FILTER = "login_retailer_filter";
    public static final String LOGIN_RETAILER_SUB_FILTER = "login_retailer_sub_filter";

    public static final String LOGIN_DAILY_REPORTING = "daily_reporting";
    public static final String LOGIN_MTP_DATA = "mtpdata";
    public static final String LOGIN_EXPENSE_DETAILS = "login_expense_details";
    public static final String LOGIN_RETAILER_ACHEIVEMENT = "login_retailer_acheivement";
    public static final String LOGIN_TASK_OF_THE_DAY = "task_of_the_day";
    public static final String LOGIN_SUB_APP_MODULE = "login_sub_app_module";
    public static final String LOGIN_OTHER_APP_MODULE = "login_other_app_module";

    public static final String FINAL_HEAD_QUAR = "FINAL_HEAD_QUAR";
    public static final String LOGIN_CLASS_TYPE = "login_class_type";
    public static final String LOGIN_CLASS_TYPE_DETAILS = "class_type_details";
    public static final String LOGIN_APP_MODULE = "login_app_module";

    public static final String MCC_MNC = "MCC_MNC";
    public static final String PO_Expiry_Date = "po_expiry_date";
    public static final String PO_Expected_Delievery_date = "po_expected_delievery_date";
    public static final String PO_NUMBER = "po_no";
    public static final String PO_DATE = "po_date";
    public static final String PO_VALUE = "po_value";

    public static final String CurrentDate = "CurrentTime";
    public static final String CurrentTime = "CurrentDate";
    public static final String Current_Date1 = "current_Date";
    public static final String Option_Id = "optionId";

    public static final String PAYMENT_RECEIVED_RETAILER = "payment_received_retailer";
    public static final String PAYMENT_RECEIVED_DETAILS = "payment_received_details";
    public static final String MAHODAR_RETAILER_PAYMENT_RECEIVED_DETAILS = "mahodar_retailer_payment_received_details";
    /**
     * The stored table name is exactly "retailerDeleteStatusTabl". Changing the spelling would
     * address a table that existing databases do not have.
     */
    public static final String DeleteStatusTable = "retailerDeleteStatusTabl";

    public static final String Current_Date_Suggestion = "current_Date";
    public static final String MeetingProspectForm = "MeetingProspectForm";
    public static final String Focus = "focus";
    public static final String Focus_Target = "focus_target";

    public static final String DamageReport_qty = "damage_qty";
    public static final String DamageReport_retailerid = "damage_retailerid";

    public static final String DamageReport_pid = "damage_pid";
    public static final String DamageReport_mrp = "damage_mrp";
    public static final String DamageReport_value = "damage_value";
    public static final String DamageReport_name = "damage_name";
    public static final String DamageReport_retailer = "damagereplaceretailer_datetable";
    public static final String DamageReport_damage = "damageproduct_datetable";
    public static final String Damage_Product = "Damage_Product";
    public static final String Balance_Stock = "Balance_Stock";

    public static final String Aipl_Junior_Data = "Aipl_Junior_Data";

    public static final String Address = "Address";

    public static final String Compittior_Table = "Compittior_Table";
    public static final String COMPETITIVE_PRICE_INTELLIGENCE = "competitive_price_intelligence";
    public static final String COMPETITION_NEW_PRODUCT_LAUNCH_REPORT = "COMPETITION_NEW_PRODUCT_LAUNCH_REPORT";
    public static final String Comment_new_Table = "comment_new_table";

    public static final String EDIT_INFORMATION = "editinformation";
    public static final String DEALER_OWNERSHIP_TYPE = "DEALER_OWNERSHIP_TYPE";
    /**
     * The value ends in "1", unlike the constant name. Queries go to the table
     * "FlightModeOnOffTable1".
     */
    public static final String FlightModeOnOffTable = "FlightModeOnOffTable1";
    public static final String Area_Of_Work = "areaOfWork";

    public static final String MEETING_TABLE = "meeting_table";

    public static final String LOGIN_PRODUCT_Stock = "product_stock";
    public static final String POSM_BRAND_STOCK = "posm_brand_stock";

    public static final String CallwiseReportingImgTable = "CallwiseReportingImgTable";
    /**
     * CallwiseReportingImgId through CallwiseReportingImgOrderId must stay equal to the column
     * names in this statement. image_status starts at 0 for every new row.
     */
    public static final String CreateCallWiseReportingtable = "create table if not exists " + CallwiseReportingImgTable + "(Id Integer primary key Autoincrement,image TEXT,temp_pro_current_time TEXT,temp_pro_current_date TEXT,temp_pro_order_id TEXT,image_status Integer DEFAULT 0)";
    public static final String CallwiseReportingImgId = "Id";
    public static final String CallwiseReportingImg = "image";
    public static final String CallwiseReportingImgTime = "temp_pro_current_time";
    public static final String CallwiseReportingImgDate = "temp_pro_current_date";
    public static final String CallwiseReportingImgOrderId = "temp_pro_order_id";

    static final String NOTIFICATION = "trackNotification";


    public static final String Aipl_industry_type = "Aipl_industry_type";

    public static final String AiplPurposeOfMeeting = "AiplPurposeOfMeeting";

    public static final String AiplTypeOfMeeting = "AiplTypeOfMeeting";
    public static final String Aipl_type_of_business = "Aipl_type_of_business";
    public static final String Aipl_internal_office = "Aipl_internal_office";
    public static final String Aipl_PrimaryBooking = "Aipl_PrimaryBooking";
    public static final String AiplTravellingExpenseBill = "aipl_travelling_expense_bill";
    public static final String AiplLeadType = "AiplLeadType";
    public static final String AiplFollowUpStatus = "AiplFollowUpStatus";
    public static final String AiplFollowUpStatusDetails = "AiplFollowUpStatusDetails";
    public static final String AiplFollowUpStatusDetailsDetails = "AiplFollowUpStatusDetailsDetails";
    /**
     * questionTypeId is UNIQUE, so inserting a second row with the same id violates the
     * constraint. Whether that fails, is ignored or replaces the row depends on the conflict mode
     * of the insert. The same applies to questionId and questionOptionId below.
     */
    public static final String EssQuestionTypeTable = "create table if not exists EssQuestionTypeTable(id INTEGER primary key Autoincrement ,questionTypeId TEXT UNIQUE,questionTypeName TEXT,delete_status TEXT);";
    public static final String EssQuestionType = "EssQuestionTypeTable";
    public static final String EssQuestionSurveyTable = "create table if not exists EssQuestionSurveyTable(id INTEGER primary key Autoincrement ,questionId TEXT UNIQUE,questionType TEXT,questionName TEXT , delete_status TEXT);";
    public static final String EssQuestionSurvey = "EssQuestionSurveyTable";
    public static final String EssQuestionOptionTable = "create table if not exists EssQuestionOptionTable(id INTEGER primary key Autoincrement ,questionOptionId TEXT UNIQUE,questionOptionShortName TEXT,questionOptionDescription TEXT,delete_status TEXT);";
    public static final String EssQuestionOption = "EssQuestionOptionTable";
    /**
     * Unlike the Ess tables above, this one has no UNIQUE column, so repeated answers for the same
     * questionId accumulate as separate rows. Its current_Date, optionId and questionTypeId
     * columns match Current_Date, Option_Id and the question type id.
     */
    public static final String EssQuestionGettingTable = "create table if not exists EssQuestionGettingTable(id INTEGER primary key Autoincrement ,questionId TEXT ,current_Date TEXT ,optionId TEXT,questionTypeId TEXT,delete_status TEXT);";

    public static final String EssQuestionGetting = "EssQuestionGettingTable";
    public static final String GEO_FANCING_TABLE = "geo_fancing_table";
    public static final String GEOFANCING_TIME_DATAILS_TABLE = "geofancing_timedetails_table";
    public static final String NEW_TRACKING = "new_track";

    /**
     * Creates the table named by LOGIN_check_status. status_id is INTEGER PRIMARY KEY without
     * AUTOINCREMENT. If the row with the highest id is deleted, the next insert can reuse that id.
     */
    public static final String LOGIN_check_status_tabel = "create table if not exists LOGIN_check_status(status_id INTEGER primary key ,attn_status TEXT,dsr_status TEXT);";

    public static final String LOGIN_LAT_LNG_DISTANCE = "login_lat_lng_distance_table";
    public static final String LOGIN_MARITIAL_STATUS = "marital_status_table";

    public static final String LOGIN_ATTENDANCE_STATUS = "attn_status_table";

    public static final String LOGIN_TYPE_MEETING = "login_type_meeting";
    public static final String LOGIN_ = "gift";


    public static final String LOGIN_RETAILER_TARGET_BEAT = "LOGIN_RETAILER_TARGET_BEAT";
    public static final String LoginRegionData = "LoginRegionData";


    public static final String CHECK_FOR_UPDATE_DATA = "check_for_update_data";
    public static final String ComplaintReport = "complaint_report";

    public static final String DAILY_PROSPECTING_WORK = "DAILY_PROSPECTING_WORK";
    public static final String PREVIOUS_BOOKING_RECORD = "previous_booking_record";
    public static final String DEALER_MAPPING_TABLE = "DEALER_MAPPING_TABLE";
    public static final String EmployeeDataGettingTable = "EmployeeDataGettingTable";
    /**
     * In this pair the ...Table constant is the plain table name and the unsuffixed one is the
     * DDL. The Ess pairs above and EssAllDataTable follow the reverse convention.
     */
    public static final String EmployeeDataGetting = "create table if not exists EmployeeDataGettingTable(id INTEGER primary key Autoincrement ,employeeName TEXT,employeeDesignation TEXT,employeeDepartment TEXT,employeeCadre TEXT,employeeBand TEXT,employeeDateOfJoining TEXT,employeeDate TEXT,delete_status Integer DEFAULT 0);";
    /**
     * Employee_Name through Employee_Date must equal the column names in the EmployeeDataGetting
     * statement.
     */
    public static final String Employee_Name = "employeeName";
    public static final String Employee_Designation = "employeeDesignation";
    public static final String Employee_Department = "employeeDepartment";
    public static final String Employee_Cadre = "employeeCadre";
    public static final String Employee_Band = "employeeBand";
    public static final String Employee_Date_Of_Joining = "employeeDateOfJoining";
    public static final String Employee_Date = "employeeDate";

    /**
     * HOD_Name through HOD_Date below must equal the HOD* column names in this statement.
     */
    public static final String EssAllDataTable = "create table if not exists EssAllDataTable(id INTEGER primary key Autoincrement ,current_Date TEXT,suggestionData TEXT,HODName TEXT,HODDesignation TEXT,HODDepartment TEXT,HODCadre TEXT,HODBand TEXT,HODDateOfJoining TEXT,HODDate TEXT,delete_status Integer DEFAULT 0);";
    public static final String HOD_Name = "HODName";
    public static final String HOD_Designation = "HODDesignation";
    public static final String HOD_Department = "HODDepartment";
    public static final String HOD_Cadre = "HODCadre";
    public static final String HOD_Band = "HODBand";
    public static final String HOD_Date_Of_Joining = "HODDateOfJoining";
    public static final String HOD_Date = "HODDate";

    public static final String EssAllData = "EssAllDataTable";
    public static final String Daily_Sales_Report_t = "Daily_Sales_Report";
    /**
     * Creates the table named by Daily_Sales_Report_t without "if not exists". daily_totel_call,
     * daily_total_prod and daily_totalvalue are INTEGER, unlike the TEXT columns used elsewhere.
     */
    public static final String Daily_Sales_Report_table = "create table Daily_Sales_Report(dsr_id INTEGER primary key autoincrement,distributor TEXT,location TEXT,daily_totel_call INTEGER,daily_total_prod INTEGER,time TEXT,remark TEXT,current_date TEXT,daily_totalvalue INTEGER,latitude TEXT,longitude Text,override Text,mcc_mnc_lac_cellId Text,delete_status Integer DEFAULT 0);";
    public static final String GENERAL_TRADE_MEETINGS = "general_trade_meetings";
    /**
     * Creates the table named by GENERAL_TRADE_MEETINGS. New rows start with image_status and
     * delete_status at 0.
     */
    public static final String GENERAL_TRADE_MEETINGS_TABLE = "CREATE TABLE if not exists general_trade_meetings (id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "start_time TEXT ," +
            "duration TEXT," +
            "dsm_name TEXT," +
            "so_name TEXT," +
            "asm_name TEXT," +
            "rsm_name TEXT, " +
            "sm_agm_name TEXT, " +
            "sales_head TEXT," +
            "segment_wise_target TEXT, " +
            "first_product TEXT," +
            "second_product TEXT," +
            "third_product TEXT," +
            "is_a_class_outlet TEXT," +
            "is_sales_performance TEXT," +
            "is_primary_secondary_scheme TEXT," +
            "is_stock_shortage TEXT," +
            "is_retailer_replacement TEXT," +
            "so_one_travelling TEXT," +
            "so_two_travelling TEXT," +
            "latitude TEXT," +
            "longitude TEXT," +
            "geo_address TEXT," +
            "mcc_mnc TEXT," +
            "unique_id TEXT," +
            "user_id TEXT," +
            "user_role TEXT," +
            "cur_date TEXT," +
            "cur_time TEXT," +
            "image TEXT," +
            "order_id TEXT," +
            "activity_name TEXT, " +
            "image_status Integer default 0, " +
            "delete_status Integer default 0)";

    public static final String MODERN_TRADE_MEETINGS = "modern_trade_meetings";
    /**
     * Creates the table named by MODERN_TRADE_MEETINGS. It has the same status defaults as the
     * general trade table but fewer columns.
     */
    public static final String MODERN_TRADE_MEETINGS_TABLE = "CREATE TABLE if not exists modern_trade_meetings (id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "start_time TEXT ," +
            "duration TEXT ," +
            "isr_name TEXT," +
            "so_name TEXT," +
            "asm_name TEXT," +
            "rsm_name TEXT, " +
            "sales_head TEXT," +
            "so_target TEXT, " +
            "so_one_travelling TEXT," +
            "so_two_travelling TEXT," +
            "is_sales_performance TEXT," +
            "is_primary_secondary_scheme TEXT," +
            "is_stock_shortage TEXT," +
            "latitude TEXT," +
            "longitude TEXT," +
            "geo_address TEXT," +
            "mcc_mnc TEXT," +
            "unique_id TEXT," +
            "user_id TEXT," +
            "user_role TEXT," +
            "cur_date TEXT," +
            "cur_time TEXT," +
            "image TEXT," +
            "activity_name TEXT, " +
            "image_status Integer default 0, " +
            "delete_status Integer default 0)";

    public static final String LEAVE_TYPE = "leavetype";
    public static final String LEAVE_TYPE_TABLE = "leave_type_table";

    public static final String CALL_WISE_REPORTING_TABLE = "CALL_WISE_REPORTING_TABLE";
    /**
     * This creates the table SYNC_CAPTURESTORETABLE, a name held by no constant here, and not
     * CALL_WISE_REPORTING_TABLE. The po_* columns match PO_Expiry_Date through PO_VALUE.
     * image_status and pdf_status have TEXT affinity, so a default of 0 is stored as '0'. A
     * comparison with the integer literal 0 still matches, because SQLite applies the column's
     * text affinity to the literal.
     */
    public static final String CAPTURESTORETABLE = "CREATE TABLE if not exists SYNC_CAPTURESTORETABLE (id INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT,pdf TEXT,temp_pro_current_date2 TEXT,temp_pro_gst_order_type TEXT,temp_proscheme_qty TEXT, temp_pro_reason_id TEXT, temp_pro_type_order TEXT, remarks TEXT,temp_pro_non_productive_id TEXT,temp_pro_dealerid TEXT,temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT,temp_pro_qty TEXT, temp_pro_case_qty TEXT, temp_pro_secondary_qty TEXT, temp_pro_total_order_time TEXT, temp_pro_piece_qty TEXT, temp_pro_secondary_type TEXT, temp_pro_quantity_per_case TEXT, temp_pro_quantity_per_other TEXT, temp_pro_total_qty TEXT, temp_pro_focus TEXT, temp_pro_mrp TEXT, distance_status TEXT, temp_pro_distance TEXT, temp_pro_baseprice TEXT, temp_pro_case_baseprice TEXT, temp_pro_secondary_baseprice TEXT, temp_pro_scheme TEXT,temp_pro_scheme_product_value TEXT,temp_pro_total_value TEXT, temp_pro_case_total_value TEXT, temp_pro_piece_total_value TEXT, temp_pro_secondary_total_value TEXT, temp_pro_rate TEXT, temp_pro_case_rate TEXT, temp_pro_secondary_rate TEXT, temp_pro_group_id TEXT, temp_pro_child_id TEXT, temp_pro_child_name TEXT,temp_pro_order_id TEXT,temp_pro_latitude TEXT,temp_pro_longitude TEXT, temp_pro_battery_status TEXT,temp_pro_gps_status TEXT, temp_pro_uid TEXT,temp_pro_category_name TEXT,temp_pro_category_id TEXT,temp_pro_discount TEXT,temp_pro_discount_type TEXT,temp_pro_finalamount TEXT,temp_pro_classification_value TEXT,temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date TEXT,temp_pro_grpId_childId TEXT,temp_pro_current_time TEXT,temp_pro_imagename TEXT,booked_order_type TEXT,image_status TEXT default 0, pdf_status TEXT default 0, temp_pro_stock_value TEXT,temp_pro_geo_address TEXT,temp_pro_user_id TEXT,temp_pro_weight_rate TEXT,temp_pro_weight_qty TEXT,activity_name TEXT,gst TEXT,po_expiry_date TEXT,po_expected_delievery_date TEXT,po_no TEXT,po_date TEXT,po_value TEXT,temp_pro_reverse_calculation TEXT,temp_pro_gst_calculated_amout TEXT,temp_pro_enter_value TEXT,temp_pro_orderstatus TEXT default false,delete_status Integer default 0)";

    public static final String Lat = "Latitude";
    /**
     * Inside this class, a bare Long in an expression such as Long.parseLong resolves to this
     * String field, because a variable obscures a type of the same name. Write java.lang.Long
     * there. Type positions such as a declaration are unaffected.
     */
    public static final String Long = "Longitude";
    public static final String ATTENDANCE_STORETABEL = "attendance_store_table";

    public static final String COUNT_TABLE_NOTI = "count_table_noti";
    public static final String AppDeliveryTable = "Appdelivery";

    public static final String CounterSale_TABLE = "CounterSale_table";
    public static final String Distributor_Counter_Sale = "Distributor_Counter_Sale";
    public static final String CustomerFeedback = "CustomerFeedback";
    public static final String FEEDBACK_SUGGESTION = "feedback_suggestion";
    public static final String MARKETING_ACTIVITY = "MARKETING_ACTIVITY";
    public static final String Merchandise_TABLE = "Merchandise_TABLE";
    public static final String Merchandise_REQUIREMTENT_TABLE = "Merchandise_REQUIREMTENT_TABLE";
    public static final String Dealer_Merchandise_REQUIREMTENT_TABLE = "Dealer_Merchandise_REQUIREMTENT_TABLE";
    public static final String FulFillmentReportTotalTable = "FulFillmentReportTotal";
    public static final String FullfillmentReportProductTable = "FullfillmentReportProductTable";
    public static final String FullfillmentReportRetailerTable = "FullfillmentReportRetailerTable";
    public static final String PENDING_CLAIM = "pending_claim";
    public static final String PROMINENT_DISCLOSURE = "prominent_disclosure";
    public static final String Patanjali_Order_Type = "Patanjali_Order_Type";

}
