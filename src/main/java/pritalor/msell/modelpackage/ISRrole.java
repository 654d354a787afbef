package pritalor.msell.modelpackage;

/**
 * One ISR role of the login payload, stored in the ISR table.
 */
public class ISRrole {
	int _id;
	String _name;

	public ISRrole(int id, String name) {
		this._id = id;
		this._name = name;
	}

	public int getID() {
		return this._id;
	}

	public String getName() {
		return this._name;
	}
}
