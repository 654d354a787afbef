/*
 * Holds one row of the distributor-wise team sale report as plain strings.
 * JuniorSaleReportDistrybutorWise fills one from each element of the server's result array and
 * passes the list to JuniorSaleDistrybutorReportAdapter.
 */
package pritalor.msell.juniorReport;

public class JuniorSaleReportDistrybutorModel {
    /**
     * Taken from the response's dealer_id field, and left empty when that field is JSON null.
     */
    String distrybutorid;
    String distrybutorName;
    String distrybutorMobileNumber;
    String dealerSaleValue;
    /**
     * Taken from the row's user_id field in the response, not from the intent's user_id.
     */
    String dealerUserID;

    public String getDistrybutorid() {
        return distrybutorid;
    }

    public void setDistrybutorid(String distrybutorid) {
        this.distrybutorid = distrybutorid;
    }

    public String getDistrybutorName() {
        return distrybutorName;
    }

    public void setDistrybutorName(String distrybutorName) {
        this.distrybutorName = distrybutorName;
    }

    public String getDistrybutorMobileNumber() {
        return distrybutorMobileNumber;
    }

    public void setDistrybutorMobileNumber(String distrybutorMobileNumber) {
        this.distrybutorMobileNumber = distrybutorMobileNumber;
    }

    public String getDealerUserID() {
        return dealerUserID;
    }

    public void setDealerUserID(String dealerUserID) {
        this.dealerUserID = dealerUserID;
    }

    public String getDealerSaleValue() {
        return dealerSaleValue;
    }

    public void setDealerSaleValue(String dealerSaleValue) {
        this.dealerSaleValue = dealerSaleValue;
    }
}
