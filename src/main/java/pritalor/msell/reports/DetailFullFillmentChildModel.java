/*
 * Holds one child row of an order-fulfillment list: a product line of a retailer's order with
 * quantity, sale value, fulfilled amount and a product-wise total, plus its group and child
 * positions and a selection flag. It has only getters and setters; no logic ties the fields
 * together.
 */
package pritalor.msell.reports;

public class DetailFullFillmentChildModel {
    /**
     * Positions are kept as text, so callers convert them to and from list indexes.
     */
    String childPosition;
    String groupPosition;
    /**
     * Defaults to false, since neither constructor sets it.
     */
    boolean isSelected;
    String product_id, retailerId, quantity, childname,orderId;
    /**
     * These are boxed Doubles, so they are null until set, and unboxing one in arithmetic would
     * throw NullPointerException.
     */
    Double sale_value;
    /**
     * Primitive, so it reads 0 when it was never set.
     */
    int ff_amount;
    Double totalValueProductWise;

    /**
     * Leaves every field at its default: null for the objects, false and 0 for the primitives.
     */
    public DetailFullFillmentChildModel() {

    }

    /**
     * Does not set the group position, child position or selection flag; the last parameter fills
     * orderId.
     */
    public DetailFullFillmentChildModel(String product_id, String retailerId, String childname, String quantity, Double sale_value,
                                        int ff_amount, Double totalValueProductWise,String orderid) {
        this.product_id = product_id;
        this.retailerId = retailerId;
        this.childname = childname;
        this.quantity = quantity;
        this.sale_value = sale_value;
        this.ff_amount = ff_amount;
        this.totalValueProductWise = totalValueProductWise;
        this.orderId=orderid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(String groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(String childPosition) {
        this.childPosition = childPosition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChildName() {
        return childname;
    }

    /**
     * Writes the same childname field that getChildName returns.
     */
    public void seChildtName(String childname) {
        this.childname = childname;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Double getSale_value() {
        return sale_value;
    }

    public void setSale_value(Double sale_value) {
        this.sale_value = sale_value;
    }

    public int getFf_amount() {
        return ff_amount;
    }

    public void setFf_amount(int ff_amount) {
        this.ff_amount = ff_amount;
    }

    public Double getTotalValueProductWise() {
        return totalValueProductWise;
    }

    public void setTotalValueProductWise(Double totalValueProductWise) {
        this.totalValueProductWise = totalValueProductWise;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

}
