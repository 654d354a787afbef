package pritalor.msell.marketreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One market report 1 (1 PM check-in) row: who sent it, when, where, and the range selling, issue
 * resolution and merchandising notes.
 */
public class MarketReportOneModel {

    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("range_selling")
    @Expose
    private String range_selling;
    @SerializedName("retailer_issue_resolution")
    @Expose
    private String retailer_issue_resolution;
    @SerializedName("merchandising")
    @Expose
    private String merchandising;
    @SerializedName("location")
    @Expose
    private String location;

    public String getUser_name() {
        return user_name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getRange_selling() {
        return range_selling;
    }

    public String getRetailer_issue_resolution() {
        return retailer_issue_resolution;
    }

    public String getMerchandising() {
        return merchandising;
    }

    public String getLocation() {
        return location;
    }
}
