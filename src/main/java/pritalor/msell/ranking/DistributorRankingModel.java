/*
 * Holds one ranked distributor row as plain strings, filled by DistributorRankingFragment from one
 * element of the response's "data" array plus the shared summary totals. Every getter returns the
 * stored field unchanged, so any formatting such as the currency prefix on amount or the numbering
 * in rank_count is done before the value is set.
 */
package pritalor.msell.ranking;

public class DistributorRankingModel {
    /**
     * Per-row values: rank_count is the 1-based position, state holds the server's "state" field,
     * and distributor_id comes from "dealer_id".
     */
    String rank_count, distributor_name, amount, distributor_id,state;
    /**
     * Apart from litreQty, these fields repeat summary values shared by all rows of one response.
     * totalRetailer, totalBeat, lastVisited, productive and nonProductive are not set by
     * DistributorRankingFragment and stay null there.
     */
    String totalRetailer, totalBeat, lastVisited, productive,  nonProductive,totalStock,totalSale,totalDistributor,distributorPC,distributorSC,distributorPSale,distributorSSale,litreQty;

    public String getRank_count() {
        return rank_count;
    }

    public void setRank_count(String rank_count) {
        this.rank_count = rank_count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Receives the sale value already prefixed with the rupee sign and a space.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public String getTotalRetailer() {
        return totalRetailer;
    }

    public void setTotalRetailer(String totalRetailer) {
        this.totalRetailer = totalRetailer;
    }

    public String getTotalBeat() {
        return totalBeat;
    }

    public void setTotalBeat(String totalBeat) {
        this.totalBeat = totalBeat;
    }

    public String getLastVisited() {
        return lastVisited;
    }

    public void setLastVisited(String lastVisited) {
        this.lastVisited = lastVisited;
    }

    public String getProductive() {
        return productive;
    }

    public void setProductive(String productive) {
        this.productive = productive;
    }

    public String getNonProductive() {
        return nonProductive;
    }

    public void setNonProductive(String nonProductive) {
        this.nonProductive = nonProductive;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getTotalDistributor() {
        return totalDistributor;
    }

    public void setTotalDistributor(String totalDistributor) {
        this.totalDistributor = totalDistributor;
    }

    public String getDistributorPC() {
        return distributorPC;
    }

    public void setDistributorPC(String distributorPC) {
        this.distributorPC = distributorPC;
    }

    public String getDistributorSC() {
        return distributorSC;
    }

    public void setDistributorSC(String distributorSC) {
        this.distributorSC = distributorSC;
    }

    public String getDistributorPSale() {
        return distributorPSale;
    }

    public void setDistributorPSale(String distributorPSale) {
        this.distributorPSale = distributorPSale;
    }

    public String getDistributorSSale() {
        return distributorSSale;
    }

    public void setDistributorSSale(String distributorSSale) {
        this.distributorSSale = distributorSSale;
    }

    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        // Holds the trimmed "litre" value, or an empty string when it is null or unreadable.
        this.litreQty = litreQty;
    }
}
