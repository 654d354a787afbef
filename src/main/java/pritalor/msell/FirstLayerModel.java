/*
 * Holds one meeting entry parsed by Gson, with an id, a name, a count and a nested list of
 * SecondLayerModel details. It can also be passed between Android components as a Parcelable.
 * writeToParcel writes the four values in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR calls that constructor when the object is unmarshalled.
 */
package pritalor.msell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pritalor.msell.meetingorderbookingreport.SecondLayerModel;
import pritalor.msell.newadapter.AttendanceReportAdapter;

public class FirstLayerModel implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("metting_count")
    @Expose
    private String meetingCount;
    @SerializedName("metting_name")
    @Expose
    private String meetingName;
    /**
     * The JSON keys are spelled metting_* and must match the server's spelling; Details stays null
     * when its key is absent.
     */
    @SerializedName("metting_order_booking")
    @Expose
    private List<SecondLayerModel> Details = null;

    public FirstLayerModel() {
    }

    /**
     * Reads id, name, count and then details, matching writeToParcel exactly. Any new field must
     * be read and written at the same position in both methods.
     */
    protected FirstLayerModel(Parcel in) {
        id = (Integer) in.readValue(String.class.getClassLoader());
        meetingName = (String) in.readValue(Integer.class.getClassLoader());
        meetingCount = (String) in.readValue(String.class.getClassLoader());
        Details = (List<SecondLayerModel>) in.readValue(AttendanceReportAdapter.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(String meetingCount) {
        this.meetingCount = meetingCount;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setDetails(List<SecondLayerModel> Details) {
        this.Details = Details;
    }

    public List<SecondLayerModel> getDetails() {
        return Details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(meetingName);
        dest.writeValue(meetingCount);
        // writeValue writes the list element by element, so each SecondLayerModel must be a type
        // Parcel can write, such as a Parcelable, or this call throws.
        dest.writeValue(Details);
    }

    public static final Parcelable.Creator<FirstLayerModel> CREATOR = new Parcelable.Creator<FirstLayerModel>() {

        @Override
        public FirstLayerModel createFromParcel(Parcel in) {
            return new FirstLayerModel(in);
        }

        @Override
        public FirstLayerModel[] newArray(int size) {
            return new FirstLayerModel[size];
        }
    };
}
