/*
 * Parcelable holder for one detail row, filled by Gson from JSON and passable between screens in a
 * Bundle or Intent. Each field is bound to the JSON key in its SerializedName annotation rather
 * than to its own name, so getProductName returns the dealer_id value and getRate returns the
 * dealer_name value.
 */
package pritalor.msell.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DSRDetailModel implements Parcelable {

    @SerializedName("dealer_id")
    @Expose
    private String productName;
    @SerializedName("dealer_name")
    @Expose
    private String rate;
    @SerializedName("beat_id")
    @Expose
    private String quantity;
    /**
     * The same key-to-field binding continues: quantity holds beat_id, totalSaleValue holds
     * user_id, and the field user_id holds beat_name.
     */
    @SerializedName("user_id")
    @Expose
    private String totalSaleValue;
    @SerializedName("beat_name")
    @Expose
    private String user_id;

    /**
     * Reads the five values in the same order writeToParcel writes them; reordering either side
     * would shift values into the wrong fields. readValue carries nulls, so absent fields survive
     * the round trip.
     */
    protected DSRDetailModel(Parcel in) {
        productName = (String) in.readValue(String.class.getClassLoader());
        rate = (String) in.readValue(String.class.getClassLoader());
        quantity = (String) in.readValue(Integer.class.getClassLoader());
        totalSaleValue = (String) in.readValue(String.class.getClassLoader());
        user_id = (String) in.readValue(String.class.getClassLoader());

    }

    /**
     * No-argument constructor that lets Gson create an empty instance and then fill its fields.
     */
    public DSRDetailModel(){}
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(String totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DSRDetailModel> CREATOR = new Creator<DSRDetailModel>() {
        @Override
        public DSRDetailModel createFromParcel(Parcel in) {
            return new DSRDetailModel(in);
        }

        @Override
        public DSRDetailModel[] newArray(int size) {
            return new DSRDetailModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productName);
        dest.writeValue(rate);
        dest.writeValue(quantity);
        dest.writeValue(totalSaleValue);
        dest.writeValue(user_id);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
