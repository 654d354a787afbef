package pritalor.msell.meetingandorderbooking;

/**
 * A dealer of the local table, by id and name, for the balance dealer lists.
 */
public class DealerModel {

    private String id;
    private String name;

    public DealerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
