/*
 * Holds one daily report entry as strings, which the adapter reads through its getters to fill a
 * row, pick images and choose tap actions. It has no logic beyond getting and setting fields.
 */
package pritalor.msell.dailyreporting;

public class DailyReportingModel {

    /**
     * Every field is a String and stays null until assigned, which is why the adapter checks for
     * null before using any of them.
     */
    String work_status_name, user_name, beat, wdate, work_status, working_with, remarks, order_id, dealer_name, image_name1, image_name2, image_name3;

    public String getImage_name1() {
        return image_name1;
    }

    public void setImage_name1(String image_name1) {
        this.image_name1 = image_name1;
    }

    public String getImage_name2() {
        return image_name2;
    }

    public void setImage_name2(String image_name2) {
        this.image_name2 = image_name2;
    }

    public String getImage_name3() {
        return image_name3;
    }

    public void setImage_name3(String image_name3) {
        this.image_name3 = image_name3;
    }

    /**
     * The empty constructor leaves every field null, so values must come from the setters.
     */
    public DailyReportingModel() {

    }

    /**
     * Nine of the twelve fields are set here. work_status_name, dealer_name and beat stay null, so
     * the adapter shows an empty status and dealer and hides the image strip unless the matching
     * setters are called. The status shown and matched in the adapter is work_status_name, not the
     * work_status set here.
     */
    public DailyReportingModel(String user_name, String work_status, String wdate, String working_with, String remarks, String order_id, String image_name1, String image_name2, String image_name3) {
        this.user_name = user_name;
        this.work_status = work_status;
        this.wdate = wdate;
        this.working_with = working_with;
        this.remarks = remarks;
        this.order_id = order_id;
        this.image_name1 = image_name1;
        this.image_name2 = image_name2;
        this.image_name3 = image_name3;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getWork_status_name() {
        return work_status_name;
    }

    public void setWork_status_name(String work_status_name) {
        this.work_status_name = work_status_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWdate() {
        return wdate;
    }

    public void setWdate(String wdate) {
        this.wdate = wdate;
    }

    public String getWorking_with() {
        return working_with;
    }

    public void setWorking_with(String working_with) {
        this.working_with = working_with;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
