/*
 * Declares the Retrofit endpoints the app uses to talk to its sales-force back end: login and OTP,
 * attendance and check-out, live tracking, orders, fulfilment, leads, expenses, complaints and
 * many report queries. Each method only describes a request. A Retrofit instance created elsewhere
 * turns it into a Call, and nothing goes over the network until the caller runs execute or
 * enqueue. Bodies are either URL-encoded form fields, built from String and int arguments, or
 * multipart parts, built from RequestBody and MultipartBody.Part arguments. Many methods take the
 * route as a @Url argument, so the caller picks the endpoint at call time; the rest fix a path in
 * the annotation. Responses are mostly raw Gson JsonObject trees that callers read key by key, and
 * a few methods map the body onto model classes instead.
 */
package pritalor.msell.restapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import pritalor.msell.FilterModel.FilterDetailsModel;
import pritalor.msell.FragmentComplain.ComplaintModel;
import pritalor.msell.Lead.LeadGenerationModel;
import pritalor.msell.Model.BeatAnalysisReportMain.BeatAnalysisReportModel;
import pritalor.msell.Model.GstDetailsModel;
import pritalor.msell.Model.LeaveBalanceModel;
import pritalor.msell.Model.RetailerFilter.RetailerFilterModel;
import pritalor.msell.Model.Slider.SliderModel;
import pritalor.msell.NextPendingModel;
import pritalor.msell.OrderModel;
import pritalor.msell.UpdateOrderPrimaryModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Several methods share one server route and differ only in extra fields or in body encoding, such
 * as the three check-out calls, the two attendance submissions and the three lead_day_wise_details
 * queries. Callers choose a variant by which fields must appear in the body. Each returned Call
 * can run only once, so a retry needs call.clone() rather than a second execute or enqueue on the
 * same object.
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> sendOtp(@Field("mobile") String mobile, @Field("user_id") String staffId, @Field("company_id") String company_id);

    /**
     * Posts the typed code as otp next to the same user_id and company_id field names that sendOtp
     * uses, so the two requests line up on identical keys.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> verifyOtp(@Field("otp") String otp, @Field("user_id") String staffId, @Field("company_id") String company_id);

    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getDataToShowOnMap(@Url String methodName, @Field("user_id") String staffId, @Field("company_id") String company_id);

    /**
     * The two dates travel as plain strings under from_date and to_date. No format is checked
     * here, so the caller's text reaches the server exactly as given, apart from form
     * percent-encoding.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getUserDailySummaryData(@Url String methodName, @Field("user_id") String staffId, @Field("from_date") String fromDate, @Field("to_date") String toDate, @Field("company_id") String company_id);

    /**
     * The argument names differ from the form names: selectCityId goes out as city_id,
     * selectExistingCompanyId as existing_company_id and selectPurposeTypeOfMeetingId as
     * purpose_type_of_meeting_id. When adding callers, match arguments to the annotation rather
     * than to the parameter name.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getExistingUserList(@Url String methodName, @Field("user_id") String staffId, @Field("city_id") String selectCityId, @Field("existing_company_id") String selectExistingCompanyId, @Field("purpose_type_of_meeting_id") String selectPurposeTypeOfMeetingId, @Field("company_id") String company_id);

    /**
     * The path is fixed in the annotation and resolves against the base URL, so changing the route
     * means editing this line rather than the caller. city_id is sent after the two identifiers.
     */
    @FormUrlEncoded
    @POST("meetingProspectingData")
    Call<JsonObject> getExistingCompanyData(@Field("user_id") String staffId, @Field("company_id") String company_id, @Field("city_id") String city_id);

    /**
     * Paging form of getallDealerWithTotalPaymentShow. It sends the same five fields plus page,
     * and the int becomes its decimal text, so page 2 posts page=2. This family uses userid,
     * fromdate and todate without underscores, unlike the user_id family.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getallDealerWithTotalPaymentShowPagination(@Url String methodName, @Field("fromdate") String fromdate, @Field("todate") String todate, @Field("userid") String staffId, @Field("company_id") String company_id, @Field("page") int page);


    /**
     * Two overloads share this name. Java binds a call with only a route and two strings to this
     * one, and its body carries userid and company_id with no date fields at all.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDealerWithTotalSalesShow(@Url String methodName, @Field("userid") String staffId, @Field("company_id") String company_id);

    /**
     * Date-filtered overload, selected when five strings follow the route. The body gains fromdate
     * and todate ahead of userid and company_id.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getDealerWithTotalSalesShow(@Url String methodName, @Field("fromdate") String fromdate, @Field("todate") String todate, @Field("userid") String staffId, @Field("company_id") String company_id);

    /**
     * Same five fields as the paging variant above, minus page, so the whole result arrives in a
     * single JsonObject.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getallDealerWithTotalPaymentShow(@Url String methodName, @Field("fromdate") String fromdate, @Field("todate") String todate, @Field("userid") String staffId, @Field("company_id") String company_id);

    /**
     * Mixes naming styles: the dates go out as from_date and to_date while the user goes out as
     * userid. Copying field names from a neighbouring method would change the request.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getListDealerForUserShow(@Url String methodName, @Field("from_date") String fromdate, @Field("to_date") String todate, @Field("userid") String staffId, @Field("company_id") String company_id);

    /**
     * Narrows the query to one retailer by adding retailer_id between the date range and
     * company_id.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getRetailerData(@Url String methodName, @Field("user_id") String staffId, @Field("from_date") String fromdate, @Field("to_date") String todate, @Field("retailer_id") String retailerId, @Field("company_id") String company_id);

    /**
     * status is a free string with no check in this interface. Passing null drops the status key
     * from the body.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getExistingCompanyReportData(@Url String methodName, @Field("user_id") String staffId, @Field("company_id") String company_id, @Field("from_date") String fromdate, @Field("to_date") String todate, @Field("status") String status);

    /**
     * Besides the transfer itself (assign_user_id, lead_id and assign_remarks), the request
     * carries device context captured at submit time: address text, battery level, a combined
     * lat_lng string and the cell-tower string. Each is already formatted by the caller.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> submitLeadTransferData(@Url String methodName, @Field("user_id") String staffId, @Field("company_id") String company_id, @Field("assign_user_id") String selectUserIdName, @Field("lead_id") String leadIdId, @Field("assign_remarks") String remarks, @Field("geo_address") String currentLOc, @Field("battery_status") String currentPer, @Field("lat_lng") String currentLatlng, @Field("mcc_mnc_lat_cellid") String currentCellTower);

    /**
     * Credentials, app version, device id and token go in the form body, not the URL. v_code is an
     * int and becomes its decimal text, so a version code of 42 posts v_code=42.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getLogin(@Url String methodName, @Field("uname") String uname, @Field("pass") String pass, @Field("v_code") int v_code, @Field("v_name") String v_name, @Field("imei") String imei, @Field("company_id") String companyId, @Field("token") String token);

    /**
     * Identical to getLogin except that no token field is sent.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getLogin1(@Url String methodName, @Field("uname") String uname, @Field("pass") String pass, @Field("v_code") int v_code, @Field("v_name") String v_name, @Field("imei") String imei, @Field("company_id") String companyId);

    /**
     * All three values are posted as a form body of login_auth.php, so none is in the URL. The
     * result type is JsonPrimitive, so with Gson a JSON object or array body fails conversion and
     * reaches onFailure.
     */
    @FormUrlEncoded
    @POST("login_auth.php")
    Call<JsonPrimitive> login_auth(@Field("uname") String uname, @Field("pass") String pass, @Field("imei") String imei);

    /**
     * All three values are posted as a form body, so none travels in the URL.
     */
    @FormUrlEncoded
    @POST("update_data_v32.php")
    Call<JsonObject> sign_in_master_data(@Field("uname") String uname, @Field("pass") String pass, @Field("imei") String imei);

    /**
     * Posts the credentials with the version pair to a fixed route, so the password sits in the
     * body rather than in the query string. v_code is converted from int the same way as in
     * getLogin.
     */
    @FormUrlEncoded
    @POST("user_dealer_beat_retailer_data")
    Call<JsonObject> sign_in_data(@Field("uname") String uname, @Field("pass") String pass, @Field("imei") String imei, @Field("v_code") int v_code, @Field("v_name") String v_name);

    /**
     * The whole payload is one string under the single field response. Building and serialising
     * that string is the caller's job, and the full string is form-encoded into the body.
     */
    @FormUrlEncoded
    @POST("image_post_v29.php")
    Call<JsonObject> syncAppImageData(@Field("response") String sync_post_rasna);

    /**
     * Here identity travels in HTTP headers: user_id and company_id are request headers, and only
     * response is in the body. Retrofit skips a header whose value is null, so the request then
     * goes out without that header.
     */
    @FormUrlEncoded
    @POST("sync_post_mtp.php")
    Call<JsonObject> syncMTPData(@Field("response") String mtple, @Header("user_id") String staff_id, @Header("company_id") String company_id);

    /**
     * Route-selectable counterpart of syncAppImageData: the same single response field, posted to
     * whatever methodName names.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> syncAppData(@Url String methodName, @Field("response") String sync_post_rasna);

    /**
     * Takes a single date rather than a range and sends it as date.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getLatLngCorrdinates(@Url String methodName, @Field("user_id") String user_id, @Field("company_id") String company_id, @Field("date") String date);

    /**
     * Adds dealerid to the userid/fromdate/todate family, narrowing the sales query to one dealer.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getDealerIdWithTotalSalesShow(@Url String methodName, @Field("userid") String userid, @Field("fromdate") String fromDate, @Field("todate") String todate, @Field("dealerid") String dealerid, @Field("company_id") String company_id);

    /**
     * Keeps dealerid and adds salespersonid, so both ids must already be known before this call is
     * built.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getlocationForDealerIdForUserIdWithTotalSalesShow(@Url String methodName, @Field("userid") String userid, @Field("fromdate") String fromDate, @Field("todate") String todate, @Field("dealerid") String dealerId, @Field("salespersonid") String salesPersonId, @Field("company_id") String company_id);

    /**
     * Deepest filter in this family. dealerid, retailerid, salespersonid and locationid all go out
     * together, in that order, after the two dates.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getproductForDealerIdForUserIdWithTotalSalesShow(@Url String methodName, @Field("userid") String userid, @Field("fromdate") String fromDate, @Field("todate") String todate, @Field("dealerid") String dealerId, @Field("retailerid") String retailerId, @Field("salespersonid") String salesPersonId, @Field("locationid") String locationId, @Field("company_id") String company_id);

    /**
     * Same request as the product query above without retailerid, so it posts one field fewer.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getretialerForDealerIdForUserIdWithTotalSalesShow(@Url String methodName, @Field("userid") String userid, @Field("fromdate") String fromDate, @Field("todate") String todate, @Field("dealerid") String dealerId, @Field("salespersonid") String salesPersonId, @Field("locationid") String locationId, @Field("company_id") String company_id);

    /**
     * Dealer-scoped like getDealerIdWithTotalSalesShow, with the same six fields in the same
     * order.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getAllRetailerPaymentSalesShow(@Url String methodName, @Field("userid") String userid, @Field("fromdate") String fromDate, @Field("todate") String todate, @Field("dealerid") String dealerId, @Field("company_id") String company_id);

    /**
     * Uses the underscored names user_id, from_date and to_date, unlike the sales-show family
     * above it.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> orderWiseSecondarySaleReportData(@Url String methodName, @Field("user_id") String user_id, @Field("from_date") String from_date, @Field("to_date") String to_date, @Field("company_id") String company_id);

    /**
     * Shares the dealerTownWise route with getDistributorData. This variant sends dealer_id and
     * the other sends town_id, so the key present in the body is the only difference between the
     * two.
     */
    @FormUrlEncoded
    @POST("dealerTownWise")
    Call<JsonObject> getBeatData(@Field("user_id") String user_id, @Field("company_id") String company_id, @Field("dealer_id") String dealer_id);

    /**
     * flag is forwarded as text, and the int parameter i is the page number, converted to a
     * string. For the first page the body holds page=1.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getBeatWiseRetailerData(@Url String methodName, @Field("user_id") String user_id, @Field("beat_id") String beat_id, @Field("company_id") String company_id, @Field("from_date") String from_date, @Field("to_date") String to_date,@Field("flag") String flag,@Field("page") int i);



    /**
     * Same as getBeatWiseRetailerData with one extra field: the dealer_id argument goes out under
     * the name dist_id, placed just before page.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getBeatWiseRetailerData1(@Url String methodName, @Field("user_id") String user_id, @Field("beat_id") String beat_id, @Field("company_id") String company_id, @Field("from_date") String from_date, @Field("to_date") String to_date,@Field("flag") String flag,@Field("dist_id") String dealer_id,@Field("page") int i);

    /**
     * company_id is the first form parameter here, so the argument order differs from
     * getFullFilMentData, which takes user_id first.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getFullFillmentReportData(@Url String methodName, @Field("company_id") String company_id, @Field("user_id") String user_id, @Field("from_date") String from_date, @Field("to_date") String to_date);

    /**
     * Posts only status to the chosen route. No user or company id is attached, so any identity
     * has to be encoded in methodName by the caller.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> submitData(@Url String methodName, @Field("status") String status);

    /**
     * Sends just the two identifiers, with no date, to the chosen route.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getUpdateAttendanceShow(@Url String methodName, @Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * Range form of the attendance lookup, sending from_date and to_date. getAttendanceToShow2
     * below posts a single day instead.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getAttendanceToShow1(@Url String methodName, @Field("from_date") String from_date, @Field("to_date") String to_date, @Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * The from_date argument is posted under the name date, so exactly one day goes into the body.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getAttendanceToShow2(@Url String methodName, @Field("date") String from_date, @Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * Requests tracking data for one user_id over a from_date to to_date range.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getTrackingDataToShow(@Url String methodName, @Field("user_id") String user_id, @Field("from_date") String from_date, @Field("to_date") String to_date, @Field("company_id") String company_id);


    /**
     * Seven string fields, with category first and two town ids in the middle. Any numeric ids
     * must be turned into strings by the caller before the call is built.
     */
    @FormUrlEncoded
    @POST("get_distance_depend_town")
    Call<JsonObject> getDistanceDependTown( @Field("category") String category,
                                           @Field("hq_id") String hq_id,
                                           @Field("from_town_id") String from_town_id,
                                           @Field("to_town_id") String to_town_id,
                                           @Field("company_id") String company_id,
                                            @Field("from_date") String from_date,
                                            @Field("to_date") String to_date);

    /**
     * Form-encoded submit to attendanceSubmit in which the photo travels as text in image_source.
     * Base64 characters such as +, / and = are percent-encoded, so the body grows beyond the
     * base64 length. sendOnlineAttendance posts to the same route with the image as a real
     * multipart file.
     */
    @FormUrlEncoded
    @POST("attendanceSubmit")
    Call<JsonObject> getattendanceSubmit(@Field("user_id") String staff_id,
                                         @Field("working_date") String working_date,
                                         @Field("working_with") String working_with,
                                         @Field("work_status") String work_status,
                                         @Field("mnc_mcc_lat_cellid") String cellId,
                                         @Field("lat") String lat,
                                         @Field("lng") String lng,
                                         @Field("track_address") String address,
                                         @Field("remarks") String remarks,
                                         @Field("in_out_status") String in_Out_status,
                                         @Field("reason_id") String reason_id,
                                         @Field("mtp_town_id") String mtp_town_id,
                                         @Field("image_source") String base_64_image);


    /**
     * Pages through productive-call records. page is the only non-string field and becomes its
     * decimal text.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getProductiveCallDetails(@Url String methodName,
                                         @Field("user_id") String staff_id,
                                         @Field("company_id") String company_id,
                                         @Field("from_date") String from_date,
                                         @Field("to_date") String to_date,
                                         @Field("page") int page);

    /**
     * Sends two user ids, user_id_filter first and then user_id. Swapping the two arguments
     * silently changes the request, because both are plain strings.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getProductiveCallDetailsUserWise(@Url String methodName,
                                              @Field("user_id_filter") String user_id_filter,
                                              @Field("user_id") String staff_id,
                                              @Field("company_id") String company_id,
                                              @Field("from_date") String from_date,
                                              @Field("to_date") String to_date,
                                                      @Field("page") int page);

    /**
     * These field keys are camel-case and case-sensitive. senderId and RecieverId must keep their
     * exact spelling, since each form key is taken verbatim from its annotation.
     */
    @FormUrlEncoded
    @POST("sendMessageToJunior")
    Call<JsonObject> sendJuniorMessageData(@Field("senderId") String senderId,
                                           @Field("RecieverId") String recieverId,
                                           @Field("content") String content,
                                           @Field("company_id") String company_id);

    /**
     * Sends the installed version pair: version_code as an int, so 42 becomes version_code=42, and
     * version_name as text. getForceFullyUpdate posts the same pair plus user_id to a different
     * route.
     */
    @FormUrlEncoded
    @POST("return_update_status_for_app")
    Call<JsonObject> getNewForceFullyUpdate(@Field("version_code") int version_code, @Field("version_name") String version_name,@Field("company_id") String company_id);


    /**
     * Posts the position as latitude and longitude, unlike the lat and lng names used by the other
     * location calls in this interface.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getAttendanceFencing(@Field("user_id") String user_id,
                                         @Field("latitude") String latitude,
                                         @Field("longitude") String longitude);

    /**
     * Returns LeaveBalanceModel instead of a raw tree. Gson maps the JSON onto that class, so keys
     * the class lacks are dropped and fields the JSON lacks keep their default values.
     */
    @FormUrlEncoded
    @POST("")
    Call<LeaveBalanceModel> getBalanceLeaves(@Url String methodName, @Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * Asks about one leave type on one day, sending both as strings under leave_type_id and date.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getLeaveCountData(@Url String methodName,
                                          @Field("user_id") String user_id,
                                          @Field("company_id") String company_id,
                                          @Field("leave_type_id") String leave_type_id,
                                          @Field("date") String date);

    /**
     * Sends only user_id and company_id to the chosen route.
     */
    @FormUrlEncoded
    @POST("")
    Call<JsonObject> getDataWiseAnalaysisData(@Url String methodName,@Field("user_id") String user_Id,@Field("company_id")String company_id);

    /**
     * First of three requests to lead_day_wise_details. This one sends only the range and the
     * identifiers, while the next two add non_attended_status or open_close_status, and that extra
     * key is what tells the three requests apart.
     */
    @FormUrlEncoded
    @POST("lead_day_wise_details")
    Call<JsonObject> getTotalLeadCountData(@Field("from_date") String from_date, @Field("to_date") String to_date, @Field("user_id") String user_Id, @Field("company_id") String company_Id);

    /**
     * Adds non_attended_status as a fifth field to the shared lead_day_wise_details request.
     */
    @FormUrlEncoded
    @POST("lead_day_wise_details")
    Call<JsonObject> getNonAttendedLeadCount(@Field("from_date") String from_date, @Field("to_date") String to_date, @Field("user_id") String user_Id, @Field("company_id") String company_Id,@Field("non_attended_status") String nonAttendedStatus);

    /**
     * Adds open_close_status as a fifth field to the shared lead_day_wise_details request.
     */
    @FormUrlEncoded
    @POST("lead_day_wise_details")
    Call<JsonObject> getTotalAttendedOpenStatusLead(@Field("from_date") String from_date, @Field("to_date") String to_date, @Field("user_id") String user_Id, @Field("company_id") String company_Id,@Field("open_close_status") String open_close_Status);

    /**
     * Posts one date with the user and company to holiday_check. The caller reads the answer from
     * the returned JsonObject.
     */
    @FormUrlEncoded
    @POST("holiday_check")
    Call<JsonObject> getApplicationNotUse(@Field("user_id") String user_id,@Field("date") String date,@Field("company_id") String companyId);


    /**
     * No company id is sent. The username, app version name and device id are the only fields,
     * under uname, v_name and imei.
     */
    @FormUrlEncoded
    @POST("check_user_company")
    Call<JsonObject> getCompanyCheckUserName(@Field("uname") String user_Id, @Field("v_name") String user_vname,@Field("imei") String user_imei);



    /**
     * Adds role_id to the usual range query, between to_date and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getOneViewJuniorData(@Url String methodName,
                                          @Field("user_id") String user_id,
                                          @Field("from_date") String from_date,
                                          @Field("to_date") String to_date,
                                          @Field("role_id") String role_id,
                                          @Field("company_id") String company_id);


    /**
     * Same version pair as getNewForceFullyUpdate, led by user_id.
     */
    @FormUrlEncoded
    @POST("force_fully_update")
    Call<JsonObject> getForceFullyUpdate(@Field("user_id") String user_id,
                                          @Field("version_code") int version_code,
                                          @Field("version_name") String version_name,
                                          @Field("company_id") String company_id);

    /**
     * layer_status is a free-text selector sent last, after the date range.
     */
    @FormUrlEncoded
    @POST("fulfillmentReport")
    Call<JsonObject> getFullFilMentData(@Field("user_id") String user_id,
                                         @Field("company_id") String company_id,
                                         @Field("from_date") String from_date,
                                         @Field("to_date") String to_date,
                                         @Field("layer_status") String layer_status);

    /**
     * Narrows by status and distributor_id and takes a single date rather than a range.
     */
    @FormUrlEncoded
    @POST("pdfDetails")
    Call<JsonObject> getOrderDetails(@Field("user_id") String user_id,
                                           @Field("company_id") String company_id,
                                           @Field("status") String status,
                                           @Field("date") String date,
                                           @Field("distributor_id") String distributor_id);

    /**
     * Sends only the two identifiers to the chosen route.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getCheckoutithDSR(@Url String methodName,
                                         @Field("user_id") String user_id,
                                         @Field("company_id") String company_id);


    /**
     * Mapped straight onto LeadGenerationModel. The enquiry window is sent as from_date and
     * to_date after the identifiers.
     */
    @FormUrlEncoded
    @POST("lead_data")
    Call<LeadGenerationModel> getLeadEnquiry(@Field("user_id") String user_id, @Field("company_id") String companyId, @Field("from_date") String fromDate, @Field("to_date") String toDate);

    /**
     * Posts user, company and range to lead_day_wise_summary; the argument order matches the form
     * order.
     */
    @FormUrlEncoded
    @POST("lead_day_wise_summary")
    Call<JsonObject> getDayWiseLeadSummaryData(@Field("user_id") String user_id,
                                           @Field("company_id") String company_id,
                                           @Field("from_date") String from_date,
                                           @Field("to_date") String to_date);

    /**
     * Sends company_id first and user_id second, then one date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDsrReport(@Url String methodName,
                                  @Field("company_id") String companyid,
                                  @Field("user_id") String user_id,
                                  @Field("date") String date);

    /**
     * Dealer and beat ids narrow the summary. Passing null for dealer_id or beat_id removes that
     * key from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDSRSummeryShow(@Url String methodName,@Field("from_date") String fromdate,
                                  @Field("to_date") String to_date,
                                  @Field("user_id") String user_id,
                                  @Field("dealer_id") String dealer_id,
                                  @Field("beat_id") String beat_id,
                                  @Field("company_id") String company_id);

    /**
     * One user, one date and the company are sent to the chosen route.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getTravelingDistanceShow(@Url String methodName,@Field("user_id") String user_Id,
                                       @Field("date") String date,
                                       @Field("company_id") String company_id);

    /**
     * Sends only user_id and company_id, with no date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getExpenseDistanceShow(@Url String methodName,@Field("user_id") String user_Id,
                                              @Field("company_id") String company_id);

    /**
     * Uses userid without an underscore but from_date and to_date with underscores.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getSelfExpenseShow(@Url String methodName,@Field("userid") String user_Id,
                                       @Field("from_date") String from_date,
                                       @Field("to_date") String to_date,
                                       @Field("company_id") String company_id);

    /**
     * Paging form of getSelfExpenseShow, adding page as an int converted to text.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getSelfExpenseShowPagination(@Url String methodName,@Field("userid") String user_Id,
                                        @Field("from_date") String from_date,
                                        @Field("to_date") String to_date,
                                        @Field("company_id") String company_id,@Field("page") int page);

    /**
     * Sends only user_id and company_id to the chosen route.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getEarnedPointsUserShow(@Url String methodName,@Field("user_id") String user_Id,
                                              @Field("company_id") String company_id);


    /**
     * Order status over a date range for one user.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getOrderStatusData(@Url String methodName,@Field("user_id") String user_Id,
                                        @Field("company_id") String company_id,
                                        @Field("from_date") String from_date,
                                        @Field("to_date") String to_date);

    /**
     * Looks up a single order by order_id rather than by user, with one date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getOrderStatusProductData(@Url String methodName,@Field("order_id") String order_Id,
                                        @Field("company_id") String company_id,
                                        @Field("date") String date);

    /**
     * Paged primary-sale report. page goes out as its decimal text after company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getPrimarySaleReportDataPagination(@Url String methodName,@Field("from_date") String from_date,
                                               @Field("to_date") String to_date,
                                               @Field("user_id") String user_id,
                                               @Field("company_id") String company_id,@Field("page") int page);

    /**
     * company_id is sent first, then user_id and the date range.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getCustomerOrderDetails(@Url String methodName,@Field("company_id") String company_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("from_date") String from_date,
                                                        @Field("to_date") String to_date);


    /**
     * Paging form of getCustomerOrderDetails with page appended last.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getCustomerOrderDetailsPagination(@Url String methodName,@Field("company_id") String company_id,
                                             @Field("user_id") String user_id,
                                             @Field("from_date") String from_date,
                                             @Field("to_date") String to_date,
                                                       @Field("page") int page);


    /**
     * The argument called userId is posted under the name order_id, and it is the only field in
     * the body.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDailyReportingRasnaImage(@Url String methodName,@Field("order_id") String userId);

    /**
     * Sends user and date range to user_attendance_data without any company_id.
     */
    @FormUrlEncoded
    @POST("user_attendance_data")
    Call<JsonObject> getAttendanceDataToShow(@Field("user_id") String userId,@Field("from_date") String fromdate,@Field("to_date") String todate);

    /**
     * The selectDate argument is posted as month, so the caller must pass text in whatever month
     * format the route accepts.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getJuniorTargetVsAchievementData(@Url String methodName,@Field("user_id") String userId,@Field("month") String selectDate,
                                                      @Field("company_id") String company_id);

    /**
     * Sends user, company and a from_date to to_date window to notifi_followup.
     */
    @FormUrlEncoded
    @POST("notifi_followup")
    Call<JsonObject> getFollowUpReminder(@Field("user_id") String userId, @Field("company_id") String companyId, @Field("from_date") String fromDate, @Field("to_date") String toDate);

    /**
     * Same four fields as getFollowUpReminder, posted to retailer_stock_details.
     */
    @FormUrlEncoded
    @POST("retailer_stock_details")
    Call<JsonObject> getOutletCheckListData(@Field("user_id") String userId, @Field("company_id") String companyId, @Field("from_date") String fromDate, @Field("to_date") String toDate);

    /**
     * One tracking sample per call: position, address, GPS and battery state, the cell string, and
     * the device descriptors deviceName, deviceMan and androidVersion. Each value is a string the
     * caller has already formatted.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> sendTracking(@Url String methodName,
                                  @Field("lat") String lat,
                                  @Field("lng") String lng,
                                  @Field("track_address") String trackAddress,
                                  @Field("gps_status") String gpsStatus,
                                  @Field("battery_status") String battery_status,
                                  @Field("mnc_mcc_lat_cellid") String mnc_mcc_lat_cellid,
                                  @Field("company_id") String companyId,@Field("user_id") String userId,
                                  @Field("deviceName") String deviceName,@Field("deviceMan") String deviceMan,
                                  @Field("androidVersion") String androidVersion);


    /**
     * user_id is sent as an HTTP header while every other value is a form field. The battery value
     * goes out under the key batter_status exactly as declared, so renaming that key changes the
     * request.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getOrderFormdetails(@Url String methodName,@Header("user_id") String user_id, @Field("company_id") String company_id,
                                         @Field("customer_name") String customer_name,
                                         @Field("customer_contact_no") String customer_contact_no,
                                         @Field("customer_email_id") String customer_email_id,
                                         @Field("customer_add") String customer_add,
                                         @Field("product_id") String product_id,
                                         @Field("lat") String lat,
                                         @Field("lng") String lng,
                                         @Field("mcc_mnc_lat_cellid") String mcc_mnc_lat_cellid,
                                         @Field("geo_address") String geo_address,
                                         @Field("number_of_unit") String number_of_unit,
                                         @Field("batter_status") String batter_status,
                                         @Field("gps_status") String gps_status,
                                         @Field("created_by") String created_by);

    /**
     * Records a status change on order_id with separate date and time fields plus device context.
     * The cell string key here is mcc_mnc_lac_cellid.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> submissionOrderStatus(@Url String methodName,@Field("user_id") String userId, @Field("company_id") String company_id,
                                       @Field("order_id") String order_id,
                                       @Field("date") String date,
                                      @Field("time") String time,
                                      @Field("location") String location,
                                      @Field("gps_status") String gps_status,
                                      @Field("battery_status") String battery_status,
                                      @Field("lat_lng") String lat_lng,
                                      @Field("mcc_mnc_lac_cellid") String mcc_mnc_lac_cellid);

    /**
     * Sends the cancellation as order_status, a combined date_time string and order_id, after the
     * identifiers.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> submissionSecondaryOrderCancellation(@Url String methodName,@Field("user_id") String userId, @Field("company_id") String company_id,
                                           @Field("order_status") String order_status,
                                           @Field("date_time") String date_time,
                                           @Field("order_id") String order_id);

    /**
     * Paged dealer sales report using the fromdate, todate and userid names without underscores.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDealerSalesReportPagination(@Url String methodName,@Field("fromdate") String from_date,
                                                        @Field("todate") String to_date,
                                                        @Field("userid") String user_id,
                                                        @Field("company_id") String company_id,
                                                    @Field("page") int page);

    /**
     * Paged report that also carries callType, sent just before page.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getJuniorSaleReportPagination(@Url String methodName, @Field("from_date") String from_date,
                                                   @Field("to_date") String to_date,
                                                   @Field("user_id") String user_id,
                                                   @Field("company_id") String company_id,
                                                    @Field("callType") String callType,
                                                   @Field("page") int page);

    /**
     * Paged report with the standard underscored range names and page last.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDistributorPendingClaimsReportPagination(@Url String methodName,@Field("from_date") String from_date,
                                                   @Field("to_date") String to_date,
                                                   @Field("user_id") String user_id,
                                                   @Field("company_id") String company_id,
                                                        @Field("page") int page);

    /**
     * Same field set and order as the pending-claims report, posted to a caller-chosen route.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getMarketReport1Pagination(@Url String methodName,@Field("from_date") String from_date,
                                                   @Field("to_date") String to_date,
                                                   @Field("user_id") String user_id,
                                                   @Field("company_id") String company_id,@Field("page") int page);

    /**
     * Sends the range before retailer_id. getPreviousBookingPdfData below sends the same five
     * fields with retailer_id first; only the order inside the body differs.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getPreviousBooking(@Url String methodName, @Field("from_date") String from_date,
                                        @Field("to_date") String to_date,
                                        @Field("retailer_id") String retailer_id,
                                        @Field("company_id") String company_id,
                                        @Field("user_id") String user_id);

    /**
     * Same keys as getPreviousBooking, with retailer_id placed first.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getPreviousBookingPdfData(@Url String methodName, @Field("retailer_id") String retailer_id,
                                        @Field("from_date") String from_date,
                                        @Field("to_date") String to_date,
                                        @Field("company_id") String company_id,
                                        @Field("user_id") String user_id);

    /**
     * The argument named retailer_id is posted as user_id, followed by the range and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDealerRefreshStock(@Url String methodName, @Field("user_id") String retailer_id,
                                               @Field("from_date") String from_date,
                                               @Field("to_date") String to_date,
                                               @Field("company_id") String company_id);

    /**
     * Sends retailer_id and company_id only, with no date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRetailerGraphAnalysisData(@Url String methodName, @Field("retailer_id") String retailer_id,
                                               @Field("company_id") String company_id);

    /**
     * Sends beat_id and company_id only, with no date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getBeatGraphAnalysisData(@Url String methodName, @Field("beat_id") String beatId,
                                          @Field("company_id") String company_id);

    /**
     * Narrows the retailer range query to one product through product_id, sent last.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRetailerProductData(@Url String methodName, @Field("from_date") String fromdate,
                                              @Field("to_date") String todate,
                                              @Field("retailer_id") String retailerId,
                                              @Field("company_id") String company_id,
                                              @Field("product_id") String productId);

    /**
     * dealer_id leads the body, followed by user_id, the range and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDealerStockForUserShow(@Url String methodName, @Field("dealer_id") String dealer_id,
                                              @Field("user_id") String user_id,
                                               @Field("from_date") String from_date,
                                               @Field("to_date") String to_date,
                                              @Field("company_id") String company_id);

    /**
     * Sends retailer_id and company_id only.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getCurrentStock(@Url String methodName, @Field("retailer_id") String retailer_id,
                                      @Field("company_id") String company_id);

    /**
     * Sends company_id alone, so the scheme data is not tied to a user.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getPrimarySchemeData(@Url String methodName, @Field("company_id") String company_id);

    /**
     * Sends user_id and company_id only.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getSuperStockistSchemeData(@Url String methodName,@Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * Mapped onto FilterDetailsModel. The first argument is posted as company_id and the second as
     * user_id, whatever the parameter names say, so callers must pass the company id first.
     */
    @FormUrlEncoded
    @POST("filterDetails")
    Call<FilterDetailsModel> filterDetailsApi(@Field("company_id") String user_id, @Field("user_id") String company_id);

    /* Summary Report*/
    @FormUrlEncoded
    @POST
    Call<JsonObject> getClassificationWiseSale(@Url String methodName, @Field("classification_id") String classification_id,
                                               @Field("date") String date,
                                               @Field("company_id") String company_id,
                                               @Field("user_id") String user_id,
                                               @Field("flag") String flag);

    /**
     * The fourth argument, named company_id1, is posted as user_id, so callers pass the user id in
     * that slot. dealer_id leads the body.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getTotalDsrProductiveSaleData(@Url String methodName, @Field("dealer_id") String dealer_id,
                                               @Field("date") String date,
                                               @Field("company_id") String company_id,
                                               @Field("user_id") String company_id1,
                                                   @Field("flag") String flag);

    /**
     * Same layout as getTotalDsrProductiveSaleData with retailer_id in place of dealer_id, and
     * company_id1 again posted as user_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getTotalDsrProductiveSaleDataDetails(@Url String methodName, @Field("retailer_id") String retailer_id,
                                                   @Field("date") String date,
                                                   @Field("company_id") String company_id,
                                                   @Field("user_id") String company_id1,
                                                   @Field("flag") String flag);

    /**
     * The argument named retailer_id is posted as user_id. flag follows the single date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getUserWiseDistributorAnalysis(@Url String methodName, @Field("user_id") String retailer_id,
                                                    @Field("company_id") String company_id,
                                                    @Field("date") String date,@Field("flag") String flag);

    /**
     * The argument named retailer_id is posted as user_id, followed by company_id and one date,
     * with no flag.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getUserWiseSuperStockistAnalysis(@Url String methodName, @Field("user_id") String retailer_id,
                                                             @Field("company_id") String company_id,
                                                             @Field("date") String date);

    /**
     * The argument named retailer_id is posted as user_id, with company_id and no date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getUserGraphAnalysisData(@Url String methodName, @Field("user_id") String retailer_id,
                                                      @Field("company_id") String company_id);


    /**
     * Sends both a single date and a from_date to to_date range. The class_id argument goes out as
     * beatid and the user as userid.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRetailerWiseDataShow(@Url String methodName, @Field("date") String date,
                                             @Field("from_date") String from_date,
                                             @Field("to_date") String todate,
                                             @Field("userid") String user_id,
                                             @Field("beatid") String class_id,
                                             @Field("callType") String callType,
                                             @Field("company_id") String company_id);

    /**
     * Extends getRetailerWiseDataShow by adding retailerid between beatid and callType.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getProductWiseDataShow(@Url String methodName, @Field("date") String date,
                                             @Field("from_date") String from_date,
                                             @Field("to_date") String todate,
                                             @Field("userid") String user_id,
                                             @Field("beatid") String class_id,
                                             @Field("retailerid") String retailer_id,
                                            @Field("callType") String callType,
                                             @Field("company_id") String company_id);


    // Daily Attendance
    @FormUrlEncoded
    @POST("check_working_with_rasna")
    Call<JsonObject> checkWorkingWithReason(@Field("company_id") String company_id,@Field("user_id") String user_id,@Field("date") String date);


    /**
     * Authorization and Accept are passed per call as HTTP headers rather than set on the client.
     * Retrofit skips either header when its value is null. town_id and report_status travel in the
     * form body.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getAttendanceToShow(@Url String methodName,
                                         @Header("Authorization") String token,
                                         @Header("Accept") String Accept,
                                         @Field("from_date") String fdate,
                                         @Field("to_date") String tdate,
                                         @Field("user_id") String staff,
                                         @Field("report_status") String report_status,
                                         @Field("company_id") String company_id,
                                         @Field("town_id") String town_id);

    /**
     * The class_id argument goes out as dealer_id. The body holds a single date, a range and
     * callType.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getBeatToShow(@Url String methodName,
                                   @Field("date") String date,
                                   @Field("from_date") String fdate,
                                   @Field("to_date") String tdate,
                                   @Field("user_id") String staff,
                                   @Field("dealer_id") String class_id,
                                   @Field("callType") String callType,
                                   @Field("company_id") String company_id);


    /**
     * The class_id argument goes out as dealer_id, followed by company_id last.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getBeatToShow1(@Url String methodName,
                                   @Field("date") String date,
                                   @Field("date") String fdate,
                                   @Field("user_id") String staff,
                                   @Field("dealer_id") String class_id,
                                   @Field("company_id") String company_id);

    /**
     * Paged beat details with flag sent just before page.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getBeatDetailsData(@Url String methodName,@Field("user_id") String user_id,
                                 @Field("company_id") String company_id,
                                 @Field("from_date") String from_date,
                                 @Field("to_date") String to_date,
                                        @Field("flag") String flag,
                                        @Field("page") int page);

    /**
     * Same as getBeatDetailsData with dealer_id inserted between flag and page.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getBeatDetailsData1(@Url String methodName,@Field("user_id") String user_id,
                                        @Field("company_id") String company_id,
                                        @Field("from_date") String from_date,
                                        @Field("to_date") String to_date,
                                        @Field("flag") String flag,@Field("dealer_id") String dealer_id,
                                        @Field("page") int page);

    /**
     * Posts town_id to the shared dealerTownWise route, where getBeatData posts dealer_id instead.
     */
    @FormUrlEncoded
    @POST("dealerTownWise")
    Call<JsonObject> getDistributorData(@Field("user_id") String user_id,@Field("company_id") String company_id,@Field("town_id") String town_id);


    /**
     * Sends the range first, then the staff argument as user_id, then company_id, to calling_list.
     */
    @FormUrlEncoded
    @POST("calling_list")
    Call<JsonObject> getCallingListData(@Field("from_date") String from_date,
                                        @Field("to_date") String to_date,
                                        @Field("user_id") String staff,
                                        @Field("company_id") String company_id);

    /**
     * Looks up stock by dealer_id and company_id only.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDealerDmsStock(@Url String methodName,@Field("dealer_id") String dealer_id, @Field("company_id") String company_id);

    /**
     * selectDate goes out as month, and town_id is sent last.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getMTPDataToShow(@Url String methodName,@Field("user_id") String staff,
                                      @Field("month") String selectDate,
                                      @Field("company_id") String company_id,
                                      @Field("town_id") String town_id);


    /**
     * Posts user, one date and the company to mtp_user_data.
     */
    @FormUrlEncoded
    @POST("mtp_user_data")
    Call<JsonObject> getMtpUserUpdate(@Field("user_id") String user_id, @Field("date") String date, @Field("company_id") String companyId);


    /**
     * The staff argument is posted as user_id, followed by company_id and the range.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getNewOutletData(@Url String methodName,
                                      @Field("user_id") String staff,
                                      @Field("company_id") String company_id,
                                      @Field("from_date") String fromdate,
                                      @Field("to_date") String todate);

    /**
     * Same four fields as getNewOutletData in the same order.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDispatchOrder(@Url String methodName,@Field("user_id") String staff,
                                      @Field("company_id") String company_id,
                                      @Field("from_date") String from_date,
                                      @Field("to_date") String to_date);


    /**
     * One date with staff as user_id and the company.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDistributorToShow(@Url String methodName,
                                          @Field("date") String date,
                                          @Field("user_id") String staff,
                                          @Field("company_id") String company_id);

    /**
     * Sends user and company to juniorDetailsData.
     */
    @FormUrlEncoded
    @POST("juniorDetailsData")
    Call<JsonObject> getJuniorDetailsData(@Field("user_id") String staff,@Field("company_id") String company_id);

    /**
     * Sends only role_id and company_id, with no user.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getExpenseShow(@Url String methodName,
                                    @Field("role_id") String role_id,
                                    @Field("company_id") String company_id);

    /**
     * dealer_id leads the body. The from and to arguments are posted as from_date and to_date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getFullfillmentData(@Url String methodName,@Field("dealer_id") String dealer_id, @Field("from_date") String from, @Field("to_date") String to, @Field("company_id") String company_id);

    /**
     * Sends work_status_id with one date after the identifiers.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRajoilCoffData(@Url String methodName,
                                       @Field("user_id") String user_id,
                                       @Field("company_id") String company_id,
                                       @Field("work_status_id") String work_status_id,
                                       @Field("date") String date);

    /**
     * The argument named gst_no is posted under the name date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRajoilWorkStatus(@Url String methodName,@Field("user_id") String user_id, @Field("company_id") String company_id, @Field("date") String gst_no);

    /**
     * Mapped onto OrderModel. order_status narrows the from_date to to_date window.
     */
    @FormUrlEncoded
    @POST
    Call<OrderModel> getOrderByStatus(@Url String methodName, @Field("user_id") String user_id,@Field("company_id") String company_id, @Field("order_status") String order_status,@Field("from_date") String from_date,@Field("to_date") String to_date);


    /**
     * Mapped onto GstDetailsModel. The first argument is posted as company_id, and the second as
     * gst_no.
     */
    @FormUrlEncoded
    @POST("gst_api_details")
    Call<GstDetailsModel> getGstDetails(@Field("company_id") String user_id, @Field("gst_no") String gst_no);

    /**
     * module_id is an int converted to its decimal text, for example 3 becomes module_id=3.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRankingDataToShow(@Url String methodName,@Field("module_id") int module_id,
                                          @Field("from_date") String from_date,
                                          @Field("to_date") String to_date,
                                          @Field("user_id") String user_id,
                                          @Field("company_id") String company_id);

    /**
     * Same as getRankingDataToShow with beat_id, retailer_id and dealer_id added before
     * company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getRankingDataToShow1(@Url String methodName,@Field("module_id") int module_id,
                                          @Field("from_date") String from_date,
                                          @Field("to_date") String to_date,
                                          @Field("user_id") String user_id,
                                          @Field("beat_id") String beat_id,
                                           @Field("retailer_id") String retailer_id,
                                           @Field("dealer_id") String dealer_id,
                                          @Field("company_id") String company_id);


    /**
     * The argument named from_date is posted as user_id and the one named to_date as dealer_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDistributorProductData(@Url String methodName,
                                               @Field("user_id") String from_date,
                                               @Field("dealer_id") String to_date,
                                               @Field("company_id") String company_id);


    /**
     * One date with user and company, posted to the chosen route.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getMtpFilledOrNot(@Url String methodName,@Field("user_id") String userId, @Field("company_id") String company_id, @Field("date") String date);

    /**
     * Sends only user_id and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getFeedbackData(@Url String methodName, @Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * Adds dealer_id after the identifiers.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDealerWiseRetailerData(@Url String methodName,@Field("user_id") String user_id, @Field("company_id") String company_id,@Field("dealer_id") String dealer_id);


    /**
     * Sends only user_id and company_id, with no filter.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getAllRetailers(@Url String methodName,@Field("user_id") String user_id, @Field("company_id") String company_id);

    /**
     * Sends company_id first and then order_id, with no user.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getCounterSaleToShow(@Url String methodName, @Field("company_id") String company_id, @Field("order_id") String order_id);

    /**
     * Despite the name, no page field is sent, so the request carries only the range and the two
     * identifiers.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getSSPrimarySaleReportPagination(@Url String methodName, @Field("from_date") String from_date,
                                                   @Field("to_date") String to_date,
                                                   @Field("user_id") String user_id,
                                                   @Field("company_id") String company_id);

    /**
     * The argument named user_id is posted as dealer_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDistributorProductWiseDataShow(@Url String methodName, @Field("dealer_id") String user_id, @Field("company_id") String company_id);


    /**
     * The argument named dealer_id is posted as ss_id, and the range follows under from_date and
     * to_date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getSSFullfillmentData(@Url String methodName,@Field("ss_id") String dealer_id, @Field("from_date") String from, @Field("to_date") String to, @Field("company_id") String company_id,@Field("user_id") String user_id);


    /**
     * Sends phone_no with company_id and no user.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> checkRetailerNo(@Url String methodName, @Field("phone_no") String phone_no,@Field("company_id") String company_id);

    /**
     * Sends the number under mobile, after user_id and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> checkMobileNoExistOrNot(@Url String methodName, @Field("user_id") String user_id,@Field("company_id") String company_id,@Field("mobile") String mobile);

    /**
     * Seven fields including retailer_number and the entered otp, sent last.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getVerificationOtp(@Url String methodName, @Field("retailer_id") String retailer_id,
                                        @Field("retailer_number") String retailer_number,
                                        @Field("date_time") String date_time,
                                        @Field("retailer_name") String retailer_name,
                                        @Field("user_id") String user_id,
                                        @Field("company_id") String company_id,
                                        @Field("otp") String otp);


    /**
     * Single field response holding the caller's serialised payload.
     */
    @FormUrlEncoded
    @POST("primaryOrderEditList")
    Call<JsonObject> submitPrimaryUpdate(@Field("response") String response);

    /**
     * Sends only user_id and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getPOSMStockToShow(@Url String methodName, @Field("user_id") String user_id,
                                   @Field("company_id") String company_id);


    /**
     * Multipart request in which each RequestBody becomes one named form-data part carrying its
     * own media type, so plain text must be wrapped by the caller. Every element of the file array
     * is added as its own part, so an empty array sends no file parts.
     */
    @Multipart
    @POST("submit_travelling_expense")
    Call<JsonObject> submitTravellingExpense(@Part("lat") RequestBody lat,
                                             @Part("lng") RequestBody lng,
                                             @Part("geo_address") RequestBody geo_address,
                                             @Part("curr_date") RequestBody curr_date,
                                             @Part("curr_time") RequestBody curr_time,
                                             @Part("mcc_mncc") RequestBody mcc_mncc,
                                             @Part("user_id") RequestBody user_id,
                                             @Part("order_id") RequestBody order_id,
                                             @Part("unique_id") RequestBody unique_id,
                                             @Part("battery_status") RequestBody battery_status,
                                             @Part("gps_status") RequestBody gps_status,
                                             @Part("travel_date") RequestBody travel_date,
                                             @Part("class_type") RequestBody class_type,
                                             @Part("working_town") RequestBody working_town,
                                             @Part("mode_of_travel") RequestBody mode_of_travel,
                                             @Part("distance") RequestBody distance,
                                             @Part("fare") RequestBody fare,
                                             @Part("da") RequestBody da,
                                             @Part("hotel") RequestBody hotel,
                                             @Part("postage") RequestBody postage,
                                             @Part("telephone_expense") RequestBody telephone_expense,
                                             @Part("conveyance") RequestBody conveyance,
                                             @Part("misc") RequestBody misc,
                                             @Part("remark") RequestBody remark,
                                             @Part("total") RequestBody total,
                                             @Part("response") RequestBody response,
                                             @Part MultipartBody.Part[] file);


    /**
     * Sends the rating as rating_status and rating_value, with separate submit_date and
     * submit_time strings.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> submitFeedbackData(@Url String methodName, @Field("user_id") String user_id,
                                        @Field("company_id") String company_id,
                                        @Field("submit_date") String submit_date,
                                        @Field("submit_time") String submit_time,
                                        @Field("rating_status") String rating_status,
                                        @Field("order_id") String order_id,
                                        @Field("rating_value") String rating_value);

    /**
     * Posts a follow-up on lead_id with status, next date and remarks, plus device context. The
     * location argument is sent as lat_lng.
     */
    @FormUrlEncoded
    @POST("lead_follow_up_submission")
    Call<JsonObject> submissionLeadEnquiry(@Field("user_id") String user_id, @Field("company_id") String company_id, @Field("lead_id") String lead_id, @Field("geo_address") String geo_address, @Field("battery_status") String battery_status, @Field("lat_lng") String location, @Field("mcc_mnc_lat_cellid") String mcc_mnc, @Field("lead_follow_up_status") String lead_follow_up_status, @Field("lead_status") String lead_status, @Field("lead_follow_up_date") String lead_follow_up_date, @Field("lead_follow_up_remarks") String lead_follow_up_remarks);

    @FormUrlEncoded
    @POST
    Call<JsonObject> submitSecondaryNotification(@Url String baseUrl, @Field("user_id") String user_id, @Field("company_id") String company_id,   @Field("dealer_id") String dealer_id, @Field("retailer_id") String retailer_id);

    /**
     * Mapped onto UpdateOrderPrimaryModel for a from_date to to_date window.
     */
    @FormUrlEncoded
    @POST("primaryOrderList")
    Call<UpdateOrderPrimaryModel> primaryOrderList(@Field("user_id") String user_id, @Field("company_id") String company_id,@Field("from_date") String from_date,@Field("to_date") String to_date);


    /**
     * Uses the userid, fromdate and todate names, plus dealerid.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getListAllDealerPaymentDetailsShow(@Url String methodName,
                                                        @Field("userid") String user_id,
                                                        @Field("fromdate") String from_date,
                                                        @Field("todate") String to_date,
                                                        @Field("dealerid") String dealer_id,
                                                        @Field("company_id") String company_id);


    /**
     * Range first, then user_id and company_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getTotalCallList(@Url String methodName,
                                       @Field("from_date") String from_date,
                                       @Field("to_date") String to_date,
                                       @Field("user_id") String user_id,
                                       @Field("company_id") String company_id);

    /**
     * Same as getListAllDealerPaymentDetailsShow without dealerid.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getListAllDealerPaymentShow(@Url String methodName,
                                                 @Field("userid") String user_id,
                                                 @Field("fromdate") String from_date,
                                                 @Field("todate") String to_date,
                                                 @Field("company_id") String company_id);


    /**
     * The argument named dealer_id is posted as user_id.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getCloseOfTheDayShow(@Url String methodName,
                                          @Field("from_date") String from_date,
                                                 @Field("to_date") String to_date,
                                                 @Field("user_id") String dealer_id,
                                                 @Field("company_id") String company_id);

    /**
     * The argument named from_date is posted as user_id and the one named to_date as track_date.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getDistanceData(@Url String methodName,
                                          @Field("user_id") String from_date,
                                          @Field("track_date") String to_date,
                                          @Field("company_id") String company_id);

    /**
     * Same four fields as getOrderDetails minus status, posted to DistributorCatalogPdfDetails.
     */
    @FormUrlEncoded
    @POST("DistributorCatalogPdfDetails")
    Call<JsonObject> getDealerOrderDetails(@Field("user_id") String user_id, @Field("company_id") String company_id, @Field("date") String date, @Field("distributor_id") String distributor_id);


    /**
     * Sends user_id, town_id and company_id to in_out_status.
     */
    @FormUrlEncoded
    @POST("in_out_status")
    Call<JsonObject> getInOutStatus(@Field("user_id") String user_id, @Field("town_id") String town_id, @Field("company_id") String company_id);


    /**
     * Multipart with text-only parts: every value, the OTP included, is a RequestBody the caller
     * builds, and no file part is attached.
     */
    @Multipart
    @POST
    Call<JsonObject> getVerifyRetailer(@Url String methodName, @Part("retailer_id") RequestBody retailer_id,
                                   @Part("retailer_name") RequestBody retailer_name,
                                   @Part("retailer_number") RequestBody retailer_number,
                                   @Part("otp_number") RequestBody otp_number,
                                   @Part("date_time") RequestBody date_time,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("company_id") RequestBody company_id);

    /**
     * The longitude argument goes out as the part named long. The single file part is unnamed in
     * the annotation, so its own headers from MultipartBody.Part supply the part name and file
     * name.
     */
    @Multipart
    @POST
    Call<JsonObject> getCheckRetailerData(@Url String methodName,@Part("im") RequestBody im,
                                          @Part("d_code") RequestBody d_code,
                                          @Part("l_code") RequestBody l_code,
                                          @Part("r_name") RequestBody r_name,
                                          @Part("seq_no") RequestBody seq_no,
                                          @Part("cont_name") RequestBody cont_name,
                                          @Part("r_contact_no") RequestBody r_contact_no,
                                          @Part("cr_date") RequestBody cr_date,
                                          @Part("cr_time") RequestBody cr_time,
                                          @Part("r_type") RequestBody r_type,
                                          @Part("r_pin_no") RequestBody r_pin_no,
                                          @Part("r_email") RequestBody r_email,
                                          @Part("r_tin") RequestBody r_tin,
                                          @Part("lat") RequestBody lat,
                                          @Part("long") RequestBody longitude,
                                          @Part("battery_status") RequestBody battery_status,
                                          @Part("gps_status") RequestBody gps_status,
                                          @Part("category") RequestBody category,
                                          @Part("mccmnclaccellid") RequestBody mccmnclaccellid,
                                          @Part("id") RequestBody id,
                                          @Part("full_address") RequestBody full_address,
                                          @Part("add_str") RequestBody add_str,
                                          @Part("geo_add") RequestBody geo_add, @Part("otp") RequestBody otp,
                                          @Part("user_id") RequestBody user_id,
                                          @Part("company_id") RequestBody company_id,
                                          @Part MultipartBody.Part file);


    /**
     * Text-only multipart with no file part. The cell key is spelled mcc_mnc_lac_cellId with a
     * capital I, and the form key is case-sensitive.
     */
    @Multipart
    @POST
    Call<JsonObject> getCheckForDealerAppointment(@Url String methodName,@Part("user_id") RequestBody user_id,
                                                  @Part("company_id") RequestBody company_id,
                                                  @Part("state_id") RequestBody state_id,
                                                  @Part("town_id") RequestBody town_id,
                                                  @Part("csa_id") RequestBody csa_id,
                                                  @Part("date") RequestBody date,
                                                  @Part("time") RequestBody time,
                                                  @Part("lng") RequestBody lng,
                                                  @Part("lat") RequestBody lat,
                                                  @Part("mcc_mnc_lac_cellId") RequestBody mcc_mnc_lac_cellid,
                                                  @Part("gps_status") RequestBody gps_status,
                                                  @Part("battery_status") RequestBody battery_status,
                                                  @Part("contact_person") RequestBody contact_person,
                                                  @Part("name") RequestBody name,
                                                  @Part("dealer_code") RequestBody dealer_code,
                                                  @Part("address") RequestBody address,
                                                  @Part("email") RequestBody email,
                                                  @Part("landline") RequestBody landline,
                                                  @Part("other_numbers") RequestBody other_numbers,
                                                  @Part("tin_no") RequestBody tin_no,
                                                  @Part("pin_no") RequestBody pin_no,
                                                  @Part("ownership_type_id") RequestBody ownership_type_id,
                                                  @Part("avg_per_month_pur") RequestBody avg_per_month_pur,
                                                  @Part("geo_address") RequestBody geo_address);


    /**
     * Registration form sent as text-only multipart, with longitude posted as long. No user_id or
     * company_id part is sent.
     */
    @Multipart
    @POST
    Call<JsonObject> getNewRegistration(@Url String methodName,
                                        @Part("fname") RequestBody fname,
                                        @Part("middle_name") RequestBody middle_name,
                                        @Part("lname") RequestBody lname,
                                        @Part("company_name") RequestBody company_name,
                                        @Part("imei") RequestBody imei,
                                        @Part("empcode") RequestBody empcode,
                                        @Part("user_designation") RequestBody user_designation,
                                        @Part("mobile") RequestBody mobile,
                                        @Part("address") RequestBody address,
                                        @Part("email") RequestBody email,
                                        @Part("date_time") RequestBody date_time,
                                        @Part("time") RequestBody time,
                                        @Part("lat") RequestBody lat,
                                        @Part("long") RequestBody longitude,
                                        @Part("geo_add") RequestBody geo_add,
                                        @Part("mccmnclaccellid") RequestBody mccmnclaccellid,
                                        @Part("gps_status") RequestBody gps_status,
                                        @Part("battery_status") RequestBody battery_status,
                                        @Part("company_type") RequestBody company_type,
                                        @Part("no_of_user") RequestBody no_of_user);


    /**
     * Parts are written in parameter order, so the file part sits between company_id and
     * fullfillment_details in the body. The retailerId and retailerName arguments are posted as
     * dealer_id and dealer_name.
     */
    @Multipart
    @POST
    Call<JsonObject> getDealerFullfillmentSubmitData(@Url String methodName, @Part("dealer_id") RequestBody retailerId,
                                                     @Part("dealer_name") RequestBody retailerName,
                                                     @Part("order_id") RequestBody orderId,
                                                     @Part("current_date") RequestBody current_date,
                                                     @Part("current_time") RequestBody current_time,
                                                     @Part("battery_status") RequestBody battery_status,
                                                     @Part("gps_status") RequestBody gps_status,
                                                     @Part("lat") RequestBody lat,
                                                     @Part("lng") RequestBody lng,
                                                     @Part("track_address") RequestBody address,
                                                     @Part("mcc_mnc_cell_lac_id") RequestBody mcc_mnc_cell_lac_id,
                                                     @Part("date") RequestBody date,
                                                     @Part("invoice_no") RequestBody invoiceNo,
                                                     @Part("user_id") RequestBody userId,
                                                     @Part("company_id") RequestBody companyId,
                                                     @Part MultipartBody.Part file,
                                                     @Part("fullfillment_details") RequestBody fullfillment_details);

    /**
     * Same shape as the dealer submit, with ss_id and ss_name, and the address part named address
     * rather than track_address.
     */
    @Multipart
    @POST
    Call<JsonObject> getSSFullfillmentSubmitData(@Url String methodName, @Part("ss_id") RequestBody retailerId,
                                                  @Part("ss_name") RequestBody retailerName,
                                                  @Part("order_id") RequestBody orderId,
                                                  @Part("current_date") RequestBody current_date,
                                                  @Part("current_time") RequestBody current_time,
                                                  @Part("battery_status") RequestBody battery_status,
                                                  @Part("gps_status") RequestBody gps_status,
                                                  @Part("lat") RequestBody lat,
                                                  @Part("lng") RequestBody lng,
                                                  @Part("address") RequestBody address,
                                                  @Part("mcc_mnc_cell_lac_id") RequestBody mcc_mnc_cell_lac_id,
                                                  @Part("date") RequestBody date,
                                                  @Part("invoice_no") RequestBody invoiceNo,
                                                  @Part("user_id") RequestBody userId,
                                                  @Part("company_id") RequestBody companyId,
                                                  @Part MultipartBody.Part file,
                                                  @Part("fullfillment_details") RequestBody fullfillment_details);


    /**
     * Carries invoice_date and no device context, and its file part comes after
     * fullfillment_details.
     */
    @Multipart
    @POST
    Call<JsonObject> getFullfillmentSubmitData(@Url String methodName, @Part("retailer_id") RequestBody retailerId,
                                               @Part("retailer_name") RequestBody retailerName,@Part("order_id") RequestBody orderId,
                                               @Part("current_date") RequestBody current_date,
                                               @Part("current_time") RequestBody current_time,
                                               @Part("date") RequestBody date,
                                               @Part("invoice_date") RequestBody invoiceDate,
                                               @Part("invoice_no") RequestBody invoiceNo,
                                               @Part("user_id") RequestBody userId,
                                               @Part("company_id") RequestBody companyId,
                                               @Part("fullfillment_details") RequestBody fullfillment_details,
                                               @Part MultipartBody.Part file);


    /**
     * Sends order_id with the retailer number; the time argument is posted as date_time.
     */
    @Multipart
    @POST
    Call<JsonObject> getCheckOTPFOROrderBooking(@Url String methodName, @Part("retailer_id") RequestBody retailerId, @Part("order_id") RequestBody orderId,
                                            @Part("retailer_number")  RequestBody retailer_number, @Part("date_time") RequestBody time,
                                            @Part("user_id") RequestBody userId,
                                            @Part("company_id") RequestBody companyId);

    /**
     * Same as the order-booking request with retailer_name in place of order_id.
     */
    @Multipart
    @POST
    Call<JsonObject> getCheckOTPFORRetailer(@Url String methodName, @Part("retailer_id") RequestBody retailerId, @Part("retailer_name") RequestBody retailer_name,
                                            @Part("retailer_number")  RequestBody retailer_number, @Part("date_time") RequestBody time,
                                            @Part("user_id") RequestBody userId,
                                            @Part("company_id") RequestBody companyId);

    /**
     * Sends the entered otp with retailer_id and order_id.
     */
    @Multipart
    @POST
    Call<JsonObject> getVerifyOrderData(@Url String methodName, @Part("retailer_id") RequestBody retailerId, @Part("order_id") RequestBody orderId,@Part("otp") RequestBody otp,
                                        @Part("user_id") RequestBody userId,
                                        @Part("company_id") RequestBody companyId);


    /**
     * The argument named description is posted as the user_id part, and one file part is attached
     * last.
     */
    @Multipart
    @POST("uploadComplaint")
    Call<JsonObject> upload(@Part("user_id") RequestBody description,@Part("company_id") RequestBody company_id,@Part("order_id") RequestBody order_id,@Part("issue") RequestBody issue, @Part("suggestion") RequestBody suggestion, @Part("date") RequestBody date, @Part("time") RequestBody time, @Part MultipartBody.Part file);

    /**
     * Mapped onto ComplaintModel for a from_date to to_date window.
     */
    @FormUrlEncoded
    @POST("uploadComplaintReport")
    Call<ComplaintModel> uploadComplaintReport(@Field("user_id") String user_id,@Field("company_id") String company_id,@Field("from_date") String from_date,@Field("to_date") String to_date);


    //// pdf upload

    @Multipart
    @POST
    Call<JsonObject> uploadPdf(@Url String methodName, @Part("image_name") RequestBody image_name, @Part("order_id") RequestBody order_id, @Part("module_id") RequestBody module_id, @Part("user_id") RequestBody user_id, @Part("company_id") RequestBody company_id, @Part MultipartBody.Part file);

    /**
     * The PDF travels as the RequestBody part image_pdf rather than as a MultipartBody.Part, so no
     * file name is sent with it unless the caller adds one.
     */
    @Multipart
    @POST
    Call<JsonObject> PdfUploadFunction(@Url String methodName, @Part("image_name") RequestBody image_name, @Part("order_id") RequestBody order_id, @Part("module_id") RequestBody module_id, @Part("user_id") RequestBody user_id, @Part("company_id") RequestBody company_id, @Part("image_pdf") RequestBody img_pdf);

    /**
     * Same text parts as uploadPdf, with a single file part.
     */
    @Multipart
    @POST
    Call<JsonObject> sendImageSyncData(@Url String methodName, @Part("image_name") RequestBody image_name, @Part("order_id") RequestBody order_id, @Part("module_id") RequestBody module_id, @Part("user_id") RequestBody user_id, @Part("company_id") RequestBody company_id,  @Part MultipartBody.Part file);


    /**
     * Same as sendImageSyncData, but each element of the array becomes its own part.
     */
    @Multipart
    @POST
    Call<JsonObject> sendMultipleImageSyncData(@Url String methodName, @Part("image_name") RequestBody image_name, @Part("order_id") RequestBody order_id, @Part("module_id") RequestBody module_id, @Part("user_id") RequestBody user_id, @Part("company_id") RequestBody company_id,  @Part MultipartBody.Part[] file);


    /**
     * One response text part plus one file part.
     */
    @Multipart
    @POST
    Call<JsonObject> submitProspectForm(@Url String methodName,@Part("response") RequestBody desc, @Part MultipartBody.Part file);


    /**
     * Multipart twin of getattendanceSubmit that posts to the same route. The photo is a file
     * part, and the form also carries leave_type_id, city_id and zone_id.
     */
    @Multipart
    @POST("attendanceSubmit")
    Call<JsonObject> sendOnlineAttendance(@Part("user_id") RequestBody userId,@Part("order_id") RequestBody orderId,
                                          @Part("working_date") RequestBody workingDate,
                                          @Part("working_with") RequestBody workingWith,
                                          @Part("work_status") RequestBody workStatus,
                                          @Part("mnc_mcc_lat_cellid") RequestBody mncmcc,
                                          @Part("lat") RequestBody lat,
                                          @Part("lng") RequestBody lng,
                                          @Part("track_address") RequestBody trackAddress,
                                          @Part("remarks") RequestBody remarks, @Part("company_id") RequestBody company_id,
                                          @Part("battery_status") RequestBody battery_status,
                                          @Part("gps_status") RequestBody gps_status,
                                          @Part("leave_type_id") RequestBody leave_type_id,
                                          @Part("city_id") RequestBody city_id,
                                          @Part("zone_id") RequestBody zone_id,
                                          @Part MultipartBody.Part image);


    /**
     * Same parts as sendOnlineAttendance plus work_stock_status_id, placed before zone_id, posted
     * to attendanceSubmitRajoil.
     */
    @Multipart
    @POST("attendanceSubmitRajoil")
    Call<JsonObject> sendOnlineAttendanceRajoil(@Part("user_id") RequestBody userId,@Part("order_id") RequestBody orderId,
                                          @Part("working_date") RequestBody workingDate,
                                          @Part("working_with") RequestBody workingWith,
                                          @Part("work_status") RequestBody workStatus,
                                          @Part("mnc_mcc_lat_cellid") RequestBody mncmcc,
                                          @Part("lat") RequestBody lat,
                                          @Part("lng") RequestBody lng,
                                          @Part("track_address") RequestBody trackAddress,
                                          @Part("remarks") RequestBody remarks, @Part("company_id") RequestBody company_id,
                                          @Part("battery_status") RequestBody battery_status,
                                          @Part("gps_status") RequestBody gps_status,
                                          @Part("leave_type_id") RequestBody leave_type_id,
                                          @Part("city_id") RequestBody city_id,
                                          @Part("work_stock_status_id") RequestBody work_stock_status_id,
                                          @Part("zone_id") RequestBody zone_id,
                                        @Part MultipartBody.Part image);

    /**
     * A single text part named response, sent as multipart rather than form-encoded.
     */
    @Multipart
    @POST("calling_submission")
    Call<JsonObject> submitAjitCallingData(@Part("response") RequestBody response);

    /**
     * One of three ways to post to checkout_submit. This variant adds total_call, total_pc and
     * total_sale_value to the multipart check-out.
     */
    @Multipart
    @POST("checkout_submit")
    Call<JsonObject> sendCheckOutMultipartWithDsr(@Part("user_id") RequestBody user_id,
                                    @Part("date_time") RequestBody dateTime,
                                    @Part("battery_status") RequestBody batteryStatus,
                                    @Part("gps_status") RequestBody gpsStatus,
                                    @Part("mnc_mcc_lat_cellid") RequestBody cellId,
                                    @Part("lat") RequestBody lat,
                                    @Part("lng") RequestBody lng,
                                    @Part("track_address") RequestBody address,
                                    @Part("remark") RequestBody remarks,
                                    @Part("dist_travel") RequestBody distTravel,
                                    @Part("company_id") RequestBody company_id,
                                                  @Part("total_call") RequestBody total_call,
                                                  @Part("total_pc") RequestBody total_pc,
                                                  @Part("total_sale_value") RequestBody total_sale_value,
                                    @Part MultipartBody.Part image);



    /**
     * Multipart check-out with an image part and no totals.
     */
    @Multipart
    @POST("checkout_submit")
    Call<JsonObject> sendCheckOutMultipart(@Part("user_id") RequestBody user_id,
                                           @Part("date_time") RequestBody dateTime,
                                           @Part("battery_status") RequestBody batteryStatus,
                                           @Part("gps_status") RequestBody gpsStatus,
                                           @Part("mnc_mcc_lat_cellid") RequestBody cellId,
                                           @Part("lat") RequestBody lat,
                                           @Part("lng") RequestBody lng,
                                           @Part("track_address") RequestBody address,
                                           @Part("remark") RequestBody remarks,
                                           @Part("dist_travel") RequestBody distTravel,
                                           @Part("company_id") RequestBody company_id,
                                           @Part MultipartBody.Part image);



    /**
     * Form-encoded check-out with the same eleven text fields as sendCheckOutMultipart but no
     * image.
     */
    @FormUrlEncoded
    @POST("checkout_submit")
    Call<JsonObject> sendCheckOut(@Field("user_id") String user_id,
                                  @Field("date_time") String dateTime,
                                  @Field("battery_status") String batteryStatus,
                                  @Field("gps_status") String gpsStatus,
                                  @Field("mnc_mcc_lat_cellid") String cellId,
                                  @Field("lat") String lat,
                                  @Field("lng") String lng,
                                  @Field("track_address") String address,
                                  @Field("remark") String remarks,
                                  @Field("dist_travel") String distTravel,
                                  @Field("company_id") String company_id);

    /**
     * Sends user_id and company_id to stats.php.
     */
    @FormUrlEncoded
    @POST("stats.php")
    Call<JsonObject> saleSummaryDetail(@Field("user_id") String user_id, @Field("company_id") String company_id);



    /**
     * Mapped onto BeatAnalysisReportModel from beat_id and company_id alone.
     */
    @FormUrlEncoded
    @POST("beatAnalysis")
    Call<BeatAnalysisReportModel> beatAnalysisReportApi(@Field("beat_id") String beat_id, @Field("company_id") String company_id);

    /**
     * Sends approver, user, date, position and distance, with company_id first.
     */
    @FormUrlEncoded
    @POST("approve_working_with_rasna")
    Call<JsonObject> submitApproval(@Field("company_id") String company_id,
                                    @Field("approved_by") String approvedBy,
                                    @Field("user_id") String userId,
                                    @Field("approved_date") String approvedDate,
                                    @Field("lat") String lat,
                                    @Field("lng") String lng,
                                    @Field("distance") String distance);


    /**
     * Same device context as submissionLeadEnquiry, with unassign_remarks in place of the
     * follow-up fields.
     */
    @FormUrlEncoded
    @POST("unassign_lead")
    Call<JsonObject> unAssignLead(@Field("user_id") String userId, @Field("company_id") String company_id, @Field("lead_id") String lead_id, @Field("geo_address") String geo_address, @Field("battery_status") String battery_status, @Field("lat_lng") String location, @Field("mcc_mnc_lat_cellid") String mcc_mnc, @Field("unassign_remarks") String unassign_remarks);

    /**
     * Mapped onto RetailerFilterModel. filter_mainId is posted as main_filterId.
     */
    @FormUrlEncoded
    @POST("retailerFilter")
    Call<RetailerFilterModel> retailer_filter(@Field("company_id") String companyId, @Field("user_id") String userId, @Field("filter_id") String filterId, @Field("main_filterId") String filter_mainId);


    @FormUrlEncoded
    @POST()
    Call<NextPendingModel> getNextPandingOrder(@Url String methodName,  @Field("user_id") String staff_id,  @Field("company_id") String company_id,
                                               @Field("order_id") String order_Id);

    /**
     * Mapped onto SliderModel. The formDate argument is posted as from_date.
     */
    @FormUrlEncoded
    @POST
    Call<SliderModel> filterSlider(@Url String methodName, @Field("user_id") String staffId,
                                   @Field("from_date") String formDate, @Field("to_date") String todate,
                                   @Field("role_id") String roleId,  @Field("company_id") String companyId);

    /**
     * Three text parts, with the leave details serialised by the caller into response.
     */
    @Multipart
    @POST
    Call<JsonObject> getLeaveSubmission(@Url String methodName, @Part("user_id") RequestBody user_id, @Part("company_id") RequestBody company_id, @Part("response") RequestBody response);

    /**
     * Posts position, working date and time to GeofenceAttandence without company_id.
     */
    @FormUrlEncoded
    @POST("GeofenceAttandence")
    Call<JsonObject> attendanceInOrOut(@Field("user_id") String user_id,@Field("lat") String lat,@Field("lng") String lng,@Field("working_date") String working_date,@Field("time") String time);

    /**
     * Same as attendanceInOrOut with company_id appended last.
     */
    @FormUrlEncoded
    @POST("GeofenceAttandence")
    Call<JsonObject> attendanceInOrOut1(@Field("user_id") String user_id,
                                       @Field("lat") String lat,
                                       @Field("lng") String lng,
                                       @Field("working_date") String working_date,
                                       @Field("time") String time,
                                                @Field("company_id") String company_id);

}
