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
 * Collects pending local rows into jsonobj, one JSONArray per section, for upload. jsonobj, db and
 * u must be assigned before any method is called; nothing here creates them, and results come back
 * only through jsonobj.
 */
public class GetSyncData {
    /**
     * seaprater ends each error record and errseaprater splits fields inside it, so several
     * records can be appended to one file and split apart again.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";
    public JSONObject jsonobj;
    private DataBaseManipulate db;
    /**
     * The cursor is a field shared by every method, each of which overwrites and closes it, so
     * these methods must not run at the same time on one instance.
     */
    Cursor cursor;
    Util u;
    long currentLine;

    /**
     * Adds "generalTradeMeetings" to jsonobj. If the query returns no rows, the key is not added
     * at all, so readers must treat a missing key as an empty list.
     */
    public void generalTradeMeetings() {
        JSONArray jsonarray;
        try {
            jsonarray = new JSONArray();
            cursor = db.getTradeMeetingData("general_trade_meetings");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        // Column names must match the query exactly; getColumnIndex gives -1 for
                        // an absent column and the read then fails, which aborts the whole
                        // section.
                        String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
                        String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        String dsm_name = cursor.getString(cursor.getColumnIndex("dsm_name"));
                        String so_name = cursor.getString(cursor.getColumnIndex("so_name"));
                        String asm_name = cursor.getString(cursor.getColumnIndex("asm_name"));
                        String rsm_name = cursor.getString(cursor.getColumnIndex("rsm_name"));
                        String sm_agm_name = cursor.getString(cursor.getColumnIndex("sm_agm_name"));
                        String sales_head = cursor.getString(cursor.getColumnIndex("sales_head"));
                        String segment_wise_target = cursor.getString(cursor.getColumnIndex("segment_wise_target"));
                        String first_product = cursor.getString(cursor.getColumnIndex("first_product"));
                        String second_product = cursor.getString(cursor.getColumnIndex("second_product"));
                        String third_product = cursor.getString(cursor.getColumnIndex("third_product"));
                        String is_a_class_outlet = cursor.getString(cursor.getColumnIndex("is_a_class_outlet"));
                        String is_sales_performance = cursor.getString(cursor.getColumnIndex("is_sales_performance"));
                        String is_primary_secondary_scheme = cursor.getString(cursor.getColumnIndex("is_primary_secondary_scheme"));
                        String is_stock_shortage = cursor.getString(cursor.getColumnIndex("is_stock_shortage"));
                        String is_retailer_replacement = cursor.getString(cursor.getColumnIndex("is_retailer_replacement"));
                        String so_one_travelling = cursor.getString(cursor.getColumnIndex("so_one_travelling"));
                        String so_two_travelling = cursor.getString(cursor.getColumnIndex("so_two_travelling"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        String geo_address = cursor.getString(cursor.getColumnIndex("geo_address"));
                        String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
                        String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                        String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                        String user_role = cursor.getString(cursor.getColumnIndex("user_role"));
                        String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
                        String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));
                        String image = cursor.getString(cursor.getColumnIndex("image"));
                        String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                        // Keeps only the file name, e.g. "/a/b/IMG_7.jpg" gives "IMG_7.jpg". A
                        // path with no "/" gives lastIndexOf -1, so substring(0) keeps it whole. A
                        // null image throws here and drops the section.
                        String image_name = image.substring(image.lastIndexOf("/") + 1);

                        JSONObject jsonobject = new JSONObject();
                        // With the platform's org.json, putting a null value removes the key, so a
                        // NULL column is left out of the row rather than sent as JSON null.
                        jsonobject.put("start_time", start_time);
                        jsonobject.put("duration", duration);
                        jsonobject.put("dsm_name", dsm_name);
                        jsonobject.put("so_name", so_name);
                        jsonobject.put("asm_name", asm_name);
                        jsonobject.put("rsm_name", rsm_name);
                        jsonobject.put("sm_agm_name", sm_agm_name);
                        jsonobject.put("sales_head", sales_head);
                        jsonobject.put("segment_wise_target", segment_wise_target);
                        jsonobject.put("first_product", first_product);
                        jsonobject.put("second_product", second_product);
                        jsonobject.put("third_product", third_product);
                        jsonobject.put("is_a_class_outlet", is_a_class_outlet);
                        jsonobject.put("is_sales_performance", is_sales_performance);
                        jsonobject.put("is_primary_secondary_scheme", is_primary_secondary_scheme);
                        jsonobject.put("is_stock_shortage", is_stock_shortage);
                        jsonobject.put("is_retailer_replacement", is_retailer_replacement);
                        jsonobject.put("so_one_travelling", so_one_travelling);
                        jsonobject.put("so_two_travelling", so_two_travelling);
                        jsonobject.put("latitude", latitude);
                        jsonobject.put("longitude", longitude);
                        jsonobject.put("geo_address", geo_address);
                        jsonobject.put("mcc_mnc", mcc_mnc);
                        jsonobject.put("unique_id", unique_id);
                        jsonobject.put("user_id", user_id);
                        jsonobject.put("user_role", user_role);
                        jsonobject.put("cur_date", cur_date);
                        jsonobject.put("cur_time", cur_time);
                        jsonobject.put("image", image_name);
                        jsonobject.put("order_id", order_id);

                        // i starts at 0 and rises by one per row, so the array stays dense and in
                        // cursor order. Skipping an index would leave null gaps.
                        jsonarray.put(i, jsonobject);
                        i++;
                    } while (cursor.moveToNext());
                    // The array is attached only after every row has been built. An exception part
                    // way through therefore adds nothing for this section, rather than a partial
                    // list.
                    jsonobj.put("generalTradeMeetings", jsonarray);
                }
            }
        } catch (Exception e) {
            // This is the line of the frame that threw, which may be inside a library call such as
            // substring or put, not a line in this file.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date = Validation.getDate() + " " + Validation.getTime();
            String data = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + data + " GetSyncData " + date);
            // Record layout: error, imei, date and time written together with no space, then the
            // label and exception, each joined by errseaprater and ended by seaprater.
            WriteDataFille.writeData("error" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "General Trade Meetings Exception" + e + seaprater);
        } finally {
            // Runs on success, empty result and failure alike, so the cursor is released on every
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same pattern as generalTradeMeetings with the modern trade column set. The JSON has no
     * order_id and carries isr_name and so_target in place of the general columns.
     */
    public void modernTradeMeetings() {
        JSONArray jsonarray;
        try {
            jsonarray = new JSONArray();
            cursor = db.getTradeMeetingData("modern_trade_meetings");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
                        String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        String isr_name = cursor.getString(cursor.getColumnIndex("isr_name"));
                        String so_name = cursor.getString(cursor.getColumnIndex("so_name"));
                        String asm_name = cursor.getString(cursor.getColumnIndex("asm_name"));
                        String rsm_name = cursor.getString(cursor.getColumnIndex("rsm_name"));
                        String sales_head = cursor.getString(cursor.getColumnIndex("sales_head"));
                        String so_target = cursor.getString(cursor.getColumnIndex("so_target"));
                        String is_sales_performance = cursor.getString(cursor.getColumnIndex("is_sales_performance"));
                        String is_primary_secondary_scheme = cursor.getString(cursor.getColumnIndex("is_primary_secondary_scheme"));
                        String is_stock_shortage = cursor.getString(cursor.getColumnIndex("is_stock_shortage"));
                        String so_one_travelling = cursor.getString(cursor.getColumnIndex("so_one_travelling"));
                        String so_two_travelling = cursor.getString(cursor.getColumnIndex("so_two_travelling"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        String geo_address = cursor.getString(cursor.getColumnIndex("geo_address"));
                        String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
                        String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                        String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                        String user_role = cursor.getString(cursor.getColumnIndex("user_role"));
                        String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
                        String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));
                        String image = cursor.getString(cursor.getColumnIndex("image"));
                        String image_name = image.substring(image.lastIndexOf("/") + 1);

                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("start_time", start_time);
                        jsonobject.put("duration", duration);
                        jsonobject.put("isr_name", isr_name);
                        jsonobject.put("so_name", so_name);
                        jsonobject.put("asm_name", asm_name);
                        jsonobject.put("rsm_name", rsm_name);
                        jsonobject.put("sales_head", sales_head);
                        jsonobject.put("so_target", so_target);
                        jsonobject.put("is_sales_performance", is_sales_performance);
                        jsonobject.put("is_primary_secondary_scheme", is_primary_secondary_scheme);
                        jsonobject.put("is_stock_shortage", is_stock_shortage);
                        jsonobject.put("so_one_travelling", so_one_travelling);
                        jsonobject.put("so_two_travelling", so_two_travelling);
                        jsonobject.put("latitude", latitude);
                        jsonobject.put("longitude", longitude);
                        jsonobject.put("geo_address", geo_address);
                        jsonobject.put("mcc_mnc", mcc_mnc);
                        jsonobject.put("unique_id", unique_id);
                        jsonobject.put("user_id", user_id);
                        jsonobject.put("user_role", user_role);
                        jsonobject.put("cur_date", cur_date);
                        jsonobject.put("cur_time", cur_time);
                        jsonobject.put("image", image_name);

                        jsonarray.put(i, jsonobject);
                        i++;
                    } while (cursor.moveToNext());
                    // The key here is singular ("modernTradeMeeting") unlike the general section;
                    // renaming it changes the payload that is sent.
                    jsonobj.put("modernTradeMeeting", jsonarray);
                }
            }
        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date = Validation.getDate() + " " + Validation.getTime();
            String data = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + data + " GetSyncData " + date);
            WriteDataFille.writeData("error" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "Modern Trade Meetings Exception" + e + seaprater);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds "productInvestigationReport" to jsonobj. Unlike the meeting methods, rows come from
     * sync_common_method, and a failure is only logged, with no error record written through
     * WriteDataFille.
     */
    public void getProductInvestigationReport (){
        JSONArray jsonarray;
        try {
            jsonarray = new JSONArray();
            cursor = db.sync_common_method("product_investigation_report");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        // Columns are camelCase and the JSON keys are snake_case, and they do not
                        // always map one to one. For example, productPurchasedTown becomes
                        // product_purchased_from_town, and Office columns become godown_office
                        // keys. Change both sides together.
                        String brand_product = cursor.getString(cursor.getColumnIndex("brandProduct"));
                        String pack_size = cursor.getString(cursor.getColumnIndex("packSize"));
                        String product_purchased_from = cursor.getString(cursor.getColumnIndex("productPurchasedFrom"));
                        String product_purchased_town = cursor.getString(cursor.getColumnIndex("productPurchasedTown"));
                        String product_purchased_district = cursor.getString(cursor.getColumnIndex("productPurchasedDistrict"));
                        String product_purchased_state = cursor.getString(cursor.getColumnIndex("productPurchasedState"));
                        String product_purchased_phone = cursor.getString(cursor.getColumnIndex("productPurchasedPhone"));
                        String product_purchased_fax = cursor.getString(cursor.getColumnIndex("productPurchasedFax"));
                        String product_purchased_email = cursor.getString(cursor.getColumnIndex("productPurchasedEmail"));
                        String other_estimated_sales = cursor.getString(cursor.getColumnIndex("otherEstimatedSales"));
                        String manufacture_detail = cursor.getString(cursor.getColumnIndex("manufactureDetail"));
                        String manufacture_town = cursor.getString(cursor.getColumnIndex("manufactureTown"));
                        String manufacture_district = cursor.getString(cursor.getColumnIndex("manufactureDistrict"));
                        String manufacture_state = cursor.getString(cursor.getColumnIndex("manufactureState"));
                        String manufacture_godown_phone = cursor.getString(cursor.getColumnIndex("manufactureGodownPhone"));
                        String manufacture_godown_mobile = cursor.getString(cursor.getColumnIndex("manufactureGodownMobile"));
                        String manufacture_godown_fax = cursor.getString(cursor.getColumnIndex("manufactureGodownFax"));
                        String manufacture_godown_email = cursor.getString(cursor.getColumnIndex("manufactureGodownEmail"));
                        String manufacture_office_phone = cursor.getString(cursor.getColumnIndex("manufactureOfficePhone"));
                        String manufacture_office_mobile = cursor.getString(cursor.getColumnIndex("manufactureOfficeMobile"));
                        String manufacture_office_fax = cursor.getString(cursor.getColumnIndex("manufactureOfficeFax"));
                        String manufacture_office_email = cursor.getString(cursor.getColumnIndex("manufactureOfficeEmail"));
                        // The column is manufactureGodownResidencePhone while the local name drops
                        // Godown; the column name is the one that must match the schema.
                        String manufacture_residence_phone = cursor.getString(cursor.getColumnIndex("manufactureGodownResidencePhone"));
                        String manufacture_residence_mobile = cursor.getString(cursor.getColumnIndex("manufactureGodownResidenceMobile"));
                        String manufacture_residence_fax = cursor.getString(cursor.getColumnIndex("manufactureGodownResidenceFax"));
                        String manufacture_residence_email = cursor.getString(cursor.getColumnIndex("manufactureGodownResidenceEmail"));
                        String detailsStockiest = cursor.getString(cursor.getColumnIndex("detailsStockiest"));
                        String stockiestTown = cursor.getString(cursor.getColumnIndex("stockiestTown"));
                        // This column name starts with an upper-case S, unlike its neighbours;
                        // getColumnIndex needs the exact name.
                        String stockiestDistrict = cursor.getString(cursor.getColumnIndex("StockiestDistrict"));
                        String stockiestState = cursor.getString(cursor.getColumnIndex("stockiestState"));
                        String stockiestGodownPhone = cursor.getString(cursor.getColumnIndex("stockiestGodownPhone"));
                        String stockiestGodownMobile = cursor.getString(cursor.getColumnIndex("stockiestGodownMobile"));
                        String stockiestGodownFax = cursor.getString(cursor.getColumnIndex("stockiestGodownFax"));
                        String stockiestGodownEmail = cursor.getString(cursor.getColumnIndex("stockiestGodownEmail"));
                        String stockiestOfficePhone = cursor.getString(cursor.getColumnIndex("stockiestOfficePhone"));
                        String stockiestOfficeMobile = cursor.getString(cursor.getColumnIndex("stockiestOfficeMobile"));
                        String stockiestOfficeFax = cursor.getString(cursor.getColumnIndex("stockiestOfficeFax"));
                        String stockiestOfficeEmail = cursor.getString(cursor.getColumnIndex("stockiestOfficeEmail"));
                        String stockiestResidencePhone = cursor.getString(cursor.getColumnIndex("stockiestResidencePhone"));
                        String stockiestResidenceMobile = cursor.getString(cursor.getColumnIndex("stockiestResidenceMobile"));
                        String stockiestResidenceFax = cursor.getString(cursor.getColumnIndex("stockiestResidenceFax"));
                        String stockiestResidenceEmail = cursor.getString(cursor.getColumnIndex("stockiestResidenceEmail"));
                        String estimatedMonthlyTurnOver = cursor.getString(cursor.getColumnIndex("estimatedMonthlyTurnOver"));
                        String anyOtherComment = cursor.getString(cursor.getColumnIndex("anyOtherComment"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        // Joined as "lat,lng", e.g. "12.97" and "77.59" give "12.97,77.59". A NULL
                        // column becomes the text "null" through string concatenation, so lat_lng
                        // is always present even when latitude and longitude keys are omitted.
                        String lat_lng = latitude + "," + longitude;
                        String geo_address = cursor.getString(cursor.getColumnIndex("geo_address"));
                        String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
                        String curr_date = cursor.getString(cursor.getColumnIndex("curr_date"));
                        String curr_time = cursor.getString(cursor.getColumnIndex("curr_time"));
                        // Date and time joined by one space, e.g. "2020-01-02" and "10:30" give
                        // "2020-01-02 10:30". Like lat_lng, this is always present, even when a
                        // part is NULL.
                        String date_time = curr_date + " " + curr_time;
                        String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                        String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                        String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                        String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                        String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("brand_product", brand_product);
                        jsonobject.put("pack_size", pack_size);
                        jsonobject.put("product_purchased_from", product_purchased_from);
                        jsonobject.put("product_purchased_from_town", product_purchased_town);
                        jsonobject.put("product_purchased_from_district", product_purchased_district);
                        jsonobject.put("product_purchased_from_state", product_purchased_state);
                        jsonobject.put("product_purchased_from_phone_no", product_purchased_phone);
                        jsonobject.put("product_purchased_from_fax", product_purchased_fax);
                        jsonobject.put("product_purchased_from_email", product_purchased_email);
                        jsonobject.put("other_town_estimated_sales", other_estimated_sales);
                        jsonobject.put("manufacture_detail", manufacture_detail);
                        jsonobject.put("manufacture_town", manufacture_town);
                        jsonobject.put("manufacture_district", manufacture_district);
                        jsonobject.put("manufacture_state", manufacture_state);
                        jsonobject.put("manufacture_godown_phone", manufacture_godown_phone);
                        jsonobject.put("manufacture_godown_mobile", manufacture_godown_mobile);
                        jsonobject.put("manufacture_godown_fax", manufacture_godown_fax);
                        jsonobject.put("manufacture_godown_email", manufacture_godown_email);
                        jsonobject.put("manufacture_godown_office_phone", manufacture_office_phone);
                        jsonobject.put("manufacture_godown_office_mobile", manufacture_office_mobile);
                        jsonobject.put("manufacture_godown_office_fax", manufacture_office_fax);
                        jsonobject.put("manufacture_godown_office_email", manufacture_office_email);
                        jsonobject.put("manufacture_godown_residence_phone", manufacture_residence_phone);
                        jsonobject.put("manufacture_godown_residence_mobile", manufacture_residence_mobile);
                        jsonobject.put("manufacture_godown_residence_fax", manufacture_residence_fax);
                        jsonobject.put("manufacture_godown_residence_email", manufacture_residence_email);
                        jsonobject.put("detail_of_stockiest", detailsStockiest);
                        jsonobject.put("stockiest_town", stockiestTown);
                        jsonobject.put("stockiest_district", stockiestDistrict);
                        jsonobject.put("stockiest_state", stockiestState);
                        jsonobject.put("stockiest_godown_phone", stockiestGodownPhone);
                        jsonobject.put("stockiest_godown_mobile", stockiestGodownMobile);
                        jsonobject.put("stockiest_godown_fax", stockiestGodownFax);
                        jsonobject.put("stockiest_godown_email", stockiestGodownEmail);
                        jsonobject.put("stockiest_godown_office_phone", stockiestOfficePhone);
                        jsonobject.put("stockiest_godown_office_mobile", stockiestOfficeMobile);
                        jsonobject.put("stockiest_godown_office_fax", stockiestOfficeFax);
                        jsonobject.put("stockiest_godown_office_email", stockiestOfficeEmail);
                        jsonobject.put("stockiest_godown_residence_phone", stockiestResidencePhone);
                        jsonobject.put("stockiest_godown_residence_mobile", stockiestResidenceMobile);
                        jsonobject.put("stockiest_godown_residence_fax", stockiestResidenceFax);
                        jsonobject.put("stockiest_godown_residence_email", stockiestResidenceEmail);
                        jsonobject.put("estimated_monthly_turnover", estimatedMonthlyTurnOver);
                        jsonobject.put("any_other_comment", anyOtherComment);
                        jsonobject.put("latitude", latitude);
                        jsonobject.put("longitude", longitude);
                        jsonobject.put("lat_lng", lat_lng);
                        jsonobject.put("geo_address", geo_address);
                        jsonobject.put("mcc_mnc", mcc_mnc);
                        jsonobject.put("order_id", order_id);
                        jsonobject.put("unique_id", unique_id);
                        jsonobject.put("date_time", date_time);
                        jsonobject.put("gps_status", gps_status);
                        jsonobject.put("battery_status", battery_status);
                        jsonobject.put("user_id", user_id);
                        // Index-based put, kept dense by i in the same way as the meeting
                        // sections.
                        jsonarray.put(i, jsonobject);
                        i++;
                    } while (cursor.moveToNext());
                    // Attached only after the loop, so a failing row leaves the key absent rather
                    // than partly filled.
                    jsonobj.put("productInvestigationReport", jsonarray);
                }
            }
        } catch (Exception e) {
            // Only the log line records this failure; the upload simply goes out without this
            // section.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String date = Validation.getDate() + " " + Validation.getTime();
            String data = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + data + " GetSyncData " + date);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
