/*
 * Holds one retailer record as plain text. Every field is a private String exposed by a matching
 * getter and setter, with no constructor logic, validation or conversion, so unset fields read as
 * null. Values such as coordinates, amounts, dates and counts are kept in whatever textual form
 * the caller supplies, and any parsing is left to the code that reads them.
 */
package pritalor.msell.LoginInsertionModel;

/**
 * The class has only the implicit no-argument constructor, so instances are filled field by field
 * through the setters.
 */
public class RetailerInsertionModel {
    private String l_id;
    private String c_code;
    private String c_name;
    private String d_id;
    private String address;
    private String email;
    /**
     * Nothing checks that these coordinate strings are numeric, so "" or null pass through
     * unchanged.
     */
    private String lat;
    private String lng;
    /**
     * Time and date are kept in two independent fields, and setting one never touches the other.
     */
    private String current_time;
    private String current_date;
    private String l_name;
    /**
     * The status is kept as text; the class attaches no meaning to its values and compares
     * nothing.
     */
    private String delete_retailer_status;
    private String contactNo;
    private String contactPerson;
    private String tin;
    private String seq_no;
    /**
     * Amounts are strings, so any arithmetic needs parsing by the caller; for example, "1500.50"
     * must be converted before it can be added to anything.
     */
    private String last_amt;
    private String last_date;
    private String outstanding;
    private String created_at;
    private String created_by;
    /**
     * These two fields are set independently of created_at and created_by, so updating one pair
     * leaves the other pair as it was.
     */
    private String phone_updated_at;
    private String phone_updated_by;
    private String last_visit_date;
    private String created_designation;
    private String verify_status;

    /**
     * Counts are strings too, so "12" and "012" are stored as different values.
     */
    private String sku_count;
    private String outlet_type;
    private String outlet_category;

    /**
     * These ids sit beside outlet_category, but nothing keeps the name and the ids consistent with
     * each other.
     */
    private String outlet_category_id;
    private String outlet_category_type_id;

    /**
     * Only a name string is stored here, not any image data.
     */
    private String image_name;
    private String scheme_plan_name;
    private String scheme_from_date;
    private String scheme_to_date;
    private String last_sale_amt;
    private String dealer_name;

    /**
     * The accessors are not in field order. Each getter returns exactly what its setter last
     * stored, and every setter accepts null.
     */
    public String getPhone_updated_at() {
        return phone_updated_at;
    }

    public void setPhone_updated_at(String phone_updated_at) {
        this.phone_updated_at = phone_updated_at;
    }

    public String getPhone_updated_by() {
        return phone_updated_by;
    }

    public void setPhone_updated_by(String phone_updated_by) {
        this.phone_updated_by = phone_updated_by;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    /**
     * Like every accessor here, these do no trimming or formatting, only a plain reference
     * assignment and return.
     */
    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getDelete_retailer_status() {
        return delete_retailer_status;
    }

    public void setDelete_retailer_status(String delete_retailer_status) {
        this.delete_retailer_status = delete_retailer_status;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    public String getSeq_no() {
        return seq_no;
    }

    public void setSeq_no(String seq_no) {
        this.seq_no = seq_no;
    }

    public String getLast_amt() {
        return last_amt;
    }

    public void setLast_amt(String last_amt) {
        this.last_amt = last_amt;
    }

    public String getLast_date() {
        return last_date;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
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

    public String getLast_visit_date() {
        return last_visit_date;
    }

    public void setLast_visit_date(String last_visit_date) {
        this.last_visit_date = last_visit_date;
    }

    public String getCreated_designation() {
        return created_designation;
    }

    public void setCreated_designation(String created_designation) {
        this.created_designation = created_designation;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    /**
     * The scheme dates are unrelated strings, and nothing checks that the from date precedes the
     * to date.
     */
    public String getScheme_from_date() {
        return scheme_from_date;
    }

    public void setScheme_from_date(String scheme_from_date) {
        this.scheme_from_date = scheme_from_date;
    }

    public String getScheme_to_date() {
        return scheme_to_date;
    }

    public void setScheme_to_date(String scheme_to_date) {
        this.scheme_to_date = scheme_to_date;
    }

    public String getScheme_plan_name() {
        return scheme_plan_name;
    }

    public void setScheme_plan_name(String scheme_plan_name) {
        this.scheme_plan_name = scheme_plan_name;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getSku_count() {
        return sku_count;
    }

    public void setSku_count(String sku_count) {
        this.sku_count = sku_count;
    }

    /**
     * last_sale_amt is a separate field from last_amt, so setting one does not change the other.
     */
    public String getLast_sale_amt() {
        return last_sale_amt;
    }

    public void setLast_sale_amt(String last_sale_amt) {
        this.last_sale_amt = last_sale_amt;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getOutlet_type() {
        return outlet_type;
    }

    public void setOutlet_type(String outlet_type) {
        this.outlet_type = outlet_type;
    }

    public String getOutlet_category() {
        return outlet_category;
    }

    public void setOutlet_category(String outlet_category) {
        this.outlet_category = outlet_category;
    }

    public String getOutlet_category_id() {
        return outlet_category_id;
    }

    public void setOutlet_category_id(String outlet_category_id) {
        this.outlet_category_id = outlet_category_id;
    }

    public String getOutlet_category_type_id() {
        return outlet_category_type_id;
    }

    public void setOutlet_category_type_id(String outlet_category_type_id) {
        this.outlet_category_type_id = outlet_category_type_id;
    }

}
