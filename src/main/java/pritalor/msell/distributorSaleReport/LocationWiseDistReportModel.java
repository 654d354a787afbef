/*
 * Holds one location row for the report as plain strings, read by the location adapter for
 * display, search and navigation. The constructor fills the id, name, value and litre quantity;
 * the scheme value is set only through its setter and stays null until then.
 */
package pritalor.msell.distributorSaleReport;

public class LocationWiseDistReportModel {

    String locId;
    String locName;
    String value;
    String schemeValue;
    /**
     * The adapter shows this with a "Ltr" suffix for one company, and as "0Ltr" when it is null or
     * empty.
     */
    String litreQuantity;

    public LocationWiseDistReportModel(String locId, String locName, String value, String litreQuantity) {
        this.locId = locId;
        this.locName = locName;
        this.value = value;
        this.litreQuantity = litreQuantity;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSchemeValue() {
        return schemeValue;
    }

    public void setSchemeValue(String schemeValue) {
        this.schemeValue = schemeValue;
    }

    public String getLitreQuantity() {
        return litreQuantity;
    }

    public void setLitreQuantity(String litreQuantity) {
        this.litreQuantity = litreQuantity;
    }
}
