package pritalor.msell.allSyncMethod;

import android.database.Cursor;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds sections of the shared jsonobj from local tables. Each method adds at most one key per
 * table and never creates jsonobj itself, so it must already hold an object before any method here
 * runs.
 */
public class GetSyncData {

    /**
     * Separators for the error lines passed to WriteDataFille: fields are joined by "#=#" and each
     * entry ends with "##|##".
     */
    String seaprater = "##|##", errseaprater = "#=#";
    Util u;
    long currentLine;
    /**
     * One cursor field serves every method; each method reassigns it, and the finally blocks close
     * whatever it holds at that moment.
     */
    Cursor cursor;
    private JSONArray JsonComm;
    public JSONObject jsonobj;
    private DataBaseManipulate db;

    /**
     * Adds a "dailyReporting" array with one object per DailyReportingTable row. An empty or null
     * result adds no key at all, so an empty table leaves no empty array behind.
     */
    public void getDailyreporting(){
        JSONArray Json_Daily_reporting = null;
        int i = 0;
        try {
            Json_Daily_reporting = new JSONArray();
            // The result may be null, which is why the count check below is guarded.
            cursor = db.sync_common_method("DailyReportingTable");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // A new cursor starts before the first row, so moveToNext visits every row
                    // once, the first included.
                    while (cursor.moveToNext()) {
                        // Every name read here must match a column of the query; getColumnIndex
                        // gives -1 for a name that is not there, and the row then ends up in the
                        // catch block.
                        String DailyReportingWorkingWithName = cursor.getString(
                                cursor.getColumnIndex("DailyReportingWorkingWithName"));
                        String DailyReportingDailyReportingWorkingWith = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingWorkingWith"));
                        String DailyReportingRemark = cursor.getString(
                                cursor.getColumnIndex("DailyReportingRemark"));
                        String DailyReportingDailyReportingDate = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingDate"));
                        String DailyReportingDailyReportingTime = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingTime"));
                        String DailyReportingDistributorId = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDistributorId"));
                        String DailyReportingIMEI = cursor.getString(
                                cursor.getColumnIndex("DailyReportingIMEI"));
                        String DailyReportingDailyReportingCheckInLat = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingCheckInLat"));
                        String DailyReportingDailyReportingCheckInLong = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingCheckInLong"));
                        String DailyReportingDailyReportingMccMncLacCellid = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingMccMncLacCellid"));
                        String DailyReportingDailyReportingLocation = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDailyReportingLocation"));
                        String DailyReportingorderId = cursor.getString(
                                cursor.getColumnIndex("DailyReportingOrderid"));
                        String DailyReportingDistributorGPSStatus = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDistributorGPSStatus"));
                        String DailyReportingDistributorBatteryStatus = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDistributorBatteryStatus"));
                        String DailyReportingDistributorPrimaryTarget = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDistributorPrimaryTarget"));
                        String DailyReportingDistributorSecondryTarget = cursor.getString(
                                cursor.getColumnIndex("DailyReportingDistributorSecondryTarget"));
                        String DailyReportingBeatId = cursor.getString(
                                cursor.getColumnIndex("DailyReportingBeatId"));
                        String DailyReportingRetailerId = cursor.getString(
                                cursor.getColumnIndex("DailyReportingRetailerId"));

                        // Null columns come through as the text "null" here, e.g. a null latitude
                        // with "77.2" gives "null,77.2".
                        String lat_lng =
                                DailyReportingDailyReportingCheckInLat + "," + DailyReportingDailyReportingCheckInLong;

                        // Date and time are joined with one space, in that order.
                        String date_time =
                                DailyReportingDailyReportingDate + " " + DailyReportingDailyReportingTime;
                        // Output keys differ from column names, e.g. "status" takes the
                        // WorkingWithName column and "LocId" the BeatId column. Renaming either
                        // side means changing this mapping.
                        JSONObject Json_order = new JSONObject();
                        // A column read as null leaves its key out, because JSONObject.put with a
                        // null value removes the name rather than storing null.
                        Json_order.put("status", DailyReportingWorkingWithName);
                        Json_order.put("working_with", DailyReportingDailyReportingWorkingWith);
                        Json_order.put("remark", DailyReportingRemark);
                        Json_order.put("date_time", date_time);
                        Json_order.put("dealerid", DailyReportingDistributorId);
                        Json_order.put("im", DailyReportingIMEI);
                        Json_order.put("latlng", lat_lng);
                        Json_order.put("check_mcc_mnc_lac_cellId_final", DailyReportingDailyReportingMccMncLacCellid);
                        Json_order.put("location", DailyReportingDailyReportingLocation);
                        Json_order.put("orderid", DailyReportingorderId);
                        Json_order.put("gps_status", DailyReportingDistributorGPSStatus);
                        Json_order.put("battery_status", DailyReportingDistributorBatteryStatus);
                        Json_order.put("primary_target", DailyReportingDistributorPrimaryTarget);
                        Json_order.put("secondary_target", DailyReportingDistributorSecondryTarget);
                        Json_order.put("outlet_id", DailyReportingRetailerId);
                        Json_order.put("LocId", DailyReportingBeatId);
                        // i always equals the array length here, so put(i, …) appends and the
                        // array has no gaps.
                        Json_Daily_reporting.put(i, Json_order);
                        i++;
                    }
                    // The section is stored only after every row has converted. An exception
                    // mid-loop leaves "dailyReporting" absent, not partial. Calling this again
                    // replaces an earlier value under the same key.
                    jsonobj.put("dailyReporting", Json_Daily_reporting);
                }
            }
        } catch (Exception e) {
            // Frame 0 is where the exception was thrown, which can be inside a library, not this
            // class.
            currentLine =
                    e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String str = Validation.getDate() + " " + Validation.getTime();
            String errorMessage = e.getMessage();
            String reportDailyReporting = "GetSyncData";
            // Errors are only logged; the caller gets no signal and sees only the missing section.
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + errorMessage + " " + reportDailyReporting + " " + str);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Sync Retailer Comment of All Data **/

    public void getSyncRetailerComment() {
        // Adds "retailerComment" from db.getRetailerComment(), one object per row, in the same way
        // as the daily reporting section.
        int i = 0;
        try {
            cursor = db.getRetailerComment();
            // A zero count adds no key, so JsonComm stays an empty array that is never stored.
            int commentcount = cursor.getCount();
            JsonComm = new JSONArray();
            if (commentcount > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String comm_ord_id = cursor.getString(cursor.getColumnIndex("comm_ord_id"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String time = cursor.getString(cursor.getColumnIndex("time"));
                        String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                        String loc_id = cursor.getString(cursor.getColumnIndex("loc_id"));
                        String dealer_id = cursor.getString(cursor.getColumnIndex("dealer_id"));
                        String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
                        String retailer_name = cursor.getString(cursor.getColumnIndex("retailer_name"));
                        String mcc_mnc_lac = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac"));
                        String lat = cursor.getString(cursor.getColumnIndex("latitude"));
                        String lng = cursor.getString(cursor.getColumnIndex("longitude"));
                        String commnt = cursor.getString(cursor.getColumnIndex("comm"));
                        String in_time_stamp = cursor.getString(cursor.getColumnIndex("in_time_stamp"));
                        String out_time_stamp = cursor.getString(cursor.getColumnIndex("out_time_stamp"));
                        String comm_address = cursor.getString(cursor.getColumnIndex("comm_address"));
                        String battery_status_comment = cursor.getString(cursor.getColumnIndex("battery_status"));
                        String gps_status_comment = cursor.getString(cursor.getColumnIndex("gps_status"));
                        String time_stamp = cursor.getString(cursor.getColumnIndex("time_stamp"));
                        // Latitude and longitude are joined as "lat,lng"; date and time are also
                        // sent separately alongside the joined date_time.
                        String lat_lng = lat + "," + lng;
                        String date_Time = date + " " + time;
                        JSONObject JD_Comment = new JSONObject();
                        JD_Comment.put("dealer_id", dealer_id);
                        JD_Comment.put("retailer_id", retailer_id);
                        JD_Comment.put("date", date);
                        JD_Comment.put("time", time);
                        JD_Comment.put("date_time", date_Time);
                        JD_Comment.put("location_id", loc_id);
                        JD_Comment.put("order_id", comm_ord_id);
                        JD_Comment.put("user_id", user_id);
                        JD_Comment.put("location", comm_address);
                        JD_Comment.put("retailer_name", retailer_name);
                        JD_Comment.put("lat_lng", lat_lng);
                        JD_Comment.put("mccmnclatcellid", mcc_mnc_lac);
                        JD_Comment.put("time_in_stamp", in_time_stamp);
                        JD_Comment.put("time_out_stamp", out_time_stamp);
                        JD_Comment.put("comment", commnt);
                        JD_Comment.put("battery_status", battery_status_comment);
                        JD_Comment.put("gps_status", gps_status_comment);
                        JsonComm.put(i, JD_Comment);
                        i++;
                    } while (cursor.moveToNext());
                    // Stored only after all rows convert; any exception leaves the key out.
                    jsonobj.put("retailerComment", JsonComm);
                }
            }

        } catch (Exception e) {
            // The date and time are joined with no separator in this line, unlike date_time in the
            // payload.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Retailer Comment Exception Exception" + e + seaprater);
        }
    }
