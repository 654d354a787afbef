/*
 * Holds one leave approval row as fourteen string fields, all set by the constructor, with a
 * getter and setter for each. LeaveApprovalListActivity fills only leave_status, senior_name,
 * fullname, working_status, checkin_date and remarks, passing empty strings for the rest.
 * LeaveInfroDataAdapter reads fullname, checkin_date, senior_name, remarks and leave_status to
 * fill a row.
 */
package pritalor.msell.leaveapproval;

public class LeaveInfoData {
    String id;
    String order_id;
    String ch_id;
    /**
     * Expected as "0", "1" or "2", which the adapter shows as Pending, Approved and Not Approved.
     * The adapter calls equals on it, so it must not be null.
     */
    String leave_status;
    String leave_approved_by;
    String person_id_senior;
    /**
     * In the list screen this receives the server's leave_approved_name value, while
     * leave_approved_by stays empty.
     */
    String senior_name;
    String senior_role;
    String fullname;
    String rolename;
    String working_status;
    String checkin_time;
    String checkin_date;
    /**
     * For status "2" this holds leave_approval_remarks from the server; otherwise it holds the
     * remarks key.
     */
    String remarks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
    }

    public String getLeave_status() {
        return leave_status;
    }

    public void setLeave_status(String leave_status) {
        this.leave_status = leave_status;
    }

    public String getLeave_approved_by() {
        return leave_approved_by;
    }

    public void setLeave_approved_by(String leave_approved_by) {
        this.leave_approved_by = leave_approved_by;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * All fourteen arguments are strings taken by position, so swapping two still compiles. The
     * list screen relies on this exact order.
     */
    public LeaveInfoData(String id, String order_id, String ch_id, String leave_status, String leave_approved_by,
                         String person_id_senior,
                         String senior_name, String senior_role, String fullname, String rolename, String working_status,
                         String checkin_time, String checkin_date, String remarks) {

        this.id = id;
        this.order_id = order_id;
        this.ch_id = ch_id;
        this.leave_status = leave_status;
        this.leave_approved_by = leave_approved_by;
        this.person_id_senior = person_id_senior;
        this.senior_name = senior_name;
        this.senior_role = senior_role;
        this.fullname = fullname;
        this.rolename = rolename;
        this.working_status = working_status;
        this.checkin_time = checkin_time;
        this.checkin_date = checkin_date;
        this.remarks = remarks;

    }
}
