package pritalor.msell.modelpackage;

/**
 * A check-out reason from the attendance answer's "reason" array, filled by gson from its "id"
 * and "name" keys.
 */
public class InOutReson {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
