/*
 * Holds one damage-order product row as plain strings (id, name, MRP, quantity, value, retailer id
 * and retailer name), with a getter and setter for each. The preview adapter reads the MRP and
 * overwrites quantity and value when the quantity is edited.
 */
package pritalor.msell.damage;

public class DamageProductPreviewModel {

    /**
     * Every field is a String, so numbers such as MRP and quantity are parsed by the code that
     * uses them.
     */
    String Productid,productname,productmrp, productqty, productvalue, retailerid, retailername;

    /**
     * Parameter order differs from field order: the MRP comes last, after the retailer name.
     */
    public DamageProductPreviewModel(String Productid, String productname, String productqty, String productvalue,String retailerid,String retailername,String productmrp) {
        this.Productid = Productid;
        this.productname = productname;
        this.productqty = productqty;
        this.productvalue = productvalue;
        this.retailerid = retailerid;
        this.retailername = retailername;
        this.productmrp = productmrp;
    }


    public String getProductid() {
        return Productid;
    }

    public String getRetailername() {
        return retailername;
    }

    public void setRetailername(String retailername) {
        this.retailername = retailername;
    }

    public String getRetailerid() {
        return retailerid;
    }

    public void setRetailerid(String retailerid) {
        this.retailerid = retailerid;
    }

    public String getProductmrp() {
        return productmrp;
    }

    public void setProductmrp(String productmrp) {
        this.productmrp = productmrp;
    }

    public void setProductid(String Productid) {
        this.Productid = Productid;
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
