/*
 * Holds one ranked retailer row as plain strings, filled by the fragment's response parsing and
 * handed to the list adapter. It has no logic beyond getters and setters, and each field stays
 * null until its setter is called.
 */
package pritalor.msell.ranking;

public class RetailerRankingModel {
    /**
     * Per-retailer values: rank_count is the 1-based position as text, and total_sale_value
     * already includes the currency prefix.
     */
    String rank_count ,state,distributor_name,beat,retailer_name,total_sale_value,retailer_id;
    /**
     * tContacted, totalSale, productive, nonProductive and totalRetailer repeat the response-wide
     * summary on each row. uniqueSkuCount and lastVistedDay hold the server's
     * uniqueProductOnLastSale and daysAgo as text.
     */
    String tContacted, totalSale, productive, nonProductive ,totalRetailer,uniqueSkuCount,lastVistedDay,address;
    /**
     * notVisited is also response-wide; literQty is trimmed, and it is "" when the litre value is
     * null or unreadable.
     */
    String  notVisited,literQty;

    public String getLiterQty() {
        return literQty;
    }

    public void setLiterQty(String literQty) {
        this.literQty = literQty;
    }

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

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    /**
     * Returns the stored text as set, including the currency prefix the fragment adds.
     */
    public String getTotal_sale_value() { return total_sale_value; }

    public void setTotal_sale_value(String total_sale_value) {  this.total_sale_value = total_sale_value; }

    public String getRetailer_id() {  return retailer_id; }

    public void setRetailer_id(String retailer_id) { this.retailer_id = retailer_id; }

    public String gettContacted() {
        return tContacted;
    }

    public void settContacted(String tContacted) {
        this.tContacted = tContacted;
    }

    /**
     * This is the raw summary sale total, unlike the formatted text the fragment shows in its own
     * counter.
     */
    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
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

    public String getTotalRetailer() {
        return totalRetailer;
    }

    public void setTotalRetailer(String totalRetailer) {
        this.totalRetailer = totalRetailer;
    }

    public String getUniqueSkuCount() {
        return uniqueSkuCount;
    }

    public void setUniqueSkuCount(String uniqueSkuCount) {
        this.uniqueSkuCount = uniqueSkuCount;
    }

    /**
     * Holds the server's daysAgo value as text, or "" when it was null.
     */
    public String getLastVistedDay() {
        return lastVistedDay;
    }

    public void setLastVistedDay(String lastVistedDay) {
        this.lastVistedDay = lastVistedDay;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotVisited() {
        return notVisited;
    }

    public void setNotVisited(String notVisited) {
        this.notVisited = notVisited;
    }
}
