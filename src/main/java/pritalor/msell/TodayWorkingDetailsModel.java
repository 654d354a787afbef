/*
 * Mutable holder for one tracking record, keeping every value as a String exactly as received. The
 * activity builds each instance with the no-argument constructor and the setters, turning JSON
 * nulls into empty strings, and the adapter reads it through the getters to fill a row. No value
 * is validated or parsed, so numeric data such as the battery level stays as text.
 */
package pritalor.msell;

public class TodayWorkingDetailsModel {


    /**
     * These fields stay null until they are set. The activity stores the record's "status" in
     * module and its "track_address" in trackAddress.
     */
    String personId, id, company_id, track_date, track_time, mnc_mcc_lat_cellid, lat_lng, module, server_date_time, battery_status, gps_status,trackAddress;


    public TodayWorkingDetailsModel() {
    }

    /**
     * Arguments are assigned in the order the fields are declared. Every parameter is a String, so
     * arguments passed in the wrong order still compile.
     */
    public TodayWorkingDetailsModel(String personId, String id, String company_id, String track_date, String track_time, String mnc_mcc_lat_cellid, String lat_lng, String module, String server_date_time, String battery_status, String gps_status, String trackAddress) {
        this.personId = personId;
        this.id = id;
        this.company_id = company_id;
        this.track_date = track_date;
        this.track_time = track_time;
        this.mnc_mcc_lat_cellid = mnc_mcc_lat_cellid;
        this.lat_lng = lat_lng;
        this.module = module;
        this.server_date_time = server_date_time;
        this.battery_status = battery_status;
        this.gps_status = gps_status;
        this.trackAddress= trackAddress;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getTrack_date() {
        return track_date;
    }

    public void setTrack_date(String track_date) {
        this.track_date = track_date;
    }

    public String getTrack_time() {
        return track_time;
    }

    public void setTrack_time(String track_time) {
        this.track_time = track_time;
    }

    public String getMnc_mcc_lat_cellid() {
        return mnc_mcc_lat_cellid;
    }

    public void setMnc_mcc_lat_cellid(String mnc_mcc_lat_cellid) {
        this.mnc_mcc_lat_cellid = mnc_mcc_lat_cellid;
    }

    public String getLat_lng() {
        return lat_lng;
    }

    public void setLat_lng(String lat_lng) {
        this.lat_lng = lat_lng;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getServer_date_time() {
        return server_date_time;
    }

    public void setServer_date_time(String server_date_time) {
        this.server_date_time = server_date_time;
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
     * A null value here stops the adapter from opening the address dialog.
     */
    public String getTrackAddress() {
        return trackAddress;
    }

    public void setTrackAddress(String trackAddress) {
        this.trackAddress = trackAddress;
    }
}
