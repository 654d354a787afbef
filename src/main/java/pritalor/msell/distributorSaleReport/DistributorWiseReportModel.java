/*
 * Holds one distributor row for the sale report as plain strings, filled through a constructor or
 * the setters and read by the adapter. The distributor name may hold the name and the mobile
 * number joined by a line break, which the adapter splits for display and searches as a whole.
 */
package pritalor.msell.distributorSaleReport;

public class DistributorWiseReportModel {

    String distId;
    String distName;
    String disttotalValue;
    String distMobile;
    /**
     * Only set through setSchemeSale; no constructor fills it, so it stays null until then.
     */
    String schemeSale;
    String litreQty;
    String abc;

    public DistributorWiseReportModel() {

    }

    /**
     * Fills the mobile number, while the scheme sale and litre quantity stay null until they are
     * set.
     */
    public DistributorWiseReportModel(String distId, String distName, String disttotalValue, String distMobile) {
        this.distId = distId;
        this.distName = distName;
        this.disttotalValue = disttotalValue;
        this.distMobile = distMobile;
    }

    /**
     * Fills the litre quantity in place of the mobile number, which stays null in this form.
     */
    public DistributorWiseReportModel(String distId, String distName, String disttotalValue, String litreQty, String abc) {
        this.distId = distId;
        this.distName = distName;
        this.disttotalValue = disttotalValue;
        this.litreQty = litreQty;
        this.abc = abc;
    }


    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getDisttotalValue() {
        return disttotalValue;
    }

    public void setDisttotalValue(String disttotalValue) {
        this.disttotalValue = disttotalValue;
    }

    public String getDistMobile() {
        return distMobile;
    }

    public void setDistMobile(String distMobile) {
        this.distMobile = distMobile;
    }

    public String getSchemeSale() {
        return schemeSale;
    }

    public void setSchemeSale(String schemeSale) {
        this.schemeSale = schemeSale;
    }

    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        this.litreQty = litreQty;
    }
}
