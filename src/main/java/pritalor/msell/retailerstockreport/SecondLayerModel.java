package pritalor.msell.retailerstockreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Second layer of the retailer stock report: one retailer whose stock a user took.
 */
public class SecondLayerModel implements Parcelable {

    public static final Creator<SecondLayerModel> CREATOR = new Creator<SecondLayerModel>() {
        @Override
        public SecondLayerModel createFromParcel(Parcel in) {
            return new SecondLayerModel(in);
        }

        @Override
        public SecondLayerModel[] newArray(int size) {
            return new SecondLayerModel[size];
        }
    };
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("retailer_id")
    @Expose
    private String retailerId;
    @SerializedName("retailer_name")
    @Expose
    private String retailerName;
    @SerializedName("date")
    @Expose
    private String date;

    public SecondLayerModel() {
    }

    protected SecondLayerModel(Parcel in) {
        // Read in the order writeToParcel writes.
        userId = in.readString();
        retailerId = in.readString();
        retailerName = in.readString();
        date = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(retailerId);
        dest.writeString(retailerName);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
