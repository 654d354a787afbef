package pritalor.msell.services;

/**
 * One team member in the sales head's attendance alert: name, employee code, role, mobile, senior,
 * date, sales head and the check-in and check-out times ("Not Punched" when missing). The sixth and
 * eleventh constructor values are kept as given; the alert screen passes empty strings there.
 */
public class SalesHeadNotificationModel {

    String fullName, empCode, roleName, mobile, senior, sixth, date, salesHead, checkIn, checkOut, eleventh;

    public SalesHeadNotificationModel(String fullName, String empCode, String roleName, String mobile, String senior,
                                      String sixth, String date, String salesHead, String checkIn, String checkOut,
                                      String eleventh) {
        this.fullName = fullName;
        this.empCode = empCode;
        this.roleName = roleName;
        this.mobile = mobile;
        this.senior = senior;
        this.sixth = sixth;
        this.date = date;
        this.salesHead = salesHead;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.eleventh = eleventh;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSenior() {
        return senior;
    }

    public String getDate() {
        return date;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }
}
