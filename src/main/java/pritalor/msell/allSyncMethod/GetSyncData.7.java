package pritalor.msell.allSyncMethod;
import android.content.Context;
import android.database.Cursor;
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
 * Builds sync payload sections on the shared jsonobj, which must be non-null before any method
 * runs. Each method adds its key only when its query returns at least one row, so an empty table
 * leaves the key absent rather than holding an empty array. Any exception, including a column name
 * the cursor lacks (getColumnIndex gives -1 and getString then throws), is caught and logged, so
 * callers never see it.
 */
public class GetSyncData {
	public JSONObject jsonobj;
	Util u;
	/**
	 * Ends an error record in the local error file; errseaprater separates the fields inside one
	 * record.
	 */
	String seaprater = "##|##";
	String errseaprater = "#=#";
	private DataBaseManipulate db;
	private static Context context;
	Cursor cursor;
	long currentLine;

	public void getRetailerStock() {

		try {
			// The same query is read twice. This first pass builds one visit-level object per row,
			// and the second pass below builds the product-level objects.
			Cursor cursor = db.sync_common_method("retailerbalancestock1");
			JSONArray jarray = new JSONArray();
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					int i = 0;
					do {

						// A column that is SQL NULL comes back as null, and JSONObject.put with a
						// null value removes the key, so such fields are omitted from the object
						// rather than sent as empty strings.
						String primaryId = "", orderid = "", retailerId = "", dealerid = "", locationid = "", date = "", current_time = "", latitude = "", longitude = "", gpsStatus = "", batteryStatus = "", mccMncLacCellId = "", remark = "";
						primaryId = cursor.getString(cursor.getColumnIndex("reta_pro_child_id"));

						retailerId = cursor.getString(cursor.getColumnIndex("reta_pro_retailerid"));
						dealerid = cursor.getString(cursor.getColumnIndex("reta_pro_dealerid"));
						locationid = cursor.getString(cursor.getColumnIndex("reta_pro_beatid"));
						date = cursor.getString(cursor.getColumnIndex("reta_pro_current_date"));
						orderid = cursor.getString(cursor.getColumnIndex("reta_pro_order_id"));
						current_time = cursor.getString(cursor.getColumnIndex("reta_pro_current_time"));
						latitude = cursor.getString(cursor.getColumnIndex("reta_pro_latitude"));
						longitude = cursor.getString(cursor.getColumnIndex("reta_pro_longitude"));
						gpsStatus = cursor.getString(cursor.getColumnIndex("reta_pro_gps_status"));
						batteryStatus = cursor.getString(cursor.getColumnIndex("reta_pro_battery_status"));
						mccMncLacCellId = cursor.getString(cursor.getColumnIndex("reta_pro_mcc_mnc_lac"));
						remark = cursor.getString(cursor.getColumnIndex("remarks"));

						JSONObject js = new JSONObject();
						js.put("order_id", orderid);

						js.put("dealer_id", dealerid);
						js.put("location_id", locationid);
						js.put("battery_status", batteryStatus);
						js.put("gps_status", gpsStatus);

						js.put("retailer_id", retailerId);
						js.put("date", date);
						js.put("time", current_time);
						// Index i equals the current array length, so each put appends and the
						// array keeps cursor order.
						jarray.put(i, js);
						i++;

					} while (cursor.moveToNext());

					jsonobj.put("RetailerStock", jarray);
					 Log.v("JSON_RetailerStock", jsonobj.toString());
				}
			}

