package pritalor.msell.allSyncMethod;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads locally stored images and PDFs for several record types to the IMAGE_SYNC endpoint, one
 * request per cursor row. When the server confirms an upload, the matching table's status column
 * is marked. Every request is asynchronous, so each method returns once all rows are enqueued, and
 * status updates arrive later in whatever order the responses do.
 */
public class GetSyncData {
	/**
	 * Static, so it is shared by every instance. It and db must be set before any sync method
	 * runs, because every method uses db on its first line.
	 */
	private static Context context;
	private DataBaseManipulate db;

	// Image Sync For CallWise Reporting Start

	public void sendingCallwiseReportigImageSYNC() {
		// Sends every image listed for call-wise reporting. An empty cursor sends nothing and
		// schedules no callbacks.
		Cursor cur = db.getImgCountCallWiseReporting111();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String temp_infer_id = cur.getString(cur
							.getColumnIndex("image"));
					String temp_pro_order_id = cur.getString(cur
							.getColumnIndex("temp_pro_order_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					File file = new File("" + temp_infer_id.toString());
					try {
						String header = "";
						RequestBody requestFile99;
						RequestBody orderId;
						Bitmap bitmapOrg;
						RequestBody temp_infer_idsTR;
						RequestBody user_idsTR;
						RequestBody company_idsTR;
						File destination;

						File imagefile = new File(file.getAbsolutePath());

						// The output size is fixed whatever the source's proportions. For example,
						// 3000x4000 scales by 0.256 on both axes to 768x1024, while 4000x3000 is
						// stretched to the same size. decodeFile returns null for a missing or
						// unreadable file, createScaledBitmap then throws, and the catch below
						// skips the row.
						bitmapOrg = Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(imagefile.getPath()),
								768, 1024, false);

						// Overwrite the original file with the scaled, compressed image
						destination = new File(imagefile.getAbsolutePath());
						// This replaces the source file in place at JPEG quality 30, so the
						// full-size original is gone. A later pass over the same file recompresses
						// the already reduced JPEG.
						bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30,
								new FileOutputStream(destination));

						header = "image_source";
						requestFile99 = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								destination);
						RequestBody imagePath = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_infer_id);
						orderId = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_pro_order_id);
						// Every upload in this class shares one endpoint, and this fixed value is
						// the field that differs between them. It is 6 here and in uploadPdf, and
						// 7, 75, 15, 111 and 112 in the other methods.
						temp_infer_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"), "6");
						user_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								user_id);
						company_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								company_id);
						String url=db.getUrlList("IMAGE_SYNC");
						// A client is built for each row from the base URL stored in the database.
						ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
						Call<JsonObject> call11;
						// The part keeps the original file name even though its content is now
						// JPEG.
						call11 = apiService.sendImageSyncData(url,
								imagePath, orderId,
								temp_infer_idsTR, user_idsTR, company_idsTR,
								MultipartBody.Part.createFormData(header,
										destination.getName(), requestFile99));

						call11.enqueue(new Callback<JsonObject>() {
							public void onResponse(Call<JsonObject> call,
									Response<JsonObject> response) {
								// Only HTTP 200 with a true "response" flag changes local state.
								// Any other code, a false flag, or onFailure leaves the stored
								// status as it was.
								if (response.code() == 200) {
									JsonObject object = response.body();
									int response99 = object.get("response")
											.getAsBoolean() ? 1 : 0;
									if (response99 == 1) {
										ContentValues values = new ContentValues();
										values.clear();
										// The key must match the target table's column name
										// exactly. The tables in this class spell it differently:
										// image_status, image_satus and images_status.
										values.put("image_status", 1);
										db.UpdateDataStatus("tempdatastore",
												values);
										Constants.customToast(context,
												"Image Uploaded", 0);
									}
								}
								return;
							}

							public void onFailure(Call<JsonObject> call,
									Throwable t) {
								// Nothing is retried here, and the row keeps its unsent status.
								call.cancel();
								t.printStackTrace();
							}
						});
					} catch (FileNotFoundException e) {

						// A failure while preparing one row is logged and the loop moves on to the
						// next row. No request is sent for the failed row.
						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

					catch (Exception e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

				} while ((cur.moveToNext()));
			}
		}
	}

	// Image Sync For CallWise Reporting End

	// PDF Image Upload Start

	public void uploadPdf() {
		Cursor cur = db.getCallwiseReportingPdf();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String imagePath = cur.getString(cur
							.getColumnIndex("pdf"));
					File file = new File(imagePath);
					String temp_pro_order_id = cur.getString(cur
							.getColumnIndex("temp_pro_order_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					String url=db.getUrlList("IMAGE_SYNC");
					String coreDomainUrl = db.getBaseUrl();

					// OkHttp reads the file only when it writes the request, so a missing PDF
					// shows up in onFailure rather than here.
					RequestBody requestFile99 = RequestBody.create(MediaType.parse("*/*"), file);
					String header = "image_source";
					MultipartBody.Part requestFileData = MultipartBody.Part.createFormData(header, file.getName(), requestFile99);

					// Despite its name, this body carries the PDF's file name. It fills the first
					// form slot after the url in uploadPdf.
					RequestBody companyId = RequestBody.create(MediaType.parse("text/plain"),file.getName());
					RequestBody user_idsTR = RequestBody.create(MediaType.parse("text/plain"), user_id);
					RequestBody temp_pro_order_ids = RequestBody.create(MediaType.parse("text/plain"), temp_pro_order_id);
					// This is the same fixed value the call-wise image upload sends.
					RequestBody temp_infer_idsTR = RequestBody.create(MediaType.parse("text/plain"), "6");
					RequestBody company_idsTR = RequestBody.create(MediaType.parse("text/plain"), company_id);
					ApiInterface apiService = ApiClient.getBaseClient(coreDomainUrl).create(ApiInterface.class);
					Call<JsonObject> call11 = apiService.uploadPdf(url,companyId,temp_pro_order_ids,temp_infer_idsTR, user_idsTR, company_idsTR,
							requestFileData);

					call11.enqueue(new Callback<JsonObject>() {
						public void onResponse(Call<JsonObject> call,
											   Response<JsonObject> response) {
							if (response.code() == 200) {
								JsonObject object = response.body();
								int response99 = object.get("response").getAsBoolean() ? 1 : 0;
								if (response99 == 1) {
									ContentValues values = new ContentValues();
									values.clear();
									// pdf_status is the only column changed here, in the same
									// tempdatastore table as image_status.
									values.put("pdf_status",1);
									db.UpdateDataStatus("tempdatastore", values);
									Constants.customToast(context,"Successfully PDF Uploaded", 0);
								}
							}
							return;
						}

						public void onFailure(Call<JsonObject> call,
											  Throwable t) {
							call.cancel();
							t.printStackTrace();
						}
					});

				} while ((cur.moveToNext()));
			}
		}
	}

