/*
 * Holds one product's sales figures as plain strings, with a getter and a setter for each of its
 * eight fields. In the meeting fragment's pie chart, sub_product, weight and total_sale_value are
 * read, and the last is parsed as a float, so it must be numeric text.
 */
package pritalor.msell.senior_dashboard;

public class SeniorDashBoardProductModel {
	/**
	 * The fields are package-private, so classes in this package can also read them directly.
	 */
	String sub_product,sub_product_id,product,weight,color_code,total_sale_value,sku_quantity,litreQuantity;

	public String getLitreQuantity() {
		return litreQuantity;
	}

	public void setLitreQuantity(String litreQuantity) {
		this.litreQuantity = litreQuantity;
	}

	public String getSku_quantity() {
		return sku_quantity;
	}

	public void setSku_quantity(String sku_quantity) {
		this.sku_quantity = sku_quantity;
	}

	public String getSub_product_id() {
		return sub_product_id;
	}

	public void setSub_product_id(String sub_product_id) {
		this.sub_product_id = sub_product_id;
	}

	public String getTotal_sale_value() {
		return total_sale_value;
	}

	public void setTotal_sale_value(String total_sale_value) {
		this.total_sale_value = total_sale_value;
	}

	public String getSub_product() {
		return sub_product;
	}

	public void setSub_product(String sub_product) {
		this.sub_product = sub_product;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getColor_code() {
		return color_code;
	}

	public void setColor_code(String color_code) {
		this.color_code = color_code;
	}

}
