package pritalor.msell.callWiseReporting;

/**
 * One product row of the secondary order list: id, name, MRP, stock, base price, typed quantity
 * and value, all as text.
 */
public class NewAddSecondaryProductChildModel {
    String product_id;
    String product_name;
    String product_mrp;
    String product_stock;
    String product_base_price;
    String product_value;
    String product_qty;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_mrp() {
        return product_mrp;
    }

    public String getProduct_stock() {
        return product_stock;
    }

    public String getProduct_base_price() {
        return product_base_price;
    }

    public String getProduct_qty() {
        return product_qty;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_mrp(String product_mrp) {
        this.product_mrp = product_mrp;
    }

    public void setProduct_stock(String product_stock) {
        this.product_stock = product_stock;
    }

    public void setProduct_base_price(String product_base_price) {
        this.product_base_price = product_base_price;
    }

    public void setProduct_value(String product_value) {
        this.product_value = product_value;
    }

    public void setProduct_qty(String product_qty) {
        this.product_qty = product_qty;
    }
}
