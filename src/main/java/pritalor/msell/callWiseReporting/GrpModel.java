package pritalor.msell.callWiseReporting;

/**
 * A product category shown as a group header of the stock lists: its id and its name.
 */
public class GrpModel {
    String productcatId;
    String productname;

    public GrpModel(String productcatId, String productname) {
        this.productcatId = productcatId;
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public String getGrpName() {
        return productname;
    }
}
