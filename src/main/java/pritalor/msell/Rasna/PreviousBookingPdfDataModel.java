package pritalor.msell.Rasna;

/**
 * One previous booking of a retailer as the booking PDF lists it: the order, its retailer and dealer, and its quantities and sale value.
 */
public class PreviousBookingPdfDataModel {
    String order_id, retailer_id, retailer_name, dealer_id, location_id, date, quantity, case_qty, weight_qty, secondary_sale, item_row_count;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
    }

    public String getWeight_qty() {
        return weight_qty;
    }

    public void setWeight_qty(String weight_qty) {
        this.weight_qty = weight_qty;
    }

    public String getSecondary_sale() {
        return secondary_sale;
    }

    public void setSecondary_sale(String secondary_sale) {
        this.secondary_sale = secondary_sale;
    }

    public String getItem_row_count() {
        return item_row_count;
    }

    public void setItem_row_count(String item_row_count) {
        this.item_row_count = item_row_count;
    }
}
