/*
 * Holds one distributor stock row as display-ready strings: id, date, name, cases, pieces, value,
 * secondary quantity and litre quantity. The shorter constructor leaves the secondary and litre
 * quantities null, while the longer one sets all eight fields. Every field can also be changed
 * through its setter.
 */
package pritalor.msell.newadapter;

public class DistributorStockViewModal {
    private String id;
    private String date;
    private String name;
    private String cases;
    private String pcs;
    private String value;
    private String secondary_qty;
    /**
     * The stock adapter reads this only in its company-specific layout, where null or empty shows
     * as zero litres.
     */
    private String litre_qty;

    public String getSecondary_qty() {
        return secondary_qty;
    }

    public void setSecondary_qty(String secondary_qty) {
        this.secondary_qty = secondary_qty;
    }

    /**
     * Secondary and litre quantities stay null unless they are set later through their setters.
     */
    public DistributorStockViewModal(String id, String date, String name, String cases, String pcs, String value) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.cases = cases;
        this.pcs = pcs;
        this.value = value;
    }

    /**
     * Sets every field, including the two quantities the shorter constructor leaves out.
     */
    public DistributorStockViewModal(String id, String date, String name, String cases, String pcs, String value, String secondary_qty, String litre_qty) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.cases = cases;
        this.pcs = pcs;
        this.value = value;
        this.secondary_qty = secondary_qty;
        this.litre_qty = litre_qty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLitre_qty() {
        return litre_qty;
    }

    public void setLitre_qty(String litre_qty) {
        this.litre_qty = litre_qty;
    }
}
