/*
 * Holds one ranked beat row for the ranking list, with every value stored as a display string.
 * BeatRankingFragment fills it once per element of the server's "data" array, and copies the same
 * summary totals into each row.
 */
package pritalor.msell.ranking;

public class BeatRankingModel {

    String distributor_name;
    String beat;
    String state;
    /**
     * Rank as a decimal string, starting at "1", taken from the row's position in the response.
     */
    String rank_count;
    /**
     * The fragment stores this with a leading "₹ " already added, so it is display text rather
     * than a number.
     */
    String total_sale_value;
    /**
     * Beat identifier as sent by the server, or "" when that value was null.
     */
    String beat_id;
    /**
     * The summary fields from here through notContacted hold values that are identical in every
     * row of one response.
     */
    String totalRetailer;
    String totalBeat;
    String lastVisited;
    String totalProductive;
    String nonProductive;
    /**
     * Unformatted total, unlike the formatted header text the fragment shows.
     */
    String totalSale;
    /**
     * Sum of productive and non-productive calls, computed by the fragment.
     */
    String totalCall;
    String totalVisited;
    String notContacted;

    /**
     * Trimmed "litre" value, or "" when it was null or could not be read.
     */
    String litreQty;


    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        this.litreQty = litreQty;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRank_count() {
        return rank_count;
    }

    public void setRank_count(String rank_count) {
        this.rank_count = rank_count;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public String getBeat_id() {
        return beat_id;
    }

    public void setBeat_id(String beat_id) {
        this.beat_id = beat_id;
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

    public String getTotalProductive() {
        return totalProductive;
    }

    public void setTotalProductive(String totalProductive) {
        this.totalProductive = totalProductive;
    }

    public String getNonProductive() {
        return nonProductive;
    }

    public void setNonProductive(String nonProductive) {
        this.nonProductive = nonProductive;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getTotalCall() {
        return totalCall;
    }

    public void setTotalCall(String totalCall) {
        this.totalCall = totalCall;
    }

    public String getTotalVisited() {
        return totalVisited;
    }

    public void setTotalVisited(String totalVisited) {
        this.totalVisited = totalVisited;
    }

    public String getNotContacted() {
        return notContacted;
    }

    public void setNotContacted(String notContacted) {
        this.notContacted = notContacted;
    }
}
