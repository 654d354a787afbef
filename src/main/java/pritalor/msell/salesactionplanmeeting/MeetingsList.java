package pritalor.msell.salesactionplanmeeting;

/**
 * A submitted meeting: its name and submission time.
 */
public class MeetingsList {

    private String name;
    private String submissionTime;

    public MeetingsList(String name, String submissionTime) {
        this.name = name;
        this.submissionTime = submissionTime;
    }

    public String getName() {
        return name;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }
}
