/*
 * Holds one member's meeting-report row as plain strings with getters and setters.
 * FirstOneViewReportMeetingAdapter reads it to fill a row.
 */
package pritalor.msell.oneview;

public class FirstOneViewReportMeetingModel {
    /**
     * The meeting counts and office count are kept as text and shown exactly as stored, so any
     * number formatting has to happen before they are set.
     */
    String working_in_office;
    String meeting_with_builder;
    String meeting_with_customer;
    String meeting_with_arc;
    String meeting_with_dealer;
    /**
     * Shown in the total meetings cell. Nothing in this class derives it from the individual
     * meeting fields, so it may differ from their sum.
     */
    String total_meeting;

    public String getTotal_meeting() {
        return total_meeting;
    }

    public void setTotal_meeting(String total_meeting) {
        this.total_meeting = total_meeting;
    }


    /**
     * The fields have package access, so code in this package can also set them directly without
     * the setters.
     */
    String designation;
    /**
     * Sent as the "Junior_id" extra when a row is tapped.
     */
    String junior_id;
    /**
     * Displayed whole, with no line-break split.
     */
    String junior_name;
    String sales_team;
    String attendance;
    String primary_sale;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getJunior_name() {
        return junior_name;
    }

    public void setJunior_name(String junior_name) {
        this.junior_name = junior_name;
    }

    public String getSales_team() {
        return sales_team;
    }

    public void setSales_team(String sales_team) {
        this.sales_team = sales_team;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getPrimary_sale() {
        return primary_sale;
    }

    public void setPrimary_sale(String primary_sale) {
        this.primary_sale = primary_sale;
    }

    public String getMeeting_with_dealer() {
        return meeting_with_dealer;
    }

    public void setMeeting_with_dealer(String meeting_with_dealer) {
        this.meeting_with_dealer = meeting_with_dealer;
    }

    public String getMeeting_with_customer() {
        return meeting_with_customer;
    }

    public void setMeeting_with_customer(String meeting_with_customer) {
        this.meeting_with_customer = meeting_with_customer;
    }

    public String getMeeting_with_arc() {
        return meeting_with_arc;
    }

    public void setMeeting_with_arc(String meeting_with_arc) {
        this.meeting_with_arc = meeting_with_arc;
    }

    public String getMeeting_with_builder() {
        return meeting_with_builder;
    }

    public void setMeeting_with_builder(String meeting_with_builder) {
        this.meeting_with_builder = meeting_with_builder;
    }

    public String getWorking_in_office() {
        return working_in_office;
    }

    public void setWorking_in_office(String working_in_office) {
        this.working_in_office = working_in_office;
    }


    public String getJunior_id() {
        return junior_id;
    }

    public void setJunior_id(String junior_id) {
        this.junior_id = junior_id;
    }
}
