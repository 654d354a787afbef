/*
 * Holds the parsed form of a beat analysis JSON reply, so Gson can map it onto plain fields that
 * the app reads through getters. The top object carries a response flag and a Result. Result
 * carries the beat's id, name, town and retailer count, plus a TodayVisit and a PreviousVisit
 * block with matching date, call, sale and not-contacted figures. Every figure, counts and sale
 * values included, is kept as the String Gson read from the JSON, so callers parse it themselves.
 * A key absent from the reply leaves its field null.
 */
package pritalor.msell.Model.BeatAnalysisReportMain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeatAnalysisReportModel {

    /**
     * Boolean wrapper, so it stays null when the "response" key is missing, and unboxing it
     * straight into a boolean would then throw a NullPointerException.
     */
    @SerializedName("response")
    @Expose
    private Boolean response;
    /**
     * Nested object under "result". It is null if the reply omits it, so getResult() must be
     * checked before any beat field is read.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * Inner, not static, class: code that builds one directly needs an enclosing instance, as in
     * report.new Result().
     */
    public class Result {

        @SerializedName("beat_id")
        @Expose
        private String beatId;
        @SerializedName("beat_name")
        @Expose
        private String beatName;
        @SerializedName("beat_town")
        @Expose
        private String beatTown;
        /**
         * Kept as text: for a reply with "retailer_count":"25" the getter returns "25". A caller
         * wanting arithmetic must parse it and handle a null or non-numeric value.
         */
        @SerializedName("retailer_count")
        @Expose
        private String retailerCount;
        @SerializedName("todayVisit")
        @Expose
        private TodayVisit todayVisit;

        @SerializedName("previousVisit")
        @Expose
        private PreviousVisit previousVisit;

        public String getBeatId() {
            return beatId;
        }

        public void setBeatId(String beatId) {
            this.beatId = beatId;
        }

        public String getBeatName() {
            return beatName;
        }

        public void setBeatName(String beatName) {
            this.beatName = beatName;
        }

        public String getBeatTown() {
            return beatTown;
        }

        public void setBeatTown(String beatTown) {
            this.beatTown = beatTown;
        }

        public String getRetailerCount() {
            return retailerCount;
        }

        public void setRetailerCount(String retailerCount) {
            this.retailerCount = retailerCount;
        }

        public TodayVisit getTodayVisit() {
            return todayVisit;
        }

        public void setTodayVisit(TodayVisit todayVisit) {
            this.todayVisit = todayVisit;
        }

        public PreviousVisit getPreviousVisit() {
            return previousVisit;
        }

        public void setPreviousVisit(PreviousVisit previousVisit) {
            this.previousVisit = previousVisit;
        }
    }

    /**
     * Same five-field shape as PreviousVisit, but every key starts with today. The two blocks
     * cannot share one class without changing the serialized names.
     */
    public class TodayVisit {

        /**
         * The date arrives as an unparsed String, and nothing here checks its format.
         */
        @SerializedName("todayVisitDate")
        @Expose
        private String todayVisitDate;
        @SerializedName("todayTotalCall")
        @Expose
        private String todayTotalCall;
        @SerializedName("todayProductiveCall")
        @Expose
        private String todayProductiveCall;
        /**
         * For "todaySaleValue":"1500.50" the getter returns the text "1500.50", not a number.
         */
        @SerializedName("todaySaleValue")
        @Expose
        private String todaySaleValue;
        @SerializedName("todayNotContacted")
        @Expose
        private String todayNotContacted;

        public String getTodayVisitDate() {
            return todayVisitDate;
        }

        public void setTodayVisitDate(String todayVisitDate) {
            this.todayVisitDate = todayVisitDate;
        }

        public String getTodayTotalCall() {
            return todayTotalCall;
        }

        public void setTodayTotalCall(String todayTotalCall) {
            this.todayTotalCall = todayTotalCall;
        }

        public String getTodayProductiveCall() {
            return todayProductiveCall;
        }

        public void setTodayProductiveCall(String todayProductiveCall) {
            this.todayProductiveCall = todayProductiveCall;
        }

        public String getTodaySaleValue() {
            return todaySaleValue;
        }

        public void setTodaySaleValue(String todaySaleValue) {
            this.todaySaleValue = todaySaleValue;
        }

        public String getTodayNotContacted() {
            return todayNotContacted;
        }

        public void setTodayNotContacted(String todayNotContacted) {
            this.todayNotContacted = todayNotContacted;
        }

    }

    /**
     * Mirror of TodayVisit for the earlier visit, with every key prefixed previous. It is read the
     * same way, and a null block means the reply had no "previousVisit".
     */
    public class PreviousVisit {

        @SerializedName("previousVisitDate")
        @Expose
        private String previousVisitDate;
        @SerializedName("previousTotalCall")
        @Expose
        private String previousTotalCall;
        @SerializedName("previousProductiveCall")
        @Expose
        private String previousProductiveCall;
        @SerializedName("previousSaleValue")
        @Expose
        private String previousSaleValue;
        @SerializedName("previousNotContacted")
        @Expose
        private String previousNotContacted;

        public String getPreviousVisitDate() {
            return previousVisitDate;
        }

        public void setPreviousVisitDate(String previousVisitDate) {
            this.previousVisitDate = previousVisitDate;
        }

        public String getPreviousTotalCall() {
            return previousTotalCall;
        }

        public void setPreviousTotalCall(String previousTotalCall) {
            this.previousTotalCall = previousTotalCall;
        }

        public String getPreviousProductiveCall() {
            return previousProductiveCall;
        }

        public void setPreviousProductiveCall(String previousProductiveCall) {
            this.previousProductiveCall = previousProductiveCall;
        }

        public String getPreviousSaleValue() {
            return previousSaleValue;
        }

        public void setPreviousSaleValue(String previousSaleValue) {
            this.previousSaleValue = previousSaleValue;
        }

        public String getPreviousNotContacted() {
            return previousNotContacted;
        }

        public void setPreviousNotContacted(String previousNotContacted) {
            this.previousNotContacted = previousNotContacted;
        }

    }

}
