/*
 * Holds one retailer's row of the retailer-wise report as strings, filled through the constructors
 * and setters and read by the adapter's binding and filter.
 */
package pritalor.msell.distributorSaleReport;

public class RetailerWiseDistReportModel {

    /**
     * Shown with a "Ltr" suffix only in the "219" layout; null shows as "0Ltr".
     */
    String litreQuantity;

    /**
     * Leaves every field null, so callers fill values through the setters. The adapter calls
     * equals on the other number, so that one must be set before binding.
     */
    public RetailerWiseDistReportModel() {
    }

    String retId;
    String retName;
    String retValue;
    String otherNumber;
    String landlineNumber;

    /**
     * Shown in the adapter's scheme column, which is visible in the "44" layout.
     */
    String schemeValue;

    public String getLitreQuantity() {
        return litreQuantity;
    }

    public void setLitreQuantity(String litreQuantity) {
        this.litreQuantity = litreQuantity;
    }



    /**
     * Leaves otherNumber, landlineNumber, schemeValue and litreQuantity null.
     */
    public RetailerWiseDistReportModel(String retId, String retName, String retValue) {
        this.retId = retId;
        this.retName = retName;
        this.retValue = retValue;
    }

    /**
     * Sets the number the adapter shows and dials; schemeValue and litreQuantity still have to be
     * set through the setters.
     */
    public RetailerWiseDistReportModel(String retId, String retName, String retValue, String otherNumber) {
        this.retId = retId;
        this.retName = retName;
        this.retValue = retValue;
        this.otherNumber = otherNumber;
    }

    public String getRetId() {
        return retId;
    }

    public void setRetId(String retId) {
        this.retId = retId;
    }

    public String getRetName() {
        return retName;
    }

    public void setRetName(String retName) {
        this.retName = retName;
    }

    public String getRetValue() {
        return retValue;
    }

    public void setRetValue(String retValue) {
        this.retValue = retValue;
    }

    public String getOtherNumber() {
        return otherNumber;
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public String getSchemeValue() {
        return schemeValue;
    }

    public void setSchemeValue(String schemeValue) {
        this.schemeValue = schemeValue;
    }

}
