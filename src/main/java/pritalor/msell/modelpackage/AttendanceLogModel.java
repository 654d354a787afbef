package pritalor.msell.modelpackage;

/**
 * One day of the user's attendance log, as MyAtteendanceLog reads it from the server.
 */
public class AttendanceLogModel {

    private final String date;
    private final String name;
    private final String status;
    private final String checkIn;
    private final String checkOut;
    private final String remarks;
    private final String id;
    private final String image;
    private final String workingHours;

    public AttendanceLogModel(String date, String name, String status, String checkIn, String checkOut,
                              String remarks, String id, String image, String workingHours) {
        this.date = date;
        this.name = name;
        this.status = status;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.remarks = remarks;
        this.id = id;
        this.image = image;
        this.workingHours = workingHours;
    }

    /** The day, as the server's "date" text. */
    public String getDate() {
        return date;
    }
}
