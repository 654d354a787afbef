/*
 * Holds one product's row of the product-wise report as strings: id, name, quantity, value, final
 * value and litre quantity, set through one six-argument constructor and read by the adapter's row
 * binding and filter.
 */
package pritalor.msell.distributorSaleReport;

public class ProductWiseDistributorModel {

    String productId;
    String productName;
    String productValue;
    String quantity;
    String final_value;

    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        this.litreQty = litreQty;
    }

    String litreQty;

    /**
     * Quantity comes before productValue in the parameters, the reverse of the field order above.
     * Callers, including the adapter's filter copy, must pass them in this order.
     */
    public ProductWiseDistributorModel(String productId, String productName, String quantity, String productValue,String final_value, String litreQty) {
        this.productId = productId;
        this.productName = productName;
        this.productValue = productValue;
        this.quantity = quantity;
        this.final_value = final_value;
        this.litreQty = litreQty;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setFinal_value(String final_value) {
        this.final_value = final_value;
    }

    public String getFinal_value() {
        return final_value;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductValue() {
        return productValue;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

}
