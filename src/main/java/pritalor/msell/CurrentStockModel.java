/*
 * Holds the five text values of one current-stock row, filled through setters and read back by
 * getters with no checks or conversion. CurrentStockAdapter shows a null or empty field as a blank
 * cell and opens a dialog only for non-null ones.
 */
package pritalor.msell;

public class CurrentStockModel {
    String dealer_name;
    String pro_name;
    String quantity;
    String rate;
    String stock;

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }
    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public void setRate(String rate) {
        this.rate = rate;
    }
    public void setStock(String stock) {
        this.stock = stock;
    }
    public String getDealer_name() {
        return dealer_name;
    }
    public String getPro_name() {
        return pro_name;
    }
    public String getQuantity() {
        return quantity;
    }
    public String getRate() {
        return rate;
    }
    public String getStock() {
        return stock;
    }



}