/*SS PRIMARY SALE START*/


    public void getSyncSSSale() {
        // Adds two sections: order rows from checkSSOrderByGroup under "SSPrimarySaleDetail", then
        // product lines from SS_Primary_Sale under "SSPrimarySaleSummary". Both carry order_id
        // from the primary_order_id column, which links lines to their order.
        JSONArray Json_PrimaryDetail = null, Json_primary_sale = null;
        // j indexes the order array and i the product-line array; each runs from 0 and matches its
        // array's length.
        int i = 0, j = 0;

        try {
            /*SS PRIMARY ORDER ONLY*/
            Json_PrimaryDetail = new JSONArray();
            // A local cursor, separate from the cursor field that the finally block closes.
            Cursor cursor1 = db.checkSSOrderByGroup();

            // An empty order table skips only the first section; the product lines below are still
            // read.
            if (cursor1.getCount() != 0) {
                if (cursor1.moveToFirst()) {
                    do {

                        String order_id = cursor1.getString(cursor1.getColumnIndex("primary_order_id"));
                        String dealer_id_ = cursor1.getString(cursor1.getColumnIndex("primary_dealer_id"));
                        String current_date_ = cursor1.getString(cursor1.getColumnIndex("primary_current_date"));
                        String current_time_ = cursor1.getString(cursor1.getColumnIndex("primary_current_time"));
                        String order_cover_representative_battery_status = cursor1.getString(cursor1.getColumnIndex("battery_status"));
                        String order_cover_representative_gps_status = cursor1.getString(cursor1.getColumnIndex("gps_status"));
                        // The same column as current_date_, so sale_date is the date alone, while
                        // created_date and date_time both get date + " " + time.
                        String primary_current_date = cursor1.getString(cursor1.getColumnIndex("primary_current_date"));

                        String date_time_order = current_date_ + " " + current_time_;
                        String lat = cursor1.getString(cursor1.getColumnIndex("lat"));
                        String lng = cursor1.getString(cursor1.getColumnIndex("lng"));
                        String address = cursor1.getString(cursor1.getColumnIndex("address"));
                        String mcc_mnc_lac_cellid = cursor1.getString(cursor1.getColumnIndex("primary_mcc_mnc_cell_lacId"));

                        JSONObject JD_POrder = new JSONObject();
                        JD_POrder.put("order_id", order_id);
                        JD_POrder.put("sale_date", primary_current_date);
                        JD_POrder.put("s_id", dealer_id_);
                        JD_POrder.put("created_date", date_time_order);
                        JD_POrder.put("date_time", date_time_order);
                        JD_POrder.put("battery_status", order_cover_representative_battery_status);
                        JD_POrder.put("gps_status", order_cover_representative_gps_status);
                        JD_POrder.put("lat", lat);
                        JD_POrder.put("lng", lng);
                        JD_POrder.put("address", address);
                        JD_POrder.put("mcc_mnc_lac_cellid", mcc_mnc_lac_cellid);
                        Json_PrimaryDetail.put(j, JD_POrder);
                        j++;
                    } while (cursor1.moveToNext());
                    // If the product-line part below throws, this section stays in jsonobj while
                    // "SSPrimarySaleSummary" is left out.
                    jsonobj.put("SSPrimarySaleDetail", Json_PrimaryDetail);
                    System.out.println("Json_PrimarySale===>>>>" + Json_PrimaryDetail);
                }
            }

            /*Start Sync Listing*/
            Json_primary_sale = new JSONArray();
            // Table name passed as a string; the column names read below must exist in this table.
            cursor = db.sync_common_method("SS_Primary_Sale");
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String primary_product_code = cursor.getString(cursor.getColumnIndex("primary_product_code"));
                            String ss_primary_total_value = cursor.getString(cursor.getColumnIndex("ss_primary_total_value"));
                            String primary_order_id = cursor.getString(cursor.getColumnIndex("primary_order_id"));
                            String primary_current_date_detail = cursor.getString(cursor.getColumnIndex("primary_current_date"));
                            String primary_current_time_detail = cursor.getString(cursor.getColumnIndex("primary_current_time"));
                            String s_ID_primary_detail = cursor.getString(cursor.getColumnIndex("primary_dealer_id"));
                            String scancode = cursor.getString(cursor.getColumnIndex("primary_scann"));
                            String primary_product_name_dtl = cursor.getString(cursor.getColumnIndex("primary_product_name"));
                            String primary_pro_case_value = cursor.getString(cursor.getColumnIndex("primary_pro_case_value"));
                            String schemeQty_form_sale_dtl = cursor.getString(cursor.getColumnIndex("schemeQty"));
                            String primary_cases = cursor.getString(cursor.getColumnIndex("primary_cases"));
                            String primary_pieces = cursor.getString(cursor.getColumnIndex("primary_pieces"));
                            String primary_rate = cursor.getString(cursor.getColumnIndex("primary_rate"));
                            String primary_value = cursor.getString(cursor.getColumnIndex("value_str"));
                            String sPrmCaseRate = cursor.getString(cursor.getColumnIndex("case_rate"));
                            String sPrmpcsRate = cursor.getString(cursor.getColumnIndex("pcs_rate"));
                            String sPrmWeightRate = cursor.getString(cursor.getColumnIndex("weight_rate"));
                            String sPrmWeightQty = cursor.getString(cursor.getColumnIndex("weight_qty"));
                            JSONObject JD_PUnder_ = new JSONObject();
                            JD_PUnder_.put("order_id", primary_order_id);
                            JD_PUnder_.put("product_id", primary_product_code);
                            JD_PUnder_.put("rate", primary_rate);
                            // "quantity" takes ss_primary_total_value, while "case" and "pcs"
                            // carry the split counts.
                            JD_PUnder_.put("quantity", ss_primary_total_value);
                            JD_PUnder_.put("Barcode", scancode);
                            JD_PUnder_.put("scheme_qty", schemeQty_form_sale_dtl);
                            JD_PUnder_.put("case", primary_cases);
                            JD_PUnder_.put("pcs", primary_pieces);
                            JD_PUnder_.put("value", primary_value);
                            JD_PUnder_.put("case_rate", sPrmCaseRate);
                            JD_PUnder_.put("pcs_rate", sPrmpcsRate);
                            JD_PUnder_.put("weight_rate", sPrmWeightRate);
                            JD_PUnder_.put("weight_qty", sPrmWeightQty);
                            Json_primary_sale.put(i, JD_PUnder_);
                            i++;
                        } while (cursor.moveToNext());
                        // Stored only once every product line has converted.
                        jsonobj.put("SSPrimarySaleSummary", Json_primary_sale);
                        System.out.println("Json_PrimaryDetail===>>>>" + Json_primary_sale);
                    }
                }
            }
        } catch (Exception e) {
            // One catch covers both sections, so the first failure stops whatever part has not yet
            // run.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Primary Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Adds "SSBalanceStock", one object per SS_Balance_Stock row; an empty or null result adds
     * nothing.
     */
    public void getSyncSSBalanceStock() {

        JSONArray Json_up_stock;
        int i = 0;
        try {
            Json_up_stock = new JSONArray();
            cursor = db.sync_common_method("SS_Balance_Stock");
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String balance_current_date = cursor.getString(cursor.getColumnIndex("balance_current_date"));
                            String balance_current_time = cursor.getString(cursor.getColumnIndex("balance_current_time"));
                            String balance_dealer_id = cursor.getString(cursor.getColumnIndex("balance_dealer_id"));
                            String balance_manuf_date = cursor.getString(cursor.getColumnIndex("balance_manuf_date"));
                            String balance_cases = cursor.getString(cursor.getColumnIndex("balance_cases"));
                            String balance_pieces = cursor.getString(cursor.getColumnIndex("balance_pieces"));
                            String balance_total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));
                            String balance_product_code_ = cursor.getString(cursor.getColumnIndex("balance_product_code_"));
                            String balance_order_id = cursor.getString(cursor.getColumnIndex("balance_order_id"));
                            String balance_stock_battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                            String balance_stock_gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                            String balance_stock_value_str = cursor.getString(cursor.getColumnIndex("value_str"));
                            String balance_stock_mrp = cursor.getString(cursor.getColumnIndex("balance_mrp"));
                            String balance_stock_baseprice = cursor.getString(cursor.getColumnIndex("basePrice"));
                            String balance_stock_catgory_id = cursor.getString(cursor.getColumnIndex("balance_catagory_id"));
                            String balance_stock_lat = cursor.getString(cursor.getColumnIndex("lat"));
                            String balance_stock_lng = cursor.getString(cursor.getColumnIndex("lng"));
                            String balance_stock_production_name = cursor.getString(cursor.getColumnIndex("balance_product_name"));
                            // A null coordinate yields the text "null" in lat_lng, while the
                            // separate "lat" and "lng" keys are then left out.
                            String lat_lng = balance_stock_lat + "," + balance_stock_lng;
                            String balance_stock_mcc_mnc_lac_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
                            String balance_stock_address = cursor.getString(cursor.getColumnIndex("address"));
                            String balance_stock_imei = cursor.getString(cursor.getColumnIndex("imei"));
                            String balance_stock_pcs_mrp = cursor.getString(cursor.getColumnIndex("balance_pcs_mrp"));
                            // Sent as mobile_datetime; the date and time are also sent on their
                            // own.
                            String date_time = balance_current_date + " " + balance_current_time;

                            JSONObject syncStock = new JSONObject();
                            syncStock.put("product_name", balance_stock_production_name);
                            syncStock.put("catalog_id", balance_stock_catgory_id);
                            // "unit" takes balance_total_value, while "balance_value" takes
                            // value_str; the two are different columns.
                            syncStock.put("unit", balance_total_value);
                            syncStock.put("balance_current_date", balance_current_date);
                            syncStock.put("balance_current_time", balance_current_time);
                            syncStock.put("dealer_id", balance_dealer_id);
                            syncStock.put("mfg_date", balance_manuf_date);
                            syncStock.put("mrp", balance_stock_mrp);
                            syncStock.put("BasePrice", balance_stock_baseprice);
                            syncStock.put("balance_pieces", balance_pieces);
                            syncStock.put("balance_cases", balance_cases);
                            syncStock.put("balance_value", balance_stock_value_str);
                            syncStock.put("balance_product_code_", balance_product_code_);
                            syncStock.put("balance_order_id", balance_order_id);
                            syncStock.put("lat_lng", lat_lng);
                            syncStock.put("mcc_mnc_lac_cellId", balance_stock_mcc_mnc_lac_cellId);
                            syncStock.put("lat", balance_stock_lat);
                            syncStock.put("lng", balance_stock_lng);
                            syncStock.put("battery_status", balance_stock_battery_status);
                            syncStock.put("gps_status", balance_stock_gps_status);
                            syncStock.put("address", balance_stock_address);
                            syncStock.put("imei", balance_stock_imei);
                            syncStock.put("mobile_datetime", date_time);
                            syncStock.put("balance_pcs_mrp", balance_stock_pcs_mrp);
                            Json_up_stock.put(i, syncStock);
                            i++;
                        } while (cursor.moveToNext());
                        jsonobj.put("SSBalanceStock", Json_up_stock);
                        // Prints all of jsonobj, including the sections added by earlier calls.
                        System.out.println("surveyFormDataJsonObject--->>" + jsonobj);

                    }
                }
            }
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