			// new data secondery sale table retailerbalancestock1
			try {
				// This pass has its own try, so a failure here still leaves RetailerStock already
				// on jsonobj.
				int j = 0;
				JSONArray jarray1 = new JSONArray();
				Cursor cursor1 = db.sync_common_method("retailerbalancestock1");
				if (cursor1.getCount() > 0) {
					if (cursor1.moveToFirst()) {
						do {

							String primaryId = "";
							String rate = "";
							String quantity = "";
							String caseqty = "";
							String secondaryqty = "";
							String amount = "";
							String order_id = "";
							String stockmonth = "";
							primaryId = cursor1.getString(cursor1.getColumnIndex("reta_pro_child_id"));

							rate = cursor1.getString(cursor1.getColumnIndex("reta_pro_rate"));
							quantity = cursor1.getString(cursor1.getColumnIndex("reta_pro_qty"));
							caseqty = cursor1.getString(cursor1.getColumnIndex("reta_pro_case_qty"));
							secondaryqty = cursor1.getString(cursor1.getColumnIndex("reta_pro_secondary_qty"));
							amount = cursor1.getString(cursor1.getColumnIndex("reta_pro_total_value"));
							order_id = cursor1.getString(cursor1.getColumnIndex("reta_pro_order_id"));
							stockmonth = cursor1.getString(cursor1.getColumnIndex("reta_pro_stock_month"));
							JSONObject js = new JSONObject();
							js.put("order_id", order_id);
							js.put("product_id", primaryId);
							js.put("rate", rate);
							js.put("quantity", quantity);
							js.put("case_qty", quantity);
							js.put("secondary_qty", quantity);
							js.put("stock_month", stockmonth);
							jarray1.put(j, js);
							j++;
						} while (cursor1.moveToNext());

						jsonobj.put("RetailerStockStatus", jarray1);
						 Log.v("JSON_Ret_Stock_Status", jsonobj.toString());
					}
				}

			} catch (Exception ex) {
				// Record layout is "moberr#=#<imei>#=#<date><time>#=# Secondary Sale
				// Exception<exception>##|##". Date and time are joined with no separator between
				// them.
				WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
						+ " Secondary Sale Exception" + ex + seaprater);
			}

		} catch (Exception e) {
			// Same record text as the inner handler, so the file does not show which pass failed.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
					+ " Secondary Sale Exception" + e + seaprater);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
