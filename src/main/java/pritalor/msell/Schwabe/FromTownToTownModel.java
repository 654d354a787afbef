package pritalor.msell.Schwabe;

/**
 * Holds one from-town and to-town id pair; either stays null until its setter is called.
 */
public class FromTownToTownModel {

    private String fromTownId;

    public String getFromTownId() {
        return fromTownId;
    }

    public void setFromTownId(String fromTownId) {
        this.fromTownId = fromTownId;
    }

    public String getToTownId() {
        return toTownId;
    }

    public void setToTownId(String toTownId) {
        this.toTownId = toTownId;
    }

    private String toTownId;
}
