/*
 * A plain holder of eight string values for one row of a junior's data, filled through setters
 * because only the default constructor exists. Every field starts null, and MtpJuniorDataAdapter
 * checks for that before showing the distributor, sale and call values. The fields are
 * package-private, so other classes in this package can also read and write them directly.
 */
package pritalor.msell.NEWMTP;

public class MtpJuniorDataModel {
    String Date, SuperStockist,Dealer,From,To,TotalDistance,TotalCall,TotalSale;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getSuperStockist() {
        return SuperStockist;
    }

    public void setSuperStockist(String superStockist) {
        SuperStockist = superStockist;
    }

    public String getDealer() {
        return Dealer;
    }

    public void setDealer(String dealer) {
        Dealer = dealer;
    }

    public String getTotalSale() {
        return TotalSale;
    }

    public void setTotalSale(String totalSale) {
        TotalSale = totalSale;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        To = to;
    }

    public String getTotalDistance() {
        return TotalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        TotalDistance = totalDistance;
    }

    public String getTotalCall() {
        return TotalCall;
    }

    public void setTotalCall(String totalCall) {
        TotalCall = totalCall;
    }
}
