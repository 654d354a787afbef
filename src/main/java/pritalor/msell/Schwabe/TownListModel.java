package pritalor.msell.Schwabe;

/**
 * One town of the town picker: its id, name and state id.
 */
public class TownListModel {
    String townId, townName, townStateId;

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setTownStateId(String townStateId) {
        this.townStateId = townStateId;
    }
}
