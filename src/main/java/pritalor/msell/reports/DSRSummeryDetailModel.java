/*
 * Holds one SKU line of the DSR summary detail report, all as strings. DSRSummeryDetatil builds
 * one per entry of the response's finalProductDetails array, turning JSON nulls into empty
 * strings, and DSRSummeryDetailAdapter reads it to fill a row.
 */
package pritalor.msell.reports;

public class DSRSummeryDetailModel {
    /**
     * Values keep the text they had in the JSON, so amounts and quantities must be parsed before
     * any arithmetic; an empty string stands for a JSON null.
     */
    String sku_name;
    String final_product_type;
    String quantity_per_case;
    /**
     * Filled from the response key quantiy_per_other_type.
     */
    String quantity_per_other_type;
    String product_quantity;
    /**
     * Filled from the response key totalSaleValue.
     */
    String total_sale_value;
    String totalSaleValueWithScheme;
    /**
     * Filled from the response key finalQty.
     */
    String finalQuantity;

    /**
     * Every parameter is a String, so the compiler cannot catch two swapped arguments; callers
     * must keep this exact order, as DSRSummeryDetatil does when it passes the parsed fields.
     */
    public DSRSummeryDetailModel(String sku_name, String final_product_type, String quantity_per_case, String quantity_per_other_type, String product_quantity, String total_sale_value, String totalSaleValueWithScheme, String finalQuantity) {
        this.sku_name = sku_name;
        this.final_product_type = final_product_type;
        this.quantity_per_case = quantity_per_case;
        this.quantity_per_other_type = quantity_per_other_type;
        this.product_quantity = product_quantity;
        this.total_sale_value = total_sale_value;
        this.totalSaleValueWithScheme = totalSaleValueWithScheme;
        this.finalQuantity = finalQuantity;
    }

    /**
     * Setters and getters do no checking or conversion; a null passed in is stored and later
     * returned as is.
     */
    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setFinal_product_type(String final_product_type) {
        this.final_product_type = final_product_type;
    }

    public void setQuantity_per_case(String quantity_per_case) {
        this.quantity_per_case = quantity_per_case;
    }

    public void setQuantity_per_other_type(String quantity_per_other_type) {
        this.quantity_per_other_type = quantity_per_other_type;
    }

    public void setProduct_quantity(String product_quantity) {
        this.product_quantity = product_quantity;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public void setTotalSaleValueWithScheme(String totalSaleValueWithScheme) {
        this.totalSaleValueWithScheme = totalSaleValueWithScheme;
    }

    public void setFinalQuantity(String finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getFinal_product_type() {
        return final_product_type;
    }

    public String getQuantity_per_case() {
        return quantity_per_case;
    }

    public String getQuantity_per_other_type() {
        return quantity_per_other_type;
    }

    public String getProduct_quantity() {
        return product_quantity;
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }

    public String getTotalSaleValueWithScheme() {
        return totalSaleValueWithScheme;
    }

    public String getFinalQuantity() {
        return finalQuantity;
    }
}
