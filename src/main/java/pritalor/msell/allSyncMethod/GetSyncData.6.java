package pritalor.msell.allSyncMethod;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads pending local table rows and maps them into the outbound JSON object, one key per sync category.
 *
 * Each section reads rows from a Cursor, builds JSONObjects and arrays,
 * and writes failures to the error data file.
 */
public class GetSyncData {

    private DataBaseManipulate db;   // Database helper for querying sync-related tables.
    /**
     * Every method reuses and overwrites this one cursor, so one instance must not run two of them
     * at the same time.
     */
    Cursor cursor;                   // Current query result cursor (closed after use).
    /**
     * Each method only adds its own key. It must already hold an object before any method runs;
     * otherwise the first put throws into that method's catch and the section is lost.
     */
    public JSONObject jsonobj;       // Outgoing JSON payload under construction.

    /** Shared context for utility methods (location resolution, etc.). */
    private static Context context;

    /** Line number of the last exception logged while reading a customer remark. */
    long currentLine;

    /** Separator between the fields of an error log entry. */
    String errseaprater = "#=#";

    /** Terminator of an error log entry. */
    String seaprater = "##|##";

    /** Utility methods (imei, etc.). */
    Util u;

    // -------------------------------------------------------------------------
    // Retailer Merge Processing
    // -------------------------------------------------------------------------

