package pritalor.msell.FullFillmentReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a fulfilment report row's "order_by_details": an order and the user who booked it.
 */
public class FullFillMentProductDetailOrderByDetails implements Parcelable {

    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    public FullFillMentProductDetailOrderByDetails() {
    }

    protected FullFillMentProductDetailOrderByDetails(Parcel in) {
        order_id = (String) in.readValue(String.class.getClassLoader());
        user_name = (String) in.readValue(String.class.getClassLoader());
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(order_id);
        dest.writeValue(user_name);
    }

    public static final Creator<FullFillMentProductDetailOrderByDetails> CREATOR = new Creator<FullFillMentProductDetailOrderByDetails>() {
        @Override
        public FullFillMentProductDetailOrderByDetails createFromParcel(Parcel in) {
            return new FullFillMentProductDetailOrderByDetails(in);
        }

        @Override
        public FullFillMentProductDetailOrderByDetails[] newArray(int size) {
            return new FullFillMentProductDetailOrderByDetails[size];
        }
    };
}
