/*
 * A product line held entirely in strings: product id, name, quantity, dealer and scheme are all
 * set by the constructor.
 */
package pritalor.msell.modelpackage;

public class EmployeePrimary {
	String proId;
	String _name;
	String _qty;

	String scheme;

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public EmployeePrimary(String id, String name, String qty, String dealer,
			String scheme) {
		this.proId = id;
		this._name = name;
		this._qty = qty;
		this._dealer = dealer;

		this.scheme = scheme;

	}

	public int getID() {
		return this._id;
	}

	/**
	 * _id is not set by the constructor, so getID returns 0 until SetID; getPID returns the String
	 * id passed in.
	 */
	int _id;

	public void SetID(int id) {
		this._id = id;
	}

	public String getPID() {
		return this.proId;
	}

	public void setPID(String id) {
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

	/**
	 * Declared below the methods but still an instance field; the constructor's dealer argument
	 * lands here.
	 */
	String _dealer;

	public String getDealer() {
		return this._dealer;
	}

	public void setDealer(String m) {
		this._dealer = m;
	}

}
