package pritalor.msell.aipl;

/**
 * One prospect meeting, as the prospect meeting report and its details show it.
 */
public class ProspectMeetingReportModel {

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
    private String followUpDate;
    private String companyName;
    private String companyAddress;
    private String companyCity;
    private String companyState;
    private String contactPersonName;
    private String email;
    private String remark;
    private String designation;
    private String phoneNo;
    private String order_status;
    private String customerFeedbackId;
    private String customerTypeId;
    private String cityId;
    private String stateId;
    private String serverDateTime;
    private String imageName;
    private String alternateMobileNo;
    private String leadType;
    private String typeOfBusinessId;
    private String typeOfIndustryId;

    public String getId() {
        return id;
    }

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

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyState() {
        return companyState;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setCustomerFeedbackId(String customerFeedbackId) {
        this.customerFeedbackId = customerFeedbackId;
    }

    public void setCustomerTypeId(String customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setAlternateMobileNo(String alternateMobileNo) {
        this.alternateMobileNo = alternateMobileNo;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }

    public void setTypeOfBusinessId(String typeOfBusinessId) {
        this.typeOfBusinessId = typeOfBusinessId;
    }

    public void setTypeOfIndustryId(String typeOfIndustryId) {
        this.typeOfIndustryId = typeOfIndustryId;
    }
}
