package pritalor.msell.allSyncMethod;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the sections of a sync payload from local tables. Each method reads one query and adds
 * its array under a fixed key in jsonobj. db, jsonobj and u must be assigned before any method
 * runs, since the catch blocks also call u.imei().
 */
public class GetSyncData {

	private DataBaseManipulate db;
	/**
	 * Static, so every instance shares the same context.
	 */
	private static Context context;
	public JSONObject jsonobj;
	Cursor cursor;
	 Util u;
	 /**
	  * Holds the stack line number of the most recent caught exception, for log messages.
	  */
	 long currentLine;
	/**
	 * Marks the end of each error record written to the data file.
	 */
	String seaprater = "##|##";
	/**
	 * Separates the fields inside an error record.
	 */
	String errseaprater = "#=#";

	public void getSyncCallWiseReportingSYNC_CAPTURESTORETABLE() {

		try {

			try 
			{
				String moduleStatus = db.getOtherModuleId("4");
				String companyId    = db.getCompanyId();
				
				// When module "4" is active or the company id is "50" or "206", header rows come
				// from the grouped query; every other case uses the capture-store-table query.
				if (moduleStatus.equals("4") || companyId.equals("50") || companyId.equalsIgnoreCase("206")) 
				{
					cursor = db.checkCallWiseReportingStatusByGroup1();
				}
				else 
				{
					cursor = db.checkCallWiseReportingStatusByGroupSYNC_CAPTURESTORETABLE();
				}

				// orderStatus is declared outside the loop and kept across rows. A
				// booked_order_type other than "true" or "false" reuses the previous row's status,
				// or "" on the first row.
				String orderStatus = "";
				JSONArray jArraylvl = new JSONArray();
				int pos = 0;
				if ((cursor.getCount() > 0) && cursor.moveToFirst()) 
				{
					do {
						String child_id = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
						String deletestatus = cursor.getString(cursor.getColumnIndex("delete_status"));
						String prod_order_status = cursor.getString(cursor.getColumnIndex("temp_pro_orderstatus"));
						String prod_retailer_id = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
						String prod_dealer_id = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
						String prod_beat_id = cursor.getString(cursor.getColumnIndex("temp_pro_beatid"));
						String prod_current_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
						String prod_order_id_num = cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));
						String prod_current_time = cursor.getString(cursor.getColumnIndex("temp_pro_current_time"));
						String prod_lat = cursor.getString(cursor.getColumnIndex("temp_pro_latitude"));
						String prod_long = cursor.getString(cursor.getColumnIndex("temp_pro_longitude"));
						String prod_battery_status = cursor.getString(cursor.getColumnIndex("temp_pro_battery_status"));
						String prod_gps_status = cursor.getString(cursor.getColumnIndex("temp_pro_gps_status"));
						String prod_total_qty = cursor.getString(cursor.getColumnIndex("total_prod_qty"));
						String prod_geo_status = cursor.getString(cursor.getColumnIndex("distance_status"));
						String prod_mcc_mnc_lac_cell_id = cursor.getString(cursor.getColumnIndex("temp_pro_mcc_mnc_lac"));
						String prod_total_amt = cursor.getString(cursor.getColumnIndex("total_sale_value"));
						String prod_call_status = cursor.getString(cursor.getColumnIndex("booked_order_type"));
						String prod_remark = cursor.getString(cursor.getColumnIndex("remarks"));
						String geoaddress 	= cursor.getString(cursor.getColumnIndex("temp_pro_geo_address"));
						String userid = cursor.getString(cursor.getColumnIndex("temp_pro_user_id"));
						String total_order_time = cursor.getString(cursor.getColumnIndex("temp_pro_total_order_time"));
						String discountvalue = cursor.getString(cursor.getColumnIndex("temp_pro_discount"));
						String prod_typeofdiscount = cursor.getString(cursor.getColumnIndex("temp_pro_discount_type"));
						String Non_Productive_Retail_ID = cursor.getString(cursor.getColumnIndex("temp_pro_non_productive_id"));
						String prod_Type_Order = cursor.getString(cursor.getColumnIndex("temp_pro_type_order"));
						String ReasonId= cursor.getString(cursor.getColumnIndex("temp_pro_reason_id"));
						String finalamountvalue= cursor.getString(cursor.getColumnIndex("temp_pro_finalamount"));
						String ExpiryDate=cursor.getString(cursor.getColumnIndex("po_expiry_date"));
						String ExpectedDate=cursor.getString(cursor.getColumnIndex("po_expected_delievery_date"));
						String PoNo=cursor.getString(cursor.getColumnIndex("po_no"));
						String PoDate=cursor.getString(cursor.getColumnIndex("po_date"));
						String PoValue=cursor.getString(cursor.getColumnIndex("po_value"));

						// This id is sent as "" instead of being dropped. Other null columns
						// vanish from the object, because JSONObject.put with a null value removes
						// the key.
						if (Non_Productive_Retail_ID == null) 							
						{
							Non_Productive_Retail_ID = "";
						}
						// A null booked_order_type throws here and goes to the outer catch, so no
						// header array is added for this sync.
						if (prod_call_status.equalsIgnoreCase("false")) 
						{
							orderStatus = "0";
						}
						else if (prod_call_status.equalsIgnoreCase("true")) 
						{
							orderStatus = "1";
						}
						// Latitude and longitude are joined by a space, e.g. "28.61 77.20". A null
						// coordinate shows up as the text "null".
						String result = prod_lat + " " + prod_long;
						JSONObject value = new JSONObject();
						value.put("order_id", prod_order_id_num);
						value.put("dealer_id", prod_dealer_id);
						value.put("location_id", prod_beat_id);
						value.put("retailer_id", prod_retailer_id);
						value.put("call_status", orderStatus);
						value.put("non_productive_id", Non_Productive_Retail_ID);
						value.put("total_sale_qty",	prod_total_qty);
						value.put("lat_lng", result);
						value.put("mccmnclatcellid", prod_mcc_mnc_lac_cell_id);
						value.put("track_address", geoaddress);
						value.put("date", prod_current_date);
						value.put("time", prod_current_time);
						value.put("battery_status", prod_battery_status);
						value.put("gps_status", prod_gps_status);
						value.put("Discount", discountvalue);
						value.put("Discount_type", prod_typeofdiscount);
						value.put("geo_status",	prod_geo_status);
						
						// For company "206" the two amount columns are swapped:
						// temp_pro_finalamount goes out as total_sale_value and total_sale_value
						// goes out as Finalvalue.
						if (!companyId.isEmpty() && companyId.equalsIgnoreCase("206")) 
						{
							value.put("total_sale_value", finalamountvalue);
							value.put("Finalvalue", prod_total_amt);
						}
						else 
						{
							value.put("total_sale_value", prod_total_amt);
							value.put("Finalvalue", finalamountvalue);
						}
						value.put("override_status", "0");
						value.put("remarks", prod_remark);
						value.put("user_id", userid);
						value.put("selected_reason_id",	ReasonId);
						value.put("type_of_order", prod_Type_Order);
						value.put("po_expiry_date", ExpiryDate);
						value.put("po_expected_delivery_date", ExpectedDate);
						value.put("po_no", PoNo);
						value.put("po_date", PoDate);
						value.put("po_value", PoValue);
						value.put("order_booking_time",total_order_time);

						// pos counts rows from 0, so putting at index pos appends in cursor order.
						jArraylvl.put(pos, value);
						pos += 1;

					} while (cursor.moveToNext());

					// The key is added only when at least one row came back, so an empty table
					// leaves "capturestoreReporting" out of jsonobj entirely rather than sending
					// an empty array.
					jsonobj.put("capturestoreReporting", jArraylvl);
					Log.e("capturestoreReporting", "=====>"+jArraylvl.toString());

				}

				JSONArray jArrayEmp = new JSONArray();
				// Line items are queried separately and built even when the header cursor had no
				// rows.
				Cursor statusCursor = db.checkCallWiseReportingStatusSYNC_CAPTURESTORETABLE();
				if ((statusCursor.getCount() > 0) && statusCursor.moveToFirst()) 
				{
					// pos still holds the row count from the header loop, so it must return to 0;
					// JSONArray.put at a larger index would pad the new array with nulls before
					// the first line item.
					pos = 0;
					do {

						String secondarysaleCase = "0";
						try {

							secondarysaleCase = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_secondary_qty"));
							if (secondarysaleCase.equals(null)
									|| secondarysaleCase == null) {
								secondarysaleCase = "0";
							}
						} catch (Exception e) 
						{
							// The line number of the first stack frame is logged together with the
							// date and time, and then the quantity falls back to "0".
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String dateTime = Validation.getDate() + " "
									+ Validation.getTime();
							String eMessage = e.getMessage();
							String lines = "Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ eMessage + " GetSyncData " + dateTime;
							Constants.appendLog(lines);
							secondarysaleCase = "0";
						}

						String secondarysaleCase1 = "0";
						try {

							secondarysaleCase1 = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_case_qty"));
							if (secondarysaleCase1.equals(null) || secondarysaleCase1 == null) 
							{
								secondarysaleCase1 = "0";
							}
						} catch (Exception e)
						{
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String dateTime = Validation.getDate() + " "
									+ Validation.getTime();
							String eMessage = e.getMessage();
							String lines = "Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ eMessage + " GetSyncData " + dateTime;
							Constants.appendLog(lines);
							secondarysaleCase1 = "0";
						}

						String secondarysaleCase2 = "0";
						try {

							secondarysaleCase2 = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_piece_qty"));

							if (secondarysaleCase2.equals("null")	|| (secondarysaleCase2 == null) || (secondarysaleCase2.equals("null"))) 
							{
								secondarysaleCase2 = "0";
							}

						} catch (Exception e)
						{
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String dateTime = Validation.getDate() + " "
									+ Validation.getTime();
							String eMessage = e.getMessage();
							String lines = "Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ eMessage + " GetSyncData " + dateTime;
							Constants.appendLog(lines);
							secondarysaleCase2 = "0";
						}
						 
						 String productid = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_uid"));
						 String productchildid = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_child_id"));
						 String productrate = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_rate"));
						 String secondryrate = "0.0";
						 // If reading temp_pro_case_rate throws, the default "0.0" is kept and a
						 // log line is appended.
						 try
						 {							 
							 secondryrate = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_case_rate")); 
						 }
						 catch(Exception e) 
						 { 
							 currentLine = e.getStackTrace()[0].getLineNumber(); 
						     e.printStackTrace();
						     String dateTime = Validation.getDate() + " " + Validation.getTime(); 
						     String eMessage = e.getMessage(); String lines = "Line Number: " + String.valueOf(currentLine) + ": "+ eMessage + " GetSyncData " + dateTime;
						     Constants.appendLog(lines); 
						 }						
						 String secondaryrate1 = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_secondary_baseprice"));
						 try
						 {
							  if (secondaryrate1.equals(null) || (secondaryrate1 == null)) 
							  {
								  secondaryrate1 = "0"; 						   
							  } 							 
						 }
						 catch (Exception e) 
						 { 
							currentLine = e.getStackTrace()[0].getLineNumber(); 
						    e.printStackTrace();
						    String dateTime = Validation.getDate() + " " + 	Validation.getTime();
						    String eMessage = e.getMessage();
						    String lines = "Line Number: " + String.valueOf(currentLine) + ": "+ eMessage + " GetSyncData " + dateTime;
						    Constants.appendLog(lines);
						    secondaryrate1 = "0";
					     }
						 String quanityperbox = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_quantity_per_case"));
						 try
						 {
							 if (quanityperbox.equals(null) || quanityperbox == null) 
							 {
								 quanityperbox = "0";
							 }
						 }
						 catch (Exception e) 
						 {
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String dateTime = Validation.getDate() + " "+ Validation.getTime();
							String eMessage = e.getMessage();
							String lines = "Line Number: " + String.valueOf(currentLine) + ": "+ eMessage + " GetSyncData " + dateTime;
							Constants.appendLog(lines);
							quanityperbox = "0";
						 }
						 String quantityperpiece = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_quantity_per_other"));
						try
						{
							if (quantityperpiece.equals(null) || quantityperpiece == null)
							{
					         quantityperpiece = "0";
							}
						} 
						catch (Exception e) 
						{
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String dateTime = Validation.getDate() + " "+ Validation.getTime();
							String eMessage = e.getMessage();
							String lines = "Line Number: " + String.valueOf(currentLine) + ": "+ eMessage + " GetSyncData " + dateTime;
							Constants.appendLog(lines);
							quantityperpiece = "0";
						 }
						 String producttype = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_secondary_type"));
						 try 
						{
							 if (producttype.equals(null)) 
							 {}
						 } 
						 catch (Exception e)
						 {
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String dateTime = Validation.getDate() + " "+ Validation.getTime();
							String eMessage = e.getMessage();
							String lines = "Line Number: " + String.valueOf(currentLine) + ": "+ eMessage + " GetSyncData " + dateTime;
							Constants.appendLog(lines);
						 }
						String deletestatus2 = statusCursor.getString(statusCursor.getColumnIndex("delete_status"));
						String product_title = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_child_name"));
						String orderstatus = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_orderstatus"));
						String currentCasequantity = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_qty"));
						String unitprice = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_weight_rate"));
						String unitweight = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_weight_qty"));
						String total_value = "";
						// With module "4" the product value comes from the scheme column instead
						// of temp_pro_total_value.
						if (moduleStatus.equals("4")) 
						{							
							total_value = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_scheme_product_value"));
						} 
						else 
						{							
							total_value = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_total_value"));
						}

						String ordr_id = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_order_id"));

						String schemeQty = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_scheme"));
						String str_per_gst = statusCursor.getString(statusCursor.getColumnIndex("gst"));
						String str_gst_amount_discount = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_gst_calculated_amout"));
						String str_gst_order_type = statusCursor.getString(statusCursor.getColumnIndex("temp_pro_gst_order_type"));
						
						JSONObject values = new JSONObject();
						values.put("unique_id", productid);
						values.put("order_id", ordr_id);
						values.put("product_id", productchildid);
						values.put("rate", productrate);
						values.put("secondary_rate", secondaryrate1);
						values.put("case_rate", secondryrate);
						
						// The view setting is read again for every line item.
						String GetViewSettings = db.getUrlList("CASE PIECE VIEW");

						// "quantity" carries the piece quantity only when the setting equals
						// "case_piece_view", ignoring case. An empty or different setting sends
						// temp_pro_qty.
						if (!TextUtils.isEmpty(GetViewSettings))
						{
							if (GetViewSettings.equalsIgnoreCase("case_piece_view"))
							{
								values.put("quantity", secondarysaleCase2);
							}
							else 
							{
								values.put("quantity", currentCasequantity);
							}
						}
						else 
						{
							values.put("quantity", currentCasequantity);
						}
						values.put("case_quantity", secondarysaleCase1);
						values.put("secondary_quantity", secondarysaleCase);
						values.put("piece_quantity", secondarysaleCase2);
						values.put("weight_qty", unitweight);
						values.put("weight_rate", unitprice);
						values.put("scheme_qty", schemeQty);
						values.put("product_valu", total_value);
						values.put("secondary_type", productrate);
						values.put("quantity_per_case", quanityperbox);
						values.put("quantity_per_other", quantityperpiece);
						values.put("gstAmountValue", str_gst_amount_discount);
						values.put("gstPercentage", str_per_gst);
						values.put("gstOrderType", str_gst_order_type);
						
						jArrayEmp.put(pos, values);

						pos++;
					} while (statusCursor.moveToNext());

					// As with the header section, "capturestoreReportingStatus" is written only
					// when the line-item query returns rows.
					jsonobj.put("capturestoreReportingStatus", jArrayEmp);
					Log.e("capturestoreReportingStatus", "=====>"+ jArrayEmp.toString());
				}
			}
			catch (Exception e)
			{
				String excep = "" + e;
				// The date and time are joined with no separator between them.
				WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Secondary Sale Exception" + excep + seaprater);
			}
		} finally {
			if (cursor != null) 
			{
				cursor.close();
			}
		}
	}

	public void getSyncAttandance() 
	{		
		try {
			Variables.getApplicationVersionCode(context);
			JSONArray jArraylvl = new JSONArray();
			int pos = 0;
			// Reuses the shared cursor field, so a cursor left open by an earlier call is replaced
			// here.
			cursor = db.sync_get_attendence1("attendance_store_table");
			if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
				do {
					String order_id = cursor.getString(cursor.getColumnIndex("orderid"));
					String work_status = cursor.getString(cursor.getColumnIndex("work_status"));
					String working_with = cursor.getString(cursor.getColumnIndex("working_with"));
					String remark = cursor.getString(cursor.getColumnIndex("remark"));
					String attn_time = cursor.getString(cursor.getColumnIndex("attn_time"));
					String attn_date = cursor.getString(cursor.getColumnIndex("attn_date"));
					String imei = cursor.getString(cursor.getColumnIndex("imei"));
					String lat = cursor.getString(cursor.getColumnIndex("lat"));
					String lang = cursor.getString(cursor.getColumnIndex("lng"));
					String location = cursor.getString(cursor.getColumnIndex("location"));
					String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
					String from_date = cursor.getString(cursor.getColumnIndex("from_date"));
					String to_date = cursor.getString(cursor.getColumnIndex("to_date"));
					String leave_type_id = cursor.getString(cursor.getColumnIndex("leave_type_id"));
					String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
					String cityid = cursor.getString(cursor.getColumnIndex("city_id"));

					// Attendance joins coordinates with a comma, e.g. "28.61,77.20", unlike the
					// space used in the capture-store payload.
					String lat_lang = lat + "," + lang;
					// work_date is sent as "<attn_date> <attn_time>" with a single space between
					// them.
					String work_timeDate = attn_date+" " + attn_time;
					
					String mccmnclatCellId = cursor.getString(cursor.getColumnIndex("check_mcc_mnc_lac_cellId"));
					String colleague_id = cursor.getString(cursor.getColumnIndex("colleague_id"));
					String area_of_work = cursor.getString(cursor.getColumnIndex("area_of_work"));
					String zoneid = cursor.getString(cursor.getColumnIndex("zone_id"));

					JSONObject value = new JSONObject();
					value.put("order_id", order_id);
					value.put("work_date", work_timeDate);
					value.put("work_status", work_status);
					value.put("mnc_mcc_lat_cellid", mccmnclatCellId);
					value.put("lat_lng", lat_lang);
					value.put("battery_status", battery_status);
					value.put("gps_status", gps_status);
					value.put("track_addrs", location);
					value.put("remarks", remark);
					value.put("colleague_id", working_with);
					value.put("from_date", from_date);
					value.put("to_date", to_date);
					value.put("leave_type_id", leave_type_id);
					value.put("area_of_work", area_of_work);
					value.put("city_id", cityid);
					value.put("zone_id", zoneid);

					jArraylvl.put(pos, value);
					pos = pos + 1;

				} while (cursor.moveToNext());
				// "Attandance" is added only when the attendance table has rows.
				jsonobj.put("Attandance", jArraylvl);

				// Logs the whole payload built so far, not just this section.
				Log.v("response", String.valueOf(jsonobj));

			}
		} catch (Exception e) {
			// The error record has the same layout as the capture-store one, with a section label
			// in place of " Secondary Sale Exception".
			String excep = "" + e;
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Attandance Exception Exception" + excep + seaprater);
		}

	}
	/**
	 * Adds one entry per reordered retailer under "RetailerReshuffle", and only when rows exist.
	 */
	public void getSyncRetailerReshuffle() 
	{		
		try 
		{
			Variables.getApplicationVersionCode(context);
			JSONArray jArraylvl = new JSONArray();
			int pos = 0;
			cursor = db.sync_get_attendence("retailerReShuffle");
			if ((cursor.getCount() > 0) && cursor.moveToFirst()) 
			{
				do {
					String old_sequence 	= cursor.getString(cursor.getColumnIndex("old_sequence"));
					String new_sequence 	= cursor.getString(cursor.getColumnIndex("new_sequence"));
					String ret_id 			= cursor.getString(cursor.getColumnIndex("ret_id"));
					String date 			= cursor.getString(cursor.getColumnIndex("date"));
					String time 			= cursor.getString(cursor.getColumnIndex("Time"));
					String dealer_id 		= cursor.getString(cursor.getColumnIndex("dealer_id"));
					
					JSONObject value = new JSONObject();
					value.put("old_sequence", old_sequence);
					value.put("new_sequence", new_sequence);
					value.put("dealer_id", dealer_id);
					value.put("ret_id", ret_id);
					value.put("date", date);
					value.put("time", time);					
					
					jArraylvl.put(pos, value);
					pos = pos + 1;

				} while (cursor.moveToNext());
				// Keys are copied from the column names, with "Time" sent as "time".
				jsonobj.put("RetailerReshuffle", jArraylvl);

				Log.v("response", String.valueOf(jsonobj));

			}
		} catch (Exception e) {
			String excep = "" + e;
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Attandance Exception Exception" + excep + seaprater);
		}

	}

}
