package pritalor.msell.allSyncMethod;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each getter reads one local table and adds one named JSONArray to the shared jsonobj. Callers
 * must set jsonobj and db before calling any getter. A null jsonobj makes the final put throw,
 * which is only logged, so that section is silently missing.
 */
public class GetSyncData {
    private static Context context;
    public JSONObject jsonobj;
    /**
     * This cursor is shared by every getter and is overwritten by each call. Only
     * getRetailerDelete, getProductWiseFulfillment and getTotalFulfillmentReport close it in a
     * finally block.
     */
    Cursor cursor;
    Util u;
    long currentLine;
    private DataBaseManipulate db;
    private JSONObject mainJsonObject;
    /**
     * seaprater and errseaprater delimit the fields of the error record in
     * getTotalFulfillmentReport, with errseaprater between fields and seaprater at the end of the
     * record.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";


    public void getCounterSale() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("CounterSale_table");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String counterSaleDate = "";
                    String counterSaleDistributorId = "";
                    String counterSaleBeatId = "";
                    String counterSaleDistributorTotalCall = "";
                    String counterSaleNewOutlet = "";
                    String counterSaleValueFromNewOutlet = "";
                    String counterSaleDistributorProductiveCall = "";
                    String counterSaleDistributorTotalSale = "";
                    String counterSaleDistributorRemarks = "";
                    String order_id = "";
                    String isr_id = "";
                    int j = 0;

                    while (cursor.moveToNext()) {
                        counterSaleDate = cursor.getString(cursor.getColumnIndex("CounterSaleDate"));
                        counterSaleDistributorId = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorId"));
                        counterSaleBeatId = cursor.getString(cursor.getColumnIndex("CounterSaleBeatId"));
                        counterSaleDistributorTotalCall = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorTotalCall"));
                        counterSaleNewOutlet = cursor.getString(cursor.getColumnIndex("CounterSaleNewOutlet"));
                        counterSaleValueFromNewOutlet = cursor.getString(cursor.getColumnIndex("CounterSaleValueFromNewOutlet"));
                        counterSaleDistributorProductiveCall = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorProductiveCall"));
                        counterSaleDistributorTotalSale = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorTotalSale"));
                        counterSaleDistributorRemarks = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorRemarks"));
                        isr_id = cursor.getString(cursor.getColumnIndex("CounterSaleDistributordsm"));
                        order_id = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorOrderid"));

                        JSONObject obj = new JSONObject();
                        // org.json drops a key when put is given a null value, so a NULL column is
                        // missing from the entry instead of being sent as JSON null. This applies
                        // to every put in this class except profile_image_path, which is forced to
                        // "".
                        obj.put("Date", counterSaleDate);
                        obj.put("DistributorId", counterSaleDistributorId);
                        obj.put("BeatId", counterSaleBeatId);
                        obj.put("newoutlet", counterSaleNewOutlet);
                        obj.put("valuefromnewoutlet", counterSaleValueFromNewOutlet);
                        obj.put("Totalcall", counterSaleDistributorTotalCall);
                        obj.put("Productivecall", counterSaleDistributorProductiveCall);
                        obj.put("TotalSale", counterSaleDistributorTotalSale);
                        obj.put("Remarks", counterSaleDistributorRemarks);
                        obj.put("order_id", order_id);
                        obj.put("isr_id", isr_id);
                        // j starts at 0 and rises by one per row, so these indexed puts fill the
                        // array without gaps. Skipping an index would make JSONArray pad the hole
                        // with nulls.
                        array.put(j, obj);
                        j++;
                    }
                    // The key is added only after the loop finishes. An exception on any row
                    // discards the partly built array and leaves "TotalCounterSale" out of
                    // jsonobj. An empty or null cursor also leaves the key absent rather than
                    // present as an empty array.
                    jsonobj.put("TotalCounterSale", array);
                }
            }
        } catch (Exception e) {
            // Frame 0 is where the exception was raised, which can be inside a library method
            // rather than this class, so the logged line number may not point into this file.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }

    /**
     * One entry per merchandise check row goes under "MERCHANDISE", including the GPS, battery,
     * location and cell fields of that row.
     */
    public void getMerchandiseCheck() {

        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("Merchandise_TABLE");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String MerchandiseCheckDate = "";
                    String MerchandiseCheckretailerid = "";
                    String MerchandiseCheckTime = "";
                    String MerchandiseCheckMerchandiseid = "";
                    String MerchandiseCheckMerchandiseName = "";
                    String MerchandiseCheckOrderid = "";
                    String MerchandiseCheckMerchandiseQty = "";

                    String MerchandiseCheckgps_status = "";
                    String MerchandiseCheckbattery_status = "";
                    String MerchandiseChecklat = "";
                    String MerchandiseChecklngi = "";
                    String MerchandiseCheckaddress = "";
                    String MerchandiseCheckcellid = "";

                    int j = 0;

                    while (cursor.moveToNext()) {
                        MerchandiseCheckDate = cursor.getString(cursor.getColumnIndex("merchandise_date"));
                        MerchandiseCheckretailerid = cursor.getString(cursor.getColumnIndex("retailerid"));
                        MerchandiseCheckTime = cursor.getString(cursor.getColumnIndex("merchandise_time"));
                        MerchandiseCheckMerchandiseid = cursor.getString(cursor.getColumnIndex("merchandise_id"));
                        MerchandiseCheckMerchandiseName = cursor.getString(cursor.getColumnIndex("merchandise_name"));
                        MerchandiseCheckOrderid = cursor.getString(cursor.getColumnIndex("orderid"));

                        // The quantity is stored in the "text1" column and is sent as "qty".
                        MerchandiseCheckMerchandiseQty = cursor.getString(cursor.getColumnIndex("text1"));
                        MerchandiseChecklat = cursor.getString(cursor.getColumnIndex("lat"));
                        MerchandiseCheckgps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                        MerchandiseCheckbattery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        MerchandiseChecklngi = cursor.getString(cursor.getColumnIndex("lngi"));
                        MerchandiseCheckaddress = cursor.getString(cursor.getColumnIndex("address"));
                        MerchandiseCheckcellid = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellid"));


                        JSONObject obj = new JSONObject();

                        obj.put("Date", MerchandiseCheckDate);
                        obj.put("Time", MerchandiseCheckTime);
                        obj.put("Merchandiseid", MerchandiseCheckMerchandiseid);
                        obj.put("Merchandisename", MerchandiseCheckMerchandiseName);
                        obj.put("retailerid", MerchandiseCheckretailerid);
                        obj.put("orderid", MerchandiseCheckOrderid);

                        obj.put("qty", MerchandiseCheckMerchandiseQty);
                        obj.put("battery_status", MerchandiseCheckbattery_status);
                        obj.put("gps_status", MerchandiseCheckgps_status);
                        obj.put("lat", MerchandiseChecklat);
                        obj.put("lngi", MerchandiseChecklngi);
                        obj.put("address", MerchandiseCheckaddress);
                        obj.put("mcc_mnc_lac_cellid", MerchandiseCheckcellid);

                        array.put(j, obj);
                        j++;
                    }
                    jsonobj.put("MERCHANDISE", array);
                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }


