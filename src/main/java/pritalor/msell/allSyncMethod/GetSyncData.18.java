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
 * Builds the JSON sections for primary sale sync from local database cursors. Each method fills
 * PrimarySaleDetail with one object per order row and PrimarySaleSummary with one object per
 * product row.
 */
public class GetSyncData {

    /**
     * db, u and jsonobj are used without null checks, so they must be set before either sync
     * method runs. u is also used inside the catch blocks.
     */
    Cursor cursor;
    Util u;
    private DataBaseManipulate db;
    /**
     * This marks the end of one error record written to the log file.
     */
    String seaprater = "##|##";
    /**
     * This separates the fields inside one error record.
     */
    String errseaprater = "#=#";

    /**
     * Both sync methods add their arrays to this object under the same two keys.
     */
    public JSONObject jsonobj;




    /**
     * Reads grouped primary orders into PrimarySaleDetail and their product lines into
     * PrimarySaleSummary. Errors are written to the log file and are not rethrown.
     */
    public void getSyncPrimarySale() {
        try {
            int i = 0;

            JSONArray primarysaletablelist = new JSONArray();
            Cursor primarysaletablecursor = db.checkPrimaryOrderByGroup111();

            if (primarysaletablecursor.getCount() != 0) {

                if (primarysaletablecursor.moveToFirst()) {
                    do {
                        String order_id = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("primary_order_id"));
                        String dealer_id = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("primary_dealer_id"));

                        String retailerId = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("retailer_id"));

                        String retailerName = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("retailer_name"));

                        String beatId = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("beat_id"));

