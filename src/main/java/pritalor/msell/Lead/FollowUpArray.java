/*
 * Gson data model for one follow-up entry on a lead. Each field is filled from the JSON key named
 * in its @SerializedName, and the getters and setters only read or replace that field. The class
 * has no logic, no validation and no defaults: every value, including the date, time, coordinates
 * and status codes, is kept as a String exactly as received, and any key missing from the JSON
 * leaves its field null.
 */
package pritalor.msell.Lead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowUpArray {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lead_id")
    @Expose
    private String leadId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Held as raw text with no parsing, so comparing or sorting entries by date needs explicit
     * conversion.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("follow_up")
    @Expose
    private String followUp;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Stores the status code, while leadFollowUpStatusName stores its display text; the two are
     * separate keys and nothing here keeps them consistent.
     */
    @SerializedName("lead_follow_up_status")
    @Expose
    private String leadFollowUpStatus;
    @SerializedName("last_lead_follow_up_date")
    @Expose
    private String lastLeadFollowUpDate;
    /**
     * Stores the lead status code; leadStatusName holds the matching label from its own JSON key.
     */
    @SerializedName("lead_status")
    @Expose
    private String leadStatus;
    @SerializedName("geo_address")
    @Expose
    private String geoAddress;
    @SerializedName("battery_status")
    @Expose
    private String batteryStatus;
    /**
     * A single string, not two numbers; any split into latitude and longitude happens outside this
     * class.
     */
    @SerializedName("lat_lng")
    @Expose
    private String latLng;
    /**
     * The field name follows its JSON key as written, so both must change together or Gson stops
     * filling it.
     */
    @SerializedName("mcc_mnc_lat_cellid")
    @Expose
    private String mccMncLatCellid;
    @SerializedName("lead_follow_up_remarks")
    @Expose
    private String leadFollowUpRemarks;
    @SerializedName("lead_follow_up_status_name")
    @Expose
    private String leadFollowUpStatusName;

    @SerializedName("lead_status_name")
    @Expose
    private String leadStatusName;

    public String getLeadFollowUpRemarks() {
        return leadFollowUpRemarks;
    }

    /**
     * The parameter is named remarks but sets leadFollowUpRemarks, which is serialized under
     * lead_follow_up_remarks.
     */
    public void setLeadFollowUpRemarks(String remarks) {
        this.leadFollowUpRemarks = remarks;
    }

    public String getFollowUp() {
        return followUp;
    }

    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

    public String getLeadFollowUpStatusName() {
        return leadFollowUpStatusName;
    }

    public void setLeadFollowUpStatusName(String leadFollowUpStatusName) {
        this.leadFollowUpStatusName = leadFollowUpStatusName;
    }

    public String getLeadStatusName() {
        return leadStatusName;
    }

    public void setLeadStatusName(String leadStatusName) {
        this.leadStatusName = leadStatusName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLeadFollowUpStatus() {
        return leadFollowUpStatus;
    }

    public void setLeadFollowUpStatus(String leadFollowUpStatus) {
        this.leadFollowUpStatus = leadFollowUpStatus;
    }

    public String getLastLeadFollowUpDate() {
        return lastLeadFollowUpDate;
    }

    public void setLastLeadFollowUpDate(String lastLeadFollowUpDate) {
        this.lastLeadFollowUpDate = lastLeadFollowUpDate;
    }

    public String getGeoAddress() {
        return geoAddress;
    }

    public void setGeoAddress(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public String getMccMncLatCellid() {
        return mccMncLatCellid;
    }

    public void setMccMncLatCellid(String mccMncLatCellid) {
        this.mccMncLatCellid = mccMncLatCellid;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

}