    /**
     * Only the date, time, remarks, ids, name and qty go into each "MERCHANDISE_REQUIREMENT"
     * entry.
     */
    public void getMerchandiseRequirementCheck() {

        try {
            JSONArray array = new JSONArray();

            cursor = db.sync_common_method("Merchandise_REQUIREMTENT_TABLE");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String MerchandiseCheckDate = "";
                    String MerchandiseCheckretailerid = "";
                    String MerchandiseCheckTime = "";
                    String MerchandiseCheckMerchandiseid = "";
                    String MerchandiseCheckMerchandiseName = "";
                    String MerchandiseCheckOrderid = "";
                    String MerchandiseCheckMerchandiseQty = "";
                    String MerchandiseCheckRemarks = "";

                    String gps_status = "";
                    String battery_status = "";

                    int j = 0;

                    while (cursor.moveToNext()) {
                        MerchandiseCheckDate = cursor.getString(cursor.getColumnIndex("merchandise_date"));
                        MerchandiseCheckretailerid = cursor.getString(cursor.getColumnIndex("retailerid"));
                        MerchandiseCheckTime = cursor.getString(cursor.getColumnIndex("merchandise_time"));
                        MerchandiseCheckMerchandiseid = cursor.getString(cursor.getColumnIndex("merchandise_id"));
                        MerchandiseCheckMerchandiseName = cursor.getString(cursor.getColumnIndex("merchandise_name"));
                        MerchandiseCheckOrderid = cursor.getString(cursor.getColumnIndex("orderid"));
                        MerchandiseCheckMerchandiseQty = cursor.getString(cursor.getColumnIndex("text1"));
                        MerchandiseCheckRemarks = cursor.getString(cursor.getColumnIndex("remarks"));
                        battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));

                        JSONObject obj = new JSONObject();

                        obj.put("Date", MerchandiseCheckDate);
                        obj.put("Time", MerchandiseCheckTime);
                        obj.put("remarks", MerchandiseCheckRemarks);
                        obj.put("Merchandiseid", MerchandiseCheckMerchandiseid);
                        obj.put("Merchandisename", MerchandiseCheckMerchandiseName);
                        obj.put("retailerid", MerchandiseCheckretailerid);
                        obj.put("orderid", MerchandiseCheckOrderid);
                        obj.put("qty", MerchandiseCheckMerchandiseQty);

                        array.put(j, obj);
                        j++;
                    }

