/*
 * Plain data holder for one super stockist row in a per-user analysis: id, name, state, beat and
 * retailer totals, total sale, last visit, and stock value and pieces. Every field is a String
 * stored as given, filled either through the full constructor or through the empty one plus
 * setters.
 */
package pritalor.msell;

public class UserWiseSuperStockistAnalysisModel {

    /**
     * Counts, sales and stock figures are held as text, so callers must parse them before doing
     * arithmetic.
     */
    String superStockistId, superStockistName, stateName,totalBeat,totalRetailer,totalSale,lastVisit;
    String stockValue, stockPcs;

    /**
     * Leaves every field null until a setter is called.
     */
    public UserWiseSuperStockistAnalysisModel() {
    }

    /**
     * Argument order matters because all nine are Strings: id, name, state, beats, retailers,
     * sale, last visit, stock value, stock pieces; swapping two still compiles.
     */
    public UserWiseSuperStockistAnalysisModel(String superStockistId, String superStockistName, String stateName, String totalBeat, String totalRetailer, String totalSale, String lastVisit, String stockValue, String stockPcs) {
        this.superStockistId = superStockistId;
        this.superStockistName = superStockistName;
        this.stateName = stateName;
        this.totalBeat = totalBeat;
        this.totalRetailer = totalRetailer;
        this.totalSale = totalSale;
        this.lastVisit = lastVisit;
        this.stockValue = stockValue;
        this.stockPcs = stockPcs;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTotalBeat() {
        return totalBeat;
    }

    public void setTotalBeat(String totalBeat) {
        this.totalBeat = totalBeat;
    }

    public String getTotalRetailer() {
        return totalRetailer;
    }

    public void setTotalRetailer(String totalRetailer) {
        this.totalRetailer = totalRetailer;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getStockValue() {
        return stockValue;
    }

    public void setStockValue(String stockValue) {
        this.stockValue = stockValue;
    }

    public String getStockPcs() {
        return stockPcs;
    }

    public void setStockPcs(String stockPcs) {
        this.stockPcs = stockPcs;
    }

    public String getSuperStockistId() {
        return superStockistId;
    }

    public void setSuperStockistId(String superStockistId) {
        this.superStockistId = superStockistId;
    }

    public String getSuperStockistName() {
        return superStockistName;
    }

    public void setSuperStockistName(String superStockistName) {
        this.superStockistName = superStockistName;
    }
}
