/*
 * Plain holder for one beat row's values, all kept as strings. The activity fills it through the
 * setters, and the five-argument constructor sets the same fields in one call.
 */
package pritalor.msell.OverallRankingData;

public class NotVisitedBeatDetailsModel{
    /**
     * The activity never stores null here. A JSON null from the server arrives as an empty string,
     * and counts keep the exact text the server sent.
     */
    String beatId,beatName,distributorCount,outletCount;
    String dealer_name;

    public NotVisitedBeatDetailsModel(){}

    public NotVisitedBeatDetailsModel(String beatId, String beatName, String distributorCount, String outletCount, String dealer_name) {
        this.beatId = beatId;
        this.beatName = beatName;
        this.distributorCount = distributorCount;
        this.outletCount = outletCount;
        this.dealer_name = dealer_name;
    }

    public String getBeatId() {
        return beatId;
    }

    public void setBeatId(String beatId) {
        this.beatId = beatId;
    }

    public String getBeatName() {
        return beatName;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public String getDistributorCount() {
        return distributorCount;
    }

    public void setDistributorCount(String distributorCount) {
        this.distributorCount = distributorCount;
    }

    public String getOutletCount() {
        return outletCount;
    }

    public void setOutletCount(String outletCount) {
        this.outletCount = outletCount;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

}
