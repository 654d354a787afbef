/*
 * Gson model for one order summary row: order date, dealer name, order id, total cases, total
 * order value and next pending step. Each is bound to its snake_case JSON key through
 * SerializedName and kept as a String.
 */
package pritalor.msell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalDatum {
    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    @SerializedName("order_date")
    @Expose
    private String orderDate;

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    @SerializedName("dealer_name")
    @Expose
    private String dealerName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * Counts and amounts are held as Strings as received, so callers must parse them before doing
     * arithmetic.
     */
    public String getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(String totalCases) {
        this.totalCases = totalCases;
    }

    @SerializedName("total_cases")
    @Expose
    private String totalCases;

    public String getTotalOrderValue() {
        return totalOrderValue;
    }

    public void setTotalOrderValue(String totalOrderValue) {
        this.totalOrderValue = totalOrderValue;
    }

    @SerializedName("total_order_value")
    @Expose
    private String totalOrderValue;

    public String getNextStepPending() {
        return nextStepPending;
    }

    public void setNextStepPending(String nextStepPending) {
        this.nextStepPending = nextStepPending;
    }

    /**
     * Fields sit below their accessors throughout; field order has no effect on how Gson maps
     * keys.
     */
    @SerializedName("next_step_pending")
    @Expose
    private String nextStepPending;
}
