package pritalor.msell.databaseFiles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import pritalor.msell.modelpackage.CheckStatusVo;
import android.util.Log;
import java.util.List;
import pritalor.msell.LoginInsertionModel.AiplInternalOfficeInsertion;
import pritalor.msell.LoginInsertionModel.RetailerInsertionModel;
import pritalor.msell.LoginInsertionModel.TownInsertionModel;
import pritalor.msell.Model.ProductArrayNew;
import pritalor.msell.aipl.ExistingCompanyDataModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import android.database.DatabaseUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import pritalor.msell.LoginInsertionModel.RegionInsertionModel;
import pritalor.msell.modelpackage.DamageSetter;
import pritalor.msell.modelpackage.Emp;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds SQLite table names, column names and CREATE statements as strings. The values are what is
 * stored in the database file, so changing a value makes queries address a different table or
 * column and does not rename anything on existing installs. Statements written with "if not
 * exists" can run again on an existing database. The bare "create table" ones fail with "table
 * already exists" if run a second time.
 */
@SuppressWarnings("static-access")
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

    /*
     * Table names, column names and create statements for the app's SQLite database. Every field is a
     * compile-time String constant, so Java copies its value into each class that uses it. After
     * changing a value, rebuild those classes too.
     */

    public static final String colDailyReportingId = "DailyReportingId";
    public static final String colDailyReportingDailyReportingAttendanceId = "DailyReportingDailyReportingId";
    public static final String colDailyReportingDailyReportingDate = "DailyReportingDailyReportingDate";
    public static final String colDailyReportingDailyReportingStatus = "DailyReportingDailyReportingStatus";
    public static final String colDailyReportingBeatId = "DailyReportingBeatId";
    public static final String colDailyReportingDailyReportingTime = "DailyReportingDailyReportingTime";
    public static final String colDailyReportingDailyReportingMccMncLacCellid = "DailyReportingDailyReportingMccMncLacCellid";
    public static final String colDailyReportingDailyReportingCheckInLat = "DailyReportingDailyReportingCheckInLat";
    public static final String colDailyReportingDailyReportingCheckInLong = "DailyReportingDailyReportingCheckInLong";
    public static final String colDailyReportingDailyReportingLocation = "DailyReportingDailyReportingLocation";
    public static final String colDailyReportingDailyReportingWorkingWith = "DailyReportingDailyReportingWorkingWith";
    public static final String colDailyReportingWorkingWithName = "DailyReportingWorkingWithName";
    public static final String colDailyReportingIMEI = "DailyReportingIMEI";
    public static final String colDailyReportingImage = "DailyReportingImage";
    public static final String colDailyReportingImage1 = "DailyReportingImage1";
    public static final String colDailyReportingImage2 = "DailyReportingImage2";
    public static final String colDailyReportingOrderid = "DailyReportingOrderid";
    public static final String colDailyReportingRemark = "DailyReportingRemark";


    //DAILY DISTRIBUTOR AND PLANWISE  REPORTING TABLE
    public static final String colDailyDistributorId = "DailyReportingDistributorId";
    /**
     * Both the distributor id and the retailer id columns carry the "DailyReporting" prefix. The
     * values, not the constant names, must match the table's columns.
     */
    public static final String colDailyRetailerId = "DailyReportingRetailerId";
    public static final String colDailyDistriPrimaryTarget = "DailyReportingDistributorPrimaryTarget";
    public static final String colDailyDistriSecondryTarget = "DailyReportingDistributorSecondryTarget";
    public static final String colDailyDistributorGPSStatus = "DailyReportingDistributorGPSStatus";
    public static final String colDailyDistributorBatteryStatus = "DailyReportingDistributorBatteryStatus";


    //DAILY RETAILER COUNTER SALE REPORTING TABLE
    public static final String colCounterSaleId = "CounterSaleId";
    public static final String colCounterSalenewOutlet = "CounterSaleNewOutlet";
    public static final String colCounterSaleValueFromNewOutlet = "CounterSaleValueFromNewOutlet";
    public static final String colCounterSaleBeatId = "CounterSaleBeatId";
    public static final String colCounterSaleDate = "CounterSaleDate";
    public static final String colCounterSaleCheckInTime = "CounterSaleCheckInTime";
    public static final String colCounterSaleCheckOutTime = "CounterSaleCheckOutTime";

    //DAILY DISTRIBUTOR REPORTING TABLE
    public static final String colCounterSaleDistributorId = "CounterSaleDistributorId";
    public static final String colCounterSaleDistributordsm = "CounterSaleDistributordsm";
    public static final String colCounterSaleDistributorTotalSale = "CounterSaleDistributorTotalSale";
    public static final String colCounterSaleDistributorTotalCall = "CounterSaleDistributorTotalCall";
    public static final String colCounterSaleDistributorProductiveCall = "CounterSaleDistributorProductiveCall";
    public static final String colCounterSaleDistributorRemarks = "CounterSaleDistributorRemarks";
    public static final String colCounterSaleDistributorOrderid = "CounterSaleDistributorOrderid";

    //DAILY RETAILER Product Value REPORTING TABLE
    public static final String colProductCategoryId = "ProductcategoryId";
    public static final String colProductId = "ProductId";
    public static final String colProductSchemeQuantity = "scheme_qty";
    public static final String colProductId1 = "ProductId1";
    public static final String colProductMrp = "ProductMrp";
    public static final String colProductValue = "ProductValue";
    public static final String colProductUnit = "p_unit";
    public static final String colOutletTypeid1 = "OutletTypeid1";
    public static final String colOutletTypeName = "OutletTypeName";
    public static final String colOutletCategoryId = "OutletCategoryId";

    //FULLFILLMENT REPORT TABLE
    public static final String colFullfillmentRetailerId = "FullfillmentReportRetailerId";
    public static final String colFullfillmentRetailerName = "FullfillmentRetailerName";
    public static final String colFullfillmentReportproductRetailerId = "FullfillmentReportproductRetailerId";
    public static final String colFullfillmentReportproducrid = "FullfillmentReportproducrid";
    public static final String colFullfillmentReportproductname = "FullfillmentReportproductname";
    public static final String colFullfillmentReportproductquantity = "FullfillmentReportproductquantity";
    public static final String colFullfillmentReportproductsalevalue = "FullfillmentReportproductsalevalue";
    public static final String colFullfillmentReportproductffamount = "FullfillmentReportproductffamount";

    //FULL FILLMENT QUANTITY CaseValue REPORTING TABLE
    public static final String colProductClassification = "classificationid";
    public static final String colProductClassificationName = "classificationname";
    public static final String colProductWeight = "ProductWeight";
    public static final String colProductFocus = "focus";
    public static final String colProductTax = "producttax";
    public static final String colProductcaseValue = "productCaseValue";
    public static final String colProductScheme = "scheme";

    //FLIGHT MODE FOR ORDER-CASH PAYMENT ACROSS BANKING
    public static final String colFlightModeOnOffId = "FlightModeOnOffId";
    public static final String colFlightModeOnOffDate = "FlightModeOnOffDate";
    public static final String colFlightModeOnOffTime = "FlightModeOnOffTime";
    public static final String colFlightModeOnOffStatus = "FlightModeOnOffStatus";
    public static final String colFlightModeOnOffOrderId = "FlightModeOnOffOrderId";

    //DAILY EXPENSE BILL TABLE
    public static final String colDailyExpenseJuniorId = "_id";
    public static final String colDailyExpenseJuniorfromBeat = "frombeat";
    public static final String colDailyExpenseJuniortoBeat = "tobeat";
    public static final String colDailyExpenseJuniorDate = "date";
    public static final String colDailyExpenseJuniorTime = "time";
    public static final String colDailyExpenseJuniorpersonId = "personid";
    public static final String colDailyExpenseJuniorpersonName = "personname";
    public static final String colDailyExpenseJuniorsuperstockistname = "superstockist";
    public static final String colDailyExpenseJuniortotalsales = "totalsale";
    public static final String colDailyExpenseJuniortotalcalls = "totalcall";
    public static final String colDailyExpenseJuniortravelDistance = "traveldistance";
    public static final String colDailyExpenseJuniortravelmode = "travelmode";
    public static final String colDailyExpenseJuniordealerid = "dealer";
    public static final String colDailyExpenseJuniormonth = "month";

    /**
     * approved, reject and remarks are column names only. The values stored in them are not
     * defined here.
     */
    public static final String colDailyExpenseJuniorapproved = "approved";
    public static final String colDailyExpenseJuniorrejected = "reject";
    public static final String colDailyExpenseJuniorremarks = "remarks";
    public static final String colDailyExpenseJuniorCurrentDate = "current_date";

    //PRODUCT SUGGESTION RETAILER TYPE
    public static final String Product_Suggestion_Retailer_Type = "product_suggestion_retailer_type";


    //APP AND DELIVERY ORDER
    public static final String colAppdeliveryId = "AppdeliveryId";
    public static final String colAppdeliveryDate = "AppdeliveryDate";

    //COLUMN FOR TOTAL FULFILLMENT
    public static final String TotalFulFillment_TABLE = "TotalFulFillment_table";
    public static final String colTotalFulFillmentId = "TotalFulFillmentId";
    public static final String colTotalFulFillmentFulfilledQty = "TotalFulFillmentFulfilledQty";

    /**
     * This is a separate table from TotalFulFillment_table. The two names differ only by the
     * trailing "1".
     */
    public static final String TotalFulFillment_TABLE1 = "TotalFulFillment_table1";

    //DAILY REPORT JUNIOR MTP TABLE
    public static final String colMtpJuniorId = "_id";
    public static final String colMtpJuniorfromBeat = "frombeat";
    public static final String colMtpJuniortoBeat = "tobeat";
    public static final String colMtpJuniorDate = "date";
    public static final String colMtpJuniorTime = "time";
    public static final String colMtpJuniorpersonId = "personid";
    public static final String colMtpJuniorpersonName = "personname";
    public static final String colMtpJuniorsuperstockistname = "superstockist";
    public static final String colMtpJuniortotalsales = "totalsale";
    public static final String colMtpJuniortotalcalls = "totalcall";
    public static final String colMtpJuniortravelDistance = "traveldistance";
    public static final String colMtpJuniortravelmode = "travelmode";
    public static final String colMtpJuniordealerid = "dealer";

    public static final String colMtpJuniormonth = "month";
    public static final String colMtpJuniorapproved = "approved";
    public static final String colMtpJuniorrejected = "reject";
    public static final String colMtpJuniorremarks = "remarks";
    public static final String colMtpJuniorCurrentDate = "current_date";
    public static final String colMtpOrderId = "order_id";


    //TARGET FULFILLMENT ANALYSIS COLUMN
    public static final String colFulFillmentReportTotalTable_id = "FulFillmentReportTotal_id";
    public static final String colFulFillmentReportTotalTable_date1 = "FulFillmentReportTotalTable_date";
    public static final String colFulFillmentReportTotalTable_sale = "FulFillmentReportTotalTable_Sale";
    /**
     * This is the same column name as the delete_status column in the create statements of this
     * class, each of which defaults it to 0 where a default is declared.
     */
    public static final String colFulFillmentReportTotalTable_delete_status = "delete_status";


    //Product Scheme Annual Table
    public static final String RETAILER_SCHEME_ANNUAL_BONDING = "RETAILER_SCHEME_ANNUAL_BONDING";
    public static final String RETAILER_SCHEME_ENROLL = "RETAILER_SCHEME_ENROLL";
    public static final String RETAILER_SCHEME_DISCOVERY_OUTLET = "RETAILER_SCHEME_DISCOVERY_OUTLET";

    public static final String RETAILER_TARGET_BEAT2 = "RETAILER_TARGET_BEAT2";


    public static final String RetailerTableConditional = "retailerTableConditional";
    /**
     * The table name inside this statement must stay equal to RetailerTableConditional. Rows
     * inserted without delete_status get 0. Id uses AUTOINCREMENT, so ids of deleted rows are
     * never handed out again.
     */
    public static final String RetailerTableNew = "create table if not exists retailerTableConditional(Id Integer primary key Autoincrement,CurrentTime TEXT,CurrentDate TEXT,OrderID TEXT,Latitude TEXT,Longitude TEXT,RetailerID TEXT,Address TEXT,gps_status TEXT,battery_status TEXT,MCC_MNC TEXT,delete_status Integer DEFAULT 0)";


    /**
     * These names are shared. gps_status and battery_status are columns of both
     * retailerTableConditional and Payment_Collection_Data, and RetailerID is a column of
     * retailerTableConditional.
     */
    public static final String RetailerTableGPS_STATUS="gps_status";
    public static final String RetailerTableBATTERY_STATUS="battery_status";
    public static final String RetailerID="RetailerID";



    //RETAILER BALANCE STOCK//
    public static final String SYNC_RetailerStock = "retailerbalancestock1";

    //Suggesion Getting Data Table
    public static final String SuggestionGettingTable="SuggestionGettingTable";
    /**
     * The table name must stay equal to SuggestionGettingTable, and the column suggestionData must
     * stay equal to Suggestion_Data.
     */
    public static final String SuggestionGettingDataTable="create table if not exists SuggestionGettingTable(id INTEGER primary key Autoincrement ,current_Date TEXT,suggestionData TEXT,delete_status Integer DEFAULT 0);";

    public static final String Suggestion_Data="suggestionData";


    public static final String TODO_SUBJECT="TODO_SUBJECT";
    public static final String TODO_DESC="TODO_DESC";


    //QUESTION COLUMNS
    public static final String QuestionId = "questionId";
    public static final String QuestionName = "questionName";
    public static final String QuestionOptionDescription = "questionOptionDescription";
    public static final String QuestionOptionID = "questionOptionId";
    public static final String QuestionOptionShortName = "questionOptionShortName";
    public static final String QuestionType = "questionType";
    public static final String QuestionTypeId = "questionTypeId";
    public static final String QuestionTypeName = "questionTypeName";
    public static final String Question_Id = "questionId";
    public static final String Question_Type_Id = "questionTypeId";


    //NEW PRODUCT TEMPLATE
    public static final String ProductNewTemplateWise = "ProductNewTemplateWise"; //Product Table
    public static final String Quantity="quantity";

    public static final String TABLE_CLOSE_THE_DAY = "close_the_day";

    /**
     * Root_plan_id is "primary key" without AUTOINCREMENT. If the caller supplies no id, SQLite
     * assigns one greater than the current largest, so the id of a deleted last row can come back.
     * The pieces are joined by "+", so a new column needs its own trailing comma. category
     * defaults to 'No' and delete_status to 0. The table name must stay equal to Root_plan_s.
     */
    public static final String Root_Plan_table = "create table if not exists Root_Plan(Root_plan_id Integer primary key ,date TEXT,distributor TEXT,beat TEXT,Total_call INTEGER,Total_cell_value INTEGER ,status TEXT,DCode TEXT,LCode TEXT," +
            " c_date TEXT, mode TEXT, fromlocation TEXT, tolocation TEXT, totaldtnce TEXT, sscode TEXT, mtpday TEXT," +
            " any_other_task TEXT, new_outlet_opening TEXT, primary_order TEXT, collection11 TEXT, rd TEXT, pc TEXT," +
            " dealerssid TEXT, dcodeid TEXT, statusid TEXT, beatid TEXT, mtpbattery_status TEXT, mtpgps_status TEXT," +
            " travelimgmode TEXT, town_id Text, mtp_status Text,user_id Text,order_id Text,other_town_name Text," +
            "working_with Text,working_town_id Text,category Text DEFAULT 'No', delete_status Integer DEFAULT 0)";

    /**
     * These constants repeat column names from Root_plan_table. A rename in the create string must
     * be made here too.
     */
    public static final String Root_plan_id = "Root_plan_id";

    public static final String Total_call_s = "Total_call";

    public static final String Total_cell_value_s = "Total_cell_value";

    public static final String beat_s = "beat";

    public static final String c_date = "c_date";

    public static final String any_other_task = "any_other_task";

    public static final String TABLE_REPORT1 = "marketreport_one_table";

    public static final String TABLE_REPORT2 = "marketreport_two_table";

    public static final String ajitExistingCompany="ajitExistingCompany";

    //brand Name,Id and Sequence
    public static final String brandName="brandName";
    public static final String brandId="brandId";
    public static final String brandSequence="brandSequence";
    public static final String brandUpdateBy="brandUpdateBy";
    public static final String brandCreateBy="brandCreateBy";
    public static final String brandstatus="brandstatus";


    public static final String REPORT_RETAILER = "category_retailer_wise";

    public static final String USER_WISE_DISTRIBUTOR_ANALYSIS = "user_wise_distributor_analysis";
    public static final String USER_WISE_SUPERSTOCKIST_ANALYSIS = "user_wise_superstockist_analysis";
    public static final String Payment_Collection_Data_t = "Payment_Collection_Data";
    public static final String Payment_Collection_Data_Distributor_t = "Payment_Collection_Data_Distributor";
    public static final String RETAILER_BALANCE_STOCK = "retailerbalancestock";


    /**
     * Same layout as Payment_Collection_Data, but every column ends in "3" and the GPS, battery
     * and order columns are absent. The table name must stay equal to
     * Payment_Collection_Data_Distributor_t.
     */
    public static final String Payment_Collection_Data_Distributor_table = "create table if not exists Payment_Collection_Data_Distributor(data_id3 INTEGER primary key autoincrement,dealercode3 TEXT,locationcode3 TEXT," +
            "retailercode3 TEXT,paymode3 TEXT,amount3 TEXT,bbranch3 TEXT,chequeno3 TEXT,chequedate3 TEXT,transactionno3 TEXT,transactiondate3 TEXT," +
            "date3 Text,time3 Text,imei3 Text,delete_status Integer DEFAULT 0);";


    /**
     * Every money and date field is TEXT. Ordering by amount2 compares strings, so "100" sorts
     * before "20". The "2" suffix on the column names separates them from the "3" columns of
     * Payment_Collection_Data_Distributor. The table name must stay equal to
     * Payment_Collection_Data_t.
     */
    public static final String Payment_Collection_Data_table = "create table if not exists Payment_Collection_Data(data_id INTEGER primary key autoincrement,dealercode2 TEXT,locationcode2 TEXT," +
            "retailercode2 TEXT,paymode2 TEXT,amount2 TEXT,bbranch2 TEXT,chequeno2 TEXT,chequedate2 TEXT,transactionno2 TEXT,transactiondate2 TEXT," +
            "date2 Text,time2 Text,battery_status Text,gps_status Text,imei2 Text,order_id Text,activity_name Text,amount_value Text,transaction_id Text,utrnumber Text,entered_date_value Text,drawn_on_bank Text,deposited_bank Text,deposited_date_value Text,delete_status Integer DEFAULT 0);";

    //PAYMENT COLLECTION COLUMNS
    public static final String amount2 = "amount2";
    public static final String amount3 = "amount3";
    public static final String amount_value = "amount_value";
    public static final String activity_name = "activity_name";
    public static final String bbranch2 = "bbranch2";
    public static final String bbranch3 = "bbranch3";
    public static final String chequedate2 = "chequedate2";
    public static final String chequedate3 = "chequedate3";
    public static final String chequeno2 = "chequeno2";
    public static final String chequeno3 = "chequeno3";

    public static final String SS_Primary_Sale = "SS_Primary_Sale";

    public static final String SS_Counter_Sale = "SS_Counter_Sale";

    public static final String Primary_Sale = "Primary_Sale";

    public static final String Sale_Return = "Sale_Return";

    /**
     * This is the table created by Root_plan_table. Both strings must spell "Root_Plan" the same
     * way.
     */
    public static final String Root_plan_s = "Root_Plan";

    public static final String Product_TABLE = "Product_table";

    public static final String SS_PAYMENT_RECEIVED_DETAILS = "ss_payment_received_details";

    public static final String SS_Balance_Stock = "SS_Balance_Stock";

    public static final String WorkngStatus_TABLE = "WorkingStatus_table";

    public static final String TravellingMode_TABLE = "TravellingModde_table";

    public static final String TravellingExpenseBill = "travelling_expense_bill";

    public static final String USER_IMAGE = "userimage";

    public static final String SYNC_ISR_Detail="ISR_Detail";
    public static final String SYNC_DAMAGE_REPLACE_TABLE="damage_replace_table";
    public static final String SYNC_GIFT_TABLE="gift_table";
    public static final String SYNC_CREATE_NEW_COMPLAINT_TABLE="create_new_complaint";
    public static final String SYNC_CREATE_RETAILER_TABLE="customer_store_table";
    public static final String SYNC_NOTIFICATION="notification";
    public static final String SYNC_CAPTURESTORETABLE="SYNC_CAPTURESTORETABLE";
    public static final String SYNC_CHECKOUT_TABLE="check_out";
    public static final String SYNCTABLELIST = "Sync_table_list";
    public static final String SYNC_TRACKING_DETAILS = "track_location";
    public static final String SHARE_INFORMATION_COUNT="shareinformationcount";
    public static final String SCHEME_TYPE="schemetype";

    /**
     * This is a plain "create table" with no "if not exists". SQLite raises an error if
     * Target_Report_Show already exists, so run it only when the table is absent.
     */
    public static final String Target_Report_Show_Table="create table Target_Report_Show(id INTEGER primary key Autoincrement ,Target_Product_Name TEXT,Target_Date_Show TEXT,Total_Target_Show TEXT,Target_Achieved_Show TEXT,Target_Total_Sale_Value TEXT,delete_status Integer DEFAULT 0);";
    public static final String Target_Report_Show="Target_Report_Show";
    public static final String Target_Product_Name="Target_Product_Name";
    public static final String Target_Date_Show="Target_Date_Show";
    public static final String Total_Target_Show="Total_Target_Show";
    public static final String Target_Achieved_Show="Target_Achieved_Show";
    public static final String Target_Total_Sale_Value="Target_Total_Sale_Value";
    public static final String SYNC_BALANCESTOCK_TABLE="balancestock";


    public static final String SYNC_MERGE_RETAILER = "MERGE_RETAILER";

    public static final String SYNC_DAILYEXPENCE_IMAGE = "image_daily_expense";
    public static final String SYNC_RETAILER_IMAGE_TABLE = "cust_img";
    public static final String SYNC_CallWiseReason = "reason";
    /**
     * These have no access modifier, so only classes in pritalor.msell.databaseFiles can read them.
     */
    static final String SYNC_CALLWISE_IMAGE = "callWise_img";
    static final String SYNC_RETAILER_BRAND = "retailer_brand";


    public static final String SYNC_EXPENSE = "daily_report_store_table";
    public static final String SYNC_Complaint_Table = "complaint_table";

    /**
     * The six placeholders bind in column order: c_code, c_img, l_id, time, imei, date. A caller
     * must pass exactly six arguments in that order. The table name here is spelled out and must
     * stay equal to SYNC_CALLWISE_IMAGE.
     */
    private static final String callwise_img_insert_query = "insert into callWise_img (c_code,c_img,l_id,time,imei," +
            "date) values (?,?,?,?,?,?)";

    public static final String SYNC_Complaint_Redressel = "SYNC_Complaint_Redressel";

    public static final String ProductInvestigationReport="product_investigation_report";
    public static final String actual_report_table="actual_datetable";
    public static final String SYNC_tempdatastore = "tempdatastore";
    public static final String SYNC_isrtempdatastore = "isrtempdatastore";
    /**
     * These column names are package-private, unlike actual_report_table_date, which is public.
     */
    static final String actual_report_table_id="_id";
    static final String actual_report_dealer_id="dealer_id";
    static final String actual_report_table_dealer="dealer";
    static final String actual_report_table_location="location";
    static final String actual_report_table_totalcalls="totalcalls";
    static final String actual_report_table_totalsale="totalsale";
    static final String actual_report_table_totaldistance="totaldistance";
    static final String actual_report_table_tmode="tmode";
    static final String actual_report_table_tfrom="tfrom";
    static final String actual_report_table_tto="tto";
    static final String actual_report_table_status="status";
    public static final String actual_report_table_date="date";

    public static final String attn_status = "attn_status";
    public static final String balance_manu_date = "balance_manu_date";
    public static final String case_base_price = "case_base_price";


    public static final String balance_report_sku_productname = "balance_sku_user_productname";
    public static final String balance_report_sku_quantity = "balance_sku_user_quantity";
    public static final String balance_report_sku_scheme = "balance_sku_user_scheme";
    public static final String balance_sku_dealer_id = "balance_sku_dealer_id";
    public static final String balance_sku_order_id = "balance_sku_order_id";
    public static final String balance_sku_today_date = "balance_sku_today_date";
    public static final String SYNC_balance_report_sku_userTable = "balance_sku_user_table";
    /**
     * The id and user id column names are package-private, while the other balance_sku columns are
     * public.
     */
    static final String balance_report_sku_userTable_id="balance_sku_user_table_id";
    static final String balance_report_sku_userid="balance_sku_user_id";


    public static final String SYNC_balance_report_userTable = "balance_user_table";
    /**
     * As in the SKU table, the id and user id names are package-private.
     */
    static final String balance_report_userTable_id="balance_user_table_id";
    static final String balance_report_userid="balance_user_id";
    public static final String balance_report_username="balance_user_name";
    public static final String balance_report_designation="balance_user_designation";
    public static final String balance_report_dealerid="balance_dealer_id";
    public static final String balance_report_dealername="balance_dealer_name";


    public static final String TRACK_ME="track_me";


    //REPORTING MANAGER DETAILS
    public static final String ReportingManagerDetailsTable="create table if not exists reportingManagerTable(TotalFulFillmentId Integer primary key Autoincrement,seniorName TEXT,roleName TEXT,delete_status Integer DEFAULT 0)";
    public static final String ReportingManagerTable="reportingManagerTable";
    public static final String SeniorName="seniorName";
    public static final String RoleName="roleName";


    //SALES HEAD NOTIFICATION TABLE
    public static final String SalesHeadNotifiTable = "SalesHeadNotificationTable";
    public static final String colSalesHeadNotifiid = "SalesHeadNotifiid";
    public static final String colSalesHeadNotifiDate = "SalesHeadNotifiDate";
    public static final String colSalesHeadNotifiEmpCode = "SalesHeadNotifiEmpCode";
    public static final String colSalesHeadNotifiFullName = "SalesHeadNotifiFullName";
    public static final String colSalesHeadNotifiMobile = "SalesHeadNotifiMobile";
    public static final String colSalesHeadNotifiRoleName = "SalesHeadNotifiRoleName";
    public static final String colSalesHeadNotifiSenior = "SalesHeadNotifiSenior";
    public static final String colSalesHeadNotifiSalesHead = "SalesHeadNotifiSalesHead";
    public static final String colSalesHeadNotifiCheckIn = "SalesHeadNotifiCheckIn";
    public static final String colSalesHeadNotifiCheckOut = "SalesHeadNotifiCheckOut";


    /**
     * This is a plain "create table", so it fails if RecommendedSKU already exists. delete_status
     * is TEXT with no default, so a row inserted without it holds NULL, not 0. fromDate and toDate
     * are declared DATE, which SQLite treats as NUMERIC affinity.
     */
    public static final String RecommendedSKUForRetailers="create table RecommendedSKU(id INTEGER primary key Autoincrement ,p_id TEXT,quantity TEXT,fromDate DATE,toDate DATE,delete_status TEXT);";
    public static final String RecommendedSKU="RecommendedSKU";
    public static final String ToDate = "toDate";


    public static final String ReplaceReport_replace="replaceproduct_datetable";

    public static final String ReplaceReport_pid="replace_pid";
    public static final String ReplaceReport_name="replace_name";
    public static final String ReplaceReport_mrp="replace_mrp";
    public static final String ReplaceReport_qty="replace_qty";
    public static final String ReplaceReport_value="replace_value";
    public static final String ReplaceReport_retailerid="replace_retailerid";

    public static final String RETAILER_LOCATION_TABLE="retailer_location_insert";
    public static final String RASNA_LOCATION_TABLE="rasna_location_data_insert_sale_table";


    //**Past Communication**//
    public static final String TypeOfCustomer="TypeOfCustomer";


    //Town Issue Table
    public static final String TOWN_DEALER_TABLE="TownDealer";
    public static final String TOWN_ID="town_id";
    public static final String TOWN_NAME="town_name";

    //TOWN NAME LIST
    public static final String TownNameList="town_name_list";
    /**
     * This is a plain "create table", so it errors if town_name_list already exists. town_id is
     * TEXT here, and the same column name is also used in Root_Plan.
     */
    public static final String TownNameListTable="create table town_name_list(id INTEGER primary key Autoincrement ,town_id TEXT,town_name TEXT,delete_status INTEGER DEFAULT 0);";

    // Column names and table-creation SQL for the local database.
    /**
     * Twelve columns and twelve placeholders. Arguments bind by position, so the bind array must
     * follow this exact column order; for example, the 6th value lands in dealer_retailer_id.
     * Adding a column here means adding a matching "?" too.
     */
    private static final String complaint_insert_query = "insert into complaint_table( imei, date," +
            " time, feedback_from, complaint_type, dealer_retailer_id, message, image, order_id," +
            " role_id, name, contact) values (?,?,?,?,?,?,?,?,?,?,?,?)";

