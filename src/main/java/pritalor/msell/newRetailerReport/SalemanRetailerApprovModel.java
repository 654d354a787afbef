package pritalor.msell.newRetailerReport;

/**
 * One retailer row of the approval list: name, shop name, approval status and mobile number.
 */
public class SalemanRetailerApprovModel {
    String retailerName, retailerShopName, status, mobileNo;

    public SalemanRetailerApprovModel(String retailerName, String retailerShopName, String status, String mobileNo) {
        this.retailerName = retailerName;
        this.retailerShopName = retailerShopName;
        this.status = status;
        this.mobileNo = mobileNo;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getRetailerShopName() {
        return retailerShopName;
    }

    public String getStatus() {
        return status;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
