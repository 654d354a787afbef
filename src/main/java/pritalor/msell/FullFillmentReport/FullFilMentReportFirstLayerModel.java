package pritalor.msell.FullFillmentReport;

/**
 * One row of the fulfilment report's first layer: a user and the date of the fulfilment.
 */
public class FullFilMentReportFirstLayerModel {

    private String user_id;
    private String user_name;
    private String date;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
