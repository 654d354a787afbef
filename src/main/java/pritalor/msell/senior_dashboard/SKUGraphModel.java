/*
 * Holds the display values for one SKU row as strings. SKUWiseRecyclerAdapter prints them with
 * unit and currency text added, and the fragments fill every field except litreQty.
 */
package pritalor.msell.senior_dashboard;

public class SKUGraphModel {
    String sku_name;
    String sku_weight;

    String sku_amount;
    String sku_quantity;
    /**
     * The adapter shows this only for company id 219; when it is unset or empty, the row reads
     * "0Ltr".
     */
    String litreQty;

    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        this.litreQty = litreQty;
    }

    public String getSku_quantity() {
        return sku_quantity;
    }

    public void setSku_quantity(String sku_quantity) {
        this.sku_quantity = sku_quantity;
    }


    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_weight() {
        return sku_weight;
    }

    public void setSku_weight(String sku_weight) {
        this.sku_weight = sku_weight;
    }

    public String getSku_amount() {
        return sku_amount;
    }

    public void setSku_amount(String sku_amount) {
        this.sku_amount = sku_amount;
    }

}