//total Fullfillment
    public static final String colTotalFulFillmentId1 = "TotalFulFillmentId";
    /**
     * These values must equal the column names in createTotalFulFillmentTable. SQLite ignores case
     * in column names, but any other difference fails with "no such column" when the query runs.
     * TotalFulFillmentFulfilledQty has no constant, so it has to be written literally.
     */
    public static final String colTotalFulFillmentRetailerId = "TotalFulFillmentRetailerId";
    public static final String colTotalFulFillmentRetailerName = "TotalFulFillmentRetailerName";
    public static final String colTotalFulFillmentProductName = "TotalFulFillmentProductName";
    public static final String colTotalFulFillmentOrderedQty = "TotalFulFillmentOrderedQty";
    public static final String colTotalFulFillmentProductId = "TotalFulFillmentProductId";
    public static final String colTotalFulFillmentSaleValue = "TotalFulFillmentSaleValue";
    public static final String colTotalFulFillmentTotalAmount = "TotalFulFillmentTotalAmount";


    /**
     * Because of "if not exists", this can run repeatedly without error. It also means an existing
     * TotalFulFillment_table keeps its old columns, so a column added here only exists on a
     * freshly created database unless an ALTER TABLE or drop-and-recreate runs. delete_status is 0
     * for any insert that leaves it out.
     */
    public static final String createTotalFulFillmentTable = "create table if not exists TotalFulFillment_table(" +
            "TotalFulFillmentId Integer primary key Autoincrement," +
            "TotalFulFillmentRetailerId TEXT," +
            "TotalFulFillmentRetailerName TEXT," +
            "TotalFulFillmentProductId TEXT," +
            "TotalFulFillmentProductName INTEGER," +
            "TotalFulFillmentOrderedQty INTEGER ," +
            "TotalFulFillmentFulfilledQty TEXT," +
            "TotalFulFillmentSaleValue TEXT," +
            "TotalFulFillmentTotalAmount TEXT, delete_status Integer DEFAULT 0)";

    /**
     * This is a separate table from TotalFulFillment_table, with its own autoincrement key. Its
     * ProductName and ProductId columns are the ones named by colTotalFulFillmentRetailerId1 and
     * colTotalFulFillmentRetailerId2.
     */
    public static final String createTotalFulFillmentTable1 = "create table if not exists TotalFulFillment_table1(" +
            "TotalFulFillmentId Integer primary key Autoincrement," +
            "ProductName TEXT," +
            "ProductId TEXT," +
            "delete_status Integer DEFAULT 0)";


    /******Product*******/
    public static final String createProductTable = "create table if not exists Product_table(" +
            "ProductId Integer primary key Autoincrement," +
            "ProductId1 TEXT," +
            "ProductName TEXT," +
            "ProductValue TEXT," +
            "p_unit TEXT," +
            "ProductcategoryId TEXT ," +
            "ProductMrp TEXT," +
            "scheme TEXT," +
            "focus TEXT," +
            "focus_target TEXT," +
            "scheme_qty TEXT," +
            "classificationid TEXT," +
            "classificationname TEXT," +
            "productCaseValue TEXT," +
            "producttax TEXT," +
            "quantity_per_case TEXT," +
            "quantity_per_other TEXT," +
            "product_type_id_rate_list TEXT," +
            "product_type_name_rate_list TEXT," +
            "other_type_rate TEXT," +
            "other_dealer_rate TEXT," +
            "sku_product_type_name_primary TEXT," +
            "product_dealer_id Text," +
            "dealer_rate TEXT," +
            "pcs_mrp TEXT," +
            "dealer_pcs_rate TEXT," +
            "case_base_price TEXT," +
            "product_description TEXT," +
            "sequence INTEGER," +
            "ss_case_base_price TEXT," +
            "ss_piece_base_price TEXT," +
            "ss_weight_rate TEXT," +
            "dealer_weight_rate TEXT," +
            "gst TEXT," +
            "retailer_weight_rate TEXT," +
            "delete_status Integer DEFAULT 0)";


    /******Travelling Mode*******/
    public static final String colTravellingModeId1 = "TravellingModeId1";
    public static final String colTravellingModeName = "TravellingModeName";
    /**
     * The stored column is "modeAmount", without the TravellingMode prefix the neighbouring
     * constants carry.
     */
    public static final String colTravellingModeAmount = "modeAmount";

    /**
     * The table name is spelled TravellingModde_table, and any query must use that exact spelling
     * or fail with "no such table". TravellingModeId is the autoincrement row key, distinct from
     * the TravellingModeId1 column.
     */
    public static final String createTravellingMode = "create table if not exists TravellingModde_table(" +
            "TravellingModeId Integer primary key Autoincrement," +
            "TravellingModeId1 TEXT," +
            "TravellingModeName TEXT," +
            "modeAmount TEXT," +
            "delete_status Integer DEFAULT 0)";


    /******Working Status**********/

    public static final String createWorkingStatus = "create table if not exists WorkingStatus_table(" +
            "WorkingStatusId Integer primary key Autoincrement," +
            "WorkingStatusId1 TEXT," +
            "WorkingStatusName TEXT," +
            "delete_status Integer DEFAULT 0)";


    /******Daily Reporting**********/

    public static final String createDailyReportingTable = "create table if not exists DailyReportingTable(" +
            "DailyReportingId Integer primary key Autoincrement," +
            "DailyReportingDailyReportingId TEXT," +
            "DailyReportingDailyReportingTime TEXT," +
            "DailyReportingDailyReportingDate TEXT," +
            "DailyReportingIMEI TEXT," +
            "DailyReportingDailyReportingCheckInLat TEXT ," +
            "DailyReportingDailyReportingCheckInLong TEXT," +
            "DailyReportingDailyReportingMccMncLacCellid TEXT," +
            "DailyReportingOrderid TEXT, " +
            "DailyReportingWorkingWithName TEXT, " +
            "DailyReportingDistributorId TEXT, " +
            "DailyReportingRetailerId TEXT, " +
            "DailyReportingDistributorBatteryStatus TEXT, " +
            "DailyReportingDistributorGPSStatus TEXT, " +
            "DailyReportingDistributorPrimaryTarget TEXT, " +
            "DailyReportingDistributorSecondryTarget TEXT, " +
            "DailyReportingDailyReportingLocation TEXT," +
            "DailyReportingDailyReportingStatus TEXT ," +
            "DailyReportingDailyReportingWorkingWith TEXT," +
            "DailyReportingRemark TEXT," +
            "DailyReportingBeatId TEXT," +
            "DailyReportingImage TEXT," +
            "DailyReportingImage1 TEXT," +
            "DailyReportingImage2 TEXT," +
            "activity_name TEXT," +
            "images_status Integet DEFAULT 0," +
            "delete_status Integer DEFAULT 0)";


    public static final String collection11 = "collection11";

    /***************FLIGHT MODE ON OFF******************/

    public static final String createFlightModeOnOffTable = "create table if not exists FlightModeOnOffTable1(" +
            "FlightModeOnOffId INTEGER primary key ," +
            "FlightModeOnOffDate TEXT," +
            "FlightModeOnOffTime TEXT," +
            "FlightModeOnOffStatus TEXT," +
            "FlightModeOnOffOrderId TEXT," +
            "delete_status Integer DEFAULT 0)";

    /**
     * There is no "if not exists" here. Executing this on a database that already has
     * SalesHeadNotificationTable throws an SQLiteException, so it may run only where the table is
     * known to be absent.
     */
    public static final String createSalesHeadNotifi = "create table SalesHeadNotificationTable(" +
            "SalesHeadNotifiid Integer primary key Autoincrement," +
            "SalesHeadNotifiFullName TEXT," +
            "SalesHeadNotifiDate TEXT," +
            "SalesHeadNotifiEmpCode TEXT," +
            "SalesHeadNotifiRoleName TEXT," +
            "SalesHeadNotifiSenior TEXT," +
            "SalesHeadNotifiMobile TEXT ," +
            "SalesHeadNotifiSalesHead TEXT," +
            "SalesHeadNotifiCheckIn TEXT ," +
            "SalesHeadNotifiCheckOut TEXT," +
            "delete_status Integer DEFAULT 0)";

    /**
     * Unlike most tables here, delete_status is TEXT with no default. A row inserted without it
     * holds NULL, and a filter such as delete_status = 0 never matches NULL, so those rows drop
     * out of such queries.
     */
    public static final String createOutletTypeTable = "create table if not exists OutletTypeTable(" +
            "OutletTypeid INTEGER primary key Autoincrement ," +
            "OutletTypeid1 TEXT," +
            "OutletTypeName TEXT," +
            "OutletCategoryId TEXT," +
            "delete_status TEXT);";

    /**
     * outlet_category has no delete_status column, so a filter on delete_status used for the other
     * tables fails here with "no such column".
     */
    public static final String createOutletCategoryTable = "create table if not exists outlet_category(" +
            "id INTEGER primary key Autoincrement, code TEXT, name TEXT);";


    /**
     * The columns are identical to schwabeUserTown. The two are separate tables, so a column
     * change here does not carry over to the other.
     */
    public static final String createUserTown = "create table if not exists userTown(" +
            "id INTEGER primary key Autoincrement," +
            "userTownId TEXT," +
            "userTownStateId TEXT," +
            "userRegionId TEXT," +
            "userHeadQuarterId TEXT," +
            "userTownName TEXT" +
            ");";

    /**
     * There is no "if not exists" here. Executing this when userColleague already exists throws an
     * SQLiteException.
     */
    public static final String createUserColleague = "create table userColleague(" +
            "id INTEGER primary key Autoincrement," +
            "userColleagueId TEXT," +
            "userColleagueName TEXT" +
            ");";


    /**
     * Although the table is named ajitExistingCompany, its columns are userTownId and
     * userTownName, the same names userTown uses.
     */
    public static final String createAjitExistingCompany = "create table if not exists ajitExistingCompany(" +
            "id INTEGER primary key Autoincrement," +
            "userTownId TEXT," +
            "userTownName TEXT" +
            ");";

    /**
     * The table created is rajdhaniExpenseTown, not the name the constant suggests.
     */
    public static final String createExpenseTown = "create table if not exists rajdhaniExpenseTown(" +
            "id INTEGER primary key Autoincrement," +
            "expenseTownId TEXT," +
            "expenseTownName TEXT" +
            ");";

    /**
     * Same column set as userTown; keep both definitions in step by hand if either changes.
     */
    public static final String createSchwabeUserTown = "create table if not exists schwabeUserTown(" +
            "id INTEGER primary key Autoincrement," +
            "userTownId TEXT," +
            "userTownStateId TEXT," +
            "userRegionId TEXT," +
            "userHeadQuarterId TEXT," +
            "userTownName TEXT" +
            ");";


    /**
     * colTotalProductName and colTotalFulFillmentRetailerId1 both resolve to "ProductName", and
     * colTotalFulFillmentRetailerId2 resolves to "ProductId". Going by their values, none of the
     * three names a retailer column; they match the columns of TotalFulFillment_table1.
     */
    public static final String colTotalProductName = "ProductName";
    public static final String colTotalFulFillmentRetailerId1 = "ProductName";
    public static final String colTotalFulFillmentRetailerId2 = "ProductId";

    /**
     * An INTEGER primary key without AUTOINCREMENT aliases the rowid. Inserting an existing id
     * fails on the uniqueness constraint, and an insert that omits the id gets the largest id plus
     * one, e.g. 41 becomes 42. After the largest row is deleted, its id can be handed out again.
     */
    public static final String createFullfillmentReportRetailerTable = "create table if not exists FullfillmentReportRetailerTable(" +
            "FullfillmentReportRetailerId INTEGER primary key ,FullfillmentRetailerName TEXT)";

    /**
     * There is no primary key, so the same FullfillmentReportproducrid can be stored any number of
     * times; rows differ only by the implicit rowid. The column name is spelled "producrid" and
     * queries must match it.
     */
    public static final String createFullfillmentReportProductTable = "create table if not exists FullfillmentReportProductTable(" +
            "FullfillmentReportproducrid INTEGER  ," +
            "FullfillmentReportproductname TEXT," +
            "FullfillmentReportproductquantity TEXT," +
            "FullfillmentReportproductsalevalue TEXT," +
            "FullfillmentReportproductRetailerId TEXT," +
            "FullfillmentReportproductffamount TEXT" +
            ");";


    private static final String createFulFillmentReportTotalTable = "CREATE TABLE if not exists FulFillmentReportTotal(FulFillmentReportTotal_id INTEGER PRIMARY KEY AUTOINCREMENT ,FulFillmentReportTotalTable_date TEXT, FulFillmentReportTotalTable_Sale TEXT, delete_status Integer DEFAULT 0);";


    public static final String createAppDelivery_TABLE = "create table if not exists Appdelivery(" +
            "AppdeliveryId Integer primary key Autoincrement," +
            "AppdeliveryDate TEXT," +
            "delete_status Integer DEFAULT 0)";


    //area of work
    public static final String createArea_Of_Work = "create table if not exists areaOfWork(" +
            " id INTEGER primary key Autoincrement, " +
            "work_id Text," +
            "work_name Text);";

    //type of customer
    public static final String createTypeOfCustomer = "create table if not exists TypeOfCustomer(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";

    //AiplTypeOfMeeting
    public static final String createAiplTypeOfMeeting = "create table if not exists AiplTypeOfMeeting(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";

    //AiplPurposeOfMeeting
    public static final String createAiplPurposeOfMeeting = "create table if not exists AiplPurposeOfMeeting(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";

    //AiplFollowUpStatusDetailsDetails
    public static final String createAiplFollowUpStatusDetailsDetails = "create table if not exists AiplFollowUpStatusDetailsDetails(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";


    /**
     * This is a different table from AiplFollowUpStatusDetailsDetails above, although the columns
     * are identical. The two names differ only by the doubled "Details".
     */
    public static final String createAiplFollowUpStatusDetails = "create table if not exists AiplFollowUpStatusDetails(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";

    //AiplFollowUpStatus
    public static final String createAiplFollowUpStatus = "create table if not exists AiplFollowUpStatus(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";
    //AiplCustomerFeedback
    public static final String createAiplCustomerFeedback = "create table if not exists CustomerFeedback(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";

    //AiplLeadType
    public static final String createAiplLeadType = "create table if not exists AiplLeadType(" +
            " id INTEGER primary key Autoincrement, " +
            "customer_id Text," +
            "company_id Text," +
            "status Text," +
            "sequenec Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "name Text);";

    //type_of_business
    public static final String createAiplTypeOfBusiness = "create table if not exists Aipl_type_of_business(" +
            " id INTEGER primary key Autoincrement, " +
            "office_id Text," +
            "name Text," +
            "company_id Text," +
            "sequence Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "status Text);";

    /**
     * This group (Aipl_type_of_business, Aipl_internal_office, Aipl_industry_type, fuel_type)
     * spells the column sequence. The customer_id tables above spell it sequenec, so code shared
     * between the groups has to use each table's own spelling.
     */
    public static final String createAiplInternalOffice = "create table if not exists Aipl_internal_office(" +
            " id INTEGER primary key Autoincrement, " +
            "office_id Text," +
            "name Text," +
            "company_id Text," +
            "sequence Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "status Text);";

    public static final String createAiplIndustryType = "create table if not exists Aipl_industry_type(" +
            " id INTEGER primary key Autoincrement, " +
            "office_id Text," +
            "name Text," +
            "company_id Text," +
            "sequence Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "status Text);";

    //fuel type
    public static final String createFuelType = "create table if not exists fuel_type(" +
            " id INTEGER primary key Autoincrement, " +
            "office_id Text," +
            "name Text," +
            "company_id Text," +
            "sequence Text," +
            "updated_at Text," +
            "updated_by Text," +
            "created_at Text," +
            "created_by Text," +
            "status Text);";

    public static final String createAiplJuniorData = "create table if not exists Aipl_Junior_Data(" +
            " id INTEGER primary key Autoincrement, " +
            "junior_id Text," +
            "junior_name Text);";


    /**
     * There is no "if not exists" here, so executing it against an existing dailyjuniordata
     * throws. _id is an INTEGER primary key and so an alias for the rowid: inserting an _id that
     * already exists fails on the uniqueness constraint.
     */
    public static final String createDailyExpense_junior_table = "create table dailyjuniordata(" +
            "_id INTEGER primary key ," +
            "date TEXT," +
            "current_date TEXT," +
            "dealer TEXT," +
            "month TEXT," +
            "totalcall TEXT," +
            "totalsale TEXT," +
            "superstockist TEXT," +
            "travelmode TEXT," +
            "frombeat TEXT," +
            "tobeat TEXT," +
            "personid TEXT," +
            "personname TEXT," +
            "traveldistance TEXT," +
            "time TEXT," +
            "approved TEXT," +
            "reject TEXT," +
            "remarks TEXT," +
            "delete_status Integer DEFAULT 0)";

    /**
     * These are the same columns as dailyjuniordata plus order_id, so rows copied from that table
     * need order_id supplied or it stays NULL. Like that table, it has no "if not exists".
     */
    public static final String createMtp_junior_table = "create table mtpjuniordata(" +
            "_id INTEGER primary key ," +
            "date TEXT," +
            "current_date TEXT," +
            "dealer TEXT," +
            "month TEXT," +
            "totalcall TEXT," +
            "totalsale TEXT," +
            "superstockist TEXT," +
            "travelmode TEXT," +
            "frombeat TEXT," +
            "tobeat TEXT," +
            "personid TEXT," +
            "personname TEXT," +
            "traveldistance TEXT," +
            "time TEXT," +
            "approved TEXT," +
            "reject TEXT," +
            "remarks TEXT," +
            "order_id TEXT," +
            "delete_status Integer DEFAULT 0)";

    public static final String comm_rmk = "comm";
    public static final String counter_sale_total_value = "counter_sale_total_value";

    /**
     * comm_address and comm_ord_id keep a comm_ prefix in the stored name. The other comm_
     * constants map to plain names such as "date" and "time", which other tables in this class
     * also use as column names.
     */
    public static final String comm_id = "id";
    public static final String comm_loc_id = "loc_id";
    public static final String comm_dealer_id = "dealer_id";
    public static final String comm_retailer_id = "retailer_id";
    public static final String comm_user_id = "user_id";
    public static final String comment_data = "comment_data";
    public static final String comm_date = "date";
    public static final String comm_time = "time";
    public static final String comm_timestamp = "time_stamp";
    public static final String comm_latitude = "latitude";
    public static final String comm_longitude = "longitude";
    public static final String comm_mcc_mnc_lac = "mcc_mnc_lac";
    public static final String comm_image_status = "image_status";
    public static final String comm_image = "image";
    public static final String comm_address = "comm_address";
    public static final String comm_ord_id = "comm_ord_id";
    public static final String comm_battery_status = "battery_status";
    public static final String comm_gps_status = "gps_status";
    public static final String comm_in_time_stamp = "in_time_stamp";
    public static final String comm_out_time_stamp = "out_time_stamp";
    public static final String comm_retailer_name = "retailer_name";
    public static final String comm_noti_status = "noti_status";


    //Patanjali_Order_Type
    public static final String createPatanjaliOrderType = "create table if not exists Patanjali_Order_Type(" +
            " id INTEGER primary key Autoincrement, " +
            "order_type_id Text," +
            "company_id Text," +
            "order_type_name Text);";

    /**
     * All totals and call counts are TEXT. ORDER BY on them compares as text, so "900" sorts after
     * "1200"; numeric order needs CAST(... AS REAL). SUM() still converts numeric-looking text.
     */
    public static final String createCounterSale_TABLE = "create table if not exists CounterSale_table(" +
            "CounterSaleId Integer primary key Autoincrement," +
            "CounterSaleDate TEXT," +
            "CounterSaleDistributorId TEXT," +
            "CounterSaleBeatId TEXT," +
            "CounterSaleDistributorTotalSale TEXT," +
            "CounterSaleNewOutlet TEXT," +
            "CounterSaleValueFromNewOutlet TEXT," +
            "CounterSaleDistributorTotalCall TEXT," +
            "CounterSaleDistributorProductiveCall TEXT," +
            "CounterSaleDistributordsm TEXT," +
            "CounterSaleCheckInTime TEXT," +
            "CounterSaleCheckOutTime TEXT," +
            "CounterSaleDistributorRemarks TEXT," +
            "CounterSaleDistributorOrderid TEXT," +
            "delete_status Integer DEFAULT 0)";


    /**
     * Nothing makes old_ret_id unique, so the same old/new pair can be stored more than once.
     * delete_status starts at 0.
     */
    public static final String createSYNC_MERGE_RETAILER_ID = "create table if not exists MERGE_RETAILER(" +
            "id INTEGER primary key Autoincrement ," +
            "old_ret_id TEXT," +
            "new_ret_id TEXT," +
            "submit_date TEXT," +
            "submit_time TEXT," +
            "delete_status INTEGER DEFAULT 0);";

    /**
     * old_sequence and new_sequence are TEXT, so sorting by them is lexical: "10" comes before
     * "2". The column is declared "Time". SQLite matches column names case-insensitively, so
     * "time" finds it as well.
     */
    public static final String createRetailerReshuffle = "create table if not exists retailerReShuffle(" +
            "id INTEGER primary key Autoincrement ," +
            "ret_id TEXT," +
            "order_id TEXT," +
            "dealer_id TEXT," +
            "ret_name TEXT," +
            "old_sequence TEXT," +
            "new_sequence TEXT," +
            "date TEXT," +
            "Time TEXT," +
            "delete_status Integer DEFAULT 0);";

    /**
     * Several cpi_ values equal comm_ values ("id", "battery_status", "gps_status", "latitude",
     * "longitude"). They are separate constants, so renaming one group leaves the other unchanged.
     */
    public static final String cpi_id = "id";
    public static final String cpi_order_id = "order_id";
    public static final String cpi_user_id = "user_id";
    public static final String cpi_location = "location";
    public static final String cpi_brand = "brand";
    /**
     * "weigth" is the stored spelling, and a query written with "weight" will not find this
     * column.
     */
    public static final String cpi_weigth = "weigth";
    public static final String cpi_mrp = "mrp";
    public static final String cpi_retailer_margin_per_unit = "retailer_margin_per_unit";
    public static final String cpi_trade_scheme = "trade_scheme";
    public static final String cpi_must_enclose_cash_memo_no = "must_enclose_cash_memo_no";
    public static final String cpi_must_enclose_cash_memo_date = "must_enclose_cash_memo_date";
    public static final String cpi_consumer_scheme = "consumer_scheme";
    public static final String cpi_being_sold_to_consumer = "being_sold_to_consumer";
    public static final String cpi_net_cost_price_to_retailer = "net_cost_price_to_retailer";
    public static final String cpi_after_trade_scheme = "after_trade_scheme";
    public static final String cpi_before_trade_scheme = "before_trade_scheme";
    public static final String cpi_units_per_case_bag = "units_per_case_bag";
    public static final String cpi_mcc_mnc = "mcc_mnc";
    public static final String cpi_cur_date = "cur_date";
    public static final String cpi_cur_time = "cur_time";
    public static final String cpi_battery_status = "battery_status";
    public static final String cpi_gps_status = "gps_status";
    public static final String cpi_latitude = "latitude";
    public static final String cpi_longitude = "longitude";

    /**
     * Compared with outletCheckListStock, this table lacks temp_pro_remarks_outlet, the five
     * display strings and retailerLocation, so rows cannot be copied between them column for
     * column. image_status and pdf_status default to 0, which TEXT affinity stores as the text
     * '0'. A comparison with the integer 0 still matches, because the literal takes the column's
     * text affinity.
     */
    public static final String createTempDataStore = "CREATE TABLE if not exists " +
            "tempdatastore (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "image TEXT," +
            "pdf TEXT," +
            "temp_pro_current_date2 TEXT," +
            "temp_pro_gst_order_type TEXT," +
            "temp_proscheme_qty TEXT, " +
            "temp_pro_reason_id TEXT, " +
            "temp_pro_type_order TEXT, " +
            "remarks TEXT," +
            "temp_pro_non_productive_id TEXT," +
            "temp_pro_dealerid TEXT," +
            "temp_pro_beatid TEXT," +
            "temp_pro_retailerid TEXT," +
            "retailer_name TEXT," +
            "temp_pro_qty TEXT, " +
            "temp_pro_case_qty TEXT, " +
            "temp_pro_secondary_qty TEXT, " +
            "temp_pro_total_order_time TEXT, " +
            "temp_pro_piece_qty TEXT, " +
            "temp_pro_secondary_type TEXT, " +
            "temp_pro_quantity_per_case TEXT, " +
            "temp_pro_quantity_per_other TEXT, " +
            "temp_pro_total_qty TEXT, " +
            "temp_pro_focus TEXT, " +
            "temp_pro_mrp TEXT, " +
            "distance_status TEXT, " +
            "temp_pro_distance TEXT, " +
            "temp_pro_baseprice TEXT, " +
            "temp_pro_case_baseprice TEXT, " +
            "temp_pro_secondary_baseprice TEXT, " +
            "temp_pro_scheme TEXT," +
            "temp_pro_scheme_product_value TEXT," +
            "temp_pro_total_value TEXT, " +
            "temp_pro_case_total_value TEXT, " +
            "temp_pro_piece_total_value TEXT, " +
            "temp_pro_secondary_total_value TEXT, " +
            "temp_pro_rate TEXT, " +
            "temp_pro_case_rate TEXT, " +
            "temp_pro_secondary_rate TEXT, " +
            "temp_pro_group_id TEXT, " +
            "temp_pro_child_id TEXT, " +
            "temp_pro_child_name TEXT," +
            "temp_pro_order_id TEXT," +
            "temp_pro_latitude TEXT," +
            "temp_pro_longitude TEXT, " +
            "temp_pro_battery_status TEXT," +
            "temp_pro_gps_status TEXT, " +
            "temp_pro_uid TEXT," +
            "temp_pro_category_name TEXT," +
            "temp_pro_category_id TEXT," +
            "temp_pro_discount TEXT," +
            "temp_pro_discount_type TEXT," +
            "temp_pro_finalamount TEXT," +
            "temp_pro_classification_value TEXT," +
            "temp_pro_mcc_mnc_lac TEXT," +
            "temp_pro_current_date TEXT," +
            "temp_pro_grpId_childId TEXT," +
            "temp_pro_current_time TEXT," +
            "temp_pro_imagename TEXT," +
            "booked_order_type TEXT," +
            "image_status TEXT default 0, " +
            "pdf_status TEXT default 0, " +
            "temp_pro_stock_value TEXT," +
            "temp_pro_geo_address TEXT," +
            "temp_pro_user_id TEXT," +
            "temp_pro_weight_rate TEXT," +
            "temp_pro_weight_qty TEXT," +
            "activity_name TEXT," +
            "gst TEXT," +

            "po_expiry_date TEXT," +
            "po_expected_delievery_date TEXT," +
            "po_no TEXT," +
            "po_date TEXT," +
            "po_value TEXT," +

            "temp_pro_reverse_calculation TEXT," +
            "temp_pro_gst_calculated_amout TEXT," +
            "temp_pro_enter_value TEXT," +

            "temp_pro_orderstatus TEXT default false," +
            "delete_status Integer default 0)";


    //create table outletCheckListStock
    public static final String createOutletCheckListStock = "CREATE TABLE outletCheckListStock (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "image TEXT," +
            "pdf TEXT," +
            "temp_pro_current_date2 TEXT," +
            "temp_pro_gst_order_type TEXT," +
            "temp_proscheme_qty TEXT, " +
            "temp_pro_reason_id TEXT, " +
            "temp_pro_type_order TEXT, " +
            "remarks TEXT," +
            "temp_pro_remarks_outlet TEXT," +
            "temp_pro_non_productive_id TEXT," +
            "temp_pro_dealerid TEXT," +
            "temp_pro_beatid TEXT," +
            "temp_pro_retailerid TEXT," +
            "retailer_name TEXT," +
            "temp_pro_qty TEXT, " +
            "temp_pro_case_qty TEXT, " +
            "temp_pro_secondary_qty TEXT, " +
            "temp_pro_total_order_time TEXT, " +
            "temp_pro_piece_qty TEXT, " +
            "temp_pro_secondary_type TEXT, " +
            "temp_pro_quantity_per_case TEXT, " +
            "temp_pro_quantity_per_other TEXT, " +
            "temp_pro_total_qty TEXT, " +
            "temp_pro_focus TEXT, " +
            "temp_pro_mrp TEXT, " +
            "distance_status TEXT, " +
            "temp_pro_distance TEXT, " +
            "temp_pro_baseprice TEXT, " +
            "temp_pro_case_baseprice TEXT, " +
            "temp_pro_secondary_baseprice TEXT, " +
            "temp_pro_scheme TEXT," +
            "temp_pro_scheme_product_value TEXT," +
            "temp_pro_total_value TEXT, " +
            "temp_pro_case_total_value TEXT, " +
            "temp_pro_piece_total_value TEXT, " +
            "temp_pro_secondary_total_value TEXT, " +
            "temp_pro_rate TEXT, " +
            "temp_pro_case_rate TEXT, " +
            "temp_pro_secondary_rate TEXT, " +
            "temp_pro_group_id TEXT, " +
            "temp_pro_child_id TEXT, " +
            "temp_pro_child_name TEXT," +
            "temp_pro_order_id TEXT," +
            "temp_pro_latitude TEXT," +
            "temp_pro_longitude TEXT, " +
            "temp_pro_battery_status TEXT," +
            "temp_pro_gps_status TEXT, " +
            "temp_pro_uid TEXT," +
            "temp_pro_category_name TEXT," +
            "temp_pro_category_id TEXT," +
            "temp_pro_discount TEXT," +
            "temp_pro_discount_type TEXT," +
            "temp_pro_finalamount TEXT," +
            "temp_pro_classification_value TEXT," +
            "temp_pro_mcc_mnc_lac TEXT," +
            "temp_pro_current_date TEXT," +
            "temp_pro_grpId_childId TEXT," +
            "temp_pro_current_time TEXT," +
            "temp_pro_imagename TEXT," +
            "booked_order_type TEXT," +
            "image_status TEXT default 0, " +
            "pdf_status TEXT default 0, " +
            "temp_pro_stock_value TEXT," +
            "temp_pro_geo_address TEXT," +
            "temp_pro_user_id TEXT," +
            "temp_pro_weight_rate TEXT," +
            "temp_pro_weight_qty TEXT," +
            "activity_name TEXT," +
            "gst TEXT," +

            "po_expiry_date TEXT," +
            "po_expected_delievery_date TEXT," +
            "po_no TEXT," +
            "po_date TEXT," +
            "po_value TEXT," +

            "productDisplayString TEXT," +
            "productFacingString TEXT," +
            "offerRunningInStoreString TEXT," +
            "signageAvailableForAllProductString TEXT," +
            "visibilityProvidedString TEXT," +

            "retailerLocation TEXT," +

            "temp_pro_reverse_calculation TEXT," +
            "temp_pro_gst_calculated_amout TEXT," +
            "temp_pro_enter_value TEXT," +

            "temp_pro_orderstatus TEXT default false," +
            "delete_status Integer default 0)";

    /*
     * Shared column names, key names and fixed SQL statements for the local SQLite store. Many
     * constants share a value, such as "id", "date", "image" or "latitude". They stay separate names
     * so that each table's column can be renamed on its own.
     */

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

    /*
     * Every method runs on the one writable database taken in the constructor. Each Cursor returned is
     * owned by the caller, who must close it; the methods here never close what they hand back.
     */

    /**
     * Static, so each new instance replaces the context and database seen by every other instance
     * of this class.
     */
    private static Context context;

    public static final String userColleagueId = "userColleagueId";
    public static final String userColleagueName="userColleagueName";


    public static final String userHeadQuarterId= "userHeadQuarterId";

    public static final String userRegionId= "userRegionId";

    public static final String userColleague="userColleague";
    /**
     * Both the colleague and the town auto-id constants hold the same column name, "id".
     */
    public static final String userColleagueAutoId="id";

    public static final String userTown="userTown";
    public static final String userTownAutoId="id";
    public static final String userTownId="userTownId";
    public static final String userTownName="userTownName";

    public static final String userTownStateId="userTownStateId";

    static final String viewRootPlan = "viewRootPlan";

    public static final String workingstatusId = "WorkingStatusId";
    public static final String woringStatusd1 = "WorkingStatusId1";
    public static final String workingStatusName = "WorkingStatusName";
    public static final String travellingModeId = "TravellingModeId";

    public static final String working_with="working_with";
    public static final String working_town_id = "working_town_id";
    public static final String transaction_id = "transaction_id";
    public static final String weightValue = "weightValue";
    public static final String visibilityProvidedString= "visibilityProvidedString";
    public static final String transactiondate2="transactiondate2";
    public static final String transactiondate3="transactiondate3";
    public static final String utrnumber="utrnumber";
    public static final String transactionno2 = "transactionno2";
    public static final String transactionno3 = "transactionno3";

    //Generate a StateMent for inserting Data into Different Tables....

    private SQLiteStatement travelling_mode_statement;
    /**
     * Placeholders are filled by position, so bind indexes must follow the column order written in
     * each insert.
     */
    private static final String travelling_query = "insert into travelling_modes (id,travelling_mode_names) values (?,?)";

    private SQLiteStatement track_statement;
    private static final String track_query = "insert into track_location (track_date,track_time,lat,lng,imei,mcc_mnc_lac_cellId,location) values (?,?,?,?,?,?,?)";

    private SQLiteStatement track_time_insert;
    private static final String track_time = "insert into trcking_time_master (t1,status) values (?,?)";




    private DataBaseHelper objDataBaseHelper;

    /**
     * Each statement is compiled once and reused. Binding new values overwrites the previous ones,
     * and the placeholders bind in the order the columns are listed in each insert.
     */
    private SQLiteStatement complaint_insert,damage_replace_insert,callwise_img_insert,customer_store_insert,cust_img_insert,
            img_insert_daily_expense, user_pass;


    /**
     * Every compileStatement below prepares its SQL at once. If a named table or column is absent
     * from the schema, construction throws, so all these tables must exist before the first
     * instance is made.
     */
    public DataBaseManipulate(Context ctx) {
        context = ctx;
        // To get a writable database from the helper
        objDataBaseHelper = DataBaseHelper.getInstance(ctx);
        // Opening the database for writing lets the same handle serve the updates, deletes and
        // compiled inserts below.
        objSqliteDB = DataBaseHelper.getInstance(context).getWritableDatabase();

        travelling_mode_statement = objSqliteDB.compileStatement(travelling_query);
        track_time_insert = objSqliteDB.compileStatement(track_time);

        damage_replace_insert = objSqliteDB
                .compileStatement("insert into damage_replace_table (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        complaint_insert = objSqliteDB
                .compileStatement("insert into complaint_table( imei, date, time, feedback_from, complaint_type, dealer_retailer_id, message, image, order_id, role_id, name, contact) values (?,?,?,?,?,?,?,?,?,?,?,?)");

        callwise_img_insert = objSqliteDB
                .compileStatement("insert into callWise_img (c_code,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)");

        customer_store_insert = objSqliteDB
                .compileStatement("insert into customer_store_table (retailer_id,d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str,customer_type,seq_no,geo_add,battery_status,gps_status,owner_name,activity_name,credit_time_limit) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        cust_img_insert = objSqliteDB
                .compileStatement("insert into cust_img (retailer_id,c_img,l_id,time,imei,date,image_status) values (?,?,?,?,?,?,?)");

        track_statement = objSqliteDB.compileStatement(track_query);
    }




    public Cursor getLoginDealerData() {
        String query="select * from Dealer";
        Cursor cr=objSqliteDB.rawQuery(query, null);
        return cr;

    }

    public Cursor check_product_name1(String para1, String para2) {
        String search = "select * from ProductNewTemplateWise where p_code=? and template_id = ?  order by  p_name";

        // String.valueOf on a null String gives the text "null", which matches no row, so a null
        // argument does not throw here.
        Cursor get_data = objSqliteDB.rawQuery(search, new String[]{String.valueOf(para1), String.valueOf(para2)});
        return get_data;
    }




    public Cursor check_Complaint2() {
        String status = "select * from comment_new_table where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_AddCloseoftheday() {
        String status = "select * from close_the_day where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_marketreport1() {
        String status = "select * from marketreport_one_table where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_marketreport2() {
        String status = "select * from marketreport_two_table where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor getTradeMeetingsImages(String para) {
        // A table name cannot be bound as a ? parameter, so para is spliced into the SQL as given.
        // It must name an existing table that has an image_status column.
        String status = "select * from "+para+" where image_status=0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
//Get Image Count
    public Cursor getImgCountComplaint2() {
        // The flag column is images_status in the comment and market report tables, not
        // image_status.
        String status = "select * from comment_new_table where images_status = 0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }



    public Cursor getImgCountMarket2() {
        String status = "select * from marketreport_two_table where images_status=0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }



    public Cursor getImgCountMarket1() {
        String status = "select * from marketreport_one_table where images_status=0 ";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor getAttendanceLat(){
        String data="select * from attendance_store_table ";
        Cursor get=objSqliteDB.rawQuery(data,null);
        return get;
    }
    public Cursor check_user_pass() {
        String status = "select * from UserName_Return";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_AppDeliveryDate() {
        String status2 = "select * from Appdelivery";
        Cursor data = objSqliteDB.rawQuery(status2, null);
        return data;
    }

    public Cursor check_ph_status() {
        String status = "Select * from phone_status Where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }



    public Cursor getRetailerLatlong1(String para1) {

        Cursor get_latlong = null;
        String get_data = null;

        try {
            get_data =   "select * from retailer_data_insert where c_code=?";

            // Any exception from the query is printed and swallowed, and the method then returns
            // null. Callers must check for null before using the cursor.
            get_latlong = objSqliteDB.rawQuery(get_data, new String[]{String.valueOf(para1)});
        } catch (Exception e) {
            System.out.println(e);
        }
        return get_latlong;
    }

    public Cursor getUserStatusCount() {
        String get_status = "select * from userNamePass_Store_from_url";
        Cursor check_status = objSqliteDB.rawQuery(get_status, null);
        return check_status;
    }


    public Cursor getTrackDistance() {
        String status = "select * from trackNotification where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }




    public Cursor getTrackNotification() {
        String status = "select * from trackNotification";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor getTotalFulFillment_table1() {
        String status = "select * from TotalFulFillment_table1";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor checkUserPassStatus(){
      // This is the same query as getUserStatusCount.
      String get_status ="select * from userNamePass_Store_from_url";
      Cursor check_status =objSqliteDB.rawQuery(get_status, null);
      return check_status;
    }

    /**
     * Differs from getFlightModeOnStatus only by also returning the FlightModeOnOffStatus column.
     * That column is always 0 here, given the filter.
     */
    public Cursor getFlightModeOnStatus12() {
        String search="select FlightModeOnOffOrderId,FlightModeOnOffId,FlightModeOnOffStatus from FlightModeOnOffTable1 where FlightModeOnOffStatus = 0";
        Cursor get_data=objSqliteDB.rawQuery(search,null);
        return get_data;
    }
    public Cursor getTradeMeetingData(String para) {
        // As in getTradeMeetingsImages, para is used verbatim as the table name. That table must
        // have a delete_status column.
        String status = "select * from "+para+" where delete_status=0";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }
    public Cursor check_status_date() {
        String check_status = "select * from LOGIN_check_status";
        Cursor data = objSqliteDB.rawQuery(check_status, null);
        return data;
    }
    public Cursor getFlightModeOnStatus() {
        String search="select FlightModeOnOffOrderId,FlightModeOnOffId from FlightModeOnOffTable1 where FlightModeOnOffStatus= 0";
        Cursor get_data=objSqliteDB.rawQuery(search,null);
        return get_data;
    }
    public Cursor getDisrtributorDetailInCounterSale() {

        // The id is aliased to _id because Android's CursorAdapter requires a column of that name.
        // The empty args array is needed because the query has no ? placeholders.
        String search="SELECT id as _id, DealerName from Dealer order by DealerName ";
        Cursor get_data=objSqliteDB.rawQuery(search, new String[]{});
        return get_data;
    }

    /**
     * attn_status and dsr_status both receive the same date. The result is the new row id, or -1
     * if the insert fails.
     */
    public long inserting(CheckStatusVo cd) {

        ContentValues Values = new ContentValues();
        Values.put("attn_status", cd.getDate());
        Values.put("dsr_status", cd.getDate());
        Values.put("status_id", cd.getStatus_id());
        return objSqliteDB.insert("LOGIN_check_status", null, Values);
    }

    public Cursor getTotalValue(String para) {

        // This always returns one row. With no matching rows, total_sum is NULL, not 0, and
        // total_SKU is 0.
        String search="select SUM(temp_pro_total_value) as total_sum , COUNT(DISTINCT temp_pro_child_id) AS total_SKU from tempdatastore where temp_pro_order_id=?";

        Cursor get_data=objSqliteDB.rawQuery(search,new String[]{String.valueOf(para)});
        return get_data;
    }
    /**
     * With several matching rows, the value from the last row visited wins, and there is no ORDER
     * BY. With none, the result is the empty string.
     */
    public String getOrderID(String para) {
        String search="select temp_pro_order_id  from tempdatastore where temp_pro_retailerid= ?";

        Cursor get_data=objSqliteDB.rawQuery(search,new String[]{String.valueOf(para)});
        String orderID="";
        // The null check covers a query that yields no cursor, and moveToFirst covers an empty
        // result. In either case the empty string is returned.
        if (get_data != null && get_data.moveToFirst()) {
            do {
                orderID=get_data.getString(get_data.getColumnIndex("temp_pro_order_id"));
            } while (get_data.moveToNext());
        }
        return orderID;
    }

    public Cursor getImgCountCallWiseReporting() {
        // This table flags pending images in a column named image, unlike the image_status columns
        // used elsewhere.
        String call_wise_image = "select * from CallwiseReportingImgTable where image=0";
        Cursor count = objSqliteDB.rawQuery(call_wise_image, null);
        return count;
    }

    public Cursor getImgCountCallWiseReportingTempdatastore() {
        // The pending flag is compared as the text '0' here and in the next two queries.
        String call_wise_image = "select * from tempdatastore where image_status='0'";
        Cursor count = objSqliteDB.rawQuery(call_wise_image, null);
        return count;
    }
    public Cursor getImgCountCallWiseReportingSYNC_CAPTURESTORETABLE() {
        String call_wise_image = "select * from SYNC_CAPTURESTORETABLE where image_status='0'";
        Cursor count = objSqliteDB.rawQuery(call_wise_image, null);
        return count;
    }

    public Cursor getCallwiseReportingPdf(){
        String call_wise_pdf = "Select * from tempdatastore where pdf_status='0'";
        Cursor count=objSqliteDB.rawQuery(call_wise_pdf, null);
        return count;
    }


    public Cursor getRetailerCommentImageSync(){
        // The column is image_satus in this table, as it is in check_out and create_new_complaint.
        // Queries must use that spelling.
        String query = "select * from comment_data where image_satus='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }



    public  Cursor getCheckOutImageSync(){
        String query = "select * from check_out where image_satus='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }

    public Cursor getDealerMappingImageSync() {
        return objSqliteDB.rawQuery("select * from DEALER_MAPPING_TABLE where images_status=0", null);
    }

    public Cursor getMeetingProspectImageSync(){
        String query = "select * from MeetingProspectForm where images_status='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }

    public Cursor getBalanceStockImageSync(){
        String query = "select * from Balance_Stock where image_status='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }

    public Cursor getNewComplaintImageSync(){
        String query = "select * from create_new_complaint where image_satus='0'";

        Cursor get_images = objSqliteDB.rawQuery(query, null);

        return get_images;
    }
    public Cursor getShareCount(String para){

        String search="select * from shareinformationcount where date= ?";
        Cursor get_data=objSqliteDB.rawQuery(search,new String[]{String.valueOf(para)});
        int count = get_data.getCount();

        return get_data;

    }

    public Cursor getAllbtnStatus() {
        String status = "select callwisereporting ,salessummry from constants_flag";
        Cursor data = objSqliteDB.rawQuery(status, null);
        return data;
    }

    //user company details
    public Cursor getAllUrlFromDatabase(){
        String query = "select * from user_company_detail";

        Cursor get_company_detail = objSqliteDB.rawQuery(query, null);

        return get_company_detail;
    }

    public Cursor checkBaseUrlTable() {
        String companyUrlCheck = "Select * from user_company_detail_base_url";

        Cursor check_company_url = objSqliteDB.rawQuery(companyUrlCheck, null);

        return check_company_url;
    }

    //get all base url details from database
    public Cursor getAllUrlFromDatabaseBaseUrl(){
        String query = "select * from user_company_detail_base_url";

        Cursor get_company_detail = objSqliteDB.rawQuery(query, null);
        return get_company_detail;
    }

    public Cursor updateUserInformation() {

        String query ="SELECT userId, email, mobile FROM constants_flag";
        Cursor getUserInformation=objSqliteDB.rawQuery(query, null);
        return getUserInformation;
    }

    public Cursor getUpdatedLeaveValue() {
        String query ="SELECT leave_id, leave_value FROM leavetype";
        Cursor getLeaveInformation=objSqliteDB.rawQuery(query, null);
        return getLeaveInformation;
    }

    public void updateLeaveValueStatus(String para1) {
       // The decrement has no floor, so a leave_value of 0 becomes -1. An id that matches no row
       // changes nothing.
       String query1="UPDATE leavetype SET leave_value = leave_value-1 WHERE leave_id=?";
        // getCount forces the statement to run
        Cursor cur_updt=objSqliteDB.rawQuery(query1,new String[]{String.valueOf(para1)});
        int count=cur_updt.getCount();

    }


    /**
     * Only rows whose status_id is 1 are changed, and only attn_status; dsr_status is left as it
     * is. Returns the number of rows updated, which is 0 if no such row exists.
     */
    public int update_checkstatus(CheckStatusVo cv) {

        ContentValues Values = new ContentValues();
        Values.put("attn_status", cv.getDate());
        // The status_id value is bound as a ? argument instead of being written into the SQL text.
        String upd_where = "status_id=?";
        int update = objSqliteDB.update("LOGIN_check_status", Values, upd_where, new String[]{String
                .valueOf(1)});
        return update;
    }

    public int deleteAllcheck_status() {
        // A null where clause removes every row in the table.
        return objSqliteDB.delete("LOGIN_check_status", null, null);
    }


    public void DeletePOSMStock() {
        objSqliteDB.delete("posm_brand_stock", null, null);
    }

    public int deleteAllClosetheday() {
        return objSqliteDB.delete("close_the_day", null, null);
    }

    /**
     * Reads only the first row. The table must hold at least one row: on an empty table
     * moveToFirst returns false, and the getString that follows throws.
     */
    public String getStatusDate() {

        String date = null;
            Cursor get_data = objSqliteDB.rawQuery("select attn_status  from LOGIN_check_status", null);
            get_data.moveToFirst();

            date = get_data.getString(get_data.getColumnIndex("attn_status"));

        return date;

    }


    ///Insert a user_pass
    public long user_pass(String url,String email,String newPass)
    {
        // The statement keeps its bindings between calls, so all three values are rebound every
        // time. SQLiteStatement.bindString throws on a null value.
        user_pass.bindString(1, url);
        user_pass.bindString(2, email);
        user_pass.bindString(3, newPass);

        return user_pass.executeInsert();
    }

    //General Delete statement%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    public int deleteAllCustomer() {
        return objSqliteDB.delete("retailer_data_insert", null, null);
    }
    public int deleteAllPaymentMode() {
        return objSqliteDB.delete("payment_mode", null, null);
    }

    public int deleteAllRetailerWithBeat() {
        return objSqliteDB.delete("LOGIN_RETAILER_TARGET_BEAT", null, null);
    }
    public int deleteAllCLassification() {
        return objSqliteDB.delete("classification_data_insert", null, null);
    }

    public int deleteAllState() {
        return objSqliteDB.delete("login_state", null, null);
    }

    public int deleteAllRecommendedSKU() {
        return objSqliteDB.delete("RecommendedSKU", null, null);
    }

    public int deleteAllTownNameList() {
        return objSqliteDB.delete("town_name_list", null, null);
    }


    public int deleteAllJuniorUSer() {
        return objSqliteDB.delete("junioruserdata", null, null);
    }

    public int deleteAllStock() {
        return objSqliteDB.delete("product_stock", null, null);

    }
    public int deleteAllGift() {
        return objSqliteDB.delete("gift", null, null);

    }

    public int deleteAllOutlets() {
        return objSqliteDB.delete("outlets", null, null);
    }

    public int deleteAllOutlet_Category() {
        return objSqliteDB.delete("outlet_category", null, null);
    }

    public int deleteAllOutlet() {
        return objSqliteDB.delete("OutletTypeTable", null, null);
    }
    public int deleteAllIsrUser() {
        return objSqliteDB.delete("isruserdata", null, null);

    }
    public int deleteAllLocation() {
        return objSqliteDB.delete("location_data_insert_sale_table", null, null);
    }
    public int deleteAllRasnaLocation() {
        return objSqliteDB.delete("rasna_location_data_insert_sale_table", null, null);
    }

    public int deleteAllProduct() {
        return objSqliteDB.delete("product_data_insert_sale_table", null, null);
    }
    public int deleteAllRetailerTarget() {
        // This clears the same table as deleteAllRetailerWithBeat.
        return objSqliteDB.delete("LOGIN_RETAILER_TARGET_BEAT", null, null);
    }
    public int deleteAllProduct1() {
        return objSqliteDB.delete("Product_table", null, null);
    }

    public int deleteAllBeat() {
        return objSqliteDB.delete("beat_insert_table", null, null);
    }
    public int deleteAllLeaveType() {
        return objSqliteDB.delete("leave_type_table", null, null);
    }
    public int deleteAllIsr() {
        return objSqliteDB.delete("ISR", null, null);
    }
    public int deleteAllMTP() {
        return objSqliteDB.delete("mtpdata", null, null);
    }
    public int deleteAllTaskoftheday() {
        return objSqliteDB.delete("task_of_the_day", null, null);
    }
    public int deleteAllOwnerShip() {
        return objSqliteDB.delete("ownership_type", null, null);
    }
    public int deleteAllMaritalStatus() {
        return objSqliteDB.delete("marital_status_table", null, null);
    }

    public void DeleteDealer() {
        objSqliteDB.delete("Dealer", null, null);
    }

    public void DeleteTownDealer() {
        objSqliteDB.delete("TownDealer", null, null);
    }

    public void DeleteAreaOfWork() {
        objSqliteDB.delete("areaOfWork", null, null);

    }

    public void DeleteTypeOfCustomer() {
        objSqliteDB.delete("TypeOfCustomer", null, null);
    }
    public void DeleteAiplInternalOffice() {
        objSqliteDB.delete("Aipl_internal_office", null, null);
    }
    public void DeleteAiplJuniorData() {
        objSqliteDB.delete("Aipl_Junior_Data", null, null);
    }
    public void DeleteAiplIndustryType() {
        objSqliteDB.delete("Aipl_industry_type", null, null);
    }

    public void DeleteAiplTypeOfBusiness() {
        objSqliteDB.delete("Aipl_type_of_business", null, null);
    }
    public void DeleteFuelType() {
        objSqliteDB.delete("fuel_type", null, null);
    }


    public void DeleteTypeOfMeeting() {
        objSqliteDB.delete("AiplTypeOfMeeting", null, null);
    }

    public void deleteAllProductSuggestion() {

        objSqliteDB.delete("product_suggestion_retailer_type", null, null);


    }

    public void DeleteLeadType() {
        objSqliteDB.delete("AiplLeadType", null, null);
    }

    public void DeleteCustomerFeedback() {
        objSqliteDB.delete("CustomerFeedback", null, null);
    }

    public void DeleteAiplFollowUpStatus() {
        objSqliteDB.delete("AiplFollowUpStatus", null, null);
    }
    public void DeleteAiplFollowUpStatusDetails() {
        objSqliteDB.delete("AiplFollowUpStatusDetails", null, null);
    }
    public void DeleteAiplFollowUpStatusDetailsDetails() {
        objSqliteDB.delete("AiplFollowUpStatusDetailsDetails", null, null);
    }

    public void DeleteAiplPurposeOfMeeting() {
        objSqliteDB.delete("AiplPurposeOfMeeting", null, null);
    }
    public void DeletePatanjaliOrderType() {
        objSqliteDB.delete("Patanjali_Order_Type", null, null);
    }
    public void deleteAllProductNewTemp() { objSqliteDB.delete("ProductNewTemplateWise", null, null);}
    public void DeleteRegionData() {
        objSqliteDB.delete("LoginRegionData", null, null);

    }
    public void deleteHolidayMaster() {
        objSqliteDB.delete("holiday_master", null, null);

    }
    public void deleteAakashCategoryData() {
        objSqliteDB.delete("aakash_category_table", null, null);

    }

    public void deleteAllLatLngTableData() {
        objSqliteDB.delete("login_lat_lng_distance_table", null, null);

    }
    public void deleteSS() {
        objSqliteDB.delete("SS", null, null);
    }

    public void DeleteUserWiseDistributor() {

        objSqliteDB.delete("user_wise_distributor_analysis",null, null);
    }
    public void DeletePreviousBookingRecord() {

        objSqliteDB.delete("previous_booking_record",null, null);
    }
    public void DeleteNotification() {

        objSqliteDB.delete("notification",null, null);
    }
    public void DeleteAppModule() {

        objSqliteDB.delete("login_app_module",null, null);
    }

    public void DeleteOtherAppModule() {

        objSqliteDB.delete("login_other_app_module",null, null);
    }

    public void DeleteSubAppModule() {

        objSqliteDB.delete("login_sub_app_module",null, null);
    }

    public void DeleteCheckUser() {
        objSqliteDB.delete("user_company_detail", null, null);
    }


    public void DeleteCheckUserBaseUrl() {
        objSqliteDB.delete("user_company_detail_base_url", null, null);
    }

    public void deleteUserTown() {
        objSqliteDB.delete("userTown",null,null);
    }

    public void deleteSchwabeUserTown() {
        objSqliteDB.delete("schwabeUserTown",null,null);
    }

    public void deleteAjitCompanyData() {
        objSqliteDB.delete("ajitExistingCompany",null,null);
    }


    public void deleteExpenseTown() {
        objSqliteDB.delete("rajdhaniExpenseTown",null,null);
    }

    public void deleteColleague() {
        objSqliteDB.delete("userColleague",null,null);
    }

    public void deleteLoginScheme() {
        objSqliteDB.delete("loginScheme",null,null);
    }
    public void DeleteAllData() {
        // Only constants_flag is cleared, despite the name; no other table is touched.
        objSqliteDB.delete("constants_flag", null, null);
    }


    public void DeleterFulfillment() {

        objSqliteDB.delete("TotalFulFillment_table", null, null);
    }

    public void DeleteFullfillmentReportTable() {

        objSqliteDB.delete("FullfillmentReportRetailerTable", null, null);

    }
    public void DeleteFullfillmentProductTable() {

        objSqliteDB.delete("FullfillmentReportProductTable", null, null);

    }


    public int deleteAllComplaintTypes() {
        return objSqliteDB.delete("complaint_types", null, null);
    }

    public int deleteAllNonProductive() {
        return objSqliteDB.delete("non_productive_type", null, null);
    }

    public int deleteAllReasonType() {
        return objSqliteDB.delete("return_reason_type", null, null);
    }
    public int deleteAllLEaveTypes() {
        return objSqliteDB.delete("leavetype", null, null);
    }
    public int deleteAllSchemeTypes() {
        return objSqliteDB.delete("schemetype", null, null);
    }
    public int deleteAllFeedback_FromTypes() {
        return objSqliteDB.delete("feedback_from", null, null);
    }

    public int deleteAllCat() {
        return objSqliteDB.delete("product_category_table", null, null);
    }
    public int deleteAlldamageCat() {
        return objSqliteDB.delete("damageproduct_category_table", null, null);
    }
    public int deleteAlldamageCatproduct() {
        return objSqliteDB.delete("damageproduct_data_insert_sale_table", null, null);
    }

    public int deleteallss() {
        return objSqliteDB.delete("dealer_ss", null, null);
    }
    public int deleteAllUrlUser() {
        return objSqliteDB.delete("UserName_Return", null, null);
    }
    public int deleteAlldealer() {
        return objSqliteDB.delete("dealer_data_insert_sale_table", null, null);
    }

    public int deleteAllMeetingType() {
        return objSqliteDB.delete("login_type_meeting", null, null);
    }

    /**
     * Returns the text "0" when the table is empty or the query yields no cursor. With several
     * rows, the last one read wins.
     */
    public String SelectConstantsTrack() {

        String time = "0";
        Cursor get_data = objSqliteDB.rawQuery("select time from constants_tracking", null);
        if (get_data != null && get_data.moveToFirst()) {
            do {
                time = get_data.getString(get_data.getColumnIndex("time"));

            } while (get_data.moveToNext());
        }
        return time;
    }

    /*
     * Data access over one SQLite database held in a static field, so every instance shares it.
     * Methods that return a Cursor leave closing it to the caller.
     */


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

    public long UpdateAllNotificationFlag()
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
    public Cursor getAllLeaveStatusWithValue() {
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
                cv.put("product_type_name_rate_list", product.getProductTypeNameRateList());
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

    /*
     * Static access layer over the app's SQLite tables. The connection is a static field shared by
     * every instance. Most methods use it as already opened, so one of the methods that call
     * getWritableDatabase or getReadableDatabase must have run first. Methods that return a Cursor
     * leave closing it to the caller.
     */

    /**
     * Inserts all regions in one transaction, so either every row is committed or, if any insert
     * throws, none are. Returns the row id from the last insert: 0 for an empty list and -1 if
     * that last insert failed.
     */
    public long InsertRegionData(String tableName, List<RegionInsertionModel> regionList, String nullColumnHack) {

        objSqliteDB = objDataBaseHelper.getWritableDatabase();
        String time = Validation.getTime();
        ContentValues values = null;
        objSqliteDB.beginTransaction();
        long k = 0;
        try {
            // One ContentValues is reused for every row. This is correct only because each row
            // puts all seven keys, which overwrites the previous row's values.
            values = new ContentValues();
            for (RegionInsertionModel list : regionList) {

                values.put("id", list.getId());
                values.put("name", list.getName());
                values.put("company_id", list.getCompany_id());
                values.put("location_1_id", list.getLocation_1_id());
                values.put("updated_at", list.getUpdated_at());
                values.put("created_at", list.getCreated_at());
                values.put("status", list.getStatus());
                k = objSqliteDB.insert(tableName, nullColumnHack, values);
                Log.d("insertingcount1", String.valueOf(k));
            }
            // Reached only when no insert threw. Without it, endTransaction in the finally block
            // rolls back the whole batch.
            objSqliteDB.setTransactionSuccessful();

        } catch (Exception e) {
            Constants.customToast(context, e.getMessage().toString(), 1);
        } finally {
            String time1 = Validation.getTime();
            Log.d("timeTaken", String.valueOf(Constants.getTimeDifference(time1, time)));
            // Runs in finally so the transaction is closed even after the exception is shown as a
            // toast.
            objSqliteDB.endTransaction();
        }
        return k;
    }


    public long InsertDataActivityName(String tableName, ContentValues devices, String nullColumnHack) {
        // SQLiteDatabase.insert returns -1 on failure rather than throwing.
        return objSqliteDB.insert(tableName, nullColumnHack, devices);
    }

    public Cursor getSSCounterSaleTotal(String gId) {
        Cursor cursor1 = null;
        // SQLite converts the stored value_str text to numbers for SUM. Both totals are NULL when
        // the order has no rows.
        String query = "select SUM(counter_sale_cases) as total_case, SUM(value_str) as total_value from SS_Counter_Sale where counter_sale_order_id=?";
        cursor1 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(gId)});
        return cursor1;
    }

    public String getCounterSaleSSTotalsome11(String gId) {
        Cursor cursor1 = null;
        String total = "";
        String query = "select SUM(counter_sale_pieces) as total_sum from SS_Counter_Sale where counter_sale_order_id=?";
        cursor1 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(gId)});
        // SUM without GROUP BY always yields exactly one row. When no row matches, SUM is NULL, so
        // this returns null, not "".
        if (cursor1.getCount() > 0) {
            if (cursor1.moveToFirst()) {
                do {
                    total = cursor1.getString(cursor1.getColumnIndex("total_sum"));
                } while (cursor1.moveToNext()); //moves the cursor's pointer to next row.
            }
        }

        return total;
    }

    /*==========================SS Counter sale======================================*/
    public Cursor getsscountersharedata(String currentData, String saleDealerId) {
        Cursor cursor = null;
        String query = "SELECT * from SS_Counter_Sale  where counter_sale_current_date=? AND counter_sale_dealer_id =?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(currentData), String.valueOf(saleDealerId)});
        return cursor;
    }

    public Cursor checkPrevioussscounterproduct(String proId, String gId) {
        String query = "SELECT * from SS_Counter_Sale  where counter_sale_grpId_childId=? AND counter_sale_order_id =?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(proId), String.valueOf(gId)});
        return cursor;
    }

    public Cursor getAllCounterSaleSSSaleProduct(String orderId) {
        String query = "select * from SS_Counter_Sale where counter_sale_order_id=?";
        Cursor cursor1 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
        return cursor1;
    }


    /*================================balance stock data======================*/
    public Cursor insertRetailerStockData(String retailer_id, String grp_id, String child_id, String qty, String total_value) {
        String query = "UPDATE retailerbalancestock1 SET reta_pro_qty=?, reta_pro_total_value=? WHERE reta_pro_order_id=? AND reta_pro_child_id=?";

        // The UPDATE runs only once the caller moves or counts the returned cursor. Bind order
        // follows the SQL: qty, total value, then grp_id as order id, then child_id.
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(qty), String.valueOf(total_value),
                String.valueOf(grp_id), String.valueOf(child_id)});
        return cursor;

    }

    public Cursor getPersonRole() {
        String query = "Select * from constants_flag";
        Cursor cursor = objSqliteDB.rawQuery(query, null);

        return cursor;
    }

    public Cursor getFullfillmentRetailer() {
        String query = "Select * from FullfillmentReportRetailerTable";
        Cursor cursor = objSqliteDB.rawQuery(query, null);

        return cursor;
    }

    public Cursor getFullfillmentProduct(String retailerId) {
        String query = "Select * from FullfillmentReportProductTable where FullfillmentReportproductRetailerId = ?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(retailerId)});

        return cursor;
    }

    public Cursor getUserWiseDistributorData(String dealer_id11, String login_dealer_id) {
        Cursor cursor = null;
        String userQuery = "Select * from user_wise_distributor_analysis where dealerId = ?";
        // Filters only on login_dealer_id.
        cursor = objSqliteDB.rawQuery(userQuery, new String[]{String.valueOf(login_dealer_id)});
        return cursor;
    }

    public Cursor getRetailerSpecialScheme(String gId) {
        Cursor cursor = null;
        String query = "Select * from loginScheme";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getGraphData() {
        Cursor cursor = null;
        String query = "Select * from junior_graph_data";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getIdCardData(String dealer_id11, String login_person_id) {
        Cursor cursor = null;
        String query = "Select * from constants_flag where userId = ?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(login_person_id)});
        return cursor;
    }


    public long UpdateData(String tableName, ContentValues values, String whereColumn, String whereColumnValue) {

        // whereColumn is placed in the SQL as-is and must be a plain column name; only the value
        // is bound. Returns the number of rows updated.
        return objSqliteDB.update(tableName, values, whereColumn + "=?", new String[]{String.valueOf(whereColumnValue)});
    }

    public long UpdateDataCAPTURESTORETABLE(String tableName, ContentValues values, String whereColumn, String whereColumnValue) {

        return objSqliteDB.update(tableName, values, whereColumn + "=?", new String[]{String.valueOf(whereColumnValue)});
    }

    public int updateOutletCheckListStockRemark(String tableName, String remark, String get_order_id1) {
        String query = "Update " + tableName + " set temp_pro_remarks_outlet = ? where temp_pro_order_id=?";
        // getCount() forces the UPDATE to execute. The returned value is the cursor's row count.
        int k12 = objSqliteDB.rawQuery(query, new String[]{String.valueOf(remark), String.valueOf(get_order_id1)}).getCount();
        return k12;

    }

    public void UpdateColumn(String tableName, String balanceRemoveUniqueId) {

        // Only rows still holding the literal 'false' get the new id, so rows tagged by an earlier
        // call are not overwritten.
        String query = "UPDATE " + tableName + " SET balance_remove_unique_id = ? WHERE balance_remove_unique_id = 'false'";

        objSqliteDB.execSQL(query, new Object[]{String.valueOf(balanceRemoveUniqueId)});

    }

    public void UpdateColumnBillDate(String tableName, String refranceId1, String billNumber, String grpid) {

        String query = "UPDATE " + tableName + " SET bill_date = ?, bill_number = ? WHERE primary_order_id = ?";

        // refranceId1 is written into bill_date.
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(refranceId1), String.valueOf(billNumber), String.valueOf(grpid)});

    }

    public void UpdateColumnBillToShipTo(String tableName, String bill_to, String uniqueIdread, String grpid, String order_type, String order_type_name, String order_remark) {

        String query = "UPDATE " + tableName + " SET bill_to = ?, ship_to = ?, order_type_id = ?, order_type_name = ?, order_remark = ? WHERE primary_order_id = ?";
        // uniqueIdread is written to ship_to. Bind order follows the SET list, with grpid last for
        // the WHERE.
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(bill_to), String.valueOf(uniqueIdread),
                String.valueOf(order_type), String.valueOf(order_type_name), String.valueOf(order_remark), String.valueOf(grpid)});

    }

    public void UpdateBillNumber(String tableName, String billNumber, String grpid) {

        String query = "UPDATE " + tableName + " SET bill_number = ? WHERE primary_order_id = ?";
        objSqliteDB.execSQL(query, new Object[]{String.valueOf(billNumber), String.valueOf(grpid)});

    }

    public long UpdateDataStatus(String tableName, ContentValues values) {
        // A null where clause updates every row in the table.
        return objSqliteDB.update(tableName, values, null, null);

    }

    public long UpdateDataStatus11(String tableName, ContentValues values, String cCode) {
        return objSqliteDB.update(tableName, values, "c_code=?", new String[]{String.valueOf(cCode)});

    }

    public long UpdateDataStatusByRetailerId(String tableName, ContentValues values, String retailerId) {
        return objSqliteDB.update(tableName, values, "retailer_id=?", new String[]{String.valueOf(retailerId)});

    }

    public int UpdateDataStatus1(String uidString) {

        String[] args = inListArgs(uidString);
        // With an empty uid list the statement becomes "in ()", which SQLite accepts and which
        // matches no rows.
        String update22 = "Update tempdatastore set delete_status = 1 where temp_pro_uid in (" + placeholders(args.length) + ")";
        // getCount() is what executes the UPDATE through rawQuery. The value returned is the
        // cursor's row count.
        int k22 = objSqliteDB.rawQuery(update22, args).getCount();
        return k22;
    }

    /**
     * Builds one "?" per argument, joined by commas: 3 gives "?,?,?" and 0 gives "", so the IN
     * list always matches the argument array from inListArgs.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    public int updateSyncData(String tableName, String columnName, String uidString) {
        String[] args = inListArgs(uidString);
        String update22 = "Update " + tableName + " set delete_status = 1 where " + columnName + " in (" + placeholders(args.length) + ")";
        // rawQuery only compiles the UPDATE; getCount() fills the cursor, and that is what runs
        // the statement. It must run before the changes() query below.
        objSqliteDB.rawQuery(update22, args).getCount();
        // changes() reports the rows changed by the most recent INSERT, UPDATE or DELETE on this
        // connection. It has to be read straight after the UPDATE above, before any other write.
        String countquery = "Select " + "changes()";
        int countChanges = Integer.parseInt(String.valueOf(DatabaseUtils.longForQuery(objSqliteDB, countquery, null)));
        // The "SyncTable" preference is written only when at least one row was actually marked, so
        // an empty or non-matching uid list leaves it untouched.
        if (countChanges > 0) {
            Constants.setPrefrence(context, "SyncTable", tableName);
        }
        return countChanges;
    }

    public int UpdateDataStatusReatailerLatLng(String tableName, String lat, String lng, String uId11) {
        String editString3 = "UPDATE  retailer_data_insert"
                + " SET lat = ?, "
                + "lng =?"
                + " WHERE c_code = ?";
        int k1 = objSqliteDB.rawQuery(editString3, new String[]{String.valueOf(lat), String.valueOf(lng), String.valueOf(uId11)}).getCount();
        return k1;
    }

    public long UpdateDataStatusReatailerLatLngWithValues(String tableName, ContentValues values, String uId11) {
        // Returns the number of rows whose c_code matches.
        return objSqliteDB.update(tableName, values, " c_code=?", new String[]{String.valueOf(uId11)});

    }

    public Cursor delete_entries(String tableName, String uidString, String columnName) {
        String[] args = inListArgs(uidString);
        // The DELETE runs only when the caller moves or counts the returned cursor. An empty id
        // list deletes nothing. tableName and columnName go into the SQL as written; only the ids
        // are bound.
        String update22 = "delete from " + tableName + " where " + columnName + " in (" + placeholders(args.length) + ")";
        Cursor cursor = objSqliteDB.rawQuery(update22, args);
        return cursor;
    }


    public Cursor checkTableExistOrNot(String columnName) {
        Cursor cursor = null;
        String selectQuery = "Select * from Sync_table_list where activity_name=?";
        cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(columnName)});
        return cursor;
    }

    public Cursor getTableActivityName(String tableName) {
        String selectQuery = null;
        Cursor cursor = null;
        // Each table is ordered by its own key column to pick its newest row; any other table is
        // assumed to have an "id" column. The name match ignores case.
        if (tableName.equalsIgnoreCase("customer_store_table")) {
            selectQuery = "Select activity_name from " + tableName + " order by retailer_id desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);
        } else if (tableName.equalsIgnoreCase("DailyReportingTable")) {
            selectQuery = "Select activity_name from " + tableName + " order by DailyReportingId desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);

        } else if (tableName.equalsIgnoreCase("Payment_Collection_Data")) {
            selectQuery = "Select activity_name from " + tableName + " order by data_id desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);
        } else {
            selectQuery = "Select activity_name from " + tableName + " order by id desc limit 1";
            cursor = objSqliteDB.rawQuery(selectQuery, null);
        }

        return cursor;
    }

    public Cursor UpdateSyncTableListData(String activitynamearray, String time) {
        Cursor cursor = null;
        String selectQuery = "update Sync_table_list set sync_time=? where activity_name=?";
        // The UPDATE executes only once the returned cursor is moved or counted. The time is bound
        // first and the activity name second, matching the SQL.
        cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(time), String.valueOf(activitynamearray)});
        return cursor;
    }

    public long damage_delete() {
        // A null where clause deletes every row in Damage_Product and returns how many were
        // removed.
        return objSqliteDB.delete("Damage_Product", null, null);
    }

    public int deleteAllConstants() {
        objSqliteDB.delete("outlets", null, null);
        objSqliteDB.delete("travelling_modes", null, null);
        objSqliteDB.delete("ownership_type", null, null);
        objSqliteDB.delete("gifts", null, null);
        objSqliteDB.delete("attn_status_table", null, null);
        objSqliteDB.delete("role_table", null, null);
        // Only the count from field_experience is returned; the other six tables are cleared
        // without reporting.
        int y = objSqliteDB.delete("field_experience", null, null);
        return y;

    }

    public Cursor sync_common_method(String tabaleName) {
        Cursor cursor = null;
        String query = "select * from " + tabaleName + " where delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getOutletCheckListStockParent() {
        Cursor cursor = null;
        // SQLite fills the bare columns from "*" with values from one row of each order group.
        // Only total_prod_qty is an aggregate over the whole order.
        String query = "select *,sum(temp_pro_qty) as total_prod_qty from outletCheckListStock where delete_status= '0' " +
                "group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    public Cursor sync_common_method1(String tabaleName) {
        Cursor cursor = null;
        String query = "select * from " + tabaleName;
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor sync_dealer_damage(String dealer_damage) {
        Cursor cursor = null;
        String query = "select * from " + dealer_damage + " where damage_order_type=1" + " and delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor sync_retailer_damage(String retailer_damage) {
        Cursor cursor = null;
        String query = "select * from " + retailer_damage + " where damage_order_type=2" + " and delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor check_dailyStatus() {
        Cursor cursor = null;
        String query = "select * from Daily_Sales_Report where delete_status=0";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    /*=========reporting manager=====*/
    public Cursor reportingManagerFill() {
        Cursor cursor = null;
        String query = "select * from reportingManagerTable";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkRetailerStockStatusByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // With no GROUP BY this is a single aggregate row, returned even when no rows match, in
        // which case every column is NULL.
        String query = "select *,sum(reta_pro_qty) as total_prod_qty from retailerbalancestock1 where delete_status=0  ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkRetailerStockStatus() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from retailerbalancestock1 where delete_status=0 ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_total_value) as total_sale_value  from tempdatastore where delete_status=0 AND temp_pro_orderstatus !='false'  "
                + "group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    public Cursor checkCallWiseReportingStatusByGroupSYNC_CAPTURESTORETABLE() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_total_value) as total_sale_value  from SYNC_CAPTURESTORETABLE where delete_status=0 AND temp_pro_orderstatus !='false'  "
                + "group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    /* ------------- get app modules by their position flag ----------------*/
    public Cursor getAllAppModule1(String left) {
        // getAllAppModule1, 2 and 3 differ only in the position column they filter on: center,
        // left or bottom.
        return objSqliteDB.rawQuery("SELECT "
                + "module_id"
                + " "
                + ", "
                + "module_name"
                + " "
                + ", "
                + "module_icon_image"
                + " "
                + " from login_app_module "
                + " where center =?", new String[]{String.valueOf(left)});
    }

    public Cursor getAllAppModule2(String left) {
        return objSqliteDB.rawQuery("SELECT "
                + "module_id"
                + " "
                + ", "
                + "module_name"
                + " "
                + ", "
                + "module_icon_image"
                + " "
                + " from login_app_module "
                + " where left =?", new String[]{String.valueOf(left)});
    }

    public Cursor getAllAppModule3(String left) {
        return objSqliteDB.rawQuery("SELECT "
                + "module_id"
                + " "
                + ", "
                + "module_name"
                + " "
                + ", "
                + "module_icon_image"
                + " "
                + " from login_app_module "
                + " where bottom =?", new String[]{String.valueOf(left)});
    }

    public Cursor checkCallWiseReportingStatusByGroupSchemeValue() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_scheme_product_value) as total_sale_value  from tempdatastore " +
                " where delete_status=0 and temp_pro_orderstatus !='false'"
                + " group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusByGroup1() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_scheme_product_value) as total_sale_value  from tempdatastore" +
                " where delete_status=0 AND temp_pro_orderstatus !='false'"
                + " group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusByGroup11() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Unlike the variants above, this one does not filter on delete_status, so rows already
        // marked as synced are included.
        String query = "select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_scheme_product_value) as total_sale_value  from tempdatastore"
                + " where temp_pro_orderstatus !='false'"
                + " group by temp_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }


    public Cursor checkISrCallWiseReportingStatusByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select *,sum(isr_pro_qty) as total_prod_qty,sum(isr_pro_total_value) as total_sale_value  from isrtempdatastore where delete_status=0 AND isr_pro_orderstatus !='false' group by isr_pro_order_id";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatus() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from tempdatastore where delete_status=0 AND booked_order_type ='true'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatusSYNC_CAPTURESTORETABLE() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from SYNC_CAPTURESTORETABLE where delete_status=0 AND booked_order_type ='true'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkCallWiseReportingStatus1() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Has no delete_status filter, so rows already marked as synced are returned too.
        String query = "select * from tempdatastore where  " + "  booked_order_type ='true'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkISRCallWiseReportingStatus() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from isrtempdatastore ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor getTotalValue(String fromDate, String toDate) {
        Cursor cursor = null;
        String query = "SELECT SUM(temp_pro_total_value) as total_value from tempdatastore where temp_pro_current_date BETWEEN ? AND ?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        return cursor;
    }

    public Cursor getTotalValueFromDate(String date) {
        Cursor cursor = null;
        String query = "SELECT SUM(temp_pro_total_value) as total_value from tempdatastore where temp_pro_current_date=?";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        return cursor;
    }

    public Cursor getTemp6(String fromDate, String toDate) {
        Cursor cursor = null;
        // The inner joins drop sale rows whose product or category row is missing. BETWEEN
        // includes both ends and compares the stored date values as they are.
        String query = "SELECT temp_pro_current_date,temp_pro_child_id, category_name ,SUM(temp_pro_total_value) as sale_value FROM tempdatastore INNER JOIN product_data_insert_sale_table pdist ON pdist.p_code=tempdatastore.temp_pro_child_id " + "INNER JOIN product_category_table pct ON pct.category_id=pdist.categoryid where temp_pro_current_date  BETWEEN ? AND ?" + " " + " GROUP BY category_name";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        return cursor;
    }

    public Cursor getTemp(String fromDate, String toDate) {
        Cursor cursor = null;
        // Returns one total per date in the range, and only for dates that have sales.
        String query = "SELECT temp_pro_current_date,SUM(temp_pro_total_value) as sale_value FROM tempdatastore" + " where temp_pro_current_date BETWEEN ? AND ?" + " GROUP BY temp_pro_current_date";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        return cursor;
    }

    public Cursor getTemp(String date) {
        Cursor cursor = null;
        String query = "SELECT temp_pro_current_date,SUM(temp_pro_total_value) as sale_value FROM tempdatastore" + " where temp_pro_current_date= ?" + " GROUP BY temp_pro_current_date";
        cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
        return cursor;
    }

    public Cursor checkPrimaryOrderByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * from Primary_Sale where delete_status=0 group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public void DeleteUserWiseSuperStockist() {

        objSqliteDB.delete("user_wise_superstockist_analysis", null, null);

    }

    public Cursor checkPrimaryOrderByGroup1() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Groups all orders whether or not they are marked synced; one row per primary_order_id.
        String query = "select * from Primary_Sale " + " group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public Cursor checkPrimaryOrderByGroupWithTotalValue() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * , sum(value_str) as total_value " + " from Primary_Sale where delete_status=0"
                + " " + " group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;

    }

    public Cursor checkSaleReturnOrderByGroup() {
        Cursor cursor = null;
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String query = "select * , sum(value_str) as total_value " + " from Sale_Return where delete_status=0"
                + " " + " group by primary_order_id ";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;


    }

    public Cursor check_ISRDetail() {
        Cursor cursor = null;
        String selectQuery = "select * from ISR_Detail where isr_orderstatus='done' AND delete_status=0";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }


    public Cursor check_CustImg() {
        Cursor cursor = null;
        String selectQuery = "select * from cust_img where image_status='0'";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_dailyReportingImage() {
        Cursor cursor = null;
        String selectQuery = "select * from DailyReportingTable where images_status='0'";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_MerchandiseImg() {
        Cursor cursor = null;
        // Rows whose image is NULL are excluded as well, because a comparison with NULL is never
        // true.
        String selectQuery = "select * from Merchandise_TABLE" + " where image!=''";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_MerchandiseImg1() {
        Cursor cursor = null;
        String selectQuery = "select * from Merchandise_TABLE where images_status=0";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_MerchandiseImg3() {
        Cursor cursor = null;
        String selectQuery = "select * from Merchandise_REQUIREMTENT_TABLE where images_status='0'";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor check_dealer_MerchandiseImg3() {
        Cursor cursor = null;
        String query = "select * from Dealer_Merchandise_REQUIREMTENT_TABLE where images_status ='0'";
        cursor = objSqliteDB.rawQuery(query, null);
        return cursor;
    }

    public int check_MerchandiseDataExist(String ordeId) {
        String selectQuery = "select * from Merchandise_TABLE where orderid=?";
        int k = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(ordeId)}).getCount();
        return k;
    }

    /**
     * The id is aliased as _id because Android's CursorAdapter requires a column with that name.
     */
    public Cursor getAllDealers_ss() {
        return objSqliteDB.rawQuery("SELECT "
                + "ss_id"
                + " as _id, "
                + "ss_name"
                + " from dealer_ss", new String[]{});
    }

    public Cursor getAllDealers_ss11() {
        return objSqliteDB.rawQuery("SELECT "
                + "id"
                + " as _id, "
                + "csa_name"
                + " from SS", new String[]{});
    }

    /**
     * Returns one single-entry map per dealer, from dealer name to id. Duplicate names stay as
     * separate entries. An empty table gives an empty list.
     */
    public List<Map<String, String>> getAllDealer1() {

        Cursor cursor = null;
        Map<String, String> map = null;
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        String selectQuery = "SELECT id"
                + ","
                + "DealerName"
                + " from Dealer";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    map = new HashMap<String, String>();
                    String dealerId = cursor.getString(cursor.getColumnIndex("id"));
                    String dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
                    map.put(dealerName, dealerId);
                    list.add(map);
                } while (cursor.moveToNext()); //moves the cursor's pointer to next row.
            }

        }
        return list;


    }

    public Cursor getAllDealerNotSelected(String ss_Id) {
        return objSqliteDB.rawQuery("SELECT "
                + "id"
                + ","
                + "DealerName"
                + " from Dealer"
                + " where ss_id =?", new String[]{String.valueOf(ss_Id)});
    }

    public Cursor getImgCountAttendence() {
        String selectQuery = "select * from attendance_store_table where images_status='0'";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getLeaveImage() {
        String selectQuery = "select * from attendance_store_table where leave_image_status='0'";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getImgCountDamage() {
        String selectQuery1 = "select * from Damage_Product where images_status='0' and damage_order_type=1";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getImgCountRetailerDamage() {
        String selectQuery1 = "select * from Damage_Product where damage_order_type=" + "2 and images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getImgCountExpense() {
        String selectQuery1 = "select * from travelling_expense_bill where images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getImgDAILY_PROSPECTING_WORK() {
        String selectQuery1 = "select * from DAILY_PROSPECTING_WORK where images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor getAiplImageCountExpense() {
        String selectQuery1 = "select * from aipl_travelling_expense_bill where images_status='0'";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, null);
        return cursor1;
    }

    public Cursor check_Img() {
        Cursor cursor = null;
        String selectQuery = "select * from callWise_img";

        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getRetailerImages() {
        Cursor cursor = null;
        String selectQuery = "select * from retailer_images where images_status=" + "0";
        cursor = objSqliteDB.rawQuery(selectQuery, null);
        return cursor;
    }

    /*
     * SQLite access for the app's local tables. Every method uses the shared static handle, so it must
     * be set and open before any call. Returned cursors are owned and closed by the caller.
     */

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
		String selectQuery = "Select * from "+"AiplTypeOfMeeting";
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
	public Cursor getRetailerOrderBySeqNo(String location_code) {
		String selectQuery = "select * from "
				+ "retailer_data_insert" + " where " + "l_id"
				+ "=?"+" AND "+"delete_retailer_status"+"='1' order by "+"seq_no"+"";
		Cursor result = objSqliteDB.rawQuery(selectQuery, new String[] { String.valueOf(location_code) });
		return result;
	}
	/**
	 * Adds a substring match on c_name to the getRetailerOrderBySeqNo filter, keeping the seq_no order.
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
	public Cursor getAllRole() {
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


    public String getTotalsomeSYNC_CAPTURESTORETABLE(String orderid) {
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

    public String getbalanceTotalsomeSecondaryQty(String orderid) {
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

    public String getPrimaryTotalsomeSecondaryQty(String orderid) {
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

    public Cursor getDealerProductRegardingCategoryNotInOrder(String categoryid, String getdealerId) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + categoryid + "'" + " and product_dealer_id=" + "'" + getdealerId + "'" + " and dealer_rate !=0.00" + " and other_dealer_rate !=0.00 order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getUserWiseSuperStockistData(String getuserid, String id) {
        final String query = "Select * from user_wise_superstockist_analysis where s_id = '" + id + "'";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getProductRegardingCategoryNotInOrder(String cat_id, String orderid) {//for getting all product according respect ID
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

    public Cursor getDealerProductRegardingCategoryNotInOrder(String categoryid, String orderid, String getdealerId) {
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

    public Cursor getProductRegardingCategoryNotInRetailerStock(String cat_id, String orderid) {//for getting all product according respect ID
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + cat_id + "'" + " AND p_code NOT IN (SELECT reta_pro_child_id from retailerbalancestock1 WHERE reta_pro_order_id=" + "'" + orderid + "'" + ") order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }

    public Cursor getDealerProductRegardingCategoryNotInRetailerStock(String cat_id, String orderid, String getdealerId) {//for getting all product according respect ID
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

    public Cursor getProductRegardingCategoryNotInDamageOrder(String cat_id, String orderid) {//for getting all product according respect category name
        final String query = "select * from product_data_insert_sale_table where categoryid=" + "'" + cat_id + "'" + " AND p_code NOT IN (SELECT damage_product_code from Damage_Product WHERE damage_order_id=" + "'" + orderid + "'" + ") order by  p_name";
        return objSqliteDB.rawQuery(query, null);

    }


    public Cursor getDealerProductRegardingCategoryNotInDamageOrder(String cat_id, String orderid, String getdealerId) {//for getting all product according respect ID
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

    public int checkuserfillanyproductSYNC_CAPTURESTORETABLE(String orderid) {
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
        String query = "SELECT * FROM " + "retailerbalancestock1 WHERE reta_pro_order_id=? AND reta_pro_child_id=?";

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

    public Cursor updateTempProductQtySchemeValue(String qty, String scheme_qty, String total_value, String prod_grp_child_id, String order_id) {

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

    public Cursor updateTempProductQtySchemeValueMahodar(String qty, String scheme_qty, String total_value, String schemewiseTotal
            , String prod_grp_child_id, String order_id) {

        String query = "update  tempdatastore  set temp_pro_qty="
                + qty + ",temp_pro_scheme=" + scheme_qty +  ",temp_pro_total_value="
                + total_value +  ",temp_pro_scheme_product_value=" +  schemewiseTotal +  " where temp_pro_child_id='"
                + prod_grp_child_id + "' AND temp_pro_order_id=" + order_id;

        Cursor cursor = null;

        cursor = objSqliteDB.rawQuery(query, null);

        // reading the count makes the update run
        cursor.getCount();

        return cursor;

    }

    public long updateTempProductIfQtyChanged(ContentValues values,
                                          String prod_grp_child_id, String order_id, String qty) {

        return objSqliteDB.update("tempdatastore", values,
                "temp_pro_child_id=?" + " AND temp_pro_order_id=?"
                        + " AND temp_pro_qty!=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id), String.valueOf(qty)});
    }

    public long updateTempProductIfRateChanged(ContentValues values,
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

    public long updateTempProductAfterQtyChange(ContentValues values,
                                             String prod_grp_child_id, String order_id) {

        return objSqliteDB.update("tempdatastore", values, "temp_pro_child_id=?" + " AND temp_pro_order_id=?",
                new String[]{String.valueOf(prod_grp_child_id), String.valueOf(order_id)});
    }

    public long updateTempProductAfterRateChange(ContentValues values,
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

    public Cursor updateRetailerStockQtyAndValue(String qty, String total_value, String prod_grp_child_id, String order_id) {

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

    public Cursor updateDamageProductQtyAndValue(String qty, String saleValue, String prod_grp_child_id, String orderId) {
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

    public Cursor updateRetailerStockQtyAndValue2(String qty, String total_value, String prod_grp_child_id, String order_id) {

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

    /*
     * Query and update helpers for the local SQLite tables used by the sales app.
     */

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
    public Cursor get_all_grand_value_lines(String date ,String rid, String B)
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

    public Cursor getRetailerOrderedProductsNotFocus(String r_id) {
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

    /*
     * Runs fixed SQL against one shared database. Methods that return a Cursor hand it to the caller,
     * who then owns closing it.
     */

    public Cursor getFocusProductCategoryFromProductTable()
    {
        String lQuery = "select    * from Product_table where focus=1";

        return objSqliteDB.rawQuery(lQuery, null);
    }

    public Cursor getFocusProductCategory50(String ldealer)
    {
        String lQuery = "select    * from Product_table where focus=1 and product_dealer_id=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{ldealer});
    }

    public Cursor getRetailerDeleteStatus()
    {

        String lQuery = "select * from retailer_data_insert where delete_retailer_status='0'";

        return objSqliteDB.rawQuery(lQuery, null);
    }

    public Cursor getFocusProductCategory11(String categoryId)
    {


        String lQuery = "select  * from product_data_insert_sale_table where categoryid=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{categoryId});
    }

    public Cursor get_all_grand_sku(String todayCurrentDate, String todaydealerid)
    {

        // An aggregate with no GROUP BY always yields exactly one row. When nothing matches,
        // quantity and totalsalerate are NULL rather than 0. The TEXT columns are summed through
        // SQLite's numeric conversion, so '2' and '3' give 5. _id is taken from an arbitrary
        // matching row and exists only so CursorAdapter has its required column.
        String lQuery = "SELECT id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate from tempdatastore Where temp_pro_current_date=? AND  temp_pro_dealerid=?";
        return objSqliteDB.rawQuery(lQuery, new String[]{todayCurrentDate, todaydealerid});

    }

    public Cursor today_dealerwisecust_recordAll(String todayCurrentDate, String dealerid)
    {

        // 'null' here is the four-letter text, not SQL NULL. Rows whose booked_order_type is SQL
        // NULL are still left out, because any comparison with NULL is not true. Grouping gives
        // one row per retailer, and retailer_name is NULL when no retailer_data_insert row has
        // that c_code.
        String lQuery = "select retailer_data_insert.c_name as retailer_name , temp_pro_retailerid,booked_order_type  from tempdatastore left join retailer_data_insert ON retailer_data_insert.c_code = tempdatastore.temp_pro_retailerid where temp_pro_current_date=? AND temp_pro_dealerid = ? AND  booked_order_type!='null'  AND  booked_order_type!=' ' group by temp_pro_retailerid";
        return objSqliteDB.rawQuery(lQuery, new String[]{todayCurrentDate, dealerid});

    }

    public Cursor today_dealerwisecust_record(String todayCurrentDate, String dealerid)
    {

        // Keeps only rows whose booked_order_type is the exact text 'true'. Values such as
        // 'false', ' ' or NULL are all excluded.
        String lQuery = "select retailer_data_insert.c_name as retailer_name , temp_pro_retailerid ,booked_order_type  from tempdatastore left join retailer_data_insert ON retailer_data_insert.c_code = tempdatastore.temp_pro_retailerid where temp_pro_current_date=? AND temp_pro_dealerid = ? AND  booked_order_type='true' group by temp_pro_retailerid ";

        return objSqliteDB.rawQuery(lQuery, new String[]{todayCurrentDate, dealerid});

    }

    public Cursor getMTPConstants()
    {

        String lQuery = "select mtpapproverequire, mtpextended, buffurdays from constants_flag";

        return objSqliteDB.rawQuery(lQuery, null);

    }

    public Cursor getDeleteStatusDetail()
    {

        String lQuery = "select * from retailerDeleteStatusTable";

        return objSqliteDB.rawQuery(lQuery, null);

    }

    public Cursor getTotalCountDsrSale(String tempProCurrentDate)
    {
        String lQuery = "select count(Distinct(temp_pro_retailerid)) as totalretailer from tempdatastore where temp_pro_current_date = ?";

        return objSqliteDB.rawQuery(lQuery, new String[]{tempProCurrentDate});
    }

    /**
     * The second argument is matched against temp_pro_dealerid. It narrows the count of the
     * one-argument overload to a single dealer.
     */
    public Cursor getTotalCountDsrSale(String tempProCurrentDate, String userId)
    {
        String lQuery = "select count(Distinct(temp_pro_retailerid)) as totalretailer from tempdatastore where temp_pro_current_date = ? AND temp_pro_dealerid=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{tempProCurrentDate, userId});
    }

    public Cursor dropTable(String tableName)
    {
        String lQuery = "drop table if exists " + tableName;

        return objSqliteDB.rawQuery(lQuery, null);
    }

    public void createTempData()
    {
        // "if not exists" leaves an existing tempdatastore untouched. A column added to this list
        // therefore only appears where the table is being created for the first time. Quantities,
        // rates and values are stored as TEXT and are only made numeric by SQLite when summed.
        String CREATE_DB_TABLE = "CREATE TABLE if not exists tempdatastore " +
                "("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "image TEXT,"
                + "pdf TEXT,"
                + "temp_pro_current_date2 TEXT,"
                + "temp_pro_gst_order_type TEXT,"
                + "temp_proscheme_qty TEXT, "
                + "temp_pro_reason_id TEXT, "
                + "temp_pro_type_order TEXT, "
                + "remarks TEXT,"
                + "temp_pro_non_productive_id TEXT,"
                + "temp_pro_dealerid TEXT,"
                + "temp_pro_beatid TEXT,"
                + "temp_pro_retailerid TEXT,"
                + "retailer_name TEXT,"
                + "temp_pro_qty TEXT, "
                + "temp_pro_case_qty TEXT, "
                + "temp_pro_secondary_qty TEXT, "
                + "temp_pro_total_order_time TEXT, "
                + "temp_pro_piece_qty TEXT, "
                + "temp_pro_secondary_type TEXT, "
                + "temp_pro_quantity_per_case TEXT, "
                + "temp_pro_quantity_per_other TEXT, "
                + "temp_pro_total_qty TEXT, "
                + "temp_pro_focus TEXT, "
                + "temp_pro_mrp TEXT, "
                + "distance_status TEXT, "
                + "temp_pro_distance TEXT, "
                + "temp_pro_baseprice TEXT, "
                + "temp_pro_case_baseprice TEXT, "
                + "temp_pro_secondary_baseprice TEXT, "
                + "temp_pro_scheme TEXT,"
                + "temp_pro_scheme_product_value TEXT,"
                + "temp_pro_total_value TEXT, "
                + "temp_pro_case_total_value TEXT, "
                + "temp_pro_piece_total_value TEXT, "
                + "temp_pro_secondary_total_value TEXT, "
                + "temp_pro_rate TEXT, "
                + "temp_pro_case_rate TEXT, "
                + "temp_pro_secondary_rate TEXT, "
                + "temp_pro_group_id TEXT, "
                + "temp_pro_child_id TEXT, "
                + "temp_pro_child_name TEXT,"
                + "temp_pro_order_id TEXT,"
                + "temp_pro_latitude TEXT,"
                + "temp_pro_longitude TEXT, "
                + "temp_pro_battery_status TEXT,"
                + "temp_pro_gps_status TEXT, "
                + "temp_pro_uid TEXT,"
                + "temp_pro_category_name TEXT,"
                + "temp_pro_category_id TEXT,"
                + "temp_pro_discount TEXT,"
                + "temp_pro_discount_type TEXT,"
                + "temp_pro_finalamount TEXT,"
                + "temp_pro_classification_value TEXT,"
                + "temp_pro_mcc_mnc_lac TEXT,"
                + "temp_pro_current_date TEXT,"
                + "temp_pro_grpId_childId TEXT,"
                + "temp_pro_current_time TEXT,"
                + "temp_pro_imagename TEXT,"
                + "booked_order_type TEXT,"
                + "image_status TEXT default 0, "
                + "pdf_status TEXT default 0, "
                + "temp_pro_stock_value TEXT,"
                + "temp_pro_geo_address TEXT,"
                + "temp_pro_user_id TEXT,"
                + "temp_pro_weight_rate TEXT,"
                + "temp_pro_weight_qty TEXT,"
                + "activity_name TEXT,"
                + "gst TEXT,"
                + "po_expiry_date TEXT,"
                + "po_expected_delievery_date TEXT,"
                + "po_no TEXT,"
                + "po_date TEXT,"
                + "po_value TEXT,"

                + "temp_pro_reverse_calculation TEXT,"
                + "temp_pro_gst_calculated_amout TEXT,"
                + "temp_pro_enter_value TEXT,"
                + "temp_pro_orderstatus TEXT default false," + "delete_status Integer default 0)";

        objSqliteDB.execSQL(CREATE_DB_TABLE);
    }

    public Cursor getStartAndEndDate()
    {
        String lQuery = "select * from LOGIN_RETAILER_TARGET_BEAT";

        return objSqliteDB.rawQuery(lQuery, null);
    }

    public Cursor getStatus(String retailer_id)
    {

        String lQuery = "select * from RETAILER_TARGET_BEAT2" + " where retailer_id=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{retailer_id});
    }

    public Cursor getBeat_id(String bid)
    {
        // bid is compared with temp_pro_current_date2, not with a beat column.
        String lQuery = "select  * from tempdatastore where temp_pro_current_date2=?";

        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{bid});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getBeat_Name(String bid)

    {
        String lQuery = "select  * from location_data_insert_sale_table where l_code=?";
        return objSqliteDB.rawQuery(lQuery, new String[]{bid});
    }

    public Cursor getdealer_Name(String id)

    {
        String lQuery = "select  * from Dealer where id=?";
        return objSqliteDB.rawQuery(lQuery, new String[]{id});
    }

    public Cursor deleteRetailer(String id)

    {
        String lQuery = "DELETE from retailer_data_insert where c_id=?";
        return objSqliteDB.rawQuery(lQuery, new String[]{id});
    }

    public Cursor getPersonRole_Name(String name)
    {
        String lQuery = "select  * from role_table1 where r_id=?";

        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{name});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getattandance_Type(String attndce)
    {
        String lQuery = "select  * from attendance_store_table where attn_date= ?";

        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{attndce});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getattandance_id(String type)
    {
        String lQuery = "select  * from WorkingStatus_table where WorkingStatusId1=?";

        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{type});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();
        return mCursor;
    }

    public Cursor getrdsname(String id)
    {

        String lQuery = "select  * from tempdatastore where temp_pro_current_date= ?";


        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});
        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getRetailer_Count(String id)
    {
        // Returns every retailer row for the location, and the caller counts them. An unknown id
        // gives an empty cursor, not a zero row.
        String lQuery = "select *  from retailer_data_insert where l_id=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{id});
    }

    public Cursor getProductiveRetailer_Count(String id)
    {
        // One row per order line, so a retailer with several lines that day appears several times.
        String lQuery = "select  temp_pro_retailerid from tempdatastore where temp_pro_current_date= ?";

        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});
        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getNewProductiveRetailer_Count(String id)
    {

        // Without GROUP BY this always returns one row, with a NULL total when the retailer has no
        // lines. getNewProductiveRetailer_Count1 returns zero rows in that case.
        String lQuery = "select  SUM(temp_pro_total_value) as temp_pro_total_value from tempdatastore where temp_pro_retailerid= ?";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getNewProductiveRetailer_Count1(String id)
    {

        // Grouping on the filtered retailer makes the result either one row or none. Callers must
        // handle an empty cursor, unlike getNewProductiveRetailer_Count.
        String lQuery = "select  SUM(temp_pro_total_value) as temp_pro_total_value from tempdatastore where temp_pro_retailerid= ? group by temp_pro_retailerid";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();
        return mCursor;
    }

    public Cursor getNewRetailer_Count(String id)
    {

        // One row per customer_store_table entry, so a retailer stored twice on that date is
        // listed twice. getNewRetailer_Count2 counts it once.
        String lQuery = "select  retailer_id from customer_store_table where create_date= ?";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();
        return mCursor;
    }

    public Cursor getNewRetailer_Count2(String id)
    {

        String lQuery = "select  count(DISTINCT(retailer_id)) as newRetailerCount from customer_store_table where create_date= ?";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();
        return mCursor;
    }

    /**
     * Row order is not fixed here. Index i in this list names the same row as index i in
     * getAllOutletReasonId only if both unordered queries return rows in the same order. An empty
     * table gives an empty list.
     */
    public List<String> getOutletReasonName()
    {
        List<String> reason = new ArrayList<String>();
        final Cursor lResultCursor = objSqliteDB.rawQuery("SELECT  * FROM outlet_spinner_reason", null);
        if (lResultCursor.moveToFirst())
        {

            do
            {
                String tagName = lResultCursor.getString(lResultCursor.getColumnIndex("working_reason"));

                reason.add(tagName);

            } while (lResultCursor.moveToNext());
        }
        return reason;


    }

    public List<String> getAllOutletReasonId()
    {
        List<String> outlet = new ArrayList<String>();
        final Cursor lResultCursor = objSqliteDB.rawQuery("SELECT  * FROM outlet_spinner_reason", null);
        if (lResultCursor.moveToFirst())
        {

            do
            {
                String tagName = lResultCursor.getString(lResultCursor.getColumnIndex("id"));

                outlet.add(tagName);

            } while (lResultCursor.moveToNext());
        }
        return outlet;


    }

    public Cursor getNewRetailerBilledAmount(String id)
    {

        // Only create_date is filtered, so order lines from every date count toward a new
        // retailer's total. Each customer_store_table row pairs with every order line of its
        // retailer. For example, two customer rows and three lines contribute six values.
        String lQuery = "select  SUM(tempdatastore.temp_pro_total_value) as TotalVAlue from customer_store_table INNER JOIN tempdatastore ON customer_store_table.retailer_id=tempdatastore.temp_pro_retailerid where create_date=?";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();

        return mCursor;
    }

    public Cursor getNewRetailerBilledCount(String id)
    {

        // DISTINCT makes a retailer count once, however many order lines or customer rows the join
        // produces.
        String lQuery = "select  Count(DISTINCT(customer_store_table.retailer_id)) as  totalRetailerCount from customer_store_table INNER JOIN tempdatastore ON customer_store_table.retailer_id=tempdatastore.temp_pro_retailerid where create_date=?";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();
        return mCursor;


    }

    public Cursor getNewRetailerCount(String id)
    {

        String lQuery = "select  Count(DISTINCT(retailer_id)) As newRetailerCount from customer_store_table where create_date=?";
        Cursor mCursor = objSqliteDB.rawQuery(lQuery, new String[]{id});

        // forces the query to run before the cursor is handed out
        mCursor.getCount();
        return mCursor;


    }

    public Cursor getRetailer_ProductiveCount(String lcode, String beatId)
    {
        // tempstoredata is its own table, keyed by l_id and b_id. Count is a stored column there,
        // not an aggregate.
        String lQuery = "select  Count from tempstoredata where l_id=? AND b_id=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{lcode, beatId});
    }

    public Cursor getRetailer_NewAmountCount(String lId, String beat_id)
    {
        String lQuery = "select  SUM(temp_pro_total_value) as temp_pro_total_value from tempstoredata where l_id=? AND b_id=?";
        return objSqliteDB.rawQuery(lQuery, new String[]{lId, beat_id});
    }

    public Cursor getProductiveCountDsrSale(String tempProCurrentDate)
    {
        // Rows whose booked_order_type is SQL NULL are left out as well as 'false', because NULL
        // != 'false' is not true.
        String lQuery = "select count(Distinct(temp_pro_retailerid)) as totalproductiveretailer from tempdatastore where temp_pro_current_date = ? and booked_order_type != 'false'";

        return objSqliteDB.rawQuery(lQuery, new String[]{tempProCurrentDate});
    }

    public Cursor getRetailerDsrSale(String tempProCurrentDate, String tempProRetailerId)
    {
        String lQuery = "select  retailer_name,temp_pro_child_name,temp_pro_qty,temp_pro_total_value from tempdatastore where temp_pro_current_date = ? and temp_pro_retailerid=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{tempProCurrentDate, tempProRetailerId});
    }

    public Cursor getprimarysharedata(String currentdate, String dec_id)
    {

        String DB_TABLE = "SELECT * from Primary_Sale" + "  where primary_current_date=? AND primary_dealer_id =?";
        return objSqliteDB.rawQuery(DB_TABLE, new String[]{currentdate, dec_id});
    }

    public Cursor getprimarysharedataPatanjali(String order_id, String dec_id)
    {

        String DB_TABLE = "Select * from Primary_Sale where primary_order_id=? AND primary_dealer_id=?";
        return objSqliteDB.rawQuery(DB_TABLE, new String[]{order_id, dec_id});
    }

    public Cursor getAiplPrimaryOrderBookingData(String order_id, String dec_id)
    {

        String DB_TABLE = "Select * from Aipl_PrimaryBooking where aipl_order_id =? AND aipl_dealer_id=?";
        return objSqliteDB.rawQuery(DB_TABLE, new String[]{order_id, dec_id});
    }

    public Cursor get_distributor_stock_sharedata(String currentdate, String dec_id)
    {

        String DB_TABLE = "SELECT * from Balance_Stock" + "  where balance_current_date=? AND balance_dealer_id =?";
        return objSqliteDB.rawQuery(DB_TABLE, new String[]{currentdate, dec_id});
    }

    //NOTIFICATION COUNT

    public Cursor getCountNoti()
    {

        String DB_TABLE = "SELECT * from count_table_noti";
        return objSqliteDB.rawQuery(DB_TABLE, null);
    }


    /**
     * Each map holds a single entry, DealerName -> id. Two dealers with the same name therefore
     * stay as separate list elements instead of overwriting each other. No matching town gives an
     * empty list.
     */
    public List<Map<String, String>> getAllDealer(String town_id)
    {

        List<Map<String, String>> driver = new ArrayList<Map<String, String>>();
        final Cursor lResultCursor = objSqliteDB.rawQuery("SELECT id,DealerName from Dealer where town_id=?", new String[]{town_id});
        if (lResultCursor != null)
        {
            if (lResultCursor.moveToFirst())
            {

                do
                {
                    Map<String, String> map = new HashMap<String, String>();
                    String id = lResultCursor.getString(lResultCursor.getColumnIndex("id"));

                    String Name = lResultCursor.getString(lResultCursor.getColumnIndex("DealerName"));
                    map.put(Name, id);
                    driver.add(map);

                } while (lResultCursor.moveToNext());
            }
        }
        return driver;
    }

    /**
     * Same shape as getAllDealer, but every TownDealer row is included, with no town filter.
     */
    public List<Map<String, String>> getAllDealerRasna()
    {

        List<Map<String, String>> driver = new ArrayList<Map<String, String>>();
        final Cursor lResultCursor = objSqliteDB.rawQuery("SELECT id,DealerName from TownDealer", null);
        if (lResultCursor != null)
        {
            if (lResultCursor.moveToFirst())
            {

                do
                {
                    Map<String, String> map = new HashMap<String, String>();
                    String id = lResultCursor.getString(lResultCursor.getColumnIndex("id"));

                    String Name = lResultCursor.getString(lResultCursor.getColumnIndex("DealerName"));
                    map.put(Name, id);
                    driver.add(map);

                } while (lResultCursor.moveToNext());
            }
        }
        return driver;
    }


    /**
     * Each map is l_name -> l_code for one location in the district, one map per row.
     */
    public List<Map<String, String>> getAllLocation(String type)
    {

        List<Map<String, String>> driver = new ArrayList<Map<String, String>>();
        final Cursor lResultCursor = objSqliteDB.rawQuery("SELECT * from location_data_insert_sale_table where dis_id=?", new String[]{type});
        if (lResultCursor != null)
        {
            if (lResultCursor.moveToFirst())
            {

                do
                {
                    Map<String, String> map = new HashMap<String, String>();
                    String id = lResultCursor.getString(lResultCursor.getColumnIndex("l_code"));

                    String Name = lResultCursor.getString(lResultCursor.getColumnIndex("l_name"));
                    map.put(Name, id);
                    driver.add(map);

                } while (lResultCursor.moveToNext());
            }
        }
        return driver;
    }

    public List<Map<String, String>> getAllLocationRasna()
    {

        List<Map<String, String>> driver = new ArrayList<Map<String, String>>();
        final Cursor lResultCursor = objSqliteDB.rawQuery("SELECT * from rasna_location_data_insert_sale_table", null);
        if (lResultCursor != null)
        {
            if (lResultCursor.moveToFirst())
            {

                do
                {
                    Map<String, String> map = new HashMap<String, String>();
                    String id = lResultCursor.getString(lResultCursor.getColumnIndex("l_code"));

                    String Name = lResultCursor.getString(lResultCursor.getColumnIndex("l_name"));
                    map.put(Name, id);
                    driver.add(map);

                } while (lResultCursor.moveToNext());
            }
        }
        return driver;
    }

    public Cursor getLocationNotSelected(String districtId)
    {
        String lQuery = "SELECT * from location_data_insert_sale_table where dis_id=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{districtId});
    }


    /**
     * Returns the highest Root_plan_id, or 0 when root_plan is empty. "limit 0,1" means offset 0,
     * count 1, so the loop runs at most once.
     */
    public int getMtp_id()
    {

        int mtp_id = 0;

        final Cursor lResultCursor = objSqliteDB.rawQuery("Select Root_plan_id from root_plan order by Root_plan_id DESC limit 0,1", null);
        if (lResultCursor != null && lResultCursor.moveToFirst())
        {
            do
            {

                mtp_id = lResultCursor.getInt(lResultCursor.getColumnIndex("Root_plan_id"));


            } while (lResultCursor.moveToNext());
        }


        return mtp_id;
    }

    /**
     * Despite the name, this updates the Root_Plan row with the given id and never inserts. It
     * returns the number of rows changed, which is 0 when no row has that id. Root_plan_id is not
     * in the values, so the key itself stays as it is.
     */
    public long dataInsert1(Emp model, int root)
    {
        ContentValues insert = new ContentValues();

        insert.put("Total_cell_value", model.getTotal_cell_value());
        insert.put("Total_call", model.getTotal_call());
        insert.put("distributor", model.getDistributor_s());
        insert.put("beat", model.getBeat_s());
        insert.put("date", model.getDate_s());
        insert.put("status", model.getStatus());
        insert.put("DCode", model.getD_code());
        insert.put("LCode", model.getL_code());
        insert.put("c_date", model.getc_date());
        insert.put("mode", model.getmode());
        insert.put("fromlocation", model.getsfrom());
        insert.put("tolocation", model.getsto());
        insert.put("totaldtnce", model.getstotdistnce());
        insert.put("sscode", model.getsscode());
        insert.put("mtpday", model.getday());
        insert.put("category", model.getCategories());
        insert.put("dealerssid", model.getDealerssid());
        insert.put("dcodeid", model.getDcodeid());
        insert.put("statusid", model.getStatusid());
        insert.put("beatid", model.getBeatid());
        insert.put("travelimgmode", model.getTravelimgmode());

        insert.put("any_other_task", model.getAny_other_task());
        insert.put("new_outlet_opening", model.getNew_outlet_opening());
        insert.put("primary_order", model.getPrimary_order());
        insert.put("collection11", model.getCollection());
        insert.put("rd", model.getRd());
        insert.put("pc", model.getPc());
        insert.put("town_id", model.getTown_id());
        insert.put("pc", model.getPc());
        insert.put("mtp_status", model.getApprove_status());
        insert.put("user_id", model.getUser_id());
        // root is bound as text. SQLite's integer affinity on the key column still lets '5' match
        // 5.
        return objSqliteDB.update("Root_Plan", insert, "Root_plan_id=?", new String[]{String.valueOf(root)});
    }

    /**
     * Unlike dataInsert1, this supplies Root_plan_id from the model. It returns the new rowid, or
     * -1 when SQLiteDatabase.insert fails, for example on a duplicate key.
     */
    public long dataInsert(Emp model)
    {
        ContentValues insert = new ContentValues();

        insert.put("Total_cell_value", model.getTotal_cell_value());
        insert.put("Total_call", model.getTotal_call());
        insert.put("Root_plan_id", model.getRoot_id());
        insert.put("distributor", model.getDistributor_s());
        insert.put("beat", model.getBeat_s());
        insert.put("date", model.getDate_s());
        insert.put("status", model.getStatus());
        insert.put("DCode", model.getD_code());
        insert.put("LCode", model.getL_code());
        insert.put("c_date", model.getc_date());
        insert.put("town_id", model.getTown_id());
        insert.put("mode", model.getmode());
        insert.put("fromlocation", model.getsfrom());
        insert.put("tolocation", model.getsto());
        insert.put("totaldtnce", model.getstotdistnce());
        insert.put("sscode", model.getsscode());
        insert.put("mtpday", model.getday());
        insert.put("category", model.getCategories());
        insert.put("dealerssid", model.getDealerssid());
        insert.put("dcodeid", model.getDcodeid());
        insert.put("statusid", model.getStatusid());
        insert.put("beatid", model.getBeatid());
        insert.put("travelimgmode", model.getTravelimgmode());
        insert.put("pc", model.getPc());
        insert.put("rd", model.getRd());
        insert.put("collection11", model.getCollection());
        insert.put("primary_order", model.getPrimary_order());
        insert.put("new_outlet_opening", model.getNew_outlet_opening());
        insert.put("any_other_task", model.getAny_other_task());
        insert.put("mtp_status", model.getApprove_status());
        insert.put("user_id", model.getUser_id());
        return objSqliteDB.insert("Root_Plan", null, insert);
    }

    /**
     * Returns 0 when no plan has that date. With several matches, it keeps the id from the last
     * row the cursor yields, which is not ordered.
     */
    public int dataExist(String date1)
    {

        int mtp_id = 0;

        final Cursor lResultCursor = objSqliteDB.rawQuery("Select Root_plan_id from root_plan where date=?", new String[]{date1});
        if (lResultCursor != null && lResultCursor.moveToFirst())
        {
            do
            {

                mtp_id = lResultCursor.getInt(lResultCursor.getColumnIndex("Root_plan_id"));
            } while (lResultCursor.moveToNext());
        }
        return mtp_id;
    }

    /**
     * root_plan is an int, so concatenation can only produce a numeric literal. Rows flagged as
     * deleted are excluded.
     */
    public Cursor getRootPlan1(int root_plan)
    {

        String lQuery = "SELECT * from Root_Plan where delete_status=0 AND Root_plan_id=" + root_plan;

        return objSqliteDB.rawQuery(lQuery, null);
    }

    //GetRootPlan

    public Cursor select_Root_Plan()

    {
        Cursor c = null;

        String[] columns = new String[]{"_id", "date", "distributor", "beat", "pc"};
        // Any row whose delete_status is set passes, whatever its value. Only rows with a NULL
        // delete_status are left out, because NULL = '0' is never true. The view must expose _id
        // for CursorAdapter.
        c = objSqliteDB.query("viewRootPlan", columns, "delete_status is not null or delete_status = ?", new String[]{"0"}, null, null, null);


        return c;
    }

    public Cursor getRootPlanbydate(String date)
    {

        String lQuery = "SELECT * from planned_datetable where  date=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{date});


    }

    public Cursor getRootPlanbydateActual(String date)
    {
        String lQuery = "SELECT * from actual_datetable where  date=?";

        return objSqliteDB.rawQuery(lQuery, new String[]{date});


    }

    public Cursor getPlanned()
    {

        // An empty argument array behaves like null here, since the query has no placeholders.
        Cursor lResultCursor = objSqliteDB.rawQuery(

                "SELECT _id as _id, date,dealer " + " from "

                        + "planned_datetable", new String[]{});

        return lResultCursor;
    }

    public Cursor getActual()
    {

        // dealer_id stands in as _id. A dealer with several dates therefore yields repeated _id
        // values.
        Cursor lResultCursor = objSqliteDB.rawQuery(

                "SELECT dealer_id as _id, date" + " from "

                        + "actual_datetable", new String[]{});

        return lResultCursor;
    }

    public Cursor getNotification()
    {

        String lQuery = "select * from notification where delete_status=0";

        return objSqliteDB.rawQuery(lQuery, null);
    }

    public Cursor getComplaintNotification()
    {

        String lQuery = "select * from SYNC_Complaint_Redressel where delete_status=0";
        return objSqliteDB.rawQuery(lQuery, null);
    }

    /*
     * All queries go through the static objSqliteDB, which is shared by every instance. Methods that
     * return a Cursor leave it open, and the caller must close it.
     */

    public Cursor getNotificationtocheck() {
        return objSqliteDB
                .rawQuery("select * from notification", null);
    }

    public Cursor setSerialNumber() {
        return objSqliteDB.rawQuery(
                "select id from notification", null);
    }

    /**
     * The ten newest notifications by id. getReadNotification runs the same query.
     */
    public Cursor getNotificationtocheck2() {
        return objSqliteDB
                .rawQuery("select * from notification order by id DESC Limit 10",
                        null);
    }

    /**
     * Counts the notifications with flag=0. The cursor is closed before the count is returned.
     */
    public int getNotificationtocheck23() {
        Cursor cursor = objSqliteDB.rawQuery(
                "select * from notification where flag=0 order by id DESC", null);
        int i = cursor.getCount();
        cursor.close();
        return i;
    }

    public Cursor getReadNotification() {
        return objSqliteDB
                .rawQuery("select * from notification order by id DESC Limit 10",
                        null);
    }


    public Cursor getAllDataFromRetailerTable(String c_code) {
        String str = "select * from retailer_data_insert where c_code=?";


        // The code is bound as an argument, so quotes in it cannot change the query.
        return objSqliteDB.rawQuery(str, new String[]{String.valueOf(c_code)});
    }

    public Cursor getLoginJuniorData() {
        return objSqliteDB.rawQuery("select * from Aipl_Junior_Data", null);
    }



    public Cursor getAllTownData() {
        return objSqliteDB.rawQuery("select * from userTown", null);
    }



    public long payment_collection3(String outletId,
                                    String dealerId,
                                    String token_number,
                                    String selectPaymentTypestring,
                                    String etAmountString,
                                    String etBankNameString,
                                    String etDrawnBankBranchString,
                                    String etCheque_NoString,
                                    String etDdnoString,
                                    String etDateString,
                                    String currentDate,
                                    String currentTime,
                                    String imeiNo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dealercode3", outletId);
        contentValues.put("locationcode3", dealerId);
        contentValues.put("retailercode3", token_number);
        contentValues.put("paymode3", selectPaymentTypestring);
        contentValues.put("amount3", etAmountString);
        contentValues.put("bbranch3", etBankNameString);
        contentValues.put("chequeno3", etDrawnBankBranchString);
        contentValues.put("chequedate3", etCheque_NoString);
        contentValues.put("transactionno3", etDdnoString);
        contentValues.put("transactiondate3", etDateString);
        contentValues.put("date3", currentDate);
        contentValues.put("time3", currentTime);
        contentValues.put("imei3", imeiNo);

        // insert() returns the new row id, or -1 when the row could not be written.
        return objSqliteDB.insert("Payment_Collection_Data_Distributor",
                null, contentValues);
    }

    public long new_payment_collection(String outletId,
                                       String dealerId,
                                       String token_number,
                                       String selectPaymentTypestring,
                                       String etAmountString,
                                       String etBankNameString,
                                       String etDrawnBankBranchString,
                                       String etCheque_NoString,
                                       String etDdnoString,
                                       String etDateString,
                                       String currentDate,
                                       String currentTime,
                                       String imeiNo,
                                       String battery_status, String gps_status,
                                       String Order_idString, String gps_status_again,
                                       String activity_status, String amountValue,
                                       String transactionIdNumberString,
                                       String utrNumber,
                                       String enteredDate,
                                       String drawnOnBank,
                                       String depositedBank,
                                       String depositedDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dealercode2", outletId);
        contentValues.put("locationcode2", dealerId);
        contentValues.put("retailercode2", token_number);
        contentValues.put("paymode2", selectPaymentTypestring);
        contentValues.put("amount2", etAmountString);
        contentValues.put("bbranch2", etBankNameString);
        contentValues.put("chequeno2", etDrawnBankBranchString);
        contentValues.put("chequedate2", etCheque_NoString);
        contentValues.put("transactionno2", etDdnoString);
        contentValues.put("transactiondate2", etDateString);
        contentValues.put("date2", currentDate);
        contentValues.put("time2", currentTime);
        contentValues.put("imei2", imeiNo);
        contentValues.put("battery_status", battery_status);
        contentValues.put("gps_status", gps_status);
        contentValues.put("order_id", Order_idString);
        contentValues.put("gps_status", gps_status);
        contentValues.put("activity_name", activity_status);
        contentValues.put("amount_value", amountValue);
        contentValues.put("transaction_id", transactionIdNumberString);
        contentValues.put("utrnumber", utrNumber);
        contentValues.put("entered_date_value", enteredDate);
        contentValues.put("drawn_on_bank", drawnOnBank);
        contentValues.put("deposited_bank", depositedBank);
        contentValues.put("deposited_date_value", depositedDate);

        // Returns the new row id, or -1 on failure. Every argument is stored as text, the amounts
        // included.
        return objSqliteDB.insert("Payment_Collection_Data", null, contentValues);
    }

    public Cursor getCustomerCount() {
        return objSqliteDB.rawQuery("select * from retailer_data_insert", null);


    }

    public Cursor getNotificationtocheck1() {
        return objSqliteDB
                .rawQuery("select * from notification where delete_status=0",
                        null);
    }


    public Cursor getRootPlandetail(String current_date) {

        String q = "select * from Root_Plan where date=? ";

        return objSqliteDB.rawQuery(q, new String[]{String.valueOf(current_date)});
    }

    public String getTotalActualvalue(String current_date) {

        // An aggregate always returns one row, so moveToFirst() succeeds even when nothing
        // matches. The SUM is then null, and null is returned instead of the "0" default. Only
        // orders whose booked_order_type is the text 'true' are counted.
        String query = "select SUM(temp_pro_total_value) as totalsale  from tempdatastore where temp_pro_current_date= ?"
                + " AND booked_order_type='true'";

        String value = "0";

        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(current_date)});
        if (cur.moveToFirst()) {

            value = cur.getString(cur.getColumnIndex("totalsale"));
        }
        return value;
    }


    /**
     * Only the first matching row is used. "No Name" is returned when no dealer has this id.
     */
    public String getDealerName(String distributorCode) {
        String query = "select DealerName  from  Dealer where id= ?";
        String value = "No Name";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(distributorCode)});
        if (cur.moveToFirst()) {

            value = cur.getString(cur.getColumnIndex("DealerName"));
        }
        return value;
    }

    /**
     * The first matching location's name, or "No Name" when the code is unknown.
     */
    public String getLocationName(String distributorCode) {
        String query = "select l_name  from  location_data_insert_sale_table  where l_code= ?";
        String value = "No Name";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(distributorCode)});
        if (cur.moveToFirst()) {
            value = cur.getString(cur.getColumnIndex("l_name"));
        }
        return value;
    }


    public Cursor get_user_reports() {

        String SQL = "SELECT user_date, user_id as _id, user_name, user_totalcalls, user_totalprodcalls, user_totalsalevalue, user_beat_name  from user_table";
        return objSqliteDB.rawQuery(SQL, new String[]{});

    }


    /**
     * moveToFirst() is not checked. If no user_table row has this user_id, getString() throws
     * instead of returning a default.
     */
    public String GetUserName(String row) {

        Cursor cur;
        cur = objSqliteDB.query("user_table",
                new String[]{"user_table_id as _id", "user_name"},
                "user_id=?",
                new String[]{String.valueOf(row)},
                null, null, null);

        cur.moveToFirst();
        return cur.getString(cur.getColumnIndex("user_name"));

    }

    /**
     * Same precondition as GetUserName: a matching user_id row must exist.
     */
    public String GetUserLocation(String row) {

        Cursor cur;
        cur = objSqliteDB.query("user_table",
                new String[]{"user_table_id as _id", "user_beat_name"},
                "user_id=?",
                new String[]{String.valueOf(row)},
                null, null, null);

        cur.moveToFirst();
        return cur.getString(cur.getColumnIndex("user_beat_name"));


    }


    public Cursor get_user_sku_reports() {

        // One row per product name, with the quantity and sale rate summed. The _id alias is there
        // for cursor-based adapters, and it comes from one row of each group.
        String query = "SELECT sku_user_id as _id, sku_user_productname, SUM(sku_user_quantity) as sku_user_quantity ,SUM(sku_user_totalsalerate )as sku_user_totalsalerate from sku_user_table"
                + " GROUP BY sku_user_productname";
        return objSqliteDB.rawQuery(query, new String[]{});

    }

    public Cursor getAllSkuRetailerwise() {
        String query = "SELECT cat_id as _id, catname_retailerwise from category_retailer_wise";
        return objSqliteDB.rawQuery(query, new String[]{});
    }


    /**
     * The total call and product counts and retialerotherinfo are stored as integers.
     * retialerotherinfo goes into daily_totalvalue. Returns the row id, or -1.
     */
    public long dsr_new_insert(String distributor_code, String l_code, int total_call,
                               int total_prod, String current_time, String remark, String current_date,
                               int retialerotherinfo, String latitue, String longitude, String mnc_mcc_lac_cellid,
                               String override_status) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("distributor", distributor_code);
        contentValues.put("location", l_code);
        contentValues.put("daily_totel_call", total_call);
        contentValues.put("daily_total_prod", total_prod);
        contentValues.put("time",current_time);
        contentValues.put("remark",remark);
        contentValues.put("current_date", current_date);
        contentValues.put("daily_totalvalue", retialerotherinfo);
        contentValues.put("latitude", latitue);
        contentValues.put("longitude", longitude);
        contentValues.put("mcc_mnc_lac_cellId", mnc_mcc_lac_cellid);
        contentValues.put("override", override_status);

        return objSqliteDB.insert("Daily_Sales_Report", null, contentValues);
    }


    /**
     * constants_flag must hold at least one row. Otherwise reading the column throws. Only the
     * first row is read.
     */
    public String getDebugStatus() {
        Cursor cursor = objSqliteDB.rawQuery("select  debug_on from constants_flag", null);

        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex("debug_on"));

    }

    /**
     * The statement must already be compiled before the first call. Values bind by position 1 to
     * 7, so their order must match the statement's placeholders. Each call replaces the previous
     * bindings, and the result is the new row id, or -1 on failure.
     */
    public long track_location(String user_id, String date, double latitude, double longitude, String battery_status, String bp, String dd) {

        track_statement.bindString(1, user_id);
        track_statement.bindString(2, date);
        track_statement.bindDouble(3, latitude);
        track_statement.bindDouble(4, longitude);
        track_statement.bindString(5, battery_status);
        track_statement.bindString(6, bp);
        track_statement.bindString(7, dd);
        return track_statement.executeInsert();

    }


    public Cursor check_tracking() {
        return objSqliteDB
                .rawQuery("select * from track_location where delete_status=0",
                        null);
    }


    /**
     * The lowest id still at status=0. "limit 0,1" means offset 0, one row.
     */
    public Cursor getIdMini() {
        String query1 = "select id,t1 from trcking_time_master where status=0 order by id ASC limit 0,1 ";
        return objSqliteDB.rawQuery(query1, null);
    }

    /**
     * The earliest row for the given track_date, ordered by the date column.
     */
    public Cursor getLastLatLong(String dateTracking) {
        String query1 = "select lat,lng from track_location where track_date=? order by date ASC limit 0,1 ";
        return objSqliteDB.rawQuery(query1, new String[]{String.valueOf(dateTracking)});
    }

    /**
     * Only the newest row by id is fetched, so the loop runs at most once. An empty table gives
     * "".
     */
    public String getLastTrack() {
        String timeTrack = "";
        String query = "select t1 from trcking_time_master order by id DESC limit 1";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    timeTrack = cursor.getString(cursor.getColumnIndex("t1"));

                } while (cursor.moveToNext());
            }

        }


        return timeTrack;


    }

    /**
     * Every row is walked and the last one read is kept. With ascending id order, the result is t1
     * of the highest id. An empty table gives "".
     */
    public String getFirstTrack() {
        String timeTrack = "";
        String query = "select t1 from trcking_time_master order by id ";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    timeTrack = cursor.getString(cursor.getColumnIndex("t1"));

                } while (cursor.moveToNext());
            }

        }


        return timeTrack;


    }

    /**
     * The highest id with status=1, or 0 when no such row exists.
     */
    public int SelectId() {
        int id = 0;
        String query = "select id from trcking_time_master where status=1 order by id DESC  limit 0,1";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        if (cursor != null)

            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                } while (cursor.moveToNext());
            }


        return id;


    }

    public int deleteAllTracking() {

        // With a null where clause, every row is deleted and the number removed is returned.
        int rows = objSqliteDB.delete("track_location", null, null);

        return rows;
    }


    /**
     * UserName_Return must hold a row, or the read throws. Only the first row's user_id is used.
     */
    public int getUserid() {
        String query = "select  user_id from UserName_Return";
        Cursor cursor = objSqliteDB.rawQuery(query, null);
        cursor.moveToFirst();

        return cursor.getInt(cursor.getColumnIndex("user_id"));

    }

    public Cursor getuserdetails() {
        SQLiteDatabase db = objDataBaseHelper.getReadableDatabase();
        // The helper's readable database replaces the static handle. Because the field is static,
        // every instance and every later query uses this connection from now on.
        objSqliteDB = db;
        return db.rawQuery("SELECT * from constants_flag", null);

    }


    public Cursor checkPreviousprimaryproduct(String primary_grpId_childId, String primary_order_id) {

        String qry = "SELECT * from Primary_Sale"
                + "  where primary_grpId_childId=?"
                + " AND primary_order_id =?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(primary_grpId_childId),
                String.valueOf(primary_order_id)});
    }


    public Cursor checkPreviousrRetailerStockproduct(String retailer_grpId_childId, String primary_order_id) {

        String qry = "SELECT * from retailerbalancestock"
                + "  where retailer_grpId_childId=?"
                + " AND retailer_order_id =?";


        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_grpId_childId),
                String.valueOf(primary_order_id)});
    }

    public void previousdatadelete(String primary_grpId_childId, String primary_order_id) {

        String qry = "DELETE from Primary_Sale"
                + " WHERE primary_grpId_childId=?"
                + " AND primary_order_id=?";
        // execSQL binds both ids but gives no affected-row count. Use checkPreviousprimaryproduct
        // to test for a match first.
        objSqliteDB.execSQL(qry, new Object[]{String.valueOf(primary_grpId_childId),
                String.valueOf(primary_order_id)});
    }

    /**
     * Deletes the rows of table whose position column and order column hold grpId_childId and
     * order_id, so that a row saved again replaces the earlier one. Returns the rows deleted.
     */
    public int previousRowDelete(String table, String grpId_childId_column, String order_id_column, String grpId_childId, String order_id) {
        return objSqliteDB.delete(table, grpId_childId_column + "=? AND " + order_id_column + "=?",
                new String[]{String.valueOf(grpId_childId), String.valueOf(order_id)});
    }

    /**
     * The number of Primary_Sale rows for the order. 0 means no product has been filled in.
     */
    public int checkuserfillanyPrimarySaleproduct(String primary_order_id) {

        String qry = "select * from Primary_Sale"
                + " where primary_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(primary_order_id)});
        int i = cursor.getCount();
        return i;
    }

    public int checkuserfillanySaleReturnproduct(String primary_order_id) {

        String qry = "select * from Sale_Return"
                + " where primary_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(primary_order_id)});
        int i = cursor.getCount();
        return i;
    }

    public int checkuserfillanyRetailerproduct(String retailer_order_id) {

        String qry = "select * from retailerbalancestock"
                + " where retailer_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_order_id)});
        int i = cursor.getCount();
        return i;
    }


    public int deleteNonbookedPrimarySaleOrder(String tb, String orderid, String status) {

        int del = objSqliteDB
                .delete(tb, "primary_order_id=?"
                                + " AND primary_order_status =?",
                        new String[]{String.valueOf(orderid), String.valueOf(status)});
        return del;
    }


    public int deletePrimarySaleOrder(String tb, String orderid) {

        int del = objSqliteDB
                .delete(tb, "primary_order_id=?",
                        new String[]{String.valueOf(orderid)});
        return del;
    }

    public int deleteSaleOrder(String tb, String orderid, String status) {

        int del = objSqliteDB
                .delete(tb, "temp_pro_order_id=?"
                                + " And booked_order_type=?",
                        new String[]{String.valueOf(orderid), String.valueOf(status)});
        return del;
    }


    public int deleteRetailerImage(String tb, String IMage) {

        int del = objSqliteDB
                .delete(tb, IMage
                                + "=" + IMage,
                        null);
        return del;
    }

    public int deleteDailyReportingImage(String tb, String orderid) {

        // Removes the images tied to one daily-reporting order id and returns the count.
        int del = objSqliteDB
                .delete(tb, "DailyReportingOrderid"
                                + "=?",
                        new String[]{String.valueOf(orderid)});
        return del;

    }


    public int deleteSaleOrder1(String tb, String orderid) {

        int del = objSqliteDB
                .delete(tb, "temp_pro_order_id=?",
                        new String[]{String.valueOf(orderid)});
        return del;
    }


    public Cursor checkChildViewProduct(String balance_grpID_childId, String balance_order_id) {

        String qry = "SELECT * from Balance_Stock  WHERE "
                + "balance_grpID_childId=?"
                + " AND balance_order_id=?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(balance_grpID_childId),
                String.valueOf(balance_order_id)});
    }


    public Cursor checkAiplChildViewProduct(String aipl_grpID_childId, String balance_order_id) {

        String qry = "SELECT * from Aipl_PrimaryBooking  WHERE "
                + "aipl_grpID_childId=?"
                + " AND aipl_order_id=?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(aipl_grpID_childId),
                String.valueOf(balance_order_id)});
    }

    public Cursor checkPreviousBalanceStockproduct(String balance_grpID_childId, String balance_order_id) {

        String qry = "SELECT * from Balance_Stock"
                + "  WHERE balance_grpID_childId=?"
                + " AND balance_order_id=?";

        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(balance_grpID_childId),
                String.valueOf(balance_order_id)});
    }


    public void previousBalanceStockdatadelete(String balance_grpID_childId, String balance_order_id) {

        String qry = "DELETE from Balance_Stock"
                + " WHERE balance_grpID_childId =?"
                + " AND balance_order_id=?";
        // Both the child id and the order id must match for a row to be removed. No count is
        // returned.
        objSqliteDB.execSQL(qry, new Object[]{String.valueOf(balance_grpID_childId),
                String.valueOf(balance_order_id)});
    }

    public int deleteBalnckStock_ChildData(String tablename, String balance_order_id, String balance_remove_unique_id, String balance_grpID_childId) {

        // All three values must match the same row. The result is the number of rows removed, 0
        // when none match.
        int i = objSqliteDB.delete(tablename,
                "balance_order_id =?  AND " +
                        "balance_remove_unique_id =? AND " +
                        "balance_grpID_childId =?",
                new String[]{balance_order_id, balance_remove_unique_id, balance_grpID_childId});
        return i;
    }

    /**
     * The number of Balance_Stock rows for the order. 0 means nothing has been entered.
     */
    public int checkuserfillanyBalanckStockproduct(String balance_order_id) {


        String qry = "select * from Balance_Stock"
                + " where balance_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(balance_order_id)});
        int i = cursor.getCount();
        return i;
    }

    public int deleteNonbookedBalanceStockOrder(String tb, String orderid, String status) {

        // Only rows of this order whose status equals the given string are removed.
        int del = objSqliteDB
                .delete(tb, "balance_order_id =?  AND balance_order_status =?",
                        new String[]{orderid, status});
        return del;

    }

    public Cursor getBalanceStockProductTotalQty(String productCode) {


        String q = "select balance_total_value from Balance_Stock where balance_product_code_=?";
        return objSqliteDB.rawQuery(q, new String[]{String.valueOf(productCode)});
    }

    public Cursor get_Stock_value(String orderId) {

        String query = "select * from tempdatastore"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }

    public Cursor get_Stock_value2(String orderId) {

        String query = "select * from SYNC_CAPTURESTORETABLE"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }

    public Cursor get_check_list_outlet_Stock_value(String orderId) {

        String query = "select * from outletCheckListStock"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }


    public Cursor get_Stock_value1(String orderId) {

        String query = "select * from tempdatastore"
                + " where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(orderId)});
    }


    public Cursor sync_daily_report(String TableName) {


        // The table name is concatenated into the SQL and must be an existing table. The status is
        // compared with the text '0'.
        String query = "select * from " + TableName + " where daily_status='0'";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor sync_get_attendence(String table) {


        // Returns the rows whose delete_status is the text '0', meaning not yet flagged as synced.
        String query = "select * from " + table + " where delete_status='0'";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor sync_get_attendence1(String table) {

        String query = "select * from " + table;
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getCompetitors() {
        return objSqliteDB.rawQuery("Select compititor_id as _id,compititor_name from competitor", null);
    }

    public void deleteCompititor() {
        // Clears the whole table. The deleted count is not returned.
        objSqliteDB.delete("competitor", null, null);
    }

    public int deleteAllGeoFancingTableData() {
        // Clears every row and returns how many were removed.
        int del = objSqliteDB.delete("geo_fancing_table", null, null);
        return del;
    }

    public Cursor getLatLongOfAllDealer_AND_Retailer() {
        String qry = "select * from geo_fancing_table ";
        return objSqliteDB.rawQuery(qry, null);

    }

    public Cursor getLatLongOfAllretailer() {
        String qry = "select * from tempdatastore ";
        return objSqliteDB.rawQuery(qry, null);

    }

    public int checkId_inGeoTableforstatuswise(String retailer_id, String status) {

        String qry = "select * from geofancing_timedetails_table where dealer_and_retailer_id=? AND status=?";
        // The number of timing rows for this id in the given status. 0 means none are recorded.
        Cursor c = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_id), String.valueOf(status)});
        int i = c.getCount();
        return i;
    }

    public long updateOpenGeoEntry(ContentValues values, String retailer_id) {
        // Only the place's open entry (status 1) is changed; its earlier exits keep their rows.
        return objSqliteDB.update("geofancing_timedetails_table", values, "dealer_and_retailer_id=? AND status=1", new String[]{String.valueOf(retailer_id)});
    }


    public int checkId_inTforstatuswise(String retailer_id) {

        String qry = "select * from tempdatastore where retailer_id=?";
        Cursor c = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailer_id)});
        int i = c.getCount();
        return i;
    }


    public Cursor check_geoFancing_data() {
        // Only rows not yet flagged (delete_status=0) and in status 2 are returned.
        return objSqliteDB
                .rawQuery("select * from geofancing_timedetails_table where delete_status=0 AND status=2",
                        null);
    }

    public Cursor checkPreviousDateRecord(String retailerid, String temp_pro_current_date) {

        // Returns the order ids the retailer already has on that date. An empty cursor means no
        // order yet.
        String qry = "select temp_pro_order_id from tempdatastore"
                + " where temp_pro_retailerid=?"
                + " AND temp_pro_current_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid),
                String.valueOf(temp_pro_current_date)});

    }


    public int deleteSyncData(String table, String column_name, String date) {

        int count = 0;
        if (table.equalsIgnoreCase("cust_img")) {
            // The table and column names are pasted into the SQL, so both must be real
            // identifiers; only the date is bound. A row goes only when its flag is '1' and the
            // column value compares below the date, so the stored format must order the same way
            // as the argument.
            String q = "delete from " + table + " where image_status='1' and " + column_name + "<?";
            Cursor cursor = objSqliteDB.rawQuery(q, new String[]{String.valueOf(date)});
            // getCount() runs the delete; changes() then reports how many rows it removed
            count = cursor.getCount();
            // The count from getCount() is discarded here. changes() reports the rows removed by
            // the most recent statement on this connection, so no other write may run between the
            // delete and this query. The long result goes through a String into an int.
            count = Integer.parseInt(String.valueOf(DatabaseUtils.longForQuery(objSqliteDB, "Select changes()", null)));
            if (count > 0) {
                // The preference records the last table that lost rows. A call that removes
                // nothing leaves the earlier value in place.
                Constants.setPrefrence(context, "SyncTable", table);
            }
        } else {
            // Same steps as the image branch, but other tables mark synced rows with delete_status
            // rather than image_status.
            String q = "delete from " + table + " where delete_status='1' and " + column_name + "<?";
            Cursor cursor = objSqliteDB.rawQuery(q, new String[]{String.valueOf(date)});
            count = cursor.getCount();
            count = Integer.parseInt(String.valueOf(DatabaseUtils.longForQuery(objSqliteDB, "Select changes()", null)));
            if (count > 0) {
                Constants.setPrefrence(context, "SyncTable", table);
            }
        }
        return count;
    }

    public int checkRetailerLat_Long(String retailerid) {

        String qry = "select * from geo_fancing_table where dealer_and_retailer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
        int i = cursor.getCount();
        return i;
    }

    public int checkRetailerLat_Long11(String retailerid) {

        String qry = "select * from tempdatastore where temp_pro_retailer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
        int i = cursor.getCount();
        return i;
    }

    public Cursor checkPreviousRecordDate(String retailerid) {

        String qry = "select Distinct (temp_pro_current_date) from tempdatastore"
                + " where temp_pro_retailerid=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});

    }

    public Cursor checkPreviousRecordDate1(String retailerid) {

        // The quantity and value are summed per temp_pro_current_date group. date and order_id are
        // not aggregated, so SQLite takes them from one row of the group.
        String qry = "select Distinct (date)," +
                "SUM(qunatity) as qunatity ," +
                "SUM(product_valu) as product_value," +
                " order_id from previous_booking_record"
                + " where retailer_id=?" + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
    }

    public Cursor getPreviousOrderBookingData(String retailerid) {

        // One row comes back per order date, with the quantities and weights summed, so quantities
        // of 3 and 5 on the same date give a temp_pro_qty of 8. In SQLite the non-aggregated
        // columns (order id, dealer, retailer, saleValue) come from just one row of each group.
        String qry = "select Distinct (temp_pro_current_date)," +
                "SUM(temp_pro_qty) as temp_pro_qty" + " ," +
                " SUM(weightValue) as weight_sum" + "," +
                " temp_pro_order_id," +
                " temp_pro_dealerid," +
                " temp_pro_retailerid," +
                " saleValue" +
                " from previous_booking_record"
                + " where temp_pro_retailerid=?" + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
    }

    public Cursor getSyncTableData(String date) {
        String qry = "Select * from Sync_table_list where sync_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(date)});
    }


    public Cursor getPreviousBookingAllData() {

        String qry = "select * from previous_booking_record";
        return objSqliteDB.rawQuery(qry, null);

    }

    public Cursor getProminentDisclosureStatus() {
        String queryString2 = "select * from prominent_disclosure";
        return objSqliteDB.rawQuery(queryString2, null);
    }

    public Cursor checkRetailerTableData(String dealer_code) {
        String qry = "select * from retailer_data_insert where d_id = ?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(dealer_code)});
    }

    public Cursor getPreviousBookingSaleItem(String retailerid) {

        // Counts the non-null child ids per booking date for the retailer. Dates with no rows do
        // not appear.
        String qry = "select temp_pro_current_date, " +
                "count(temp_pro_child_id) " +
                "as itemSale from previous_booking_record"
                + " where temp_pro_retailerid=?"
                + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid)});
    }

    public Cursor getRetailerBeat_and_name(String retailerCode) {

        String qry = "select c_name, l_id "
                + " from retailer_data_insert where "
                + "c_code=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerCode)});
    }


    /**
     * When several locations share the code, the last row read wins. The result is "" when none
     * match.
     */
    public String getDealer_id(String locationCode) {
        String query = "select dis_id from location_data_insert_sale_table where l_code=?";
        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationCode)});
        String value = "";
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do{
                    value = cursor.getString(cursor.getColumnIndex("dis_id"));
                }while(cursor.moveToNext());
            }
        }
        return value;
    }


    public Cursor checkCurrentDayOrder(String retailerid, String currentDate) {

        // Every product row the retailer booked on the given date.
        String qry = "select * from tempdatastore"
                + " where temp_pro_retailerid=?"
                + " AND temp_pro_current_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(retailerid), String.valueOf(currentDate)});

    }

    public Cursor getRetailerIdOFCurrentDayBookedOrder(String currentDate) {

        String qry = "select * from tempdatastore"
                + " where "
                + "temp_pro_current_date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(currentDate)});

    }

    public Cursor checkCurrentDayMtp(String current_date) {

        String qry = "select * from Root_Plan"
                + " where "
                + "date=?";
        return objSqliteDB.rawQuery(qry, new String[]{String.valueOf(current_date)});

    }



    public static Cursor focusTargetSet() {

        String query = "select focus_target from Product_table where ";
        return objSqliteDB.rawQuery(query, null);
    }


    public String getTotalCalls(String l_code) {

        // COUNT always yields exactly one row, so the loop runs once and the "0" branch is not
        // reached by an empty table. Retailers are counted by distinct name, so the names A, A, B
        // give "2".
        String query = "select COUNT(DISTINCT c_name) as cname  from retailer_data_insert"
                + " where l_id=?";
        Cursor c = objSqliteDB.rawQuery(query, new String[]{String.valueOf(l_code)});
        String value = "";
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    value = c.getString(c.getColumnIndex("cname"));
                    System.out.println("count----"+value);
                } while (c.moveToNext());
            }
        }

        else
            value = "0";
        return value;
    }

    /*
     * DataBase class to manipulate all the transaction.
    */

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

    /** Whether checkforsyncupdate returns any row, with its cursor closed again. */
    public boolean hasPendingSync() {
        Cursor cursor = checkforsyncupdate();
        boolean pending = cursor.getCount() > 0;
        cursor.close();
        return pending;
    }
    /**
     * @return get user information mtp1 and 2
     */
    public Cursor getUserInformationmtpLastThree(String todaydate, String nextdate) {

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
    public Cursor getTempLastThreeDates(String date1, String date2) {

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

    /**
     * Turns a comma-separated list into bind arguments for an IN list. Each item is trimmed, and
     * an item wrapped in single quotes loses the quotes and has doubled quotes collapsed. For
     * example, " 'a', 'b''c' ,7" gives ["a", "b'c", "7"]. Null or blank input gives an empty
     * array.
     */
    private static String[] inListArgs(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String v = parts[i].trim();
            // The length check keeps a lone "'" as it is. Without it, substring(1, 0) would throw.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            parts[i] = v;
        }
        return parts;
    }

    /**
     * Builds one "?" per argument so the IN list matches the array from inListArgs. For example, 3
     * gives "?,?,?" and 0 gives "".
     */
    private static String inListPlaceholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }


    public java.util.List<String> getAllCategoryIdList(String id) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "POS_type_table where POSTypeId = ?";
        // String.valueOf on a null String gives the text "null". A null id therefore binds "null",
        // not SQL NULL, and matches only a stored "null".
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // An empty result skips the loop, so the method returns an empty list, never null.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("POSTypeId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * The search text is wrapped as "%query%". Empty text matches every non-null name. A null
     * query becomes the literal "%null%". A % or _ typed by the user acts as a wildcard. SQLite's
     * LIKE ignores case only for ASCII letters.
     */
    public java.util.List<String> getAllTownNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Must keep the same query and ORDER BY as getAllTownNameListFilter. A name and its id are
     * paired only by their position in the two lists.
     */
    public java.util.List<String> getAllTownNameListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllTownNameListId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    public java.util.List<String> getSchwabeAllTownNameListId(String headquarterId) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from schwabeUserTown where userHeadQuarterId=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(headquarterId)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllExpenseTownNameListId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from rajdhaniExpenseTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("expenseTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllUserStateTownNameList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



    public java.util.List<String> getAllExpenseTownNameList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from rajdhaniExpenseTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("expenseTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Same query as getAllUserStateTownNameListIdFilter. The ids at each index belong to the names
     * at the same index.
     */
    public java.util.List<String> getAllUserStateTownNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Same query and ordering as getAllUserStateTownNameListFilter, so the lists line up index by
     * index.
     */
    public java.util.List<String> getAllUserStateTownNameListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * An empty or null list produces "IN ()", which SQLite accepts and which matches no dealer, so
     * the result is an empty list.
     */
    public java.util.List<String> getAllUserDistribtorNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "Dealer where town_id In (" + inListPlaceholders(args.length) + ")  order by DealerName";

        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("DealerName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



    /**
     * Must keep the same filter and ORDER BY DealerName as getAllUserDistribtorNameListFilter, so
     * ids and names line up by index.
     */
    public java.util.List<String> getAllUserDistributorListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "Dealer Where   town_id In (" + inListPlaceholders(args.length) + ") order by DealerName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("id")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



    /**
     * Filters by distributor ids in dis_id. An empty id list yields no rows.
     */
    public java.util.List<String> getAllUserBeatNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "location_data_insert_sale_table Where dis_id In (" + inListPlaceholders(args.length) + ") order by l_name";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("l_name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Returns l_code in the same order as getAllUserBeatNameListFilter, so each code sits at the
     * index of its l_name.
     */
    public java.util.List<String> getAllUserBeatNameListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "location_data_insert_sale_table Where dis_id In (" + inListPlaceholders(args.length) + ") order by l_name";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("l_code")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    public java.util.List<String> getAllUserStateTownNameListId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllWorkingWithNameList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userColleague order by userColleagueName asc";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userColleagueName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



        /**
         * The created_at column is the displayed label here. Rows where it is 'SL' are left out,
         * and so are rows where it is NULL, because != never holds for NULL.
         */
        public java.util.List<String> getAllLeaveTypeSpinnerLeaveApply() {
            java.util.List<String> names = new ArrayList<String>();

            String selectQuery = "select * from leave_type_table where created_at !='SL'";
            Cursor c = objSqliteDB.rawQuery(selectQuery, null);

            if (c.getCount() > 0) {
                if (c.moveToFirst()) {

                    do {
                        names.add(c.getString(c.getColumnIndex("created_at")));
                    }
                    while (c.moveToNext());
                }
            }
            return names;
        }


    /**
     * Uses NOT IN, so an empty or null list excludes nothing and every leave type is returned.
     */
    public java.util.List<String> getAllLeaveTypeSpinnerLeaveApplyRajoil(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id not in("+inListPlaceholders(args.length)+")";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("created_at")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    public java.util.List<String> getAllLeaveTypeSpinner() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from leave_type_table";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("created_at")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Ids from FINAL_HEAD_QUAR. They pair by position with getAllTypeSpinnerName, which runs the
     * same query.
     */
    public java.util.List<String> getAllTypeSpinnerId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from FINAL_HEAD_QUAR";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String h_id= c.getString(c.getColumnIndex("h_id"));
                    c.getString(c.getColumnIndex("name"));
                    names.add(h_id);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllTypeSpinnerName() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from FINAL_HEAD_QUAR";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String h_name= c.getString(c.getColumnIndex("name"));
                    names.add(h_name);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * The o_id values pair by index with getAllSpinnerName, which reads the same table with the
     * same query.
     */
    public java.util.List<String> getAllSpinnerId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from DEALER_OWNERSHIP_TYPE";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String id= c.getString(c.getColumnIndex("o_id"));
                    names.add(id);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }
    public java.util.List<String> getAllSpinnerName() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from DEALER_OWNERSHIP_TYPE";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String data = c.getString(c.getColumnIndex("ownership_type"));

                    names.add(data);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Uses IN, so an empty or null list returns no leave types.
     */
    public java.util.List<String> getAllLeaveTypeSpinnerNotCL(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id in("+inListPlaceholders(args.length)+")";

        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("created_at")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Ordered by name, like getAllWorkingWithNameList, so each id sits at the index of its
     * colleague name.
     */
    public java.util.List<String> getAllWorkingWithIdList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userColleague order by userColleagueName asc";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userColleagueId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Must be given the same list as getAllLeaveTypeSpinnerNotCL, so ids and labels line up.
     */
    public java.util.List<String> getAllLeaveTypeIdListNotCL(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id in("+inListPlaceholders(args.length)+")";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Same filter as getAllLeaveTypeSpinnerLeaveApply, so each leave_id pairs with the label at
     * the same index.
     */
    public java.util.List<String> getAllLeaveTypeIdListLeaveApply() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from leave_type_table where created_at !='SL'";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Must use the same NOT IN list as getAllLeaveTypeSpinnerLeaveApplyRajoil, so the leave_id
     * values pair with those labels by position.
     */
    public java.util.List<String> getAllLeaveTypeIdListLeaveApplyRajoil(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id not in("+inListPlaceholders(args.length)+")";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Same unfiltered query as getAllLeaveTypeSpinner. Without an ORDER BY, the pairing by index
     * relies on both running the identical statement.
     */
    public java.util.List<String> getAllLeaveTypeIdList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from leave_type_table";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Runs a statement built by plain concatenation, so condition must carry its own keyword, as
     * in "where x=1", or be empty. Returns the value from the last row read, or "" when no row
     * matches.
     */
    public String getName(String table, String getColumnName, String condition) {
        String data = "";
        String selectQuery = "select " + getColumnName + " from " + table + " " + condition;
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    // The result column is looked up by the same string that was selected, so
                    // getColumnName must be spelled as it appears in the result.
                    data = c.getString(c.getColumnIndex(getColumnName));
                }
                while (c.moveToNext());
            }
        }
        return data;
    }



    public java.util.List<String> getAllDealerName() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from Dealer";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("DealerName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * The ids pair by index with getAllDealerName, which runs the same query.
     */
    public java.util.List<String> getAllDealerIDs() {
        java.util.List<String> str_id = new ArrayList<String>();
        String selectQuery = "select * from Dealer";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    str_id.add(c.getString(c.getColumnIndex("id")));
                }
                while (c.moveToNext());
            }
        }
        return str_id;
    }
    public java.util.List<String> getAllBeatName(String id) {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from beat_insert_table where dis_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("b_name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * The b_code values pair by index with getAllBeatName for the same dis_id.
     */
    public java.util.List<String> getAllBeatIDs(String id) {
        java.util.List<String> str_id = new ArrayList<String>();
        String selectQuery = "select * from beat_insert_table where dis_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    str_id.add(c.getString(c.getColumnIndex("b_code")));
                }
                while (c.moveToNext());
            }
        }
        return str_id;
    }

    // add Retailer

    public java.util.List<String> getAllRetailerName(String id) {
        // The retailer names pair by index with getAllRetailerIDs for the same l_id.
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from retailer_data_insert where l_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("c_name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllRetailerIDs(String id) {
        java.util.List<String> str_id = new ArrayList<String>();
        String selectQuery = "select * from retailer_data_insert where l_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    str_id.add(c.getString(c.getColumnIndex("c_code")));
                }
                while (c.moveToNext());
            }
        }
        return str_id;
    }

    public java.util.List<String> getAllPaymentMode() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from payment_mode";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("mode")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * payment_id is aliased to _id because Android's CursorAdapter requires a column with that
     * name. The caller owns the returned cursor and must close it.
     */
    public Cursor getAllPaymentMode1() {
        String selectQuery = "Select payment_id as _id, mode from payment_mode ";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{});
        return cursor;
    }

    /**
     * The payment_id values pair by index with getAllPaymentMode.
     */
    public java.util.List<String> getAllPaymentIds() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from payment_mode";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("payment_id")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Returns an open cursor over all rows. Closing it is left to the caller.
     */
    public Cursor gettingAllUserData() {
        String query = "select * from constants_flag";
        Cursor cursorUserData = objSqliteDB.rawQuery(query, null);
        return cursorUserData;
    }

    /**
     * Returns town_name and town_id for one dealer, or an empty cursor when the id is unknown. The
     * caller closes it.
     */
    public Cursor getTownNameOnChangeDealer(String dealerId) {
        String query = "select town_name , town_id from Dealer where id =?";
        Cursor cursorTownName = objSqliteDB.rawQuery(query, new String[]{String.valueOf(dealerId)});
        return cursorTownName;
    }

    public Cursor getTownNameOnChangeSS(String ssId) {
        String query = "select town_name from SS where id =?";
        Cursor cursorTownName = objSqliteDB.rawQuery(query, new String[]{String.valueOf(ssId)});
        return cursorTownName;
    }



    //-------------------------Payment Received Details Table--------
    public Cursor gettingPaymentReceivedModeData() {
        // Only rows with image_status 0 are returned. The caller closes the cursor.
        String selectQuery = "select * from payment_received_details where image_status = 0 ";
        return objSqliteDB.rawQuery(selectQuery, null);
    }

    //--- Retailer---//
    public Cursor gettingPaymentReceivedRetailerModeData() {
        // Same rule as the payment-received query: only image_status 0 rows, and the caller closes
        // the cursor.
        String selectQuery = "select * from payment_received_retailer where image_status = 0 ";
        return objSqliteDB.rawQuery(selectQuery, null);
    }

    // Get MTP Dates
    public java.util.List<String> getAllMtpDates() {
        // There is no count check here. moveToFirst returns false on an empty table, which leaves
        // the list empty.
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM Root_Plan";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                names.add(cursor.getString(cursor
                        .getColumnIndex("date")));
            } while (cursor.moveToNext());

        }
        return names;
    }

    public Cursor select_Event1() {
        String columns[] = {"Root_plan_id", "date"};
        // Only plan rows whose delete_status equals "0" are returned.
        Cursor cursor = objSqliteDB.query("Root_Plan", columns, "delete_status=?", new String[]{"0"}, null, null, null);
        return cursor;
    }

    public Cursor select_Event() {
        // Reopens the shared handle before querying. Because the field is static, this replaces it
        // for every caller.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Both joins are inner joins. A plan row with no matching task_id or town_id is dropped
        // from the result.
        String selectQuery = "Select result.*, town_name_list.town_name as town_name from (SELECT Root_Plan.*, task_of_the_day.name from Root_Plan join task_of_the_day on task_of_the_day.task_id = Root_Plan.status) as result join town_name_list on town_name_list.town_id=result.town_id";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery,null);
        return cursor;
    }

    public Cursor getEventsId(String currentDate) {

        // Reassigns the shared static handle, the same as select_Event. Root_plan_id is returned
        // under the alias id.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String selectQuery = "SELECT Root_plan_id as id from Root_Plan where date= ?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentDate)});
    }

    public Cursor getAllEvents(int id) {
        // The id is an int, so only digits can reach the concatenated statement.
        String selectQuery = "SELECT * from Root_Plan where Root_plan_id=" + id;
        return objSqliteDB.rawQuery(selectQuery, null);
    }

    public Cursor getRetailerComment() {
        String selectQuery = "select * from comment_data where delete_status=0";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery,null);
        return cursor;
    }

    //Store complaint report
    public int saveComplaintReport(String complaintProduct, String size, String natureOfComplaintMentioned,
                                   String quantityLying, String complaintWithRetailer, String casesWithComplaint,
                                   String casesRv, String packersSlip, String billNo, String date, String amountOfBill,
                                   String productDispatched, String manufacturingUnit, String sampleClosed,
                                   String concernedSuperDistributorAddress, String concernedRetailerAddress,
                                   String concernedConsumerAddress, String actionTaken, String comments,
                                   String currDate, String currTime, double latitude,
                                   double longitude, String geoAddress, String mccMnc,
                                   String uniqueId, String orderId, String userId,
                                   String complaintByStr, String agreeStr, String complaintId,
                                   String agreeId, String battery_status, String gps_status, String activity_name) {
        // Builds one complaint_report row. The keys are the table's column names, and latitude and
        // longitude are stored as doubles.
        ContentValues objContentValues = new ContentValues();
        objContentValues.put("complaintProduct", complaintProduct);
        objContentValues.put("size", size);
        objContentValues.put("natureOfComplaintMentioned", natureOfComplaintMentioned);
        objContentValues.put("quantityLying", quantityLying);
        objContentValues.put("complaintWithRetailer", complaintWithRetailer);
        objContentValues.put("casesWithComplaint", casesWithComplaint);
        objContentValues.put("casesRv", casesRv);
        objContentValues.put("packersSlip", packersSlip);
        objContentValues.put("billNo", billNo);
        objContentValues.put("date", date);
        objContentValues.put("amountOfBill", amountOfBill);
        objContentValues.put("productDispatched", productDispatched);
        objContentValues.put("manufacturingUnit", manufacturingUnit);
        objContentValues.put("sampleClosed", sampleClosed);
        objContentValues.put("concernedSuperDistributorAddress", concernedSuperDistributorAddress);
        objContentValues.put("concernedRetailerAddress", concernedRetailerAddress);
        objContentValues.put("concernedConsumerAddress", concernedConsumerAddress);
        objContentValues.put("actionTaken", actionTaken);
        objContentValues.put("comments", comments);
        objContentValues.put("curr_date", currDate);
        objContentValues.put("curr_time", currTime);
        objContentValues.put("latitude", latitude);
        objContentValues.put("longitude", longitude);
        objContentValues.put("geo_address", geoAddress);
        objContentValues.put("mcc_mnc", mccMnc);
        objContentValues.put("unique_id", uniqueId);
        objContentValues.put("order_id", orderId);
        objContentValues.put("user_id", userId);
        objContentValues.put("complaintByStr", complaintByStr);
        objContentValues.put("agreeStr", agreeStr);
        objContentValues.put("complaintID", complaintId);
        objContentValues.put("agreeID", agreeId);
        objContentValues.put("battery_status", battery_status);
        objContentValues.put("gps_status", gps_status);
        objContentValues.put("activity_name", activity_name);

        // insert returns the new row id, or -1 if the insert fails. The long is narrowed to int.
        int rowId = (int) objSqliteDB.insert("complaint_report", null, objContentValues);
        return rowId;
    }

    public java.util.List<String> getAllTravellingModeName() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from TravellingModde_table";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("TravellingModeName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllFuelType() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from fuel_type";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getClassTypeName() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from login_class_type";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /*
     * Reads and writes the app's local SQLite tables through one shared handle. Methods that return a
     * Cursor leave it open and positioned before the first row, so the caller moves through it and
     * closes it. Methods that return a String or a List read the rows here.
     */

    /**
     * The three class_type_details readers run the same query with no ORDER BY. Callers that pair
     * the name, id and limit1 lists by index depend on the rows coming back in the same order each
     * time. An empty table gives an empty list, never null.
     */
    public List<String> getClassTypeDetailsName() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from class_type_details", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                // getString returns null for an SQL NULL value, so the list can hold null entries.
                // The column name must match the schema, since getColumnIndex gives -1 for a name
                // it does not find.
                String designatonName = objCursor.getString(objCursor
                        .getColumnIndex("name"));
                mylist.add(designatonName);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    public List<String> getClassTypeDetailsId() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from class_type_details", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String designatonId = objCursor.getString(objCursor
                        .getColumnIndex("id"));
                mylist.add(designatonId);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    public List<String> getClassTypeDetailsAmount() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from class_type_details", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String designatonName = objCursor.getString(objCursor
                        .getColumnIndex("limit1"));
                mylist.add(designatonName);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * Paired by index with getClassTypeAmount, which reads DA from the same unordered query on
     * login_class_type.
     */
    public List<String> getClassTypeId() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from login_class_type", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String id = objCursor.getString(objCursor
                        .getColumnIndex("id"));
                mylist.add(id);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    public List<String> getClassTypeAmount() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from login_class_type", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String designatonName = objCursor.getString(objCursor
                        .getColumnIndex("DA"));
                mylist.add(designatonName);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * Paired by index with getAllTravellingModeID; both read the same table without ordering.
     */
    public List<String> getModeTypeAmount() {
        List<String> mylist1 = new ArrayList<>();
        Cursor objCursor;
        String selectQuery = "Select * from TravellingModde_table";
        objCursor = objSqliteDB.rawQuery(selectQuery, null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String date = objCursor.getString(objCursor
                        .getColumnIndex("modeAmount"));

                mylist1.add(date);
            } while (objCursor.moveToNext());
        }
        return mylist1;
    }

    public List<String> getAllTravellingModeID() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from TravellingModde_table", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String userCap = objCursor.getString(objCursor
                        .getColumnIndex("TravellingModeId1"));
                mylist.add(userCap);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * The values come from the office_id column of fuel_type.
     */
    public List<String> getAllFuelTypeId() {
        List<String> mylist = new ArrayList<>();
        Cursor objCursor;
        objCursor = objSqliteDB.rawQuery("select * from fuel_type", null);
        if (objCursor.getCount() > 0 && objCursor.moveToFirst()) {
            do {
                String userCap = objCursor.getString(objCursor
                        .getColumnIndex("office_id"));
                mylist.add(userCap);
            } while (objCursor.moveToNext());
        }
        return mylist;
    }

    /**
     * Stores one travel expense row. Each key is a column name, and SQLite matches column names
     * without regard to case, so keys such as arrivalID and Oneimage need only the right spelling.
     * Amounts and the total are stored as the strings passed in; nothing here checks that total
     * equals the sum of the parts. A null String argument is stored as SQL NULL.
     */
    public int saveTravellingExpense(String travellingDate, String arrivalTime, String departureTime, String distance, String fare,
                                     String da, String hotel, String postage, String telephoneExpense, String conveyance,
                                     String misc, String total, String arrivalId, String departureId, String travelModeId,
                                     double latitude, double longitude, String geoAddress, String currDate, String currTime,
                                     String mccMnc, String userId, String orderId, String uniqueId, String batteryStatus,
                                     String gpsStatus, String oneImage, String twoImage, String threeImage, String remark,
                                     String stationary, String classTypeId, String classTypeDetailId, String arrivalTown, String departureTown,
                                     String activityName, String fromTown, String toTown) {

        ContentValues values = new ContentValues();
        values.put("travellingDate", travellingDate);
        values.put("arrivalTime", arrivalTime);
        values.put("departureTime", departureTime);
        values.put("distance", distance);
        values.put("fare", fare);
        values.put("da", da);
        values.put("hotel", hotel);
        values.put("postage", postage);
        values.put("telephoneExpense", telephoneExpense);
        values.put("conveyance", conveyance);
        values.put("misc", misc);
        values.put("total", total);
        values.put("arrivalID", arrivalId);
        values.put("departureID", departureId);
        values.put("travelModeID", travelModeId);
        // The coordinates are stored as doubles, unlike every other field in this row.
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("geo_address", geoAddress);
        values.put("mcc_mnc", mccMnc);
        values.put("curr_date", currDate);
        values.put("curr_time", currTime);
        values.put("order_id", orderId);
        values.put("unique_id", uniqueId);
        values.put("user_id", userId);
        values.put("battery_status", batteryStatus);
        values.put("gps_status", gpsStatus);
        values.put("Oneimage", oneImage);
        values.put("twoimage", twoImage);
        values.put("threeimage", threeImage);
        values.put("remark", remark);
        values.put("stationary", stationary);
        values.put("class_type_id", classTypeId);
        values.put("class_type_detail_id", classTypeDetailId);
        values.put("arrival_Town", arrivalTown);
        values.put("departure_town", departureTown);
        values.put("activity_name", activityName);
        values.put("from_town", fromTown);
        values.put("to_town", toTown);


        // insert reports failure by returning -1 rather than throwing, so callers must test for
        // -1. Otherwise the value is the new row id.
        return (int) objSqliteDB.insert("travelling_expense_bill", null, values);

    }

    /**
     * Stores one product investigation row with the same location, device and user fields as
     * saveTravellingExpense. Returns the row id, or -1 if the insert failed.
     */
    public int saveProductInvestigationReport(String brandProduct, String packSize, String productPurchasedFrom, String productPurchasedTown,
                                              String productPurchasedDistrict, String productPurchasedState, String productPurchasedPhone, String productPurchasedFax, String productPurchasedEmail,
                                              String otherEstimatedSales, String manufactureDetail, String manufactureTown, String manufactureDistrict, String manufactureState,
                                              String manufactureGodownPhone, String manufactureGodownMobile, String manufactureGodownFax, String manufactureGodownEmail, String manufactureOfficePhone,
                                              String manufactureOfficeMobile, String manufactureOfficeFax, String manufactureOfficeEmail, String manufactureGodownResidencePhone, String manufactureGodownResidenceMobile,
                                              String manufactureGodownResidenceFax, String manufactureGodownResidenceEmail, String detailsStockiest, String stockiestTown, String stockiestDistrict,
                                              String stockiestState, String stockiestGodownPhone, String stockiestGodownMobile, String stockiestGodownFax, String stockiestGodownEmail,
                                              String stockiestOfficePhone, String stockiestOfficeMobile, String stockiestOfficeFax, String stockiestOfficeEmail, String stockiestResidencePhone,
                                              String stockiestResidenceMobile, String stockiestResidenceFax, String stockiestResidenceEmail, String estimatedMonthlyTurnOver, String anyOtherComment, double latitude, double longitude, String geoAddress, String mccMnc, String currDate, String currTime, String orderId, String uniqueId, String userId, String batteryStatus, String gpsStatus, String activityName) {
        ContentValues values = new ContentValues();
        values.put("brandProduct", brandProduct);
        values.put("packSize", packSize);
        values.put("productPurchasedFrom", productPurchasedFrom);
        values.put("productPurchasedTown", productPurchasedTown);
        values.put("productPurchasedDistrict", productPurchasedDistrict);
        values.put("productPurchasedState", productPurchasedState);
        values.put("productPurchasedPhone", productPurchasedPhone);
        values.put("productPurchasedFax", productPurchasedFax);
        values.put("productPurchasedEmail", productPurchasedEmail);
        values.put("otherEstimatedSales", otherEstimatedSales);
        values.put("manufactureDetail", manufactureDetail);
        values.put("manufactureTown", manufactureTown);
        values.put("manufactureDistrict", manufactureDistrict);
        values.put("manufactureState", manufactureState);
        values.put("manufactureGodownPhone", manufactureGodownPhone);
        values.put("manufactureGodownMobile", manufactureGodownMobile);
        values.put("manufactureGodownFax", manufactureGodownFax);
        values.put("manufactureGodownEmail", manufactureGodownEmail);
        values.put("manufactureOfficePhone", manufactureOfficePhone);
        values.put("manufactureOfficeMobile", manufactureOfficeMobile);
        values.put("manufactureOfficeFax", manufactureOfficeFax);
        values.put("manufactureOfficeEmail", manufactureOfficeEmail);
        values.put("manufactureGodownResidencePhone", manufactureGodownResidencePhone);
        values.put("manufactureGodownResidenceMobile", manufactureGodownResidenceMobile);
        // This key has a lowercase g after manufacture. SQLite column names are case-insensitive,
        // so it matches a column spelled either way.
        values.put("manufacturegodownResidenceFax", manufactureGodownResidenceFax);
        values.put("manufactureGodownResidenceEmail", manufactureGodownResidenceEmail);
        values.put("detailsStockiest", detailsStockiest);
        values.put("stockiestTown", stockiestTown);
        values.put("stockiestDistrict", stockiestDistrict);
        values.put("stockiestState", stockiestState);
        values.put("stockiestGodownPhone", stockiestGodownPhone);
        values.put("stockiestGodownMobile", stockiestGodownMobile);
        values.put("stockiestGodownFax", stockiestGodownFax);
        values.put("stockiestGodownEmail", stockiestGodownEmail);
        values.put("stockiestOfficePhone", stockiestOfficePhone);
        values.put("stockiestOfficeMobile", stockiestOfficeMobile);
        values.put("stockiestOfficeFax", stockiestOfficeFax);
        values.put("stockiestOfficeEmail", stockiestOfficeEmail);
        values.put("stockiestResidencePhone", stockiestResidencePhone);
        values.put("stockiestResidenceMobile", stockiestResidenceMobile);
        values.put("stockiestResidenceFax", stockiestResidenceFax);
        values.put("stockiestResidenceEmail", stockiestResidenceEmail);
        values.put("estimatedMonthlyTurnOver", estimatedMonthlyTurnOver);
        values.put("anyOtherComment", anyOtherComment);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("geo_address", geoAddress);
        values.put("mcc_mnc", mccMnc);
        values.put("curr_date", currDate);
        values.put("curr_time", currTime);
        values.put("order_id", orderId);
        values.put("unique_id", uniqueId);
        values.put("user_id", userId);
        values.put("battery_status", batteryStatus);
        values.put("gps_status", gpsStatus);
        values.put("activity_name", activityName);
        return (int) objSqliteDB.insert("product_investigation_report", null, values);
    }

    /**
     * Returns only the date column of every mtpdata row.
     */
    public Cursor getMtpData() {
        String selectquery = "select date from mtpdata ";
        return objSqliteDB.rawQuery(selectquery, null);
    }

    public Cursor getTargetAmount(String date) {
        String selectquery = "select rd from mtpdata where date=?";
        // String.valueOf keeps the bind argument non-null, because rawQuery rejects null bind
        // values. A null date is bound as the text "null" and matches only rows storing that text.
        return objSqliteDB.rawQuery(selectquery, new String[]{String.valueOf(date)});
    }

    /**
     * Runs the same query as getWebViewStatus and returns every constants_flag column.
     */
    public Cursor getAllUserEditData() {
        String query = "select * from constants_flag";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getEditInformationDetail() {
        // Only rows whose images_status equals '0' are returned.
        String query = "select * from constants_flag where images_status ='0'";
        return objSqliteDB.rawQuery(query, null);
    }


    public Cursor getWebViewStatus() {
        String query = "select * from constants_flag";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getAllNavigateLatAndLng() {
        String query = "select * from retailer_data_insert";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getTodayBeat(String date) {
        String myPath = "select beat from Root_Plan where date=?";
        return objSqliteDB.rawQuery(myPath, new String[]{String.valueOf(date)});

    }

    public Cursor getTodayBeat1() {
        String myPath = "select beat from Root_Plan where date";
        return objSqliteDB.rawQuery(myPath, null);
    }

    /**
     * Sums temp_pro_total_value for one date. With rows of 120.5 and 79.5 on that date, the cursor
     * holds one row with 200.0. With no rows on that date it holds no rows at all, because GROUP
     * BY yields no group for an empty match.
     */
    public Cursor getSale12(String date) {
        String myPath = "select Sum(temp_pro_total_value) as temp_pro_total_value,temp_pro_current_date from tempdatastore where temp_pro_current_date=?"
                + " GROUP BY temp_pro_current_date";
        return objSqliteDB.rawQuery(myPath, new String[]{String.valueOf(date)});
    }

    public Cursor getSearchedRetailerFilterByName(String locationId) {
        // Returns only retailers with delete_retailer_status '1' in the given location, sorted by
        // c_name.
        String buildSQL = "select * from retailer_data_insert where l_id=?"
                + " AND delete_retailer_status='1' order by c_name asc";
        return objSqliteDB.rawQuery(buildSQL, new String[]{String.valueOf(locationId)});
    }

    public Cursor getAllCheckOutProductList() {
        String buildSQL = "select * from aakash_category_table";
        return objSqliteDB.rawQuery(buildSQL, new String[]{});
    }

    public Cursor getAddProduct() {
        String myPath = "select * from product_data_insert_sale_table";
        return objSqliteDB.rawQuery(myPath, null);
    }

    //Distributor Counter Sale
    public int checkuserfillanyConterSaleproduct(String orderId) {
        // The result is the row count for the order; 0 means no counter-sale product has been
        // entered under that id.
        String selectQuery1 = "select * from Distributor_Counter_Sale where counter_sale_order_id=?";
        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery1, new String[]{String.valueOf(orderId)});
        return cursor1.getCount();
    }

    public Cursor checkCounterSaleOrderByGroup() {
        // Replaces the shared static handle with the helper's readable database, which every other
        // method then uses.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();

        // Gives one row per counter_sale_order_id among rows with delete_status 0. Columns other
        // than the order id come from one row of each group, not from a chosen one.
        String query = "select * from Distributor_Counter_Sale where delete_status=0 group by counter_sale_order_id ";
        return objSqliteDB.rawQuery(query, null);
    }

    //SS Counter Sale
    public Cursor checkCounterSaleOrderByGroupSS() {
        // Same as the distributor grouping, for SS_Counter_Sale, and it also replaces the shared
        // handle.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();

        String query = "select * from SS_Counter_Sale where delete_status=0 group by counter_sale_order_id ";
        return objSqliteDB.rawQuery(query, null);
    }

    public String getCounterSaleTotalsome(String orderId) {

        // A SUM without GROUP BY always yields exactly one row, so the loop runs once. With cases
        // 2 and 3 the result is "5"; if any value is a real, as with 2.5 and 3, it is "5.5". When
        // no row matches the order, SUM gives NULL and the method returns null, not "".
        String selectQuery2 = "select SUM(counter_sale_cases) as total_sum from Distributor_Counter_Sale where counter_sale_order_id=?";
        String s3 = "";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery2, new String[]{String.valueOf(orderId)});

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {

                    s3 = cursor.getString(cursor.getColumnIndex("total_sum"));
                } while (cursor.moveToNext());
            }
        }

        return s3;
    }

    public Cursor getCounterSaleTotal(String orderId) {
        // Both totals come back in one row; each is NULL when no row matches the order.
        String selectQuery = "select SUM(counter_sale_cases) as total_case, SUM(value_str) as total_value from Distributor_Counter_Sale where counter_sale_order_id=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
    }

    public String getCounterSaleTotalsome11(String orderId) {
        // Same shape as getCounterSaleTotalsome, summing counter_sale_pieces; it returns null when
        // the order has no rows.
        String selectQuery2 = "select SUM(counter_sale_pieces) as total_sum from Distributor_Counter_Sale where counter_sale_order_id=?";
        String s3 = "";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery2, new String[]{String.valueOf(orderId)});

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    s3 = cursor.getString(cursor.getColumnIndex("total_sum"));
                } while (cursor.moveToNext());
            }
        }

        return s3;
    }

    public String getCounterSaleTotalsomeSecondaryQty(String orderId) {
        // Same shape again, summing counter_secondary_qty.
        String selectQuery2 = "select SUM(counter_secondary_qty) as total_sum from Distributor_Counter_Sale where counter_sale_order_id=?";
        String s3 = "";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery2, new String[]{String.valueOf(orderId)});

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {

                    s3 = cursor.getString(cursor.getColumnIndex("total_sum"));
                } while (cursor.moveToNext());
            }
        }

        return s3;
    }

    public Cursor getAllCounterSaleSaleProduct(String orderId) {
        String selectQuery = "select * from Distributor_Counter_Sale where counter_sale_order_id=?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
    }

    public Cursor getcountersharedata(String date, String dealerId) {
        String selectQuery = "SELECT * from Distributor_Counter_Sale  where counter_sale_current_date=?"
                + " AND counter_sale_dealer_id =?";

        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(dealerId)});
    }

    /**
     * If user_company_detail has several rows, the last row read wins; an empty table gives "".
     * The other single-value readers in this class follow the same rule.
     */
    public String getBaseUrl() {
        String selectQueryObj = "select * from user_company_detail";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj.getColumnIndex("base_url"));
            } while (cursorObj.moveToNext());
        }
        return s3;
    }

    public String getCompanyImageUrl() {
        String selectQueryObj = "select * from user_company_detail";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj.getColumnIndex("image_url"));
            } while (cursorObj.moveToNext());
        }
        return s3;
    }

    /**
     * Returns "" when no row has this order_type_id.
     */
    public String getOrderTypeName(String orderTypeId) {
        String selectQueryObj = "select * from Patanjali_Order_Type where order_type_id=?";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, new String[]{String.valueOf(orderTypeId)});
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj
                        .getColumnIndex("order_type_name"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }
        return s3;
    }

    /**
     * The search text is wrapped in % on both sides, so an empty string matches every non-null
     * name, and % or _ inside the text act as wildcards. SQLite LIKE ignores case for ASCII
     * letters by default.
     */
    public List<String> getAllWorkingWithNameListSearch(String text) {
        List<String> myList = new ArrayList<>();
        String selectQuery = "select * from userColleague where userColleagueName like ?"
                + " order by userColleagueName asc ";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + text + "%"});
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor
                        .getColumnIndex("userColleagueName"));
                myList.add(name);
            } while (cursor.moveToNext());
        }
        return myList;
    }

    /**
     * Uses the same query and ordering as getAllWorkingWithNameListSearch, so the id at each index
     * belongs to the name at the same index.
     */
    public List<String> getAllWorkingWithIdListSearch(String text) {
        List<String> myList = new ArrayList<>();
        String selectQuery = "select * from userColleague where userColleagueName like ?"
                + " order by userColleagueName asc ";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + text + "%"});
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor
                        .getColumnIndex("userColleagueId"));
                myList.add(id);

            } while (cursor.moveToNext());
        }
        return myList;
    }

    public String getCompanyId() {
        String selectQueryObj = "select * from user_company_detail";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj
                        .getColumnIndex("company_id"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return s3;
    }


    /**
     * Returns the date of the last check_out row read; "" means the table is empty.
     */
    public String getCheckoutStatus() {
        String selectQueryObj = "select * from check_out";

        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj
                        .getColumnIndex("date"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return s3;
    }

    public Cursor getCheckoutCount() {

        String selectQueryObj = "select * from check_out";
        return objSqliteDB.rawQuery(selectQueryObj, null);
    }

    public String getCompanyMessage() {
        String selectQueryObj = "select * from user_company_detail_base_url";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String s3 = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                s3 = cursorObj.getString(cursorObj.getColumnIndex("message"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }
        return s3;
    }

    public Cursor getHolidayData(String date) {
        String query = "select * from holiday_master where holiday_date = ?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
    }

    /**
     * Reads the same full_name column as getLoginUserName.
     */
    public String getUserName() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userId = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userId = cursorObj.getString(cursorObj.getColumnIndex("full_name"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userId;
    }

    public String getUserDOB() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("dob"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }


    /**
     * Returns personrole from the last constants_flag row, or "" when the table is empty.
     */
    public String getPersonRoleId() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("personrole"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }


    public String getPersonRoleGroupId() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("role_group_id"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }


    /**
     * Selects the code it was given, so the result is either that code or "" when no
     * login_url_list row has it. It works as an existence check.
     */
    public String getUrlName(String code) {
        String selectQueryObj = "select code from login_url_list where code" +
                " = ?";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, new String[]{String.valueOf(code)});
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("code"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }

    /**
     * Returns the last matching retailer's phone_updated_at, "" when no retailer has this c_code,
     * or null when the column is NULL.
     */
    public String getPhoneUpdatedAt(String cCode) {
        String selectQueryObj = "select * from retailer_data_insert where c_code = ?";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, new String[]{String.valueOf(cCode)});
        String userDOB = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userDOB = cursorObj.getString(cursorObj.getColumnIndex("phone_updated_at"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userDOB;
    }

    public String getLoginUserName() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String userName = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                userName = cursorObj.getString(cursorObj.getColumnIndex("full_name"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return userName;
    }

    public String getLoginUserMobile() {
        String selectQueryObj = "select * from constants_flag";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String mobiles = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                mobiles = cursorObj.getString(cursorObj.getColumnIndex("mobile"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return mobiles;
    }
    /**
     * Returns attn_time from the last attendance_store_table row, or "" when the table is empty.
     */
    public String getAttendanceTime() {
        String selectQueryObj = "select * from attendance_store_table";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String time = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                time = cursorObj.getString(cursorObj.getColumnIndex("attn_time"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return time;
    }
    public Cursor getAllAreaworking() {
        // CursorAdapter needs a column named _id, hence the alias.
        String myPath = "SELECT work_id as _id, work_name from areaOfWork";
        return objSqliteDB.rawQuery(myPath, new String[]{});

    }


    public Cursor getAllOrderTypePatanjali() {
        // Same _id alias, for adapter use.
        String myPath = "Select order_type_id as _id, order_type_name from Patanjali_Order_Type";
        return objSqliteDB.rawQuery(myPath, new String[]{});
    }

    /**
     * Returns location from the last attendance_store_table row, or "" when the table is empty.
     */
    public String getAttendanceLocation() {
        String selectQueryObj = "select * from attendance_store_table";
        Cursor cursorObj = objSqliteDB.rawQuery(selectQueryObj, null);
        String location = "";
        if (cursorObj.getCount() > 0 && cursorObj.moveToFirst()) {
            do {
                location = cursorObj.getString(cursorObj.getColumnIndex("location"));
            } while (cursorObj.moveToNext());
        }
        if (cursorObj != null) {
            cursorObj.close();
        }

        return location;
    }

    public String getType() {
        // Returns the type of the last non-deleted order group read from Primary_Sale, or "" when
        // there is none.
        String myPath1 = "select type from Primary_Sale where delete_status=0 "
                + " group by primary_order_id ";
        Cursor cursor1 = null;
        String product_unique_id = "";
        cursor1 = objSqliteDB.rawQuery(myPath1, null);
        if (cursor1.getCount() > 0 && cursor1.moveToFirst()) {
            do {
                product_unique_id = cursor1.getString(cursor1
                        .getColumnIndex("type"));
            } while (cursor1.moveToNext());
        }
        if (cursor1 != null) {
            cursor1.close();
        }

        return product_unique_id;
    }

	public String getCheckExpenseDetail() {
		String strMsg = "";
		String strSql ="select * from travelling_expense_bill";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strMsg = cursor.getString(cursor.getColumnIndex("travellingDate"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return strMsg;
	}

	public String getTA() {
		String strMsg = "";
		String strSql ="select * from login_expense_details";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strMsg = cursor.getString(cursor.getColumnIndex("ta"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return strMsg;
	}

	public String getTelephoneExpense() {
		String strMsg = "";
		String strSql ="select * from login_expense_details";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strMsg = cursor.getString(cursor.getColumnIndex("telephone_expense"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return strMsg;
	}
	public String getRetailerAddress(String retailer_id) {
		String str = "";
		String strSql ="select * from  retailer_data_insert where c_code="+retailer_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				str = cursor.getString(cursor.getColumnIndex("address"));
			} while (cursor.moveToNext());
		}
		return str;
	}
	public String getRetailerContactNo1(String retailer_id) {
		String str = "";
		String strSql ="select * from  retailer_data_insert where c_code="+retailer_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				str = cursor.getString(cursor.getColumnIndex("contactno"));
			} while (cursor.moveToNext());
		}
		return str;
	}

	public String getProductSecondaryUnit(String productid) {
		String strPrimaryUnitName = "";
			String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
			Cursor cursor = objSqliteDB.rawQuery(strSql, null);
			int count = cursor.getCount();
			if (count > 0 && cursor.moveToFirst()) {
				do {
					strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("product_type_name_rate_list"));
				} while (cursor.moveToNext());
			}
		return strPrimaryUnitName;
	}
	public String getProductSecondaryUnitQuantity(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getProductPrimaryUnitQuantity(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("quantity_per_case"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getProductSecondaryUnitRate(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getscheme(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  scheme where product_id="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("reward"));
				String sale_value_range_first = cursor.getString(cursor.getColumnIndex("sale_value_range_first"));
				String sale_value_range_last = cursor.getString(cursor.getColumnIndex("sale_value_range_last"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getschemeRangeLast(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  scheme where product_id="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("sale_value_range_last"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getschemeRangeFirst(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  scheme where product_id="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("sale_value_range_first"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getRetailerContactNo(String retailer_id) {
		String str = "";
		String strSql ="select * from  retailer_data_insert where c_code="+retailer_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				str = cursor.getString(cursor.getColumnIndex("contactno"));
			} while (cursor.moveToNext());
		}
		return str;
	}

	public String getRetailerOTPId() {
		String strModuleId = "";
		String strSql ="select * from login_retailer_app_creation_module";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strModuleId = cursor.getString(cursor.getColumnIndex("other_module_id"));
			} while (cursor.moveToNext());
		}
		return strModuleId;
	}

	public String getOtherModuleId() {
		String strModuleId = "";
		String strSql ="select * from login_other_app_module";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strModuleId = cursor.getString(cursor.getColumnIndex("other_module_id"));
			} while (cursor.moveToNext());
		}
		return strModuleId;
	}

	public String getOtherModuleId(String other_module_id) {
		String strModuleId = "";
		String strSql ="select * from login_other_app_module where other_module_id="+other_module_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strModuleId = cursor.getString(cursor.getColumnIndex("other_module_id"));
			} while (cursor.moveToNext());
		}
		return strModuleId;
	}

	public int deleteSale_ChildData(String table, String orderId, String groupId, String textId) {
		return objSqliteDB.delete(table, "temp_pro_order_id =?   AND temp_pro_grpId_childId =? AND temp_pro_child_id=?", new String[] { orderId, groupId, textId });
	}

	public int getothermoduleId(String other_module_id) {
		String strSql ="select * from login_other_app_module where other_module_id="+other_module_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		return cursor.getCount();
	}


	public String getCompanyName() {
		String str = "";
		String strSql = "select * from user_company_detail";
		Cursor curr = objSqliteDB.rawQuery(strSql, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("company_name"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getSyncUrl() {
		String str = "";
		String strSql = "select * from user_company_detail";
		Cursor curr = objSqliteDB.rawQuery(strSql, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("sync_url"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getImageSyncUrl() {
		String str = "";
		String strSql = "select * from user_company_detail";
		Cursor curr = objSqliteDB.rawQuery(strSql, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("image_url"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getUrlList(String code) {
		String str = "";
		String querry = "select * from login_url_list where code='"+code+"'";
		Cursor curr = objSqliteDB.rawQuery(querry, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("url_list"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getCarAmount(String id) {
		String strSql = "";
		strSql = "select * from fuel_type where office_id='"+id+"'";
		String str = "";
		Cursor cur = objSqliteDB.rawQuery(strSql, null);
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("sequence"));
			} while (cur.moveToNext());
		}
		return str;
	}

    public Cursor getAllAppModule() {
        String strQuerry = "";
        strQuerry = "SELECT module_id  , module_name , module_icon_image from login_app_module";
        return objSqliteDB.rawQuery(strQuerry, new String[] {});
    }

	public Cursor getAllCustomeModule(String module_id) {
		String strQuerry = "";
		strQuerry = "SELECT module_id  , module_name , module_icon_image from login_app_module  where module_id='"+module_id+"'";
		return objSqliteDB.rawQuery(strQuerry, new String[] {});
	}

    public Cursor getAllSubModuleAppModule(String module_id) {
        String strQuerry = "";
        strQuerry = "SELECT sub_module_id  , sub_module_name ,  sub_module_icon_image from login_sub_app_module where module_id='"+module_id+"'";
        return objSqliteDB.rawQuery(strQuerry, new String[] {});
    }

	public Cursor getAllSubModuleAppModule1(String module_id){
		String strQuerry="" ;
		strQuerry = "SELECT sub_module_id  , sub_module_name from login_sub_app_module where module_id='"+module_id+"'"+"and sub_module_id IN('87','77','76','16','89','90') ";
		return objSqliteDB.rawQuery(strQuerry, new String[]{});
	}

	public Cursor getAllSubModuleAppModule2(String module_id){
		String strQuerry="" ;
		strQuerry = "SELECT sub_module_id  , sub_module_name from login_sub_app_module where module_id='"+module_id+"'"+" and sub_module_id IN('87','75') ";
		return objSqliteDB.rawQuery(strQuerry, new String[]{});
	}

	public int checkuserfillanySSConterSaleproduct(String order_id) {
		String str = "";
		int count =0;
		str = "select * from SS_Counter_Sale where counter_sale_order_id="+"'"+order_id+"'"+"";
		Cursor cur = objSqliteDB.rawQuery(str, null);
		count = cur.getCount();
		return count;
	}

	public Cursor getAllNonContacted() {
		String strQuerry = "";
		strQuerry = "SELECT  id as _id, name  from non_contacted";
		return objSqliteDB.rawQuery(strQuerry, new String[] {});
	}

	public Cursor getAllMeetingOrderBooking() {
		String str = "";
		str = "select * from meeting_table where delete_status='0'";
		return objSqliteDB.rawQuery(str, null);
	}
	public Cursor getAllMeetingOrderBooking1() {
		String str= "";
		str = "select * from meeting_table";
		return objSqliteDB.rawQuery(str, null);
	}

	public Cursor getMeetingType() {
		String strQuerry = "";
		strQuerry = "SELECT meet_id as _id, meet_name from login_type_meeting";
		return objSqliteDB.rawQuery(strQuerry, new String[] {});
	}

	public List<String> getAllDBName(String key) {
		List<String> dbName = new ArrayList<String>();
		String strQuery = "select * from Dealer where DealerName like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + key + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				dbName.add(cursor.getString(cursor.getColumnIndex("DealerName")));
			} while (cursor.moveToNext());
		}
		return dbName;
	}

	public List<String> getAllDBID(String key) {
		List<String> dbId = new ArrayList<String>();
		String strQuery = "select * from Dealer where DealerName like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + key + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				dbId.add(cursor.getString(cursor.getColumnIndex("id")));
			} while (cursor.moveToNext());
		}
		return dbId;
	}

	public List<String> getAllStateName(String stateSerchkey) {
		List<String> stateName = new ArrayList<String>();
		String strQuery = "select * from login_state where state_name like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + stateSerchkey + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				stateName.add(cursor.getString(cursor.getColumnIndex("state_name")));
			} while (cursor.moveToNext());
		}
		return stateName;
	}

	public List<String> getAllStateID(String stateserchkey) {
		List<String> stateid = new ArrayList<String>();
		String strQuery = "select * from login_state where state_name like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + stateserchkey + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				stateid.add(cursor.getString(cursor.getColumnIndex("state_id")));
			} while (cursor.moveToNext());
		}
		return stateid;
	}

	public List<String> getAllTownNameListFilter(String TCode,String str) {
		List<String> pTemp = new ArrayList<String>();
		String strQuery = "select * from userTown Where userTownName like ? order by userTownName";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + str + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				pTemp.add(cursor.getString(cursor.getColumnIndex("userTownName")));
			} while (cursor.moveToNext());
		}
		return pTemp;
	}

	public List<String> getAllTownNameListIdFilter(String TCode,String str) {
		List<String> pTemp = new ArrayList<String>();
		String strQuery = "select * from userTown Where userTownName like ? order by userTownName";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + str + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				pTemp.add(cursor.getString(cursor.getColumnIndex("userTownId")));
			} while (cursor.moveToNext());
		}
		return pTemp;
	}

	public String getTownID(String username) {
		String strSql = "";
		strSql = "select * from userTown where userTownName =?";
		String str = "";
		Cursor cur = objSqliteDB.rawQuery(strSql, new String[] { username });
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("userTownId"));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return str;
	}

	public String getDealerID(String dealerName) {
		String strSql = "";
		strSql = "Select * from Dealer where DealerName = ?";
		String str = "";
		Cursor cur = objSqliteDB.rawQuery(strSql, new String[] { dealerName });
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("id"));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return str;
	}

	public Cursor getTravelExpenseforpdf(String order_id) {
		String str = "";
		str = "Select * from travelling_expense_bill where order_id = '"+order_id+"'";
		return objSqliteDB.rawQuery(str, null);
	}

	public void UpdateColumnForAIpl(String table, String unique_id) {
		String Updatestr = "UPDATE " + table + " SET remove_unique_id = '" + unique_id + "' WHERE remove_unique_id = 'false'";
		objSqliteDB.execSQL(Updatestr);
	}

	public int deleteAIplChildData(String table, String orderId, String unique, String textId) {
		return objSqliteDB.delete(table, "aipl_order_id =?  AND remove_unique_id =? AND aipl_grpID_childId =?", new String[] { orderId, unique, textId });
	}

	public int checkUserFillAnyAiplProduct(String order_id) {
		String str = "";
		int count =0;
		str = "select * from Aipl_PrimaryBooking where aipl_order_id="+"'"+order_id+"'"+"";
		Cursor cur = objSqliteDB.rawQuery(str, null);
		count = cur.getCount();
		return count;
	}

	public String getAiplTotalsome(String order_id) {
		String str = "";
		String strSql="select SUM(aipl_case) as total_sum from Aipl_PrimaryBooking where aipl_order_id="+"'"+order_id+"'"+"";
		Cursor cur = objSqliteDB.rawQuery(strSql, null);
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("total_sum"));
			} while (cur.moveToNext());
		}
		return str;
	}

	public Cursor getAiplTotal(String order_id) {
		String str = "";
		str = "select SUM(aipl_case) as total_case, SUM(value_str) as total_value from Aipl_PrimaryBooking where aipl_order_id="+"'"+order_id+"'"+"";
		return objSqliteDB.rawQuery(str, null);
	}

	public Cursor checkAiplOrderByGroup() {
		objSqliteDB = objDataBaseHelper.getReadableDatabase();
		String strQuerry = "select * , sum(value_str) as total_value  from Aipl_PrimaryBooking where delete_status=0  group by aipl_order_id ";
		return objSqliteDB.rawQuery(strQuerry,null);

	}

	public int deleteNonbookedAiplOrder(String table, String aipl_order_id, String non_booked_aipl) {
		return objSqliteDB.delete(table, "aipl_order_id =?  AND balance_order_status =?", new String[] { aipl_order_id, non_booked_aipl });
	}

	public List<String> getProductSuggestion(String sugkey) {
		List<String> pSugId = new ArrayList<String>();
		String strQry = "Select product_id from product_suggestion_retailer_type" +
		" where retailer_type_id ='"+sugkey+"'";
		Cursor cur = objSqliteDB.rawQuery(strQry,null);
		int count = cur.getCount();
		if(count > 0 && cur.moveToFirst()){
			do {
				pSugId.add(cur.getString(cur.getColumnIndex("product_id")));
			} while(cur.moveToNext());
		}
		return pSugId;
	}

	public Cursor getRetailerSuggestionProduct(String pId) {
		String strQry = "Select * from Product_table where ProductId1='" + pId + "'";
		return objSqliteDB.rawQuery(strQry,null);
	}

	public String getDealerTemplateId(String d_id) {
		String dealerTempId=null;
		String strSql = "select * from Dealer where id='"+d_id+"'";
		Cursor curr = objSqliteDB.rawQuery(strSql,null);
		int count = curr.getCount();
		if(count > 0 && curr.moveToFirst()){
			do{
				dealerTempId = curr.getString(curr.getColumnIndex("template_id"));
			}while(curr.moveToNext());
		}
		return dealerTempId;
	}

	public Cursor getProductTempWise(String pId, String StrTotalProduct, String order_id) {
		String strSq= "select * from ProductNewTemplateWise where categoryid='"+StrTotalProduct+"'  AND template_id ='"+ pId +"' "+
				"And p_code NOT IN (SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_order_id='"+order_id+"')order by p_name";
		return objSqliteDB.rawQuery(strSq,null);
	}

	public Cursor getProductTempWiseBalanceStock(String strTemplateId) {
		String strSq= "select * from ProductNewTemplateWise where template_id ='"+ strTemplateId +"'";
		return objSqliteDB.rawQuery(strSq,null);
	}

	public Cursor getProductTempWiseBalanceStockWithChild(String strTemplateId, String pname) {
		String strSq= "select * from ProductNewTemplateWise where template_id ='"+ strTemplateId +"'" +" AND p_name="+"'"+pname+"'";
		return objSqliteDB.rawQuery(strSq,null);
	}

	public int getCurrentDailyReporting(String currentDate) {
		String queryCount = "";
		String colunmValue = "DailyReportingTable" + currentDate;
		queryCount = "Select * from "+colunmValue+"";
		int mCount = objSqliteDB.rawQuery(queryCount, null).getCount();
		return mCount;
	}

	public long insertOtherCompanyDetails(String s, String str, String str1, String str2, String str3, String str4, int i) {
		return 0;
	}

	/**
	 * Holds the local SQLite schema through the nested helper below.
	 * SQLiteOpenHelper calls onCreate only when the database file has no schema version yet, so an
	 * existing database never runs these statements again.
	 * <p>
	 * Holds the local SQLite schema for the app; the nested helper below rebuilds the schema when an
	 * older database version is opened.
	 * SQLiteOpenHelper runs onUpgrade inside one transaction, so if any statement here throws, the
	 * whole upgrade rolls back and the stored version number stays the same.
	 */
	private static class DataBaseHelper extends SQLiteOpenHelper {
		private static final String DB_NAME = "baseProduct.sqlite";
		private static final int DB_VERSION = 43;
		private static DataBaseHelper sInstance;
		public static DataBaseHelper getInstance(Context context) {
			if (sInstance == null) {
				sInstance = new DataBaseHelper(context);
			}
			return sInstance;
		}
		DataBaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}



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
                    "Text, activity_name Text, credit_time_limit Text, remark Text, delete_status Integer default 0," +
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
                    "contact_person Text,designation Text,mobile Text,dist_name Text,dealer_firm_name Text,dealer_name Text,"+
                    " dealer__mobile Text,dealer_distributor_staff Text,plumber_presence Text,total_staff Text,hoasted_by Text,gift_type Text," +
                    " gift_no Text,other_remark Text,lat Text,lng Text,geo_address Text, gps_status,battery_status Text," +
                    "mcc_mnc Text,curr_date Text,curr_time Text, event_image1,event_image2 Text,threeimage Text," +
                    "fourimage Text, delete_status Integer DEFAULT 0,images_status Integer Default 0)");
        }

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
                        "seq_no Text, adres_str Text,customer_type Text,geo_add Text, activity_name Text, credit_time_limit Text, remark Text, delete_status Integer default 0, comValue Integer default 0)");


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
