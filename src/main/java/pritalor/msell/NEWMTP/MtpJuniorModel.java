package pritalor.msell.NEWMTP;

/**
 * A junior in the approval lists: the person id sent to the server and the name shown.
 */
public class MtpJuniorModel {
    private String id, name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
