/*
 * Holds one product row of a retailer's order for display, with every value stored as text,
 * including quantities, sale value, total amount and list positions. The two constructors differ
 * only in whether the retailer id and name are given; callers parse the numeric strings
 * themselves.
 */
package pritalor.msell.reports;

public class DistRet2 {
    /**
     * All fields are package-visible Strings, and a blank or non-numeric quantity is stored as it
     * is, with no check.
     */
    String productName, productId, orderedQuan, fulfilledQuan, saleValue, totalAmount, groupPos, childPos, retailerId, retailerName;

    /**
     * Full form: the first two arguments fill the retailer fields, and the rest follow the same
     * order as the shorter constructor.
     */
    public DistRet2(String retailerId, String retailerName, String productName, String productId, String orderedQuan, String fulfilledQuan, String saleValue, String totalAmount, String groupPos, String childPos) {
        this.retailerId = retailerId;
        this.retailerName = retailerName;
        this.productName = productName;
        this.productId = productId;
        this.orderedQuan = orderedQuan;
        this.fulfilledQuan = fulfilledQuan;
        this.saleValue = saleValue;
        this.totalAmount = totalAmount;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    /**
     * Product-only form: retailerId and retailerName stay null until their setters are called, so
     * code that groups rows by retailer has to set them or handle null.
     */
    public DistRet2(String productName, String productId, String orderedQuan, String fulfilledQuan, String saleValue, String totalAmount, String groupPos, String childPos) {
        this.productName = productName;
        this.productId = productId;
        this.orderedQuan = orderedQuan;
        this.fulfilledQuan = fulfilledQuan;
        this.saleValue = saleValue;
        this.totalAmount = totalAmount;
        this.groupPos = groupPos;
        this.childPos = childPos;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderedQuan() {
        return orderedQuan;
    }

    public void setOrderedQuan(String orderedQuan) {
        this.orderedQuan = orderedQuan;
    }

    public String getFulfilledQuan() {
        return fulfilledQuan;
    }

    public void setFulfilledQuan(String fulfilledQuan) {
        this.fulfilledQuan = fulfilledQuan;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Positions are held as text, for example "0" for the first group.
     */
    public String getGroupPos() {
        return groupPos;
    }

    public void setGroupPos(String groupPos) {
        this.groupPos = groupPos;
    }

    /**
     * For example "2" marks the third child within its group.
     */
    public String getChildPos() {
        return childPos;
    }

    public void setChildPos(String childPos) {
        this.childPos = childPos;
    }
}
