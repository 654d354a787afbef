package pritalor.msell.allSyncMethod;
import android.content.Context;
import android.database.Cursor;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ImageSenderClass;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.writeExternalStorage.WriteDataFille;
import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the sync payload in jsonobj. Each getter adds one key holding an array with one object
 * per stored row, and leaves jsonobj untouched when there are no rows.
 */
public class GetSyncData {
    /**
     * Static, so every new instance replaces the context that all instances see.
     */
    private static Context context;
    String phytoAssignCode = "PreviousDateDataInsertion";
    String phytoAssignUrl = "";
    public JSONObject jsonobj;
    public JSONObject imageObject;

    long currentLine;

    String seaprater = "##|##",
            errseaprater = "#=#";
    public JSONObject image_prntObject, parent_object;
    private DataBaseManipulate db;
    Cursor cursor;
    Util u;
    ImageSenderClass ims;
    JSONArray image_cust, image_complaint, image_sales, image_callwisereporting, image_expense, image_att;
    private JSONArray editInfoArray, json_retailer_images, paymentImage, JsonComm;
    JSONArray finalresult;
    StringBuffer sb;

    private ApiInterface mApiService;
    private JSONObject mainJsonObject;
    private MultipartBody.Part[] _attachmentArray;
    /**
     * jsonobj is created once per instance, so repeated getter calls add keys to the same payload.
     */
    public GetSyncData(Context context) {
        GetSyncData.context = context;
        db = new DataBaseManipulate(context);
        u = new Util(GetSyncData.context);
        ims = new ImageSenderClass();
        jsonobj = new JSONObject();
        imageObject = new JSONObject();
        finalresult = new JSONArray();
        sb = new StringBuffer();
    }

