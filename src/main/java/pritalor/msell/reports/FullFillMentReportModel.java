/*
 * Holds one fulfillment report row as plain strings (an id, sale, location, and productive,
 * non-productive and dispatch totals), each with a getter and setter and no checks.
 */
package pritalor.msell.reports;

public class FullFillMentReportModel {


    /**
     * Every value, the totals included, is a String, so a caller doing arithmetic must parse it.
     * Fields never set read as null.
     */
    String fullfillmentId;
    String sale;
    String totalproductive;
    String location;
    String totaldispatchqty;
    String totalnonproductive;


    public String getFullfillmentId() {
        return fullfillmentId;
    }

    public void setFullfillmentId(String fullfillmentId) {
        this.fullfillmentId = fullfillmentId;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getTotalproductive() {
        return totalproductive;
    }

    public void setTotalproductive(String totalproductive) {
        this.totalproductive = totalproductive;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTotaldispatchqty() {
        return totaldispatchqty;
    }

    public void setTotaldispatchqty(String totaldispatchqty) {
        this.totaldispatchqty = totaldispatchqty;
    }

    public String getTotalnonproductive() {
        return totalnonproductive;
    }

    public void setTotalnonproductive(String totalnonproductive) {
        this.totalnonproductive = totalnonproductive;
    }
}
