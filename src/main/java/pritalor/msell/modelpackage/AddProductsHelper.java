/*
 * Holds one product line for an add-products flow: an int product id plus name, quantity, value
 * and customer code kept as strings, with plain getters and setters and no validation or parsing
 * of any value.
 */
package pritalor.msell.modelpackage;

public class AddProductsHelper {
	String _prodName;
	int proId;
	String _qty;
	int _dealer;
	String _val;
	String _custcode;
	
	/**
	 * Sets every field except _dealer, which stays 0 until set_dealer is called.
	 */
	public AddProductsHelper(int id,String name,String qty,String val,String custcode)
	{
		this.proId = id;
		this._prodName = name;
		this._qty = qty;
		this._val = val;
		this._custcode = custcode;
	}

	public String get_prodName() {
		return _prodName;
	}
	public void set_prodName(String _prodName) {
		this._prodName = _prodName;
	}
	public String get_qty() {
		return _qty;
	}
	public void set_qty(String _qty) {
		this._qty = _qty;
	}
	public int get_dealer() {
		return _dealer;
	}
	public void set_dealer(int _dealer) {
		this._dealer = _dealer;
	}
	public String get_val() {
		return _val;
	}
	public void set_val(String _val) {
		this._val = _val;
	}
	public String get_custcode() {
		return _custcode;
	}
	public void set_custcode(String _custcode) {
		this._custcode = _custcode;
	}

	public int getProId() {
		return proId;
	}

	public void setProId(int proId) {
		this.proId = proId;
	}
}
