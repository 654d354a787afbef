package pritalor.msell.allSyncMethod;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Base64;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ImageSenderClass;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.writeExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds sync payloads. Each method reads one table through db and stores a JSON array under a
 * fixed key in jsonobj or imageObject. The methods use db, ims, u, context, jsonobj and
 * imageObject without assigning them, so these must be set before any call.
 */
public class GetSyncData {

	/**
	 * Static, so one value serves every instance of this class.
	 */
	private static Context context;

	private DataBaseManipulate db;
	/**
	 * Error records take the form "moberr#=#<imei>#=#<date><time>#=# <text><exception>##|##". The
	 * date and time are joined with no separator between them.
	 */
	String seaprater = "##|##";
	String errseaprater = "#=#";
	Util u;

	ImageSenderClass ims;
	long currentLine;
	Cursor cursor;
	/**
	 * Replaced on each call to sendingPaymentReceivedDetailImage, so it holds only the latest
	 * rows.
	 */
	private JSONArray paymentImage;

	public JSONObject jsonobj;
	public JSONObject imageObject;

	

	public void getRetailerSchemeStatus() {
		try {
			Variables.getApplicationVersionCode(context);
			JSONArray RetailerSchemeEnrollStatusArray = new JSONArray();
			cursor = db.sync_get_attendence("RETAILER_SCHEME_ENROLL");
			// The key is added only after the whole loop finishes. An empty table, or an exception
			// on any row, leaves jsonobj with no RetailerSchemeStatus at all rather than an empty
			// or partial array.
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					int j = 0;
					do {
						String retailerId = cursor.getString(cursor
								.getColumnIndex("retailer_id"));
						String str_status = cursor.getString(cursor
								.getColumnIndex("status"));
						String date = cursor.getString(cursor.getColumnIndex("date"));
						String time = cursor.getString(cursor.getColumnIndex("time"));
						String gpsStatus = cursor.getString(cursor
								.getColumnIndex("gps_status"));
						String zmotion = cursor.getString(cursor
								.getColumnIndex("battery_status"));
						String orderId = cursor.getString(cursor
								.getColumnIndex("orderId"));
						JSONObject ob = new JSONObject();
						ob.put("retailerId", retailerId);
						ob.put("status", str_status);
						ob.put("date", date);
						ob.put("time", time);
						ob.put("battery_status", zmotion);
						ob.put("gps_status", gpsStatus);
						ob.put("order_id", orderId);
						RetailerSchemeEnrollStatusArray.put(j, ob);
						j++;
					} while (cursor.moveToNext());
					jsonobj.put("RetailerSchemeStatus",
							RetailerSchemeEnrollStatusArray);
				}
			}
		} catch (Exception e) {
			// Any failure ends here and the partial array is dropped. This includes a missing
			// column, where getColumnIndex returns -1 and getString then throws.
			String errormsg = "moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater
					+ " Attandance Exception Exception" + e + seaprater;
			WriteDataFille.writeData(errormsg);
		}
	}

	public void getSyncdailyreproting1() {
		try {
			Variables.getApplicationVersionCode(context);
			JSONArray DailyreportArray = new JSONArray();
			cursor = db.sync_daily_report("attendance_store_table");
			// On an empty table no row is read and nothing is written.
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						String mOrderid = cursor.getString(cursor
								.getColumnIndex("orderid"));
						String mSearching = cursor.getString(cursor
								.getColumnIndex("daily_newsearching"));
						String mWorkingWith = cursor.getString(cursor
								.getColumnIndex("daily_workingwith"));
						String mRemark = cursor.getString(cursor
								.getColumnIndex("daily_remark"));
						String str_time = cursor.getString(cursor
								.getColumnIndex("attn_time"));
						String str_date = cursor.getString(cursor
								.getColumnIndex("attn_date"));
						String mIMEI = cursor.getString(cursor.getColumnIndex("imei"));
						String mlatitude = cursor.getString(cursor.getColumnIndex("lat"));
						String mlongitude = cursor.getString(cursor.getColumnIndex("lng"));
						String VALUE = cursor.getString(cursor.getColumnIndex("location"));
						String ll = cursor.getString(cursor.getColumnIndex("check_mcc_mnc_lac_cellId"));
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			String bb = "moberr" + errseaprater + u.imei() + errseaprater
					+ Validation.getDate() + Validation.getTime()
					+ errseaprater + " Attandance Exception Exception" + e
					+ seaprater;
			WriteDataFille.writeData(bb);
		}
	}


	/**
	 * Sends one entry per payment row that has an image_name. Each entry holds its metadata, the
	 * user id from preferences, source "PaymentReceivedDetail" and a Base64 JPEG under image. The
	 * array is stored in imageObject as PaymentReceivdeDetailImage.
	 */
	private String sendingPaymentReceivedDetailImage() {

		try {
			paymentImage = new JSONArray();
			// local cursor; the field of the same name is left untouched
			Cursor cursor = db.gettingPaymentReceivedModeData();
			if (cursor.getCount() != 0) {
				if (cursor.moveToFirst()) {

					int i = 0;
					do {
						JSONObject jsonObj = new JSONObject();

						String image_name = cursor.getString(cursor
								.getColumnIndex("image_name"));
						String time = cursor.getString(cursor
								.getColumnIndex("curr_time"));
						String date = cursor.getString(cursor
								.getColumnIndex("curr_date"));
						String orderId = cursor.getString(cursor
								.getColumnIndex("order_id"));

						String unique_id = cursor.getString(cursor
								.getColumnIndex("unique_id"));
						String User_id = Constants
								.getPrefrence(context, "User_id");

						// Rows with a null image_name are left out of the payload entirely.
						if (image_name != null) {
							// Keeps only the file name, so "/a/b/p1.jpg" gives "p1.jpg". With no
							// '/', lastIndexOf returns -1, so the start index is 0 and the whole
							// string is kept.
							String img_Pa = image_name
									.substring(image_name.lastIndexOf("/") + 1);
							String image_isnct = image_name
									.replace(
											Environment
													.getExternalStorageDirectory()
													+ "/BaseProductAllImage/",
											"");

							try {

								jsonObj.put("time", time);
								jsonObj.put("image_name", img_Pa);

								jsonObj.put("date", date);
								jsonObj.put("orderid", orderId);
								jsonObj.put("unique_id", unique_id);
								jsonObj.put("image_source", "PaymentReceivedDetail");
								jsonObj.put("user_id", User_id);
								// The image is reloaded from BaseProductAllImage by file name
								// alone, whatever directory image_name held.
								String img_cal = Environment
										.getExternalStorageDirectory()
										+ "/BaseProductAllImage/"
										+ img_Pa;

								Bitmap bm = null;

								bm = ims.ShrinkBitmap(img_cal, 150, 150);

								if (bm != null) {
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// Quality 30 on the 0 to 100 scale means fewer JPEG bytes.
									// Base64 then grows them by about 4/3, so 3,000 bytes become
									// about 4,000 characters.
									bm.compress(Bitmap.CompressFormat.JPEG, 30,
											baos); // bm is the bitmap object
									byte[] b = baos.toByteArray();
									String image_str = Base64.encodeBytes(b);
									jsonObj.put("image", image_str);
								} else {
									// A missing or unreadable file still produces a row, with an
									// empty image string.
									jsonObj.put("image", "");
								}

								paymentImage.put(i, jsonObj);

							} catch (JSONException e1) {
								// Records the line of the frame that threw, which may lie outside
								// this class.
								currentLine = e1.getStackTrace()[0]
										.getLineNumber();
								e1.printStackTrace();
								String date1 = Validation.getDate();
								String time1 = Validation.getTime();
								String err = date1 + " " + time1;
								String msgerr = e1.getMessage();
								Constants.appendLog("Line Number: "
										+ String.valueOf(currentLine) + ": "
										+ msgerr + " " + "GetSyncData" + " "
										+ err);
								e1.printStackTrace();
							}
							// Counts only rows that reached the try, so rows with a null
							// image_name leave no gap. A row whose put failed still advances i,
							// and Android's JSONArray.put(index, value) then pads the skipped
							// index with null once a later row is stored.
							i++;
						}

					} while (cursor.moveToNext());

					// Reached whenever the cursor has rows, so the key is present with an empty
					// array when every image_name was null.
					imageObject.put("PaymentReceivdeDetailImage",
							paymentImage);
					

					Log.v("response", String.valueOf(imageObject));
				}

			}

		} catch (JSONException e) {
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();
			String date = Validation.getDate();
			String time = Validation.getTime();
			String err = date + " " + time;
			String msgerr = e.getMessage();
			Constants.appendLog("Line Number: " + String.valueOf(currentLine)
					+ ": " + msgerr + " " + "GetSyncData" + " " + err);
		}

		// Always returns "". The result is left in paymentImage and imageObject.
		return "";

	}

	/**
	 * Sends one entry per general_trade_meetings row that has a file name. Entries use uniqueId
	 * and image_str, where payment rows use unique_id and image. The array is stored in
	 * imageObject as generalTradeMeetingsImage only when the table has rows.
	 */
	private String generalTradeMeetingsImage() {
		Cursor tradeMeetingsImg = db
				.getTradeMeetingsImages("general_trade_meetings");

		JSONArray tradeMeetingsImgArray = new JSONArray();

		if (tradeMeetingsImg.getCount() > 0) {
			if (tradeMeetingsImg.moveToFirst()) {

				int i = 0;
				do {
					JSONObject jsonObj = new JSONObject();

					String image_path = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("image"));

					String time = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("cur_time"));

					String date = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("cur_date"));

					String unique_id = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("unique_id"));

					String img_Pa = image_path.substring(image_path
							.lastIndexOf("/") + 1);
					String img_cal = Environment.getExternalStorageDirectory()
							+ "/BaseProductAllImage/";

					// A path ending in '/' gives an empty file name, so "img/" yields "", and that
					// row is skipped without advancing i.
					if (!img_Pa.equals("")) {
						try {
							jsonObj.put("time", time);
							jsonObj.put("image_name", img_Pa);
							jsonObj.put("date", date);
							jsonObj.put("uniqueId", unique_id);
						} catch (JSONException e) {

							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}

						System.out.println("image_path------" + image_path);

						try {
							if (!image_path.equals("")) {
								String img = Environment
										.getExternalStorageDirectory()
										+ "/BaseProductAllImage/" + img_Pa;
								// When no bitmap comes back, compress throws and the catch below
								// logs it. The row is still added to the array, but without an
								// image_str key.
								Bitmap bm = ims.ShrinkBitmap(img, 150, 150);
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								bm.compress(Bitmap.CompressFormat.JPEG, 30, baos); // bm
																					// is
																					// the
																					// bitmap
																					// object
								byte[] bfotter = baos.toByteArray();

								String strbfotter = Base64
										.encodeBytes(bfotter);
								jsonObj.put("image_str", strbfotter);
							} else {
								jsonObj.put("image_str", "");
							}
						} catch (Exception e2) {

							currentLine = e2.getStackTrace()[0].getLineNumber();
							e2.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e2.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}

						try {
							tradeMeetingsImgArray.put(i, jsonObj);
						} catch (JSONException e) {
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}
						i++;
					}

				} while (tradeMeetingsImg.moveToNext());

				try {
					imageObject.put("generalTradeMeetingsImage",
							tradeMeetingsImgArray);

				} catch (JSONException e) {
					currentLine = e.getStackTrace()[0].getLineNumber();
					e.printStackTrace();
					String date = Validation.getDate();
					String time = Validation.getTime();
					String err = date + " " + time;
					String msgerr = e.getMessage();
					Constants.appendLog("Line Number: "
							+ String.valueOf(currentLine) + ": " + msgerr + " "
							+ "GetSyncData" + " " + err);

				}
			}
		}

		return "";
	}

	/**
	 * Same as the general trade method, reading modern_trade_meetings and storing under
	 * modernTradeMeetingImage. The two must be changed together to keep the payloads alike.
	 */
	private String modernTradeMeetingsImage() {
		Cursor tradeMeetingsImg = db
				.getTradeMeetingsImages("modern_trade_meetings");

		JSONArray tradeMeetingsImgArray = new JSONArray();

		if (tradeMeetingsImg.getCount() > 0) {
			if (tradeMeetingsImg.moveToFirst()) {

				int i = 0;
				do {
					JSONObject jsonObj = new JSONObject();

					String image_path = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("image"));

					String time = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("cur_time"));

					String date = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("cur_date"));

					String unique_id = tradeMeetingsImg
							.getString(tradeMeetingsImg
									.getColumnIndex("unique_id"));

					String img_Pa = image_path.substring(image_path
							.lastIndexOf("/") + 1);
					String img_cal = Environment.getExternalStorageDirectory()
							+ "/BaseProductAllImage/";

					if (!img_Pa.equals("")) {
						try {
							jsonObj.put("time", time);
							jsonObj.put("image_name", img_Pa);
							jsonObj.put("date", date);
							jsonObj.put("uniqueId", unique_id);
						} catch (JSONException e) {

							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}

						System.out.println("image_path------" + image_path);

						try {
							if (!image_path.equals("")) {
								String img = Environment
										.getExternalStorageDirectory()
										+ "/BaseProductAllImage/" + img_Pa;
								Bitmap bm = ims.ShrinkBitmap(img, 150, 150);
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								bm.compress(Bitmap.CompressFormat.JPEG, 30, baos); // bm
																					// is
																					// the
																					// bitmap
																					// object
								byte[] bfotter = baos.toByteArray();

								String strbfotter = Base64
										.encodeBytes(bfotter);
								jsonObj.put("image_str", strbfotter);
							} else {
								jsonObj.put("image_str", "");
							}

						} catch (Exception e2) {

							currentLine = e2.getStackTrace()[0].getLineNumber();
							e2.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e2.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}

						try {
							tradeMeetingsImgArray.put(i, jsonObj);
						} catch (JSONException e) {
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}
						i++;
					}

				} while (tradeMeetingsImg.moveToNext());

				try {
					imageObject.put("modernTradeMeetingImage",
							tradeMeetingsImgArray);

				} catch (JSONException e) {
					currentLine = e.getStackTrace()[0].getLineNumber();
					e.printStackTrace();
					String date = Validation.getDate();
					String time = Validation.getTime();
					String err = date + " " + time;
					String msgerr = e.getMessage();
					Constants.appendLog("Line Number: "
							+ String.valueOf(currentLine) + ": " + msgerr + " "
							+ "GetSyncData" + " " + err);

				}
			}
		}

		return "";
	}

	/**
	 * Sends one entry per row from getImgCountMarket1 with a non-empty path, tagged with source
	 * "MarketImage1". The array is stored in imageObject as MarketImage1 only when the cursor has
	 * rows.
	 */
	private String SendingMarket1Image() {
		Cursor imgCountMarket1 = db.getImgCountMarket1();

		JSONArray countMarket1 = new JSONArray();

		if (imgCountMarket1.getCount() != 0) {
			if (imgCountMarket1.moveToFirst()) {

				int i = 0;
				do {
					JSONObject jsonObj = new JSONObject();

					String image_path = imgCountMarket1
							.getString(imgCountMarket1
									.getColumnIndex("image"));

					String time = imgCountMarket1.getString(imgCountMarket1
							.getColumnIndex("report_time"));

					String date = imgCountMarket1.getString(imgCountMarket1
							.getColumnIndex("report_date"));

					String orderId = imgCountMarket1.getString(imgCountMarket1
							.getColumnIndex("orderid"));

					// Rows with an empty path are skipped without advancing i, so they leave no
					// gap in the array.
					if (!image_path.equals("")) {
						String img_Pa = image_path.substring(image_path
								.lastIndexOf("/") + 1);
						String image_isnct = image_path.replace(
								Environment.getExternalStorageDirectory()
										+ "/BaseProductAllImage/", "");

						try {
							try {
								System.out.println("imagee_path------" + image_path);
								Bitmap bm = null;
								if (!image_path.equals("")) {
									String img_cal = Environment
											.getExternalStorageDirectory()
											+ "/BaseProductAllImage/" + img_Pa;
									bm = ims.ShrinkBitmap(img_cal, 150, 150);

									// Both branches attach the same metadata; only the image value
									// differs.
									if (bm != null) {
										ByteArrayOutputStream baos = new ByteArrayOutputStream();
										bm.compress(Bitmap.CompressFormat.JPEG, 30,
												baos); // bm is the bitmap object
										byte[] b = baos.toByteArray();
										String image_str = Base64.encodeBytes(b);
										jsonObj.put("image", image_str);

										jsonObj.put("time", time);
										jsonObj.put("image_name", img_Pa);

										jsonObj.put("date", date);
										jsonObj.put("orderid", orderId);
										jsonObj.put("image_source",
												"MarketImage1");
									} else {
										jsonObj.put("image", "");
										jsonObj.put("time", time);
										jsonObj.put("image_name", img_Pa);

										jsonObj.put("date", date);
										jsonObj.put("orderid", orderId);
										jsonObj.put("image_source",
												"MarketImage1");
									}
								}

							} catch (Exception e1) {
								currentLine = e1.getStackTrace()[0].getLineNumber();
								e1.printStackTrace();
								String date1 = Validation.getDate();
								String time1 = Validation.getTime();
								String err = date1 + " " + time1;
								String msgerr = e1.getMessage();
								Constants.appendLog("Line Number: "
										+ String.valueOf(currentLine) + ": "
										+ msgerr + " " + "GetSyncData" + " " + err);

								// A row that failed above is still sent with its metadata, but the
								// empty image goes under image_str, not under the image key used
								// in the normal path.
								jsonObj.put("image_str", "");
								jsonObj.put("time", time);
								jsonObj.put("image_name", img_Pa);

								jsonObj.put("date", date);
								jsonObj.put("orderid", orderId);
								jsonObj.put("image_source", "MarketImage1");
							}

							try {
								countMarket1.put(i, jsonObj);
							} catch (JSONException e2) {
								currentLine = e2.getStackTrace()[0].getLineNumber();
								e2.printStackTrace();
								String date1 = Validation.getDate();
								String time1 = Validation.getTime();
								String err = date1 + " " + time1;
								String msgerr = e2.getMessage();
								Constants.appendLog("Line Number: "
										+ String.valueOf(currentLine) + ": "
										+ msgerr + " " + "GetSyncData" + " " + err);
							}
							// Reached even when the put above failed, so that index stays null
							// once a later row is stored at i + 1.
							i++;
						} catch (Exception e) {
							// a failure while recovering skips this row entirely
							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String date1 = Validation.getDate();
							String time1 = Validation.getTime();
							String err = date1 + " " + time1;
							String msgerr = e.getMessage();
							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ msgerr + " " + "GetSyncData" + " " + err);
						}
					}

				} while (imgCountMarket1.moveToNext());

				try {
					imageObject.put("MarketImage1", countMarket1);
				} catch (JSONException e) {
					currentLine = e.getStackTrace()[0].getLineNumber();
					e.printStackTrace();
					String date = Validation.getDate();
					String time = Validation.getTime();
					String err = date + " " + time;
					String msgerr = e.getMessage();
					Constants.appendLog("Line Number: "
							+ String.valueOf(currentLine) + ": " + msgerr + " "
							+ "GetSyncData" + " " + err);

				}
			}
		}

		return "";
	}

	
}
