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
 * Builds sync payload sections from local counter-sale tables into the shared jsonobj. db, u and
 * jsonobj must be set before any method runs, because none of them is assigned here.
 */
public class GetSyncData {
	
    Util u;
    private DataBaseManipulate db;
    Cursor cursor;
    /**
     * seaprater ends each error record written by WriteDataFille, and errseaprater splits its
     * fields.
     */
    String seaprater = "##|##";
    String errseaprater = "#=#";
    public JSONObject jsonobj;
    long currentLine;
    
 
  //counter sale
    public  void getSyncCounterSale()
    { 
	    JSONArray counterSaleDetailJArray;
	    JSONArray counterSaleSummaryJArray;
	    Cursor counterSaleCursor;
	    try { 
	        counterSaleDetailJArray = new JSONArray();   
	        counterSaleCursor = db.checkCounterSaleOrderByGroup();
	        int counterSaleCursorCount = counterSaleCursor.getCount();
	    	int counterSaleCount = 0;
	    	// With no rows, CounterSaleDetail is never put on jsonobj, so the key is absent rather
	    	// than an empty array. The summary key behaves the same way.
	    	if (counterSaleCursorCount != 0) {
		         if (counterSaleCursor.moveToFirst()) {
		             do {
		                    String counterSaleOrderID = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_order_id"));                   
		                    String dealerId = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_dealer_id"));	
		                    String counterSaleCurrentDate = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_current_date"));	
		                    String counterSaleCurrentTime = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_current_time"));
		                    String batteryStatus = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("battery_status"));	
		                    String gpsStatusValue = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("gps_status"));	
		                    String mcc_mnc_lac_cell_id = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_mcc_mnc_cell_lacId"));	
		                    
		                    counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_current_date"));
		                    // Date and time are joined with one space. For example, date D and
		                    // time T give "D T". The same string is sent as created_date and
		                    // date_time.
		                    String Created_date=counterSaleCurrentDate+" "+counterSaleCurrentTime;
		                    
		                    String latitude = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("lat"));	
		                    String longitude = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("lng"));	
		                    String address = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("address"));	
		                    
