package pritalor.msell.attendancepackage;

/**
 * One user without attendance on a date, as NoAttendanceActivity reads it from the server and
 * NoAttendanceAdapter shows it. The name holds "full name\nmobile number".
 */
public class NoAttendance {

    String date, id, name, role, hq, profileImage, state, senior;

    public NoAttendance(String date, String id, String name, String role, String hq, String profileImage, String state, String senior) {
        this.date = date;
        this.id = id;
        this.name = name;
        this.role = role;
        this.hq = hq;
        this.profileImage = profileImage;
        this.state = state;
        this.senior = senior;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getHq() {
        return hq;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getState() {
        return state;
    }

    public String getSenior() {
        return senior;
    }
}
