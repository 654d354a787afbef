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
import pritalor.msell.newcommon.Validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the image part of a sync payload. Each method reads pending image rows, shrinks and
 * Base64-encodes each file, and stores a JSON array in imageObject under its own key. imageObject,
 * db, ims and the static context must be set before these methods run.
 */
public class GetSyncData {
	private static Context context;
	private DataBaseManipulate db;
	public JSONObject imageObject;
	private JSONArray paymentImage;
	ImageSenderClass ims;
	long currentLine;
	Cursor cursor;

	/**
	 * Adds one entry under "MarketImage2" for every market-2 row whose image path is non-empty. It
	 * always returns an empty string; the result lives in imageObject.
	 */
	private String SendingMarket2Image() {

		Cursor c;
		JSONArray market2_image = new JSONArray();

		int count = 0;

		c = db.getImgCountMarket2();

		if (c.getCount() != 0) {

			if (c.moveToFirst()) {

				do {

					JSONObject jobj_market2 = new JSONObject();
					String FILE_NAME = null;
					String image_string = null;

					String Expense_ImageM2 = c.getString(c
							.getColumnIndex("image"));

					String time = c.getString(c
							.getColumnIndex("report_time"));

					String date = c.getString(c
							.getColumnIndex("report_date"));

					String orderid = c.getString(c
							.getColumnIndex("orderid"));

					// A null path throws NullPointerException here. This check sits outside the
					// inner try blocks, so the exception leaves the method.
					if (!Expense_ImageM2.equals("")) {

						// Only the last path segment is kept, and the file is reopened by that
						// name under BaseProductAllImage. For example, "/a/b/shop.jpg" becomes
						// "shop.jpg".
						FILE_NAME = Expense_ImageM2.substring(
								Expense_ImageM2.lastIndexOf("/") + 1,
								Expense_ImageM2.length());

						String new_image = Expense_ImageM2
								.replace(
										Environment.getExternalStorageDirectory()
												+ "/BaseProductAllImage/", "");
						try {

							System.out
									.println("imagee_path------" + Expense_ImageM2);

							if (!Expense_ImageM2.equals("")) {

								try {
									String image_path = Environment
											.getExternalStorageDirectory()
											+ "/BaseProductAllImage/"
											+ FILE_NAME;
									// ShrinkBitmap gets a 150 by 150 target and the result is
									// saved as JPEG at quality 30 to keep each entry small. Base64
									// then adds about a third: 6000 bytes become 8000 characters.
									Bitmap bitmapOrg = ims.ShrinkBitmap(
											image_path, 150, 150);

									// A null bitmap still yields an entry with an empty "image"
									// value, so the row's time, date and orderid are still sent.
									if (bitmapOrg != null) {

										ByteArrayOutputStream bao = new ByteArrayOutputStream();

										bitmapOrg.compress(
												Bitmap.CompressFormat.JPEG, 30,
												bao);

										image_string = Base64.encodeBytes(bao
												.toByteArray());

										jobj_market2.put("image", image_string);

										jobj_market2.put("time", time);
										jobj_market2.put("image_name", FILE_NAME);
										jobj_market2.put("date", date);
										jobj_market2.put("orderid", orderid);

									} else {
										jobj_market2.put("image", "");

										jobj_market2.put("time", time);
										jobj_market2.put("image_name", FILE_NAME);
										jobj_market2.put("date", date);
										jobj_market2.put("orderid", orderid);
									}
									jobj_market2.put("image_source", "MarketImage2");
								} catch (Exception e) {
									// fall back to an entry without image data
									e.printStackTrace();
									jobj_market2.put("image_str", "");
									jobj_market2.put("time", time);
									jobj_market2.put("image_name", FILE_NAME);
									jobj_market2.put("date", date);
									jobj_market2.put("orderid", orderid);
									jobj_market2.put("image_source", "MarketImage2");
								}
							}
							try {
								// count equals the array length here, so put(count, ...) appends.
								// count only rises after this put, so the array stays dense and
								// holds one entry per row with a non-empty path.
								market2_image.put(count, jobj_market2);
							} catch (JSONException e) {
								currentLine = e.getStackTrace()[0]
										.getLineNumber();
								e.printStackTrace();
								String date11 = Validation.getDate();
								String time11 = Validation.getTime();
								String date_time = date11 + " " + time11;
								String strMessage = e.getMessage();

								Constants.appendLog("Line Number: "
										+ String.valueOf(currentLine) + ": "
										+ strMessage + " GetSyncData "
										+ date_time);
							}
							count++;

						} catch (Exception e) {

							currentLine = e.getStackTrace()[0].getLineNumber();
							e.printStackTrace();
							String date11 = Validation.getDate();
							String time11 = Validation.getTime();
							String date_time = date11 + " " + time11;
							String strMessage = e.getMessage();

							Constants.appendLog("Line Number: "
									+ String.valueOf(currentLine) + ": "
									+ strMessage + " GetSyncData " + date_time);
						}

					}

				} while (c.moveToNext());

				try {

					// This key is written only when the cursor had at least one row. An empty
					// table leaves imageObject without "MarketImage2".
					imageObject.put("MarketImage2", market2_image);

				} catch (JSONException e) {
					currentLine = e.getStackTrace()[0].getLineNumber();
					e.printStackTrace();
					String date = Validation.getDate();
					String time = Validation.getTime();
					String date_time = date + " " + time;
					String strMessage = e.getMessage();

					Constants.appendLog("Line Number: "
							+ String.valueOf(currentLine) + ": " + strMessage
							+ " GetSyncData " + date_time);
				}

			}
		}

		return "";
	}

