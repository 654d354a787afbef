package pritalor.msell;
import android.app.ProgressDialog;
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
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    JSONObject json;
    Context context;
    DataBaseManipulate dm;
    ContentValues cv;
    String name, imei;
    String dealer_delete_ids = null, retailer_delete_ids = null, location_delete_ids = null;
    String product_delete_ids = null;
    String user_id = "";
    String recent_bookedorder_retailerId = "";


    private class LoadLoginDataUpdate extends AsyncTask<String, Void, String> {

        private Context context;
        private ProgressDialog dialogdata;
        String name = "", pass = "", imei = "";

        @Override
        protected void onPreExecute() {
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return SimpleHTTPConnection.sendByGET(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                result = result.trim();
                try {
                    json = new JSONObject(result);
                    String current_date = null, current_time = null;
                    SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
                    ;
                    SimpleDateFormat dt = new SimpleDateFormat("hh:mm:ss");
                    ;
                    Calendar c = Calendar.getInstance();
                    current_date = dd.format(c.getTime());
                    current_time = dt.format(c.getTime());
                    if (json != null) {
                        JSONArray array = null;
                        String response = "";
                        String sync_status = null, constants_status = null;
                        String beatid_fetch = null, location_id_fetch = null, pro_id_fetch = null;
                        try {
                            array = json.getJSONArray("result");
                            dm.Alldelete("junior_graph_data");
                            for (int i = 0; i < 1; i++) {
                                JSONObject ob = array.getJSONObject(i);
                                dm.DeleteAllData();
                                response = ob.getString("response");
                                user_id = ob.getString("user_id");
                                String person_role = ob.getString("person_role");
                                sync_status = ob.getString("sync_status");
                                if (sync_status.equals("null") || sync_status.isEmpty()) {
                                    sync_status = "0";
                                }
                                constants_status = ob.getString("constant_status");
                                String callwisereporting_status = ob.getString("callwise_reporting_status");
                                String dalilysales_summary_status = ob.getString("dalilysales_summary_status");
                                String debug_on = ob.getString("debug_on");
                                String track_at_sale = ob.getString("track_at_sale");
                                String mtp_confirm_required = ob.getString("mtp_confirm_required");
                                String mtp_extended = ob.getString("mtp_extended_status");
                                boolean is_junior = ob.getBoolean("is_junior");
                                String mtp_buffer_days = ob.getString("mtp_buffer_days");
                                String dealer_id_fetch = ob.getString("dealer_id_fetch");
                                dealer_delete_ids = ob.getString("dealer_id_delete");
                                retailer_delete_ids = ob.getString("retailer_id_delete");
                                beatid_fetch = ob.getString("beat_id_fetch");
                                String beat_id_delete = ob.getString("beat_id_delete");
                                String dob = ob.getString("dob");
                                String designation = ob.getString("designation");
                                String emp_id = ob.getString("emp_id");
                                String email = ob.getString("email");
                                String person_name = ob.getString("full_person_name");
                                String zone = ob.getString("zone");
                                String state = ob.getString("state");
                                String zone_id = ob.getString("zone_id");
                                String person_contact = ob.getString("person_contact");
                                location_id_fetch = ob.getString("location_id_fetch");
                                location_delete_ids = ob.getString("location_id_delete");
                                pro_id_fetch = ob.getString("product_id_fetch");
                                product_delete_ids = ob.getString("product_id_delete");
                                String person_image = ob.getString("person_image");
                                String webview_status = ob.getString("webview_status");
                                String webview_url = ob.getString("webview_url");
                                String retaier_inc = ob.getString("retailer_increment_id");

                                Log.e("LoginActivity", "person role==" + person_role);

                                String is_mtp_enabled = ob.getString("is_mtp_enabled");
                                String mtd_target = ob.getString("mtd_target");
                                String mtd_achievement = ob.getString("mtd_achievement");


                                Constants.setPrefrence(context, "User_id", user_id);
                                Constants.setPrefrence(context, "roleId", person_role);


                                dm.Alldelete("constants_flag");
                                cv.clear();
                                ContentValues values = new ContentValues();
                                values.put("id", 1);
                                values.put("callwisereporting", callwisereporting_status);
                                values.put("personrole", person_role);
                                values.put("salessummry", dalilysales_summary_status);
                                values.put("debug_on", debug_on);
                                values.put("trackatsale", track_at_sale);
                                values.put("mtpapproverequire", mtp_confirm_required);
                                values.put("dob", dob);
                                values.put("email", email);
                                values.put("is_junior", is_junior);
                                values.put("person_name", person_name);
                                values.put("mobile", person_contact);
                                values.put("mtpextended", mtp_extended);
                                values.put("buffurdays", mtp_buffer_days);
                                values.put("userId", user_id);
                                values.put("designation", designation);
                                values.put("emp_id", emp_id);
                                values.put("state", state);
                                values.put("zone", zone);
                                values.put("mtd_target", mtd_target);
                                values.put("mtd_achievement", mtd_achievement);
                                values.put("zone_id", zone_id);
                                values.put("image_path", person_image);
                                values.put("date", current_date);
                                values.put("time", current_time);
                                values.put("webview_status", Integer.parseInt(webview_status));
                                values.put("webview_url", webview_url);
                                values.put("is_mtp_enabled", is_mtp_enabled);
                                dm.InsertData("constants_flag", values, "id");
                                if (debug_on.equals("1")) {
                                }
                            }
                        } catch (JSONException e) {
                            dialogdata.dismiss();
                            Constants.customToast(NewLoginActivity.this, "No Record Found On Server", 2);
                            e.printStackTrace();
                        }
                        if (response.trim().toString().equalsIgnoreCase("TRUE")) {
                            Cursor cur = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
                            if (cur.getCount() > 0) {
                                if (cur.moveToFirst()) {
                                    do {
                                        String retailer_id = cur.getString(cur.getColumnIndex("temp_pro_retailerid"));
                                        recent_bookedorder_retailerId = retailer_id;
                                    } while (cur.moveToNext());
                                    Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", recent_bookedorder_retailerId);
                                    if (cur != null) {
                                        cur.close();
                                    }
                                }
                            }
                            if (Integer.valueOf(sync_status) == 1 || Integer.valueOf(sync_status) == 0) {
                                deleteAllTablesData();
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject json_inner_array = array.getJSONObject(i);
                                        if (json_inner_array != null) {
                                            JSONArray jsonArrayUserTowns = json_inner_array.getJSONArray("logged_in_town");
                                            if (jsonArrayUserTowns.length() > 0) {
                                                dm.deleteUserTown();//Delete table if data available in array
                                                insertUserTown(jsonArrayUserTowns);
                                            }
                                            JSONArray colleague = json_inner_array.getJSONArray("colleague");
                                            if (colleague.length() > 0) {
                                                dm.deleteColleague();//Delete table if data available in array
                                                insertUserColleague(colleague);
                                            }
                                            JSONArray dealer = json_inner_array.getJSONArray("dealer");
                                            if (dealer.length() > 0) {
                                                dm.DeleteDealer();//Delete table if data available in array
                                                insertDealer(dealer);
                                            }
                                            JSONArray retailer = json_inner_array.getJSONArray("retailer");
                                            if (retailer.length() > 0) {
                                                dm.deleteAllCustomer();//Delete table if data available in array
                                                insertRetailer(retailer);
                                            }
                                            JSONArray payment_mode_List = json_inner_array.getJSONArray("payment_mode");
                                            if (payment_mode_List.length() > 0) {
                                                dm.deleteAllPaymentMode();//Delete table if data available in array
                                                insertPaymentMode(payment_mode_List);
                                            }
                                            JSONArray town_name_List = json_inner_array.getJSONArray("town");
                                            if (town_name_List.length() > 0) {
                                                dm.deleteAllTownNameList();//Delete table if data available in array
                                                insertTownName(town_name_List);
                                            }
                                            JSONArray classification_List = json_inner_array.getJSONArray("product_classification");
                                            if (classification_List.length() > 0) {
                                                dm.deleteAllCLassification();//Delete table if data available in array
                                                insertClassification(classification_List);
                                            }
                                            JSONArray recommendedSKu = json_inner_array.getJSONArray("product_recommended");
                                            if (recommendedSKu.length() > 0) {
                                                dm.deleteAllRecommendedSKU();//Delete table if data available in array
                                                insertRecommendedSKU(recommendedSKu);
                                            }
                                            JSONArray isr_details = json_inner_array.getJSONArray("isr_details");
                                            if (isr_details.length() > 0) {
                                                dm.deleteAllIsrUser();//Delete table if data available in array
                                                insertisrnamedetail(isr_details);
                                            }
                                            JSONArray scheme = json_inner_array.getJSONArray("scheme_value");
                                            if (scheme.length() > 0) {
                                                dm.deleteAllSchemeTypes();//Delete table if data available in array
                                                insertSchemeValue(scheme);
                                            }
                                            JSONArray stock = json_inner_array.getJSONArray("stock");
                                            if (stock.length() > 0) {
                                                dm.deleteAllStock();//Delete table if data available in array
                                                insertstock(stock);
                                            }
                                            JSONArray gift = json_inner_array.getJSONArray("gift");
                                            if (gift.length() > 0) {
                                                dm.deleteAllGift();//Delete table if data available in array
                                                insertgift(gift);
                                            }
                                            if (beatid_fetch != null) {
                                                JSONArray beat = json_inner_array.getJSONArray("beat");
                                                if (beat.length() > 0) {
                                                    dm.deleteAllBeat();//Delete table if data available in array
                                                    insertBeat(beat);
                                                }
                                            }
                                            if (location_id_fetch != null) {
                                                JSONArray jsonLocation = json_inner_array.getJSONArray("location");
                                                if (jsonLocation.length() > 0) {
                                                    dm.deleteAllLocation();//Delete table if data available in array
                                                    insertLocation(jsonLocation);
                                                }
                                            }
                                            JSONArray jsonRetailer_target = json_inner_array.getJSONArray("retailer_target");
                                            if (jsonRetailer_target.length() > 0) {
                                                dm.deleteAllRetailerTarget();//Delete table if data available in array
                                                insertRetailerTarget(jsonRetailer_target);
                                            }

                                            if (pro_id_fetch != null) {
                                                JSONArray product_list = json_inner_array.getJSONArray("product");
                                                if (product_list.length() > 0) {
                                                    dm.deleteAllProduct();//Delete table if data available in array
                                                    dm.deleteAllProduct1();//Delete table if data available in array
                                                    insertProduct(product_list);
                                                }
                                            }
                                            JSONArray damage_List = json_inner_array.getJSONArray("damage_product");
                                            if (damage_List.length() > 0) {
                                                dm.deleteAlldamageCatproduct();//Delete table if data available in array
                                                insertDamaegProduct(damage_List);
                                            }
                                            JSONArray jsonComplaintType = json_inner_array.getJSONArray("complaint");
                                            if (jsonComplaintType.length() > 0) {
                                                dm.deleteAllComplaintTypes();
                                                insertComplaint(jsonComplaintType);
                                            }
                                            JSONArray jsonarrNonProductiveReason = json_inner_array.getJSONArray("non_productive_reason");
                                            if (jsonarrNonProductiveReason.length() > 0) {
                                                dm.deleteAllNonProductive();//Delete table if data available in array
                                                insertNonProductive(jsonarrNonProductiveReason);
                                            }
                                            JSONArray jsonreceived_job = json_inner_array.getJSONArray("return_type_reason");
                                            if (jsonreceived_job.length() > 0) {
                                                dm.deleteAllReasonType();//Delete table if data available in array
                                                insertReturnTypeReason(jsonreceived_job);
                                            }
                                            JSONArray jsonuser_category = json_inner_array.getJSONArray("user_category");
                                            if (jsonuser_category.length() > 0) {
                                                dm.deleteAllFeedback_FromTypes();//Delete table if data available in array
                                                insertUserCatagory(jsonuser_category);
                                            }
                                            JSONArray jsonproductcategorylist = json_inner_array.getJSONArray("category");
                                            if (jsonproductcategorylist.length() > 0) {
                                                dm.deleteAllCat();//Delete table if data available in array
                                                insertProductCatagory(jsonproductcategorylist);
                                            }
                                            JSONArray outlets_category = json_inner_array.getJSONArray("outlet_categories");
                                            if (outlets_category.length() > 0) {
                                                dm.deleteAllOutlet_Category();
                                                insertOutlets_category(outlets_category);
                                            }
                                            JSONArray outlets = json_inner_array.getJSONArray("outlets");
                                            if (outlets.length() > 0) {
                                                dm.deleteAllOutlet();
                                                insertOutlets(outlets);
                                            }
                                            JSONArray mtp = json_inner_array.getJSONArray("mtp");
                                            if (mtp.length() > 0) {
                                                dm.deleteAllMTP();//Delete table if data available in array
                                                insertmtp(mtp);
                                            }
                                            JSONArray jsonTaskofTheDay = json_inner_array.getJSONArray("task_of_the_day");
                                            if (jsonTaskofTheDay.length() > 0) {
                                                dm.deleteAllTaskoftheday();//Delete table if data available in array
                                                inserttaskoftheday(jsonTaskofTheDay);
                                            }
                                            JSONArray jsonOwnershipTypes = json_inner_array.getJSONArray("ownership_types");
                                            if (jsonOwnershipTypes.length() > 0) {
                                                dm.deleteAllOwnerShip();//Delete table if data available in array
                                                insertOwnerShipType(jsonOwnershipTypes);
                                            }
                                            JSONArray jsonFieldExperience = json_inner_array.getJSONArray("field_experience");
                                            if (jsonFieldExperience.length() > 0) {
                                                insertFieldExperince(jsonFieldExperience);
                                            }
                                            JSONArray jsonSchemeTypes = json_inner_array.getJSONArray("scheme");
                                            if (jsonSchemeTypes.length() > 0) {
                                                dm.deleteAllSchemeTypes();//Delete table if data available in array
                                                insertScheme(jsonSchemeTypes);
                                            }
                                            JSONArray jsonMarketGift = json_inner_array.getJSONArray("market_gift");
                                            if (jsonMarketGift.length() > 0) {
                                                insertMarketGift(jsonMarketGift);
                                            }
                                            JSONArray jsonTravel_mode = json_inner_array.getJSONArray("travelling_modes");
                                            if (jsonTravel_mode.length() > 0) {
                                                dm.deleteTravellingmode();//Delete table if data available in array
                                                insertTravellingModes(jsonTravel_mode);
                                            }
                                            JSONArray jsonLeave = json_inner_array.getJSONArray("leave");
                                            if (jsonLeave.length() > 0) {
                                                dm.deleteAllLEaveTypes();//Delete table if data available in array
                                                insertLeave(jsonLeave);
                                            }

                                            JSONArray jsonWorking_status = json_inner_array.getJSONArray("working_status");
                                            if (jsonWorking_status.length() > 0) {
                                                dm.deleteAllworkingstatus();
                                                insertWorkingStatus_demo(jsonWorking_status);
                                            }

                                            JSONArray jsonDaily_schedule = json_inner_array.getJSONArray("daily_schedule");
                                            if (jsonDaily_schedule.length() > 0) {
                                                dm.deletetable("daily_reporting");
                                                insert_daily_schedule_demo(jsonDaily_schedule);
                                            }

                                            JSONArray jsonworking_With = json_inner_array.getJSONArray("working_with");
                                            if (jsonworking_With.length() > 0) {
                                                dm.deletetable("Working_With_Status");
                                                insertWorkingWith_demo(jsonworking_With);
                                            }

                                            JSONArray jsonRole = json_inner_array.getJSONArray("role");
                                            if (jsonRole.length() > 0) {
                                                dm.deleteAllRole();//Delete table if data available in array
                                                insertRole(jsonRole);
                                            }

                                            JSONArray jsonTracking_Constant = json_inner_array.getJSONArray("tracking_constants");
                                            if (jsonTracking_Constant.length() > 0) {
                                                insertTrackingTimeSlot_demo(jsonTracking_Constant);
                                                insertTrackingInterval_demo(jsonTracking_Constant);
                                            }

                                            if (Integer.valueOf(constants_status) == 1) {
                                                dm.deleteAllConstants();//Delete table if data available in array
                                                setTrackingDistanceNotificationAlarm2(context);
                                                setTrackingAlarm();
                                                dm.deleteAllUrlUser();
                                                ContentValues values = new ContentValues();
                                                values.put("user", name);
                                                values.put("pass", pass);
                                                values.put("imei", imei);
                                                values.put("user_id", user_id);

                                                long done = dm.InsertData("UserName_Return", values, "id");
                                                if (done > 0) {
                                                    Log.e("Login", "Data inserted123");
                                                }

                                                insertUserDetail(context, name, pass, imei);
                                                Generate_Notification.getInstance(NewLoginActivity.this).GenerateNotification();
                                                dialogdata.dismiss();
                                                String getCon = String.valueOf(context);
                                                String getCon2 = String.valueOf(context);
                                                String getHomeToLogin = Constants.getPrefrence(context, "HometoLogin");
                                                String getHomeToLogin2 = Constants.getPrefrence(context, "HometoLogin");

                                                Log.e("LoginActivity", "HometoLogin=" + getHomeToLogin);
                                                Log.e("LoginActivity", "Context=" + getCon);

                                                Constants.customToast(context, "Data has been updated successfully", 0);
                                                Constants.setPrefrence(context, "HometoLogin", "");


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
                    Log.e("LoginActivity112", "exception==" + e.getMessage());
                    Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
                } finally {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    msg.setData(bundle);
                }
            } else {
                try {
                    dialogdata.dismiss();
                    Toast.makeText(context, "No record Found", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    dialogdata.dismiss();
                    e.printStackTrace();
                    Log.e("LoginActivity112", "exception==" + e.getMessage());
                    Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
                } finally {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    msg.setData(bundle);
                }
            }
        }

        private void insertDealerss(JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject ob = array.getJSONObject(i);
                    if (ob != null) {
                        int dealer_ss_id = Integer.valueOf(ob.getString("id"));
                        String dealer_ss_name = ob.getString("name");
                        cv.clear();
                        cv.put("ss_id", dealer_ss_id);
                        cv.put("ss_name", dealer_ss_name);
                        dm.InsertData("dealer_ss", cv, "ss_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class LoadLoginData extends AsyncTask<String, Void, String> {

        private Context context;
        private ProgressDialog dialogdata;
        String name = "", pass = "", imei = "";

        LoadLoginData(Context context, String name, String pass, String imei) {
            this.context = context;
            dialogdata = new ProgressDialog(this.context);
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected String doInBackground(String... params) {
            return SimpleHTTPConnection.sendByGET(params[0]);
        }

    }

}
