package pritalor.msell.databaseFiles;

import android.content.Context;

// Column names and table-creation SQL for the local database.
public class DataBaseManipulate {

    private static Context context;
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

}
