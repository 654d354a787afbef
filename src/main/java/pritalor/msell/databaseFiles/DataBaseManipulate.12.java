package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pritalor.msell.modelpackage.Emp;

/**
 * Runs fixed SQL against one shared database. Methods that return a Cursor hand it to the caller,
 * who then owns closing it.
 */
public class DataBaseManipulate
{

    /**
     * Static, so every instance queries the same connection. It must refer to an open database
     * before any method here runs.
     */
    private static SQLiteDatabase objSqliteDB;

    public Cursor getFocusProductCategory111()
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
}
