package pritalor.msell.aipl;

/**
 * One call of the calling report, as the report screen reads it from the server's rows.
 */
public class CallingReportModel {

    private String id;
    private String order_id;
    private String latitude;
    private String longitude;
    private String location;
    private String battery_status;
    private String gps_status;
    private String mcc;
    private String cur_date;
    private String cur_time;
    private String user_id;
    private String city_id;
    private String state_id;
    private String followUpDate;
    private String followUpTime;
    private String remark;
    private String existingCompanyId;
    private String companyId;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBattery_status(String battery_status) {
        this.battery_status = battery_status;
    }

    public void setGps_status(String gps_status) {
        this.gps_status = gps_status;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setCur_date(String cur_date) {
        this.cur_date = cur_date;
    }

    public void setCur_time(String cur_time) {
        this.cur_time = cur_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(String followUpTime) {
        this.followUpTime = followUpTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExistingCompanyId() {
        return existingCompanyId;
    }

    public void setExistingCompanyId(String existingCompanyId) {
        this.existingCompanyId = existingCompanyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
