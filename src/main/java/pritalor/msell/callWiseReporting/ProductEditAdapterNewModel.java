/*
 * Holds one product line of an order as text fields, filled by one of four constructors that each
 * set a different subset. Fields a constructor does not take stay null until a setter runs. The
 * list adapter reads and writes these fields while binding rows and handling edits, keeping
 * numbers such as quantity, rate and line value as strings that are parsed when needed.
 */
package pritalor.msell.callWiseReporting;

/*
 * Model For Product List
 */

public class ProductEditAdapterNewModel {
	/**
	 * The adapter multiplies productqty by productrate into productvalue. productscheme holds the
	 * free scheme quantity text, and productschemevalue is the value shown on the row. No
	 * constructor sets spinnerData; only the adapter does.
	 */
	String productid, productname, productqty, productvalue,
			productscheme, dealername, spinnerData, productrate,productschemevalue;
	/**
	 * Set only by the first two constructors; weightValue has no setter.
	 */
	String weightQty;
	String weightValue;
	/**
	 * Set only by the last constructor or their setters.
	 */
	String prodCaseQty,prodCaseRate;
	String productPieceQty;
	/**
	 * Set only by the second constructor or their setters.
	 */
	String gst,gstReverseCalcuation,enterValue;
	public String getProductschemevalue() {
		return productschemevalue;
	}
	public void setProductschemevalue(String productschemevalue) {
		this.productschemevalue = productschemevalue;
	}
	/**
	 * Full form with weights and scheme value; the GST and case fields stay null.
	 */
	public ProductEditAdapterNewModel(String productid, String productname,
			String productqty,String productvalue, String productscheme, String dealername, String productrate, String weightQty, String weightValue,String productschemevalue) {

		this.productid = productid;
		this.productname = productname;
		this.productqty = productqty;
		this.productvalue = productvalue;
		this.productscheme = productscheme;
		this.dealername = dealername;
		this.productrate = productrate;
		this.weightQty = weightQty;
		this.weightValue = weightValue;
		this.productschemevalue = productschemevalue;
	}
	/**
	 * GST form. productschemevalue stays null, so the adapter shows an empty value for rows built
	 * this way.
	 */
	public ProductEditAdapterNewModel(String productid, String productname,
									  String productqty,String productvalue, String productscheme, String dealername, String productrate, String weightQty, String weightValue,
									  String gst,String GstReverseCalcuation, String enterValue) {

		this.productid = productid;
		this.productname = productname;
		this.productqty = productqty;
		this.productvalue = productvalue;
		this.productscheme = productscheme;
		this.dealername = dealername;
		this.productrate = productrate;
		this.weightQty = weightQty;
		this.weightValue = weightValue;
		this.gst = gst;
		this.gstReverseCalcuation = GstReverseCalcuation;
		this.enterValue = enterValue;
	}

	/**
	 * Minimal form without weights, GST or case data.
	 */
	public ProductEditAdapterNewModel(String productid, String productname,
									  String productqty,String productvalue, String productscheme, String dealername, String productrate, String productschemevalue) {

		this.productid = productid;
		this.productname = productname;
		this.productqty = productqty;
		this.productvalue = productvalue;
		this.productscheme = productscheme;
		this.dealername = dealername;
		this.productrate = productrate;
		this.productschemevalue = productschemevalue;

	}

    /**
     * Takes prodCaseRate before prodCaseQty, the reverse of the field order, so callers must pass
     * them in that order.
     */
    public ProductEditAdapterNewModel(String productid, String productname,
									  String productqty, String productvalue, String productscheme,
									  String dealername, String productrate, String productschemevalue, String prodCaseRate,String prodCaseQty,String productPieceQty) {

		this.productid = productid;
		this.productname = productname;
		this.productqty = productqty;
		this.productvalue = productvalue;
		this.productscheme = productscheme;
		this.dealername = dealername;
		this.productrate = productrate;
		this.productschemevalue = productschemevalue;
		this.prodCaseQty = prodCaseQty;
		this.prodCaseRate = prodCaseRate;
		this.productPieceQty = productPieceQty;

	}

	public String getProductid() {
		return productid;
	}
	public void setProductid(String productid) {
		this.productid = productid;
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
	public String getProductrate() {
		return productrate;
	}
	public void setProductrate(String productrate) {
		this.productrate = productrate;
	}
	public void setProductqty(String productqty) {
		this.productqty = productqty;
	}
	public String getProductvalue() {
		return productvalue;
	}
	public void setProductvalue(String productqty1) {
		this.productvalue = productqty1;
	}
	public String getProductscheme() {
		return productscheme;
	}
	public void setProductscheme(String productscheme) {
		this.productscheme = productscheme;
	}
	public String getDealername() {
		return dealername;
	}
	public void setDealername(String dealername) {
		this.dealername = dealername;
	}
	/**
	 * Dealer spinner position as text. Null or empty means no saved choice; when present, it must
	 * parse as an integer.
	 */
	public String getSpinnerData() {
		return spinnerData;
	}
	public void setSpinnerData(String spinnerData) {
		this.spinnerData = spinnerData;
	}
	public String getWeightQty() {
		return weightQty;
	}
	public String getWeightValue() {
		return weightValue;
	}
	public void setWeightQty(String weightQty) {
		this.weightQty = weightQty;
	}
	public String getGst() {
		return gst;
	}
	public void setGst(String gst) {
		this.gst = gst;
	}
	public String getGstReverseCalcuation() {
		return gstReverseCalcuation;
	}
	public void setGstReverseCalcuation(String gstReverseCalcuation) {
		this.gstReverseCalcuation = gstReverseCalcuation;
	}
	public String getEnterValue() {
		return enterValue;
	}
	public void setEnterValue(String enterValue) {
		this.enterValue = enterValue;
	}


	public String getProdCaseQty() {
		return prodCaseQty;
	}

	public void setProdCaseQty(String prodCaseQty) {
		this.prodCaseQty = prodCaseQty;
	}

	public String getProdCaseRate() {
		return prodCaseRate;
	}

	public void setProdCaseRate(String prodCaseRate) {
		this.prodCaseRate = prodCaseRate;
	}

	public String getProductPieceQty() {
		return productPieceQty;
	}

	public void setProductPieceQty(String productPieceQty) {
		this.productPieceQty = productPieceQty;
	}
}
