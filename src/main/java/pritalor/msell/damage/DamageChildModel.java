/*
 * Holds one damage line item as plain strings: ids and names for the item and its category, a
 * rate, a total value, and up to three quantities. Nothing here parses or computes anything, so
 * callers convert the strings themselves, and any field a constructor does not take stays null
 * until its setter runs.
 */
package pritalor.msell.damage;

public class DamageChildModel {

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly, without going through the accessors.
     */
    String childId, childName, childRate, categoryId, categoryName, totalValue,
            childQty,childSecondaryQty,childCaseQty;

    public String getChildSecondaryQty() {
        return childSecondaryQty;
    }

    public void setChildSecondaryQty(String childSecondaryQty) {
        this.childSecondaryQty = childSecondaryQty;
    }

    public String getChildCaseQty() {
        return childCaseQty;
    }

    public void setChildCaseQty(String childCaseQty) {
        this.childCaseQty = childCaseQty;
    }

    /**
     * Leaves childSecondaryQty and childCaseQty null. The category id and name come before
     * childName here, which is a different order from the five-argument constructor, so check the
     * argument order at each call.
     */
    public DamageChildModel(String childId, String categoryId, String categoryName, String childName,
                            String childRate, String totalValue, String childQty) {
        this.childId = childId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.childName = childName;
        this.childRate = childRate;
        this.totalValue = totalValue;
        this.childQty = childQty;
    }

    /**
     * Takes the same argument order as the seven-argument constructor, with the secondary and case
     * quantities added at the end.
     */
    public DamageChildModel(String childId, String categoryId, String categoryName,
                            String childName, String childRate, String totalValue,
                            String childQty, String childSecondaryQty, String childCaseQty) {
        this.childId = childId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.childName = childName;
        this.childRate = childRate;
        this.totalValue = totalValue;
        this.childQty = childQty;
        this.childSecondaryQty = childSecondaryQty;
        this.childCaseQty = childCaseQty;
    }

    /**
     * Here childName and childRate come before the category arguments. totalValue, childQty and
     * both extra quantities stay null.
     */
    public DamageChildModel(String childId, String childName, String childRate, String categoryId,
                            String categoryName) {
        this.childId = childId;
        this.childName = childName;
        this.childRate = childRate;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildRate() {
        return childRate;
    }

    public void setChildRate(String childRate) {
        this.childRate = childRate;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getChildQty() {
        return childQty;
    }

    public void setChildQty(String childQty) {
        this.childQty = childQty;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
