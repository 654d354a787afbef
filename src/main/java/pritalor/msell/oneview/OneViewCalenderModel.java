/*
 * Holds one day's activity summary for a single user as a serializable bean: sales figures, work
 * status, check-in and check-out times and remarks, call counts, distance, targets and coverage
 * values, together with a list of tracking entries. Every value is kept as a String, and each
 * accessor pair only reads or writes its field, with no conversion or checking. Implementing
 * Serializable lets an instance travel in serialized form, such as an Android Intent extra. For
 * that to work, every element of the tracking list must be serializable as well.
 */
package pritalor.msell.oneview;

import java.io.Serializable;
import java.util.ArrayList;

public class OneViewCalenderModel implements Serializable {
    /**
     * All summary values, including counts, times and distances, are stored as raw strings. Any
     * caller that needs arithmetic or comparison must parse them itself and handle null, since
     * nothing here sets a default. The fields have package access, so classes in this package can
     * read them directly without the getters.
     */
    String date, primary_sale, secondary_sale, work_status, check_in_time, check_out, total_call, productive_call, first_call, last_call, checkInRemark, checkOutRemark,
            userName, designation, distance, tracking_count, target_sum, retailer_count, lpsc, productivity, effective_coverage;

    public String getEffective_coverage() {
        return effective_coverage;
    }

    public void setEffective_coverage(String effective_coverage) {
        this.effective_coverage = effective_coverage;
    }

    public String getProductivity() {
        return productivity;
    }

    public void setProductivity(String productivity) {
        this.productivity = productivity;
    }

    public String getLpsc() {
        return lpsc;
    }

    public void setLpsc(String lpsc) {
        this.lpsc = lpsc;
    }

    public String getRetailer_count() {
        return retailer_count;
    }

    public void setRetailer_count(String retailer_count) {
        this.retailer_count = retailer_count;
    }

    public String getTarget_sum() {
        return target_sum;
    }

    public void setTarget_sum(String target_sum) {
        this.target_sum = target_sum;
    }

    public String getTracking_count() {
        return tracking_count;
    }

    public void setTracking_count(String tracking_count) {
        this.tracking_count = tracking_count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen through
     * this model.
     */
    public ArrayList<OneViewTrackingModel> getmOneViewTrackingArrayList() {
        return mOneViewTrackingArrayList;
    }

    /**
     * Keeps the caller's list by reference. Passing null leaves the model with no tracking
     * entries, and later getter calls return null.
     */
    public void setmOneViewTrackingArrayList(ArrayList<OneViewTrackingModel> mOneViewTrackingArrayList) {
        this.mOneViewTrackingArrayList = mOneViewTrackingArrayList;
    }

    /**
     * Stays null until the setter is called. It is declared after its accessors but behaves like
     * the other fields.
     */
    ArrayList<OneViewTrackingModel> mOneViewTrackingArrayList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrimary_sale() {
        return primary_sale;
    }

    public void setPrimary_sale(String primary_sale) {
        this.primary_sale = primary_sale;
    }

    public String getSecondary_sale() {
        return secondary_sale;
    }

    public void setSecondary_sale(String secondary_sale) {
        this.secondary_sale = secondary_sale;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getCheck_out() {
        return check_out;
    }

    public void setCheck_out(String check_out) {
        this.check_out = check_out;
    }

    public String getTotal_call() {
        return total_call;
    }

    public void setTotal_call(String total_call) {
        this.total_call = total_call;
    }

    public String getProductive_call() {
        return productive_call;
    }

    public void setProductive_call(String productive_call) {
        this.productive_call = productive_call;
    }

    public void setCheckInRemark(String checkInRemark) {
        this.checkInRemark = checkInRemark;
    }

    public void setCheckOutRemark(String checkOutRemark) {
        this.checkOutRemark = checkOutRemark;
    }

    public String getCheckInRemark() {
        return checkInRemark;
    }

    public String getCheckOutRemark() {
        return checkOutRemark;
    }

    public String getFirst_call() {
        return first_call;
    }

    public void setFirst_call(String first_call) {
        this.first_call = first_call;
    }

    public String getLast_call() {
        return last_call;
    }

    public void setLast_call(String last_call) {
        this.last_call = last_call;
    }

    /**
     * The mobile number is declared apart from the other fields. Like them, it stays null until
     * its setter is called.
     */
    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
