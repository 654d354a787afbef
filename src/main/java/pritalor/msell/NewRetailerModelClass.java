package pritalor.msell;

/**
 * Holds a retailer's name, id, optional sequence number and a selection flag.
 */
public class NewRetailerModelClass {

    private String retailerName;
    private String retailerId;
    private String sequenceNo;
    /**
     * Starts false in both constructors.
     */
    private boolean isSelected;
    /**
     * Leaves sequenceNo null until setSequenceNo is called.
     */
    public NewRetailerModelClass(String retailerName, String retailerId) {
        this.retailerName = retailerName;
        this.retailerId = retailerId;
    }

    public NewRetailerModelClass(String retailerName,String retailerId, String sequenceNo) {
        this.retailerName = retailerName;
        this.retailerId = retailerId;
        this.sequenceNo = sequenceNo;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