/**
 * Adds the outlet check-list stock parent and child rows to jsonobj.
 */
	public void getOutletCheckListStock() {

		try {

			// new data Outlet Check List Stock Main table
			
			try {
				// The parent and child reads share one try, so an exception while reading the
				// parent rows skips the child section as well.
				Cursor cursor1  = db.getOutletCheckListStockParent();
				JSONArray jarray1 = new JSONArray();
				if (cursor1.getCount() > 0) {
					if (cursor1.moveToFirst()) {
						int i = 0;
						do {

							String row_id = "";
							String reta_id = "";
							String deal_id = "";
							String  beat_id = "";
							String current_date = "";
							String current_time = "";
						    String latitude = "";
							String longitude = "";
							String gps_status = "";
							String battery_status = "";
							String mcc_mnc_lac = "";
							String total_quantity = "";
							
							String visibilityProvidedString = "";
							String productDisplayString = "";
							String productFacingString = "";
							String offerRunningInStoreString = "";
							String showSignageAvailableForAllProduct = "";
							String remark = "";
						
							
							// temp_pro_order_id is sent as order_id. The child rows below carry
							// the same column, which is what ties each product row to its parent.
							row_id = cursor1.getString(cursor1.getColumnIndex("temp_pro_order_id"));

							String  child_id = cursor1.getString(cursor1.getColumnIndex("temp_pro_child_id"));
							 reta_id = cursor1.getString(cursor1.getColumnIndex("temp_pro_retailerid"));
							 deal_id = cursor1.getString(cursor1.getColumnIndex("temp_pro_dealerid"));
							 beat_id = cursor1.getString(cursor1.getColumnIndex("temp_pro_beatid"));
							 current_date = cursor1.getString(cursor1.getColumnIndex("temp_pro_current_date"));
							 current_time = cursor1.getString(cursor1.getColumnIndex("temp_pro_current_time"));
							 latitude = cursor1.getString(cursor1.getColumnIndex("temp_pro_latitude"));
							 longitude = cursor1.getString(cursor1.getColumnIndex("temp_pro_longitude"));
							 gps_status = cursor1.getString(cursor1.getColumnIndex("temp_pro_gps_status"));
							 battery_status = cursor1.getString(cursor1.getColumnIndex("temp_pro_battery_status"));
							 mcc_mnc_lac = cursor1.getString(cursor1.getColumnIndex("temp_pro_mcc_mnc_lac"));
							
							total_quantity = cursor1.getString(cursor1.getColumnIndex("total_prod_qty"));
							 visibilityProvidedString = cursor1.getString(cursor1.getColumnIndex("visibilityProvidedString"));
							 productDisplayString = cursor1.getString(cursor1.getColumnIndex("productDisplayString"));
							 productFacingString = cursor1.getString(cursor1.getColumnIndex("productFacingString"));
							 offerRunningInStoreString = cursor1.getString(cursor1.getColumnIndex("offerRunningInStoreString"));
							 showSignageAvailableForAllProduct = cursor1.getString(cursor1.getColumnIndex("signageAvailableForAllProductString"));
							 remark = cursor1.getString(cursor1.getColumnIndex("remarks"));
							
							JSONObject js = new JSONObject();
							
							js.put("retailer_id", reta_id);
							js.put("dealer_id", deal_id);
							js.put("location_id", beat_id);
							js.put("date", current_date);
							js.put("time", current_time);
							js.put("latitude", latitude);
							js.put("longitude", longitude);
							js.put("order_id", row_id);
							js.put("gps_status", gps_status);
							js.put("battery_status", battery_status);
							js.put("mcc_mnc_lac_cellId",mcc_mnc_lac);
							
							
							js.put("productDisplayString", productDisplayString);
							js.put("productFacingString", productFacingString);
							js.put("offerRunningInStoreString", offerRunningInStoreString);
							js.put("signageAvailableForAllProductString", showSignageAvailableForAllProduct);
							js.put("visibilityProvidedString", visibilityProvidedString);
							
							
							js.put("total_quantity", total_quantity);
							js.put("remark", remark);
							
							jarray1.put(i, js);
							i++;
						} while (cursor1.moveToNext());

						jsonobj.put("outletCheckListStock", jarray1);
						 // Logs the whole accumulated jsonobj, not just this section.
						 Log.v("JSON_RetailerStock", jsonobj.toString());
					}
				}
/////////////Outlet Check List Stock Child
			
				int j = 0;
				JSONArray jarray2 = new JSONArray();
				// Child rows come from the generic sync query, not from a dedicated parent-style
				// method.
				Cursor cursor2 = db.sync_common_method("outletCheckListStock");
				if (cursor2.getCount() > 0) {
					if (cursor2.moveToFirst()) {
						do {

							String  order_id = "";
							String product_id = "";
							String quantity = "";
							String uniqueid = "";
							String rate = "";
							String manufaturedate = "";
						
							product_id = cursor2.getString(cursor2.getColumnIndex("temp_pro_child_id"));

							quantity = cursor2.getString(cursor2.getColumnIndex("temp_pro_qty"));
							order_id = cursor2.getString(cursor2.getColumnIndex("temp_pro_order_id"));
							uniqueid = cursor2.getString(cursor2.getColumnIndex("temp_pro_uid"));
							rate = cursor2.getString(cursor2.getColumnIndex("temp_pro_rate"));
							manufaturedate = cursor2.getString(cursor2.getColumnIndex("temp_pro_current_date2"));
						
							JSONObject js = new JSONObject();
							js.put("order_id", order_id);
							js.put("product_id", product_id);
							js.put("quantity", quantity);
							js.put("uniqueId", uniqueid);
							js.put("rate", rate);
							js.put("manufactureDate", manufaturedate);
						
							jarray2.put(j, js);
							j++;
						} while (cursor2.moveToNext());

						jsonobj.put("outletCheckListStockStatus", jarray2);
						 Log.v("JSON_Ret_Stock_Status", jsonobj.toString());
					}
				}

			} catch (Exception ex) {
				WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
						+ " Secondary Sale Exception" + ex + seaprater);
			}

		} catch (Exception e) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
					+ " Secondary Sale Exception" + e + seaprater);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
