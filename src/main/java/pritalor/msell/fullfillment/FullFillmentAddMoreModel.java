package pritalor.msell.fullfillment;

/**
 * A product that can be added to a fulfilment, with the pieces entered for it and their value.
 */
public class FullFillmentAddMoreModel {

    private String product_id;
    private String product_name;
    private String rate;
    private String quantity;
    private String fullfillment_qty;
    private String value;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getFullfillment_qty() {
        return fullfillment_qty;
    }

    public void setFullfillment_qty(String fullfillment_qty) {
        this.fullfillment_qty = fullfillment_qty;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
