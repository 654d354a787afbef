package pritalor.msell;

/**
 * One past order of a retailer as the server lists it for the previous bookings screen: the order,
 * its call details and one of its product rows, all as text.
 */
public class PreviousBookingModel {
    String orderDate;
    String saleValue;
    String skuCount;
    String weightValue;
    String orderId;
    String dealer_id;
    String location_id;
    String retailer_id;
    String call_status;
    String non_productive_id;
    String total_sale_value;
    String total_sale_qty;
    String lat_lng;
    String mccmnclatcellid;
    String track_address;
    String date;
    String time;
    String battery_status;
    String gps_status;
    String discount;
    String discount_type;
    String geo_status;
    String finalvalue;
    String override_status;
    String remarks;
    String user_id;
    String product_id;
    String rate;
    String secondary_rate;
    String case_rate;
    String quantity;
    String case_quantity;
    String secondary_quantity;
    String scheme_qty;
    String product_valu;
    String secondary_type;
    String quantity_per_case;
    String quantity_per_other;

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public void setSkuCount(String skuCount) {
        this.skuCount = skuCount;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public void setCall_status(String call_status) {
        this.call_status = call_status;
    }

    public void setNon_productive_id(String non_productive_id) {
        this.non_productive_id = non_productive_id;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public void setTotal_sale_qty(String total_sale_qty) {
        this.total_sale_qty = total_sale_qty;
    }

    public void setLat_lng(String lat_lng) {
        this.lat_lng = lat_lng;
    }

    public void setMccmnclatcellid(String mccmnclatcellid) {
        this.mccmnclatcellid = mccmnclatcellid;
    }

    public void setTrack_address(String track_address) {
        this.track_address = track_address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBattery_status(String battery_status) {
        this.battery_status = battery_status;
    }

    public void setGps_status(String gps_status) {
        this.gps_status = gps_status;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public void setGeo_status(String geo_status) {
        this.geo_status = geo_status;
    }

    public void setFinalvalue(String finalvalue) {
        this.finalvalue = finalvalue;
    }

    public void setOverride_status(String override_status) {
        this.override_status = override_status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSecondary_rate(String secondary_rate) {
        this.secondary_rate = secondary_rate;
    }

    public void setCase_rate(String case_rate) {
        this.case_rate = case_rate;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCase_quantity(String case_quantity) {
        this.case_quantity = case_quantity;
    }

    public void setSecondary_quantity(String secondary_quantity) {
        this.secondary_quantity = secondary_quantity;
    }

    public void setScheme_qty(String scheme_qty) {
        this.scheme_qty = scheme_qty;
    }

    public void setProduct_valu(String product_valu) {
        this.product_valu = product_valu;
    }

    public void setSecondary_type(String secondary_type) {
        this.secondary_type = secondary_type;
    }

    public void setQuantity_per_case(String quantity_per_case) {
        this.quantity_per_case = quantity_per_case;
    }

    public void setQuantity_per_other(String quantity_per_other) {
        this.quantity_per_other = quantity_per_other;
    }
}