//PDF Image Upload Ends Here

	// Image Sync For comm_ord_id Start

	public void retailerCommentImageSync() {
		// Same flow as the call-wise image sync, for comment_data rows keyed by comm_ord_id.
		Cursor cur = db.getRetailerCommentImageSync();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String temp_infer_id = cur.getString(cur
							.getColumnIndex("image"));
					// A null path becomes "" so the toString below cannot throw. Decoding that
					// path then fails, and the catch skips the row.
					if (temp_infer_id == null) {
						temp_infer_id = "";
					}
					String comm_ord_id = cur.getString(cur
							.getColumnIndex("comm_ord_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					File file = new File("" + temp_infer_id.toString());
					try {
						String header = "";
						RequestBody requestFile99;
						RequestBody orderId;
						Bitmap bitmapOrg;
						RequestBody temp_infer_idsTR;
						RequestBody user_idsTR;
						RequestBody company_idsTR;
						File destination;

						File imagefile = new File(file.getAbsolutePath());

						bitmapOrg = Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(imagefile.getPath()),
								768, 1024, false);

						destination = new File(imagefile.getAbsolutePath());
						bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30,
								new FileOutputStream(destination));

						header = "image_source";
						requestFile99 = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								destination);
						RequestBody imagePath = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_infer_id);
						orderId = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								comm_ord_id);
						// The fixed value for comment images.
						temp_infer_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"), "7");
						user_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								user_id);
						company_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								company_id);
						
						String url=db.getUrlList("IMAGE_SYNC");
						ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
						Call<JsonObject> call11;
						call11 = apiService.sendImageSyncData(url,
								imagePath, orderId,
								temp_infer_idsTR, user_idsTR, company_idsTR,
								MultipartBody.Part.createFormData(header,
										destination.getName(), requestFile99));

						call11.enqueue(new Callback<JsonObject>() {
							public void onResponse(Call<JsonObject> call,
									Response<JsonObject> response) {
								if (response.code() == 200) {
									JsonObject object = response.body();
									Boolean response998 = object.get("response")
											.getAsBoolean();
									// "Message" is read on every 200 response, even when the flag
									// is false. Its trimmed text becomes the toast on success.
									String message = object.get("Message")
											.getAsString().trim();

									if (response998) {
										ContentValues values = new ContentValues();
										values.clear();
										// This table's column is spelled image_satus, and the key
										// must match it.
										values.put("image_satus", 1);
										db.UpdateDataStatus("comment_data",
												values);
										Constants.customToast(context,
												message, 0);
									}
								}
								return;
							}

							public void onFailure(Call<JsonObject> call,
									Throwable t) {
								call.cancel();
								t.printStackTrace();
							}
						});
					} catch (FileNotFoundException e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

					catch (Exception e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

				} while ((cur.moveToNext()));
			}
		}
	}

	// Image Sync For comm_ord_id End

	// Image Sync For create_new_complain Start

	public void createNewComplaintImageSync() {
		// Same flow for new complaints. The path comes from complaint_image and the id from
		// order_id.
		Cursor cur = db.getNewComplaintImageSync();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String temp_infer_id = cur.getString(cur
							.getColumnIndex("complaint_image"));
					// A null path becomes "", and the failed decode then skips the row through the
					// catch.
					if (temp_infer_id == null) {
						temp_infer_id = "";
					}
					String order_id = cur.getString(cur
							.getColumnIndex("order_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					File file = new File("" + temp_infer_id.toString());
					try {
						String header = "";
						RequestBody requestFile99;
						RequestBody orderId;
						Bitmap bitmapOrg;
						RequestBody temp_infer_idsTR;
						RequestBody user_idsTR;
						RequestBody company_idsTR;
						File destination;

						File imagefile = new File(file.getAbsolutePath());

						bitmapOrg = Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(imagefile.getPath()),
								768, 1024, false);

						destination = new File(imagefile.getAbsolutePath());
						bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30,
								new FileOutputStream(destination));

						header = "image_source";
						requestFile99 = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								destination);
						RequestBody imagePath = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_infer_id);
						orderId = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								order_id);
						// The fixed value for complaint images.
						temp_infer_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"), "75");
						user_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								user_id);
						company_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								company_id);
						String url=db.getUrlList("IMAGE_SYNC");
						ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
						Call<JsonObject> call11;
						call11 = apiService.sendImageSyncData(url,
								imagePath, orderId,
								temp_infer_idsTR, user_idsTR, company_idsTR,
								MultipartBody.Part.createFormData(header,
										destination.getName(), requestFile99));

						call11.enqueue(new Callback<JsonObject>() {
							public void onResponse(Call<JsonObject> call,
									Response<JsonObject> response) {
								if (response.code() == 200) {
									JsonObject object = response.body();
									Boolean response998 = object.get("response")
											.getAsBoolean();
									String message = object.get("Message")
											.getAsString().trim();

									if (response998) {
										ContentValues values = new ContentValues();
										values.clear();
										// The create_new_complaint column is also spelled
										// image_satus.
										values.put("image_satus", 1);
										db.UpdateDataStatus("create_new_complaint",
												values);
										Constants.customToast(context,
												message, 0);
									}
								}
								return;
							}

							public void onFailure(Call<JsonObject> call,
									Throwable t) {
								call.cancel();
								t.printStackTrace();
							}
						});
					} catch (FileNotFoundException e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

					catch (Exception e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

				} while ((cur.moveToNext()));
			}
		}
	}

	// Image Sync For create_new_complain End

	// Image Sync For check_out Start

	public void checkOutImageSync() {
		// Same flow for check-out rows. The path comes from checkout_image and the id from
		// order_id.
		Cursor cur = db.getCheckOutImageSync();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String temp_infer_id = cur.getString(cur
							.getColumnIndex("checkout_image"));
					if (temp_infer_id == null) {
						temp_infer_id = "";
					}
					String order_id = cur.getString(cur
							.getColumnIndex("order_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					File file = new File("" + temp_infer_id.toString());
					try {
						String header = "";
						RequestBody requestFile99;
						RequestBody orderId;
						Bitmap bitmapOrg;
						RequestBody temp_infer_idsTR;
						RequestBody user_idsTR;
						RequestBody company_idsTR;
						File destination;

						File imagefile = new File(file.getAbsolutePath());

						bitmapOrg = Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(imagefile.getPath()),
								768, 1024, false);

						destination = new File(imagefile.getAbsolutePath());
						bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30,
								new FileOutputStream(destination));

						header = "image_source";
						requestFile99 = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								destination);
						RequestBody imagePath = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_infer_id);
						orderId = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								order_id);
						// The fixed value for check-out images.
						temp_infer_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"), "15");
						user_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								user_id);
						company_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								company_id);
						String url=db.getUrlList("IMAGE_SYNC");
						ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
						Call<JsonObject> call11;
						call11 = apiService.sendImageSyncData(url,
								imagePath, orderId,
								temp_infer_idsTR, user_idsTR, company_idsTR,
								MultipartBody.Part.createFormData(header,
										destination.getName(), requestFile99));

						call11.enqueue(new Callback<JsonObject>() {
							public void onResponse(Call<JsonObject> call,
									Response<JsonObject> response) {
								if (response.code() == 200) {
									JsonObject object = response.body();
									Boolean response998 = object.get("response")
											.getAsBoolean();
									String message = object.get("Message")
											.getAsString().trim();

									if (response998) {
										ContentValues values = new ContentValues();
										values.clear();
										values.put("image_satus", 1);
										// The check_out column is also spelled image_satus.
										db.UpdateDataStatus("check_out",
												values);
										Constants.customToast(context,
												message, 0);
									}
								}
								return;
							}

							public void onFailure(Call<JsonObject> call,
									Throwable t) {
								call.cancel();
								t.printStackTrace();
							}
						});
					} catch (FileNotFoundException e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

					catch (Exception e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

				} while ((cur.moveToNext()));
			}
		}
	}

