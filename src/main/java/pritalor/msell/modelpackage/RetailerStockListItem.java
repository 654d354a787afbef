/*
 * Holds one retailer stock row as four strings; the fields are private and have no setters, so an
 * item cannot change after construction.
 */
package pritalor.msell.modelpackage;

public class RetailerStockListItem {
	private String productName;
	private String productQty;
	private String productID;
	private String productTotalPrice;


    /**
     * Argument order is name, quantity, id, total price; all four are strings, so a misordered
     * call still compiles.
     */
    public RetailerStockListItem(String productName, String productQty, String productID, String productTotalPrice) {
        this.productName = productName;
        this.productQty = productQty;
        this.productID = productID;
        this.productTotalPrice = productTotalPrice;

    }

	public String getProductTotalPrice() {
		return productTotalPrice;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductQty() {
		return productQty;
	}

	public String getProductID() {
		return productID;
	}
}
