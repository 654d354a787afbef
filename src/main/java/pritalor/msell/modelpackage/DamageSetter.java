/*
 * Carries one damage or exchange entry as a plain bean: two Long codes and twelve strings covering
 * product, quantity, prices, damage and return values, date, time, device id and order id. Values
 * are stored exactly as given; nothing here parses amounts or checks that the date and time agree.
 */
package pritalor.msell.modelpackage;

public class DamageSetter {
	/**
	 * Boxed Long, so dcode and lcode can be null; unboxing a null one into a long throws
	 * NullPointerException.
	 */
	Long dcode;
	Long lcode;
	String ccode;
	String pcode;
	String reasonofexchange;
	/**
	 * Quantity and money fields are strings, so a reader must parse them and handle null or
	 * non-numeric text itself.
	 */
	String pqty;
	String pvalue;
	String pmrp;
	String damageValue;
	String time;
	String returnValue;
	String date;
	String imei;
	String orderID;

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public DamageSetter() {

	}

	/**
	 * Parameters follow field declaration order; with twelve String parameters in a row, a swapped
	 * pair such as pqty and pvalue still compiles and goes unnoticed.
	 */
	public DamageSetter(Long dcode, Long lcode, String ccode, String pcode,
			String reasonofexchange, String pqty, String pvalue, String pmrp,
			String damageValue, String time, String returnValue, String date,
			String imei, String orderID) {
		super();
		this.dcode = dcode;
		this.lcode = lcode;
		this.ccode = ccode;
		this.pcode = pcode;
		this.reasonofexchange = reasonofexchange;
		this.pqty = pqty;
		this.pvalue = pvalue;
		this.pmrp = pmrp;
		this.damageValue = damageValue;
		this.time = time;
		this.returnValue = returnValue;
		this.date = date;
		this.imei = imei;
		this.orderID = orderID;
	}

	public Long getDcode() {
		return dcode;
	}

	public void setDcode(Long dcode) {
		this.dcode = dcode;
	}

	public Long getLcode() {
		return lcode;
	}

	public void setLcode(Long lcode) {
		this.lcode = lcode;
	}

	public String getCcode() {
		return ccode;
	}

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}

	public String getReasonofexchange() {
		return reasonofexchange;
	}

	public void setReasonofexchange(String reasonofexchange) {
		this.reasonofexchange = reasonofexchange;
	}

	public String getPqty() {
		return pqty;
	}

	public void setPqty(String pqty) {
		this.pqty = pqty;
	}

	public String getPvalue() {
		return pvalue;
	}

	public void setPvalue(String pvalue) {
		this.pvalue = pvalue;
	}

	public String getPmrp() {
		return pmrp;
	}

	public void setPmrp(String pmrp) {
		this.pmrp = pmrp;
	}

	public String getDamageValue() {
		return damageValue;
	}

	public void setDamageValue(String damageValue) {
		this.damageValue = damageValue;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

}