// Image Sync For check_out End

	// Image Sync For MeetingProspectForm Start

	public void meetingProspectFormImageSync() {
		// Same flow for MeetingProspectForm rows keyed by order_id.
		Cursor cur = db.getMeetingProspectImageSync();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String temp_infer_id = cur.getString(cur
							.getColumnIndex("image"));
					if (temp_infer_id == null) {
						temp_infer_id = "";
					}
					String order_id = cur.getString(cur
							.getColumnIndex("order_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					File file = new File("" + temp_infer_id.toString());
					try {
						String header = "";
						RequestBody requestFile99;
						RequestBody orderId;
						Bitmap bitmapOrg;
						RequestBody temp_infer_idsTR;
						RequestBody user_idsTR;
						RequestBody company_idsTR;
						File destination;

						File imagefile = new File(file.getAbsolutePath());

						bitmapOrg = Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(imagefile.getPath()),
								768, 1024, false);

						destination = new File(imagefile.getAbsolutePath());
						bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30,
								new FileOutputStream(destination));

						header = "image_source";
						requestFile99 = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								destination);
						RequestBody imagePath = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_infer_id);
						orderId = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								order_id);
						// The fixed value for meeting prospect images.
						temp_infer_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"), "111");
						user_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								user_id);
						company_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								company_id);
						String url=db.getUrlList("IMAGE_SYNC");
						ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
						Call<JsonObject> call11;
						call11 = apiService.sendImageSyncData(url,
								imagePath, orderId,
								temp_infer_idsTR, user_idsTR, company_idsTR,
								MultipartBody.Part.createFormData(header,
										destination.getName(), requestFile99));

						call11.enqueue(new Callback<JsonObject>() {
							public void onResponse(Call<JsonObject> call,
									Response<JsonObject> response) {
								if (response.code() == 200) {
									JsonObject object = response.body();
									Boolean response998 = object.get("response")
											.getAsBoolean();
									String message = object.get("Message")
											.getAsString().trim();

									if (response998) {
										ContentValues values = new ContentValues();
										values.clear();
										// This table's column is spelled images_status, unlike the
										// others.
										values.put("images_status", 1);
										db.UpdateDataStatus("MeetingProspectForm",
												values);
										Constants.customToast(context,
												message, 0);
									}
								}
								return;
							}

							public void onFailure(Call<JsonObject> call,
									Throwable t) {
								call.cancel();
								t.printStackTrace();
							}
						});
					} catch (FileNotFoundException e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

					catch (Exception e) {

						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));
					}

				} while ((cur.moveToNext()));
			}
		}
	}