                        String balance_manuf_date = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("balance_manuf_date"));

                        String sale_date = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("primary_current_date"));

                        String sale_time = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("primary_current_time"));

                        String battery_status = primarysaletablecursor.getString(primarysaletablecursor
                                .getColumnIndex("battery_status"));

                        String gps_status = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("gps_status"));


                        String dispatch_through = "";
                        String destination = "";
                        String comment = "";

                        String createddate = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("primary_current_date"));
                        String batch_no = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("batch_no"));
                        // This joins date and time with a single space, so "d" and "t" give "d t".
                        // Java writes a null part as the text "null".
                        String created_date = sale_date + " " + sale_time;
                        String latitude = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("lat"));
                        String longitude = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("lng"));
                        String address = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("address"));
                        // The column read here is total_value, and it is sent under the key
                        // total_amount.
                        String imei = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("total_value"));


                        String billDate = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("bill_date"));
                        String billNumber = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("bill_number"));
                        String billTo = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("bill_to"));
                        String shipTo = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("ship_to"));
                        String orderTypeId = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("order_type_id"));
                        String orderTypeName = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("order_type_name"));
                        String orderRemark = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("order_remark"));

                        // JSONObject.put drops the key when the value is null. These defaults keep
                        // the three order type fields present in the payload even when the columns
                        // are null.
                        if (orderTypeId == null) {
                            orderTypeId = "0";
                        }
                        if (orderTypeName == null) {
                            orderTypeName = "";
                        }
                        if (orderRemark == null) {
                            orderRemark = "";
                        }

                        String cid = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("primary_mcc_mnc_cell_lacId"));

                        String  discount_type     = "";
                        String  discount_amount   = "";
                        String  final_amount      = "";

                        // Each optional column has its own try block. If one getString throws, for
                        // example because getColumnIndex returned -1, only that field keeps its ""
                        // default and the rest are still read.
                        try {
                            dispatch_through     = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("dispatch_through"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            destination          = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("destination"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            comment              = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("comment"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            discount_type        = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("discount_type"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            discount_amount      = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("discount_amount"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            final_amount         = primarysaletablecursor.getString(primarysaletablecursor.getColumnIndex("final_amount"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        JSONObject jobject = new JSONObject();
                        // Any other column that reads as null is left out of the object instead of
                        // being sent as null, so the server may see fewer keys than are listed
                        // here.
                        jobject.put("order_id", order_id);
                        jobject.put("dealer_id", dealer_id);
                        jobject.put("sale_date", sale_date);
                        jobject.put("created_date", created_date);
                        // date_time always carries the same value as created_date.
                        jobject.put("date_time", created_date);
                        jobject.put("battery_status", battery_status);
                        jobject.put("gps_status", gps_status);
                        jobject.put("lat",latitude);

                        jobject.put("discount_type",discount_type);
                        jobject.put("discount_amount",discount_amount);
                        jobject.put("final_amount",final_amount);

                        jobject.put("total_amount",imei);
                        jobject.put("lng",longitude);
                        jobject.put("address",address);
                        jobject.put("dispatch_through", dispatch_through);
                        jobject.put("destination", destination);
                        jobject.put("comment", comment);
                        jobject.put("mcc_mnc_lac_cellid", cid);
                        jobject.put("retailer_id", retailerId);
                        jobject.put("retailer_name", retailerName);
                        jobject.put("beat_id", beatId);
                        jobject.put("batch_no", batch_no);
                        jobject.put("balance_manuf_date", balance_manuf_date);
                        jobject.put("bill_date", billDate);
                        jobject.put("bill_number", billNumber);

                        // The bill, ship and order type fields are added only when getUrlList
                        // returns a non-empty string equal to BILLTOSHOPTODIALOG, ignoring case.
                        // Otherwise those keys are absent.
                        String urlName = db.getUrlList("BILLTOSHOPTODIALOG");
                        if (!TextUtils.isEmpty(urlName)) {
                            if (urlName.equalsIgnoreCase("BILLTOSHOPTODIALOG")) {
                                jobject.put("bill_to", billTo);
                                jobject.put("ship_to", shipTo);
                                jobject.put("orderTypeId", orderTypeId);
                                jobject.put("orderTypeName", orderTypeName);
                                jobject.put("orderRemark", orderRemark);
                            }
                        }

                        // i starts at 0 and rises by one per row, so put(i, ...) fills the array
                        // densely in cursor order.
                        primarysaletablelist.put(i, jobject);
                        i++;

                    } while (primarysaletablecursor.moveToNext());
                    // The key is put only after at least one row has been read. An empty or
                    // non-moving cursor leaves PrimarySaleDetail absent rather than setting it to
                    // an empty array.
                    jsonobj.put("PrimarySaleDetail", primarysaletablelist);
                    System.out.println("Json_PrimarySale===>>>>" + primarysaletablelist);
                }
            }
            JSONArray simoutlist = new JSONArray();
            // i is reset so the summary array also starts at index 0.
            i = 0;
            // The table name chooses which rows this shared query returns.
            cursor = db.sync_common_method("Primary_Sale");
            // Here a null cursor is checked, and it skips the summary entirely.
            if (cursor != null && cursor.getCount() != 0) {

                if (cursor.moveToFirst()) {
                    do {
                        String getProductId;
                        String getQuantity;
                        String orderId;
                        String getSchemeQty;
                        String getRate;
                        String getSeconadryRate;
                        String getCases;
                        String getSeconadryQty;
                        String getPieces;
                        String getValue;
                        String getBarcode;
                        String getQuantityPerCase;
                        String getQuantityPerOther;
                        String getSecondaryType;
                        String weightQty;
                        String weightRate;
                        String caseRate;
                        String pcsRate;

                        getProductId = cursor.getString(cursor.getColumnIndex("primary_product_code"));
                        getQuantity = cursor.getString(cursor.getColumnIndex("primary_total_value"));

                        orderId = cursor.getString(cursor.getColumnIndex("primary_order_id"));
                        String sale_date = cursor.getString(cursor.getColumnIndex("primary_current_date"));
                        String sale_time = cursor.getString(cursor.getColumnIndex("primary_current_time"));

                        String dealerId = cursor.getString(cursor.getColumnIndex("primary_dealer_id"));

                        getBarcode = cursor.getString(cursor.getColumnIndex("primary_scann"));

                        String pName = cursor.getString(cursor.getColumnIndex("primary_product_name"));
                        String caseValue = cursor.getString(cursor.getColumnIndex("primary_pro_case_value"));
                        getSchemeQty = cursor.getString(cursor.getColumnIndex("schemeQty"));
                        getCases = cursor.getString(cursor.getColumnIndex("primary_cases"));

                        getSeconadryQty = cursor.getString(cursor.getColumnIndex("primary_secondary_qty"));
                        weightQty = cursor.getString(cursor.getColumnIndex("weight_qty"));
                        weightRate = cursor.getString(cursor.getColumnIndex("weight_rate"));

                        getPieces = cursor.getString(cursor.getColumnIndex("primary_pieces"));
                        getRate = cursor.getString(cursor.getColumnIndex("primary_rate"));
                        getValue = cursor.getString(cursor.getColumnIndex("value_str"));

                        caseRate = cursor.getString(cursor.getColumnIndex("case_rate"));
                        pcsRate = cursor.getString(cursor.getColumnIndex("pcs_rate"));
                        // When the read throws, the catch sets a numeric default ("0.0" or "0")
                        // rather than leaving the value unassigned.
                        try {
                            getSeconadryRate = cursor.getString(cursor.getColumnIndex("secondary_rate"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            getSeconadryRate = "0.0";
                        }
                        try {
                            getSecondaryType = cursor.getString(cursor.getColumnIndex("secondary_type"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            getSecondaryType = "0";
                        }


                        try {
                            getQuantityPerCase = cursor.getString(cursor.getColumnIndex("quantity_per_case"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            getQuantityPerCase = "0";
                        }

                        try {
                            getQuantityPerOther = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            getQuantityPerOther = "0";
                        }


                        JSONObject jobject = new JSONObject();
                        jobject.put("order_id", orderId);
                        jobject.put("product_id", getProductId);
                        jobject.put("rate", getRate);
                        jobject.put("quantity", getQuantity);

                        jobject.put("Barcode", getBarcode);

                        jobject.put("quantity_per_other", getQuantityPerOther);
                        jobject.put("quantity_per_case", getQuantityPerCase);
                        jobject.put("secondary_type", getSecondaryType);
                        jobject.put("scheme_qty", getSchemeQty);
                        jobject.put("secondary_qty", getSeconadryQty);
                        jobject.put("case", getCases);
                        jobject.put("pcs", getPieces);
                        jobject.put("value", getValue);
                        jobject.put("case_rate", caseRate);
                        jobject.put("pcs_rate", pcsRate);
                        jobject.put("secondary_rate", getSeconadryRate);
                        jobject.put("weight_qty", weightQty);
                        jobject.put("weight_rate", weightRate);

                        simoutlist.put(i, jobject);
                        i++;

                    } while (cursor.moveToNext());

                    // Like the detail key, this is set only when at least one summary row exists.
                    jsonobj.put("PrimarySaleSummary", simoutlist);
                    System.out.println("Json_PrimaryDetail===>>>>" + simoutlist);
                }
            }

        } catch (Exception e) {
            // Any exception ends the whole method. If the detail part fails, the summary is not
            // built, but keys already put on jsonobj stay there. The log entry uses errseaprater
            // between its fields and ends with seaprater.
            WriteDataFille.writeData(
                    "moberr"
                            + errseaprater
                            + u.imei()
                            + errseaprater
                            + Validation.getDate() + Validation.getTime() + errseaprater + " Primary Exception Exception" + e + seaprater);

        } finally {
            // In this method the field cursor holds the summary cursor opened above. The detail
            // cursor is a local and is not closed here.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

        /**
         * The AIPL variant of the primary sync. It reads a different table and column set, then
         * writes the same two keys with the same field names.
         */
        public void getSyncAiplPrimary() {
            try {
                int i = 0;
                JSONArray aiplPrimarytablelist = new JSONArray();
                Cursor aiplPrimarytablecursor = db.checkAiplOrderByGroup();

                if (aiplPrimarytablecursor.getCount() != 0) {

                    if (aiplPrimarytablecursor.moveToFirst()) {
                        do {
                            // Fields that this query does not read keep "" and are still sent, so
                            // the detail object has the same keys as the primary sale detail.
                            String order_id = "";
                            String dealer_id = "";
                            String sale_date = "";
                            String sale_time = "";
                            String battery_status = "";
                            String gps_status = "";
                            String latitude = "";
                            String longitude = "";

                            String address = "";
                            String imei = "";
                            String dispatch_through = "";
                            String destination = "";
                            String comment = "";
                            String cid = "";
                            String retailerId = "";
                            String retailerName = "";
                            String beatId = "";
                            String batch_no = "";
                            String balance_manuf_date = "";
                            String billDate = "";
                            String billNumber = "";

                            String discount_type     = "";
                            String discount_amount   = "";
                            String final_amount      = "";

                            String created_date;

                            dealer_id = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("aipl_dealer_id"));
                            String dealer_name = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("aipl_dealer_name"));
                            String product_name = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("product_name"));
                            String total_value = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("total_value"));
                            order_id = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("aipl_order_id"));
                            sale_date = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("aipl_current_date"));
                            sale_time = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("aipl_current_time"));
                            latitude = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("lat"));
                            longitude = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("lng"));
                            cid = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("mcc_mnc_lac_cellId"));
                            address = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("address"));
                            imei = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("imei"));
                            battery_status = aiplPrimarytablecursor.getString(aiplPrimarytablecursor
                                    .getColumnIndex("battery_status"));


                            created_date = sale_date + " " + sale_time;
                            gps_status = aiplPrimarytablecursor.getString(aiplPrimarytablecursor.getColumnIndex("gps_status"));

                            JSONObject jobject = new JSONObject();
                            jobject.put("order_id", order_id);
                            jobject.put("dealer_id", dealer_id);
                            jobject.put("sale_date", sale_date);
                            jobject.put("created_date", created_date);
                            jobject.put("date_time", created_date);
                            jobject.put("battery_status", battery_status);
                            jobject.put("gps_status", gps_status);
                            jobject.put("lat",latitude);

                            jobject.put("discount_type",discount_type);
                            jobject.put("discount_amount",discount_amount);
                            jobject.put("final_amount",final_amount);

                            // total_value is sent under the key total_amount, matching the primary
                            // sale detail.
                            jobject.put("total_amount",total_value);
                            jobject.put("lng",longitude);
                            jobject.put("address",address);
                            jobject.put("dispatch_through", dispatch_through);
                            jobject.put("destination", destination);
                            jobject.put("comment", comment);
                            jobject.put("mcc_mnc_lac_cellid", cid);
                            jobject.put("retailer_id", retailerId);
                            jobject.put("retailer_name", retailerName);
                            jobject.put("beat_id", beatId);
                            jobject.put("batch_no", batch_no);
                            jobject.put("balance_manuf_date", balance_manuf_date);
                            jobject.put("bill_date", billDate);
                            jobject.put("bill_number", billNumber);

                            aiplPrimarytablelist.put(i, jobject);
                            i++;
                        } while (aiplPrimarytablecursor.moveToNext());
                        // This writes the same key as the primary sale detail. JSONObject.put
                        // replaces any earlier value, so whichever method runs last on the same
                        // jsonobj decides what PrimarySaleDetail holds.
                        jsonobj.put("PrimarySaleDetail", aiplPrimarytablelist);
                        System.out.println("Json_PrimarySale===>>>>" + aiplPrimarytablelist);
                    }
                }
                JSONArray simoutlist = new JSONArray();
                i = 0;
                // a local cursor: the field closed in finally is left as it was
                Cursor cursor = db.sync_common_method("Aipl_PrimaryBooking");
                if (cursor != null && cursor.getCount() != 0) {

                    if (cursor.moveToFirst()) {

                        do {
                            String mrp = "";
                            String quantity_per_case = "";


                            String order_id = "";
                            String getProductId = "";
                            String getCases_aipl = "";
                            String getRate = "";
                            String getQuantity = "";
                            String getValue = "";

                            String weightRate = "";

                            getCases_aipl = cursor.getString(cursor
                                    .getColumnIndex("aipl_case"));

                            mrp = cursor.getString(cursor
                                    .getColumnIndex("mrp"));

                            getProductId = cursor.getString(cursor
                                    .getColumnIndex("aipl_product_code"));
                            order_id = cursor.getString(cursor
                                    .getColumnIndex("aipl_order_id"));
                            String typeDetails = cursor.getString(cursor
                                    .getColumnIndex("type_details"));
                            getValue = cursor.getString(cursor
                                    .getColumnIndex("value_str"));

                            getRate = cursor.getString(cursor
                                    .getColumnIndex("product_rate"));

                            weightRate = cursor.getString(cursor
                                    .getColumnIndex("product_weight"));


                            quantity_per_case = cursor
                                    .getString(cursor
                                            .getColumnIndex("quantity_per_case"));


                            JSONObject jobject = new JSONObject();
                            jobject.put("order_id", order_id);
                            jobject.put("product_id", getProductId);
                            jobject.put("rate", getRate);
                            // getQuantity is never read from the cursor, so quantity always goes
                            // out as "".
                            jobject.put("quantity", getQuantity);
                            jobject.put("type_details", typeDetails);
                            // These fixed placeholders give each AIPL summary row the same key set
                            // as a primary sale summary row.
                            jobject.put("Barcode", "");
                            jobject.put("quantity_per_other", "0");
                            jobject.put("quantity_per_case", quantity_per_case);
                            jobject.put("secondary_type", "0");
                            jobject.put("scheme_qty", "");
                            jobject.put("secondary_qty", "");
                            jobject.put("case", getCases_aipl);
                            jobject.put("pcs", "");
                            jobject.put("value", getValue);
                            jobject.put("case_rate", mrp);
                            jobject.put("pcs_rate", "");
                            jobject.put("secondary_rate", "");
                            jobject.put("weight_qty", "");
                            jobject.put("weight_rate", weightRate);


                            simoutlist.put(i, jobject);
                            i++;

                        } while (cursor.moveToNext());

                        // This key is shared with the primary sale summary, so a later call
                        // replaces the earlier array rather than merging with it.
                        jsonobj.put("PrimarySaleSummary", simoutlist);
                        System.out.println("Json_PrimaryDetail===>>>>" + simoutlist);
                    }
                }
            } catch (Exception e) {
                WriteDataFille.writeData(
                        "moberr"
                                + errseaprater
                                + u.imei()
                                + errseaprater
                                + Validation.getDate() + Validation.getTime() + errseaprater + " Aipl Primary Exception Exception" + e + seaprater);

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
    }
