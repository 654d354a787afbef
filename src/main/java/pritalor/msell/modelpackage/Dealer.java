/*
 * Holds one dealer record: int id, name and ss_id are set at construction, while the code and
 * creation date stay null until their setters run.
 */
package pritalor.msell.modelpackage;

public class Dealer {
	String _name;
	int _id;

	String ss_id;
	String _code;
	String _cr_date;

	public Dealer(int id, String name, String ss_id) {
		this._id = id;
		this._name = name;
		this.ss_id = ss_id;
	}

	public int getID() {
		return this._id;
	}

	public void setID(int id) {
		this._id = id;
	}
	/**
	 * The lowercase accessor names getssid and setssid read and write ss_id.
	 */
	public String getssid() {
		return this.ss_id;
	}

	public void setssid(String ss_id) {
		this.ss_id = ss_id;
	}

	public String getCode() {
		return this._code;
	}

	public void setCode(String code) {
		this._code = code;
	}

	public String getName() {
		return this._name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getcr_date() {
		return this._cr_date;
	}

	public void setcr_date(String cr_date) {
		this._cr_date = cr_date;
	}

}
