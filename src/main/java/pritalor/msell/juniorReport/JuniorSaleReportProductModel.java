package pritalor.msell.juniorReport;

/**
 * One product row of the product-wise junior sales report. Every value is text as the server
 * sent it.
 */
public class JuniorSaleReportProductModel {
    String id;
    String name;
    String qty;
    String case_qty;
    String sale_value;
    String final_price;
    String litreQty;
    String weight_Qty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCase_qty() {
        return case_qty;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
    }

    public String getSale_value() {
        return sale_value;
    }

    public void setSale_value(String sale_value) {
        this.sale_value = sale_value;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        this.litreQty = litreQty;
    }

    public String getWeight_Qty() {
        return weight_Qty;
    }

    public void setWeight_Qty(String weight_Qty) {
        this.weight_Qty = weight_Qty;
    }
}
