package pritalor.msell.commentreport;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One retailer comment of the comment report: who made it, when, at which dealer and retailer,
 * where, and the comment.
 */
public class SecondLayerModel1 implements Parcelable {

    public static final Parcelable.Creator<SecondLayerModel1> CREATOR = new Parcelable.Creator<SecondLayerModel1>() {
        @Override
        public SecondLayerModel1 createFromParcel(Parcel in) {
            return new SecondLayerModel1(in);
        }

        @Override
        public SecondLayerModel1[] newArray(int size) {
            return new SecondLayerModel1[size];
        }
    };
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("dealer_name")
    @Expose
    private String dealerName;
    @SerializedName("retailer_name")
    @Expose
    private String retailerName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("comment")
    @Expose
    private String comment;

    public SecondLayerModel1() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SecondLayerModel1(Parcel in) {
        userName = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        dealerName = (String) in.readValue(String.class.getClassLoader());
        retailerName = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        comment = (String) in.readValue(String.class.getClassLoader());
    }

    public String getUserName() {
        return userName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getAddress() {
        return address;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userName);
        dest.writeValue(date);
        dest.writeValue(time);
        dest.writeValue(dealerName);
        dest.writeValue(retailerName);
        dest.writeValue(address);
        dest.writeValue(comment);
    }
}
