package pritalor.msell;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.attendancepackage.MarkAttendanceActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

        Context context;
        ContentValues cv;
        DataBaseManipulate dm;
        String imei;
        JSONObject json;
        String name, pswd;
        String dealer_delete_ids = null, retailer_delete_ids = null;
        String location_delete_ids = null, product_delete_ids = null;
        String user_id = "";
        String recent_bookedorder_retailerId = "";

        private class LoadLoginData extends AsyncTask<String, Void, String> {

            private Context context;
            private ProgressDialog dialogdata;
            String name = "";
            String pass = "";
            String imei = "";

            @Override
            protected void onPostExecute(String result) {
                result = result.trim();
                String dbdate = null, dbtime = null, syncstatus = null;
                String constants_flag = null, userid = "";
                String beat_fetch = null, location_fetch = null, product_fetch = null;
                String webview_url = null;
                String retrieved = null, mtdtarget, mtdachiviet, isMTPEnabled;

                try {
                    if (result != null) {
                        json = new JSONObject(result);
                        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat time = new SimpleDateFormat("hh:mm:ss");
                        Calendar calobj = Calendar.getInstance();
                        dbdate = date.format(calobj.getTime());
                        dbtime = time.format(calobj.getTime());
                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No record Found", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (json != null) {
                        JSONArray jArray = null;
                        try {
                            jArray = json.getJSONArray("result");

                            // only the first entry carries the login settings
                            for (int i = 0; i < 1; i++) {

                                JSONObject json_data = jArray.getJSONObject(i);
                                String webviewstatus = "";

                                dm.DeleteAllData();

                                userid = json_data.getString("response");

                                user_id = json_data.getString("user_id");

                                retrieved = json_data.getString("person_role");

                                syncstatus = json_data.getString("sync_status");
                                if (syncstatus.equals("null")) {
                                    syncstatus = "0";
                                } else if (syncstatus.isEmpty()) {
                                    syncstatus = "0";
                                }

                                constants_flag = json_data.getString("constant_status");

                                String callwise_reportingstatus = "0",
                                        dalilysales_summary_status = "0",
                                        track_at_sale = "0",
                                        mtp_confirm_required = "0", mtp_extended_status = "0", mtp_buffer_days = "0", edittextfieldstatus;
                                boolean is_junior;

                                callwise_reportingstatus = json_data.getString("callwise_reporting_status");
                                dalilysales_summary_status = json_data.getString("dalilysales_summary_status");
                                edittextfieldstatus = json_data.getString("debug_on");
                                track_at_sale = json_data.getString("track_at_sale");
                                mtp_confirm_required = json_data.getString("mtp_confirm_required");
                                mtp_extended_status = json_data.getString("mtp_extended_status");
                                is_junior = json_data.getBoolean("is_junior");
                                mtp_buffer_days = json_data.getString("mtp_buffer_days");

                                json_data.getString("dealer_id_fetch");
                                dealer_delete_ids = json_data.getString("dealer_id_delete");
                                retailer_delete_ids = json_data.getString("retailer_id_delete");
                                beat_fetch = json_data.getString("beat_id_fetch");
                                json_data.getString("beat_id_delete");

                                String dob = json_data.getString("dob");
                                String desgination = json_data.getString("designation");
                                String emp_id = json_data.getString("emp_id");
                                String email = json_data.getString("email");
                                String full_person_name = json_data.getString("full_person_name");
                                String zone = json_data.getString("zone");
                                String state = json_data.getString("state");
                                String zone_id = json_data.getString("zone_id");
                                String person_contact = json_data.getString("person_contact");

                                location_fetch = json_data.getString("location_id_fetch");
                                location_delete_ids = json_data.getString("location_id_delete");
                                product_fetch = json_data.getString("product_id_fetch");
                                product_delete_ids = json_data.getString("product_id_delete");

                                String person_image = json_data.getString("person_image");

                                webviewstatus = json_data.getString("webview_status");
                                webview_url = json_data.getString("webview_url");

                                json_data.getString("retailer_increment_id");

                                Log.e("LoginActivity", "person role" + "==" + retrieved);

                                mtdtarget = json_data.getString("mtd_target");
                                mtdachiviet = json_data.getString("mtd_achievement");
                                isMTPEnabled = json_data.getString("is_mtp_enabled");


                                Constants.setPrefrence(context, "User_id", user_id);
                                Constants.setPrefrence(context, "roleId", retrieved);

                                dm.Alldelete("constants_flag");
                                cv.clear();
                                ContentValues values = new ContentValues();
                                values.put("id", 1);
                                values.put("callwisereporting", callwise_reportingstatus);
                                values.put("personrole", retrieved);
                                values.put("salessummry", dalilysales_summary_status);
                                values.put("debug_on", edittextfieldstatus);
                                values.put("is_junior", Boolean.valueOf(is_junior));
                                values.put("trackatsale", track_at_sale);
                                values.put("mtpapproverequire", mtp_confirm_required);
                                values.put("mtpextended", mtp_extended_status);
                                values.put("buffurdays", mtp_buffer_days);
                                values.put("person_name", full_person_name);
                                values.put("email", email);
                                values.put("dob", dob);
                                values.put("mobile", person_contact);
                                values.put("userId", user_id);
                                values.put("designation", desgination);
                                values.put("emp_id", emp_id);
                                values.put("state", state);
                                values.put("zone", zone);

                                values.put("mtd_target", mtdtarget);
                                values.put("mtd_achievement", mtdachiviet);

                                values.put("zone_id", zone_id);
                                values.put("image_path", person_image);
                                values.put("date", dbdate);
                                values.put("time", dbtime);
                                values.put("webview_status", Integer.parseInt(webviewstatus));
                                values.put("webview_url", webview_url);

                                values.put("is_mtp_enabled", isMTPEnabled);
                                dm.InsertData("constants_flag", values, "id");

                                if (edittextfieldstatus.equals("1")) {

                                } else {

                                }

                            }
                        } catch (JSONException e) {
                            dialogdata.dismiss();
                            Constants.customToast(NewLoginActivity.this, "No Record Found On Server", 2);
                            e.printStackTrace();
                        }
                        if (userid.trim().toString().equalsIgnoreCase("TRUE")) {

                            Cursor cursor = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {

                                    do {

                                        recent_bookedorder_retailerId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));

                                    } while (cursor.moveToNext());

                                    Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", recent_bookedorder_retailerId);


                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }

                            // sync status 0 or 1 reloads all master data
                            int ssstatus = Integer.valueOf(syncstatus);
                            if (ssstatus == 1 || ssstatus == 0) {
                                deleteAllTablesData();

                                if (jArray != null) {

                                    for (int h = 0; h < jArray.length(); h++) {

                                        JSONObject json = jArray.getJSONObject(h);

                                        if (json != null) {

                                            JSONArray json_logged_in_town = json.getJSONArray("logged_in_town");

                                            if (json_logged_in_town.length() > 0) {
                                                dm.deleteUserTown();
                                                insertUserTown(json_logged_in_town);
                                            }
                                            JSONArray json_colleague = json.getJSONArray("colleague");
                                            if (json_colleague.length() > 0) {

                                                dm.deleteColleague();
                                                insertUserColleague(json_colleague);

                                            }
                                            JSONArray json_dealer = json.getJSONArray("dealer");
                                            if (json_dealer.length() > 0) {

                                                dm.DeleteDealer();
                                                insertDealer(json_dealer);
                                            }
                                            JSONArray json_retailer = json.getJSONArray("retailer");
                                            if (json_retailer.length() > 0) {

                                                dm.deleteAllCustomer();
                                                insertRetailer(json_retailer);
                                            }
                                            JSONArray json_payment_mode = json.getJSONArray("payment_mode");
                                            if (json_payment_mode.length() > 0) {
                                                dm.deleteAllPaymentMode();
                                                insertPaymentMode(json_payment_mode);
                                            }
                                            JSONArray json_town = json.getJSONArray("town");
                                            if (json_town.length() > 0) {

                                                dm.deleteAllTownNameList();
                                                insertTownName(json_town);
                                            }
                                            JSONArray json_product_classification = json.getJSONArray("product_classification");
                                            if (json_product_classification.length() > 0) {

                                                dm.deleteAllCLassification();
                                                insertClassification(json_product_classification);
                                            }
                                            JSONArray json_recommanded_product = json.getJSONArray("product_recommended");
                                            if (json_recommanded_product.length() > 0) {


                                                dm.deleteAllRecommendedSKU();
                                                insertRecommendedSKU(json_recommanded_product);
                                            }
                                            JSONArray json_isr_details = json.getJSONArray("isr_details");
                                            if (json_isr_details.length() > 0) {

                                                dm.deleteAllIsrUser();
                                                insertisrnamedetail(json_isr_details);
                                            }
                                            JSONArray json_scheme_value = json.getJSONArray("scheme_value");
                                            if (json_scheme_value.length() > 0) {

                                                dm.deleteAllSchemeTypes();
                                                insertSchemeValue(json_scheme_value);
                                            }

                                            JSONArray json_stock_details = json.getJSONArray("stock");
                                            if (json_stock_details.length() > 0) {

                                                dm.deleteAllStock();
                                                insertstock(json_stock_details);
                                            }
                                            JSONArray json_gift = json.getJSONArray("gift");
                                            if (json_gift.length() > 0) {

                                                dm.deleteAllGift();
                                                insertgift(json_gift);
                                            }

                                            if (beat_fetch != null) {

                                                JSONArray json_beat = json.getJSONArray("beat");
                                                if (json_beat.length() > 0) {

                                                    dm.deleteAllBeat();
                                                    insertBeat(json_beat);
                                                }
                                            }

                                            if (location_fetch != null) {

                                                JSONArray json_location = json.getJSONArray("location");
                                                if (json_location.length() > 0) {

                                                    dm.deleteAllLocation();
                                                    insertLocation(json_location);
                                                }
                                            }

                                            JSONArray json_retailer_targets = json.getJSONArray("retailer_target");
                                            if (json_retailer_targets.length() > 0) {

                                                dm.deleteAllRetailerTarget();
                                                insertRetailerTarget(json_retailer_targets);
                                            }

                                            if (product_fetch != null) {
                                                JSONArray json_product = json.getJSONArray("product");
                                                if (json_product.length() > 0) {

                                                    dm.deleteAllProduct();
                                                    dm.deleteAllProduct1();
                                                    insertProduct(json_product);
                                                }
                                            }

                                            JSONArray json_damage_product = json.getJSONArray("damage_product");
                                            if (json_damage_product.length() > 0) {
                                                dm.deleteAlldamageCatproduct();
                                                insertDamaegProduct(json_damage_product);
                                            }

                                            JSONArray json_complaint = json.getJSONArray("complaint");
                                            if (json_complaint.length() > 0) {
                                                dm.deleteAllComplaintTypes();
                                                insertComplaint(json_complaint);
                                            }


                                            JSONArray json_non_productive_reason = json.getJSONArray("non_productive_reason");
                                            if (json_non_productive_reason.length() > 0) {
                                                dm.deleteAllNonProductive();
                                                insertNonProductive(json_non_productive_reason);

                                            }

                                            JSONArray json_return_type_reason = json.getJSONArray("return_type_reason");
                                            if (json_return_type_reason.length() > 0) {
                                                dm.deleteAllReasonType();
                                                insertReturnTypeReason(json_return_type_reason);
                                            }

                                            JSONArray json_salesreportingcategoeies = json.getJSONArray("user_category");
                                            if (json_salesreportingcategoeies.length() > 0) {
                                                dm.deleteAllFeedback_FromTypes();
                                                insertUserCatagory(json_salesreportingcategoeies);
                                            }

                                            JSONArray json_product_category = json.getJSONArray("category");
                                            if (json_product_category.length() > 0) {
                                                dm.deleteAllCat();
                                                insertProductCatagory(json_product_category);
                                            }

                                            JSONArray json_outlet_category = json.getJSONArray("outlet_categories");
                                            if (json_outlet_category.length() > 0) {
                                                dm.deleteAllOutlet_Category();
                                                insertOutlets_category(json_outlet_category);
                                            }

                                            JSONArray json_outlets = json.getJSONArray("outlets");
                                            if (json_outlets.length() > 0) {
                                                dm.deleteAllOutlet();
                                                insertOutlets(json_outlets);
                                            }

                                            JSONArray json_mtp = json.getJSONArray("mtp");
                                            if (json_mtp.length() > 0) {

                                                dm.deleteAllMTP();
                                                insertmtp(json_mtp);
                                            }


                                            JSONArray json_taskoftheday = json.getJSONArray("task_of_the_day");
                                            if (json_taskoftheday.length() > 0) {
                                                dm.deleteAllTaskoftheday();
                                                inserttaskoftheday(json_taskoftheday);
                                            }

                                            JSONArray json_ownership_master = json.getJSONArray("ownership_types");
                                            if (json_ownership_master.length() > 0) {
                                                dm.deleteAllOwnerShip();
                                                insertOwnerShipType(json_ownership_master);
                                            }

                                            JSONArray json_field_experience = json.getJSONArray("field_experience");
                                            if (json_field_experience.length() > 0) {
                                                insertFieldExperince(json_field_experience);
                                            }

                                            JSONArray json_scheme = json.getJSONArray("scheme");
                                            if (json_scheme.length() > 0) {
                                                dm.deleteAllSchemeTypes();
                                                insertScheme(json_scheme);
                                            }

                                            JSONArray json_market_gift = json.getJSONArray("market_gift");
                                            if (json_market_gift.length() > 0) {
                                                insertMarketGift(json_market_gift);
                                            }

                                            JSONArray json_travelling_modes = json.getJSONArray("travelling_modes");
                                            if (json_travelling_modes.length() > 0) {
                                                dm.deleteTravellingmode();
                                                insertTravellingModes(json_travelling_modes);
                                            }

                                            JSONArray json_leave = json.getJSONArray("leave");
                                            if (json_leave.length() > 0) {
                                                dm.deleteAllLEaveTypes();
                                                insertLeave(json_leave);
                                            }

                                            JSONArray json_working_status = json.getJSONArray("working_status");
                                            if (json_working_status.length() > 0) {

                                                dm.deleteAllworkingstatus();
                                                insertWorkingStatus_demo(json_working_status);

                                            }

                                            JSONArray json_daily_schedule = json.getJSONArray("daily_schedule");
                                            if (json_daily_schedule.length() > 0) {

                                                dm.deletetable("daily_reporting");
                                                insert_daily_schedule_demo(json_daily_schedule);

                                            }
                                            JSONArray json_working_with = json.getJSONArray("working_with");
                                            if (json_working_with.length() > 0) {

                                                dm.deletetable("Working_With_Status");
                                                insertWorkingWith_demo(json_working_with);

                                            }

                                            JSONArray json_role = json.getJSONArray("role");
                                            if (json_role.length() > 0) {
                                                dm.deleteAllRole();
                                                insertRole(json_role);
                                            }

                                            JSONArray json_tracking_constants = json.getJSONArray("tracking_constants");
                                            if (json_tracking_constants.length() > 0) {

                                                insertTrackingTimeSlot_demo(json_tracking_constants);
                                                insertTrackingInterval_demo(json_tracking_constants);

                                            }

                                            int csstatus = Integer.valueOf(constants_flag);

                                            if (csstatus == 1) {
                                                dm.deleteAllConstants();

                                                setTrackingDistanceNotificationAlarm2(context);
                                                setTrackingDistanceNotificationAlarm3(context);
                                                setTrackingAlarm();
                                                dm.deleteAllUrlUser();
                                                ContentValues cv = new ContentValues();
                                                cv.put("user", name);
                                                cv.put("pass", pass);
                                                cv.put("imei", imei);
                                                cv.put("user_id", user_id);

                                                long vv = dm.InsertData("UserName_Return", cv, "id");
                                                if (vv > 0) {
                                                    Log.e("Login", "Data inserted123");
                                                }

                                                insertUserDetail(context, name, pass, imei);
                                                Constants.setPrefrence(context, "user_name", name);
                                                Constants.setPrefrence(context, "password11", pswd);
                                                Constants.setPrefrence(context, "override", "0");

                                                Generate_Notification.getInstance(NewLoginActivity.this).GenerateNotification();
                                                dialogdata.dismiss();
                                                Constants.getPrefrence(context, "HometoLogin");

                                                Log.e("LoginActivity", "HometoLogin" + "=" + Constants.getPrefrence(context, "HometoLogin"));
                                                Log.e("LoginActivity", "Context" + "=" + String.valueOf(context));
                                                if (Constants.getPrefrence(context, "HometoLogin").equals("")) {
                                                    String formattedDate = Validation.getDate();

                                                    int rrr = dm.checkAttendanceTableCount(formattedDate);
                                                    if (rrr == 0) {

                                                        Cursor cc = dm.getUserInformation();
                                                        if (cc.getCount() > 0) {
                                                            String ismtpenabled = "";
                                                            cc.moveToFirst();
                                                            ismtpenabled = cc.getString(cc.getColumnIndex("is_mtp_enabled"));
                                                            if (ismtpenabled.equals("1")) {
                                                                startActivity(new Intent(NewLoginActivity.this, MarkAttendanceActivity.class));
                                                                finish();
                                                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                                            } else if (ismtpenabled.equals("2")) {
                                                                startActivity(new Intent(NewLoginActivity.this, Attendance.class));
                                                                finish();
                                                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                                            }

                                                        }
                                                        cc.close();
                                                    } else {


                                                        Cursor cc = dm.getUserInformation();
                                                        if (cc.getCount() > 0) {

                                                            String isjunior = "";
                                                            cc.moveToFirst();
                                                            isjunior = cc.getString(cc.getColumnIndex("is_junior"));
                                                            if (isjunior.equals("0")) {
                                                                cc.close();
                                                                Intent i = new Intent(context, NewMainActivity.class);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(i);
                                                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                                finish();
                                                            } else {
                                                                cc.close();
                                                                Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(i);
                                                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                                finish();
                                                            }
                                                        }

                                                    }

                                                } else {
                                                    Toast.makeText(NewLoginActivity.this, "Data has been updated successfully", Toast.LENGTH_LONG).show();
                                                    Constants.setPrefrence(context, "HometoLogin", "");
                                                }
                                            }

                                        }
                                    }
                                }


                            }
                        }

                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    dialogdata.dismiss();
                    e.printStackTrace();
                    Log.e("LoginActivity112", "exception" + "==" + e.getMessage());
                    Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
                } finally {

                    Message msg = new Message();

                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    msg.setData(bundle);

                }

            }
        }
    }