		                    String retailerId = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("retailer_id"));	
		                    String retailerName = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("retailer_name"));	
		                    String beatId = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("beat_id"));	
		                           
		                    
		                    JSONObject jcmt = new JSONObject();
		                    jcmt.put("order_id", counterSaleOrderID);
		                    jcmt.put("dealer_id", dealerId);
		                    jcmt.put("sale_date", counterSaleCurrentDate);
		                    jcmt.put("created_date", Created_date);
		                    jcmt.put("date_time", Created_date);
		                    jcmt.put("battery_status", batteryStatus);
		                    jcmt.put("gps_status", gpsStatusValue);
		                    jcmt.put("lat", latitude);
		                    jcmt.put("mcc_mnc_lac_cellid", mcc_mnc_lac_cell_id);
		                    jcmt.put("lng", longitude);
		                    jcmt.put("address", address);
		                    jcmt.put("retailer_id", retailerId);
		                    jcmt.put("retailer_name", retailerName);
		                    jcmt.put("beat_id", beatId);
		                    
		                    // Each index equals the array's current length, so every put appends.
		                    // Example: after three rows the array holds indexes 0 to 2 and the
		                    // count is 3.
		                    counterSaleDetailJArray.put(counterSaleCount, jcmt);
		                    counterSaleCount++;
		                 }while (counterSaleCursor.moveToNext());
	
		     				// JSONObject.put replaces any earlier value under the same key. The
		     				// two methods use different keys, so both can fill the same jsonobj.
		     				jsonobj.put("CounterSaleDetail", counterSaleDetailJArray);
		     				 System.out.println("Json_PrimarySale===>>>>"+ counterSaleDetailJArray);
	     				}
	        	}
	     		counterSaleSummaryJArray = new JSONArray();
			    // The summary rows go through the shared cursor field, which the finally block
			    // closes whether the method ends normally or through the catch.
			    cursor = db.sync_common_method("Distributor_Counter_Sale");
			        if (cursor != null && cursor.getCount() != 0) {
			         if (cursor.moveToFirst()) {
			           // The count is reset because the summary is a new array.
			           // JSONArray.put(index, value) pads any gap with nulls, so keeping the
			           // detail count would leave that many null entries at the front.
			           counterSaleCount = 0;
			             do {
			             String productCode = cursor.getString(cursor.getColumnIndex("counter_sale_product_code"));
			              // The quantity key takes counter_sale_total_value. The value key below
			              // takes value_str.
			              String quantity = cursor.getString(cursor.getColumnIndex("counter_sale_total_value"));
			               String orderId = cursor.getString(cursor.getColumnIndex("counter_sale_order_id"));
			             cursor.getString(cursor.getColumnIndex("counter_sale_current_date"));
			              cursor.getString(cursor.getColumnIndex("counter_sale_current_time"));
			              cursor.getString(cursor.getColumnIndex("counter_sale_dealer_id"));
			               String barCode = cursor.getString(cursor.getColumnIndex("counter_sale_scann"));
			              cursor.getString(cursor.getColumnIndex("counter_sale_product_name"));
			                cursor.getString(cursor.getColumnIndex("counter_sale_pro_case_value"));
								String schemeQty = cursor.getString(cursor.getColumnIndex("schemeQty"));
								String caseString = cursor.getString(cursor.getColumnIndex("counter_sale_cases"));
								String secondaryQty = cursor.getString(cursor.getColumnIndex("counter_secondary_qty"));
								String pcsString = cursor.getString(cursor.getColumnIndex("counter_sale_pieces"));
								String modifiedRate = cursor.getString(cursor.getColumnIndex("counter_sale_rate"));
								String modifiedTotalValue = cursor.getString(cursor.getColumnIndex("value_str"));
								String caseRate = cursor.getString(cursor.getColumnIndex("case_rate"));
								String pcsRate = cursor.getString(cursor.getColumnIndex("pcs_rate"));
								String weightQty = cursor.getString(cursor.getColumnIndex("weight_qty"));
								String weightRate = cursor.getString(cursor.getColumnIndex("weight_rate"));
							String secondaryType;
							// If secondary_type cannot be read, the row is still sent with "0".
							// Only this fallback logs a line number through Constants.appendLog.
							try {
								secondaryType = cursor.getString(cursor
								.getColumnIndex("secondary_type"));
							} catch (Exception e) {
								// This takes the line number from the top frame of the stack
								// trace, the point where the read failed.
								currentLine = e.getStackTrace()[0].getLineNumber();
								e.printStackTrace();
								String title1 = Validation.getDate() + " "
										+ Validation.getTime();
								String errorMsg1 = e.getMessage();
								Constants.appendLog("Line Number: " + currentLine
										+ ": " + errorMsg1 + " GetSyncData "
										+ title1);
								secondaryType = "0";
							}
							String quantity_per_case;
							try {
								// Like secondary_type, a failed read falls back to "0", but
								// nothing is logged beyond the stack trace.
								quantity_per_case = cursor.getString(cursor
										.getColumnIndex("quantity_per_case"));
							} catch (Exception e) {
								e.printStackTrace();
								quantity_per_case = "0";
							}
							String quantity_per_other;
							try {
								quantity_per_other = cursor.getString(cursor
										.getColumnIndex("quantity_per_other"));
							} catch (Exception e) {
								e.printStackTrace();
								quantity_per_other = "0";
							}
								         
									JSONObject jcmsds = new JSONObject();
									jcmsds.put("order_id", orderId);
									jcmsds.put("product_id", productCode);
									jcmsds.put("rate", modifiedRate);
									jcmsds.put("quantity", quantity);
									jcmsds.put("Barcode", barCode);
									jcmsds.put("quantity_per_other", quantity_per_other);
									jcmsds.put("quantity_per_case", quantity_per_case);
									jcmsds.put("secondary_type", secondaryType);
									jcmsds.put("scheme_qty", schemeQty);
									jcmsds.put("case", caseString);
									jcmsds.put("secondary_qty", secondaryQty);
									jcmsds.put("pcs", pcsString);
									jcmsds.put("value", modifiedTotalValue);
									jcmsds.put("case_rate", caseRate);
									jcmsds.put("pcs_rate", pcsRate);
									jcmsds.put("weight_qty", weightQty);
									jcmsds.put("weight_rate", weightRate);
									counterSaleSummaryJArray.put(counterSaleCount, jcmsds);
									counterSaleCount++;
								// The loop ends only through this break, when there is no next
								// row, so CounterSaleSummary is added to jsonobj once, after the
								// last row.
								if (!cursor.moveToNext()) {
									jsonobj.put("CounterSaleSummary", counterSaleSummaryJArray);
				     				System.out.println("Json_PrimaryDetail===>>>>"+counterSaleSummaryJArray);
				     				break;
							} else {
								continue;
							}
		
						} while (true);
				} 
			}
        
     }
	     catch (Exception e) {
			// Any exception in either loop stops the rest of the method, but keys already put on
			// jsonobj stay there. The date and time are joined with no separator. The line reads
			// "moberr#=#<imei>#=#<date><time>#=# Counter Sale Exception Exception<e>##|##".
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater
					+ " Counter Sale Exception Exception" + e
							+ seaprater);
	   } finally {
    	 if(cursor != null) {
         	 cursor.close();
    	 }
     }
  }
	
	/**
	 * This matches getSyncCounterSale, with three differences. It reads the SS query and the
	 * SS_Counter_Sale table, writes SSCounterSaleDetail and SSCounterSaleSummary, and leaves
	 * retailer_id, retailer_name and beat_id out of the detail rows.
	 */
	public  void getSyncSSCounterSale()
    { 
	    JSONArray counterSaleDetailJArray;
	    JSONArray counterSaleSummaryJArray;
	    Cursor counterSaleCursor;
	    try { 
	        counterSaleDetailJArray = new JSONArray();   
	        counterSaleCursor = db.checkCounterSaleOrderByGroupSS();
	        int counterSaleCursorCount = counterSaleCursor.getCount();
	    	int counterSaleCount = 0;
	    	// An empty result leaves SSCounterSaleDetail off jsonobj entirely.
	    	if (counterSaleCursorCount != 0) {
		         if (counterSaleCursor.moveToFirst()) {
		             do {
		                    String counterSaleOrderID = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_order_id"));                   
		                    String dealerId = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_dealer_id"));	
		                    String counterSaleCurrentDate = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_current_date"));	
		                    String counterSaleCurrentTime = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_current_time"));
		                    String batteryStatus = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("battery_status"));	
		                    String gpsStatusValue = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("gps_status"));	
		                    String mcc_mnc_lac_cell_id = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_mcc_mnc_cell_lacId"));	
		                    
		                    counterSaleCursor.getString(counterSaleCursor.getColumnIndex("counter_sale_current_date"));
		                    String Created_date=counterSaleCurrentDate+" "+counterSaleCurrentTime;
		                    
		                    String latitude = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("lat"));	
		                    String longitude = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("lng"));	
		                    String address = counterSaleCursor.getString(counterSaleCursor.getColumnIndex("address"));	
		                    
		                    
		                    
		                    JSONObject jcmt = new JSONObject();
		                    jcmt.put("order_id", counterSaleOrderID);
		                    jcmt.put("dealer_id", dealerId);
		                    jcmt.put("sale_date", counterSaleCurrentDate);
		                    jcmt.put("created_date", Created_date);
		                    jcmt.put("date_time", Created_date);
		                    jcmt.put("battery_status", batteryStatus);
		                    jcmt.put("gps_status", gpsStatusValue);
		                    jcmt.put("lat", latitude);
		                    jcmt.put("mcc_mnc_lac_cellid", mcc_mnc_lac_cell_id);
		                    jcmt.put("lng", longitude);
		                    jcmt.put("address", address);
		                 
		                    
		                    counterSaleDetailJArray.put(counterSaleCount, jcmt);
		                    counterSaleCount++;
		                 }while (counterSaleCursor.moveToNext());
	
		     				jsonobj.put("SSCounterSaleDetail", counterSaleDetailJArray);
		     				 System.out.println("Json_PrimarySale===>>>>"+ counterSaleDetailJArray);
	     				}
	        	}
	     		counterSaleSummaryJArray = new JSONArray();
			    cursor = db.sync_common_method("SS_Counter_Sale");
			        if (cursor != null && cursor.getCount() != 0) {
			         if (cursor.moveToFirst()) {
			           // This is reset for the new summary array so its puts start at index 0 and
			           // nothing is padded with nulls.
			           counterSaleCount = 0;
			             do {
			             String productCode = cursor.getString(cursor.getColumnIndex("counter_sale_product_code"));
			              String quantity = cursor.getString(cursor.getColumnIndex("counter_sale_total_value"));
			               String orderId = cursor.getString(cursor.getColumnIndex("counter_sale_order_id"));
			             cursor.getString(cursor.getColumnIndex("counter_sale_current_date"));
			              cursor.getString(cursor.getColumnIndex("counter_sale_current_time"));
			              cursor.getString(cursor.getColumnIndex("counter_sale_dealer_id"));
			               String barCode = cursor.getString(cursor.getColumnIndex("counter_sale_scann"));
			              cursor.getString(cursor.getColumnIndex("counter_sale_product_name"));
			                cursor.getString(cursor.getColumnIndex("counter_sale_pro_case_value"));
								String schemeQty = cursor.getString(cursor.getColumnIndex("schemeQty"));
								String caseString = cursor.getString(cursor.getColumnIndex("counter_sale_cases"));
								String secondaryQty = cursor.getString(cursor.getColumnIndex("counter_secondary_qty"));
								String pcsString = cursor.getString(cursor.getColumnIndex("counter_sale_pieces"));
								String modifiedRate = cursor.getString(cursor.getColumnIndex("counter_sale_rate"));
								String modifiedTotalValue = cursor.getString(cursor.getColumnIndex("value_str"));
								String caseRate = cursor.getString(cursor.getColumnIndex("case_rate"));
								String pcsRate = cursor.getString(cursor.getColumnIndex("pcs_rate"));
								String weightQty = cursor.getString(cursor.getColumnIndex("weight_qty"));
								String weightRate = cursor.getString(cursor.getColumnIndex("weight_rate"));
								
								String secondaryType;
								// As in the plain counter-sale summary, unreadable secondary_type,
								// quantity_per_case or quantity_per_other values fall back to "0".
								// Here nothing is logged through Constants.appendLog.
								try {
									secondaryType = cursor.getString(cursor
											.getColumnIndex("secondary_type"));
								} catch (Exception e) {
									e.printStackTrace();
									secondaryType = "0";
								}
								String quantity_per_case;
								try {
									quantity_per_case = cursor.getString(cursor
											.getColumnIndex("quantity_per_case"));
								} catch (Exception e) {
									e.printStackTrace();
									quantity_per_case = "0";
								}
								String quantity_per_other;
								try {
									quantity_per_other = cursor.getString(cursor
											.getColumnIndex("quantity_per_other"));
								} catch (Exception e) {
									e.printStackTrace();
									quantity_per_other = "0";
								}
								         
									JSONObject jcmsds = new JSONObject();
									jcmsds.put("order_id", orderId);
									jcmsds.put("product_id", productCode);
									jcmsds.put("rate", modifiedRate);
									jcmsds.put("quantity", quantity);
									jcmsds.put("Barcode", barCode);
									jcmsds.put("quantity_per_other", quantity_per_other);
									jcmsds.put("quantity_per_case", quantity_per_case);
									jcmsds.put("secondary_type", secondaryType);
									jcmsds.put("scheme_qty", schemeQty);
									jcmsds.put("case", caseString);
									jcmsds.put("secondary_qty", secondaryQty);
									jcmsds.put("pcs", pcsString);
									jcmsds.put("value", modifiedTotalValue);
									jcmsds.put("case_rate", caseRate);
									jcmsds.put("pcs_rate", pcsRate);
									jcmsds.put("weight_qty", weightQty);
									jcmsds.put("weight_rate", weightRate);
									counterSaleSummaryJArray.put(counterSaleCount, jcmsds);
									counterSaleCount++;
								// The SS summary key is put only after the last row.
								if (!cursor.moveToNext()) {
									jsonobj.put("SSCounterSaleSummary", counterSaleSummaryJArray);
				     				System.out.println("Json_PrimaryDetail===>>>>"+counterSaleSummaryJArray);
				     				break;
							} else {
								continue;
							}
		
						} while (true);
				} 
			}
        
     }
	     catch (Exception e) {
			// The error line has the same format as in getSyncCounterSale, with the same message
			// text, so SS failures cannot be told apart by the message.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater
					+ " Counter Sale Exception Exception" + e
							+ seaprater);
	   } finally {
    	 if(cursor != null) {
         	 cursor.close();
    	 }
     }
  }
    
}
