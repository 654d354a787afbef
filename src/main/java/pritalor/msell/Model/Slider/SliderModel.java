/*
 * Maps a JSON reply through Gson onto a response flag, one Data object and a list of JuniorDetail
 * entries. Data holds a user's name and designation with a flat set of grand totals. Each
 * JuniorDetail holds the same kinds of metrics for one junior, plus its id and role id. Nothing is
 * computed here: each getter returns exactly what Gson stored, and a key missing from the reply
 * leaves its field null, the list included. Most metrics are Strings holding the server's text,
 * while three JuniorDetail counts are Integers, so callers parse or unbox depending on the field.
 */
package pritalor.msell.Model.Slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderModel {


    /**
     * Boolean wrapper: null when "response" is absent, and unboxing that null throws a
     * NullPointerException.
     */
    @SerializedName("response")
    @Expose
    private Boolean response;

    /**
     * Single object under "data"; null when the reply has no such key.
     */
    @SerializedName("data")
    @Expose
    private Data data;


    /**
     * The explicit null initializer is what the getter returns when the reply has no
     * "junior_details" key. An empty JSON array gives an empty list instead, so callers must
     * handle both null and size 0.
     */
    @SerializedName("junior_details")
    @Expose
    private List<JuniorDetail> juniorDetails = null;



    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by later
     * callers of this getter.
     */
    public List<JuniorDetail> getJuniorDetails() {
        return juniorDetails;
    }

    public void setJuniorDetails(List<JuniorDetail> juniorDetails) {
        this.juniorDetails = juniorDetails;
    }


    /**
     * Inner class, so constructing one directly needs an enclosing SliderModel instance. Gson
     * fills its fields from the "data" object.
     */
    public class Data {

        /**
         * The JSON key is snake_case "is_next", while the accessors are getIsNext and setIsNext
         * near the end of the class. The field is null when the key is absent.
         */
        @SerializedName("is_next")
        @Expose
        private Boolean isNext;

        /**
         * The user_name and designation keys also appear in JuniorDetail. Here they sit beside the
         * grand totals of the data object.
         */
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("designation")
        @Expose
        private String designation;

        /**
         * The grand_* values stay as the server's text. For "grand_total_call":"40",
         * getGrandTotalCall() returns "40", so any sum or ratio must parse these and handle null
         * or non-numeric text.
         */
        @SerializedName("grand_total_sales_team")
        @Expose
        private String grandTotalSalesTeam;
        @SerializedName("grand_total_attendance")
        @Expose
        private String grandTotalAttendance;
        @SerializedName("grand_total_primary_sale")
        @Expose
        private String grandTotalPrimarySale;
        @SerializedName("grand_total_secondary_sale")
        @Expose
        private String grandTotalSecondarySale;
        @SerializedName("grand_total_beat_coverage")
        @Expose
        private String grandTotalBeatCoverage;
        @SerializedName("grand_total_outlet_coverage")
        @Expose
        private String grandTotalOutletCoverage;
        @SerializedName("grand_retailer_count_data")
        @Expose
        private String grandRetailerCountData;
        @SerializedName("grand_total_retailer_count")
        @Expose
        private String grandTotalRetailerCount;
        @SerializedName("grand_target_data")
        @Expose
        private String grandTargetData;
        @SerializedName("grand_total_call")
        @Expose
        private String grandTotalCall;
        @SerializedName("grand_total_productive_call")
        @Expose
        private String grandTotalProductiveCall;
        @SerializedName("grand_total_planned_call")
        @Expose
        private String grandTotalPlannedCall;
        @SerializedName("grand_total_effective_coverage")
        @Expose
        private String grandTotalEffectiveCoverage;
        @SerializedName("grand_total_productivity")
        @Expose
        private String grandTotalProductivity;
        @SerializedName("grand_total_lpsc")
        @Expose
        private String grandTotalLpsc;
        @SerializedName("working")
        @Expose
        private String working;
        /**
         * The Java field is named leave, but Gson fills it from the JSON key "absent", and
         * getLeave() returns that value. Renaming the field keeps the mapping only while the
         * annotation still says "absent".
         */
        @SerializedName("absent")
        @Expose
        private String leave;



        /**
         * These five fields are package-private rather than private. Gson maps them the same way,
         * and code in this package can read them without the getters.
         */
        @SerializedName("total_outlet")
        @Expose
        String total_outlet;

        @SerializedName("primaryTarget")
        @Expose
        String primaryTarget;

        @SerializedName("primarySaleValue")
        @Expose
        String primarySaleValue;

        @SerializedName("distributor")
        @Expose
        String distributor;


        /**
         * Kept as a String like the other counts: "no_of_sku":"12" is stored as "12".
         */
        @SerializedName("no_of_sku")
        @Expose
        String no_of_sku;


        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getGrandTotalSalesTeam() {
            return grandTotalSalesTeam;
        }

        public void setGrandTotalSalesTeam(String grandTotalSalesTeam) {
            this.grandTotalSalesTeam = grandTotalSalesTeam;
        }

        public String getGrandTotalAttendance() {
            return grandTotalAttendance;
        }

        public void setGrandTotalAttendance(String grandTotalAttendance) {
            this.grandTotalAttendance = grandTotalAttendance;
        }

        public String getGrandTotalPrimarySale() {
            return grandTotalPrimarySale;
        }

        public void setGrandTotalPrimarySale(String grandTotalPrimarySale) {
            this.grandTotalPrimarySale = grandTotalPrimarySale;
        }

        public String getGrandTotalSecondarySale() {
            return grandTotalSecondarySale;
        }

        public void setGrandTotalSecondarySale(String grandTotalSecondarySale) {
            this.grandTotalSecondarySale = grandTotalSecondarySale;
        }

        public String getGrandTotalBeatCoverage() {
            return grandTotalBeatCoverage;
        }

        public void setGrandTotalBeatCoverage(String grandTotalBeatCoverage) {
            this.grandTotalBeatCoverage = grandTotalBeatCoverage;
        }

        public String getGrandTotalOutletCoverage() {
            return grandTotalOutletCoverage;
        }

        public void setGrandTotalOutletCoverage(String grandTotalOutletCoverage) {
            this.grandTotalOutletCoverage = grandTotalOutletCoverage;
        }

        public String getGrandRetailerCountData() {
            return grandRetailerCountData;
        }

        public void setGrandRetailerCountData(String grandRetailerCountData) {
            this.grandRetailerCountData = grandRetailerCountData;
        }

        public String getGrandTotalRetailerCount() {
            return grandTotalRetailerCount;
        }

        public void setGrandTotalRetailerCount(String grandTotalRetailerCount) {
            this.grandTotalRetailerCount = grandTotalRetailerCount;
        }

        public String getGrandTargetData() {
            return grandTargetData;
        }

        public void setGrandTargetData(String grandTargetData) {
            this.grandTargetData = grandTargetData;
        }

        public String getGrandTotalCall() {
            return grandTotalCall;
        }

        public void setGrandTotalCall(String grandTotalCall) {
            this.grandTotalCall = grandTotalCall;
        }

        public String getGrandTotalProductiveCall() {
            return grandTotalProductiveCall;
        }

        public void setGrandTotalProductiveCall(String grandTotalProductiveCall) {
            this.grandTotalProductiveCall = grandTotalProductiveCall;
        }

        public String getGrandTotalPlannedCall() {
            return grandTotalPlannedCall;
        }

        public void setGrandTotalPlannedCall(String grandTotalPlannedCall) {
            this.grandTotalPlannedCall = grandTotalPlannedCall;
        }

        public String getGrandTotalEffectiveCoverage() {
            return grandTotalEffectiveCoverage;
        }

        public void setGrandTotalEffectiveCoverage(String grandTotalEffectiveCoverage) {
            this.grandTotalEffectiveCoverage = grandTotalEffectiveCoverage;
        }

        public String getGrandTotalProductivity() {
            return grandTotalProductivity;
        }

        public void setGrandTotalProductivity(String grandTotalProductivity) {
            this.grandTotalProductivity = grandTotalProductivity;
        }

        public String getGrandTotalLpsc() {
            return grandTotalLpsc;
        }

        public void setGrandTotalLpsc(String grandTotalLpsc) {
            this.grandTotalLpsc = grandTotalLpsc;
        }

        public String getWorking() {
            return working;
        }

        public void setWorking(String working) {
            this.working = working;
        }

        /**
         * Returns the value read from the "absent" key; no key named leave is read.
         */
        public String getLeave() {
            return leave;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }

        public String getTotal_outlet() {
            return total_outlet;
        }

        public void setTotal_outlet(String total_outlet) {
            this.total_outlet = total_outlet;
        }

        public String getPrimaryTarget() {
            return primaryTarget;
        }

        public void setPrimaryTarget(String primaryTarget) {
            this.primaryTarget = primaryTarget;
        }

        public String getPrimarySaleValue() {
            return primarySaleValue;
        }

        public void setPrimarySaleValue(String primarySaleValue) {
            this.primarySaleValue = primarySaleValue;
        }

        public String getDistributor() {
            return distributor;
        }

        public void setDistributor(String distributor) {
            this.distributor = distributor;
        }

        public String getNo_of_sku() {
            return no_of_sku;
        }

        public void setNo_of_sku(String no_of_sku) {
            this.no_of_sku = no_of_sku;
        }

        /**
         * Returns the boxed flag as stored, so a caller testing it must allow for null.
         */
        public Boolean getIsNext() {
            return isNext;
        }

        public void setIsNext(Boolean isNext) {
            this.isNext = isNext;
        }

    }

    /**
     * One entry of the junior_details array. It shares the user_name and designation keys with
     * Data but uses unprefixed metric keys, such as total_call instead of grand_total_call.
     */
    public class JuniorDetail {

        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("designation")
        @Expose
        private String designation;

        /**
         * Per-junior beat_coverage, lpsc and outlet_coverage are Strings, parallel to Data's
         * grand_total_beat_coverage, grand_total_lpsc and grand_total_outlet_coverage.
         */
        @SerializedName("beat_coverage")
        @Expose
        private String beatCoverage;
        @SerializedName("lpsc")
        @Expose
        private String lpsc;
        @SerializedName("outlet_coverage")
        @Expose
        private String outletCoverage;

        /**
         * total_productive_call is a String here, though planned_call below is an Integer.
         */
        @SerializedName("total_productive_call")
        @Expose
        private String totalProductiveCall;

        /**
         * salesTeam and attendance, like plannedCall below, are Integer while the rest of this
         * class is String. Gson needs a JSON number or numeric string that fits in an int here,
         * and anything else makes parsing of the whole reply fail.
         */
        @SerializedName("sales_team")
        @Expose
        private Integer salesTeam;
        @SerializedName("attendance")
        @Expose
        private Integer attendance;
        @SerializedName("primary_sale")
        @Expose
        private String primarySale;
        @SerializedName("secondary_sale")
        @Expose
        private String secondarySale;
        /**
         * total_retailer_count and retailer_count are separate keys stored in separate fields, and
         * nothing in this class relates one to the other.
         */
        @SerializedName("total_retailer_count")
        @Expose
        private String totalRetailerCount;

        @SerializedName("retailer_count")
        @Expose
        private String retailerCount;
        @SerializedName("target_data")
        @Expose
        private String targetData;
        @SerializedName("total_call")
        @Expose
        private String totalCall;
        @SerializedName("effective_coverage")
        @Expose
        private String effectiveCoverage;
        @SerializedName("productivity")
        @Expose
        private String productivity;



        /**
         * Integer, while total_call is a String, so comparing planned with actual calls needs
         * parsing on one side only. For planned_call 10 and total_call "8", Integer.parseInt("8")
         * gives 8 to compare against 10.
         */
        @SerializedName("planned_call")
        @Expose
        private Integer plannedCall;


        /**
         * The id fields are Strings even if the server sends numbers. Gson's String handling
         * accepts a JSON number and stores its text, so 17 becomes "17".
         */
        @SerializedName("junior_id")
        @Expose
        private String juniorId;


        @SerializedName("junior_role_id")
        @Expose
        private String juniorRoleId;

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns the boxed Integer as stored, so callers doing arithmetic must check for null
         * before unboxing.
         */
        public Integer getSalesTeam() {
            return salesTeam;
        }

        public void setSalesTeam(Integer salesTeam) {
            this.salesTeam = salesTeam;
        }

        public Integer getAttendance() {
            return attendance;
        }

        public void setAttendance(Integer attendance) {
            this.attendance = attendance;
        }

        public String getPrimarySale() {
            return primarySale;
        }

        public void setPrimarySale(String primarySale) {
            this.primarySale = primarySale;
        }

        public String getSecondarySale() {
            return secondarySale;
        }

        public void setSecondarySale(String secondarySale) {
            this.secondarySale = secondarySale;
        }

        public String getBeatCoverage() {
            return beatCoverage;
        }

        public void setBeatCoverage(String beatCoverage) {
            this.beatCoverage = beatCoverage;
        }

        public String getOutletCoverage() {
            return outletCoverage;
        }

        public void setOutletCoverage(String outletCoverage) {
            this.outletCoverage = outletCoverage;
        }

        public String getRetailerCount() {
            return retailerCount;
        }

        public void setRetailerCount(String retailerCount) {
            this.retailerCount = retailerCount;
        }

        public String getTotalRetailerCount() {
            return totalRetailerCount;
        }

        public void setTotalRetailerCount(String totalRetailerCount) {
            this.totalRetailerCount = totalRetailerCount;
        }

        public String getTargetData() {
            return targetData;
        }

        public void setTargetData(String targetData) {
            this.targetData = targetData;
        }

        public String getTotalCall() {
            return totalCall;
        }

        public void setTotalCall(String totalCall) {
            this.totalCall = totalCall;
        }

        public String getEffectiveCoverage() {
            return effectiveCoverage;
        }

        public void setEffectiveCoverage(String effectiveCoverage) {
            this.effectiveCoverage = effectiveCoverage;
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

        public String getTotalProductiveCall() {
            return totalProductiveCall;
        }

        public void setTotalProductiveCall(String totalProductiveCall) {
            this.totalProductiveCall = totalProductiveCall;
        }

        /**
         * Same as the other Integer getters: null when planned_call was missing from the reply.
         */
        public Integer getPlannedCall() {
            return plannedCall;
        }

        public void setPlannedCall(Integer plannedCall) {
            this.plannedCall = plannedCall;
        }

        /**
         * Returns the id text unchanged; any numeric use needs parsing by the caller.
         */
        public String getJuniorId() {
            return juniorId;
        }

        public void setJuniorId(String juniorId) {
            this.juniorId = juniorId;
        }

        public String getJuniorRoleId() {
            return juniorRoleId;
        }

        public void setJuniorRoleId(String juniorRoleId) {
            this.juniorRoleId = juniorRoleId;
        }
    }


}
