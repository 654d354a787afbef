/*
 * Holds one planned entry as seven strings for MtpAdapter to show. Only the distributor name and
 * super stockist name can change after construction; the other values are fixed by the
 * constructor.
 */
package pritalor.msell.NEWMTP;

public class MtpDetails {

    private String date;
    private String task;
    private String town;
    private String pc;
    private String rv;

    private String dealerName;
    private String superStockistName;

    /**
     * Every argument is a String, so order matters: date, task, town, pc, rv, distributor name,
     * super stockist name. Swapping two still compiles without warning.
     */
    public MtpDetails(String date, String task, String town, String pc, String rv, String dealerName, String superStockistName) {
        this.date = date;
        this.task = task;
        this.town = town;
        this.pc = pc;
        this.rv = rv;
        this.dealerName = dealerName;
        this.superStockistName = superStockistName;
    }
    public String getDealerName(){
        return dealerName;
    }
    public void setDealerName(String dealerName){
        this.dealerName = dealerName;
    }

    public String getSuperStockistName(){
        return superStockistName;
    }

    public void setSuperStockistName(String superStockistName){
        this.superStockistName = superStockistName;
    }

    public String getDate() {
        return date;
    }

    public String getTask() {
        return task;
    }

    public String getTown() {
        return town;
    }

    public String getPc() {
        return pc;
    }

    public String getRv() {
        return rv;
    }
}
