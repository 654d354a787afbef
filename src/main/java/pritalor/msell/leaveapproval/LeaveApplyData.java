/*
 * Holds one attendance row from the leave list request, together with the approver's decision for
 * it. The list activity fills eight fields through the constructor, the adapter updates the
 * decision status and the not-approve remark as the user edits the card, and the submit step reads
 * these fields back into JSON. Every other field keeps its default until its setter is called.
 */
package pritalor.msell.leaveapproval;

public class LeaveApplyData {

    /**
     * All of these start as null except the eight that the constructor sets.
     */
    String fullname,rolename,working_status,checkin_time,checkin_date,remarks,strapprovelstutus,ch_id,senior_name,senior_role,person_id_senior,id,order_id,approvelstutusremarks;
    boolean isChecked;

    /**
     * Stays null until the user types into the remark box or picks yes; the submit step sends null
     * as an empty string.
     */
    public String getApprovelstutusremarks() {
        return approvelstutusremarks;
    }

    public void setApprovelstutusremarks(String approvelstutusremarks) {
        this.approvelstutusremarks = approvelstutusremarks;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * The adapter treats "1" as the yes button and "2" as the no button, and any other value, such
     * as the empty string the list activity passes in, as no choice.
     */
    public String getStrapprovelstutus() {
        return strapprovelstutus;
    }

    public void setStrapprovelstutus(String strapprovelstutus) {
        this.strapprovelstutus = strapprovelstutus;
    }

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
    }

    /**
     * Defaults to false and is changed only through setChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * All arguments are positional strings, so the caller's order must match this one: name,
     * remarks, date, ch_id, status, senior person id, id, order id.
     */
    public LeaveApplyData( String fullname, String remarks,String checkin_date, String ch_id, String strapprovelstutus, String person_id_senior,String id,String order_id) {

        this.fullname = fullname;
        this.remarks = remarks;
        this.checkin_date = checkin_date;
        this.ch_id = ch_id;
        this.strapprovelstutus = strapprovelstutus;
        this.person_id_senior = person_id_senior;
        this.id = id;
        this.order_id = order_id;


    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPerson_id_senior() {
        return person_id_senior;
    }

    public void setPerson_id_senior(String person_id_senior) {
        this.person_id_senior = person_id_senior;
    }

    public String getSenior_name() {
        return senior_name;
    }

    public void setSenior_name(String senior_name) {
        this.senior_name = senior_name;
    }

    public String getSenior_role() {
        return senior_role;
    }

    public void setSenior_role(String senior_role) {
        this.senior_role = senior_role;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getWorking_status() {
        return working_status;
    }

    public void setWorking_status(String working_status) {
        this.working_status = working_status;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public void setCheckin_time(String checkin_time) {
        this.checkin_time = checkin_time;
    }

    public String getCheckin_date() {
        return checkin_date;
    }

    public void setCheckin_date(String checkin_date) {
        this.checkin_date = checkin_date;
    }
}
