package pritalor.msell.marketreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One market report 2 (4 PM check-in) row: who sent it, when, where, and the outlets visited and
 * added and distributors visited that day.
 */
public class MarketReportTwoModel {

    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("outlet_visited_today")
    @Expose
    private String outlet_visited_today;
    @SerializedName("outlet_added_today")
    @Expose
    private String outlet_added_today;
    @SerializedName("distributor_visited_today")
    @Expose
    private String distributor_visited_today;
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

    public String getOutlet_visited_today() {
        return outlet_visited_today;
    }

    public String getOutlet_added_today() {
        return outlet_added_today;
    }

    public String getDistributor_visited_today() {
        return distributor_visited_today;
    }

    public String getLocation() {
        return location;
    }
}