    /**
     * Reads the retailer merge rows from the local database and puts them
     * as a JSON array under the "MergeRetailer" key of the payload.
     *
     * The cursor is iterated to pull out:
     * - "old_ret_id" and "new_ret_id" - IDs of the merged retailers.
     * - "submit_date" and "submit_time" - When each record was submitted.
     */
    public void getSyncRetailerMerge() {

        // Each merge row becomes one object with the two retailer IDs and the submit date and
        // time.
        try {
            cursor = db.sync_common_method("MERGE_RETAILER");
            JSONArray surveyFormData = new JSONArray();

            // If no data is found, exit early. No need to proceed.
            if (cursor.getCount() == 0)
                return;

            if (cursor.moveToFirst()) {
                // a always equals the array length, so put(a, ...) appends. After three rows the
                // array holds indices 0 to 2 and a is 3.
                int a = 0;

                // Iterate over each row in the cursor.
                do {
                    // Grab values for the old and new retailer IDs and timestamps.
                    String value1 = cursor.getString(cursor.getColumnIndex("old_ret_id"));
                    String value2 = cursor.getString(cursor.getColumnIndex("new_ret_id"));
                    String submitDate = cursor.getString(cursor.getColumnIndex("submit_date"));
                    String submitTime = cursor.getString(cursor.getColumnIndex("submit_time"));

                    // Build the JSON object for the current row.
                    JSONObject jsonobj1 = new JSONObject();
                    jsonobj1.put("old_ret_id", value1);
                    jsonobj1.put("new_ret_id", value2);
                    jsonobj1.put("submit_date", submitDate);
                    jsonobj1.put("submit_time", submitTime);

                    // Place the record into the outbound collection at index a.
                    surveyFormData.put(a, jsonobj1);

                    // Advance index so the next row appends correctly.
                    a++;

                } while (cursor.moveToNext()); // Continue until all rows are processed.

                // The key is put only after the loop ends, so an exception on any row drops every
                // row of this section. An empty table returns earlier and leaves the key absent
                // rather than holding an empty array.
                jsonobj.put("MergeRetailer", surveyFormData);

                // The merge array is logged under the "Expense" tag.
                Log.v("Expense", surveyFormData.toString()); // Log whole payload for debugging.
            }
        } catch (final Exception e) {
            // If any issue occurs, the error is logged in a file.
            String error = "moberr" + errseaprater + u.imei()
                    + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "No data for Expence Data" + e + seaprater;
            WriteDataFille.writeData(error);

        } finally {
            // Always close the database cursor to prevent leaks.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // -------------------------------------------------------------------------
    // Expense / Daily Report Processing
    // -------------------------------------------------------------------------

    /**
     * Extract daily expense reports from the daily store into JSON format.
     * Includes travel details, different types of allowances, and remarks.
     */
    public void getSyncExpense() {

        try {
            cursor = db.sync_common_method("daily_report_store_table");
            JSONArray surveyFormData = new JSONArray();

            if (cursor.getCount() == 0)
                return;

            if (cursor.moveToFirst()) {
                int a = 0;

                do {
                    // Extract expense-specific columns from the cursor:
                    // journey start and end, total calls and the various expenses.
                    String value1 = cursor.getString(cursor.getColumnIndex("hotelrent"));
                    String value2 = cursor.getString(cursor.getColumnIndex("t_mode"));
                    String value3 = cursor.getString(cursor.getColumnIndex("str_jrny"));
                    String value4 = cursor.getString(cursor.getColumnIndex("end_jrny"));
                    String value5 = cursor.getString(cursor.getColumnIndex("total_calls"));
                    cursor.getString(cursor.getColumnIndex("orderid"));
                    String value7 = cursor.getString(cursor.getColumnIndex("ta_exp"));
                    String value8 = cursor.getString(cursor.getColumnIndex("da_exp"));
                    String value9 = cursor.getString(cursor.getColumnIndex("misc_exp"));
                    String submitDate = cursor.getString(cursor.getColumnIndex("date"));
                    String value11 = cursor.getString(cursor.getColumnIndex("orderid"));
                    String value12 = cursor.getString(cursor.getColumnIndex("time"));
                    String value13 = cursor.getString(cursor.getColumnIndex("remarks"));
                    // "date" is read twice and sent under both submit_date and date, so those two
                    // keys always carry the same value.
                    String date1 = cursor.getString(cursor.getColumnIndex("date"));

                    // Build expense report object
                    JSONObject jsonobj1 = new JSONObject();
                    jsonobj1.put("total_calls", value5); // Total calls made during the day
                    jsonobj1.put("travelling_allowance", value7); // Travelling allowance
                    jsonobj1.put("drawing_allowance", value8); // Drawing allowance
                    jsonobj1.put("other_expense", value9); // Other expenses
                    jsonobj1.put("travelling_mode_id", value2); // Travel mode
                    jsonobj1.put("start_journey", value3); // Start journey
                    jsonobj1.put("end_journey", value4); // End journey
                    jsonobj1.put("hotel_rent", value1); // Hotel rent
                    jsonobj1.put("submit_date", submitDate); // Submission date
                    jsonobj1.put("submit_time", value12); // Submission time
                    jsonobj1.put("remarks", value13); // Remarks
                    jsonobj1.put("orderid", value11); // Order ID
                    jsonobj1.put("date", date1); // Date
                    surveyFormData.put(a, jsonobj1);

                    a++;
                } while (cursor.moveToNext());

                jsonobj.put("Expense", surveyFormData);

                Log.v("Expense", surveyFormData.toString());// Json format of Expense Data
            }
        } catch (final Exception e) {

            // Log the error message if anything goes wrong during the process.
            String error = "moberr" + errseaprater + u.imei()
                    + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "No data for Expence Data" + e + seaprater;
            WriteDataFille.writeData(error);

        } finally {
            // Always close the cursor in finally to avoid leaks.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // -------------------------------------------------------------------------
    // Tour Program - MTP
    // -------------------------------------------------------------------------
    public void getSyncTourPrograme() {

        // Reads the day-wise plan rows from "Root_Plan" and puts them under "Mtp", one object per
        // row. A failure is written to the error file with the text "Exception in TourPlan".
        try {
            JSONArray surveyFormData = new JSONArray();
            int a = 0;
            u.imei();
            cursor = db.sync_common_method("Root_Plan");

            // Returning inside the try still runs the finally block, so the cursor is closed on
            // the empty path too.
            if (cursor.getCount() == 0)
                return;

            if (cursor.moveToFirst()) {
                do {

                    // Get day wise plan table columns and its values.
                    String value1 = cursor.getString(cursor.getColumnIndex("date"));
                    String value2 = cursor.getString(cursor.getColumnIndex("status"));
                    String value3 = cursor.getString(cursor.getColumnIndex("DCode"));
                    String value4 = cursor.getString(cursor.getColumnIndex("LCode"));
                    String value5 = cursor.getString(cursor.getColumnIndex("Total_call"));

                    String cDate = cursor.getString(cursor.getColumnIndex("c_date"));
                    String value6 = cursor.getString(cursor.getColumnIndex("Total_cell_value"));
                    String mode = cursor.getString(cursor.getColumnIndex("mode"));
                    String fromLocation = cursor.getString(cursor.getColumnIndex("fromlocation"));
                    String toLocation = cursor.getString(cursor.getColumnIndex("tolocation"));
                    String distance = cursor.getString(cursor.getColumnIndex("totaldtnce"));
                    String sscode = cursor.getString(cursor.getColumnIndex("sscode"));
                    String mtpDay = cursor.getString(cursor.getColumnIndex("mtpday"));
                    String townId = cursor.getString(cursor.getColumnIndex("town_id"));

                    String touramount = cursor.getString(cursor.getColumnIndex("pc"));
                    String cardNumber = cursor.getString(cursor.getColumnIndex("rd"));
                    String collection = cursor.getString(cursor.getColumnIndex("collection11"));
                    String primaryOrder = cursor.getString(cursor.getColumnIndex("primary_order"));
                    String newOutletOpening = cursor.getString(cursor.getColumnIndex("new_outlet_opening"));
                    String description = cursor.getString(cursor.getColumnIndex("any_other_task"));
                    String mtpstatus = cursor.getString(cursor.getColumnIndex("mtp_status"));

                    String createdby=cursor.getString(cursor.getColumnIndex("user_id"));

                    String otherTownName=cursor.getString(cursor.getColumnIndex("other_town_name"));
                    String evectionWorkingId=cursor.getString(cursor.getColumnIndex("working_with"));
                    String workingTownId=cursor.getString(cursor.getColumnIndex("working_town_id"));

                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("working_date", value1); // Planned date of tour
                    jsonObj.put("dayname", mtpDay);
                    jsonObj.put("working_status_id", value2);
                    jsonObj.put("dealer_id", value3);         // Dealer code associated with plan
                    jsonObj.put("locations", value4);
                    jsonObj.put("total_calls", value5);
                    jsonObj.put("total_sales", value6);
                    jsonObj.put("ss_id", sscode);
                    jsonObj.put("travel_mode", mode);
                    jsonObj.put("from", fromLocation);        // Start location
                    jsonObj.put("to", toLocation);            // Destination location
                    jsonObj.put("travel_distance", distance);
                    jsonObj.put("c1_date", cDate);
                    jsonObj.put("category_wise", "");    // Always sent blank
                    // This uses the same "date" column as working_date, so both keys always match;
                    // c_date is sent separately under c1_date.
                    jsonObj.put("mobile_save_date_time", value1);
                    jsonObj.put("pc", touramount);
                    jsonObj.put("rd", cardNumber);
                    jsonObj.put("collection", collection);
                    jsonObj.put("primary_ord", primaryOrder);
                    jsonObj.put("new_outlet", newOutletOpening);
                    jsonObj.put("any_other_task", description);
                    jsonObj.put("town_id", townId);
                    jsonObj.put("approve_status", mtpstatus);
                    jsonObj.put("user_id", createdby);

                    jsonObj.put("other_town_name", otherTownName);
                    jsonObj.put("working_with", evectionWorkingId);
                    jsonObj.put("working_town_id", workingTownId);

                    surveyFormData.put(a, jsonObj);
                    a++;
                } while (cursor.moveToNext());
                jsonobj.put("Mtp", surveyFormData);
                // Prints the whole payload, including every section added earlier by other methods
                // on this instance.
                System.out.println("surveyFormDataJsonObject=====>>>" + jsonobj);
            }

        } catch (Exception ex) {
            // Log entry layout: "moberr", the IMEI, then date and time joined with no gap, then
            // the message with the exception text appended. Fields are split by "#=#" and the
            // entry ends with "##|##", e.g. "moberr#=#<imei>#=#<date><time>#=#Exception in
            // TourPlanjava.lang.NullPointerException##|##".
            String error = "moberr" + errseaprater + u.imei()
                    + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Exception in TourPlan" + ex + seaprater;
            WriteDataFille.writeData(error);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // -------------------------------------------------------------------------
    // Location Tracking Processing
    // -------------------------------------------------------------------------
    public void getSyncFireTracking() {

        // Reads tracking rows through check_tracking and puts them under "Tracking". Coordinates
        // are read as doubles here, while getSyncFireTracking1 reads them as text.
        try {
            cursor = db.check_tracking();
            int count = cursor.getCount();
            Variables.getApplicationVersionCode(context);
            JSONArray surveyFormData = new JSONArray();

            if (count == 0)
                return;

            if (cursor.moveToFirst()) {
                int a = 0;
                do {
                    // Read one tracking row.
                    String date = cursor.getString(cursor.getColumnIndex("track_date"));
                    String time = cursor.getString(cursor.getColumnIndex("track_time"));
                    double lati = cursor.getDouble(cursor.getColumnIndex("lat"));
                    double longi = cursor.getDouble(cursor.getColumnIndex("lng"));
                    String location = cursor.getString(cursor.getColumnIndex("location"));

                    // This table's column is "mcc_mnc_lac_cellId", while the new_track reader uses
                    // "mcc_mnc_cell_id". Both are sent under the same "mnc_mcc_lat_cellid" key.
                    String locationParameter = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));

                    // Doubles print in Java's default form, so 28.0 and 77.5 give "28.0,77.5";
                    // whole values keep their ".0".
                    String latlng = lati + "," + longi;

                    JSONObject jsonobj1 = new JSONObject();
                    jsonobj1.put("track_date", date); // Track Date
                    jsonobj1.put("track_time", time); // track time
                    jsonobj1.put("lat_lng", latlng);
                    jsonobj1.put("mnc_mcc_lat_cellid", locationParameter);
                    jsonobj1.put("track_address", location);

                    surveyFormData.put(a, jsonobj1);

                    a++;
                } while (cursor.moveToNext());

                // getSyncFireTracking1 writes the same "Tracking" key, and JSONObject.put replaces
                // an existing value, so only the later of the two calls reaches the payload.
                jsonobj.put("Tracking", surveyFormData);
            }

        } catch (final Exception e) {

            // Log any exceptions that happen during the process.
            String error = "moberr" + errseaprater + u.imei()
                    + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "tracking Exception" + e + seaprater;
            WriteDataFille.writeData(error);

        } finally {
            // Ensure cursor closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // -------------------------------------------------------------------------
    // Alternate Tracking Table Processing
    // -------------------------------------------------------------------------

    /**
     * Reads location tracking data from the "new_track" table and builds a JSON array
     * under the "Tracking" key. This version includes GPS status, battery status,
     * and network cell identification.
     */
    public void getSyncFireTracking1() {

        try {
            // A failure here leaves no error-file entry and only shows as a missing "Tracking"
            // key.
            cursor = db.sync_get_attendence("new_track");
            JSONArray surveyFormData = new JSONArray();
            int count = cursor.getCount();
            if (count == 0)
                return;

            if (cursor.moveToFirst()) {
                int a = 0;
                do {

                    // Retrieve all relevant tracking fields.
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String lati = cursor.getString(cursor.getColumnIndex("lati"));
                    String longi = cursor.getString(cursor.getColumnIndex("longi"));
                    String location = cursor.getString(cursor.getColumnIndex("location"));

                    String gpsStatus = cursor.getString(cursor.getColumnIndex("gps_status"));
                    String batteryStatus = cursor.getString(cursor.getColumnIndex("battery_status"));
                    String locationParameter = cursor.getString(cursor.getColumnIndex("mcc_mnc_cell_id"));

                    // Here the parts are strings, so a null column is joined as the text "null",
                    // e.g. "null,77.2".
                    String latlng = lati + "," + longi;

                    // Construct JSON object with all tracking information.
                    JSONObject jsonobj1 = new JSONObject();
                    jsonobj1.put("track_date", date); // Track Date
                    jsonobj1.put("track_time", time); // track time
                    jsonobj1.put("lat_lng", latlng);
                    jsonobj1.put("mnc_mcc_lat_cellid", locationParameter);
                    jsonobj1.put("track_address", location);

                    jsonobj1.put("gps_status", gpsStatus);
                    jsonobj1.put("battery_status", batteryStatus);
                    surveyFormData.put(a, jsonobj1);

                    a++;
                } while (cursor.moveToNext());

                // Store the built array in the JSON payload.
                jsonobj.put("Tracking", surveyFormData);
            }

        } catch (Exception e) {
            // Exceptions are ignored; the cursor is still closed below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // -------------------------------------------------------------------------
    // Mobile Device Metadata Processing
    // -------------------------------------------------------------------------

    /**
     * Captures static information about the device and appends it to the payload
     * under the "MobileDetails" key.
     */
    public void mobileDetails() {

            // Builds its row from Build constants and a stored preference, not from the database.
            // It has no empty check and always sends exactly one entry under "MobileDetails"
            // unless an exception is thrown first.
            try {
                JSONArray deviceData = new JSONArray();

                String deviceName = Build.MODEL;
                String deviceMan = Build.MANUFACTURER;
                int androidVersion = Build.VERSION.SDK_INT;

                String developerOptionStatus = Constants.getPrefrence(SeniorDashBoardActivity.mCtx, "DeveloperOptions");

                JSONObject jsonobj1 = new JSONObject();

                jsonobj1.put("deviceName", deviceName); // Device name
                jsonobj1.put("deviceMan", deviceMan); // device manufacturer
                // SDK_INT is sent as text, e.g. 33 becomes "33".
                jsonobj1.put("deviceAndroidVersion", String.valueOf(androidVersion)); // android version
                jsonobj1.put("developerOptionStatus", developerOptionStatus); // developer Option status

                deviceData.put(0, jsonobj1);

                jsonobj.put("MobileDetails", deviceData);
            } catch (Exception e) {
                // Exceptions are ignored.
            } finally {
                // This method never assigns the shared cursor, so this closes whatever cursor an
                // earlier call left in the field.
                if (cursor != null) {
                    cursor.close();
                }
            }
    }

    // -------------------------------------------------------------------------
    // Create Customer Processing
    // -------------------------------------------------------------------------

    /**
     * Iterates through newly created customer records and builds the "CreateCustomer"
     * section of the payload.
     */
    public void getSyncCreateCustomer() {

        try {
            cursor = db.sync_common_method1(
                    "customer_store_table");
            JSONArray surveyFormData = new JSONArray();

            if (cursor.getCount() == 0)
                return;

            if (cursor.moveToFirst()) {
                int a = 0;
                do {

                    // Retrieve customer identifiers and details.
                    String value1 = cursor.getString(cursor
                            .getColumnIndex("retailer_id"));
                    String value2 = cursor.getString(cursor
                            .getColumnIndex("imei"));
                    String value3 = cursor.getString(cursor
                            .getColumnIndex("d_code"));
                    String value4 = cursor.getString(cursor
                            .getColumnIndex("l_code"));
                    String value5 = cursor.getString(cursor
                            .getColumnIndex("c_name"));
                    cursor.getString(cursor
                            .getColumnIndex("comValue"));
                    String value7 = cursor.getString(cursor
                            .getColumnIndex("contact_name"));
                    String value8 = cursor.getString(cursor
                            .getColumnIndex("c_mob"));
                    String value9 = cursor.getString(cursor
                            .getColumnIndex("create_date"));
                    String value10 = cursor.getString(cursor
                            .getColumnIndex("create_time"));
                    String value11 = cursor.getString(cursor
                            .getColumnIndex("seq_no"));
                    String value12 = cursor.getString(cursor
                            .getColumnIndex("outlettype"));

                    String retbattery = cursor.getString(cursor.getColumnIndex("battery_status"));
                    String retgps = cursor.getString(cursor.getColumnIndex("gps_status"));
                    String creditTimeLimit = cursor.getString(cursor.getColumnIndex("credit_time_limit"));

                    String value13 = cursor.getString(cursor
                            .getColumnIndex("customer_type"));
                    String value14 = cursor.getString(cursor
                            .getColumnIndex("pin"));
                    String value15 = cursor.getString(cursor
                            .getColumnIndex("e_mail"));
                    String value16 = cursor.getString(cursor
                            .getColumnIndex("tin"));
                    String value17 = cursor.getString(cursor
                            .getColumnIndex("lat"));
                    String value18 = cursor.getString(cursor
                            .getColumnIndex("longi"));
                    // Convert latitude/longitude to a human-readable address.
                  String real_address = Constants.showLocationString(Double.parseDouble(value17), Double.parseDouble(value18), context);

                    String value19 = cursor.getString(cursor
                            .getColumnIndex("imagename"));
                    String mcc_mnc_lac_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
                  String adres_str = cursor.getString(cursor.getColumnIndex("adres_str"));
                    String geo_add = cursor.getString(cursor.getColumnIndex("geo_add"));

                    String owner_name= cursor.getString(cursor.getColumnIndex("owner_name"));
                    String remark = "";
                    // Only the remark read is guarded. If the column is missing, getColumnIndex
                    // yields -1 and the read throws; the row is then still sent with an empty
                    // remark instead of losing the whole section.
                    try {

                        remark = cursor.getString(cursor.getColumnIndex("remark"));

                    } catch (Exception ex) {

                        // This is the line of the frame that threw, which can lie inside the
                        // cursor implementation rather than in this class.
                        currentLine = ex.getStackTrace()[0].getLineNumber();
                        String exceptionMessage = ex.getMessage();
                        String exceptionDate = Validation.getDate() + " " + Validation.getTime();
                        Constants.appendLog("Line Number: " + currentLine + ":" + " " + exceptionMessage + " GetSyncData" + " " + exceptionDate);
                        remark = "";
                        ex.printStackTrace();

                    }
                    JSONObject jsonobj1 = new JSONObject();

                    // "im" takes the imei stored on the row, not the value returned by u.imei().
                    jsonobj1.put("im", value2);//IMEI NUMBER
                    jsonobj1.put("d_code", value3);//DCode
                    jsonobj1.put("l_code", value4);//LCode
                    jsonobj1.put("r_name", value5);//Retailer Name
                    jsonobj1.put("owner_name",owner_name);//Owner Name
                    jsonobj1.put("seq_no", value11);//Sequence Number
                    jsonobj1.put("cont_name", value7);
                    jsonobj1.put("r_contact_no", value8);//Retailer Contact No
                    jsonobj1.put("cr_date", value9);//Retailer Create Date
                    jsonobj1.put("cr_time", value10);//Retailer Create Time
                    jsonobj1.put("r_type", value12);//Outlet Type
                    jsonobj1.put("r_pin_no", value14);//Retailer Pin No
                    jsonobj1.put("r_email", value15);//Retailer email
                    jsonobj1.put("image_name", value19);// Retailer Image Name
                    jsonobj1.put("r_tin", value16);//Retailer Tin No
                    jsonobj1.put("lat", value17);//Retailer Latitude
                    jsonobj1.put("long", value18);//Retailer Longitude
                    jsonobj1.put("battery_status", retbattery);
                    jsonobj1.put("gps_status", retgps);
                    jsonobj1.put("category", value13);
                    jsonobj1.put("mccmnclaccellid", mcc_mnc_lac_cellId);
                    // The row's retailer_id is sent under "id".
                    jsonobj1.put("id", value1);
                    jsonobj1.put("full_address", real_address);
                    jsonobj1.put("add_str", adres_str);
                    jsonobj1.put("geo_add", geo_add);
                    jsonobj1.put("remark", remark);
                    jsonobj1.put("creditTimeLimit", creditTimeLimit);
                    surveyFormData.put(a, jsonobj1);
                    a++;
                } while (cursor.moveToNext());

                jsonobj.put("CreateCustomer", surveyFormData);
            }

           } catch (Exception e){
            String error = "moberr" + errseaprater + u.imei()
                    + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "Exception retailer" + e + seaprater;
            WriteDataFille.writeData(error);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
