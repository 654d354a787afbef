/*
 * Deletes rows for a single date across a fixed list of local tables by calling
 * DataBaseManipulate.deleteSyncData once per table, passing the table name, that table's date
 * column and the stored date. The constructor must run first, because it creates the helper and
 * stores the date that deleteSyncData uses. The calls then run in the listed order inside one try
 * block.
 */
package pritalor;

import android.content.Context;

import pritalor.msell.databaseFiles.DataBaseManipulate;

public class DeleteDataBaseData {

    /**
     * Static, so each new instance overwrites the context seen by every instance of this class.
     */
    private static Context context;
    private DataBaseManipulate db;
    private String date;
    public DeleteDataBaseData(Context context, String date) {
        this.context = context;
        db = new DataBaseManipulate(context);
        this.date = date;

    }

    public void deleteSyncData() {
        try {

            // Every call passes the same date string with a column name specific to its table, so
            // each table and column pair here has to match that table's schema.
            db.deleteSyncData("Distributor_Counter_Sale","counter_sale_current_date",  date);
            db.deleteSyncData("Payment_Collection_Data", "date2",  date);
            db.deleteSyncData("Payment_Collection_Data_Distributor", "date3",  date);
            db.deleteSyncData("Primary_Sale","primary_current_date",  date);
            db.deleteSyncData("Root_Plan","date",  date);
            db.deleteSyncData("SS_Counter_Sale","counter_sale_current_date",  date);
            db.deleteSyncData("SS_Primary_Sale","primary_current_date",  date);
            db.deleteSyncData("Sale_Return","primary_current_date",  date);


            db.deleteSyncData("attendance_store_table","attn_date",  date);
            db.deleteSyncData("check_out","date",  date);
            db.deleteSyncData("close_the_day","currentDate",  date);
            db.deleteSyncData("comment_data","date",  date);
            db.deleteSyncData("competitive_price_intelligence","cur_date",  date);
            db.deleteSyncData("cust_img","date",  date);
            db.deleteSyncData("customer_store_table","create_date",  date);
            db.deleteSyncData("DailyReportingTable","DailyReportingDailyReportingDate",  date);
            db.deleteSyncData("payment_received_details","curr_date",  date);
            db.deleteSyncData("payment_received_retailer","curr_date",  date);
            db.deleteSyncData("tempdatastore","temp_pro_current_date",  date);
            db.deleteSyncData("travelling_expense_bill","curr_date",  date);
            db.deleteSyncData("DAILY_PROSPECTING_WORK","cur_date",  date);
            db.deleteSyncData("Damage_Product","damage_current_date",  date);
            db.deleteSyncData("marketreport_two_table","report_date",  date);
            db.deleteSyncData("marketreport_one_table","report_date",  date);
            db.deleteSyncData("ss_payment_received_details","curr_date",  date);

        } catch (Exception e) {
            // An exception from any call skips every table after it. Deletions already made by
            // earlier calls are not reversed here, and the caller gets no signal that it failed.
            e.printStackTrace();
        }

    }
}