	// ----------------------------------ALL IMAGE OF
	// Complaint---------------------------------------------

	public String ComplaintImage2() {

		Cursor c;
		JSONArray daily_comments_images = new JSONArray();

		int count = 0;

		c = db.getImgCountComplaint2();

		if (c.getCount() != 0) {

			// On a fresh cursor, moveToNext lands on the first row, the same as moveToFirst.
			if (c.moveToNext()) {

				do {

					try {

						JSONObject jobj_remark = new JSONObject();
						String image_string = null;

						String date = c.getString(c
								.getColumnIndex("date"));

						String time = c.getString(c
								.getColumnIndex("time"));

						String orderid = c.getString(c
								.getColumnIndex("orderid"));

						String Complaint_image = c.getString(c
								.getColumnIndex("image"));

						String Complaint_image2 = c.getString(c
								.getColumnIndex("image2"));

						String Complaint_image3 = c.getString(c
								.getColumnIndex("image3"));

						String date_and_time = date + " " + time;

						String dirPath = Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/BaseProductAllImage/";

						jobj_remark.put("date", date_and_time);

						jobj_remark.put("orderid", orderid);
						jobj_remark.put("image_source", "complaint");

						// An empty path sends empty name and data strings instead of leaving the
						// keys out, so entries keep a fixed set of fields.
						if (Complaint_image.equals("")) {

							jobj_remark.put("image_name", "");
							jobj_remark.put("image_str", "");

						} else {
							String FILE_NMAE = Complaint_image.substring(
									Complaint_image.lastIndexOf("/") + 1,
									Complaint_image.length());

							String new_image = Complaint_image.replace(
									dirPath, "");
							System.out.println("new_image-----" + FILE_NMAE);

							jobj_remark.put("image_name", FILE_NMAE);

							String imagePath = Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
									+ "/BaseProductAllImage/" + FILE_NMAE;

							// Only the first image has its own try. A failure here is logged, and
							// the row goes on to images 2 and 3.
							try {
								Bitmap bitmap = ims.ShrinkBitmap(imagePath,
										150, 150);
								ByteArrayOutputStream bao = new ByteArrayOutputStream();
								bitmap.compress(
										Bitmap.CompressFormat.JPEG, 30,
										bao);
								byte[] ba = bao.toByteArray();
								image_string = Base64.encodeBytes(ba);
								jobj_remark.put("image_str",
										image_string);
								// Each image branch puts the same object at index count. Repeat
								// puts overwrite that slot with itself, so one row gives at most
								// one entry.
								daily_comments_images.put(count, jobj_remark);
							} catch (Exception e) {
								currentLine = e.getStackTrace()[0]
										.getLineNumber();
								e.printStackTrace();
								String date11 = Validation.getDate();
								String time11 = Validation.getTime();
								String date_time = date11 + " " + time11;
								String strMessage = e.getMessage();

								Constants.appendLog("Line Number: "
										+ String.valueOf(currentLine) + ": "
										+ strMessage + " GetSyncData "
										+ date_time);
							}

						}

						if (Complaint_image2.equals("")) {

							jobj_remark.put("image_str2", "");
							jobj_remark.put("image_name2", "");

						} else {

							String FILE_NMAE2 = Complaint_image2.substring(
									Complaint_image2.lastIndexOf("/") + 1,
									Complaint_image2.length());

							String imagePath = Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
									+ "/BaseProductAllImage/" + FILE_NMAE2;

							String new_image2 = Complaint_image2.replace(
									imagePath, "");

							System.out.println("new_image2-----"
									+ FILE_NMAE2);

							jobj_remark.put("image_name2", FILE_NMAE2);

							// A failure on the second or third image is caught by the outer catch.
							// The rest of that row's fields are skipped and count is not advanced
							// for it.
							Bitmap bitmap2 = ims.ShrinkBitmap(imagePath,
									150, 150);
							String image_string2 = null;
							ByteArrayOutputStream bao2 = new ByteArrayOutputStream();
							bitmap2.compress(Bitmap.CompressFormat.JPEG,
									30, bao2);
							byte[] ba2 = bao2.toByteArray();
							image_string2 = Base64.encodeBytes(ba2);
							jobj_remark.put("image_str2", image_string2);
							daily_comments_images.put(count, jobj_remark);
						}

						if (!Complaint_image3.equals("")) {

							String FILE_NMAE3 = Complaint_image3.substring(
									Complaint_image3.lastIndexOf("/") + 1,
									Complaint_image3.length());

							String imagePath3 = Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
									+ "/BaseProductAllImage/" + FILE_NMAE3;

							String new_image2 = Complaint_image3.replace(
									dirPath, "");
							System.out.println("new_image3-----" + FILE_NMAE3);

							jobj_remark.put("image_name3", FILE_NMAE3);

							Bitmap bitmap3 = ims.ShrinkBitmap(imagePath3, 150,
									150);
							String image_string3 = null;
							ByteArrayOutputStream bao3 = new ByteArrayOutputStream();
							bitmap3.compress(Bitmap.CompressFormat.JPEG, 30,
									bao3);
							image_string3 = Base64.encodeBytes(bao3
									.toByteArray());
							jobj_remark.put("image_str3", image_string3);

							daily_comments_images.put(count, jobj_remark);
						} else {
							jobj_remark.put("image_str3", "");
							jobj_remark.put("image_name3", "");
						}

						// count advances once per row that reaches this point without an
						// exception.
						count++;

					}

					catch (Exception e) {
						currentLine = e.getStackTrace()[0].getLineNumber();
						e.printStackTrace();
						String date = Validation.getDate();
						String time = Validation.getTime();
						String date_time = date + " " + time;
						String strMessage = e.getMessage();

						Constants.appendLog("Line Number: "
								+ String.valueOf(currentLine) + ": " + strMessage
								+ " GetSyncData " + date_time);
					}

				} while (c.moveToNext());

				try {
					imageObject.put("daily_comments", daily_comments_images);

				} catch (JSONException e) {
					currentLine = e.getStackTrace()[0].getLineNumber();
					e.printStackTrace();
					String date = Validation.getDate();
					String time = Validation.getTime();
					String date_time = date + " " + time;
					String strMessage = e.getMessage();

					Constants.appendLog("Line Number: "
							+ String.valueOf(currentLine) + ": " + strMessage
							+ " GetSyncData " + date_time);
				}

			}
		}

		return "";
	}

	
	
