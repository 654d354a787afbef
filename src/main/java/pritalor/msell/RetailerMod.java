package pritalor.msell;

/**
 * A retailer offered in the daily reporting spinner: its id and its name.
 */
public class RetailerMod {
    String retailerId;
    String retailerName;

    public RetailerMod(String retailerId, String retailerName) {
        this.retailerId = retailerId;
        this.retailerName = retailerName;
    }

    public String getRetailerId() {
        return retailerId;
    }
}
