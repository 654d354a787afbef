/*
 * Holds one self daily expense record. The date, total value and status appear in list rows, and
 * seven expense parts appear in the detail dialog. Every field is a String stored exactly as set,
 * with no checks. A field that is never set stays null.
 */
package pritalor.msell.dailyExpense;

public class DailyExpenseSelfModel {

    /**
     * These three are shown directly in each report row.
     */
    String date, value, status;
    /**
     * These are the breakdown parts shown in the detail dialog. They are kept as strings and never
     * parsed as numbers here.
     */
    String da,fare,hotel,postage,tele_exp,conveyance,misc;

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setTele_exp(String tele_exp) {
        this.tele_exp = tele_exp;
    }

    public void setConveyance(String conveyance) {
        this.conveyance = conveyance;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getFare() {
        return fare;
    }

    public String getDa() {
        return da;
    }

    public String getHotel() {
        return hotel;
    }

    public String getPostage() {
        return postage;
    }

    public String getTele_exp() {
        return tele_exp;
    }

    public String getConveyance() {
        return conveyance;
    }

    public String getMisc() {
        return misc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
