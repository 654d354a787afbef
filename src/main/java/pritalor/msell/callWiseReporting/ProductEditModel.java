/*
 * Plain holder for one product line of an order, keeping id, name, scheme quantity, total value,
 * quantity, dealer id, rate, total rate and new quantity, all as strings, with getters and setters
 * that store and return them unchanged.
 */
package pritalor.msell.callWiseReporting;

public class ProductEditModel {
	String Productid;
	String productname;
	String totalrate;
	String schemqty;
	String totalvalue;
	String qty;
	String dealerid;
	String rate;
	String newqty;
	/**
	 * Leaves every field null until its setter is called.
	 */
	public ProductEditModel() {
	}

	/**
	 * Fills all fields except totalrate and newqty, which stay null until their setters are
	 * called; no values are checked or converted.
	 */
	public ProductEditModel(String productid, String productname,
			String schemqty, String totalvalue, String qty, String dealerid,
			String rate) {
		this.Productid = productid;
		this.productname = productname;
		this.schemqty = schemqty;
		this.totalvalue = totalvalue;
		this.qty = qty;
		this.dealerid = dealerid;
		this.rate=rate;
	}

	public String getProductid() {
		return Productid;
	}

	public String getTotalrate() {
		return totalrate;
	}

	public void setTotalrate(String totalrate) {
		this.totalrate = totalrate;
	}

	public String getNewqty() {
		return newqty;
	}

	public void setNewqty(String newqty) {
		this.newqty = newqty;
	}

	public String getDealerid() {
		return dealerid;
	}

	public void setDealerid(String dealerid) {
		this.dealerid = dealerid;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setProductid(String productid) {
		this.Productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getSchemqty() {
		return schemqty;
	}

	public void setSchemqty(String schemqty) {
		this.schemqty = schemqty;
	}

	public String getTotalvalue() {
		return totalvalue;
	}

	public void setTotalvalue(String totalvalue) {
		this.totalvalue = totalvalue;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}
}
