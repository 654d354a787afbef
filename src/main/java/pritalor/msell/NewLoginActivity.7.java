package pritalor.msell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
   GoogleApiClient.OnConnectionFailedListener  {
	JSONObject json;
	Context context;
	ContentValues cv;
	String imei,name;
	DataBaseManipulate dm;
	String dealer_delete_ids=null,retailer_delete_ids=null,location_delete_ids=null,product_delete_ids=null;
	String user_id="",recent_bookedorder_retailerId="";

	private class LoadLoginDataLivedata extends AsyncTask<String, Void, String> {
		String name = "", pass = "", imei = "";
		private Context context;

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			result = result.trim();
			try {
				if (result != null) {
					JSONArray result_array = null;
					String valid = "";
					String sync_status = null;
					String constants_status =null,dealer_id_fetch=null,beat_id_fetch=null,beat_id_delete=null,location_id_fetch=null,product_id_fetch=null;

					json = new JSONObject(result);

					SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");

					SimpleDateFormat sdf1 = new SimpleDateFormat ("hh:mm:ss");
					Calendar c = Calendar.getInstance();
					String date = sdf.format(c.getTime());
					String time = sdf1.format(c.getTime());
					if (json == null) {
						Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
						return;
					} else {
						String web_status,web_url,person_role,retailer_increment_id;
						try {
							result_array = json.getJSONArray("result");
							// only the first entry of the result holds the login constants
							for (int i = 0; i < 1; i++) {
								JSONObject jsonObject = result_array.getJSONObject(i);

								dm.DeleteAllData();
								valid = jsonObject.getString("response");
								user_id = jsonObject.getString("user_id");
								person_role = jsonObject.getString("person_role");
								sync_status = jsonObject.getString("sync_status");
								if(sync_status.equals("null")||sync_status.isEmpty()){
									sync_status="0";
								}
								constants_status = jsonObject.getString("constant_status");
								String callwise_reporting_status = jsonObject.getString("callwise_reporting_status");
								String dalilysales_summary_status = jsonObject.getString("dalilysales_summary_status");
								String debug_on = jsonObject.getString("debug_on");
								String track_at_sale = jsonObject.getString("track_at_sale");
								String mtp_approve_required= jsonObject.getString("mtp_confirm_required");
								String mtp_extended= jsonObject.getString("mtp_extended_status");
								String mtp_buffer_days= jsonObject.getString("mtp_buffer_days");
								dealer_id_fetch = jsonObject.getString("dealer_id_fetch");
								dealer_delete_ids = jsonObject.getString("dealer_id_delete");
								retailer_delete_ids = jsonObject.getString("retailer_id_delete");
								beat_id_fetch = jsonObject.getString("beat_id_fetch");
								beat_id_delete = jsonObject.getString("beat_id_delete");
								String dob=jsonObject.getString("dob");
								String designation=jsonObject.getString("designation");
								String emp_id=jsonObject.getString("emp_id");
								String email=jsonObject.getString("email");
								String person_name=jsonObject.getString("full_person_name");
								String zone=jsonObject.getString("zone");
								String state=jsonObject.getString("state");
								String zone_id=jsonObject.getString("zone_id");
								String mobile=jsonObject.getString("person_contact");
								location_id_fetch = jsonObject.getString("location_id_fetch");
								location_delete_ids = jsonObject.getString("location_id_delete");
								product_id_fetch = jsonObject.getString("product_id_fetch");
								product_delete_ids = jsonObject.getString("product_id_delete");
								String imagepath=jsonObject.getString("person_image");
								web_status  =jsonObject.getString("webview_status");
								web_url  =jsonObject.getString("webview_url");
								retailer_increment_id = jsonObject.getString("retailer_increment_id");
								Log.e("LoginActivity", "person role=="+person_role);
								String mtd_target=jsonObject.getString("mtd_target");
								String mtd_acheivement=jsonObject.getString("mtd_achievement");
								String is_mtp_enabled=jsonObject.getString("is_mtp_enabled");

								Constants.setPrefrence(context,"User_id",user_id);
								Constants.setPrefrence(context,"roleId",person_role);

								dm.Alldelete("constants_flag");
								cv.clear();
								ContentValues values = new ContentValues();
								values.put("id", 1);
								values.put("callwisereporting", callwise_reporting_status);
								values.put("personrole", person_role);
								values.put("salessummry", dalilysales_summary_status);
								values.put("debug_on", debug_on);
								values.put("trackatsale", track_at_sale);
								values.put("mtpapproverequire", mtp_approve_required);
								values.put("dob", dob);
								values.put("email", email);
								values.put("person_name", person_name);
								values.put("mobile", mobile);
								values.put("mtpextended", mtp_extended);
								values.put("buffurdays", mtp_buffer_days);
								values.put("userId", user_id);
								values.put("designation",designation);
								values.put("emp_id",emp_id);
								values.put("state", state);
								values.put("zone",zone);
								values.put("mtd_target",mtd_target);
								values.put("mtd_achievement", mtd_acheivement);
								values.put("zone_id", zone_id);
								values.put("image_path", imagepath);
								values.put("date",date);
								values.put("time",time);
								values.put("webview_status", Integer.parseInt(web_status));
								values.put("webview_url", web_url);
								values.put("is_mtp_enabled", is_mtp_enabled);
								dm.InsertData("constants_flag", values, "id");

								if(debug_on.equals("1")){
								}
							}
						} catch (JSONException e) {
							Constants.customToast(NewLoginActivity.this,"No Record Found On Server",2);
							e.printStackTrace();
						}
						if (valid.trim().toString().equalsIgnoreCase("TRUE")){
							/*keep the retailer id of the last order booked today in shared prefs*/
							Cursor c1 = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
							if(c1.getCount() > 0){
								if(c1.moveToFirst()){
									do{
										recent_bookedorder_retailerId = c1.getString(c1.getColumnIndex("temp_pro_retailerid"));
									}while(c1.moveToNext());
									Constants.setPrefrence(context,"RECENT_BOOKEDORDER_RETAILERID",recent_bookedorder_retailerId);
									if (c1 != null) {
										c1.close();
									}
								}
							}

							if(Integer.valueOf(sync_status) == 1 || Integer.valueOf(sync_status) ==0) {
								deleteAllTablesData();
								if(result_array != null && result_array.length() > 0) {
									for (int i = 0; i < result_array.length(); i++) {
										JSONObject jsonobject = result_array.getJSONObject(i);
										if (jsonobject != null) {
											JSONArray userTownArray = jsonobject.getJSONArray("logged_in_town");
											if (userTownArray.length() > 0) {
												dm.deleteUserTown();
												insertUserTown(userTownArray);

											}
											JSONArray userColleagueArray = jsonobject.getJSONArray("colleague");
											if (userColleagueArray.length() > 0) {
												dm.deleteColleague();
												insertUserColleague(userColleagueArray);

											}
											JSONArray dealerArray = jsonobject.getJSONArray("dealer");
											if (dealerArray.length() > 0) {
												dm.DeleteDealer();
												insertDealer(dealerArray);

											}
											JSONArray retailerArray = jsonobject.getJSONArray("retailer");
											if (retailerArray.length() > 0) {
												dm.deleteAllCustomer();
												insertRetailer(retailerArray);

											}
											JSONArray paymentmodeArray = jsonobject.getJSONArray("payment_mode");
											if (paymentmodeArray.length() > 0) {
												dm.deleteAllPaymentMode();
												insertPaymentMode(paymentmodeArray);

											}
											JSONArray townNameArray = jsonobject.getJSONArray("town");
											if (townNameArray.length() > 0) {
												dm.deleteAllTownNameList();
												insertTownName(townNameArray);
											}
											JSONArray classificationArray = jsonobject.getJSONArray("product_classification");
											if(classificationArray.length() > 0){
												dm.deleteAllCLassification();
												insertClassification(classificationArray);
											}
											JSONArray recommendedArray = jsonobject.getJSONArray("product_recommended");
											if (recommendedArray.length() > 0) {
												dm.deleteAllRecommendedSKU();
												insertRecommendedSKU(recommendedArray);
											}
											JSONArray ISRArray= jsonobject.getJSONArray("isr_details");
											if(ISRArray.length() > 0){
												dm.deleteAllIsrUser();
												insertisrnamedetail(ISRArray);
											}

											JSONArray schemeValueArray = jsonobject.getJSONArray("scheme_value");
											if(schemeValueArray.length() > 0){
												dm.deleteAllSchemeTypes();
												insertSchemeValue(schemeValueArray);
											}

											JSONArray stockArray = jsonobject.getJSONArray("stock");
											if(stockArray.length() > 0){
												dm.deleteAllStock();
												insertstock(stockArray);
											}

											JSONArray giftArray = jsonobject.getJSONArray("gift");
											if (giftArray.length() > 0) {
												dm.deleteAllGift();
												insertgift(giftArray);

											}
											if(beat_id_fetch != null){
												JSONArray beatArray = jsonobject.getJSONArray("beat");
												if (beatArray.length() > 0) {
													dm.deleteAllBeat();
													insertBeat(beatArray);

												}
											}

											if(location_id_fetch != null) {
												JSONArray locationArray = jsonobject.getJSONArray("location");
												if (locationArray.length() > 0) {
													dm.deleteAllLocation();
													insertLocation(locationArray);

												}
											}
											JSONArray retailerTargetArray = jsonobject.getJSONArray("retailer_target");
											if(retailerTargetArray.length() > 0 ){
												dm.deleteAllRetailerTarget();
												insertRetailerTarget(retailerTargetArray);
											}

											if(product_id_fetch != null){
												JSONArray productArray = jsonobject.getJSONArray("product");
												if (productArray.length() > 0) {
													dm.deleteAllProduct();
													dm.deleteAllProduct1();
													insertProduct(productArray);

												}
											}

											JSONArray damageProductArray = jsonobject.getJSONArray("damage_product");
											if(damageProductArray.length() > 0){
												dm.deleteAlldamageCatproduct();
												insertDamaegProduct(damageProductArray);
											}


											JSONArray complaintArray = jsonobject.getJSONArray("complaint");
											if (complaintArray.length() > 0) {
												dm.deleteAllComplaintTypes();
												insertComplaint(complaintArray);

											}
											JSONArray nonProductiveArray = jsonobject.getJSONArray("non_productive_reason");
											if (nonProductiveArray.length() > 0) {
												dm.deleteAllNonProductive();
												insertNonProductive(nonProductiveArray);

											}
											JSONArray retArray = jsonobject.getJSONArray("return_type_reason");
											if (retArray.length() > 0) {
												dm.deleteAllReasonType();
												insertReturnTypeReason(retArray);
											}
											JSONArray userCatagoryArray = jsonobject.getJSONArray("user_category");
											if (userCatagoryArray.length() > 0) {
												dm.deleteAllFeedback_FromTypes();
												insertUserCatagory(userCatagoryArray);
											}
											JSONArray productCatagoryArray = jsonobject.getJSONArray("category");
											if (productCatagoryArray.length() > 0) {
												dm.deleteAllCat();
												insertProductCatagory(productCatagoryArray);
											}
											JSONArray outletsCatagoryArray = jsonobject.getJSONArray("outlet_categories");
											if (outletsCatagoryArray.length() > 0) {
												dm.deleteAllOutlet_Category();
												insertOutlets_category(outletsCatagoryArray);
											}
											JSONArray outletsArray = jsonobject.getJSONArray("outlets");
											if (outletsArray.length() > 0) {
												dm.deleteAllOutlet();
												insertOutlets(outletsArray);
											}

											JSONArray mtpArray = jsonobject.getJSONArray("mtp");
											if (mtpArray.length() > 0) {
												dm.deleteAllMTP();
												insertmtp(mtpArray);
											}
											JSONArray taskoftheday =  jsonobject.getJSONArray("task_of_the_day");
											if (taskoftheday.length() > 0) {
												dm.deleteAllTaskoftheday();
												inserttaskoftheday(taskoftheday);
											}
											JSONArray ownershipArray=jsonobject.getJSONArray("ownership_types");
											if(ownershipArray.length()>0){
												dm.deleteAllOwnerShip();
												insertOwnerShipType(ownershipArray);
											}
											JSONArray fieldExperienceArray=jsonobject.getJSONArray("field_experience");
											if (fieldExperienceArray.length()>0){
												insertFieldExperince(fieldExperienceArray);
											}
											JSONArray scheme=jsonobject.getJSONArray("scheme");
											if (scheme.length()>0){
												dm.deleteAllSchemeTypes();
												insertScheme(scheme);
											}
											JSONArray marketgift=jsonobject.getJSONArray("market_gift");
											if (marketgift.length()>0){
												insertMarketGift(marketgift);
											}


											JSONArray travellingmode=jsonobject.getJSONArray("travelling_modes");
											if (travellingmode.length()>0){
												dm.deleteTravellingmode();
												insertTravellingModes(travellingmode);
											}
											JSONArray leave=jsonobject.getJSONArray("leave");
											if (leave.length()>0){
												dm.deleteAllLEaveTypes();
												insertLeave(leave);
											}

											JSONArray workingStatus=jsonobject.getJSONArray("working_status");
											if (workingStatus.length()>0){
												dm.deleteAllworkingstatus();
												insertWorkingStatus_demo(workingStatus);
											}
											JSONArray daily_reporting=jsonobject.getJSONArray("daily_schedule");
											if (daily_reporting.length()>0){
												dm.deletetable("daily_reporting");
												insert_daily_schedule_demo(daily_reporting);
											}

											JSONArray working_with=jsonobject.getJSONArray("working_with");
											if (working_with.length()>0){
												dm.deletetable("Working_With_Status");
												insertWorkingWith_demo(working_with);
											}

											JSONArray role=jsonobject.getJSONArray("role");
											if (role.length()>0){
												dm.deleteAllRole();
												insertRole(role);
											}

											JSONArray tracking_constants_array=jsonobject.getJSONArray("tracking_constants");
											if (tracking_constants_array.length()>0){
												insertTrackingTimeSlot_demo(tracking_constants_array);
												insertTrackingInterval_demo(tracking_constants_array);

											}
											if (Integer.valueOf(constants_status).intValue() == 1){
												dm.deleteAllConstants();

												setTrackingDistanceNotificationAlarm2(context);
												setTrackingDistanceNotificationAlarm3(context);
												setTrackingAlarm();
												dm.deleteAllUrlUser();
												ContentValues userValues = new ContentValues();
												userValues.put("user", name);
												userValues.put("pass", pass);
												userValues.put("imei", imei);
												userValues.put("user_id", user_id);
												if (dm.InsertData("UserName_Return", userValues, "id") > 0) {
													Log.e("Login", "Data inserted123");
												}

												insertUserDetail(context,name,pass,imei);

												// notification for the daily schedule acknowledgement
												Generate_Notification generate_notification =Generate_Notification.getInstance(NewLoginActivity.this);
												generate_notification.GenerateNotification();

												String dashboard =String.valueOf(context);
												String Home = String.valueOf(context);
												String data = Constants.getPrefrence(context,"HometoLogin");
												String data1 =Constants.getPrefrence(context,"HometoLogin");
												Log.e("LoginActivity", "HometoLogin="+data);
												Log.e("LoginActivity", "Context="+dashboard);
												Constants.customToast(context,"Data has been updated successfully",0);
												Constants.setPrefrence(context,"HometoLogin", "");

											}
										}
									}
								}
							}
						}
					}
				} else {
					Toast.makeText(context, "No record Found",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e("LoginActivity112", "exception=="+ex.getMessage());
				Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
			} finally {
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putString("message", "updatelist");
				msg.setData(b);
			}
		}

	}
}
