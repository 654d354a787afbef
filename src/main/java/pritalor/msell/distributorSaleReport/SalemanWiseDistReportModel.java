/*
 * Holds one salesman row of the report as plain strings: id, name, sale value, date, mobile
 * number, scheme sale and litre quantity. The report activity fills a model through its setters
 * from each JSON entry. The adapter reads it through its getters to draw a row and act on taps.
 * Every field is a String, so values arrive already formatted and no parsing happens here.
 */
package pritalor.msell.distributorSaleReport;

public class SalemanWiseDistReportModel {
    String salemanName;
    String salemanValue;
    String id;
    String date;
    String salesMobile;
    String schemeSale;
    String litreQuantity;


    /**
     * Fields that no constructor or setter touches stay null, and the adapter passes some of them
     * straight to text views and intents.
     */
    public SalemanWiseDistReportModel() {

    }

    public SalemanWiseDistReportModel(String id, String salemanName, String salemanValue) {
        this.id = id;
        this.salemanName = salemanName;
        this.salemanValue = salemanValue;
    }

    public SalemanWiseDistReportModel(String id, String salemanName, String salemanValue, String date,String salesMobile) {
        this.id = id;
        this.salemanName = salemanName;
        this.salemanValue = salemanValue;
        this.date = date;
        this.salesMobile = salesMobile;
    }

    /**
     * Unlike the five-argument form, this one leaves date null.
     */
    public SalemanWiseDistReportModel(String id, String salemanName, String salemanValue, String salesMobile ) {
        this.id = id;
        this.salemanName = salemanName;
        this.salemanValue = salemanValue;
        this.salesMobile = salesMobile;
    }


    public String getSalemanName() {
        return salemanName;
    }

    public void setSalemanName(String salemanName) {
        this.salemanName = salemanName;
    }

    public String getSalemanValue() {
        return salemanValue;
    }

    public void setSalemanValue(String salemanValue) {
        this.salemanValue = salemanValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSalesMobile() {
        return salesMobile;
    }

    public void setSalesMobile(String salesMobile) {
        this.salesMobile = salesMobile;
    }

    public String getSchemeSale() {
        return schemeSale;
    }

    public void setSchemeSale(String schemeSale) {
        this.schemeSale = schemeSale;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLitreQuantity() {
        return litreQuantity;
    }

    public void setLitreQuantity(String litreQuantity) {
        this.litreQuantity = litreQuantity;
    }
}
