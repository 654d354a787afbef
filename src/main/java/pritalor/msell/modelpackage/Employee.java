/*
 * Holds one product line: product id, name, quantity, value, dealer, customer, a productive
 * string, base value, scheme and remarks, plus a category code and a second int id that the
 * constructor does not set.
 */
package pritalor.msell.modelpackage;

public class Employee {
	int proId;
	String _name;
	String catCode;
	String _qty;
	String _val;
	int _dealer;
	String _cust;
	String prod;
	String _basevalue;
	String _remarks;

	String scheme;

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * catCode is not a constructor argument and stays null until setCatCode is called.
	 */
	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	public Employee(int id, String name, String qty, String val, int dealer,
			String cust, String prod, String basevalue, String scheme,
			String remarks) {
		this.proId = id;
		this._name = name;
		this._qty = qty;
		this._val = val;
		this._dealer = dealer;
		this._cust = cust;
		this.prod = prod;
		this._basevalue = basevalue;
		this.scheme = scheme;
		this._remarks = remarks;

	}

	public String get_basevalue() {
		return _basevalue;
	}

	public void set_basevalue(String _basevalue) {
		this._basevalue = _basevalue;
	}

	public int getID() {
		return this._id;
	}

	/**
	 * _id is separate from proId: getID and SetID use _id, getPID and setPID use proId, and the
	 * constructor's id argument goes to proId, so getID returns 0 until SetID is called.
	 */
	int _id;

	public void SetID(int id) {
		this._id = id;
	}

	public int getPID() {
		return this.proId;
	}

	public void setPID(int id) {
		this.proId = id;
	}

	public String getName() {
		return this._name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getQty() {
		return this._qty;
	}

	public void setQty(String qty) {
		this._qty = qty;
	}

	public String getVal() {
		return this._val;
	}

	public String get_remarks() {
		return _remarks;
	}

	public void set_remarks(String _remarks) {
		this._remarks = _remarks;
	}

	public void setVal(String Val) {
		this._val = Val;
	}

	public String getCust() {
		return this._cust;
	}

	public void setCust(String cust) {
		this._cust = cust;
	}

	public int getDealer() {
		return this._dealer;
	}

	public void setDealer(int dealer) {
		this._dealer = dealer;
	}

	/**
	 * Reads and writes the prod field, which the constructor fills from its prod argument.
	 */
	public String getProdctive() {
		return this.prod;
	}

	public void setProdctive(String productive) {
		this.prod = productive;
	}
}
