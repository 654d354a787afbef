/*
 * Holds one attendance row: a day's date, the check-in and check-out times, their remarks and the
 * work status, all as display strings. The activity fills every field, using "" where the server
 * sent null, and the adapter only reads them.
 */
package pritalor.msell.one_view_report;

public class OneViewAttendanceChartReportListModel {
    /**
     * The fields are package-private and stay null until their setters run.
     */
    String date, check_out_remarks, check_in_remarks, check_in_time, check_out_time, work_status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCheck_out_remarks() {
        return check_out_remarks;
    }

    public void setCheck_out_remarks(String check_out_remarks) {
        this.check_out_remarks = check_out_remarks;
    }

    public String getCheck_in_remarks() {
        return check_in_remarks;
    }

    public void setCheck_in_remarks(String check_in_remarks) {
        this.check_in_remarks = check_in_remarks;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getCheck_out_time() {
        return check_out_time;
    }

    public void setCheck_out_time(String check_out_time) {
        this.check_out_time = check_out_time;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }
}
