package pritalor.msell.fullfillment;

/**
 * One product line of an order to fulfil: what was ordered (pieces, cases, rates) and what is fulfilled.
 */
public class FullfillmentModel {

    private String order_id;
    private String product_id;
    private String product_name;
    private String rate;
    private String quantity;
    private String case_rate;
    private String case_qty;
    private String fullfillment_qty;
    private String fullfillment_case_qty;
    private String value;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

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

    public String getCase_rate() {
        return case_rate;
    }

    public void setCase_rate(String case_rate) {
        this.case_rate = case_rate;
    }

    public String getCase_qty() {
        return case_qty;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
    }

    public String getFullfillment_qty() {
        return fullfillment_qty;
    }

    public void setFullfillment_qty(String fullfillment_qty) {
        this.fullfillment_qty = fullfillment_qty;
    }

    public String getFullfillment_case_qty() {
        return fullfillment_case_qty;
    }

    public void setFullfillment_case_qty(String fullfillment_case_qty) {
        this.fullfillment_case_qty = fullfillment_case_qty;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
