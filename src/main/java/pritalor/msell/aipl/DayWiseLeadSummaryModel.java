/*
 * Holds the data for one lead as plain String fields, each with a getter and setter, and does no
 * checking or conversion. The details adapter displays the location, organization, contact and
 * follow-up fields and filters on lead_user_name. The remaining fields (the id, status id, win,
 * close, date and the three counts) are stored for other callers. Any field that is never set
 * stays null, and the values come back exactly as they were stored.
 */
package pritalor.msell.aipl;

public class DayWiseLeadSummaryModel {

    /**
     * The identifier is kept as a String. The details adapter does not show it.
     */
    private String lead_id;

    private String lead_location;

    private String organization_name;

    private String organization_address;

    private String organization_website;

    private String contact_person_name;

    private String contact_person_number;

    private String contact_person_email;

    private String contact_person_designation;

    private String lead_follow_up_remarks;

    private String last_lead_follow_up_date;

    private String lead_follow_up_status_name;

    /**
     * The status id is stored next to the displayed status name. The adapter binds only the name.
     */
    private String lead_follow_up_status_id;

    /**
     * Stored as a raw String with no conversion, like close below.
     */
    private String win;

    private String close;

    /**
     * Kept as text. Any date parsing or ordering is left to whoever reads it.
     */
    private String date;

    /**
     * The counts are Strings, so arithmetic needs parsing first. Sorting them as text would put
     * "10" before "9".
     */
    private  String totalLeadCount;

    private  String attendedCount;

    private  String notAttendedCount;

    /**
     * The key the adapter's filter matches queries against. It is lowercased before comparison, so
     * it must be set on every item that a non-empty query will scan.
     */
    private  String lead_user_name;

    public String getLead_id() {
        return lead_id;
    }

    /**
     * The only getter the adapter's ItemFilter calls. Its value is compared after lowercasing, so
     * a value such as "Sales Team" matches the queries "sales" and "TEAM".
     */
    public String getLead_user_name() {
        return lead_user_name;
    }

    /**
     * Set this before the list reaches the adapter if the list will be filtered.
     */
    public void setLead_user_name(String lead_user_name) {
        this.lead_user_name = lead_user_name;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public String getLead_location() {
        return lead_location;
    }

    public void setLead_location(String lead_location) {
        this.lead_location = lead_location;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getOrganization_address() {
        return organization_address;
    }

    public void setOrganization_address(String organization_address) {
        this.organization_address = organization_address;
    }

    public String getOrganization_website() {
        return organization_website;
    }

    public void setOrganization_website(String organization_website) {
        this.organization_website = organization_website;
    }

    public String getContact_person_name() {
        return contact_person_name;
    }

    public void setContact_person_name(String contact_person_name) {
        this.contact_person_name = contact_person_name;
    }

    public String getContact_person_number() {
        return contact_person_number;
    }

    public void setContact_person_number(String contact_person_number) {
        this.contact_person_number = contact_person_number;
    }

    public String getContact_person_email() {
        return contact_person_email;
    }

    public void setContact_person_email(String contact_person_email) {
        this.contact_person_email = contact_person_email;
    }

    public String getContact_person_designation() {
        return contact_person_designation;
    }

    public void setContact_person_designation(String contact_person_designation) {
        this.contact_person_designation = contact_person_designation;
    }

    public String getLead_follow_up_remarks() {
        return lead_follow_up_remarks;
    }

    public void setLead_follow_up_remarks(String lead_follow_up_remarks) {
        this.lead_follow_up_remarks = lead_follow_up_remarks;
    }

    public String getLast_lead_follow_up_date() {
        return last_lead_follow_up_date;
    }

    public void setLast_lead_follow_up_date(String last_lead_follow_up_date) {
        this.last_lead_follow_up_date = last_lead_follow_up_date;
    }

    public String getLead_follow_up_status_name() {
        return lead_follow_up_status_name;
    }

    public void setLead_follow_up_status_name(String lead_follow_up_status_name) {
        this.lead_follow_up_status_name = lead_follow_up_status_name;
    }

    public String getLead_follow_up_status_id() {
        return lead_follow_up_status_id;
    }

    public void setLead_follow_up_status_id(String lead_follow_up_status_id) {
        this.lead_follow_up_status_id = lead_follow_up_status_id;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalLeadCount() {
        return totalLeadCount;
    }

    public void setTotalLeadCount(String totalLeadCount) {
        this.totalLeadCount = totalLeadCount;
    }

    public String getAttendedCount() {
        return attendedCount;
    }

    public void setAttendedCount(String attendedCount) {
        this.attendedCount = attendedCount;
    }

    public String getNotAttendedCount() {
        return notAttendedCount;
    }

    public void setNotAttendedCount(String notAttendedCount) {
        this.notAttendedCount = notAttendedCount;
    }
}
