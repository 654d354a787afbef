package pritalor.msell.allSyncMethod;

import android.database.Cursor;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects locally stored records into jsonobj for sync; each section adds its own key only when
 * it has rows.
 */
public class GetSyncData {

	/**
	 * Separates fields within one error-log entry; seaprater ends the entry.
	 */
	String errseaprater = "#=#";
	Cursor cursor;
	private DataBaseManipulate db;
	String seaprater = "##|##";


	Util u;

	/**
	 * Must be non-null before any getSync method runs, since rows are put into it directly.
	 */
	public JSONObject jsonobj;



	/**
	 * Adds the sale return headers ("SaleReturnDetail") and their product lines
	 * ("SaleReturnSummary") to jsonobj; failures are written to the error log.
	 */
	private void getSyncSaleReturn() {

		Cursor c = null;

		try {
			JSONArray arr_sale1 = new JSONArray();

			// Header rows; only the later line cursor is kept in the field and closed in finally.
			c =  db.checkPrimaryOrderByGroup112();

			if(c.getCount()!=0) {

				if (c.moveToFirst()) {
					String order_id, primary_current_date, primary_current_time, primary_created_date, retailer_id, retailer_name, beat_id,
							primary_dealer_id, battery_status, gps_status, lat, lng, address, total_value, mcc_mnc_lac_cellid,
							dispatch_through, destination, comment, discount_type, discount_amount, final_amount;

					int  mSNo=0;

					do {

						order_id = c.getString(c.getColumnIndex("primary_order_id"));
						primary_dealer_id = c.getString(c.getColumnIndex("primary_dealer_id"));
						retailer_id = c.getString(c.getColumnIndex("retailer_id"));
						retailer_name = c.getString(c.getColumnIndex("retailer_name"));
						beat_id = c.getString(c.getColumnIndex("beat_id"));
						primary_current_date = c.getString(c.getColumnIndex("primary_current_date"));
						primary_current_time = c.getString(c.getColumnIndex("primary_current_time"));
						battery_status = c.getString(c.getColumnIndex("battery_status"));
						gps_status = c.getString(c.getColumnIndex("gps_status"));
						// Date and time columns joined by one space; the result goes into both
						// created_date and date_time.
						primary_created_date = c.getString(c.getColumnIndex("primary_current_date"));
						primary_created_date = primary_created_date + " " + primary_current_time;
						lat = c.getString(c.getColumnIndex("lat"));
						lng = c.getString(c.getColumnIndex("lng"));
						address = c.getString(c.getColumnIndex("address"));
						total_value = c.getString(c.getColumnIndex("total_value"));
						mcc_mnc_lac_cellid=c.getString(c.getColumnIndex("primary_mcc_mnc_cell_lacId"));
						// These columns may be absent from the query; reading one then throws and
						// the field is sent as an empty string, so the row is still kept.
						try {
							dispatch_through = c.getString(c.getColumnIndex("dispatch_through"));
						} catch (Exception e) {
							e.printStackTrace();
							dispatch_through = "";
						}
						try {
							destination = c.getString(c.getColumnIndex("destination"));
						} catch (Exception e) {
							e.printStackTrace();
							destination = "";
						}
						try {
							comment = c.getString(c.getColumnIndex("comment"));
						} catch (Exception e) {
							e.printStackTrace();
							comment = "";
						}

						try {
							discount_type = c.getString(c.getColumnIndex("discount_type"));
						} catch (Exception e) {
							e.printStackTrace();
							discount_type = "";
						}

						try {
							discount_amount = c.getString(c.getColumnIndex("discount_amount"));
						} catch (Exception e) {
							e.printStackTrace();
							discount_amount = "";
						}
						try {
							final_amount = c.getString(c.getColumnIndex("final_amount"));
						} catch (Exception e) {
							e.printStackTrace();
							final_amount = "";
						}

						JSONObject jobj = new JSONObject();
						jobj.put("order_id", order_id);
						jobj.put("dealer_id", primary_dealer_id);
						jobj.put("sale_date", primary_current_date);
						jobj.put("created_date", primary_created_date);
						jobj.put("date_time", primary_created_date);
						jobj.put("battery_status", battery_status);
						jobj.put("gps_status", gps_status);
						jobj.put("lat", lat);
						jobj.put("discount_type", discount_type);
						jobj.put("discount_amount", discount_amount);
						jobj.put("final_amount", final_amount);
						jobj.put("total_amount", total_value);
						jobj.put("lng", lng);
						jobj.put("address", address);
						jobj.put("dispatch_through", dispatch_through);
						jobj.put("destination", destination);
						jobj.put("comment", comment);
						jobj.put("mcc_mnc_lac_cellid",mcc_mnc_lac_cellid);
						jobj.put("retailer_id", retailer_id);
						jobj.put("retailer_name", retailer_name);
						jobj.put("beat_id", beat_id);
						// mSNo follows cursor order, so array indexes run 0, 1, 2 with no gaps.
						arr_sale1.put(mSNo, jobj);
						mSNo = mSNo + 1;

					} while (c.moveToNext());

					// Only set when at least one header row exists; with none, the key is left out
					// entirely.
					jsonobj.put("SaleReturnDetail", arr_sale1);
					System.out.println("Json_PrimarySale===>>>>" + arr_sale1);

				}

			}

			JSONArray arr_sale = new JSONArray();

			c = db.sync_common_method("Sale_Return");
			// Kept in the field so the finally block can close it, even when an exception
			// interrupts the loop.
			cursor = c;

			if(c!=null && c.getCount()!=0) {

				if (c.moveToFirst()) {

					String primary_scann, primary_total_value, primary_product_code,
							primary_pro_case_value, primary_rate, primary_order_id, value_str, primary_product_name, primary_secondary_qty, secondary_rate;
					int mSNo = 0;
					do {

						primary_product_code = c.getString(c.getColumnIndex("primary_product_code"));
						primary_total_value = c.getString(c.getColumnIndex("primary_total_value"));
						primary_order_id = c.getString(c.getColumnIndex("primary_order_id"));
						String primary_current_date = c.getString(c.getColumnIndex("primary_current_date"));
						String primary_current_time = c.getString(c.getColumnIndex("primary_current_time"));
						final String primary_dealer_id = c.getString(c.getColumnIndex("primary_dealer_id"));
						primary_scann = c.getString(c.getColumnIndex("primary_scann"));
						primary_product_name = c.getString(c.getColumnIndex("primary_product_name"));
						primary_pro_case_value = c.getString(c.getColumnIndex("primary_pro_case_value"));
						final String scheme_qty = c.getString(c.getColumnIndex("schemeQty"));
						final String primary_cases = c.getString(c.getColumnIndex("primary_cases"));
						primary_secondary_qty = c.getString(c.getColumnIndex("primary_secondary_qty"));
						final String primary_pieces = c.getString(c.getColumnIndex("primary_pieces"));

						primary_rate = c.getString(c.getColumnIndex("primary_rate"));
						value_str = c.getString(c.getColumnIndex("value_str"));

						final String case_rate = c.getString(c.getColumnIndex("case_rate"));
						final String pcs_rate = c.getString(c.getColumnIndex("pcs_rate"));
						// Absent rate and type columns fall back to numeric text ("0.0", "0")
						// rather than an empty string.
						try {
							secondary_rate = c.getString(c.getColumnIndex("secondary_rate"));
						} catch (Exception e) {
							e.printStackTrace();
							secondary_rate = "0.0";
						}
						String secondary_type;
						try {
							secondary_type = c.getString(c.getColumnIndex("secondary_type"));
						} catch (Exception e) {
							e.printStackTrace();
							secondary_type = "0";
						}

						String quantity_per_case;
						try {
							// Reads through the field, which points to the same cursor as c here.
							quantity_per_case = cursor.getString(cursor.getColumnIndex("quantity_per_case"));

						} catch (Exception e) {
							e.printStackTrace();
							quantity_per_case = "0";
						}
						String quantity_per_other;
						try {
							quantity_per_other = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
						} catch (Exception e) {
							e.printStackTrace();
							quantity_per_other = "0";
						}


						JSONObject jobj = new JSONObject();
						jobj.put("order_id", primary_order_id);
						jobj.put("product_id", primary_product_code);
						jobj.put("rate", primary_rate);
						jobj.put("quantity", primary_total_value);
						jobj.put("Barcode", primary_scann);
						jobj.put("quantity_per_other", quantity_per_other);
						jobj.put("quantity_per_case", quantity_per_case);
						jobj.put("secondary_type", secondary_type);
						jobj.put("scheme_qty", scheme_qty);
						jobj.put("secondary_qty", primary_secondary_qty);
						jobj.put("case", primary_cases);
						jobj.put("pcs", primary_pieces);
						jobj.put("value", value_str);
						jobj.put("case_rate", case_rate);
						jobj.put("pcs_rate", pcs_rate);
						jobj.put("secondary_rate", secondary_rate);


						arr_sale.put(mSNo, jobj);
						mSNo = mSNo + 1;
					} while (c.moveToNext());

					// As with the headers, the key is only added when product lines exist.
					jsonobj.put("SaleReturnSummary", arr_sale);
					System.out.println("Json_PrimaryDetail===>>>>" + arr_sale);

				}

			}


		} catch (Exception e) {


			// Any failure stops the remaining rows; keys already put into jsonobj stay there. Date
			// and time are joined with no separator.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + " Primary Exception Exception" + e + seaprater);

		}finally {
			if(cursor!=null){
				cursor.close();
			}
		}
	}





}