// Image Sync For MeetingProspectForm End

	// Image Sync For Balance_Stock Start

	public void BalanceStockImageSync() {
		// Same flow for Balance_Stock rows. The id comes from balance_order_id.
		Cursor cur = db.getBalanceStockImageSync();
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					String company_id = db.getCompanyId();
					String temp_infer_id = cur.getString(cur
							.getColumnIndex("image"));
					if (temp_infer_id == null) {
						temp_infer_id = "";
					}
					String order_id = cur.getString(cur
							.getColumnIndex("balance_order_id"));
					String user_id = Constants.getPrefrence(context, "User_id");
					File file = new File("" + temp_infer_id.toString());
					try {
						String header = "";
						RequestBody requestFile99;
						RequestBody orderId;
						Bitmap bitmapOrg;
						RequestBody temp_infer_idsTR;
						RequestBody user_idsTR;
						RequestBody company_idsTR;
						File destination;

						File imagefile = new File(file.getAbsolutePath());

						bitmapOrg = Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(imagefile.getPath()),
								768, 1024, false);

						destination = new File(imagefile.getAbsolutePath());
						// Unlike the other methods, a file that cannot be opened for writing does
						// not skip the row. The upload continues with the file as it was on disk,
						// not resized.
						try{
						bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30,
								new FileOutputStream(destination));
                         }catch(FileNotFoundException e){
                        	 MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
										RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                         }

						header = "image_source";
						requestFile99 = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								destination);
						RequestBody imagePath = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								temp_infer_id);
						orderId = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								order_id);
						// The fixed value for balance stock images.
						temp_infer_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"), "112");
						user_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								user_id);
						company_idsTR = RequestBody.create(
								MediaType.parse("multipart/form-data"),
								company_id);
						String url=db.getUrlList("IMAGE_SYNC");
						ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
						Call<JsonObject> call11;
						call11 = apiService.sendImageSyncData(url,
								imagePath, orderId,
								temp_infer_idsTR, user_idsTR, company_idsTR,
								MultipartBody.Part.createFormData(header,
										destination.getName(), requestFile99));

						call11.enqueue(new Callback<JsonObject>() {
							public void onResponse(Call<JsonObject> call,
									Response<JsonObject> response) {
								if (response.code() == 200) {
									JsonObject object = response.body();
									Boolean response998 = object.get("response")
											.getAsBoolean();
									String message = object.get("Message")
											.getAsString().trim();

									if (response998) {
										ContentValues values = new ContentValues();
										values.clear();
										// Balance_Stock uses the image_status spelling.
										values.put("image_status", 1);
										db.UpdateDataStatus("Balance_Stock",
												values);
										Constants.customToast(context,
												message, 0);
									}
								}
								return;
							}

							public void onFailure(Call<JsonObject> call,
									Throwable t) {
								call.cancel();
								t.printStackTrace();
							}
						});
					} catch (Exception e) {

						// This single catch covers every other failure in the row, including a
						// failed decode. The row is skipped and the loop continues.
						e.printStackTrace();
						MultipartBody.Part itemImage = MultipartBody.Part.createFormData("image_source", "",
								RequestBody.create(MediaType.parse("multipart/form-data"), ""));


					}

				} while ((cur.moveToNext()));
			}
		}
	}

// Image Sync For Balance_Stock End
}
