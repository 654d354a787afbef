package pritalor.msell.newRetailerReport;

/**
 * One location (beat) of a junior in the new-retailer report: the name the list shows and the id
 * passed on as the "BeatId" extra.
 */
public class BeatCreatedRetailerModel {
    String name, id;

    public BeatCreatedRetailerModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
