package pritalor.msell.Model;

/**
 * One reason for not ordering, as listed in the reason spinners: its id and name.
 */
public class ReasonModel {
    private String id;
    private String name;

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
