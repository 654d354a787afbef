package pritalor.msell.Schwabe;

/**
 * Holds one from-town and to-town id pair; either stays null until it is set.
 */
public class FromTownToTownModel {

    private String fromTownId;

    public FromTownToTownModel() {
    }

    public FromTownToTownModel(String fromTownId, String toTownId) {
        this.fromTownId = fromTownId;
        this.toTownId = toTownId;
    }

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
