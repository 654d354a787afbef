package pritalor.msell;

import java.io.Serializable;

/**
 * One team member on the map: id, name, mobile, photo, last position and the time it was
 * taken. Handed between the map screens in an Intent, hence Serializable.
 */
public class MapReportModel implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String image;
    private String lat;
    private String lng;
    private String checkout;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }
}
