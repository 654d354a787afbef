package pritalor.msell.juniorReport;

/**
 * One retailer row of a salesman's sale in the junior sales report. status "P" marks a
 * productive call, whose sale can be opened product-wise.
 */
public class JuniorSalesRetailerModel {
    String id;
    String fullname;
    String sale;
    String beat;
    String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
