package pritalor.msell.modelpackage;

/**
 * A gift (merchandise item) with the quantity typed for it.
 */
public class ModelMerchandise {

    private String giftname;
    private String qty;

    public String getGiftname() {
        return giftname;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
