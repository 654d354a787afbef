/*
 * Maps one DSR summary entry from JSON through Gson and carries it between Android components as a
 * Parcelable. The @SerializedName keys differ from the field names: user_id fills dealerName,
 * user_name userName, role_name orderId, mobile date, state_name totalSaleValue, and
 * dealerBeatDetails the nested DSRDetailModel list. Parceling writes the five strings and then the
 * list in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package pritalor.msell.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.primarysalesreport.ProductDetail;

public class DSRSummeryModel implements Parcelable {
    @SerializedName("user_id")
    @Expose
    private String dealerName;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("role_name")
    @Expose
    private String orderId;
    @SerializedName("mobile")
    @Expose
    private String date;
    @SerializedName("state_name")
    @Expose
    private String totalSaleValue;
    @SerializedName("dealerBeatDetails")
    @Expose
    private List<DSRDetailModel> productDetails = null;
    /**
     * Android locates this public static CREATOR by name to rebuild objects from a Parcel.
     */
    public final static Creator<DSRSummeryModel> CREATOR = new Creator<DSRSummeryModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public DSRSummeryModel createFromParcel(Parcel in) {
            return new DSRSummeryModel(in);
        }

        @Override
        public DSRSummeryModel[] newArray(int size) {
            return (new DSRSummeryModel[size]);
        }

    };

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field means changing
     * both methods together.
     */
    protected DSRSummeryModel(Parcel in) {
        // readValue returns null for a value written as null by writeValue, so null strings
        // survive the round trip.
        this.dealerName = ((String) in.readValue((String.class.getClassLoader())));
        this.userName = ((String) in.readValue((String.class.getClassLoader())));
        this.orderId = ((String) in.readValue((String.class.getClassLoader())));
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        this.totalSaleValue = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.productDetails = new ArrayList<>();
        // The class loader argument is used to resolve the classes of the list elements as they
        // are read back.
        in.readList(this.productDetails, (ProductDetail.class.getClassLoader()));
    }

    /**
     * Gson can create the object through this no-arg constructor and then set the fields by
     * reflection.
     */
    public DSRSummeryModel() {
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(String totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }

    public List<DSRDetailModel> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<DSRDetailModel> productDetails) {
        this.productDetails = productDetails;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dealerName);
        dest.writeValue(userName);
        dest.writeValue(orderId);
        dest.writeValue(date);
        dest.writeValue(totalSaleValue);
        // Each list element must be a type Parcel can write, such as a Parcelable or Serializable;
        // otherwise writeList throws at runtime.
        dest.writeList(productDetails);
    }

    public int describeContents() {
        // Zero means the parcelled data contains no file descriptors.
        return 0;
    }

}
