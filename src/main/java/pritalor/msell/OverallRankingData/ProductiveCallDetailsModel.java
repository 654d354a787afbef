/*
 * Holds one retailer row as seven strings, set through the constructor or the setters and read
 * through the getters. ProductiveCallDetailsAdapter shows six of them in a row and leaves
 * retailerId out. No field is checked or converted, so any of them may be null or empty.
 */
package pritalor.msell.OverallRankingData;

public class ProductiveCallDetailsModel {

    /**
     * retailerId identifies the row, but the adapter shows only the other six fields.
     */
    String retailerId;
    String retailerName;
    String lastVisit;
    String address;
    String retailerCategory;
    /**
     * The sale value is kept as text, so no number formatting happens here, and the adapter shows
     * whatever string was set.
     */
    String lastSaleValue;
    String lastVisitedBy;

    /**
     * The no-argument constructor leaves every field null until a setter fills it.
     */
    public ProductiveCallDetailsModel(){}
    /**
     * Every parameter is a String, so swapping two arguments still compiles; note that lastVisit
     * comes before address.
     */
    public ProductiveCallDetailsModel(String retailerId, String retailerName, String lastVisit, String address, String retailerCategory, String lastSaleValue, String lastVisitedBy) {
        this.retailerId=retailerId;
        this.retailerName = retailerName;
        this.lastVisit = lastVisit;
        this.address = address;
        this.retailerCategory = retailerCategory;
        this.lastSaleValue = lastSaleValue;
        this.lastVisitedBy = lastVisitedBy;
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

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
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
}
