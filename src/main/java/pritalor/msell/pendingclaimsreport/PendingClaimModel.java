/*
 * Holds one pending-claim record as received from JSON and lets it travel between Android
 * components through a Parcel. Gson maps the snake_case keys onto fields through SerializedName.
 * Expose marks each field for Gson instances set to include only exposed fields. The Parcel
 * constructor reads the 21 fields in exactly the order writeToParcel writes them, so any new field
 * must go at the same position in both. Numbers are boxed Integers and everything else is a
 * String, so an absent JSON key stays null and survives the Parcel round trip as null.
 */
package pritalor.msell.pendingclaimsreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingClaimModel implements Parcelable {
    /**
     * Android requires a static CREATOR for every Parcelable to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor. newArray returns an array
     * whose elements are all null.
     */
    public final static Parcelable.Creator<PendingClaimModel> CREATOR = new Creator<PendingClaimModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PendingClaimModel createFromParcel(Parcel in) {
            return new PendingClaimModel(in);
        }

        public PendingClaimModel[] newArray(int size) {
            return (new PendingClaimModel[size]);
        }

    };
    /**
     * Boxed so that a missing or JSON-null id stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("company_id")
    private Integer companyId;
    /**
     * Dates are kept as the strings received, with no parsing. The adapter shows them verbatim,
     * and its search matches against their text, so "2023" finds any date containing those
     * characters.
     */
    @Expose
    @SerializedName("submission_date")
    private String submissionDate;
    /**
     * Kept as a String, unlike the Integer id fields, so an identifier in this field is never
     * converted to a number.
     */
    @Expose
    @SerializedName("distributor_id")
    private String distributorId;
    @Expose
    @SerializedName("town_id")
    private String townId;
    @Expose
    @SerializedName("nature_of_claim")
    private String natureOfClaim;
    @Expose
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @Expose
    @SerializedName("invoice_date")
    private String invoiceDate;
    @Expose
    @SerializedName("claim_paper")
    private String claimPaper;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * Read by the adapter both for display and for search.
     */
    @Expose
    @SerializedName("expected_resolution_date")
    private String expectedResolutionDate;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    /**
     * The only Integer field between String fields in the Parcel order. Reading it at another
     * position would cast a String to Integer and throw ClassCastException.
     */
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    /**
     * Latitude and longitude are strings as received, and no numeric conversion happens in this
     * class.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("mcc_mnc_lac_cellid")
    private String mccMncLacCellid;
    @Expose
    @SerializedName("cur_date_time")
    private String curDateTime;
    /**
     * Never shown in the adapter's rows, but the adapter's search still matches against it.
     */
    @Expose
    @SerializedName("dealer_name")
    private String dealerName;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("designation")
    private String designation;

    /**
     * Each readValue consumes the next value written by writeToParcel. Swapping two reads of the
     * same type silently puts one value in the other field: reading companyId before id would swap
     * the two ids. A type mismatch throws ClassCastException instead.
     */
    protected PendingClaimModel(Parcel in) {
        // readValue returns null for a value written as null by writeValue, so the cast keeps null
        // fields null.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.companyId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.submissionDate = ((String) in.readValue((String.class.getClassLoader())));
        this.distributorId = ((String) in.readValue((String.class.getClassLoader())));
        this.townId = ((String) in.readValue((String.class.getClassLoader())));
        this.natureOfClaim = ((String) in.readValue((String.class.getClassLoader())));
        this.invoiceNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.invoiceDate = ((String) in.readValue((String.class.getClassLoader())));
        this.claimPaper = ((String) in.readValue((String.class.getClassLoader())));
        this.remark = ((String) in.readValue((String.class.getClassLoader())));
        this.expectedResolutionDate = ((String) in.readValue((String.class.getClassLoader())));
        this.orderId = ((String) in.readValue((String.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.latitude = ((String) in.readValue((String.class.getClassLoader())));
        this.longitude = ((String) in.readValue((String.class.getClassLoader())));
        this.location = ((String) in.readValue((String.class.getClassLoader())));
        this.mccMncLacCellid = ((String) in.readValue((String.class.getClassLoader())));
        this.curDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.dealerName = ((String) in.readValue((String.class.getClassLoader())));
        this.userName = ((String) in.readValue((String.class.getClassLoader())));
        this.designation = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves every field null. Gson can create the object through this constructor and then set
     * the fields from JSON, or a caller can fill them through the setters.
     */
    public PendingClaimModel() {
    }

    /**
     * The getters return fields unchanged, and any of them may return null when the key was absent
     * from the JSON. The adapter checks for null before calling isEmpty or toLowerCase.
     */
    public Integer getId() {
        return id;
    }

    /**
     * The setters store the argument as given, with no validation, so null is accepted.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getNatureOfClaim() {
        return natureOfClaim;
    }

    public void setNatureOfClaim(String natureOfClaim) {
        this.natureOfClaim = natureOfClaim;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getClaimPaper() {
        return claimPaper;
    }

    public void setClaimPaper(String claimPaper) {
        this.claimPaper = claimPaper;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpectedResolutionDate() {
        return expectedResolutionDate;
    }

    public void setExpectedResolutionDate(String expectedResolutionDate) {
        this.expectedResolutionDate = expectedResolutionDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMccMncLacCellid() {
        return mccMncLacCellid;
    }

    public void setMccMncLacCellid(String mccMncLacCellid) {
        this.mccMncLacCellid = mccMncLacCellid;
    }

    public String getCurDateTime() {
        return curDateTime;
    }

    public void setCurDateTime(String curDateTime) {
        this.curDateTime = curDateTime;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * writeValue tags each value with its type, which lets readValue rebuild Integer, String and
     * null values without extra flags. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(companyId);
        dest.writeValue(submissionDate);
        dest.writeValue(distributorId);
        dest.writeValue(townId);
        dest.writeValue(natureOfClaim);
        dest.writeValue(invoiceNumber);
        dest.writeValue(invoiceDate);
        dest.writeValue(claimPaper);
        dest.writeValue(remark);
        dest.writeValue(expectedResolutionDate);
        dest.writeValue(orderId);
        dest.writeValue(userId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(location);
        dest.writeValue(mccMncLacCellid);
        dest.writeValue(curDateTime);
        dest.writeValue(dealerName);
        dest.writeValue(userName);
        dest.writeValue(designation);
    }

    /**
     * Zero tells the framework these contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