// Mtp Approvels Reports
	public void getMTPApproval() {
		JSONObject ob = null;
		JSONArray jarray = null;
		String personId, month, tim, remarks, approved,current_date;
		try {
			jarray = new JSONArray();



			int i = 0;
			// The cursor is kept in the field after return; finally blocks in the other methods
			// close whatever that field holds.
			cursor = db.sync_common_method("mtpjuniordata");
			if (cursor != null && cursor.getCount() > 0) {
				// A freshly returned cursor sits before the first row, so moveToNext alone visits
				// every row. This method is the only one that null-checks the cursor before use.
				while (cursor.moveToNext()) {
					personId = cursor.getString(cursor.getColumnIndex("personid"));
					month = cursor.getString(cursor.getColumnIndex("month"));
					tim = cursor.getString(cursor.getColumnIndex("time"));
					remarks = cursor.getString(cursor.getColumnIndex("remarks"));
					approved = cursor.getString(cursor.getColumnIndex("approved"));
					current_date = cursor.getString(cursor.getColumnIndex("current_date"));
					ob = new JSONObject();
					ob.put("cr_date",current_date);
					ob.put("juniorId", personId);
					// Keys such as mont, tim and cr_date are payload names as spelled. Renaming
					// them changes what is sent.
					ob.put("mont", month);
					ob.put("tim", tim);
					ob.put("remark", remarks);
					 ob.put("status",approved);
					jarray.put(i, ob);
					i++;
				}
				jsonobj.put("MTPApprovalReport", jarray);
			}// cursor!=null closing
		} catch (Exception expjun) {
			// Records the line of the top stack frame, which may lie inside a library call rather
			// than in this class.
			currentLine = expjun.getStackTrace()[0].getLineNumber();
			expjun.printStackTrace();
			String currentDate = Validation.getDate() + " " + Validation.getTime();
			String className = " GetSyncData";
			String error_msg = expjun.getMessage();
			Constants.appendLog(
					"Line Number: " + String.valueOf(currentLine) + ": " + error_msg + className + " " + currentDate);
		}

	}
	/**
	 * Adds the ISR call-wise reporting rows to jsonobj.
	 */
	public void getSyncISrCallWiseReporting() {

		try {

			
			
			JSONArray jarray1 = new JSONArray();
			int j = 0;
			// Stored only in a local, so the finally block below does not touch this cursor.
			Cursor cursor2 = db.checkISRCallWiseReportingStatus();
			if (cursor2.getCount() > 0) {
				if (cursor2.moveToFirst()) {
					do {

						String  order_id = "";
						String product_id = "";
						String quantity = "";
						String totalprod_value = "";
						String rate = "";
					
					
						product_id = cursor2.getString(cursor2.getColumnIndex("isr_pro_child_id"));

						rate = cursor2.getString(cursor2.getColumnIndex("isr_pro_rate"));
						quantity = cursor2.getString(cursor2.getColumnIndex("isr_pro_qty"));
						totalprod_value = cursor2.getString(cursor2.getColumnIndex("isr_pro_total_value"));
						order_id = cursor2.getString(cursor2.getColumnIndex("isr_pro_order_id"));
				
					
						JSONObject js = new JSONObject();
						js.put("order_id", order_id);
						js.put("product_id", product_id);
						js.put("rate", rate);
						js.put("quantity", quantity);
						// The row's total value column is sent as product_value, next to rate and
						// quantity, and is not recomputed here.
						js.put("product_value", totalprod_value);
						
						
						jarray1.put(j, js);
						j++;
					} while (cursor2.moveToNext());

					jsonobj.put("ISRCallWiseReportingStatus", jarray1);
				
					 // Logged at error level although this is the normal success path.
					 Log.e("CallWiseReportingStatus", "=====>" +jarray1.toString());
				}
			}

		

		} catch (Exception e) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
					+ " Secondary Sale Exception" + e + seaprater);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	//Current Location - retailerTableConditional
	public void RetailerNewTableForLatLong(){
		JSONObject ob = null;
		JSONArray jarray = null;
		String current_date,current_time,order_id,lati,longi,gps_status,battery_status,retailerId,mcc_mnc,address;
		try{
			jarray = new JSONArray();
			int i = 0;
			cursor = db.sync_common_method("retailerTableConditional");
			// && short-circuits, so moveToFirst runs only when there are rows; the do-while then
			// starts on row one.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					current_date = cursor.getString(cursor.getColumnIndex("CurrentDate"));
					current_time = cursor.getString(cursor.getColumnIndex("CurrentTime"));
					order_id = cursor.getString(cursor.getColumnIndex("OrderID"));
					lati = cursor.getString(cursor.getColumnIndex("Latitude"));
					longi = cursor.getString(cursor.getColumnIndex("Longitude"));
					gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
					battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
					retailerId = cursor.getString(cursor.getColumnIndex("RetailerID"));
					address = cursor.getString(cursor.getColumnIndex("Address"));
					mcc_mnc = cursor.getString(cursor.getColumnIndex("MCC_MNC"));
					ob = new JSONObject();
					ob.put("CurrentDate",current_date);
					ob.put("CurrentTime", current_time);
					ob.put("OrderID", order_id);
					// Coordinates go out under Lat and Long. The other sections use latitude and
					// longitude.
					ob.put("Lat", lati);
					ob.put("Long", longi);
					ob.put("gps_status", gps_status);
					ob.put("battery_status",battery_status);
					ob.put("RetailerID",retailerId);
					ob.put("Address",address);
					ob.put("MCC_MNC",mcc_mnc);
					jarray.put(i, ob);
					i++;
				} while (cursor.moveToNext());
				jsonobj.put("RetailerLatAndLong", jarray);
				// Prints the full jsonobj, including every section added before this one.
				System.out.println("RetailerLatAndLong=========>>>>"+jsonobj);
			}
		} catch (Exception expss) {
			currentLine = expss.getStackTrace()[0].getLineNumber();
			expss.printStackTrace();
			String currentDate = Validation.getDate() + " " + Validation.getTime();
			String className = " GetSyncData";
			String error_msg = expss.getMessage();
			Constants.appendLog(
					"Line Number: " + String.valueOf(currentLine) + ": " + error_msg + className + " " + currentDate);
			expss.printStackTrace();
		}

	}
	//annual bonding scheme status
	public void getRetailerSchemeStatusforannualbonding(){
		try{
			Variables.getApplicationVersionCode(context);
			JSONArray jsonArray = new JSONArray();
			JSONObject jsonObject = null;
			// Both scheme-status methods read through sync_get_attendence with a table name. Their
			// errors are logged with the attendance message text, not a scheme-specific one.
			Cursor schemeStatusCursor = db.sync_get_attendence("RETAILER_SCHEME_ANNUAL_BONDING");
			// Kept in the shared field, so a later finally block elsewhere may close it.
			cursor = schemeStatusCursor;
			if (schemeStatusCursor.getCount() > 0) {
				if (schemeStatusCursor.moveToFirst()) {
					int i = 0;
					do {
						String retailerId,status,statusdate,time,batteryStatus,gpsStatus,remarks,order_id;
						retailerId = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("retailer_id"));
						status = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("status"));
						statusdate = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("date"));
						remarks = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("time"));
						batteryStatus = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("battery_status"));
						gpsStatus = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("gps_status"));
						time = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("time"));
						order_id = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("orderId"));
						jsonObject = new JSONObject();
						// Scheme rows use retailerId as the key, while the other sections use
						// retailer_id.
						jsonObject.put("retailerId", retailerId);
						jsonObject.put("status", status);
						jsonObject.put("date", statusdate);
						jsonObject.put("time", time);
						jsonObject.put("battery_status", batteryStatus);
						jsonObject.put("gps_status", gpsStatus);
						jsonObject.put("order_id",order_id);
						jsonArray.put(i, jsonObject);
						i++;
					} while (schemeStatusCursor.moveToNext());
					// The annual bonding rows are sent under this key; the discovery-outlet rows
					// below use a key of their own.
					jsonobj.put("RetailerSchemeStatusOtherFocusState", jsonArray);
				}
			}

		}catch(Exception ex){
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
					+ " Attandance Exception Exception" + ex + seaprater);
		}
	}
	//diacovery outlet  scheme status
	public void getRetailerSchemeStatusfordiscoveryoutlet(){
		try{
			Variables.getApplicationVersionCode(context);
			JSONArray jsonArray = new JSONArray();
			JSONObject jsonObject = null;
			// Same row shape as the annual bonding method without the remarks read, so both
			// payloads have identical keys.
			Cursor schemeStatusCursor = db.sync_get_attendence("RETAILER_SCHEME_DISCOVERY_OUTLET");
			cursor = schemeStatusCursor;
			if (schemeStatusCursor.getCount() > 0) {
				if (schemeStatusCursor.moveToFirst()) {
					int i = 0;
					do {
						String retailerId,status,statusdate,time,batteryStatus,gpsStatus,order_id;
						retailerId = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("retailer_id"));
						status = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("status"));
						statusdate = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("date"));
						time = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("time"));
						batteryStatus = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("battery_status"));
						gpsStatus = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("gps_status"));
						order_id = schemeStatusCursor.getString(schemeStatusCursor.getColumnIndex("orderId"));
						jsonObject = new JSONObject();
						jsonObject.put("retailerId", retailerId);
						jsonObject.put("status", status);
						jsonObject.put("date", statusdate);
						jsonObject.put("time", time);
						jsonObject.put("battery_status", batteryStatus);
						jsonObject.put("gps_status", gpsStatus);
						jsonObject.put("order_id",order_id);
						jsonArray.put(i, jsonObject);
						i++;
					} while (schemeStatusCursor.moveToNext());
					jsonobj.put("RetailerSchemeStatusDiscoveryoutlet", jsonArray);
				}
			}

		}catch(Exception ex){
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater
					+ " Attandance Exception Exception" + ex + seaprater);
		}
	}

	
}
