/*
 * Plain holder for one product line of an order, identified by product, order and retailer ids,
 * with several quantity figures and a secondary sale value. Every value is kept as an unparsed
 * string exactly as it is set.
 */
package pritalor.msell.Rasna;

public class OrderStatusActivityProductModel {

    /**
     * Each field stays null until its setter is called; no setter validates or converts its input.
     */
    private String product_id;
    private String product_name;
    private String order_id;
    private String retailer_id;
    private String quantity;
    private String case_qty;
    private String weight_qty;
    private String secondary_sale;

    public String getSecondary_sale() {
        return secondary_sale;
    }

    public void setSecondary_sale(String secondary_sale) {
        this.secondary_sale = secondary_sale;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getWeight_qty() {
        return weight_qty;
    }

    public void setWeight_qty(String weight_qty) {
        this.weight_qty = weight_qty;
    }

    public String getCase_qty() {
        return case_qty;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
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

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

}
