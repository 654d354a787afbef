/*
 * Holds one row of the counter-sale report as plain strings, including quantities, weight and
 * total, so no parsing or validation happens here. The adapter displays these values as text and
 * passes order_id to the product-wise screen.
 */
package pritalor;

public class SSCounterSaleReportModel {
    /**
     * Fields are package-private, so classes in pritalor can read or write them directly without
     * the setters.
     */
    String date;
    String order_id;
    String dealer_name;
    String db_town;
    String case_quantity;
    String piece_qunatity;
    String total_value;
    String weight_qty;

    /**
     * Leaves every field null; the adapter shows null values as empty text and skips the tap
     * dialog for them.
     */
    public SSCounterSaleReportModel() {
    }

    /**
     * All eight parameters are String, so passing them in the wrong order still compiles. The
     * order is date, order id, dealer name, db_town, case, piece, total value, weight.
     */
    public SSCounterSaleReportModel(String date, String order_id, String dealer_name, String db_town, String case_quantity, String piece_qunatity, String total_value, String weight_qty) {
        this.date = date;
        this.order_id = order_id;
        this.dealer_name = dealer_name;
        this.db_town = db_town;
        this.case_quantity = case_quantity;
        this.piece_qunatity = piece_qunatity;
        this.total_value = total_value;
        this.weight_qty = weight_qty;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getDb_town() {
        return db_town;
    }

    public void setDb_town(String db_town) {
        this.db_town = db_town;
    }

    public String getCase_quantity() {
        return case_quantity;
    }

    public void setCase_quantity(String case_quantity) {
        this.case_quantity = case_quantity;
    }

    public String getPiece_qunatity() {
        return piece_qunatity;
    }

    public void setPiece_qunatity(String piece_qunatity) {
        this.piece_qunatity = piece_qunatity;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public String getWeight_qty() {
        return weight_qty;
    }

    public void setWeight_qty(String weight_qty) {
        this.weight_qty = weight_qty;
    }
}
