package pritalor.msell;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.attendancepackage.MarkAttendanceActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Util u;
    String user_id = "";
    String name, imei, pswd;
    ACProgressFlower progressDoalog;
    Call<JsonPrimitive> callloginauth;
    Context context;
    DataBaseManipulate dm;
    ContentValues cv;
    private ApiInterface mApiService;

    public void signinData(final String str_username, final String str_password) {
        mApiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = mApiService.sign_in_master_data(str_username, str_password, u.imei());
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                response.body().toString();

                JsonArray jsonObject = response.body().getAsJsonArray("result");
                for (int i = 0; i < jsonObject.size(); i++) {

                    if (jsonObject.get(i).getAsJsonObject().get("response").getAsString().equals("TRUE")) {

                        String personrole = jsonObject.get(i).getAsJsonObject().get("person_role").getAsString();
                        String dob = jsonObject.get(i).getAsJsonObject().get("dob").getAsString();
                        String email = jsonObject.get(i).getAsJsonObject().get("email").getAsString();
                        String full_person_name = jsonObject.get(i).getAsJsonObject().get("full_person_name").getAsString();
                        String person_contact = jsonObject.get(i).getAsJsonObject().get("person_contact").getAsString();

                        String designation = jsonObject.get(i).getAsJsonObject().get("designation").getAsString();
                        String emp_id = jsonObject.get(i).getAsJsonObject().get("emp_id").getAsString();
                        String state = jsonObject.get(i).getAsJsonObject().get("state").getAsString();
                        String zone = jsonObject.get(i).getAsJsonObject().get("zone").getAsString();
                        String zone_id = jsonObject.get(i).getAsJsonObject().get("zone_id").getAsString();
                        String person_image = jsonObject.get(i).getAsJsonObject().get("person_image").getAsString();

                        String is_mtp_enabled = jsonObject.get(i).getAsJsonObject().get("is_mtp_enabled").getAsString();

                        String mtd_targt = jsonObject.get(i).getAsJsonObject().get("mtd_target").getAsString();
                        String mtd_achiement = jsonObject.get(i).getAsJsonObject().get("mtd_achievement").getAsString();

                        String userId = jsonObject.get(i).getAsJsonObject().get("user_id").getAsString();
                        String webViewStatus = jsonObject.get(i).getAsJsonObject().get("webview_status").getAsString();
                        String webViewUrl = jsonObject.get(i).getAsJsonObject().get("webview_url").getAsString();

                        Constants.setPrefrence(context, "User_id", userId);
                        Constants.setPrefrence(context, "roleId", personrole);
                        dm.Alldelete("constants_flag");
                        cv.clear();
                        ContentValues values = new ContentValues();

                        values.put("id", 1);
                        values.put("personrole", personrole);
                        values.put("dob", dob);
                        values.put("email", email);
                        values.put("person_name", full_person_name);
                        values.put("mobile", person_contact);
                        values.put("userId", user_id);
                        values.put("designation", designation);
                        values.put("emp_id", emp_id);
                        values.put("state", state);
                        values.put("zone", zone);
                        values.put("mtd_target", mtd_targt);
                        values.put("mtd_achievement", mtd_achiement);
                        values.put("zone_id", zone_id);
                        values.put("is_mtp_enabled", is_mtp_enabled);
                        values.put("image_path", person_image);
                        values.put("is_mtp_enabled", is_mtp_enabled);
                        values.put("image_path", person_image);
                        values.put("webview_status", Integer.parseInt(webViewStatus));
                        values.put("webview_url", webViewUrl);
                        dm.InsertData("constants_flag", values, "id");


                        //........................................Payment Id................................................................................................
                        try {
                            dm.deleteAllPaymentMode();
                            JsonArray jsonObject_Paymentmode = jsonObject.get(i).getAsJsonObject().getAsJsonArray("payment_mode");
                            for (int j = 0; j < jsonObject_Paymentmode.size(); j++) {
                                String paymode_id = jsonObject_Paymentmode.get(j).getAsJsonObject().get("id").getAsString();
                                String paymode_mode = jsonObject_Paymentmode.get(j).getAsJsonObject().get("mode").getAsString();
                                values.clear();
                                values.put("payment_id", paymode_id);
                                values.put("mode", paymode_mode);
                                dm.InsertData("payment_mode", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Payment Mode", 1);
                        }

                        //......................................... Product CLassification INSERT.................................................................................
                        try {
                            dm.deleteAllCLassification();
                            JsonArray jsonObject_Classification = jsonObject.get(i).getAsJsonObject().getAsJsonArray("product_classification");
                            for (int k = 0; k < jsonObject_Classification.size(); k++) {
                                String classification_id = jsonObject_Classification.get(k).getAsJsonObject().get("id").getAsString();
                                String classification_name = jsonObject_Classification.get(k).getAsJsonObject().get("name").getAsString();
                                values.clear();
                                values.put("class_id", classification_id);
                                values.put("class_name", classification_name);
                                dm.InsertData("classification_data_insert", values, "id");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Product Classifiaction Type", 1);
                        }
                        try {
                            dm.deleteAllProduct();
                            dm.deleteAllProduct1();

                            JsonArray jsonObject_Product = jsonObject.get(i).getAsJsonObject().getAsJsonArray("product");
                            for (int l = 0; l < jsonObject_Product.size(); l++) {
                                String product_id = jsonObject_Product.get(l).getAsJsonObject().get("id").getAsString();
                                String product_id_1 = jsonObject_Product.get(l).getAsJsonObject().get("category").getAsString();
                                String product_catname = jsonObject_Product.get(l).getAsJsonObject().get("category_name").getAsString();
                                String product_class = jsonObject_Product.get(l).getAsJsonObject().get("classification_id").getAsString();
                                String product_classname = jsonObject_Product.get(l).getAsJsonObject().get("classification_name").getAsString();
                                String product_name = jsonObject_Product.get(l).getAsJsonObject().get("name").getAsString();
                                String product_value = jsonObject_Product.get(l).getAsJsonObject().get("base_price").getAsString();
                                String product_der = jsonObject_Product.get(l).getAsJsonObject().get("dealer_rate").getAsString();
                                String product_mrp = jsonObject_Product.get(l).getAsJsonObject().get("mrp").getAsString();
                                jsonObject_Product.get(l).getAsJsonObject().get("unit").getAsString();
                                String product_focus = jsonObject_Product.get(l).getAsJsonObject().get("focus").getAsString();
                                String product_tax = jsonObject_Product.get(l).getAsJsonObject().get("tax").getAsString();
                                String focus_target = jsonObject_Product.get(l).getAsJsonObject().get("focus_target").getAsString();

                                String pcs_mrp = jsonObject_Product.get(l).getAsJsonObject().get("pcs_mrp").getAsString();
                                String dealer_pcs_rate = jsonObject_Product.get(l).getAsJsonObject().get("dealer_pcs_rate").getAsString();

                                // fails the whole product block when the id is not numeric
                                Integer.parseInt(product_id);
                                values = new ContentValues();
                                values.clear();
                                values.put("ProductId1", product_id);
                                values.put("ProductName", product_name);
                                values.put("ProductValue", product_value);
                                values.put("ProductcategoryId", product_id_1);
                                values.put("ProductMrp", product_mrp);
                                values.put("focus_target", focus_target);
                                values.put("scheme", "10");
                                values.put("scheme_qty", "1");
                                values.put("ProductMrp", product_mrp);
                                values.put("focus", product_focus);
                                values.put("classificationid", product_class);
                                values.put("producttax", product_tax);
                                values.put("dealer_rate", product_der);
                                values.put("pcs_mrp", pcs_mrp);
                                values.put("dealer_pcs_rate", dealer_pcs_rate);

                                dm.InsertData("Product_table", values, "ProductId");

                                values.clear();
                                values.put("p_code", product_id);
                                values.put("p_name", product_name);
                                values.put("p_value", product_value);
                                values.put("categoryid", product_id_1);
                                values.put("casevalue", "1");
                                values.put("prefpreference_id", "1");
                                values.put("mrp", product_mrp);
                                values.put("scheme", "10");
                                values.put("focus_target", focus_target);
                                values.put("focus", product_focus);
                                values.put("scheme_qty", "2");
                                values.put("tax", product_tax);
                                values.put("classification_id", product_class);
                                values.put("classification_name", product_classname);
                                values.put("categoryname", product_classname.trim() + "/" + product_catname.trim());
                                values.put("dealer_rate", product_der);
                                values.put("pcs_mrp", pcs_mrp);
                                values.put("dealer_pcs_rate", dealer_pcs_rate);

                                dm.InsertData("product_data_insert_sale_table", values, "id");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Product Type", 1);
                        }
                        //..............................................Product Category INSERT..............................................//

                        try {
                            dm.deleteAllCat();
                            JsonArray myalldata_category = jsonObject.get(i).getAsJsonObject().getAsJsonArray("category");
                            for (int m = 0; m < myalldata_category.size(); m++) {
                                String category_id = myalldata_category.get(m).getAsJsonObject().get("id").getAsString();
                                String category_name = myalldata_category.get(m).getAsJsonObject().get("name").getAsString();
                                String classification_name = myalldata_category.get(m).getAsJsonObject().get("classification_name").getAsString();
                                String classification_id = myalldata_category.get(m).getAsJsonObject().get("classification_id").getAsString();


                                values.clear();
                                values.put("category_id", category_id.trim());
                                values.put("category_name", category_name.trim());
                                values.put("classification_id", classification_id.trim());
                                values.put("classification_name", classification_name.trim());

                                dm.InsertData("product_category_table", values, "id");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Product Category Type", 1);
                        }
//...................................... Process Outlet..................................................................................................................
                        try {
                            dm.deleteAllOutlet();
                            JsonArray jsonArrayOutlet = jsonObject.get(i).getAsJsonObject().getAsJsonArray("outlets");
                            for (int o = 0; o < jsonArrayOutlet.size(); o++) {
                                String outletid = jsonArrayOutlet.get(o).getAsJsonObject().get("id").getAsString();
                                String outletname = jsonArrayOutlet.get(o).getAsJsonObject().get("outlet_type").getAsString();
                                Integer id = Integer.valueOf(outletid);

                                values = new ContentValues();
                                values.clear();
                                values.put("OutletTypeid1", outletid);
                                values.put("OutletTypeName", outletname);
                                dm.InsertData("OutletTypeTable", values, "OutletTypeid");


                                values.clear();
                                values.put("id", id);
                                values.put("outlet_names", outletname);
                                dm.InsertData("outlets", values, "table_id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Outlet Type", 1);
                        }
                        //.......................................Process Outlet Category..............................................................................................
                        try {
                            dm.deleteAllOutlet_Category();
                            JsonArray outletcategoryArray = jsonObject.get(i).getAsJsonObject().getAsJsonArray("outlet_categories");
                            for (int p = 0; p < outletcategoryArray.size(); p++) {
                                String outlet_catid = outletcategoryArray.get(p).getAsJsonObject().get("id").getAsString();
                                String outlet_catname = outletcategoryArray.get(p).getAsJsonObject().get("outlet_category").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("code", outlet_catid);
                                values.put("name", outlet_catname);
                                dm.InsertData("outlet_category", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Outlet Category Type", 1);
                        }
                        //......................................task of the day......................................................................................................
                        try {
                            dm.deleteAllTaskoftheday();
                            JsonArray jsonArrayTask = jsonObject.get(i).getAsJsonObject().getAsJsonArray("task_of_the_day");
                            for (int j = 0; j < jsonArrayTask.size(); j++) {

                                String task_id = jsonArrayTask.get(j).getAsJsonObject().get("id").getAsString();
                                String task_name = jsonArrayTask.get(j).getAsJsonObject().get("name").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("task_id", task_id);
                                values.put("name", task_name);
                                dm.InsertData("task_of_the_day", values, "id");
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Task Of the Day", 1);
                        }
                        //-------------------------------Working Status------------------------------------------------//
                        try {
                            dm.deleteAllworkingstatus();
                            ContentValues selectValues = new ContentValues();
                            selectValues.put("WorkingStatusId1", "0");
                            selectValues.put("WorkingStatusName", "SELECT");
                            dm.InsertData("WorkingStatus_table", selectValues, "WorkingStatusId");

                            JsonArray jsonArrayWS = jsonObject.get(i).getAsJsonObject().getAsJsonArray("task_of_the_day");
                            for (int j = 0; j < jsonArrayWS.size(); j++) {

                                String task_id = jsonArrayWS.get(j).getAsJsonObject().get("id").getAsString();
                                String task_name = jsonArrayWS.get(j).getAsJsonObject().get("name").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("WorkingStatusId1", task_id);
                                values.put("WorkingStatusName", task_name);
                                dm.InsertData("WorkingStatus_table", values, "WorkingStatusId");
                                Integer attenstatusid = Integer.valueOf(task_id);

                                values.clear();
                                values.put("id", attenstatusid);
                                values.put("attn_status", task_name);
                                dm.InsertData("attn_status_table", values, "id");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Working Status", 1);
                        }
                        //......................................OWNERSHIPTYPE_TABLE......................................................................................................
                        try {
                            dm.deleteAllOwnerShip();
                            JsonArray jsonArrayonerShip = jsonObject.get(i).getAsJsonObject().getAsJsonArray("ownership_types");
                            for (int j = 0; j < jsonArrayonerShip.size(); j++) {

                                String task_id = jsonArrayonerShip.get(j).getAsJsonObject().get("id").getAsString();
                                String task_name = jsonArrayonerShip.get(j).getAsJsonObject().get("ownership_type").getAsString();


                                Integer id = Integer.valueOf(task_id);
                                values.clear();

                                values.put("id", id);
                                values.put("ownership_type", task_name);
                                dm.InsertData("ownership_type", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In OwnerShip Type", 1);
                        }
                        //........................processTravellingMode........................................................................................................
                        try {
                            dm.deleteTravellingmode();
                            dm.deleteAllTravellingmode();
                            JsonArray jsonArrayTravellingmode = jsonObject.get(i).getAsJsonObject().getAsJsonArray("travelling_modes");
                            for (int j = 0; j < jsonArrayTravellingmode.size(); j++) {

                                String tmode_id = jsonArrayTravellingmode.get(j).getAsJsonObject().get("id").getAsString();
                                String tmode_name = jsonArrayTravellingmode.get(j).getAsJsonObject().get("mode").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("TravellingModeId1", tmode_id);
                                values.put("TravellingModeName", tmode_name);
                                dm.InsertData("TravellingModde_table", values, "TravellingModeId");
                                int traveling_id = Integer.valueOf(tmode_id);
                                dm.travelling_mode_insert(traveling_id, tmode_name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Travelling Mode", 1);
                        }
                        //........................Process Leave..................................................................................................
                        try {
                            dm.deleteAllLEaveTypes();
                            JsonArray jsonArrayLeaveTypes = jsonObject.get(i).getAsJsonObject().getAsJsonArray("leave");
                            for (int l = 0; l < jsonArrayLeaveTypes.size(); l++) {
                                String leavetypesid = jsonArrayLeaveTypes.get(l).getAsJsonObject().get("id").getAsString();
                                String leavetypesnames = jsonArrayLeaveTypes.get(l).getAsJsonObject().get("name").getAsString();
                                String leave_value = jsonArrayLeaveTypes.get(l).getAsJsonObject().get("leave_value").getAsString();

                                values = new ContentValues();
                                values.clear();
                                values.put("leave_id", leavetypesid);
                                values.put("leave_name", leavetypesnames);
                                values.put("leave_value", leave_value);
                                dm.InsertData("leavetype", values, "id");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Leave Type", 1);
                        }
                        //...................................Process Daily Reporting...................................................................................................
                        try {
                            dm.deletetable("daily_reporting");

                            JsonArray DailyReportingSchedule = jsonObject.get(i).getAsJsonObject().getAsJsonArray("daily_schedule");
                            for (int j = 0; j < DailyReportingSchedule.size(); j++) {
                                String reportid = DailyReportingSchedule.get(j).getAsJsonObject().get("id").getAsString();
                                String reportitem = DailyReportingSchedule.get(j).getAsJsonObject().get("schedule_name").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("id", reportid);
                                values.put("new_searching", reportitem);
                                dm.InsertData("daily_reporting", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Daily Reporting", 1);
                        }
                        //...........................Role...................................................................................................
                        try {
                            dm.deleteAllRole();
                            JsonArray jsonArrayRole = jsonObject.get(i).getAsJsonObject().getAsJsonArray("role");
                            for (int r = 0; r < jsonArrayRole.size(); r++) {
                                String roleid = jsonArrayRole.get(r).getAsJsonObject().get("id").getAsString();
                                String rolename = jsonArrayRole.get(r).getAsJsonObject().get("name").getAsString();
                                values.clear();
                                values.put("r_id", roleid);
                                values.put("role", rolename);
                                dm.InsertData("role_table1", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Role Type", 1);
                        }
                        //...................................Process Colleague...................................................................................................
                        try {
                            dm.deleteColleague();
                            JsonArray colleagueArray = jsonObject.get(i).getAsJsonObject().getAsJsonArray("colleague");
                            for (int c = 0; c < colleagueArray.size(); c++) {
                                String colleagueid = colleagueArray.get(c).getAsJsonObject().get("id").getAsString();
                                String colleaguename = colleagueArray.get(c).getAsJsonObject().get("name").getAsString();
                                values.clear();
                                values.put("userColleagueId", colleagueid);
                                values.put("userColleagueName", colleaguename);
                                dm.InsertData("userColleague", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Colleague Type", 1);
                        }
                        //...................................Process Town...................................................................................................
                        try {
                            dm.deleteAllTownNameList();
                            JsonArray townArray = jsonObject.get(i).getAsJsonObject().getAsJsonArray("town");
                            for (int t = 0; t < townArray.size(); t++) {
                                String townid = townArray.get(t).getAsJsonObject().get("id").getAsString();
                                String townname = townArray.get(t).getAsJsonObject().get("name").getAsString();

                                values.clear();
                                values.put("town_id", townid);
                                values.put("town_name", townname);
                                dm.InsertData("town_name_list", values, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Town ", 1);
                        }

                        dm.deleteAllUrlUser();
                        ContentValues userValues = new ContentValues();
                        userValues.clear();
                        userValues.put("user", str_username);
                        userValues.put("pass", str_password);
                        userValues.put("imei", imei);
                        userValues.put("user_id", user_id);


                        long d = dm.InsertData("UserName_Return", userValues, "id");
                        if (d > 0)
                            Log.e("Login", "Data inserted123");

                        progressDoalog.dismiss();

                        Constants.setPrefrence(context, "user_name", name);
                        Constants.setPrefrence(context, "password11", pswd);
                        String currentDate = Validation.getDate();
                        if (dm.checkAttendanceTableCount(currentDate) == 0) {
                            Cursor c1 = dm.getUserInformation();
                            if (c1.getCount() > 0) {
                                if (call != null && call.isExecuted()) {
                                    call.cancel();
                                }
                                c1.moveToFirst();
                                String mtpEnabled = c1.getString(c1.getColumnIndex("is_mtp_enabled"));
                                if (mtpEnabled.equals("1")) {
                                    startActivity(new Intent(NewLoginActivity.this, MarkAttendanceActivity.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                } else if (mtpEnabled.equals("2")) {
                                    if (call != null && call.isExecuted()) {
                                        call.cancel();
                                    }
                                    startActivity(new Intent(NewLoginActivity.this, Attendance.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                }

                            }
                            c1.close();
                        } else {
                            if (callloginauth != null && callloginauth.isExecuted())
                                callloginauth.cancel();
                            Cursor cursor = dm.getUserInformation();
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                String is_junior = cursor.getString(cursor.getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    cursor.close();
                                    Intent intent_main = new Intent(context, NewMainActivity.class);
                                    intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent_main);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                } else {
                                    cursor.close();
                                    Intent intentSenior = new Intent(context, SeniorDashBoardActivity.class);
                                    intentSenior.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentSenior);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();

                                }
                            }
                        }
                    } else {
                        Constants.customToast(context, "Please contact to administrator", 2);
                    }
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();

                call.cancel();

            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    // Fetches the given URL with a GET request in the background
    private class LoadLoginDataLivedata extends AsyncTask<String, Void, String> {

        String name = "";
        String pass = "";
        String imei = "";
        private Context context;

        LoadLoginDataLivedata(Context context, String name, String pass, String imei) {
            this.context = context;
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected String doInBackground(String... ss) {
            return SimpleHTTPConnection.sendByGET(ss[0]);

        }


    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
