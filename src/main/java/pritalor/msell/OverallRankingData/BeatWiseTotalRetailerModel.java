/*
 * Holds one retailer row as eight strings, filled from one entry of the server's result array and
 * read by the adapter both for display and for the Intent extras its click handlers send.
 */
package pritalor.msell.OverallRankingData;

public class BeatWiseTotalRetailerModel {

    /**
     * Every value is a string, including last visit and last sale value, so they are shown as
     * received with no parsing or formatting.
     */
    String retailerId,retailerName,address,retailerCategory,lastVisit,lastSaleValue,lastVisitedBy,retailerType;

    /**
     * Used by the activity, which then calls each setter; any field left unset stays null.
     */
    public BeatWiseTotalRetailerModel(){    }

    /**
     * Sets all eight fields in one call, in the order they are declared.
     */
    public BeatWiseTotalRetailerModel(String retailerId, String retailerName, String address, String retailerCategory, String lastVisit, String lastSaleValue, String lastVisitedBy,String retailerType) {
        this.retailerId = retailerId;
        this.retailerName = retailerName;
        this.address = address;
        this.retailerCategory = retailerCategory;
        this.lastVisit = lastVisit;
        this.lastSaleValue = lastSaleValue;
        this.lastVisitedBy = lastVisitedBy;
        this.retailerType=retailerType;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRetailerCategory() {
        return retailerCategory;
    }

    public void setRetailerCategory(String retailerCategory) {
        this.retailerCategory = retailerCategory;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getLastSaleValue() {
        return lastSaleValue;
    }

    public void setLastSaleValue(String lastSaleValue) {
        this.lastSaleValue = lastSaleValue;
    }

    public String getLastVisitedBy() {
        return lastVisitedBy;
    }

    public void setLastVisitedBy(String lastVisitedBy) {
        this.lastVisitedBy = lastVisitedBy;
    }

    public String getRetailerType() {
        return retailerType;
    }

    public void setRetailerType(String retailerType) {
        this.retailerType = retailerType;
    }

}
