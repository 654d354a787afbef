package pritalor.msell.databaseFiles;

/**
 * Table names, column names and create statements for the app's SQLite database. Every field is a
 * compile-time String constant, so Java copies its value into each class that uses it. After
 * changing a value, rebuild those classes too.
 */
public class DataBaseManipulate {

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

}
