package pritalor.msell.one_view_report;

/**
 * One slice of the attendance chart: a status name and how many users are in it.
 */
public class AttendanceChartModel {
    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
