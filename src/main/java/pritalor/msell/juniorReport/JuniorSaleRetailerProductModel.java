package pritalor.msell.juniorReport;

/**
 * One product row of a retailer's sale in the junior sales report: the product, its quantity and
 * its sale value, all as the server sent them.
 */
public class JuniorSaleRetailerProductModel {
    String product_id;
    String name;
    String quantity;
    String sale_value;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSale_value() {
        return sale_value;
    }

    public void setSale_value(String sale_value) {
        this.sale_value = sale_value;
    }
}
