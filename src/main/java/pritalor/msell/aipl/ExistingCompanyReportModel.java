package pritalor.msell.aipl;

/**
 * One meeting with an existing company, as the existing company report and its details show it.
 */
public class ExistingCompanyReportModel {

    private String id;
    private String existing_company_id;
    private String companyId;
    private String order_id;
    private String lat;
    private String lng;
    private String location;
    private String battery_status;
    private String gps_status;
    private String mcc_mnc;
    private String date;
    private String time;
    private String date_time;
    private String user_id;
    private String company_name;
    private String company_address;
    private String company_city;
    private String company_state;
    private String company_contact_person;
    private String designation;
    private String phone_no;
    private String email_id;
    private String _follow_up_status_id;
    private String _follow_up_status_details_id;
    private String _follow_up_status_details_details_id;
    private String _customer_feedback_id;
    private String _refrence_type_id;
    private String _type_of_costumer_id;
    private String city_id;
    private String state_id;
    private String remarks;
    private String follow_up_date;
    private String server_date_time;
    private String image_name;
    private String updated_at;
    private String order_status;

    public void setId(String id) {
        this.id = id;
    }

    public String getExisting_company_id() {
        return existing_company_id;
    }

    public void setExisting_company_id(String existing_company_id) {
        this.existing_company_id = existing_company_id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    public void setMcc_mnc(String mcc_mnc) {
        this.mcc_mnc = mcc_mnc;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_city() {
        return company_city;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public String getCompany_state() {
        return company_state;
    }

    public void setCompany_state(String company_state) {
        this.company_state = company_state;
    }

    public String getCompany_contact_person() {
        return company_contact_person;
    }

    public void setCompany_contact_person(String company_contact_person) {
        this.company_contact_person = company_contact_person;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void set_follow_up_status_id(String _follow_up_status_id) {
        this._follow_up_status_id = _follow_up_status_id;
    }

    public void set_follow_up_status_details_id(String _follow_up_status_details_id) {
        this._follow_up_status_details_id = _follow_up_status_details_id;
    }

    public void set_follow_up_status_details_details_id(String _follow_up_status_details_details_id) {
        this._follow_up_status_details_details_id = _follow_up_status_details_details_id;
    }

    public void set_customer_feedback_id(String _customer_feedback_id) {
        this._customer_feedback_id = _customer_feedback_id;
    }

    public void set_refrence_type_id(String _refrence_type_id) {
        this._refrence_type_id = _refrence_type_id;
    }

    public void set_type_of_costumer_id(String _type_of_costumer_id) {
        this._type_of_costumer_id = _type_of_costumer_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFollow_up_date() {
        return follow_up_date;
    }

    public void setFollow_up_date(String follow_up_date) {
        this.follow_up_date = follow_up_date;
    }

    public void setServer_date_time(String server_date_time) {
        this.server_date_time = server_date_time;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
