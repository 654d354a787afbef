package pritalor.msell.juniorReport;

/**
 * One name with its sale value, for the retailer-wise junior sales list.
 */
public class JuniorSalesRetailerWiseModel {
    String fullname;
    String sale;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }
}
