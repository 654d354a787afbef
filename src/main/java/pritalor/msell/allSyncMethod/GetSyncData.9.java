package pritalor.msell.allSyncMethod;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the sync payload for call-wise reporting into jsonobj. The db, u and jsonobj fields are
 * never assigned in this class, so they must be set before any method runs.
 */
public class GetSyncData {
	Cursor cursor;
	public JSONObject jsonobj;
	private DataBaseManipulate db;
	long currentLine;
	String seaprater = "##|##";
	String errseaprater = "#=#";
	Util u;
	
	/**
	 * Fills two keys, each only when its query returns rows: "CallWiseReporting" (one object per
	 * call) and "CallWiseReportingStatus" (one object per product line). Any exception abandons
	 * the rest, but keys already put stay in jsonobj.
	 */
	public void getSyncCallWiseReporting() {
		try {
			String call_status="";
			
			String modulId = db.getOtherModuleId("4");
			String companyid=db.getCompanyId();
			// Either the module id equal to "4" or company id "50" or "206" selects the alternate
			// grouped query. The other branches in this method test only the module id or only
			// company "206".
			if (modulId.equals("4")||companyid.equals("50")||companyid.equalsIgnoreCase("206")) {
				cursor = db.checkCallWiseReportingStatusByGroup111();
				
			}else{
				cursor = db.checkCallWiseReportingStatusByGroup();
				
			}
			
			JSONArray jsonarray = new JSONArray();
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					int i = 0;
					do {
							// these columns are read but not sent
							cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
							cursor.getString(cursor.getColumnIndex("delete_status"));
							cursor.getString(cursor.getColumnIndex("temp_pro_orderstatus"));
							String retailerid=cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
							String dealerid=cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
							String beatid=cursor.getString(cursor.getColumnIndex("temp_pro_beatid"));
							String current_date=cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
							String order_id=cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));
							String current_time=cursor.getString(cursor.getColumnIndex("temp_pro_current_time"));
							String latitude=cursor.getString(cursor.getColumnIndex("temp_pro_latitude"));
							String long_latitude=cursor.getString(cursor.getColumnIndex("temp_pro_longitude"));
							String battery_status=cursor.getString(cursor.getColumnIndex("temp_pro_battery_status"));
							String gps_status=cursor.getString(cursor.getColumnIndex("temp_pro_gps_status"));
							String total_product_qty=cursor.getString(cursor.getColumnIndex("total_prod_qty"));
							String distance_status=cursor.getString(cursor.getColumnIndex("distance_status"));
							String mccmnclatcellid=cursor.getString(cursor.getColumnIndex("temp_pro_mcc_mnc_lac"));
							String total_sale_value=cursor.getString(cursor.getColumnIndex("total_sale_value"));
							String  booked_order_type=cursor.getString(cursor.getColumnIndex("booked_order_type"));
							String  bookedOrderRemarks=cursor.getString(cursor.getColumnIndex("remarks"));
							String gps_location=cursor.getString(cursor.getColumnIndex("temp_pro_geo_address"));
							String user_id=cursor.getString(cursor.getColumnIndex("temp_pro_user_id"));
							String order_booking_time=cursor.getString(cursor.getColumnIndex("temp_pro_total_order_time"));
							
							String discount=cursor.getString(cursor.getColumnIndex("temp_pro_discount"));
							String disc_count_type=cursor.getString(cursor.getColumnIndex("temp_pro_discount_type"));
							String selectedReason_nonProductiveid=cursor.getString(cursor.getColumnIndex("temp_pro_non_productive_id"));
							String type_of_order=cursor.getString(cursor.getColumnIndex("temp_pro_type_order"));
							String selectedReason=cursor.getString(cursor.getColumnIndex("temp_pro_reason_id"));
							String final_amount=cursor.getString(cursor.getColumnIndex("temp_pro_finalamount"));
							String po_expiry_date=cursor.getString(cursor.getColumnIndex("po_expiry_date"));;
							String po_expected_delievery_date=cursor.getString(cursor.getColumnIndex("po_expected_delievery_date"));;
							String po_no=cursor.getString(cursor.getColumnIndex("po_no"));;
							String po_date=cursor.getString(cursor.getColumnIndex("po_date"));;
							String po_value=cursor.getString(cursor.getColumnIndex("po_value"));;

							// A null value passed to JSONObject.put removes the key. Mapping null
							// to "" keeps "non_productive_id" in the payload, while other null
							// columns are simply left out.
							if (selectedReason_nonProductiveid==null) {
								selectedReason_nonProductiveid="";
							}
							
							// call_status is declared outside the loop. A row whose value is
							// neither "true" nor "false" reuses the previous row's status, or ""
							// for the first row.
							if(booked_order_type.equalsIgnoreCase("false")){
								call_status="0";
							}else if(booked_order_type.equalsIgnoreCase("true")){
								call_status="1";
							}
							
					  		// Sent as latitude and longitude joined by one space, for example
					  		// "28.61 77.20". A null part becomes the text "null".
					  		String statusTotal = latitude
					  		+ " "
					  		+ long_latitude;
					  		
							JSONObject json = new JSONObject();
							json.put("order_id", order_id);
							json.put("dealer_id", dealerid);
							json.put("location_id", beatid);
							json.put("retailer_id", retailerid);
							json.put("call_status", call_status);
							json.put("non_productive_id",selectedReason_nonProductiveid);
							json.put("total_sale_qty", total_product_qty);
							json.put("lat_lng", statusTotal);
							json.put("mccmnclatcellid", mccmnclatcellid);
							json.put("track_address", gps_location);
							json.put("date", current_date);
							json.put("time",current_time);
							json.put("battery_status", battery_status);
							json.put("gps_status", gps_status);
							json.put("Discount", discount);
							json.put("Discount_type", disc_count_type);
							json.put("geo_status", distance_status);
							// For company "206" the two columns swap keys, so "total_sale_value"
							// carries the final amount and "Finalvalue" carries the sale total.
							if(!companyid.isEmpty()&&companyid.equalsIgnoreCase("206")){
					  			json.put("total_sale_value", final_amount);
					  			json.put("Finalvalue", total_sale_value);
					  		}else{
					  			json.put("total_sale_value", total_sale_value);
					  			json.put("Finalvalue", final_amount);
					  		}
							
							
							json.put("override_status","0");
							json.put("remarks", bookedOrderRemarks);
							json.put("user_id", user_id);
							json.put("selected_reason_id", selectedReason);
							json.put("type_of_order", type_of_order);
							json.put("po_expiry_date",po_expiry_date);
							json.put("po_expected_delivery_date",po_expected_delievery_date);
							json.put("po_no",po_no);
							json.put("po_date",po_date);
							json.put("po_value",po_value);    

							json.put("order_booking_time", order_booking_time);
							
							// i starts at 0 and rises by one per row, so the array index always
							// equals the row position and the array has no gaps.
							jsonarray.put(i, json);
							
							i++;
							
						} while (cursor.moveToNext());
					jsonobj.put("CallWiseReporting", jsonarray);