    /**
     * Adds "SalesReporting" to jsonobj with one object per daily status row, in cursor order.
     */
    public void getSyncSalesReporting() {
        JSONArray jsonarr = new JSONArray();
        try {
            cursor = db.check_dailyStatus();
            // With zero rows no key is added, so the payload lacks "SalesReporting" rather than
            // holding an empty array.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        String distributor = cursor.getString(cursor.getColumnIndex("distributor"));
                        String location = cursor.getString(cursor.getColumnIndex("location"));
                        int totalcall = cursor.getInt(cursor.getColumnIndex("daily_totel_call"));
                        int daily_total_prod = cursor.getInt(cursor.getColumnIndex("daily_total_prod"));
                        String remark = cursor.getString(cursor.getColumnIndex("remark"));
                        int totalvalue = cursor.getInt(cursor.getColumnIndex("daily_totalvalue"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String longtitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        String timeq = cursor.getString(cursor.getColumnIndex("time"));
                        String current_date = cursor.getString(cursor.getColumnIndex("current_date"));
                        String override = cursor.getString(cursor.getColumnIndex("override"));
                        String mcc_mnc_lac_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));

                        // Counts go out twice, as numbers and as string copies. A total call of 5
                        // gives "daily_total_call" 5 and "daily_total_call1" "5".
                        String daily_total_call1 = totalcall + "";
                        String daily_total_prod1 = daily_total_prod + "";
                        String totalvalue_s1 = totalvalue + "";
                        // The IMEI is read again for every row and stored under "im1".
                        String im1 = u.imei();

                        // With Android's JSONObject, putting a null column value removes the key,
                        // so empty columns are left out of the row object.
                        JSONObject jsobj_sales = new JSONObject();
                        jsobj_sales.put("distributor_s", distributor);
                        jsobj_sales.put("location_s", location);
                        jsobj_sales.put("daily_total_call", totalcall);
                        jsobj_sales.put("daily_total_prod", daily_total_prod);
                        jsobj_sales.put("remark_s", remark);
                        jsobj_sales.put("totalvalue_s", totalvalue);
                        jsobj_sales.put("latitude", latitude);
                        jsobj_sales.put("longitude", longtitude);
                        jsobj_sales.put("tim", timeq);
                        jsobj_sales.put("date_str", current_date);
                        jsobj_sales.put("override", override);
                        jsobj_sales.put("mcc_mnc_lac_cellId_final", mcc_mnc_lac_cellId);
                        jsobj_sales.put("daily_total_call1", daily_total_call1);
                        jsobj_sales.put("daily_total_prod1", daily_total_prod1);
                        jsobj_sales.put("totalvalue_s1", totalvalue_s1);
                        jsobj_sales.put("im1", im1);
                        // i starts at 0 and rises once per row, so rows fill the array in order
                        // with no gaps.
                        jsonarr.put(i, jsobj_sales);
                        i++;

                    } while (cursor.moveToNext());
                    // Set only after every row is read. An exception partway through drops the
                    // partial array, and a later call replaces an earlier "SalesReporting".
                    jsonobj.put("SalesReporting", jsonarr);

                }

            }
        } catch (Exception e) {

            // Takes the top stack frame, which can be inside a library call rather than this
            // class.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String datetime = Validation.getDate() + " " + Validation.getTime();
            String msg = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + msg + " GetSyncData " + datetime);
            // Record fields are split by "#=#" and the record ends with "##|##". Date and time are
            // joined with no space here, unlike the appendLog line.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Error in salereporting" + e + seaprater);


        } finally {

            // cursor is a field, so this closes whatever query ran last, on success and on failure
            // alike.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds "ComplaintReport" to jsonobj with one object per row of the complaint_report table.
     */
    public void getComplaintReport() {
        JSONArray jsonarr = new JSONArray();

        try {
            cursor = db.sync_common_method("complaint_report");
            // A null cursor and an empty cursor both skip the loop, and no key is added.
            if (cursor != null && cursor.moveToFirst()) {
                int i = 0;
                do {
                    // getColumnIndex returns -1 for a missing column, and the read then throws
                    // into the catch below, so no complaints are sent.
                    String complaint_product = cursor.getString(cursor.getColumnIndex("complaintProduct"));
                    String size = cursor.getString(cursor.getColumnIndex("size"));
                    String nature_of_complaint = cursor.getString(cursor.getColumnIndex("natureOfComplaintMentioned"));
                    String quantity_lying = cursor.getString(cursor.getColumnIndex("quantityLying"));
                    String complaint_with_retailer = cursor.getString(cursor.getColumnIndex("complaintWithRetailer"));
                    String cases_with_complaint = cursor.getString(cursor.getColumnIndex("casesWithComplaint"));

                    String cases_rv = cursor.getString(cursor.getColumnIndex("casesRv"));
                    String packersslip = cursor.getString(cursor.getColumnIndex("packersSlip"));
                    String billno = cursor.getString(cursor.getColumnIndex("billNo"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String amount_of_bill = cursor.getString(cursor.getColumnIndex("amountOfBill"));
                    String product_dispatched = cursor.getString(cursor.getColumnIndex("productDispatched"));

                    String manufacturing_unit = cursor.getString(cursor.getColumnIndex("manufacturingUnit"));
                    String sample_closed = cursor.getString(cursor.getColumnIndex("sampleClosed"));
                    String conc_super_dist_address = cursor.getString(cursor.getColumnIndex("concernedSuperDistributorAddress"));
                    String conc_retailer_address = cursor.getString(cursor.getColumnIndex("concernedRetailerAddress"));
                    String cons_address = cursor.getString(cursor.getColumnIndex("concernedConsumerAddress"));
                    String action_taken = cursor.getString(cursor.getColumnIndex("actionTaken"));
                    String comments = cursor.getString(cursor.getColumnIndex("comments"));

                    String curr_date = cursor.getString(cursor.getColumnIndex("curr_date"));
                    String curr_time = cursor.getString(cursor.getColumnIndex("curr_time"));
                    String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    String geo_address = cursor.getString(cursor.getColumnIndex("geo_address"));
                    String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
                    String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                    String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                    String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                    String complaintByStr = cursor.getString(cursor.getColumnIndex("complaintByStr"));
                    String agreeStr = cursor.getString(cursor.getColumnIndex("agreeStr"));
                    String complaintID = cursor.getString(cursor.getColumnIndex("complaintID"));
                    // read but not sent
                    cursor.getString(cursor.getColumnIndex("agreeID"));
                    String gpsStatus = cursor.getString(cursor.getColumnIndex("gps_status"));
                    String batteryStatus = cursor.getString(cursor.getColumnIndex("battery_status"));

                    // Null parts become the text "null". A latitude of 12.5 and a longitude of
                    // 77.1 give "12.5,77.1".
                    String date_time = curr_date + " " + curr_time;
                    String lat_lng = latitude + "," + longitude;

                    JSONObject jsobj_asset = new JSONObject();
                    jsobj_asset.put("complaintProduct", complaint_product);
                    jsobj_asset.put("size", size);
                    jsobj_asset.put("natureOfComplaintMentioned", nature_of_complaint);
                    jsobj_asset.put("quantityLying", quantity_lying);
                    jsobj_asset.put("complaintWithRetailer", complaint_with_retailer);
                    jsobj_asset.put("casesWithComplaint", cases_with_complaint);

                    jsobj_asset.put("casesRv", cases_rv);
                    jsobj_asset.put("packersSlip", packersslip);
                    jsobj_asset.put("billNo", billno);
                    jsobj_asset.put("date", date);
                    jsobj_asset.put("amountOfBill", amount_of_bill);
                    jsobj_asset.put("productDispatched", product_dispatched);

                    jsobj_asset.put("manufacturingUnit", manufacturing_unit);
                    jsobj_asset.put("sampleClosed", sample_closed);
                    jsobj_asset.put("concernedSuperDistributorAddress", conc_super_dist_address);
                    jsobj_asset.put("concernedRetailerAddress", conc_retailer_address);
                    jsobj_asset.put("concernedConsumerAddress", cons_address);
                    jsobj_asset.put("actionTaken", action_taken);
                    jsobj_asset.put("comments", comments);


                    jsobj_asset.put("date_time", date_time);
                    jsobj_asset.put("lat_lng", lat_lng);
                    jsobj_asset.put("geo_address", geo_address);
                    jsobj_asset.put("mcc_mnc", mcc_mnc);
                    jsobj_asset.put("unique_id", unique_id);
                    jsobj_asset.put("order_id", order_id);
                    jsobj_asset.put("user_id", user_id);
                    jsobj_asset.put("complaintByStr", complaintByStr);
                    jsobj_asset.put("agreeStr", agreeStr);
                    jsobj_asset.put("complaintID", complaintID);
                    jsobj_asset.put("gps_status", gpsStatus);
                    jsobj_asset.put("battery_status", batteryStatus);
                    jsonarr.put(i, jsobj_asset);
                    i++;

                } while (cursor.moveToNext());
                // As with sales, the key is set only once all rows are read without error.
                jsonobj.put("ComplaintReport", jsonarr);

            }
        } catch (Exception e) {

            // Unlike getSyncSalesReporting, this failure goes only to appendLog, with no
            // WriteDataFille record.
            currentLine = e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String datetime = Validation.getDate() + " " + Validation.getTime();
            String msg = e.getMessage();
            Constants.appendLog("Line Number: " + String.valueOf(currentLine) + ": " + msg + " GetSyncData " + datetime);


        } finally {
            if (cursor != null) {

                cursor.close();
            }
        }
    }


}
