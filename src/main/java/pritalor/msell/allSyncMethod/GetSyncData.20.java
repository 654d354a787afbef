package pritalor.msell.allSyncMethod;
import android.database.Cursor;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method below reads one table through db.sync_common_method, turns every row into a
 * JSONObject and stores the rows as one array in the shared jsonobj. jsonobj, db and u are read
 * but never assigned in this class, so they must hold instances before any method runs.
 */
public class GetSyncData {
	public JSONObject jsonobj;
	/**
	 * Marks the end of one error record in the log file.
	 */
	String seaprater = "##|##";
	/**
	 * Separates the fields inside one error record.
	 */
	String errseaprater = "#=#";
	private DataBaseManipulate db;
	Util u;
	/**
	 * This one field is shared by every method. Each method overwrites it and closes it in its
	 * finally block, so two methods must not run at the same time on one instance.
	 */
	Cursor cursor;

	/**
	 * Sends the competitor new-product-launch rows. Each column goes out under a key with its own
	 * name, and cur_date_time is added as the date and time joined by one space.
	 */
	public void getSyncCompetitorNewProductLanchReport() {
		try {
			JSONArray jsonarr = new JSONArray();
			cursor = db.sync_common_method("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT");
			// A null or empty cursor adds nothing. The key is then absent from jsonobj rather than
			// holding an empty array, so readers of jsonobj must treat a missing key as zero rows.
			if ((cursor != null) && (cursor.getCount() != 0)) {
				if (cursor.moveToFirst()) {
					int k = 0;
					do {
						// getColumnIndex gives -1 for a column the cursor lacks, and reading index
						// -1 throws. The catch block then runs, and no array from this table
						// reaches jsonobj, because jsonobj.put only happens after the loop ends.
						String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
						String town_area = cursor.getString(cursor.getColumnIndex("town_area"));
						String launch_date = cursor.getString(cursor.getColumnIndex("launch_date"));
						String product_and_brand_name = cursor.getString(cursor.getColumnIndex("product_and_brand_name"));
						String marketed_by = cursor.getString(cursor.getColumnIndex("marketed_by"));
						String sddcsacf = cursor.getString(cursor.getColumnIndex("sddcsacf"));
						String address = cursor.getString(cursor.getColumnIndex("address"));
						String town = cursor.getString(cursor.getColumnIndex("town"));
						String district = cursor.getString(cursor.getColumnIndex("district"));
						String state = cursor.getString(cursor.getColumnIndex("state"));
						String pincode = cursor.getString(cursor.getColumnIndex("pincode"));
						String weight = cursor.getString(cursor.getColumnIndex("weight"));
						String nature_of_inner_packaging = cursor.getString(cursor.getColumnIndex("nature_of_inner_packaging"));
						String nature_of_outer_packaging = cursor.getString(cursor.getColumnIndex("nature_of_outer_packaging"));
						String brand = cursor.getString(cursor.getColumnIndex("brand"));
						String weight_pricing = cursor.getString(cursor.getColumnIndex("weight_pricing"));
						String mrp = cursor.getString(cursor.getColumnIndex("mrp"));
						String being_sold_to_consumer = cursor.getString(cursor.getColumnIndex("being_sold_to_consumer"));
						String before_trade_scheme = cursor.getString(cursor.getColumnIndex("before_trade_scheme"));
						String trade_scheme = cursor.getString(cursor.getColumnIndex("trade_scheme"));
						String after_trade_scheme = cursor.getString(cursor.getColumnIndex("after_trade_scheme"));
						String units_per_case_bag = cursor.getString(cursor.getColumnIndex("units_per_case_bag"));
						String net_cost_price_to_retailer = cursor.getString(cursor.getColumnIndex("net_cost_price_to_retailer"));
						String retailer_margin_per_unit = cursor.getString(cursor.getColumnIndex("retailer_margin_per_unit"));
						String consumer_scheme = cursor.getString(cursor.getColumnIndex("consumer_scheme"));
						String must_enclose_if_any = cursor.getString(cursor.getColumnIndex("must_enclose_if_any"));
						String must_enclose_cash_memo = cursor.getString(cursor.getColumnIndex("must_enclose_cash_memo"));
						String must_enclose_cash_memo_date = cursor.getString(cursor.getColumnIndex("must_enclose_cash_memo_date"));
						String advertising_support = cursor.getString(cursor.getColumnIndex("advertising_support"));
						String pop_material_send_sample = cursor.getString(cursor.getColumnIndex("pop_material_send_sample"));
						String outlet_covered = cursor.getString(cursor.getColumnIndex("outlet_covered"));
						String samples_must_send = cursor.getString(cursor.getColumnIndex("samples_must_send"));
						String comments = cursor.getString(cursor.getColumnIndex("comments"));
						String orderid = cursor.getString(cursor.getColumnIndex("orderid"));
						String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						String location = cursor.getString(cursor.getColumnIndex("location"));
						String mcc_mnc_lac_cellid = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellid"));
						String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
						String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));
						String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
						String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));

						JSONObject jsonobj2 = new JSONObject();
						jsonobj2.put("user_id", user_id);
						jsonobj2.put("town_area", town_area);
						jsonobj2.put("launch_date", launch_date);
						jsonobj2.put("product_and_brand_name", product_and_brand_name);
						jsonobj2.put("marketed_by", marketed_by);
						jsonobj2.put("sddcsacf", sddcsacf);
						jsonobj2.put("address", address);
						jsonobj2.put("town", town);
						jsonobj2.put("district", district);
						jsonobj2.put("state", state);
						jsonobj2.put("pincode", pincode);
						jsonobj2.put("weight", weight);
						jsonobj2.put("nature_of_inner_packaging", nature_of_inner_packaging);
						jsonobj2.put("nature_of_outer_packaging", nature_of_outer_packaging);
						jsonobj2.put("brand", brand);
						jsonobj2.put("weight_pricing", weight_pricing);
						jsonobj2.put("mrp", mrp);
						jsonobj2.put("being_sold_to_consumer", being_sold_to_consumer);
						jsonobj2.put("before_trade_scheme", before_trade_scheme);
						jsonobj2.put("trade_scheme", trade_scheme);
						jsonobj2.put("after_trade_scheme", after_trade_scheme);
						jsonobj2.put("units_per_case_bag", units_per_case_bag);
						jsonobj2.put("net_cost_price_to_retailer", net_cost_price_to_retailer);
						jsonobj2.put("retailer_margin_per_unit", retailer_margin_per_unit);
						jsonobj2.put("consumer_scheme", consumer_scheme);
						jsonobj2.put("must_enclose_if_any", must_enclose_if_any);
						jsonobj2.put("must_enclose_cash_memo", must_enclose_cash_memo);
						jsonobj2.put("must_enclose_cash_memo_date", must_enclose_cash_memo_date);
						jsonobj2.put("advertising_support", advertising_support);
						jsonobj2.put("after_trade_scheme", after_trade_scheme);
						jsonobj2.put("units_per_case_bag", units_per_case_bag);
						jsonobj2.put("pop_material_send_sample", pop_material_send_sample);
						jsonobj2.put("outlet_covered", outlet_covered);
						jsonobj2.put("samples_must_send", samples_must_send);
						jsonobj2.put("comments", comments);
						jsonobj2.put("orderid", orderid);
						jsonobj2.put("latitude", latitude);
						jsonobj2.put("longitude", longitude);
						jsonobj2.put("location", location);
						jsonobj2.put("mcc_mnc_lac_cellid", mcc_mnc_lac_cellid);
						jsonobj2.put("cur_date", cur_date);
						jsonobj2.put("cur_time", cur_time);
						// When either column is null, string concatenation writes the text "null"
						// into this value. A null passed on its own to JSONObject.put removes that
						// key instead, so null columns are left out of the object but still show
						// up here.
						jsonobj2.put("cur_date_time", cur_date + " " + cur_time);
						jsonobj2.put("battery_status", battery_status);
						jsonobj2.put("gps_status", gps_status);

						// k always equals the array's current length, so each row is appended in
						// cursor order.
						jsonarr.put(k, jsonobj2);
						k++;
					} while (cursor.moveToNext());

