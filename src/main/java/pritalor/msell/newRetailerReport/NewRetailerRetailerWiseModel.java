package pritalor.msell.newRetailerReport;

/**
 * One new retailer of a beat, waiting for approval: shop name, contact person, phone and id. The
 * firstChecked flag holds the row's tick in NewRetailerRetailerWiseAdapter.
 */
public class NewRetailerRetailerWiseModel {
    String retailershopname, retailerName, mobileNo, retailerId;
    boolean firstChecked;

    public NewRetailerRetailerWiseModel(String retailershopname, String retailerName, String mobileNo, String retailerId) {
        this.retailershopname = retailershopname;
        this.retailerName = retailerName;
        this.mobileNo = mobileNo;
        this.retailerId = retailerId;
    }

    public String getRetailershopname() {
        return retailershopname;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public boolean isFirstChecked() {
        return firstChecked;
    }

    public void setFirstChecked(boolean firstChecked) {
        this.firstChecked = firstChecked;
    }
}