                    jsonobj.put("MERCHANDISE_REQUIREMENT", array);

                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }

    /**
     * This has the same layout as getMerchandiseRequirementCheck, except that it reads from the
     * dealer table and keys each entry by dealer id.
     */
    public void getDealerMerchandiseRequirementCheck() {

        try {
            JSONArray array = new JSONArray();

            cursor = db.sync_common_method("Dealer_Merchandise_REQUIREMTENT_TABLE");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String MerchandiseCheckDate = "";
                    String MerchandiseCheckretailerid = "";
                    String MerchandiseCheckTime = "";
                    String MerchandiseCheckMerchandiseid = "";
                    String MerchandiseCheckMerchandiseName = "";
                    String MerchandiseCheckOrderid = "";
                    String MerchandiseCheckMerchandiseQty = "";
                    String MerchandiseCheckRemarks = "";

                    String gps_status = "";
                    String battery_status = "";

                    int j = 0;

                    while (cursor.moveToNext()) {
                        MerchandiseCheckDate = cursor.getString(cursor.getColumnIndex("merchandise_date"));
                        // The dealer id is held in the retailer-named variable but is sent under
                        // "dealer_id", not "retailerid".
                        MerchandiseCheckretailerid = cursor.getString(cursor.getColumnIndex("dealerid"));
                        MerchandiseCheckTime = cursor.getString(cursor.getColumnIndex("merchandise_time"));
                        MerchandiseCheckMerchandiseid = cursor.getString(cursor.getColumnIndex("merchandise_id"));
                        MerchandiseCheckMerchandiseName = cursor.getString(cursor.getColumnIndex("merchandise_name"));
                        MerchandiseCheckOrderid = cursor.getString(cursor.getColumnIndex("orderid"));
                        MerchandiseCheckMerchandiseQty = cursor.getString(cursor.getColumnIndex("text1"));
                        MerchandiseCheckRemarks = cursor.getString(cursor.getColumnIndex("remarks"));
                        battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));

                        JSONObject obj = new JSONObject();

                        obj.put("Date", MerchandiseCheckDate);
                        obj.put("Time", MerchandiseCheckTime);
                        obj.put("remarks", MerchandiseCheckRemarks);
                        obj.put("Merchandiseid", MerchandiseCheckMerchandiseid);
                        obj.put("Merchandisename", MerchandiseCheckMerchandiseName);
                        obj.put("dealer_id", MerchandiseCheckretailerid);
                        obj.put("orderid", MerchandiseCheckOrderid);
                        obj.put("qty", MerchandiseCheckMerchandiseQty);

                        array.put(j, obj);
                        j++;
                    }

                    jsonobj.put("DEALER_MERCHANDISE_REQUIREMENT", array);

                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }

    /**
     * This reads the same CounterSale_table as getCounterSale, so every counter-sale row also
     * yields one attendance entry carrying the same CounterSaleDistributordsm value as isr_id.
     */
    public void getIsrAttandance() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("CounterSale_table");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String counterDate = "";
                    String counterOutTime = "";
                    String counterInTime = "";
                    String dsm_id = "";
                    String check_in1 = "";
                    String check_out1 = "";

                    int j = 0;

                    while (cursor.moveToNext()) {


                        counterDate = cursor.getString(cursor.getColumnIndex("CounterSaleDate"));
                        counterInTime = cursor.getString(cursor.getColumnIndex("CounterSaleCheckInTime"));
                        counterOutTime = cursor.getString(cursor.getColumnIndex("CounterSaleCheckOutTime"));
                        dsm_id = cursor.getString(cursor.getColumnIndex("CounterSaleDistributordsm"));


                        // This is a plain concatenation: date "d1" and time "t1" give "d1 t1". A
                        // NULL column appears as the text "null", and in that case the key is not
                        // dropped.
                        check_in1 = counterDate + " " + counterInTime;
                        check_out1 = counterDate + " " + counterOutTime;

                        JSONObject obj = new JSONObject();

                        obj.put("Checkin", check_in1);
                        obj.put("Checkout", check_out1);
                        obj.put("isr_id", dsm_id);

                        array.put(j, obj);
                        j++;
                    }

                    jsonobj.put("ISRAttandance", array);

                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }

    /**
     * Each pending profile edit becomes one "UserEditInFormation" entry. The row's order_id column
     * is sent as "order_id".
     */
    public void getEditInformation() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.getAllUserEditData();
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String mobile = "";
                    String email = "";
                    String image_path = "";
                    String date = "";
                    String time = "";

                    String id = "";


                    int j = 0;

                    while (cursor.moveToNext()) {
                        email = cursor.getString(cursor.getColumnIndex("email"));
                        mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                        image_path = cursor.getString(cursor.getColumnIndex("image_path"));
                        id = cursor.getString(cursor.getColumnIndex("order_id"));
                        date = cursor.getString(cursor.getColumnIndex("date"));
                        time = cursor.getString(cursor.getColumnIndex("time"));
                        // The user id is read from preferences once per row through the static
                        // context, which must already be set. Every entry carries the current user
                        // id, not a value stored in the row.
                        String userId = Constants.getPrefrence(context, "User_id");
                        // The empty-string default keeps profile_image_path present in every
                        // entry, whereas the other columns lose their key when NULL.
                        if (image_path == null || image_path.isEmpty()) {
                            image_path = "";
                        }

                        JSONObject obj = new JSONObject();
                        obj.put("email_id", email);
                        obj.put("mobile_no", mobile);
                        obj.put("profile_image_path", image_path);
                        obj.put("order_id", id);
                        obj.put("date", date);
                        obj.put("time", time);
                        obj.put("user_id", userId);
                        array.put(j, obj);
                        j++;
                    }
                    jsonobj.put("UserEditInFormation", array);
                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);

            e.printStackTrace();
        }


    }

    /**
     * Each junior check-in row becomes one entry under "JuniorCheckIn".
     */
    public void getJuniorChckin() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("juniorusercheckin");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String counterSaleDate1 = "";
                    String checkInTime = "";
                    String j_id = "";
                    String ciremarks = "";

                    int j = 0;

                    while (cursor.moveToNext()) {
                        counterSaleDate1 = cursor.getString(cursor.getColumnIndex("date"));
                        checkInTime = cursor.getString(cursor.getColumnIndex("checkintime"));
                        j_id = cursor.getString(cursor.getColumnIndex("j_id"));
                        ciremarks = cursor.getString(cursor.getColumnIndex("ciremarks"));
                        // The date and the check-in time are joined with one space into a single
                        // "Date" value. A NULL part appears as "null" in the text.
                        final String juniorDate = counterSaleDate1 + " " + checkInTime;


                        JSONObject obj = new JSONObject();

                        obj.put("Date", juniorDate);
                        obj.put("junior_id", j_id);
                        obj.put("remarks", ciremarks);

                        array.put(j, obj);
                        j++;
                    }

                    jsonobj.put("JuniorCheckIn", array);

                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }

    /**
     * Each junior check-out row becomes one entry under "JuniorCheckOut".
     */
    public void getJuniorChckOut() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("juniorusercheckout");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String counterSaleDate1 = "";
                    String checkInTime = "";
                    String j_id = "";
                    String remarks = "";

                    int j = 0;

                    while (cursor.moveToNext()) {

                        counterSaleDate1 = cursor.getString(cursor.getColumnIndex("date"));
                        // The check-out table is read through its "checkintime" column, and the
                        // remarks come from "coremarks". Both are sent under the same keys that
                        // the check-in section uses.
                        checkInTime = cursor.getString(cursor.getColumnIndex("checkintime"));
                        j_id = cursor.getString(cursor.getColumnIndex("j_id"));
                        remarks = cursor.getString(cursor.getColumnIndex("coremarks"));
                        final String juniorDate = counterSaleDate1 + " " + checkInTime;

                        JSONObject obj = new JSONObject();
                        obj.put("Date", juniorDate);
                        obj.put("junior_id", j_id);
                        obj.put("remarks", remarks);
                        array.put(j, obj);
                        j++;
                    }
                    jsonobj.put("JuniorCheckOut", array);
                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        }


    }


    /**
     * Each deleted retailer becomes one object holding only its c_code, collected under
     * "RetailerDeleteStatus".
     */
    public void getRetailerDelete() {
        try {
            cursor = db.getDeleteStatusDetail();
            // There is no null check on this cursor, unlike the other readers, so a null cursor
            // throws here and ends in the catch; the finally block then skips close.
            int rowcount = cursor.getCount();
            JSONArray array = new JSONArray();
            // moveToFirst must succeed before the do-while runs, because the loop body reads the
            // current row before it advances.
            if (rowcount != 0 && cursor.moveToFirst()) {
                int j = 0;
                do {
                    String ct = cursor.getString(cursor.getColumnIndex("c_code"));

                    JSONObject obj = new JSONObject();

                    obj.put("c_code", ct);

                    array.put(j, obj);
                    j++;


                } while (cursor.moveToNext());

                jsonobj.put("RetailerDeleteStatus", array);

                // This wrapper is built only when the delete table has rows, so with no deleted
                // retailers mainJsonObject is not rebuilt and nothing is logged. It wraps whatever
                // keys the earlier getters have already added to jsonobj, so the log line reflects
                // only the sections filled before this call.
                mainJsonObject = new JSONObject();
                mainJsonObject.put("response", jsonobj);
                Log.v("response", String.valueOf(mainJsonObject));
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);
            e.printStackTrace();
        } finally {
            //close cursor here
            if (cursor != null) {
                // This close runs on success and on failure, so the cursor field is left pointing
                // at a closed cursor after this method returns.
                cursor.close();
            }
        }


    }


    /**
     * Each on/off event row becomes one entry under "FlightModeOff", keeping the stored status
     * value as it is.
     */
    public void getFlightModeOffDetail() {
        try {


            JSONArray array = new JSONArray();


            cursor = db.sync_common_method("FlightModeOnOffTable1");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String counterSaleDate = "";
                    String counterSaleTime = "";
                    String counterSaleStatus = "";

                    int j = 0;

                    while (cursor.moveToNext()) {

                        counterSaleDate = cursor.getString(cursor.getColumnIndex("FlightModeOnOffDate"));
                        counterSaleTime = cursor.getString(cursor.getColumnIndex("FlightModeOnOffTime"));
                        counterSaleStatus = cursor.getString(cursor.getColumnIndex("FlightModeOnOffStatus"));

                        JSONObject obj = new JSONObject();
                        obj.put("Date", counterSaleDate);
                        obj.put("Time", counterSaleTime);
                        obj.put("Status", counterSaleStatus);
                        array.put(j, obj);
                        j++;
                    }
                    jsonobj.put("FlightModeOff", array);
                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();

            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);

        }


    }

    /**
     * One entry per retailer and product row goes under "TotalProductWiseFullfillmentReport". Only
     * the ids, fulfilled quantity and total amount are sent.
     */
    public void getProductWiseFulfillment() {


        try {


            JSONArray array = new JSONArray();


            cursor = db.sync_common_method("TotalFulFillment_table");
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    String retailerCode = "";
                    String retailerName = "";
                    String productCode = "";
                    String totalFullfillmentQty = "";
                    String productAmount = "";
                    int j = 0;

                    while (cursor.moveToNext()) {


                        retailerCode = cursor.getString(cursor.getColumnIndex("TotalFulFillmentRetailerId"));
                        retailerName = cursor.getString(cursor.getColumnIndex("TotalFulFillmentRetailerName"));
                        productCode = cursor.getString(cursor.getColumnIndex("TotalFulFillmentProductId"));
                        totalFullfillmentQty = cursor.getString(cursor.getColumnIndex("TotalFulFillmentFulfilledQty"));
                        productAmount = cursor.getString(cursor.getColumnIndex("TotalFulFillmentTotalAmount"));
                        JSONObject obj = new JSONObject();
                        obj.put("fulProdRetailerId", retailerCode);
                        obj.put("fulProdPRoductId", productCode);
                        obj.put("fulprodFulFillmentQty", totalFullfillmentQty);
                        obj.put("fulprodtotalSaleValue", productAmount);


                        array.put(j, obj);
                        j++;
                    }

                    jsonobj.put("TotalProductWiseFullfillmentReport", array);
                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();


            String current_date_time = Validation.getDate() + " " + Validation.getTime();
            String error_msg = e.getMessage();
            Constants.appendLog("Line Number: " + currentLine + ": " + error_msg + " " + "GetSyncData" + " " + current_date_time);


        } finally {
            //close cursor here
            if (cursor != null) {
                cursor.close();
            }
        }


    }


    /**
     * One entry per stored date and sale total goes under "TotalFullfillmentReport". The failure
     * path writes a separator-delimited record through WriteDataFille instead of
     * Constants.appendLog.
     */
    public void getTotalFulfillmentReport() {
        try {
            cursor = db.sync_common_method("FulFillmentReportTotal");
            JSONArray array = new JSONArray();
            String currentDate = "";
            String currntAmount = "";
            int j = 0;
            // The date, amount and counter are declared outside the null check, so they exist
            // whether or not the cursor returns rows. The key is added only when there is at least
            // one row.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        currentDate = cursor.getString(cursor.getColumnIndex("FulFillmentReportTotalTable_date"));
                        currntAmount = cursor.getString(cursor.getColumnIndex("FulFillmentReportTotalTable_Sale"));


                        final JSONObject arrayObj = new JSONObject();
                        arrayObj.put("date", currentDate);
                        arrayObj.put("totalfulfillmentSale", currntAmount);
                        array.put(j, arrayObj);
                        j++;
                    }
                    jsonobj.put("TotalFullfillmentReport", array);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // u must be non-null, because an exception thrown inside this catch escapes the
            // method. The record has the form "moberr#=#<imei>#=#<date><time>#=#No data for
            // TotalFulfillmentReport <exception>##|##", with date and time joined with no space
            // between them.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "No data for TotalFulfillmentReport" + " " + e + seaprater);


        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
