/*
 * Plain holder for one shared order line of a dealer, with every quantity and amount kept as a
 * string. The ten-argument constructor fills all fields, while the six-argument one leaves
 * bill_to, ship_to, caseRate and remark null; only the first three of those can be set afterwards.
 */
package pritalor.msell;

public class PrimaryShareDataModel {
    /**
     * Values are stored exactly as passed; nothing is parsed or checked.
     */
    String bill_to, ship_to, dealerName, itemName, caseQty, pieceQty, totalValue, schemeQty, caseRate, remark;

    /**
     * Argument order differs from field order: billTo and shipTo come after schemeQty, and
     * caseRate and remark come last.
     */
    public PrimaryShareDataModel(String dealerName, String itemName, String caseQty, String pieceQty, String totalValue, String schemeQty, String billTo, String shipTo, String caseRate, String remark) {
        this.dealerName = dealerName;
        this.itemName = itemName;
        this.caseQty = caseQty;
        this.pieceQty = pieceQty;
        this.totalValue = totalValue;
        this.schemeQty = schemeQty;
        this.bill_to = billTo;
        this.ship_to = shipTo;
        this.caseRate = caseRate;
        this.remark = remark;
    }

    /**
     * Short form for lines without billing, shipping, rate or remark details; getBillTo, getShipTo
     * and getCaseRate return null until their setters are called.
     */
    public PrimaryShareDataModel(String dealerName, String itemName, String caseQty, String pieceQty, String totalValue, String schemeQty) {
        this.dealerName = dealerName;
        this.itemName = itemName;
        this.caseQty = caseQty;
        this.pieceQty = pieceQty;
        this.totalValue = totalValue;
        this.schemeQty = schemeQty;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCaseQty() {
        return caseQty;
    }

    public String getPieceQty() {
        return pieceQty;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getSchemeQty() {
        return schemeQty;
    }

    public String getBillTo() {
        return bill_to;
    }

    public void setBillTo(String bill_to) {
        this.bill_to = bill_to;
    }

    public String getShipTo() {
        return ship_to;
    }

    public void setShipTo(String ship_to) {
        this.ship_to = ship_to;
    }

    public String getCaseRate() {
        return caseRate;
    }

    public void setCaseRate(String caseRate) {
        this.caseRate = caseRate;
    }
}
