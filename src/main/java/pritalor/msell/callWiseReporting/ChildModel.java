/*
 * Holds one product line as plain strings: identity, prices, category, stock and several quantity
 * fields, with no parsing, validation or arithmetic. Each constructor fills a different subset of
 * fields and leaves the rest at their defaults. The caller must pick the overload that matches the
 * data it has and set the remaining fields through setters. All fields are package-private, so
 * classes in the same package can read and write them directly as well as through the accessors.
 */
package pritalor.msell.callWiseReporting;

public class ChildModel {
	String productId;
	String produtName;
	String prodBasePrice;
	String prodMrp;
	/**
	 * Defaults to an empty string rather than null, so any constructor without a quantity
	 * parameter still leaves getQuantity() returning "".
	 */
	String quantity="";
	/**
	 * Starts as "0.0" and is replaced only by the constructors that take prodTotalPrice; a model
	 * built with the six-argument constructor, for example, reports "0.0" as its total.
	 */
	String prodTotalPrice = "0.0";
	String categoryId;
	String balanceStock;
    String classificationId;
    String flag;
    String fillqty;
    String schemeQty;
    /**
     * focus, focus_target and manufacture_month are set by no constructor and stay null until
     * their setters are called.
     */
    String focus;
    String focus_target;
    String backgroundcolourflag;
    String manufacture_month;
    String secondary_qty;
    String case_qty;



    /**
     * Leaves every field null except quantity ("") and prodTotalPrice ("0.0"); callers fill the
     * model through setters.
     */
    public ChildModel(){

    }

    /**
     * Sets only id, name, base price and total price; prodMrp, categoryId and balanceStock stay
     * null.
     */
    public ChildModel(String productId, String produtName, String prodBasePrice, String prodTotalPrice) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodTotalPrice = prodTotalPrice;
    }

    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp, String categoryId, String balanceStock) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.categoryId = categoryId;
        this.balanceStock = balanceStock;
    }

    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp, String categoryId, String balanceStock, String classificationId) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.categoryId = categoryId;
        this.balanceStock = balanceStock;
        this.classificationId = classificationId;
    }

    /**
     * Sets the same fields as the seven-argument constructor plus flag; the assignment order
     * differs but the result is the same.
     */
    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp, String categoryId, String balanceStock, String classificationId,String flag) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.balanceStock=balanceStock;
        this.categoryId = categoryId;
        this.classificationId = classificationId;
        this.flag = flag;
    }
    /**
     * All parameters are positional Strings, and quantity and prodTotalPrice sit between prodMrp
     * and categoryId. Passing them in another order still compiles but stores the values in the
     * wrong fields.
     */
    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp,String quantity, String prodTotalPrice, String categoryId, String balanceStock,String schemeQty) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.quantity = quantity;
        this.prodTotalPrice = prodTotalPrice;
        this.categoryId = categoryId;
        this.balanceStock = balanceStock;
        this.schemeQty=schemeQty;
    }
    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp,String quantity, String prodTotalPrice, String categoryId, String balanceStock,String schemeQty,String classificationId) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.quantity = quantity;
        this.prodTotalPrice = prodTotalPrice;
        this.categoryId = categoryId;
        this.balanceStock = balanceStock;
        this.schemeQty=schemeQty;
        this.classificationId = classificationId;

    }

    /**
     * Unlike most overloads it fills fillqty and secondary_qty but sets neither quantity nor
     * prodTotalPrice, which keep "" and "0.0".
     */
    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp, String categoryId, String balanceStock, String classificationId, String flag, String fillqty, String schemeQty, String secondary_qty) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.balanceStock=balanceStock;
        this.categoryId = categoryId;
        this.classificationId = classificationId;
        this.flag = flag;
        this.fillqty = fillqty;
        // schemeQty stays null: the order screens store a missing scheme quantity as "0".
        this.secondary_qty = secondary_qty;

    }
    /**
     * Takes twelve positional Strings, with quantity, secondary_qty and case_qty coming before
     * prodTotalPrice. The ten-argument overload puts prodTotalPrice right after quantity, so
     * copying a call from one overload to the other silently shifts values.
     */
    public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp,String quantity, String secondary_qty, String case_qty,String prodTotalPrice, String categoryId, String balanceStock,String schemeQty,String classificationId) {
        this.productId = productId;
        this.produtName = produtName;
        this.prodBasePrice = prodBasePrice;
        this.prodMrp = prodMrp;
        this.quantity = quantity;
        this.secondary_qty = secondary_qty;
        this.case_qty = case_qty;
        this.prodTotalPrice = prodTotalPrice;
        this.categoryId = categoryId;
        this.balanceStock = balanceStock;
        this.schemeQty=schemeQty;
        this.classificationId=classificationId;

    }

    public String getCase_qty() {
        return case_qty;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
    }

    public String getSecondary_qty() {
        return secondary_qty;
    }

    public void setSecondary_qty(String secondary_qty) {
        this.secondary_qty = secondary_qty;
    }

    public String getManufacture_month() {
        return manufacture_month;
    }

    public void setManufacture_month(String manufacture_month) {
        this.manufacture_month = manufacture_month;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getClassificationId() {
        return classificationId;
    }



    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getFocus_target() {
        return focus_target;
    }

    public void setFocus_target(String focus_target) {
        this.focus_target = focus_target;
    }

    public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProdutName() {
		return produtName;
	}
	public void setProdutName(String produtName) {
		this.produtName = produtName;
	}
	public String getProdBasePrice() {
		return prodBasePrice;
	}
	public void setProdBasePrice(String prodBasePrice) {
		this.prodBasePrice = prodBasePrice;
	}
	public String getProdMrp() {
		return prodMrp;
	}
	public void setProdMrp(String prodMrp) {
		this.prodMrp = prodMrp;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * Returns the string as stored; a caller that needs a number must parse it, and the default
	 * "0.0" parses as zero.
	 */
	public String getProdTotalPrice() {
		return prodTotalPrice;
	}
	public void setProdTotalPrice(String prodTotalPrice) {
		this.prodTotalPrice = prodTotalPrice;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getBalanceStock() {
		return balanceStock;
	}
	public void setBalanceStock(String balanceStock) {
		this.balanceStock = balanceStock;
	}

	public String getFillqty() {
		return fillqty;
	}

	public void setFillqty(String fillqty) {
		this.fillqty = fillqty;
	}

	public String getSchemeQty() {
		return schemeQty;
	}

	public void setSchemeQty(String schemeQty) {
		this.schemeQty = schemeQty;
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}
}
