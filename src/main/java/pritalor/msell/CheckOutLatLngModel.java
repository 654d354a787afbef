package pritalor.msell;

/**
 * One tracked point of today's route, as the checkout screens load it from the server and
 * TodayDetailsOnMapActivity shows it. Every field is a String as received.
 */
public class CheckOutLatLngModel {

    String latitude, longitude, track_time, track_address, battery_status, gps_status, status, track_date;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTrack_time() {
        return track_time;
    }

    public void setTrack_time(String track_time) {
        this.track_time = track_time;
    }

    public String getTrack_address() {
        return track_address;
    }

    public void setTrack_address(String track_address) {
        this.track_address = track_address;
    }

    public String getBattery_status() {
        return battery_status;
    }

    public void setBattery_status(String battery_status) {
        this.battery_status = battery_status;
    }

    public String getGps_status() {
        return gps_status;
    }

    public void setGps_status(String gps_status) {
        this.gps_status = gps_status;
    }

    /**
     * The module that recorded the point.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrack_date() {
        return track_date;
    }

    public void setTrack_date(String track_date) {
        this.track_date = track_date;
    }
}