					// The array is stored under this exact key string, and renaming it changes the
					// payload. Calling the method again replaces the earlier array under the same
					// key.
					jsonobj.put("CometitorNewLaunchProductReport", jsonarr);
					// This prints the whole accumulated jsonobj, including arrays added by methods
					// that ran earlier.
					System.out.println("surveyFormDataJsonObject--->>" + jsonobj);
				}
			}

		} catch (Exception ee) {
			// The record holds a tag, u.imei(), the date and time run together with no separator,
			// a label and the exception text, joined by errseaprater and ended with seaprater.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + ee + seaprater);
		} finally {
			// Closing here runs on success, on an empty result and after an exception. The field
			// still refers to the closed cursor afterwards.
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Sends the competitive price intelligence rows under "competitivePriceIntelligence", with the
	 * same location, device and time fields as the other forms.
	 */
	public void getSyncCompetitivePriceIntelligenceForm() {
		try {
			JSONArray jsonarr = new JSONArray();
			cursor = db.sync_common_method("competitive_price_intelligence");
			if ((cursor != null) && (cursor.getCount() != 0)) {
				if (cursor.moveToFirst()) {
					int k = 0;
					do {
						String brand = cursor.getString(cursor.getColumnIndex("brand"));
						// The value read here is sent under the key "weight".
						String weight = cursor.getString(cursor.getColumnIndex("weigth"));
						String mrp = cursor.getString(cursor.getColumnIndex("mrp"));
						String being_sold_to_consumer = cursor.getString(cursor.getColumnIndex("being_sold_to_consumer"));
						String before_trade_scheme = cursor.getString(cursor.getColumnIndex("before_trade_scheme"));
						String trade_scheme = cursor.getString(cursor.getColumnIndex("trade_scheme"));
						String after_trade_scheme = cursor.getString(cursor.getColumnIndex("after_trade_scheme"));
						String units_per_case_bag = cursor.getString(cursor.getColumnIndex("units_per_case_bag"));
						String net_cost_price_to_retailer = cursor.getString(cursor.getColumnIndex("net_cost_price_to_retailer"));
						String retailer_margin_per_unit = cursor.getString(cursor.getColumnIndex("retailer_margin_per_unit"));
						String consumer_scheme = cursor.getString(cursor.getColumnIndex("consumer_scheme"));
						String must_enclose_cash_memo_no = cursor.getString(cursor.getColumnIndex("must_enclose_cash_memo_no"));
						String must_enclose_cash_memo_date = cursor.getString(cursor.getColumnIndex("must_enclose_cash_memo_date"));
						String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						String location = cursor.getString(cursor.getColumnIndex("location"));
						String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
						String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
						String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
						String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
						String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));
						String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
						String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));

						JSONObject jsonobj2 = new JSONObject();
						jsonobj2.put("brand", brand);
						jsonobj2.put("weight", weight);
						jsonobj2.put("mrp", mrp);
						jsonobj2.put("being_sold_to_consumer", being_sold_to_consumer);
						jsonobj2.put("before_trade_scheme", before_trade_scheme);
						jsonobj2.put("trade_scheme", trade_scheme);
						jsonobj2.put("after_trade_scheme", after_trade_scheme);
						jsonobj2.put("units_per_case_bag", units_per_case_bag);
						jsonobj2.put("net_cost_price_to_retailer", net_cost_price_to_retailer);
						jsonobj2.put("retailer_margin_per_unit", retailer_margin_per_unit);
						jsonobj2.put("consumer_scheme", consumer_scheme);
						jsonobj2.put("must_enclose_cash_memo_no", must_enclose_cash_memo_no);
						jsonobj2.put("must_enclose_cash_memo_date", must_enclose_cash_memo_date);
						jsonobj2.put("order_id", order_id);
						jsonobj2.put("user_id", user_id);
						jsonobj2.put("latitude", latitude);
						jsonobj2.put("longitude", longitude);
						jsonobj2.put("location", location);
						// The table's mcc_mnc column goes out under the key "mcc_mnc_lac_cellid",
						// the key the launch report uses, so every form shares one key name.
						jsonobj2.put("mcc_mnc_lac_cellid", mcc_mnc);
						jsonobj2.put("cur_date", cur_date);
						jsonobj2.put("cur_time", cur_time);
						jsonobj2.put("cur_date_time", cur_date + " " + cur_time);
						jsonobj2.put("battery_status", battery_status);
						jsonobj2.put("gps_status", gps_status);

						jsonarr.put(k, jsonobj2);
						k++;
					} while (cursor.moveToNext());

					jsonobj.put("competitivePriceIntelligence", jsonarr);
					System.out.println("competitivePriceIntelligence--->>" + jsonobj);
				}
			}

		} catch (Exception ee) {
			// Same record layout as the other catch blocks; only the label text names this form.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + " Competitive Price Intelligence Exception Exception" + ee
					+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Sends the feedback and suggestion rows under "feedbackSuggestion".
	 */
	public void getSyncFeedbackSuggestionForm() {
		try {
			JSONArray jsonarr = new JSONArray();
			cursor = db.sync_common_method("feedback_suggestion");
			if ((cursor != null) && (cursor.getCount() != 0)) {
				if (cursor.moveToFirst()) {
					int k = 0;
					do {
						String suggestion = cursor.getString(cursor.getColumnIndex("suggestion"));
						String suggested_start_date = cursor.getString(cursor.getColumnIndex("suggested_start_date"));
						String estimated_volume_growth = cursor.getString(cursor.getColumnIndex("estimated_volume_growth"));
						String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						String location = cursor.getString(cursor.getColumnIndex("location"));
						String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
						String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
						String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
						String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));
						String cur_time = cursor.getString(cursor.getColumnIndex("cur_time"));
						String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
						String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));

						JSONObject jsonobj2 = new JSONObject();
						jsonobj2.put("suggestion", suggestion);
						jsonobj2.put("suggested_start_date", suggested_start_date);
						jsonobj2.put("estimated_volume_growth", estimated_volume_growth);
						jsonobj2.put("order_id", order_id);
						jsonobj2.put("user_id", user_id);
						jsonobj2.put("latitude", latitude);
						jsonobj2.put("longitude", longitude);
						jsonobj2.put("location", location);
						jsonobj2.put("battery_status", battery_status);
						jsonobj2.put("gps_status", gps_status);

						// Same key mapping as the other forms: the mcc_mnc column is sent under
						// "mcc_mnc_lac_cellid".
						jsonobj2.put("mcc_mnc_lac_cellid", mcc_mnc);
						jsonobj2.put("cur_date", cur_date);
						jsonobj2.put("cur_time", cur_time);
						jsonobj2.put("cur_date_time", cur_date + " " + cur_time);

						jsonarr.put(k, jsonobj2);
						k++;
					} while (cursor.moveToNext());

					jsonobj.put("feedbackSuggestion", jsonarr);
					System.out.println("feedbackSuggestion--->>" + jsonobj);
				}
			}

		} catch (Exception ee) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + " Feedback Suggestion Exception Exception" + ee + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Sends the pending claim rows under "pendingClaim". The JSON for each row holds the claim
	 * fields plus the order, user, location and time fields.
	 */
	public void getSyncPendingClaimForm() {
		try {
			JSONArray jsonarr = new JSONArray();
			cursor = db.sync_common_method("pending_claim");
			if ((cursor != null) && (cursor.getCount() != 0)) {
				if (cursor.moveToFirst()) {
					int k = 0;
					do {

						String submission_date = cursor.getString(cursor.getColumnIndex("submission_date"));
						String distributor_id = cursor.getString(cursor.getColumnIndex("distributor_id"));
						String town_id = cursor.getString(cursor.getColumnIndex("town_id"));
						String nature_of_claim = cursor.getString(cursor.getColumnIndex("nature_of_claim"));
						String invoice_number = cursor.getString(cursor.getColumnIndex("invoice_number"));
						String invoice_date = cursor.getString(cursor.getColumnIndex("invoice_date"));
						String claim_paper = cursor.getString(cursor.getColumnIndex("claim_paper"));
						String remark = cursor.getString(cursor.getColumnIndex("remark"));
						String expected_resolution_date = cursor.getString(cursor.getColumnIndex("expected_resolution_date"));
						String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						String location = cursor.getString(cursor.getColumnIndex("location"));
						String mcc_mnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
						String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
						String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
						String cur_date = cursor.getString(cursor.getColumnIndex("cur_date"));

						String cur_time = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
						String battery_status = cursor.getString(cursor.getColumnIndex("battery_status"));
						String gps_status = cursor.getString(cursor.getColumnIndex("gps_status"));

						JSONObject jsonobj2 = new JSONObject();
						jsonobj2.put("submission_date", submission_date);
						jsonobj2.put("distributor_id", distributor_id);
						jsonobj2.put("town_id", town_id);
						jsonobj2.put("nature_of_claim", nature_of_claim);
						jsonobj2.put("invoice_number", invoice_number);
						jsonobj2.put("invoice_date", invoice_date);
						jsonobj2.put("claim_paper", claim_paper);
						jsonobj2.put("remark", remark);
						jsonobj2.put("expected_resolution_date", expected_resolution_date);
						jsonobj2.put("order_id", order_id);
						jsonobj2.put("user_id", user_id);
						jsonobj2.put("latitude", latitude);
						jsonobj2.put("longitude", longitude);
						jsonobj2.put("location", location);
						// Same key mapping as the other forms: the mcc_mnc column is sent under
						// "mcc_mnc_lac_cellid".
						jsonobj2.put("mcc_mnc_lac_cellid", mcc_mnc);
						jsonobj2.put("cur_date", cur_date);
						jsonobj2.put("cur_time", cur_time);
						jsonobj2.put("cur_date_time", cur_date + " " + cur_time);

						jsonarr.put(k, jsonobj2);
						k++;
					} while (cursor.moveToNext());

					jsonobj.put("pendingClaim", jsonarr);
					System.out.println("pendingClaim--->>" + jsonobj);
				}
			}

		} catch (Exception ee) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + " Pending Claim Exception Exception" + ee + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

}
