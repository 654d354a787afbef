package pritalor.msell.Model;

/**
 * One POSM item in the user's stock: its id, name and quantity in hand.
 */
public class POSMStockModel {
    private String posm_id;
    private String posm_name;
    private String stock_qty;

    public String getPosm_id() {
        return posm_id;
    }

    public void setPosm_id(String posm_id) {
        this.posm_id = posm_id;
    }

    public String getPosm_name() {
        return posm_name;
    }

    public void setPosm_name(String posm_name) {
        this.posm_name = posm_name;
    }

    public String getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(String stock_qty) {
        this.stock_qty = stock_qty;
    }
}
