/*
 * Holds one dealer's summary as strings: identity and state, beat, retailer and sales totals, last
 * visit and stock. It is built either all at once with the nine-argument constructor, or empty and
 * then filled through setters.
 */
package pritalor.msell;

public class DealerAdapterModel {

    /**
     * Counts and amounts are kept as unparsed text.
     */
    String totalBeat;
    String totalRetailer;
    String totalSales;
    String dealerId;
    String dealerName;
    String stateName;
    String lastVisit;
    String stockPcs;
    String stockValue;

    /**
     * The argument order differs from the field order: id, name, state, beat, retailer, sales,
     * lastVisit, stockPcs, stockValue. All nine are String, so the compiler cannot catch two
     * swapped arguments.
     */
    public DealerAdapterModel(String dealerId, String dealerName, String stateName, String totalBeat, String totalRetailer, String totalSales, String lastVisit,String stockPcs,String stockValue) {
        this.dealerId = dealerId;
        this.dealerName = dealerName;
        this.stateName = stateName;
        this.totalBeat = totalBeat;
        this.totalRetailer = totalRetailer;
        this.totalSales = totalSales;
        this.stockPcs = stockPcs;
        this.stockValue = stockValue;
        // lastVisit is seventh in the argument list but assigned last; the order of these
        // assignments has no effect.
        this.lastVisit = lastVisit;
    }
    /**
     * Leaves every field null until its setter is called.
     */
    public DealerAdapterModel() {

    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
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

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getStockPcs() {
        return stockPcs;
    }

    public void setStockPcs(String stockPcs) {
        this.stockPcs = stockPcs;
    }

    public String getStockValue() {
        return stockValue;
    }

    public void setStockValue(String stockValue) {
        this.stockValue = stockValue;
    }
}
