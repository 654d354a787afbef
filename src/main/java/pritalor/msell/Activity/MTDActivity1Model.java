/*
 * Plain data holder with no logic: each getter returns its field and each setter overwrites it
 * without checks, so null or empty strings pass through unchanged.
 */
package pritalor.msell.Activity;

/**
 * Holder for the five MTD figures, kept as display strings. The fields are package-private, so
 * classes in pritalor.msell.Activity can read and write them without the accessors. The empty
 * constructor leaves every field null.
 */
public class MTDActivity1Model {
    String retailerTotalSale,retailerTotalWeight,productTotalSale,productTotalWeight,totalSku;

    public MTDActivity1Model() {
    }

    /**
     * Takes the five figures in the order the fields are declared. All of them are String, so
     * callers must keep that order, because a swapped pair still compiles and quietly mislabels
     * the figures.
     */
    public MTDActivity1Model(String retailerTotalSale, String retailerTotalWeight, String productTotalSale, String productTotalWeight, String totalSku) {
        this.retailerTotalSale = retailerTotalSale;
        this.retailerTotalWeight = retailerTotalWeight;
        this.productTotalSale = productTotalSale;
        this.productTotalWeight = productTotalWeight;
        this.totalSku = totalSku;
    }

    public String getRetailerTotalSale() {
        return retailerTotalSale;
    }

    public void setRetailerTotalSale(String retailerTotalSale) {
        this.retailerTotalSale = retailerTotalSale;
    }

    public String getRetailerTotalWeight() {
        return retailerTotalWeight;
    }

    public void setRetailerTotalWeight(String retailerTotalWeight) {
        this.retailerTotalWeight = retailerTotalWeight;
    }

    public String getProductTotalSale() {
        return productTotalSale;
    }

    public void setProductTotalSale(String productTotalSale) {
        this.productTotalSale = productTotalSale;
    }

    public String getProductTotalWeight() {
        return productTotalWeight;
    }

    public void setProductTotalWeight(String productTotalWeight) {
        this.productTotalWeight = productTotalWeight;
    }

    public String getTotalSku() {
        return totalSku;
    }

    public void setTotalSku(String totalSku) {
        this.totalSku = totalSku;
    }
}
