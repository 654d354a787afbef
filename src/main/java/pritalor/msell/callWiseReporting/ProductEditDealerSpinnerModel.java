package pritalor.msell.callWiseReporting;

/**
 * A distributor offered in the dealer spinner of the order edit screens: its id and its name.
 */
public class ProductEditDealerSpinnerModel {
    String id;
    String name;

    public ProductEditDealerSpinnerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
