/*
 * Holds one beat row as plain strings. The activity fills each instance from one JSON result, and
 * the adapter reads it for display, for click extras and for the name filter.
 */
package pritalor.msell.OverallRankingData;

public class BeatDeatilsModel {

    String dealer_name;

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    String beatId;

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

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getTotalOutlet() {
        return totalOutlet;
    }

    public void setTotalOutlet(String totalOutlet) {
        this.totalOutlet = totalOutlet;
    }

    String beatName;
    /**
     * distributor holds the response's dbcount and totalOutlet holds its retailercount. The
     * activity stores empty strings for JSON nulls.
     */
    String distributor;
    String lastVisit;
    String totalOutlet;
}
