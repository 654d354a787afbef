/*
 * Holds one product line as plain strings: id, name, piece and case quantities, piece and case
 * values, category id, total quantity and scheme quantity. No field is parsed or checked here, so
 * numeric meaning is left to callers. The five-argument constructor covers catalogue data only;
 * the nine-argument one also fills the quantities. Getters and setters read and write the fields
 * directly.
 */
package pritalor.msell.primarySale;

public class ChildModel {

    String childId;
    String childName;
    String childPieceQty;
    String childCaseQty;
    String childPieceValue;
    String childCaseVAlue;
    String childCategoryId;
    String totalQty;
    String schemeQty;

    /**
     * Sets only id, name, the two values and the category. The piece and case quantities, total
     * quantity and scheme quantity stay null until their setters are called.
     */
    public ChildModel(String productId, String productName, String prod_piece_value, String prod_case_value, String categoryId) {
        this.childId = productId;
        this.childName = productName;
        this.childPieceValue = prod_piece_value;
        this.childCaseVAlue = prod_case_value;
        this.childCategoryId = categoryId;
    }

    /**
     * Arguments map in order: prod_pcs and prod_case become the piece and case quantities, and
     * prod_pcsvalue and prod_casevalue become the piece and case values. The last two arguments
     * fill the total and scheme quantity.
     */
    public ChildModel(String prod_id, String prod_name, String prod_pcs, String prod_case, String prod_pcsvalue, String prod_casevalue, String catId, String total, String schemeQty) {
        this.childId = prod_id;
        this.childName = prod_name;
        this.childPieceQty = prod_pcs;
        this.childCaseQty = prod_case;
        this.childPieceValue = prod_pcsvalue;
        this.childCaseVAlue = prod_casevalue;
        this.childCategoryId = catId;
        this.totalQty = total;
        this.schemeQty = schemeQty;

    }

    @SuppressWarnings("unused")
    public String getChildId() {
        return childId;
    }

    public void setChildId(String productId) {
        this.childId = productId;
    }

    @SuppressWarnings("unused")
    public String getChildName() {
        return childName;
    }

    public void setChildName(String productName) {
        this.childName = productName;
    }

    @SuppressWarnings("unused")
    public String getChildPieceValue() {
        return childPieceValue;
    }

    public void setChildPieceValue(String childPieceValue) {
        this.childPieceValue = childPieceValue;
    }

    @SuppressWarnings("unused")
    public String getChildCaseVAlue() {
        return childCaseVAlue;
    }

    public void setChildCaseVAlue(String childCaseVAlue) {
        this.childCaseVAlue = childCaseVAlue;
    }

    @SuppressWarnings("unused")
    public String getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    @SuppressWarnings("unused")
    public String getChildPieceQty() {
        return childPieceQty;
    }

    public void setChildPieceQty(String childPieceQty) {
        this.childPieceQty = childPieceQty;
    }

    @SuppressWarnings("unused")
    public String getChildCaseQty() {
        return childCaseQty;
    }

    public void setChildCaseQty(String childCaseQty) {
        this.childCaseQty = childCaseQty;
    }

    @SuppressWarnings("unused")
    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    @SuppressWarnings("unused")
    public String getSchemeQty() {
        return schemeQty;
    }

    public void setSchemeQty(String schemeQty) {
        this.schemeQty = schemeQty;
    }
}
