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
 * Each method reads one local table and adds it to jsonobj under a fixed key. Calling a method
 * again replaces that key. A method that finds no rows leaves its key absent rather than writing
 * an empty array.
 */
public class GetSyncData {
	/**
	 * Holds the line number of the most recently caught exception, taken from the top stack frame.
	 * That frame may lie in a library call rather than in this class.
	 */
	long currentLine;
	private DataBaseManipulate db;

	Cursor cursor;
	Util u;
	public JSONObject jsonobj;
	/**
	 * Ends each record written to the error file; errseaprater separates the fields inside a
	 * record.
	 */
	String seaprater = "##|##";
	String errseaprater = "#=#";

	
	
	public void getSyncMarketingActivity() {
		try {
			JSONArray arycompetitor = new JSONArray();
	
			cursor = db.sync_common_method("MARKETING_ACTIVITY");

			// A null or empty cursor skips the block, so "MarketingActivity" is not put at all.
			if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
				int x1 = 0;
				do {
					String activity_type = cursor.getString(cursor.getColumnIndex("activity_type"));
					String plan_type = cursor.getString(cursor.getColumnIndex("plan_type"));
					String total_count = cursor.getString(cursor.getColumnIndex("total_count"));
					String venue = cursor.getString(cursor.getColumnIndex("venue"));
					String budget_of_meet = cursor.getString(cursor.getColumnIndex("budget_of_meet"));
					String gift_budget = cursor.getString(cursor.getColumnIndex("gift_budget"));
					String gift_stock = cursor.getString(cursor.getColumnIndex("gift_stock"));
					String gift = cursor.getString(cursor.getColumnIndex("gift"));
					String branding_budget = cursor.getString(cursor.getColumnIndex("branding_budget"));
					String orderid = cursor.getString(cursor.getColumnIndex("orderid"));
					String latitude =cursor.getString(cursor.getColumnIndex("latitude"));
					String longitude =cursor.getString(cursor.getColumnIndex("longitude"));
					String mcc_mnc_lac_cellid =	cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellid"));
					String cur_date =cursor.getString(cursor.getColumnIndex("cur_date"));
					String cur_time =cursor.getString(cursor.getColumnIndex("cur_time"));
					String battery_status =cursor.getString(cursor.getColumnIndex("battery_status"));
					String gps_status =cursor.getString(cursor.getColumnIndex("gps_status"));
					String requirement =cursor.getString(cursor.getColumnIndex("requirement"));
					String location =cursor.getString(cursor.getColumnIndex("location"));
					String date =cursor.getString(cursor.getColumnIndex("date"));
		
					// Columns are put without null checks, and a null value removes the key from a
					// JSONObject. A row with empty columns is therefore sent with fewer keys,
					// unlike the meeting and track rows, which substitute "".
					JSONObject competitorobj = new JSONObject();
					// Several output keys differ from the column names: activity_type goes out as
					// "activity", budget_of_meet as "budget" and gift as "name_of_gift".
					competitorobj.put("activity", activity_type);
					competitorobj.put("plan_type", plan_type);
					competitorobj.put("total_count", total_count);
					competitorobj.put("venue", venue);
					competitorobj.put("budget", budget_of_meet);
					competitorobj.put("gift_budget", gift_budget);
					competitorobj.put("gift_stock", gift_stock);
					competitorobj.put("name_of_gift", gift);
					competitorobj.put("date", date);
					competitorobj.put("latitude", latitude);
					competitorobj.put("longitude", longitude);
					competitorobj.put("mcc_mnc_lac_cellid", mcc_mnc_lac_cellid);
					competitorobj.put("cur_date", cur_date);
					competitorobj.put("cur_time", cur_time);
					competitorobj.put("location", location);
					competitorobj.put("battery_status", battery_status);
					competitorobj.put("gps_status", gps_status);
					competitorobj.put("requirement", requirement);
					competitorobj.put("branding_budget", branding_budget);
					competitorobj.put("orderid", orderid);
					
					// x1 runs 0, 1, 2 in row order, so each put appends and the array keeps cursor
					// order.
					arycompetitor.put(x1, competitorobj);
					x1++;

				} while (cursor.moveToNext());
				jsonobj.put("MarketingActivity", arycompetitor);
				System.out.println("MarketingActivity--->>" + jsonobj);


			}
		} catch (Exception e) {
			// The same error path serves all four methods; only the message text written to the
			// error file tells them apart.
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String errtime = Validation.getDate() + " " + Validation.getTime();
			String strLineNum = String.valueOf(currentLine);
					Constants.appendLog("Line Number: "+strLineNum+": "+e.getMessage()+ " GetSyncData "+errtime);
			// The record reads "moberr#=#<imei>#=#<date><time>#=# ...##|##", with date and time
			// joined without a space, unlike errtime above.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()+ errseaprater + Validation.getDate()+ Validation.getTime() + errseaprater 
															+ " Marketing Exception Exception" + e+seaprater);
		} finally {
			// cursor is a shared field, so this closes whichever query the method last assigned to
			// it.
			if (cursor != null)
				cursor.close();
		}
	}
	
	
	public void syncMeetingOrderBooking() {
		try {
			JSONArray arymeeting = new JSONArray();
			String meet_id; // ID
			String meet_name; // NAME
			String meet_address; // ADDRESS
			String type_of_meet;
			String meetingwith;
			String timein;
			String timeout;
			String meeting_remark;
			String followup_date;
			String contact_no;
			String current_date;
			String current_datetime;
			String followup_time;
			String mcc_mnc_cellId;
			String lat; // LATITUDE
			String lng; // LONGITUDE
			String geoaddress;
			String battery_status; // BATTERY STATUS
			String gps_status; // GPS STATUS

			Cursor MeetingOrderBooking = db.getAllMeetingOrderBooking1();

			MeetingOrderBooking.getCount();

			if (MeetingOrderBooking.moveToFirst()) {
				int x = 0;
				do {

					JSONObject jsonMeeting = new JSONObject();
					// Every column is read with getColumnIndex. A missing column gives -1 and
					// getString then throws, which drops the whole MeetingOrderBooking section.
					meet_id = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("meet_id")); // ID
					// Nulls become "" so every key is always present in each meeting object.
					if (meet_id == null)
						meet_id = "";

					meet_name = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("meet_name")); // NAME
					if (meet_name == null)
						meet_name = "";

					meet_address = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("meet_address")); // ADDRESS
					if (meet_address == null)
						meet_address = "";

					type_of_meet = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("type_meet"));
					if (type_of_meet == null)
						type_of_meet = "";

					meetingwith = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("type_with"));
					if (meetingwith == null)
						meetingwith = "";

					timein = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("time_in"));
					if (timein == null)
						timein = "";

					timeout = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("time_out"));
					if (timeout == null)
						timeout = "";

					meeting_remark = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("meet_remark"));
					if (meeting_remark == null)
						meeting_remark = "";

					followup_date = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("followup_date"));
					if (followup_date == null)
						followup_date = "";

					contact_no = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("contact_no"));
					if (contact_no == null)
						contact_no = "";

					// submit_date1 is sent as current_date and submit_date as current_datetime.
					// trackMe sends the same submit_date column under "current_time".
					current_date = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("submit_date1"));
					if (current_date == null)
						current_date = "";

					current_datetime = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("submit_date"));

					if (current_datetime == null)
						current_datetime = "";

					followup_time = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("followup_time"));
					if (followup_time == null)
						followup_time = "";

					mcc_mnc_cellId = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("mcc_mnc_cellId"));
					if (mcc_mnc_cellId == null)
						mcc_mnc_cellId = "";

					lat = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("lat"));
 					if (lat == null)
						lat = ""; // LATITUDE

					lng = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("lng"));
					if (lng == null)
						lng = ""; // LONGITUDE

					geoaddress = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("geoaddress"));
					if (geoaddress == null)
						geoaddress = "";

					battery_status = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("battery_status"));
					if (battery_status == null)
						battery_status = ""; // BATTERY STATUS

					gps_status = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("gps_status"));
					if (gps_status == null)
						gps_status = ""; // GPS STATUS
					
					String order_id = MeetingOrderBooking.getString(MeetingOrderBooking.getColumnIndex("order_id"));// order_id
					if(order_id == null)
						order_id="";

					// Output keys follow the server names: meet_id goes out as "meeting_id",
					// type_meet as "type_of_meet" and type_with as "meeting_with".
					jsonMeeting.put("meeting_id", meet_id);
					jsonMeeting.put("meet_name", meet_name);
					jsonMeeting.put("meet_address", meet_address);
					jsonMeeting.put("type_of_meet", type_of_meet);
					jsonMeeting.put("meeting_with", meetingwith);
					jsonMeeting.put("time_in", timein);
					jsonMeeting.put("time_out", timeout);
					jsonMeeting.put("meeting_remark", meeting_remark);
					jsonMeeting.put("followup_date", followup_date);
					jsonMeeting.put("contact_no", contact_no);
					jsonMeeting.put("current_date", current_date);
					jsonMeeting.put("current_datetime", current_datetime);
					jsonMeeting.put("followup_time", followup_time);
					jsonMeeting.put("mcc_mnc_cellId", mcc_mnc_cellId);
					jsonMeeting.put("lat", lat);
					jsonMeeting.put("lng", lng);
					jsonMeeting.put("geoaddress", geoaddress);
					jsonMeeting.put("battery_status", battery_status);
					jsonMeeting.put("gps_status", gps_status);
					jsonMeeting.put("order_id", order_id);

					arymeeting.put(x, jsonMeeting);
					x++;
				} while (MeetingOrderBooking.moveToNext());
				// Only runs when at least one row exists, so the key is absent when the table is
				// empty.
				jsonobj.put("MeetingOrderBooking", arymeeting);

			}
		} catch (Exception e) {
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String errtime = Validation.getDate() + " " + Validation.getTime();
			String strLineNum = String.valueOf(currentLine);
					Constants.appendLog("Line Number: "+strLineNum+": "+e.getMessage()+ " GetSyncData "+errtime);
		}

	}// syncMeetingOrderBooking ends

	public void trackMe() {
		try {
			JSONArray aryTrackMe = new JSONArray();
			String meeting_remark;
			String current_date;
			String current_time;
			String mcc_mnc_cellId;
			String lat; // LATITUDE
			String lng; // LONGITUDE
			String geoaddress;
			String battery_status; // BATTERY STATUS
			String gps_status; // GPS STATUS
			// Rows come from the "track_me" table but are stored under the key "TracMe".
			Cursor TracMe = db.sync_common_method("track_me");
			TracMe.getCount();
			if (TracMe.moveToFirst()) {
				int x = 0;
				do {

					JSONObject jsonTracMe = new JSONObject();
					meeting_remark = TracMe.getString(TracMe.getColumnIndex("meet_remark"));
					 
					if (meeting_remark == null)
						meeting_remark = "";
					
					mcc_mnc_cellId = TracMe.getString(TracMe.getColumnIndex("mcc_mnc_cellId"));
					if (mcc_mnc_cellId == null)
						mcc_mnc_cellId = "";

					lat = TracMe.getString(TracMe.getColumnIndex("lat"));
					if (lat == null)
						lat = ""; // LATITUDE

					lng = TracMe.getString(TracMe.getColumnIndex("lng"));
					if (lng == null)
						lng = ""; // LONGITUDE

					geoaddress = TracMe.getString(TracMe.getColumnIndex("geoaddress"));
					if (geoaddress == null)
						geoaddress = "";

					battery_status = TracMe.getString(TracMe.getColumnIndex("battery_status"));
					if (battery_status == null)
						battery_status = ""; // BATTERY STATUS

					gps_status = TracMe.getString(TracMe.getColumnIndex("gps_status"));
					if (gps_status == null)
						gps_status = ""; // GPS STATUS
					
					String order_id = TracMe.getString(TracMe.getColumnIndex("order_id"));// order_id
					if(order_id == null)
						order_id="";
					
					current_time  =TracMe.getString(TracMe.getColumnIndex("submit_date"));
					if(current_time == null) 
						current_time="";
					
					current_date = TracMe.getString(TracMe.getColumnIndex("submit_date1"));
					if(current_date == null)
						current_date="";
					
					jsonTracMe.put("meeting_remark", meeting_remark);
					jsonTracMe.put("current_date", current_date);
					jsonTracMe.put("current_time", current_time);
					jsonTracMe.put("mcc_mnc_cellId", mcc_mnc_cellId);
					jsonTracMe.put("lat", lat);
					jsonTracMe.put("lng", lng);
					jsonTracMe.put("geoaddress", geoaddress);
					jsonTracMe.put("battery_status", battery_status);
					jsonTracMe.put("gps_status", gps_status);
					jsonTracMe.put("order_id", order_id);

					aryTrackMe.put(x, jsonTracMe);
					x++;
				} while (TracMe.moveToNext());
				// Written only after every row converts; an exception on any row leaves the key
				// unset.
				jsonobj.put("TracMe", aryTrackMe);

			}
		} catch (Exception e) {
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String errtime = Validation.getDate() + " " + Validation.getTime();
			String strLineNum = String.valueOf(currentLine);
					Constants.appendLog("Line Number: "+strLineNum+": "+e.getMessage()+ " GetSyncData "+errtime);
		}

	}// trackme Ends


	public void daily_comments() {

		try {
			String date_time, orderid, gate_meeting_summary, new_ideas,
					ss_comments, distributor_comments, market_comments, damage_comments, 
					competitors_comments, pjp_follow, outlet_cover, sale_outlet,date,time;

			JSONArray daily_comment_Array = new JSONArray();

			cursor = db.check_Complaint2();

			// Unlike getSyncMarketingActivity, this does not check getCount. moveToFirst alone
			// returns false on an empty result.
			if (cursor != null && cursor.moveToFirst()) {
				int i = 0;
				JSONObject daily_comment = null;

				do {
					date = cursor.getString(cursor.getColumnIndex("date"));
					time = cursor.getString(cursor.getColumnIndex("time"));
					orderid = cursor.getString(cursor.getColumnIndex("orderid"));
					gate_meeting_summary = cursor.getString(cursor.getColumnIndex("gate_meeting_summary"));
					new_ideas = cursor.getString(cursor.getColumnIndex("new_ideas"));
					// Short column names map to longer keys: ss, distributor, market, damage,
					// competitors, pjp and outlet each go out with a _comments, _follow or _cover
					// suffix below.
					ss_comments = cursor.getString(cursor.getColumnIndex("ss"));
					distributor_comments = cursor.getString(cursor.getColumnIndex("distributor"));
					market_comments = cursor.getString(cursor.getColumnIndex("market"));
					damage_comments = cursor.getString(cursor.getColumnIndex("damage"));
					competitors_comments = cursor.getString(cursor.getColumnIndex("competitors"));
					pjp_follow = cursor.getString(cursor.getColumnIndex("pjp"));
					outlet_cover = cursor.getString(cursor.getColumnIndex("outlet"));
					sale_outlet = cursor.getString(cursor.getColumnIndex("sale_outlet"));
					// Only the time part is escaped: a time of "10:15 AM" becomes "10:15%20AM",
					// and the date is joined before it with a plain space. A null time throws
					// here, so the whole daily_comments section is dropped for that run.
					date_time = date+" "+time.replace(" ","%20");

					daily_comment = new JSONObject();
					// The device IMEI is repeated in every row rather than sent once for the
					// batch.
					daily_comment.put("imei", u.imei());
					daily_comment.put("date_time", date_time);
					daily_comment.put("orderid", orderid);
					daily_comment.put("gate_meeting_summary",gate_meeting_summary );
					daily_comment.put("new_ideas", new_ideas);
					daily_comment.put("ss_comments", ss_comments);
					daily_comment.put("distributor_comments", distributor_comments);
					daily_comment.put("market_comments", market_comments);
					daily_comment.put("damage_comments", damage_comments);
					daily_comment.put("competitors_comments",  competitors_comments);
					daily_comment.put("pjp_follow", pjp_follow);
					daily_comment.put("outlet_cover", outlet_cover);
					daily_comment.put("sale_outlet", sale_outlet);
					
					daily_comment_Array.put(i, daily_comment);
					i++;
				} while (cursor.moveToNext());
				// Replaces any earlier "daily_comments" value in jsonobj.
				jsonobj.put("daily_comments", daily_comment_Array);
			}
			
		} catch (Exception e) {
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String errtime = Validation.getDate() + " " + Validation.getTime();
			String strLineNum = String.valueOf(currentLine);
					Constants.appendLog("Line Number: "+strLineNum+": "+e.getMessage()+ " GetSyncData "+errtime);
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()+ errseaprater + Validation.getDate()+ Validation.getTime() + errseaprater 
															+ "Daily Comments Exception" + e+seaprater);
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
}
