package pritalor.msell.meetingorderbookingreport;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meeting of the meeting order booking report: its type, date and time, whom it was with,
 * contact, address, time in and out, and follow-up date.
 */
public class SecondLayerModel implements Parcelable {

    public static final Parcelable.Creator<SecondLayerModel> CREATOR = new Parcelable.Creator<SecondLayerModel>() {
        @Override
        public SecondLayerModel createFromParcel(Parcel in) {
            return new SecondLayerModel(in);
        }

        @Override
        public SecondLayerModel[] newArray(int size) {
            return new SecondLayerModel[size];
        }
    };
    @SerializedName("type_of_meet")
    @Expose
    private String typeOfMeet;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("meeting_with")
    @Expose
    private String meetingWith;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("time_in")
    @Expose
    private String timeIn;
    @SerializedName("time_out")
    @Expose
    private String timeOut;
    @SerializedName("followup_date")
    @Expose
    private String followup_date;

    public SecondLayerModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SecondLayerModel(Parcel in) {
        typeOfMeet = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        meetingWith = (String) in.readValue(String.class.getClassLoader());
        contactNo = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        timeIn = (String) in.readValue(String.class.getClassLoader());
        timeOut = (String) in.readValue(String.class.getClassLoader());
        followup_date = (String) in.readValue(String.class.getClassLoader());
    }

    public String getTypeOfMeet() {
        return typeOfMeet;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMeetingWith() {
        return meetingWith;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAddress() {
        return address;
    }

    public String getTimeIn() {
        return timeIn;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public String getFollowup_date() {
        return followup_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(typeOfMeet);
        dest.writeValue(date);
        dest.writeValue(time);
        dest.writeValue(meetingWith);
        dest.writeValue(contactNo);
        dest.writeValue(address);
        dest.writeValue(timeIn);
        dest.writeValue(timeOut);
        dest.writeValue(followup_date);
    }
}
