package pritalor.msell.modelpackage;

/**
 * An id and name pair behind a spinner or check list entry: a location (beat), a city, a
 * customer type and the like.
 */
public class LocationMod {

    private String id;
    private String name;

    public LocationMod() {
    }

    public LocationMod(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
