/*
 * Holds one row of the beat-wise junior sale report. JuniorSaleReportBeatWise builds one from each
 * element of the server's result array and hands the list to JuniorSaleBeatReportAdapter. Every
 * value stays a string, so any parsing or rounding happens before the setters are called.
 */
package pritalor.msell.juniorReport;

public class JuniorSaleReportBeatModel {
    String beat_id;
    String beat_name;
    /**
     * Set from the activity's rounded case quantity, which has at most two decimals, e.g. 3.14159
     * arrives as "3.14".
     */
    String case_qty;
    String total_sale_value;
    /**
     * Stays empty unless the activity read a schemeSale value for company id 44 or 206.
     */
    String schemeValue;
    String litreQuantity;
    String totalRetailer;

    public String getLitreQuantity() {
        return litreQuantity;
    }

    public void setLitreQuantity(String litreQuantity) {
        this.litreQuantity = litreQuantity;
    }

    public String getBeat_id() {
        return beat_id;
    }

    public void setBeat_id(String beat_id) {
        this.beat_id = beat_id;
    }

    public String getBeat_name() {
        return beat_name;
    }

    public void setBeat_name(String beat_name) {
        this.beat_name = beat_name;
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public String getSchemeValue() {
        return schemeValue;
    }

    public void setSchemeValue(String schemeValue) {
        this.schemeValue = schemeValue;
    }

    public String getTotalRetailer() {
        return totalRetailer;
    }

    public void setTotalRetailer(String totalRetailer) {
        this.totalRetailer = totalRetailer;
    }

    public String getCase_qty() {
        return case_qty;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
    }
}