					Log.e("CallWiseReporting","=====>" + jsonarray.toString());
					}

				}
			
			//+++++++++++++++++++++++++++++++++++++++Secondary sale Start++++++++++++++++++++++++++
			JSONArray jsonCloseArray = new JSONArray();
			// Runs whether or not the first query returned rows; the two sections are independent.
			Cursor	mCursor = db.checkCallWiseReportingStatus();
			if (mCursor.getCount() > 0 ) {
				if(mCursor.moveToFirst()){

				int i = 0;
				do{
					String temp_pro_secondary_qty,temp_pro_case_qty,temp_pro_piece_qty,temp_pro_case_rate;
					try{
						temp_pro_secondary_qty=
								mCursor.getString(mCursor.getColumnIndex("temp_pro_secondary_qty"));
						if(temp_pro_secondary_qty.equals(null)||temp_pro_secondary_qty==null){
							temp_pro_secondary_qty="0";
						}
					}catch(Exception e){
						// Records the line number of the top stack frame, which is where the
						// exception was thrown.
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						temp_pro_secondary_qty="0";
					}
					try{
						temp_pro_case_qty=
								mCursor.getString(mCursor.getColumnIndex("temp_pro_case_qty"));
						if(temp_pro_case_qty.equals(null)||temp_pro_case_qty==null){
							temp_pro_case_qty="0";
						}
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						temp_pro_case_qty="0";
					}
					try{
						temp_pro_piece_qty=
								mCursor.getString(mCursor.getColumnIndex("temp_pro_piece_qty"));
						// Here the literal text "null" is mapped to "0", not just a Java null.
						if(temp_pro_piece_qty.equals("null")||temp_pro_piece_qty==null||temp_pro_piece_qty.equals("null")){
							temp_pro_piece_qty="0";
						}
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						temp_pro_piece_qty="0";
					}
					String temp_pro_uid=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_uid"));
					String temp_pro_child_id=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_child_id"));
					String temp_pro_rate=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_rate"));
					try{
						temp_pro_case_rate=
								mCursor.getString(mCursor.getColumnIndex("temp_pro_case_rate"));
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						// Unlike the other quantity fallbacks, a failed case-rate read defaults to
						// "0.0".
						temp_pro_case_rate="0.0";
					}
					String temp_pro_secondary_baseprice=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_secondary_baseprice"));
					try{
						if(temp_pro_secondary_baseprice.equals(null)||temp_pro_secondary_baseprice==null){
							temp_pro_secondary_baseprice="0";
						}
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						temp_pro_secondary_baseprice="0";
					}
					String temp_pro_quantity_per_case=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_quantity_per_case"));
					try{
						if(temp_pro_quantity_per_case.equals(null)||temp_pro_quantity_per_case==null){
							temp_pro_quantity_per_case="0";
						}
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						temp_pro_quantity_per_case="0";
					}
					String temp_pro_quantity_per_other=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_quantity_per_other"));
					try{
						if(temp_pro_quantity_per_other.equals(null)||temp_pro_quantity_per_other==null){
							temp_pro_quantity_per_other="0";
						}
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
						temp_pro_quantity_per_other="0";
					}
					String temp_pro_secondary_type=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_secondary_type"));
					try{
						// only logs when the column is null
						temp_pro_secondary_type.equals(null);
					}catch(Exception e){
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String errorDateTime = Validation.getDate() + " " + Validation.getTime();
						Constants.appendLog("Line Number: " + currentLine + ": " + e.getMessage() + " " + "GetSyncData"
								+ " " +errorDateTime);
					}
					// these columns are read but not sent
					mCursor.getString(mCursor.getColumnIndex("delete_status"));
					mCursor.getString(mCursor.getColumnIndex("temp_pro_child_name"));
					mCursor.getString(mCursor.getColumnIndex("temp_pro_orderstatus"));
					String temp_pro_qty=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_qty"));
					String temp_pro_weight_rate=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_weight_rate"));
					String temp_pro_weight_qty=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_weight_qty"));
					String product_value;
					// Module "4" sends the scheme product value. Every other module sends the
					// plain total value under the same key.
					if(modulId.equals("4")){
						product_value=
								mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme_product_value"));
					}else{
						product_value=
								mCursor.getString(mCursor.getColumnIndex("temp_pro_total_value"));
					}
					String temp_pro_order_id=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_order_id"));
					String temp_pro_scheme=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme"));
					String gst=
							mCursor.getString(mCursor.getColumnIndex("gst"));
					String temp_pro_gst_calculated_amout=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_gst_calculated_amout"));
					String temp_pro_gst_order_type=
							mCursor.getString(mCursor.getColumnIndex("temp_pro_gst_order_type"));
					
							JSONObject json = new JSONObject();
							json.put("unique_id", temp_pro_uid);
							json.put("order_id", temp_pro_order_id);
							json.put("product_id", temp_pro_child_id);
							json.put("rate", temp_pro_rate);
							json.put("secondary_rate", temp_pro_secondary_baseprice);
							json.put("case_rate", temp_pro_case_rate);
							// Looked up once per product row. Only the exact setting
							// "case_piece_view" (any case) makes "quantity" carry the piece
							// quantity; an empty or other value sends temp_pro_qty.
							String casePieceView=db.getUrlList("CASE PIECE VIEW");
							if(!TextUtils.isEmpty(casePieceView)&&casePieceView.equalsIgnoreCase("case_piece_view")){
								json.put("quantity", temp_pro_piece_qty);
							}else{
								json.put("quantity", temp_pro_qty);
							}
							json.put("case_quantity", temp_pro_case_qty);
							json.put("secondary_quantity", temp_pro_secondary_qty);
							json.put("piece_quantity", temp_pro_piece_qty);
							json.put("weight_qty", temp_pro_weight_qty);
							json.put("weight_rate", temp_pro_weight_rate);
							json.put("scheme_qty", temp_pro_scheme);
							json.put("product_valu", product_value);
							json.put("secondary_type", temp_pro_rate);
							json.put("quantity_per_case", temp_pro_quantity_per_case);
							json.put("quantity_per_other", temp_pro_quantity_per_other);
							json.put("gstAmountValue", temp_pro_gst_calculated_amout);
							json.put("gstPercentage", gst);
							json.put("gstOrderType", temp_pro_gst_order_type);
						// The same dense indexing as the first array: one entry per row, in cursor
						// order.
						jsonCloseArray.put(i, json);
						i++;
						
			}while (mCursor.moveToNext());
			
			jsonobj.put("CallWiseReportingStatus", jsonCloseArray);
				Log.e("CallWiseReportingStatus","=====>" + jsonCloseArray.toString());
			}
		}
		} catch (Exception e) {
			// Written as moberr#=#<imei>#=#<date><time>#=# Secondary Sale
			// Exception<exception>##|##. Date and time are joined with no separator.
			String err = "moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
								+ Validation.getTime() + errseaprater + " Secondary Sale Exception" + e
								+ seaprater;
			WriteDataFille.writeData(err);
		} finally {
			// The first cursor is closed here even when an exception ends the method early.
			if (cursor != null)
				cursor.close();
		}
	}

}
