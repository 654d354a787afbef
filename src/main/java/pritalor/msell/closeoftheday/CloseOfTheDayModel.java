/*
 * Holds one close-of-the-day record as sixteen String fields with a getter and setter for each.
 * Coordinates, date, time and ids are all kept as text, and no setter checks or converts its
 * value. The adapter reads only user_name and the four remark fields. Most field names match the
 * keys CloseTheDayActivity writes into the close_the_day table, except that id, company_id,
 * created_at, created_by and user_name are never written there, and the activity's activity_name
 * key has no field here.
 */
package pritalor.msell.closeoftheday;

public class CloseOfTheDayModel {
    /**
     * Package-private, so classes in this package can read and write them directly without the
     * accessors. check_in_lat and check_in_long are strings; the activity saves them with
     * String.valueOf, so a missing fix is stored as "0.0".
     */
    String id, new_outlets_opened_today, remarks_on_NPD_sales, remarks_on_competitor_activity, any_suggestion_to_the_company,
            check_in_lat, check_in_long, currentDate, currentTime, check_mcc_mnc_lac_cellId, location, company_id, unique_id, created_at, created_by, user_name;

    /**
     * Leaves every field null; the adapter shows null fields as blank text and opens no popup for
     * them.
     */
    public CloseOfTheDayModel() {
    }

    /**
     * All sixteen parameters are Strings in the same order as the fields, so swapping two
     * arguments still compiles and silently stores each value in the wrong field.
     */
    public CloseOfTheDayModel(String id, String new_outlets_opened_today, String remarks_on_NPD_sales, String remarks_on_competitor_activity, String any_suggestion_to_the_company, String check_in_lat, String check_in_long, String currentDate, String currentTime, String check_mcc_mnc_lac_cellId, String location, String company_id, String unique_id, String created_at, String created_by, String user_name) {
        this.id = id;
        this.new_outlets_opened_today = new_outlets_opened_today;
        this.remarks_on_NPD_sales = remarks_on_NPD_sales;
        this.remarks_on_competitor_activity = remarks_on_competitor_activity;
        this.any_suggestion_to_the_company = any_suggestion_to_the_company;
        this.check_in_lat = check_in_lat;
        this.check_in_long = check_in_long;
        this.currentDate = currentDate;
        this.currentTime = currentTime;
        this.check_mcc_mnc_lac_cellId = check_mcc_mnc_lac_cellId;
        this.location = location;
        this.company_id = company_id;
        this.unique_id = unique_id;
        this.created_at = created_at;
        this.created_by = created_by;
        this.user_name = user_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The adapter shows an empty cell when this is null or empty, but opens a popup for it
     * whenever it is non-null.
     */
    public String getNew_outlets_opened_today() {
        return new_outlets_opened_today;
    }

    public void setNew_outlets_opened_today(String new_outlets_opened_today) {
        this.new_outlets_opened_today = new_outlets_opened_today;
    }

    /**
     * Read by the adapter for the NPD-sales column and its popup.
     */
    public String getRemarks_on_NPD_sales() {
        return remarks_on_NPD_sales;
    }

    public void setRemarks_on_NPD_sales(String remarks_on_NPD_sales) {
        this.remarks_on_NPD_sales = remarks_on_NPD_sales;
    }

    /**
     * Read by the adapter for the competitor-activity column and its popup.
     */
    public String getRemarks_on_competitor_activity() {
        return remarks_on_competitor_activity;
    }

    public void setRemarks_on_competitor_activity(String remarks_on_competitor_activity) {
        this.remarks_on_competitor_activity = remarks_on_competitor_activity;
    }

    /**
     * Read by the adapter for the suggestion column and its popup.
     */
    public String getAny_suggestion_to_the_company() {
        return any_suggestion_to_the_company;
    }

    public void setAny_suggestion_to_the_company(String any_suggestion_to_the_company) {
        this.any_suggestion_to_the_company = any_suggestion_to_the_company;
    }

    public String getCheck_in_lat() {
        return check_in_lat;
    }

    public void setCheck_in_lat(String check_in_lat) {
        this.check_in_lat = check_in_lat;
    }

    public String getCheck_in_long() {
        return check_in_long;
    }

    public void setCheck_in_long(String check_in_long) {
        this.check_in_long = check_in_long;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Holds the text from Constants.getMcc_Mnc_Lac_CellId as saved by the activity, which may be
     * the literal "false".
     */
    public String getCheck_mcc_mnc_lac_cellId() {
        return check_mcc_mnc_lac_cellId;
    }

    public void setCheck_mcc_mnc_lac_cellId(String check_mcc_mnc_lac_cellId) {
        this.check_mcc_mnc_lac_cellId = check_mcc_mnc_lac_cellId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * The activity builds this value as a 14-digit timestamp followed by the user id.
     */
    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * Shown in the first column of each row; null and empty both display as blank.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
