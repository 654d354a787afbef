/*
 * Holds one product line for a stock preview: id, name, quantity and value as strings, with an
 * optional stock month. The four-argument constructor leaves the month null; the five-argument one
 * sets it. Getters and setters read and write each field directly, with no parsing or checks.
 */
package pritalor.msell.callWiseReporting;

public class RetailerStockPreviewModel {

    String Productid;
    String productname;
    String productqty;
    String productvalue;
    String stock_month;

    public RetailerStockPreviewModel(String productId, String productname, String productqty, String productvalue) {
        Productid = productId;
        this.productname = productname;
        this.productqty = productqty;
        this.productvalue = productvalue;
    }

    public RetailerStockPreviewModel(String productId, String productname, String productqty, String productvalue, String stock_month) {
        Productid = productId;
        this.productname = productname;
        this.productqty = productqty;
        this.productvalue = productvalue;
        this.stock_month = stock_month;
    }

    public String getStock_month() {
        return stock_month;
    }

    public void setStock_month(String stock_month) {
        this.stock_month = stock_month;
    }

    public String getProductid() {
        return Productid;
    }

    public void setProductid(String productId) {
        Productid = productId;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductqty() {
        return productqty;
    }

    public void setProductqty(String productqty) {
        this.productqty = productqty;
    }

    public String getProductvalue() {
        return productvalue;
    }

    public void setProductvalue(String productvalue) {
        this.productvalue = productvalue;
    }

}
