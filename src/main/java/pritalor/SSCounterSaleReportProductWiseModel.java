/*
 * Holds one row of the product-wise counter sale report as plain mutable strings, with a getter
 * and setter per field. Every field starts as null. The report screen sets product name, case,
 * piece and weight quantity and sale value from the server response, using an empty string when
 * the server sent a JSON null, and the adapter reads those same five.
 */
package pritalor;

public class SSCounterSaleReportProductWiseModel {
    /**
     * Quantities and value are kept as text exactly as received, so no number parsing or
     * formatting happens here.
     */
    String product_name, user_name, case_quantity, piece_quantity, weight_quantity, product_value, sale_value;

    public String getSale_value() {
        return sale_value;
    }

    public void setSale_value(String sale_value) {
        this.sale_value = sale_value;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getProduct_value() {
        return product_value;
    }

    public void setProduct_value(String product_value) {
        this.product_value = product_value;
    }

    public String getCase_quantity() {
        return case_quantity;
    }

    public void setCase_quantity(String case_quantity) {
        this.case_quantity = case_quantity;
    }

    public String getPiece_quantity() {
        return piece_quantity;
    }

    public void setPiece_quantity(String piece_quantity) {
        this.piece_quantity = piece_quantity;
    }

    public String getWeight_quantity() {
        return weight_quantity;
    }

    public void setWeight_quantity(String weight_quantity) {
        this.weight_quantity = weight_quantity;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
