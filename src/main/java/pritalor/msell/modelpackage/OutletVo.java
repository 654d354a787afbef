/*
 * Wraps one string; the constructor's dealerID argument is stored as Outlet_Name and returned by
 * getOutlet_Name.
 */
package pritalor.msell.modelpackage;

public class OutletVo {
	String Outlet_Name;

	public OutletVo(String dealerID) {
		this.Outlet_Name = dealerID;
	}

	public String getOutlet_Name() {
		return Outlet_Name;
	}

	public void setOutlet_Name(String outlet_Name) {
		Outlet_Name = outlet_Name;
	}
}