	/**
	 * Collects payment-receipt images into paymentImage, which is rebuilt on every call, and
	 * stores it under "PaymentReceivdeRetailerImage". A JSONException from that final put is
	 * logged and the method returns.
	 */
	private String sendingPaymentReceivedRetailerImage() {

		try {
			paymentImage = new JSONArray();

			Cursor paymentData = null;
			
			paymentData = db.gettingPaymentReceivedRetailerModeData();

			int count_image_send = 0;

			if (paymentData.getCount() != 0) {
				if (paymentData.moveToFirst()) {
					do {
						JSONObject paymentImageString = new JSONObject();
						String currentTime;
						String currentDate;
						String orderId;
						String image_name;
						String unique_id;
						String user_id;

						image_name = paymentData.getString(paymentData
								.getColumnIndex("image_name"));

						currentTime = paymentData.getString(paymentData
								.getColumnIndex("curr_time"));

						currentDate = paymentData.getString(paymentData
								.getColumnIndex("curr_date"));

						orderId = paymentData.getString(paymentData
								.getColumnIndex("order_id"));

						unique_id = paymentData.getString(paymentData
								.getColumnIndex("unique_id"));

						// The user id is read from preferences for every row, and the same value
						// goes into each entry.
						user_id = Constants.getPrefrence(context, "User_id");

						String new_image_name = null;
						// rows without an image name are skipped
						if (image_name != null) {
							new_image_name = image_name.substring(
									image_name.lastIndexOf("/") + 1,
									image_name.length());

							image_name.replace(Environment
									.getExternalStorageDirectory()
									+ "/BaseProductAllImage/", "");

							try {
								paymentImageString.put("time", currentTime);
								paymentImageString.put("image_name",
										new_image_name);
								paymentImageString.put("date", currentDate);
								paymentImageString.put("orderid", orderId);
								paymentImageString.put("unique_id", unique_id);
								paymentImageString.put("image_source",
										"PaymentReceivedRetailer");
								paymentImageString.put("user_id", user_id);

								String image_path = Environment
										.getExternalStorageDirectory()
										+ "/BaseProductAllImage/" + new_image_name;
								Bitmap bitmapOrg = ims.ShrinkBitmap(image_path,
										150, 150);
								ByteArrayOutputStream bao = new ByteArrayOutputStream();

								if (bitmapOrg != null) {
									bitmapOrg.compress(Bitmap.CompressFormat.JPEG,
											30, bao);

									String image_string = Base64
											.encodeBytes(bao.toByteArray());

									paymentImageString.put("image", image_string);

								} else {
									paymentImageString.put("image", "");

								}
								// The entry is added even when the bitmap is null; in that case
								// "image" holds an empty string.
								paymentImage.put(count_image_send,
										paymentImageString);

							} catch (JSONException e) {
								currentLine = e.getStackTrace()[0].getLineNumber();
								e.printStackTrace();

								String currentDateForLog = Validation.getDate();
								String currentTImeForLog = Validation.getTime();

								String currentDateTime = currentDateForLog + " "
										+ currentTImeForLog;
								String strMessage = e.getMessage();

								Constants.appendLog("Line Number: "
										+ String.valueOf(currentLine) + ": "
										+ strMessage + " GetSyncData "
										+ currentDateTime);
							}

							count_image_send++;
						}

					} while (paymentData.moveToNext());

					imageObject.put("PaymentReceivdeRetailerImage",
							paymentImage);
					// Logs the whole imageObject, including every Base64 string collected so far.
					Log.v("response", String.valueOf(imageObject));
				}
			}
		} catch (JSONException e) {
			currentLine = e.getStackTrace()[0].getLineNumber();
			e.printStackTrace();

			String currentDateForLog = Validation.getDate();
			String currentTImeForLog = Validation.getTime();

			String currentDateTime = currentDateForLog + " "
					+ currentTImeForLog;
			String strMessage = e.getMessage();

			Constants.appendLog("Line Number: " + String.valueOf(currentLine)
					+ ": " + strMessage + " GetSyncData " + currentDateTime);
		}
		return "";

	}	
}
