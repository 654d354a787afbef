/*
 * Holds one member's row for the main report as plain strings with getters and setters.
 * FirstOneViewReportAdapter displays most of these strings. junior_id keys every detail screen it
 * opens, while the role and name fields go only to the row-tap screen.
 */
package pritalor.msell.oneview;

public class FirstOneViewReportModel {
    /**
     * All fields have package access, so classes in this package may assign them without the
     * setters.
     */
    String designation;
    /**
     * Sent as "user_id" by each cell click and as "Junior_id" by the row click.
     */
    String junior_id;
    /**
     * Expected to hold the name, then a line break, then a mobile number. The adapter shows only
     * the part before the break and forwards both parts on a row tap.
     */
    String junior_name;
    String sales_team;
    String attendance;
    /**
     * Primary sale, secondary sale and secondary_sale_target are passed through
     * Constants.numberFormat before display; the adapter sets the other counts as stored.
     */
    String primary_sale;
    String secondary_sale;
    String beat_coverage;
    String planned_call;
    String total_call;
    String total_productive_call;
    /**
     * Forwarded only on a row tap, as the "Role_id" extra.
     */
    String junior_role_id;
    String new_outlet_created;
    /**
     * Shown in the total outlets cell. Tapping it opens the beat-wise retailer list with an empty
     * beat id.
     */
    String total_retailer_count;
    /**
     * Display-only; no click handler in the adapter uses it.
     */
    String secondary_sale_target;

    public String getTotal_retailer_count() {
        return total_retailer_count;
    }

    public void setTotal_retailer_count(String total_retailer_count) {
        this.total_retailer_count = total_retailer_count;
    }

    public String getSecondary_sale_target() {
        return secondary_sale_target;
    }

    public void setSecondary_sale_target(String secondary_sale_target) {
        this.secondary_sale_target = secondary_sale_target;
    }

    public String getNew_outlet_created() {
        return new_outlet_created;
    }

    public void setNew_outlet_created(String new_outlet_created) {
        this.new_outlet_created = new_outlet_created;
    }

    public String getJunior_role_id() {
        return junior_role_id;
    }

    public void setJunior_role_id(String junior_role_id) {
        this.junior_role_id = junior_role_id;
    }

    public String getJunior_id() {
        return junior_id;
    }

    public void setJunior_id(String junior_id) {
        this.junior_id = junior_id;
    }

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


    public String getSecondary_sale() {
        return secondary_sale;
    }

    public void setSecondary_sale(String secondary_sale) {
        this.secondary_sale = secondary_sale;
    }

    public String getBeat_coverage() {
        return beat_coverage;
    }

    public void setBeat_coverage(String beat_coverage) {
        this.beat_coverage = beat_coverage;
    }

    public String getPlanned_call() {
        return planned_call;
    }

    public void setPlanned_call(String planned_call) {
        this.planned_call = planned_call;
    }

    public String getTotal_call() {
        return total_call;
    }

    public void setTotal_call(String total_call) {
        this.total_call = total_call;
    }

    public String getTotal_productive_call() {
        return total_productive_call;
    }

    public void setTotal_productive_call(String total_productive_call) {
        this.total_productive_call = total_productive_call;
    }
}
