/*
 * Holds a set of booking values entirely as text. Each of its thirty-one private String fields has
 * a public getter and setter that store and return the value unchanged, with no validation,
 * conversion or default.
 */
package pritalor.msell.aipl;

/**
 * There is no constructor, so a new instance has every field null until its setter is called.
 */
public class AiplPrimaryBookingModel {

    private String aiplOrderId;
    private String aiplDealerId;
    private String aiplDealerName;
    private String categoryId;
    private String categoryName;
    private String productName;
    /**
     * Prices, rates, weights and counts such as mrp, aiplCase, totalValue, productRate,
     * quantityPerCase and productWeight are strings. Any arithmetic needs the caller to parse
     * them, and an unset one reads as null, not "0".
     */
    private String mrp;
    private String typeDetails;
    private String aiplCase;
    private String totalValue;
    private String aiplGroupIdChildId;
    private String aiplProductCode;
    private String removeUniqueId;
    /**
     * Date and time are kept in separate strings, and no format is checked for either.
     */
    private String aiplCurrentDate;
    private String aiplCurrentTime;
    /**
     * Coordinates are text as well. AiplPrimaryBooking keeps its own as strings such as "0.0", so
     * a value taken from there arrives in that form.
     */
    private String lat;
    private String lng;
    private String mcc;
    private String address;
    private String imei;
    private String valueStr;
    private String retailerId;
    private String retailerName;
    private String beatId;
    private String activityName;
    private String productRate;
    private String quantityPerCase;
    /**
     * No fixed set of values is enforced. AiplPrimaryBooking writes "Done" under
     * balance_order_status when submitting.
     */
    private String balanceOrderStatus;
    /**
     * The activity's own battery text is the percentage turned into a string, and this field
     * accepts that or any other string.
     */
    private String batteryStatus;
    /**
     * Any string is accepted. The activity's gps_status uses "1" when the GPS provider is off and
     * "0" when it is on.
     */
    private String gpsStatus;
    private String productWeight;

    /**
     * Getters return null for any field never set, so callers that call equals or trim on the
     * result must check for null first.
     */
    public String getAiplDealerId() {
        return aiplDealerId;
    }

    /**
     * Setters accept null and overwrite the previous value; strings are immutable, so no copy is
     * needed.
     */
    public void setAiplDealerId(String aiplDealerId) {
        this.aiplDealerId = aiplDealerId;
    }

    public String getAiplDealerName() {
        return aiplDealerName;
    }

    public void setAiplDealerName(String aiplDealerName) {
        this.aiplDealerName = aiplDealerName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTypeDetails() {
        return typeDetails;
    }

    public void setTypeDetails(String typeDetails) {
        this.typeDetails = typeDetails;
    }

    public String getAiplCase() {
        return aiplCase;
    }

    public void setAiplCase(String aiplCase) {
        this.aiplCase = aiplCase;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAiplProductCode() {
        return aiplProductCode;
    }

    public void setAiplProductCode(String aiplProductCode) {
        this.aiplProductCode = aiplProductCode;
    }

    public String getRemoveUniqueId() {
        return removeUniqueId;
    }

    public void setRemoveUniqueId(String removeUniqueId) {
        this.removeUniqueId = removeUniqueId;
    }

    public String getAiplOrderId() {
        return aiplOrderId;
    }

    public void setAiplOrderId(String aiplOrderId) {
        this.aiplOrderId = aiplOrderId;
    }

    public String getAiplGroupIdChildId() {
        return aiplGroupIdChildId;
    }

    public void setAiplGroupIdChildId(String aiplGroupIdChildId) {
        this.aiplGroupIdChildId = aiplGroupIdChildId;
    }

    public String getAiplCurrentDate() {
        return aiplCurrentDate;
    }

    public void setAiplCurrentDate(String aiplCurrentDate) {
        this.aiplCurrentDate = aiplCurrentDate;
    }

    public String getAiplCurrentTime() {
        return aiplCurrentTime;
    }

    public void setAiplCurrentTime(String aiplCurrentTime) {
        this.aiplCurrentTime = aiplCurrentTime;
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

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getBeatId() {
        return beatId;
    }

    public void setBeatId(String beatId) {
        this.beatId = beatId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getProductRate() {
        return productRate;
    }

    public void setProductRate(String productRate) {
        this.productRate = productRate;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }

    public String getQuantityPerCase() {
        return quantityPerCase;
    }

    public void setQuantityPerCase(String quantityPerCase) {
        this.quantityPerCase = quantityPerCase;
    }

    /**
     * Returns the status string exactly as set, with no mapping to a fixed set.
     */
    public String getBalanceOrderStatus() {
        return balanceOrderStatus;
    }

    public void setBalanceOrderStatus(String balanceOrderStatus) {
        this.balanceOrderStatus = balanceOrderStatus;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    /**
     * Like every setter here, it stores the string as given without checking its value.
     */
    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }
}
