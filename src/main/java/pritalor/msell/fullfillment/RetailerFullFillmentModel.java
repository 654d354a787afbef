package pritalor.msell.fullfillment;

import java.util.ArrayList;

/**
 * One order waiting for fulfilment, with who placed it and its product lines.
 */
public class RetailerFullFillmentModel {

    private String order_id;
    private String date;
    private String count;
    private String retailer_id;
    private String retailer_name;
    private String dealer_id;
    private String dealer_name;
    private String ss_id;
    private String ss_name;
    private String order_by;
    private String po_number;
    private String po_date;
    private String po_value;
    private String grand_total;
    private ArrayList<FullfillmentModel> fullfillmentModelArrayList;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRetailer_id() {
        return retailer_id;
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

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getSs_id() {
        return ss_id;
    }

    public void setSs_id(String ss_id) {
        this.ss_id = ss_id;
    }

    public String getSs_name() {
        return ss_name;
    }

    public void setSs_name(String ss_name) {
        this.ss_name = ss_name;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getPo_number() {
        return po_number;
    }

    public void setPo_number(String po_number) {
        this.po_number = po_number;
    }

    public String getPo_date() {
        return po_date;
    }

    public void setPo_date(String po_date) {
        this.po_date = po_date;
    }

    public String getPo_value() {
        return po_value;
    }

    public void setPo_value(String po_value) {
        this.po_value = po_value;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public ArrayList<FullfillmentModel> getFullfillmentModelArrayList() {
        return fullfillmentModelArrayList;
    }

    public void setFullfillmentModelArrayList(ArrayList<FullfillmentModel> fullfillmentModelArrayList) {
        this.fullfillmentModelArrayList = fullfillmentModelArrayList;
    }
}
