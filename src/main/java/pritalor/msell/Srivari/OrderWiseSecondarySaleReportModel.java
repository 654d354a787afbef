/*
 * Plain holder for one order-wise secondary sale row: seven string fields, each with a getter and
 * setter and no validation or defaults, so every field stays null until its setter runs.
 */
package pritalor.msell.Srivari;

public class OrderWiseSecondarySaleReportModel {
    /**
     * The adapter calls isEmpty() on slab and slab_free and toLowerCase() on retailer_name, so
     * those three need non-null values before a row is shown or filtered.
     */
    String  order_id, date,retailer_name,beat_name,saleValue,slab,slab_free;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    public String getBeat_name() {
        return beat_name;
    }

    public void setBeat_name(String beat_name) {
        this.beat_name = beat_name;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getSlab() {
        return slab;
    }

    public void setSlab(String slab) {
        this.slab = slab;
    }

    public String getSlab_free() {
        return slab_free;
    }

    public void setSlab_free(String slab_free) {
        this.slab_free = slab_free;
    }
}
