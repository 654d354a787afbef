package pritalor.msell.allSyncMethod;
import android.database.Cursor;
import android.text.TextUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the shared jsonobj with one JSON array per local table. db, jsonobj and u are never
 * assigned in this class, so they must be set before any method here is called.
 */
public class GetSyncData {


    private DataBaseManipulate db;
    public JSONObject jsonobj;
    String seaprater = "##|##";
    String errseaprater = "#=#";
    Cursor cursor;
    Util u;


    public void getDamageArray() {

        try {


            JSONArray jsonArray = new JSONArray();

            cursor = db.sync_dealer_damage("Damage_Product");
            // A null or empty cursor adds no key at all, so the receiver sees the section missing
            // rather than an empty array.
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    int arrcount = 0;

                    do {
                        // If a column is missing, getColumnIndex returns -1 and the read throws.
                        // The catch below then drops the whole section.
                        String order_type = cursor.getString(cursor.getColumnIndex("damage_order_type"));
                        String dealer_id = cursor.getString(cursor.getColumnIndex("damage_dealer_id"));
                        String product_case_quantity = cursor.getString(cursor.getColumnIndex("damage_product_case_quantity"));
                        String product_secondary_quantity = cursor.getString(cursor.getColumnIndex("damage_product_secondary_quantity"));
                        String product_quantity = cursor.getString(cursor.getColumnIndex("damage_product_quantity"));
                        String order_id = cursor.getString(cursor.getColumnIndex("damage_order_id"));
                        String current_date = cursor.getString(cursor.getColumnIndex("damage_current_date"));
                        String current_time = cursor.getString(cursor.getColumnIndex("damage_current_time"));
                        String rason_type_id = cursor.getString(cursor.getColumnIndex("reason_type_id"));
                        String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                        String product_sale_value = cursor.getString(cursor.getColumnIndex("damage_product_sale_value"));
                        String damage_retailer = cursor.getString(cursor.getColumnIndex("damage_retailer"));
                        String product_code = cursor.getString(cursor.getColumnIndex("damage_product_code"));
                        String damage_catagory_id = cursor.getString(cursor.getColumnIndex("damage_catagory_id"));
                        String damage_product_sale_value = cursor.getString(cursor.getColumnIndex("damage_product_sale_value"));
                        String mrp = cursor.getString(cursor.getColumnIndex("damage_product_mrp"));
                        String invoice_no = cursor.getString(cursor.getColumnIndex("invoice_no"));
                        // org.json drops a key whose value is put as null, so an empty string
                        // keeps "invoice_batch_no" in the object. Other columns that read null are
                        // left out of their object.
                        if (invoice_no == null) {
                            invoice_no = "";
                        }
                        // Date and time are joined by one space. A null part turns into the text
                        // "null", for example "null 10:15".
                        String date_time = current_date + " " + current_time;

                        JSONObject damagesurveyobjj = new JSONObject();


                        damagesurveyobjj.put("replaceid", order_id);
                        damagesurveyobjj.put("dis_code", dealer_id);
                        damagesurveyobjj.put("prod_code", product_code);
                        damagesurveyobjj.put("ret_code", damage_retailer);
                        damagesurveyobjj.put("prod_qty", product_quantity);
                        damagesurveyobjj.put("prod_value", product_sale_value);
                        damagesurveyobjj.put("date_time", date_time);
                        damagesurveyobjj.put("battery_status", battery_status);
                        damagesurveyobjj.put("gps_status", gps_status);
                        damagesurveyobjj.put("location", "");
                        damagesurveyobjj.put("reason_type_id", rason_type_id);
                        damagesurveyobjj.put("mrp", mrp);
                        // The company id is read again for every row. "invoice_batch_no" is sent
                        // only when it equals "219", ignoring case. Every other company, and an
                        // empty id, gets no such key.
                        String companyid = db.getCompanyId();
                        if(!TextUtils.isEmpty(companyid) && companyid.equalsIgnoreCase("219")){
                            damagesurveyobjj.put("invoice_batch_no", invoice_no);
                        }
                        damagesurveyobjj.put("task", "");
                        damagesurveyobjj.put("extra_amt", "");

                        // arrcount always equals the array length here, so each put(index) appends
                        // at the end.
                        jsonArray.put(arrcount, damagesurveyobjj);
                        arrcount++;

                    } while (cursor.moveToNext());

                    // Any existing "DamageArray" entry is replaced. This put runs only after every
                    // row has been read, so an exception on any row leaves the section out
                    // entirely rather than sending part of it.
                    jsonobj.put("DamageArray", jsonArray);
                    System.out.println("surveyFormDataJsonObject--->>" + jsonobj);
                }
            }

        } catch (Exception e) {
            // Log record layout: "moberr", imei, date and time, then the message, with "#=#"
            // between fields and "##|##" ending the record. Date and time are joined with no
            // separator between them.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + " Damage Array Exception Exception" + e + seaprater);
        } finally {
            // This closes whatever the shared cursor field holds, which is the cursor opened above
            // once the db call has returned.
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Builds "damage_stock_retailer" from db.sync_retailer_damage. Unlike getDamageArray it also
     * sends case_qty, secondary_qty and an empty reason, and it never sends invoice_batch_no.
     */
    public void getDamageArray_Retailer() {

        try {


            JSONArray jsonArray = new JSONArray();

            cursor = db.sync_retailer_damage("Damage_Product");
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    int arrcount = 0;

                    do {


                        String order_type = cursor.getString(cursor.getColumnIndex("damage_order_type"));
                        String dealer_id = cursor.getString(cursor.getColumnIndex("damage_dealer_id"));
                        String product_quantity = cursor.getString(cursor.getColumnIndex("damage_product_quantity"));
                        String product_secondary_quantity = cursor.getString(cursor.getColumnIndex("damage_product_secondary_quantity"));
                        String product_case_quantity = cursor.getString(cursor.getColumnIndex("damage_product_case_quantity"));
                        String order_id = cursor.getString(cursor.getColumnIndex("damage_order_id"));
                        String current_date = cursor.getString(cursor.getColumnIndex("damage_current_date"));
                        String current_time = cursor.getString(cursor.getColumnIndex("damage_current_time"));
                        String product_sale_value = cursor.getString(cursor.getColumnIndex("damage_product_sale_value"));
                        String damage_retailer = cursor.getString(cursor.getColumnIndex("damage_retailer"));
                        String product_code = cursor.getString(cursor.getColumnIndex("damage_product_code"));
                        String damage_catagory_id = cursor.getString(cursor.getColumnIndex("damage_catagory_id"));
                        String damage_product_sale_value = cursor.getString(cursor.getColumnIndex("damage_product_sale_value"));
                        String mrp = cursor.getString(cursor.getColumnIndex("damage_product_mrp"));
                        // No null check here, so a null reason_type_id or mrp leaves that key out
                        // of the row object.
                        String rason_type_id = cursor.getString(cursor.getColumnIndex("reason_type_id"));
                        String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                        String date_time = current_date + " " + current_time;

                        JSONObject damagesurveyobjj = new JSONObject();


                        damagesurveyobjj.put("replaceid", order_id);
                        damagesurveyobjj.put("dis_code", dealer_id);
                        damagesurveyobjj.put("prod_code", product_code);
                        damagesurveyobjj.put("ret_code", damage_retailer);
                        damagesurveyobjj.put("prod_qty", product_quantity);
                        damagesurveyobjj.put("case_qty", product_case_quantity);
                        damagesurveyobjj.put("secondary_qty", product_secondary_quantity);
                        damagesurveyobjj.put("prod_value", product_sale_value);
                        damagesurveyobjj.put("battery_status", battery_status);
                        damagesurveyobjj.put("gps_status", gps_status);
                        damagesurveyobjj.put("date_time", date_time);
                        damagesurveyobjj.put("location", "");
                        damagesurveyobjj.put("reason", "");
                        damagesurveyobjj.put("mrp", mrp);
                        damagesurveyobjj.put("reason_type_id", rason_type_id);
                        damagesurveyobjj.put("task", "");
                        damagesurveyobjj.put("extra_amt", "");

                        jsonArray.put(arrcount, damagesurveyobjj);
                        arrcount++;

                    } while (cursor.moveToNext());

                    // Replaces any earlier "damage_stock_retailer" entry. As in getDamageArray, a
                    // failure on any row leaves the key out completely.
                    jsonobj.put("damage_stock_retailer", jsonArray);
                    System.out.println("surveyFormDataJsonObject--->>" + jsonobj);
                }
            }

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + " damage stock retailer Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Builds "BalanceStock" from the Balance_Stock table. Each row is sent with its raw date and
     * time and also with the joined mobile_datetime.
     */
    public void getSyncBalanceStock() {
        try {

            JSONArray jsonArray = new JSONArray();
            cursor = db.sync_common_method("Balance_Stock");
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    int arrcount = 0;

                    do {


                        String current_date = cursor.getString(cursor.getColumnIndex("balance_current_date"));
                        String current_time = cursor.getString(cursor.getColumnIndex("balance_current_time"));
                        String dealer_id = cursor.getString(cursor.getColumnIndex("balance_dealer_id"));
                        String manuf_date = cursor.getString(cursor.getColumnIndex("balance_manuf_date"));
                        String cases = cursor.getString(cursor.getColumnIndex("balance_cases"));
                        String secondary_qty = cursor.getString(cursor.getColumnIndex("balance_secondary_qty"));
                        String pieces = cursor.getString(cursor.getColumnIndex("balance_pieces"));
                        String total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));
                        String product_code_ = cursor.getString(cursor.getColumnIndex("balance_product_code_"));
                        String order_id = cursor.getString(cursor.getColumnIndex("balance_order_id"));
                        String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
                        String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
                        String value_str = cursor.getString(cursor.getColumnIndex("value_str"));
                        String mrp = cursor.getString(cursor.getColumnIndex("balance_mrp"));
                        String BasePrice = cursor.getString(cursor.getColumnIndex("basePrice"));
                        String catalog_id = cursor.getString(cursor.getColumnIndex("balance_catagory_id"));
                        String lat = cursor.getString(cursor.getColumnIndex("lat"));
                        String lng = cursor.getString(cursor.getColumnIndex("lng"));
                        String product_name = cursor.getString(cursor.getColumnIndex("balance_product_name"));
                        // Coordinates are joined with a comma, for example "12.5" and "77.1" give
                        // "12.5,77.1". lat and lng are also sent separately below.
                        String lat_lng = lat + "," + lng;
                        String mcc_mnc_lac_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
                        String address = cursor.getString(cursor.getColumnIndex("address"));
                        String imei = cursor.getString(cursor.getColumnIndex("imei"));
                        String balance_pcs_mrp = cursor.getString(cursor.getColumnIndex("balance_pcs_mrp"));
                        String mobile_datetime = current_date + " " + current_time;
                        String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
                        String retailer_name = cursor.getString(cursor.getColumnIndex("retailer_name"));
                        String beat_id = cursor.getString(cursor.getColumnIndex("beat_id"));
                        String batch_no = cursor.getString(cursor.getColumnIndex("batch_no"));
                        JSONObject balancestockobj = new JSONObject();


                        balancestockobj.put("product_name", product_name);
                        balancestockobj.put("catalog_id", catalog_id);
                        // The key names differ from the column names: "unit" carries
                        // balance_total_value and "balance_value" carries value_str.
                        balancestockobj.put("unit", total_value);
                        balancestockobj.put("balance_current_date", current_date);
                        balancestockobj.put("balance_current_time", current_time);
                        balancestockobj.put("dealer_id", dealer_id);
                        balancestockobj.put("mfg_date", manuf_date);
                        balancestockobj.put("mrp", mrp);
                        balancestockobj.put("BasePrice", BasePrice);
                        balancestockobj.put("balance_pieces", pieces);
                        balancestockobj.put("balance_cases", cases);
                        balancestockobj.put("balance_secondary_qty", secondary_qty);
                        balancestockobj.put("balance_value", value_str);
                        balancestockobj.put("balance_product_code_", product_code_);
                        balancestockobj.put("balance_order_id", order_id);
                        balancestockobj.put("lat_lng", lat_lng);
                        balancestockobj.put("mcc_mnc_lac_cellId", mcc_mnc_lac_cellId);
                        balancestockobj.put("lat", lat);
                        balancestockobj.put("lng", lng);
                        balancestockobj.put("battery_status", battery_status);
                        balancestockobj.put("gps_status", gps_status);
                        balancestockobj.put("address", address);
                        balancestockobj.put("imei", imei);
                        balancestockobj.put("mobile_datetime", mobile_datetime);
                        balancestockobj.put("balance_pcs_mrp", balance_pcs_mrp);
                        balancestockobj.put("retailer_id", retailer_id);
                        balancestockobj.put("retailer_name", retailer_name);
                        balancestockobj.put("beat_id", beat_id);
                        balancestockobj.put("batch_no", batch_no);


                        jsonArray.put(arrcount, balancestockobj);
                        arrcount++;

                    } while (cursor.moveToNext());

                    // Replaces any earlier "BalanceStock" entry. The print shows the whole shared
                    // object, including sections added by earlier calls.
                    jsonobj.put("BalanceStock", jsonArray);
                    System.out.println("surveyFormDataJsonObject--->>" + jsonobj);
                }
            }

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

}
