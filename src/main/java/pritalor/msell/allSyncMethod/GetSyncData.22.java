package pritalor.msell.allSyncMethod;
import android.database.Cursor;
import java.util.Calendar;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

//=========== get the data for sync =================//

public class GetSyncData {

	/**
	 * Each sync method reads one local table and adds its rows to jsonobj under a fixed key.
	 * jsonobj must be set before any method runs; if it is null, the put throws and the catch
	 * swallows it, so the section is omitted.
	 */
	private DataBaseManipulate db;
	public JSONObject jsonobj;
	/**
	 * seaprater ends each error record written to file; errseaprater separates the fields within
	 * one record.
	 */
	String seaprater = "##|##";
	String errseaprater = "#=#";
	/**
	 * The shared cursor field is assigned by most of the methods here. Calls on one instance must
	 * not overlap, or one method reads or closes another's cursor.
	 */
	Cursor cursor;
	Util u;
	long currentLine;

//======================== Get the competitor Data ================//

	public void SyncCompititor() {
		try {
			JSONArray jsonarray = new JSONArray();
			// The table name is passed exactly as spelled in the local database.
			Cursor competitorCursor = db.sync_common_method("Compittior_Table");
			int i = 0;
			if (competitorCursor != null && competitorCursor.moveToFirst()) {
				do {
					String companyid = competitorCursor.getString(competitorCursor
							.getColumnIndex("company_id"));

					String retailerId = competitorCursor.getString(competitorCursor
							.getColumnIndex("retailer_id"));

					String dealerId = competitorCursor.getString(competitorCursor
							.getColumnIndex("dealer_id"));

					String salevalue = competitorCursor.getString(competitorCursor
							.getColumnIndex("sale_value"));

					JSONObject obj = new JSONObject();
					obj.put("company_id", companyid);
					obj.put("retailer_id", retailerId);
					obj.put("dealer_id", dealerId);
					obj.put("sale_value", salevalue);

					// The index runs from 0 in cursor order, so rows are appended in query order
					// with no gaps.
					jsonarray.put((i++), obj);
				} while (competitorCursor.moveToNext());
				// The key is added only when the table has at least one row, so an empty table
				// leaves no "Compititor" entry. JSONObject.put replaces any earlier value under
				// the same key.
				jsonobj.put("Compititor", jsonarray);

			}

		} catch (Exception e) {

			// The error record is made of "moberr", the imei, date and time run together, and the
			// message, separated by "#=#" and ended by "##|##".
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + "competitor"
					+ " Exception" + e + seaprater);

		} finally {
			// closes the shared cursor field, not the competitor query cursor
			if (cursor != null)
				cursor.close();
		}
	}

	//======================== Get the Geofancing Data ================//

		public void Geo_Fancing_Data() {
			try {
				JSONArray jsonarray = new JSONArray();
				cursor = db.check_geoFancing_data();
				cursor.getCount();
				if (cursor.getCount() > 0) {
					int i = 0;
					if (cursor.moveToFirst()) {
						do {
							String dealerId = cursor.getString(cursor
									.getColumnIndex("dealer_and_retailer_id"));
							
							String enterTime = cursor.getString(cursor
									.getColumnIndex("enter_time"));
							
							String exitTime = cursor.getString(cursor
									.getColumnIndex("exit_time"));
							
							String date = cursor.getString(cursor
									.getColumnIndex("current_date"));
						   
							String role = cursor.getString(cursor
									.getColumnIndex("role"));
							
							// Both calendars take today's date from getInstance and only their
							// time-of-day fields are overwritten, so the difference is a same-day
							// span. For example, enter 09:15:00 and exit 10:45:30 give 5,430,000
							// ms. An exit time earlier than the enter time gives a negative span.
							Calendar startTime = Calendar.getInstance();
						    Calendar stopTime = Calendar.getInstance();

						    String e_time = enterTime;
						    // enter_time and exit_time must be "H:M:S" with three numeric parts.
						    // Fewer parts or a non-number throws, and the catch below drops the
						    // whole GeoFancing array, not just the bad row.
						    String t[] = e_time.split(":");
						    startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t[0]));
						    startTime.set(Calendar.MINUTE, Integer.parseInt(t[1]));
						    startTime.set(Calendar.SECOND, Integer.parseInt(t[2]));
						    // Milliseconds are zeroed on both calendars because each getInstance
						    // call carries its own current millisecond. Without this the span
						    // would not be whole seconds.
						    startTime.set(Calendar.MILLISECOND, 0);
						    
						   String e_Exit= exitTime;
						   String s[] = e_Exit.split(":");
						   stopTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s[0]));
						   stopTime.set(Calendar.MINUTE, Integer.parseInt(s[1]));
						   stopTime.set(Calendar.SECOND, Integer.parseInt(s[2]));
						   stopTime.set(Calendar.MILLISECOND, 0);
						   long ms = (stopTime.getTimeInMillis() - startTime.getTimeInMillis());
						   String timser=Constants.msToString(ms);
						    
							JSONObject obj = new JSONObject();
							// The dealer_and_retailer_id column is sent under the key "_id".
							obj.put("_id", dealerId);
							obj.put("role", role);							
							obj.put("time_duration", timser);
							obj.put("date", date);
							jsonarray.put((i++), obj);
						} while (cursor.moveToNext());

						// The GeoFancing key is set only after every row has parsed.
						jsonobj.put("GeoFancing", jsonarray);
					}
				}
			} catch (Exception e) {

			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		
		
		
//======================== Sync the phone status records ====================//

	public void WritTimeUrlINFile() {
		
		try {
			JSONArray array = new JSONArray();
			// This local cursor shadows the shared field, so the field is neither read nor
			// replaced by this method.
			Cursor cursor = db.check_ph_status();
			// An empty phone status table adds no "submitPhonestatus" key.
			if (cursor.moveToFirst()) {
		
				int i = 0;
				do {
		
					JSONObject object = new JSONObject();
					String status = cursor.getString(cursor
							.getColumnIndex("status"));
					String date = cursor.getString(cursor
							.getColumnIndex("date"));
						
						String time = cursor.getString(cursor
							.getColumnIndex("time"));

						// The same device imei is written into every status row.
						object.put("imei",u.imei());
						
						object.put("date", date);
						
						object.put("time", time);
						
						object.put("status", status);

				array.put(i, object);
				i++;

					} while (cursor.moveToNext());

			jsonobj.put("submitPhonestatus", array);

				}

			} catch (Exception e) {
				
				// The line number comes from the top stack frame, which can be inside a JSON or
				// cursor call rather than this class.
				currentLine = e.getStackTrace()[0].getLineNumber();
				e.printStackTrace();
				String CurrDate = Validation.getDate()+" "+Validation.getTime();
				String CurrException = e.getMessage()+" "+"GetSyncData";
				Constants.appendLog("Line Number: "+String.valueOf(currentLine)+": "+CurrException+" "+CurrDate);
				

			}
		

	

	}
	
	
	//=========================== sync all call wise reason ===================================//
	
	
public void CallWiseReason()
 {
	 try {
			JSONArray jsonarray = new JSONArray();
			cursor = db.sync_common_method("reason");
			// Both the count test and moveToFirst guard the empty case; with zero rows no
			// "CallWiseReason" key is added.
			if (cursor.getCount() > 0) {
			int i = 0;
				if (cursor.moveToFirst()) {
					do {
						
						String dealer_id = cursor.getString(cursor.getColumnIndex("dealer_id"));
						
						String location_id = cursor.getString(cursor.getColumnIndex("location_id"));
						
						String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
						
						String reason = cursor.getString(cursor.getColumnIndex("reason"));
						
						String not_contacted_id = cursor.getString(cursor.getColumnIndex("not_contacted_id"));
						
						String order_id = cursor.getString(cursor.getColumnIndex("call_reason_orderid"));
						
						String date = cursor.getString(cursor.getColumnIndex("date"));
						
						String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
						
						String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
						
						String time = cursor.getString(cursor.getColumnIndex("time"));

						JSONObject obj = new JSONObject();
						obj.put("dealer_id", dealer_id);
						obj.put("location_id", location_id);
						obj.put("retailer_id", retailer_id);
						// The reason column is sent under the key "reason_text".
						obj.put("reason_text", reason);
						obj.put("not_contacted_id", not_contacted_id);
						// The call_reason_orderid column is sent under the key "order_id".
						obj.put("order_id", order_id);
						obj.put("date", date);
						obj.put("time", time);
						obj.put("battery_status",battery_status);
						obj.put("gps_status", gps_status);

						jsonarray.put((i++), obj);
					} while (cursor.moveToNext());

					jsonobj.put("CallWiseReason", jsonarray);
					// This prints the whole jsonobj, including every section added by earlier
					// calls, not only CallWiseReason.
					System.out.println("CallWiseReason=========>>>>"+jsonobj);
				}
			}
		} catch (Exception e) {
			
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String CurrDate = Validation.getDate()+" "+Validation.getTime();
			String CurrException = e.getMessage()+" "+"GetSyncData";
			Constants.appendLog("Line Number: "+String.valueOf(currentLine)+": "+CurrException+" "+CurrDate);

			

		} 
 }
 
 //========================= sync distributors payment details =============================//
 
	
public void paymentMode()
 {
	 try {
			JSONArray jsonarray = new JSONArray();
			cursor = db.sync_common_method("payment_received_details");
			if (cursor.getCount() > 0) {
			int i = 0;
				if (cursor.moveToFirst()) {
					do {
						
						String zoneName = cursor.getString(cursor.getColumnIndex("zone_name"));
						
						String username = cursor.getString(cursor.getColumnIndex("username"));
						
						String empId = cursor.getString(cursor.getColumnIndex("emp_id"));
						
						String userHq = cursor.getString(cursor.getColumnIndex("user_hq"));
						
						String userDas = cursor.getString(cursor.getColumnIndex("user_designation"));
						
						String distibutorId = cursor.getString(cursor.getColumnIndex("distributor_id"));
						
						// custId holds the town column and is sent as "town".
						String custId = cursor.getString(cursor.getColumnIndex("town"));
						
						String paymentModeId = cursor.getString(cursor.getColumnIndex("payment_mode_id"));
						
						String number = cursor.getString(cursor.getColumnIndex("number"));
						
						String paymentReceivedDate = cursor.getString(cursor.getColumnIndex("payment_received_date"));
						
						String amount = cursor.getString(cursor.getColumnIndex("amount"));
						
						String drawnFromBank = cursor.getString(cursor.getColumnIndex("drawn_from_bank"));
						
						String depositBank = cursor.getString(cursor.getColumnIndex("deposited_bank"));
						
						String depoStedDate = cursor.getString(cursor.getColumnIndex("deposited_date"));
						
						String lat = cursor.getString(cursor.getColumnIndex("latitude"));
						
						String longi = cursor.getString(cursor.getColumnIndex("longitude"));

						String geoAddr = cursor.getString(cursor.getColumnIndex("geo_address"));
						
						String currDate = cursor.getString(cursor.getColumnIndex("curr_date"));	
						
						String currTime = cursor.getString(cursor.getColumnIndex("curr_time"));
						
						String mccmnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
												
						String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
												
						String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
						
						String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
						
						String batteryStatus = cursor.getString(cursor.getColumnIndex("battery_status"));
						
						String gpsStatus = cursor.getString(cursor.getColumnIndex("gps_status"));
						
						// The upi_id column is sent under the key "transaction_id".
						String transaction_id = cursor.getString(cursor.getColumnIndex("upi_id"));
						
						// Date and time are joined with one space. A null column appears as the
						// text "null" in its half.
						String curdatetime=currDate+" "+currTime;

						JSONObject obj = new JSONObject();
						// The zone_name column is sent under the key "zone_id".
						obj.put("zone_id", zoneName);
						obj.put("username", username);
						obj.put("emp_id", empId);
						obj.put("user_hq", userHq);
						obj.put("user_designation",userDas);
						obj.put("distributor_id", distibutorId);
						obj.put("town", custId);
						obj.put("payment_mode_id", paymentModeId);
						obj.put("number", number);
						obj.put("payment_received_date", paymentReceivedDate);
						obj.put("amount", amount);
						obj.put("drawn_from_bank", drawnFromBank);
						obj.put("deposited_bank", depositBank);
						obj.put("deposited_date", depoStedDate);
						obj.put("latitude", lat);
						obj.put("longitude", longi);
						obj.put("geo_address", geoAddr);
						obj.put("cur_datetime",curdatetime);
						obj.put("mcc_mnc",mccmnc);
						obj.put("unique_id",unique_id);
						obj.put("order_id", order_id);
						obj.put("gps_status", gpsStatus);
						obj.put("battery_status", batteryStatus);
						obj.put("user_id", user_id);
						obj.put("transaction_id", transaction_id);
						
						jsonarray.put((i++), obj);
					} while (cursor.moveToNext());

					// An empty distributor payment table adds no "paymentReceivedDetail" key.
					jsonobj.put("paymentReceivedDetail", jsonarray);
					
				}
			}
		} catch (Exception e) {
			
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String CurrDate = Validation.getDate()+" "+Validation.getTime();
			String CurrException = e.getMessage()+" "+"GetSyncData";
			Constants.appendLog("Line Number: "+String.valueOf(currentLine)+": "+CurrException+" "+CurrDate);

			

		} 
  }
 
 //========================== Retailer payment collection sync ==============================================
 
	
	public void mahodarRetailerPaymentMode()
	 {
		 try {
				JSONArray jsonarray = new JSONArray();
				cursor = db.sync_common_method("mahodar_retailer_payment_received_details");
				if (cursor.getCount() > 0) {
				int i = 0;
					if (cursor.moveToFirst()) {
						do {
							
							String zoneName = cursor.getString(cursor.getColumnIndex("zone_name"));
							
							String username = cursor.getString(cursor.getColumnIndex("username"));
							
							String empId = cursor.getString(cursor.getColumnIndex("emp_id"));
							
							String userHq = cursor.getString(cursor.getColumnIndex("user_hq"));
							
							String userDas = cursor.getString(cursor.getColumnIndex("user_designation"));
							
							String distibutorId = cursor.getString(cursor.getColumnIndex("distributor_id"));
							
							String custId = cursor.getString(cursor.getColumnIndex("town"));
							
							String paymentModeId = cursor.getString(cursor.getColumnIndex("payment_mode_id"));
							
							String number = cursor.getString(cursor.getColumnIndex("number"));
							
							String paymentReceivedDate = cursor.getString(cursor.getColumnIndex("payment_received_date"));
							
							String amount = cursor.getString(cursor.getColumnIndex("amount"));
							
							String drawnFromBank = cursor.getString(cursor.getColumnIndex("drawn_from_bank"));
							
							String depositBank = cursor.getString(cursor.getColumnIndex("deposited_bank"));
							
							String depoStedDate = cursor.getString(cursor.getColumnIndex("deposited_date"));
							
							String lat = cursor.getString(cursor.getColumnIndex("latitude"));
							
							String longi = cursor.getString(cursor.getColumnIndex("longitude"));

							String geoAddr = cursor.getString(cursor.getColumnIndex("geo_address"));
							
							String currDate = cursor.getString(cursor.getColumnIndex("curr_date"));	
							
							String currTime = cursor.getString(cursor.getColumnIndex("curr_time"));
							
							String mccmnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
													
							String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
													
							String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							
							String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
							
							String batteryStatus = cursor.getString(cursor.getColumnIndex("battery_status"));
							
							String gpsStatus = cursor.getString(cursor.getColumnIndex("gps_status"));
							
							String transaction_id = cursor.getString(cursor.getColumnIndex("upi_id"));
							
							String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));

							String balance = cursor.getString(cursor.getColumnIndex("balance"));
							
							String lastPaymentDate = cursor.getString(cursor.getColumnIndex("lastPaymentDate"));
							
							// Column names must match the table exactly. An unknown name gives -1
							// from getColumnIndex, reading index -1 throws, and the catch drops
							// the whole PaymentCollection section.
							String lastPaymentAmount = cursor.getString(cursor.getColumnIndex("LastPaymentAmount"));
							
							// Date and time are joined with one space into cur_datetime, as in the
							// distributor payment sync.
							String curdatetime=currDate+" "+currTime;

							JSONObject obj = new JSONObject();
							obj.put("zone_id", zoneName);
							obj.put("username", username);
							obj.put("emp_id", empId);
							obj.put("user_hq", userHq);
							obj.put("user_designation",userDas);
							obj.put("distributor_id", distibutorId);
							obj.put("town", custId);
							obj.put("payment_mode_id", paymentModeId);
							obj.put("number", number);
							obj.put("payment_received_date", paymentReceivedDate);
							obj.put("amount", amount);
							obj.put("drawn_from_bank", drawnFromBank);
							obj.put("deposited_bank", depositBank);
							obj.put("deposited_date", depoStedDate);
							obj.put("latitude", lat);
							obj.put("longitude", longi);
							obj.put("geo_address", geoAddr);
							obj.put("cur_datetime",curdatetime);
							obj.put("mcc_mnc",mccmnc);
							obj.put("unique_id",unique_id);
							obj.put("order_id", order_id);
							obj.put("gps_status", gpsStatus);
							obj.put("battery_status", batteryStatus);
							obj.put("user_id", user_id);
							obj.put("transaction_id", transaction_id);
							// The retailer fields come last and are extra to the keys sent by the
							// distributor payment sync.
							obj.put("retailer_id", retailer_id);
							obj.put("balance", balance);
							obj.put("lastPaymentDate", lastPaymentDate);
							obj.put("lastPaymentAmount", lastPaymentAmount);
							
							jsonarray.put((i++), obj);
							
						} while (cursor.moveToNext());

						// An empty retailer payment table adds no "PaymentCollection" key.
						jsonobj.put("PaymentCollection", jsonarray);
						
					}
				}
			} catch (Exception e) {
				
				currentLine = e.getStackTrace()[0].getLineNumber();
				e.printStackTrace();
				String CurrDate = Validation.getDate()+" "+Validation.getTime();
				String CurrException = e.getMessage()+" "+"GetSyncData";
				Constants.appendLog("Line Number: "+String.valueOf(currentLine)+": "+CurrException+" "+CurrDate);

				

			} 
	  }
	
	

	//========================= sync SS and retailer payment details =============================//
	 
		
	public void SSpaymentReceivedRetailerMode()
	 {
		 try {
				JSONArray jsonarray = new JSONArray();
				cursor = db.sync_common_method("ss_payment_received_details");
				if (cursor.getCount() > 0) {
				int i = 0;
					if (cursor.moveToFirst()) {
						do {
							
							String zoneId = cursor.getString(cursor.getColumnIndex("zone_name"));
							
							String username = cursor.getString(cursor.getColumnIndex("username"));
							
							String empId = cursor.getString(cursor.getColumnIndex("emp_id"));
							
							String userHq = cursor.getString(cursor.getColumnIndex("user_hq"));
							
							String userDas = cursor.getString(cursor.getColumnIndex("user_designation"));
							
							String distibutorId = cursor.getString(cursor.getColumnIndex("distributor_id"));
							
							// beat and SS ids are sent as the distributor id
							String beat_id  = distibutorId;
							
							String ss_id  = distibutorId;
							
							String town = cursor.getString(cursor.getColumnIndex("town"));
							
							String paymentModeId = cursor.getString(cursor.getColumnIndex("payment_mode_id"));
							
							String number = cursor.getString(cursor.getColumnIndex("number"));
							
							String paymentReceivedDate = cursor.getString(cursor.getColumnIndex("payment_received_date"));
							
							String amount = cursor.getString(cursor.getColumnIndex("amount"));
							
							String drawnFromBank = cursor.getString(cursor.getColumnIndex("drawn_from_bank"));
							
							String depositBank = cursor.getString(cursor.getColumnIndex("deposited_bank"));
							
							String depoStedDate = cursor.getString(cursor.getColumnIndex("deposited_date"));
							
							String lat = cursor.getString(cursor.getColumnIndex("latitude"));
							
							String lng = cursor.getString(cursor.getColumnIndex("longitude"));

							String geoAddr = cursor.getString(cursor.getColumnIndex("geo_address"));
							
							String currDate = cursor.getString(cursor.getColumnIndex("curr_date"));	
							
							String currTime = cursor.getString(cursor.getColumnIndex("curr_time"));
							
							String mccmnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
							
							String batteryStatus = cursor.getString(cursor.getColumnIndex("battery_status"));
							
							String gpsStatus = cursor.getString(cursor.getColumnIndex("gps_status"));
													
							String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
													
							String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							
							String datetime=currDate+" "+currTime;

							JSONObject obj = new JSONObject();
							obj.put("zone_id", zoneId);
							obj.put("username", username);
							obj.put("emp_id", empId);
							obj.put("user_hq", userHq);
							obj.put("user_designation",userDas);
							obj.put("distributor_id", distibutorId);
							obj.put("beat_id", beat_id);
							obj.put("ss_id", ss_id);
							obj.put("town", town);
							obj.put("payment_mode_id", paymentModeId);
							obj.put("number", number);
							obj.put("payment_received_date", paymentReceivedDate);
							obj.put("amount", amount);
							obj.put("drawn_from_bank", drawnFromBank);
							obj.put("deposited_bank", depositBank);
							obj.put("deposited_date", depoStedDate);
							obj.put("latitude", lat);
							obj.put("longitude", lng);
							obj.put("geo_address", geoAddr);
							obj.put("cur_datetime",datetime);
							obj.put("mcc_mnc",mccmnc);
							obj.put("unique_id",unique_id);
							obj.put("battery_status",batteryStatus);
							obj.put("gps_status",gpsStatus);
							obj.put("order_id", order_id);
							
							jsonarray.put((i++), obj);
						} while (cursor.moveToNext());

						// An empty SS payment table adds no "SSpaymentReceived" key.
						jsonobj.put("SSpaymentReceived", jsonarray);
						
					}
				}
			} catch (Exception e) {
				
				currentLine = e.getStackTrace()[0].getLineNumber();
				e.printStackTrace();
				String CurrDate = Validation.getDate()+" "+Validation.getTime();
				String CurrException = e.getMessage()+" "+"GetSyncData";
				Constants.appendLog("Line Number: "+String.valueOf(currentLine)+": "+CurrException+" "+CurrDate);

				

			} 
	  }
	   
}
