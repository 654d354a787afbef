package pritalor.msell.allSyncMethod;
import android.content.Context;
import android.database.Cursor;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ! Reads rows from the local tables and collects them as JSON in jsonobj. <br>
 */
public class GetSyncData {
    /**
     * This is static, so one context is shared by every instance. It is used only to read the
     * company preference.
     */
    private static Context context;
    /**
     * Each method writes one key here, so this must be created before any method runs. If it is
     * null, the put throws and the error is only logged.
     */
    public JSONObject jsonobj;
    /**
     * seaprater ends each error record written through WriteDataFille, and errseaprater separates
     * the fields inside a record.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";
    /**
     * Holds the line number from the last caught exception and is read only to build the log
     * message.
     */
    long currentLine;
    private DataBaseManipulate db;
    /**
     * Shared by getTravellingExpenseBill, getCloseTheDay and getSyncDealerMapping. The market
     * report methods use their own local cursor instead.
     */
    Cursor cursor;
    Util u;

    /**
     * Adds "TravellingExpenseBill" to jsonobj, with one object per row in cursor order. Nothing is
     * added when the cursor is null or has no rows. An exception on any row is logged, and the key
     * is then not written, so one bad row keeps the whole list out. The cursor is closed on every
     * path.
     */
    public void getTravellingExpenseBill() {
        try {
            JSONArray traveljsonArray = new JSONArray();
            int i = 0;
            String company_id = Constants
                    .getPrefrence(context, "Login_company_id");

            // Company "252" reads from a separate table. That table must also hold internal_id,
            // internal_office_id, visit_type_id, area_name, city_name and fuel_type, which are
            // read further down for this company.
            if (company_id.equalsIgnoreCase("252")) {
                cursor = db
                        .sync_common_method("aipl_travelling_expense_bill");
            } else {
                cursor = db.sync_common_method("travelling_expense_bill");
            }

            // A null cursor skips straight to the finally block and adds no key.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String departureID = cursor
                                .getString(cursor
                                        .getColumnIndex("departureID"));
                        String arrivalID = cursor
                                .getString(cursor
                                        .getColumnIndex("arrivalID"));
                        String travellingDate = cursor
                                .getString(cursor
                                        .getColumnIndex("travellingDate"));
                        String arrivalTime = cursor
                                .getString(cursor
                                        .getColumnIndex("arrivalTime"));
                        String departureTime = cursor
                                .getString(cursor
                                        .getColumnIndex("departureTime"));
                        String distance = cursor
                                .getString(cursor
                                        .getColumnIndex("distance"));
                        String fare = cursor
                                .getString(cursor
                                        .getColumnIndex("fare"));
                        String da = cursor
                                .getString(cursor
                                        .getColumnIndex("da"));
                        String hotel = cursor
                                .getString(cursor
                                        .getColumnIndex("hotel"));
                        String postage = cursor
                                .getString(cursor
                                        .getColumnIndex("postage"));
                        String telephone = cursor
                                .getString(cursor
                                        .getColumnIndex("telephoneExpense"));
                        String conveyance = cursor
                                .getString(cursor
                                        .getColumnIndex("conveyance"));
                        String misc = cursor
                                .getString(cursor
                                        .getColumnIndex("misc"));
                        String total = cursor
                                .getString(cursor
                                        .getColumnIndex("total"));
                        String travelmodeid = cursor
                                .getString(cursor
                                        .getColumnIndex("travelModeID"));
                        String latitude = cursor
                                .getString(cursor
                                        .getColumnIndex("latitude"));
                        String longitude = cursor
                                .getString(cursor
                                        .getColumnIndex("longitude"));
                        String geoaddress = cursor
                                .getString(cursor
                                        .getColumnIndex("geo_address"));
                        String mcc_mnc = cursor
                                .getString(cursor
                                        .getColumnIndex("mcc_mnc"));
                        String curdate = cursor
                                .getString(cursor
                                        .getColumnIndex("curr_date"));
                        String curtime = cursor
                                .getString(cursor
                                        .getColumnIndex("curr_time"));
                        String order_id = cursor
                                .getString(cursor
                                        .getColumnIndex("order_id"));
                        String unique_id = cursor
                                .getString(cursor
                                        .getColumnIndex("unique_id"));
                        String user_id = cursor
                                .getString(cursor
                                        .getColumnIndex("user_id"));
                        String gps_status = cursor
                                .getString(cursor
                                        .getColumnIndex("gps_status"));
                        String batterystatus = cursor
                                .getString(cursor
                                        .getColumnIndex("battery_status"));
                        String remark = cursor
                                .getString(cursor
                                        .getColumnIndex("remark"));
                        String stationary = cursor
                                .getString(cursor
                                        .getColumnIndex("stationary"));
                        String arrival_town = cursor
                                .getString(cursor
                                        .getColumnIndex("arrival_town"));
                        String departure_town = cursor
                                .getString(cursor
                                        .getColumnIndex("departure_town"));

                        JSONObject traveljsonobj = new JSONObject();
                        String from_town_id = "";
                        String to_town_id = "";

                        // Town ids are read only for company "247"; for any other company they
                        // stay "".
                        if (company_id.equalsIgnoreCase("247")) {

                            from_town_id = cursor.getString(cursor
                                    .getColumnIndex("from_town"));
                            to_town_id = cursor.getString(cursor
                                    .getColumnIndex("to_town"));

                            // A real null and the text "null" in any letter case both become "",
                            // so the server gets an empty string rather than a missing key.
                            if (from_town_id == null
                                    || from_town_id.equalsIgnoreCase("null")) {
                                from_town_id = "";
                            }
                            if (to_town_id == null
                                    || to_town_id.equalsIgnoreCase("null")) {
                                to_town_id = "";
                            }

                        }

                        String internal_id = "";
                        String internal_office_id = "";
                        String visit_type_id = "";

                        String area_name = "";
                        String city_name = "";
                        String fuel_type = "";
                        // These six reads happen only for company "252". For other companies the
                        // values stay "" and are sent only by the 252 branch below.
                        if (company_id.equalsIgnoreCase("252")) {
                            internal_id = cursor
                                    .getString(cursor
                                            .getColumnIndex("internal_id"));
                            internal_office_id = cursor
                                    .getString(cursor
                                            .getColumnIndex("internal_office_id"));
                            visit_type_id = cursor
                                    .getString(cursor
                                            .getColumnIndex("visit_type_id"));

                            area_name = cursor
                                    .getString(cursor
                                            .getColumnIndex("area_name"));
                            city_name = cursor
                                    .getString(cursor
                                            .getColumnIndex("city_name"));
                            fuel_type = cursor
                                    .getString(cursor
                                            .getColumnIndex("fuel_type"));

                        }

                        String class_type_id = "";
                        String class_type_detail_id = "";

                        // these columns may be missing; fall back to an empty value
                        try {
                            class_type_id = cursor
                                    .getString(cursor
                                            .getColumnIndex("class_type_id"));

                        } catch (Exception e) {
                            // The row is still added when this read fails; only the log records
                            // it.
                            currentLine = e.getStackTrace()[0].getLineNumber();
                            e.printStackTrace();
                            String lostComplaintTime = Validation.getDate()
                                    + " " + Validation.getTime();
                            String Exception = e.getMessage();
                            Constants.appendLog("Line Number: "
                                    + String.valueOf(currentLine) + ": "
                                    + Exception + " GetSyncData "
                                    + lostComplaintTime);
                        }
                        // This is kept apart from the try above, so a failed read of class_type_id
                        // does not stop class_type_detail_id from being read. Each one stays "" if
                        // its own read throws.
                        try {
                            class_type_detail_id = cursor
                                    .getString(cursor
                                            .getColumnIndex("class_type_detail_id"));

                        } catch (Exception e) {
                            currentLine = e.getStackTrace()[0].getLineNumber();
                            e.printStackTrace();
                            String lostComplaintTime = Validation.getDate()
                                    + " " + Validation.getTime();
                            String Exception = e.getMessage();
                            Constants.appendLog("Line Number: "
                                    + String.valueOf(currentLine) + ": "
                                    + Exception + " GetSyncData "
                                    + lostComplaintTime);
                        }
                        // A null part is joined as the text "null". For example, a null latitude
                        // with longitude 77.2 gives lat_lng "null,77.2", and a null curdate makes
                        // date_time start with "null ".
                        String dateTime = curdate + " " + curtime;
                        String latlong = latitude + "," + longitude;
                        // The branches below test this id from db, while the column reads above
                        // test the "Login_company_id" preference. The 247 town ids and the 252
                        // extra fields are sent only when both give the same id; otherwise those
                        // keys are empty or absent. This is also read again for every row.
                        String companyId = db.getCompanyId();

                        // org.json drops a key when its value is null instead of writing JSON
                        // null, so any null column from here on leaves its key out of the object.
                        traveljsonobj.put("travellingDate", travellingDate);
                        traveljsonobj.put("arrivalTime", arrivalTime);
                        traveljsonobj.put("departureTime", departureTime);
                        traveljsonobj.put("distance", distance);
                        traveljsonobj.put("fare", fare);
                        traveljsonobj.put("da", da);
                        traveljsonobj.put("hotel", hotel);
                        traveljsonobj.put("postage", postage);
                        traveljsonobj.put("telephoneExpense", telephone);
                        traveljsonobj.put("conveyance", conveyance);
                        traveljsonobj.put("misc", misc);
                        traveljsonobj.put("total", total);
                        // Each branch below rewrites this key, so the value put here never reaches
                        // the array.
                        traveljsonobj.put("arrivalID", arrivalID);
                        // Company "43" sends the two ids under the beat keys and blanks arrivalID
                        // and departureID; every other company does the reverse. If getCompanyId
                        // returns null, this call throws and the outer catch drops every row of
                        // this sync.
                        if (companyId.equals("43")) {
                            traveljsonobj.put("arrivalID", "");
                            traveljsonobj
                                    .put("arrival_beat_id",
                                            arrivalID);
                            traveljsonobj.put("departureID", "");
                            traveljsonobj.put("departure_beat_id",
                                    departureID);
                        } else {
                            if (companyId
                                    .equalsIgnoreCase("252")) {

                                traveljsonobj.put("arrivalID",
                                        arrivalID);
                                traveljsonobj.put("arrival_beat_id",
                                        "");
                                traveljsonobj.put("departureID",
                                        departureID);
                                traveljsonobj.put(
                                        "departure_beat_id", "");
                                traveljsonobj.put(
                                        "internalId",
                                        internal_id);
                                traveljsonobj
                                        .put("internalOfficeId",
                                                internal_office_id);
                                traveljsonobj.put("visitType",
                                        visit_type_id);
                                traveljsonobj.put("areaName",
                                        area_name);
                                traveljsonobj.put("cityName",
                                        city_name);
                                traveljsonobj.put("fuel_type",
                                        fuel_type);
                            } else if (companyId.equalsIgnoreCase("247")) {

                                traveljsonobj.put("from_town_id",
                                        from_town_id);
                                traveljsonobj.put("to_town_id",
                                        to_town_id);
                                traveljsonobj.put("arrivalID",
                                        arrivalID);
                                traveljsonobj.put("arrival_beat_id",
                                        "");
                                traveljsonobj.put("departureID",
                                        departureID);
                                traveljsonobj.put(
                                        "departure_beat_id", "");
                            } else {
                                traveljsonobj.put("arrivalID",
                                        arrivalID);
                                traveljsonobj.put("arrival_beat_id",
                                        "");
                                traveljsonobj.put("departureID",
                                        departureID);
                                traveljsonobj.put(
                                        "departure_beat_id", "");
                            }
                        }

                        traveljsonobj.put("travelModeID", travelmodeid);
                        traveljsonobj.put("date_time", dateTime);
                        traveljsonobj.put("lat_lng", latlong);
                        traveljsonobj.put("geo_address", geoaddress);
                        traveljsonobj.put("mcc_mnc", mcc_mnc);
                        traveljsonobj.put("unique_id", unique_id);
                        traveljsonobj.put("order_id", order_id);
                        traveljsonobj.put("user_id", user_id);
                        traveljsonobj.put("gps_status", gps_status);
                        traveljsonobj.put("battery_status",
                                batterystatus);
                        traveljsonobj.put("remark", remark);
                        traveljsonobj.put("stationary", stationary);
                        traveljsonobj
                                .put("class_type_id", class_type_id);

                        traveljsonobj.put("class_type_detail_id",
                                class_type_detail_id);
                        traveljsonobj.put("arrival_town",
                                arrival_town);
                        traveljsonobj.put("departure_town",
                                departure_town);

                        // i starts at 0 and rises by one per row, so the indexed put appends in
                        // cursor order. The loop ends only when moveToNext finds no further row.
                        traveljsonArray.put(i, traveljsonobj);
                        i++;
                        if (!cursor.moveToNext()) {
                            break;
                        }

                    } while (true);

                    // This is written once, after the loop. A call that fails midway leaves any
                    // earlier value of this key as it was, while a later successful call replaces
                    // it.
                    jsonobj.put("TravellingExpenseBill", traveljsonArray);

                }

            }
        } catch (Exception e) {
            // Frame 0 is where the exception was thrown, which can be inside cursor or JSON code,
            // so the logged number may not point into this file.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String lostComplaintTime = Validation.getDate()
                    + " " + Validation.getTime();
            String Exception = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": "
                    + Exception + " GetSyncData "
                    + lostComplaintTime);
        } finally {

            // This closes the shared cursor field, so the field must not be read again after this
            // method returns.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds "CloseOfTheDay" only when the cursor has at least one row. Unlike the other methods, a
     * failure here is also appended as an error record through WriteDataFille.
     */
    public void getCloseTheDay() {
        try {
            cursor = db.check_AddCloseoftheday();
            // A null cursor throws here and lands in the catch, so no key is added.
            int count = cursor.getCount();
            JSONArray closedayjsonArray = new JSONArray();
            if (count > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String new_outlets_opened_today = cursor
                                .getString(cursor
                                        .getColumnIndex("new_outlets_opened_today"));
                        String remarks_on_NPD_sales = cursor
                                .getString(cursor
                                        .getColumnIndex("remarks_on_NPD_sales"));
                        String remarks_on_competitor_activity = cursor
                                .getString(cursor
                                        .getColumnIndex("remarks_on_competitor_activity"));
                        String any_suggestion_to_the_company = cursor
                                .getString(cursor
                                        .getColumnIndex("any_suggestion_to_the_company"));
                        String lat = cursor.getString(cursor
                                .getColumnIndex("check_in_lat"));
                        String longi = cursor.getString(cursor
                                .getColumnIndex("check_in_long"));
                        String date = cursor.getString(cursor
                                .getColumnIndex("currentDate"));
                        String time = cursor.getString(cursor
                                .getColumnIndex("currentTime"));
                        String mcc_mnc_lac_cellId = cursor
                                .getString(cursor
                                        .getColumnIndex("check_mcc_mnc_lac_cellId"));
                        String location = cursor.getString(cursor
                                .getColumnIndex("location"));
                        String unique_id = cursor.getString(cursor
                                .getColumnIndex("unique_id"));

                        JSONObject closetheDay = new JSONObject();
                        closetheDay
                                .put("new_outlets_opened_today",
                                        new_outlets_opened_today);
                        closetheDay.put("remarks_on_NPD_sales",
                                remarks_on_NPD_sales);
                        closetheDay
                                .put("remarks_on_competitor_activity",
                                        remarks_on_competitor_activity);
                        closetheDay
                                .put("any_suggestion_to_the_company",
                                        any_suggestion_to_the_company);
                        closetheDay.put("check_in_lat", lat);
                        closetheDay.put("check_in_long", longi);
                        closetheDay.put("currentDate", date);
                        closetheDay.put("currentTime", time);
                        closetheDay.put(
                                "check_mcc_mnc_lac_cellId",
                                mcc_mnc_lac_cellId);
                        closetheDay.put("location", location);
                        closetheDay.put("unique_id", unique_id);
                        // Appending without an index gives the same order as the indexed put used
                        // in the other methods.
                        closedayjsonArray.put(closetheDay);

                    } while (cursor.moveToNext());

                    jsonobj.put("CloseOfTheDay", closedayjsonArray);

                }
            }

        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String lostComplaintTime = Validation.getDate() + " "
                    + Validation.getTime();
            String Exception = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": "
                    + Exception + " GetSyncData "
                    + lostComplaintTime);
            // Record layout is "moberr", the u.imei() value, date and time joined with no space
            // between them, then the message. The fields are separated by errseaprater and the
            // record is ended by seaprater.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei()
                    + errseaprater + Validation.getDate()
                    + Validation.getTime() + errseaprater
                    + " CloseTheDay Exception Exception" + e + seaprater);
        }
    }

    /**
     * Adds "MarketReport1" from check_marketreport1 with one object per row, and adds nothing when
     * there are no rows. The local cursor shadows the field and leaves it untouched.
     */
    public void sync_marketreport1() {
        try {
            JSONArray jsonarray = new JSONArray();
            JSONObject jsonob = null;
            int i = 0;
            Cursor cursor = db.check_marketreport1();
            cursor.getCount();
            if (cursor.moveToFirst()) {
                do {
                    jsonob = new JSONObject();
                    String answer1 = cursor.getString(cursor
                            .getColumnIndex("que1"));
                    String answer2 = cursor.getString(cursor
                            .getColumnIndex("que2"));
                    String answer3 = cursor.getString(cursor
                            .getColumnIndex("que3"));
                    String report_time = cursor.getString(cursor
                            .getColumnIndex("report_time"));
                    String report_date = cursor.getString(cursor
                            .getColumnIndex("report_date"));
                    String lat = cursor.getString(cursor
                            .getColumnIndex("lat"));
                    String lng = cursor.getString(cursor
                            .getColumnIndex("lng"));
                    String mcc_mnc_lac_cellId = cursor
                            .getString(cursor
                                    .getColumnIndex("check_mcc_mnc_lac_cellId"));
                    String orderid = cursor.getString(cursor
                            .getColumnIndex("orderid"));
                    String location = cursor.getString(cursor
                            .getColumnIndex("location"));
                    // que1 to que3 are sent as range_selling, retailer_issue_resolution and
                    // merchandising. sync_marketreport2 reads the same column names but sends them
                    // under other keys, so a change to one mapping does not carry over to the
                    // other.
                    jsonob.put("range_selling", answer1);
                    jsonob.put("retailer_issue_resolution",
                            answer2);
                    jsonob.put("merchandising", answer3);
                    jsonob.put("time", report_time);
                    jsonob.put("date", report_date);
                    jsonob.put("lat", lat);
                    jsonob.put("lng", lng);
                    jsonob.put(
                            "check_mcc_mnc_lac_cellId",
                            mcc_mnc_lac_cellId);
                    jsonob.put("orderid", orderid);
                    jsonob.put("location", location);

                    jsonarray.put(i, jsonob);
                    i++;
                } while (cursor.moveToNext());
                // The key is written only after every row has been read. A failure on any row
                // leaves it unset.
                jsonobj.put("MarketReport1", jsonarray);

            }

        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String lostComplaintTime = Validation.getDate()
                    + " " + Validation.getTime();
            String Exception = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": "
                    + Exception + " GetSyncData "
                    + lostComplaintTime);

        }
    }

    /**
     * Same shape as sync_marketreport1, but it reads check_marketreport2 and writes
     * "MarketReport2".
     */
    public void sync_marketreport2() {

        try {
            JSONArray jsonarray = new JSONArray();
            JSONObject jsonob = null;
            int i = 0;
            Cursor cursor = db.check_marketreport2();
            cursor.getCount();
            if (cursor.moveToFirst()) {
                do {
                    jsonob = new JSONObject();
                    String answer1 = cursor.getString(cursor
                            .getColumnIndex("que1"));
                    String answer2 = cursor.getString(cursor
                            .getColumnIndex("que2"));
                    String answer3 = cursor.getString(cursor
                            .getColumnIndex("que3"));
                    String report_time = cursor.getString(cursor
                            .getColumnIndex("report_time"));
                    String report_date = cursor.getString(cursor
                            .getColumnIndex("report_date"));
                    String lat = cursor.getString(cursor
                            .getColumnIndex("lat"));
                    String lng = cursor.getString(cursor
                            .getColumnIndex("lng"));
                    String mcc_mnc_lac_cellId = cursor
                            .getString(cursor
                                    .getColumnIndex("check_mcc_mnc_lac_cellId"));
                    String orderid = cursor.getString(cursor
                            .getColumnIndex("orderid"));
                    String location = cursor.getString(cursor
                            .getColumnIndex("location"));
                    // Here que1 to que3 are sent as outlet_visited_today, outlet_added_today and
                    // distributor_visited_today.
                    jsonob.put("outlet_visited_today", answer1);
                    jsonob.put("outlet_added_today", answer2);
                    jsonob.put("distributor_visited_today",
                            answer3);
                    jsonob.put("time", report_time);
                    jsonob.put("date", report_date);
                    jsonob.put("lat", lat);
                    jsonob.put("lng", lng);
                    jsonob.put(
                            "check_mcc_mnc_lac_cellId",
                            mcc_mnc_lac_cellId);
                    jsonob.put("orderid", orderid);
                    jsonob.put("location", location);

                    jsonarray.put(i, jsonob);
                    i++;
                } while (cursor.moveToNext());
                jsonobj.put("MarketReport2", jsonarray);

            }

        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String lostComplaintTime = Validation.getDate()
                    + " " + Validation.getTime();
            String Exception = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": "
                    + Exception + " GetSyncData "
                    + lostComplaintTime);
        }

    }

    /**
     * Adds "DealerMapping" with one object per row of DEALER_MAPPING_TABLE. Nothing is added for a
     * null or empty cursor, or when any row throws.
     */
    public void getSyncDealerMapping() {

        try {
            int i = 0;

            JSONArray traveljsonArray = new JSONArray();
            cursor = db
                    .sync_common_method("DEALER_MAPPING_TABLE");
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {

                        do {

                            String firm_name = cursor.getString(cursor
                                    .getColumnIndex("firm_name"));
                            String owner_name = cursor.getString(cursor
                                    .getColumnIndex("owner_name"));
                            String mobile = cursor.getString(cursor
                                    .getColumnIndex("mobile"));
                            String whatsapp_no = cursor.getString(cursor
                                    .getColumnIndex("whatsapp_no"));
                            String landline = cursor.getString(cursor
                                    .getColumnIndex("landline"));
                            String email = cursor.getString(cursor
                                    .getColumnIndex("email"));
                            String pan_number = cursor.getString(cursor
                                    .getColumnIndex("pan_number"));
                            String firm_type = cursor.getString(cursor
                                    .getColumnIndex("firm_type"));
                            String dob = cursor.getString(cursor
                                    .getColumnIndex("dob"));
                            String order_id =  cursor.getString(cursor
                                    .getColumnIndex("orderid"));
                            String lat =  cursor.getString(cursor
                                    .getColumnIndex("lat"));
                            String lng =  cursor.getString(cursor
                                    .getColumnIndex("lng"));
                            String mcc_mnc_lac_cellId =  cursor.getString(cursor
                                    .getColumnIndex("mcc_mnc"));
                            String curr_date =  cursor.getString(cursor
                                    .getColumnIndex("curr_date"));
                            String curr_time =  cursor.getString(cursor
                                    .getColumnIndex("curr_time"));
                            String curr_batteryStatus =  cursor.getString(cursor
                                    .getColumnIndex("battery_status"));
                            String curr_gps_status =  cursor.getString(cursor
                                    .getColumnIndex("gps_status"));
                            String curr_geoAddress =  cursor.getString(cursor
                                    .getColumnIndex("geo_address"));
                           String onee_image =  cursor.getString(cursor
                                    .getColumnIndex("Oneimage"));
                           String twoo_image =  cursor.getString(cursor
                                    .getColumnIndex("twoimage"));
                           String threeee_image =  cursor.getString(cursor
                                    .getColumnIndex("threeimage"));
                           String fourr_image=  cursor.getString(cursor
                                    .getColumnIndex("fourimage"));

                            JSONObject sync_payload = new JSONObject();
                            sync_payload.put("firm_name",
                                    firm_name);
                            sync_payload.put("owner_name",
                                    owner_name);
                            sync_payload.put("mobile",
                                    mobile);
                            sync_payload.put("whatsapp_no",
                                    whatsapp_no);
                            sync_payload.put("landline",
                                    landline);
                            sync_payload.put("email",
                                    email);
                            sync_payload.put("pan_number",
                                    pan_number);
                            sync_payload.put("firm_type",
                                    firm_type);
                            sync_payload.put("dob",
                                    dob);
                            // Several columns go out under other names. lat, lng, mcc_mnc,
                            // geo_address and Oneimage become latitude, longitude,
                            // mcc_mnc_lac_cellid, location and oneimage, so the column and key
                            // names cannot be matched by eye.
                            sync_payload.put("latitude",
                                    lat);
                            sync_payload.put("longitude",
                                    lng);
                            sync_payload.put("mcc_mnc_lac_cellid",
                                    mcc_mnc_lac_cellId);
                            sync_payload.put("cur_date",
                                    curr_date);
                            sync_payload.put("cur_time",
                                    curr_time);
                            sync_payload.put("location",
                                    curr_geoAddress);
                            sync_payload.put("battery_status",
                                    curr_batteryStatus);
                            sync_payload.put("gps_status",
                                    curr_gps_status);
                            sync_payload.put("oneimage",
                                    onee_image);
                            sync_payload.put("twoimage",
                                    twoo_image);
                            sync_payload.put("threeimage",
                                    threeee_image);
                            sync_payload.put("fourimage",
                                    fourr_image);
                            // The column is read as orderid and sent under the same key.
                            sync_payload.put("orderid",
                                    order_id);

                            traveljsonArray.put(i, sync_payload);
                            i++;
                        } while (cursor.moveToNext());

                        jsonobj.put("DealerMapping", traveljsonArray);
                        // Prints the whole jsonobj, including keys added by earlier calls, not
                        // only DealerMapping.
                        System.out.println("DealerMapping--->>"+jsonobj);
                    }
                }
            }

        } catch (Exception e) {
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String lostComplaintTime = Validation.getDate()
                    + " " + Validation.getTime();
            String Exception = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": "
                    + Exception + " GetSyncData "
                    + lostComplaintTime);
        }


    }

}
