/*
 * Plain holder for one user's row in a ranking list; every value is kept as text, set and read
 * through matching getters and setters, with no checks or conversion. The ranking adapter reads
 * these getters to fill each row, to build the extras its click handlers send, and to filter rows
 * by name.
 */
package pritalor.msell.ranking;

public class UserRankingModel {

    /**
     * The adapter parses tc and pc with Integer.parseInt, so both must hold integer text. The
     * adapter also splits name on a newline to find a phone number after the first line.
     */
    String tc, pc, name, amount, user_id;
    /**
     * The adapter's row view shows distributorCount, beatCount, retailerCount and plannedCalls
     * from this group. The filter reads state, but only into locals that affect nothing.
     */
    String state, distributorCount, retailerCount, beatCount, plannedCalls, rank_count, overallBeatCoverage, overallTotalCall, overallPC, overallTotalSale, nonProductiveCall;


    /**
     * The adapter passes this id as the "user_id" extra to most of the reports it opens.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getState() {
        return state;
    }

    public String getRank_count() {
        return rank_count;
    }

    public void setRank_count(String rank_count) {
        this.rank_count = rank_count;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getDistributorCount() {
        return distributorCount;
    }

    public void setDistributorCount(String distributorCount) {
        this.distributorCount = distributorCount;
    }

    public String getBeatCount() {
        return beatCount;
    }

    public void setBeatCount(String beatCount) {
        this.beatCount = beatCount;
    }

    public String getRetailerCount() {
        return retailerCount;
    }

    public void setRetailerCount(String retailerCount) {
        this.retailerCount = retailerCount;
    }

    public String getPlannedCalls() {
        return plannedCalls;
    }

    public void setPlannedCalls(String plannedCalls) {
        this.plannedCalls = plannedCalls;
    }

    public String getOverallBeatCoverage() {
        return overallBeatCoverage;
    }

    public void setOverallBeatCoverage(String overallBeatCoverage) {
        this.overallBeatCoverage = overallBeatCoverage;
    }



    public String getOverallTotalCall() {
        return overallTotalCall;
    }

    public void setOverallTotalCall(String overallTotalCall) {
        this.overallTotalCall = overallTotalCall;
    }

    public String getOverallPC() {
        return overallPC;
    }

    public void setOverallPC(String overallPC) {
        this.overallPC = overallPC;
    }

    public String getOverallTotalSale() {
        return overallTotalSale;
    }

    public void setOverallTotalSale(String overallTotalSale) {
        this.overallTotalSale = overallTotalSale;
    }

    public String getNonProductiveCall() {
        return nonProductiveCall;
    }

    public void setNonProductiveCall(String nonProductiveCall) {
        this.nonProductiveCall = nonProductiveCall;
    }
}
