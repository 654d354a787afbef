/*
 * Holds one product-level sales record as plain strings: ids at three levels, a name, weight, sale
 * value, SKU quantity and litre quantity. The fragments group records by sub_product_id and copy
 * sub_sub_product_name, weight, total_sale_value and sku_quantity into an SKUGraphModel row. No
 * field is parsed or checked, so numbers stay in whatever text form they arrive in.
 */
package pritalor.msell.senior_dashboard;

public class ProductGraphModel {
    String product_id;
    /**
     * This is the key the fragments filter on. They call a method on it directly, so every record
     * in the SKU list needs it set.
     */
    String sub_product_id;
    String sub_sub_product_id;
    String sub_sub_product_name;
    String weight;

    String total_sale_value;

    public String getLitreQuantity() {
        return litreQuantity;
    }

    public void setLitreQuantity(String litreQuantity) {
        this.litreQuantity = litreQuantity;
    }

    String litreQuantity;

    public String getSku_quantity() {
        return sku_quantity;
    }

    public void setSku_quantity(String sku_quantity) {
        this.sku_quantity = sku_quantity;
    }

    String sku_quantity;

    /**
     * A no-argument constructor: fields start null and are filled through the setters.
     */
    public ProductGraphModel() {
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSub_product_id() {
        return sub_product_id;
    }

    public void setSub_product_id(String sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public String getSub_sub_product_id() {
        return sub_sub_product_id;
    }

    public void setSub_sub_product_id(String sub_sub_product_id) {
        this.sub_sub_product_id = sub_sub_product_id;
    }

    public String getSub_sub_product_name() {
        return sub_sub_product_name;
    }

    public void setSub_sub_product_name(String sub_sub_product_name) {
        this.sub_sub_product_name = sub_sub_product_name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
