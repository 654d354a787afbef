package pritalor.msell;

/**
 * One beat of a dealer: the name the beat list shows and the id passed on as the "beat_id" extra.
 */
public class BeatNewModalClass {
    private String beat_name, beat_id;

    public BeatNewModalClass(String beat_name, String beat_id) {
        this.beat_name = beat_name;
        this.beat_id = beat_id;
    }

    public String getBeat_name() {
        return beat_name;
    }

    public String getBeat_id() {
        return beat_id;
    }
}
