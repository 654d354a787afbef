/*
 * Holds one user's entry for the comment report: an id, a name and a designation. Gson fills it
 * from JSON through the serialized names, and it is passed between components as a Parcelable.
 */
package pritalor.msell.commentreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstLayerModel1 implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray lets the platform create typed
     * arrays when unpacking lists.
     */
    public static final Parcelable.Creator<FirstLayerModel1> CREATOR = new Parcelable.Creator<FirstLayerModel1>() {
        @Override
        public FirstLayerModel1 createFromParcel(Parcel source) {
            return new FirstLayerModel1(source);
        }

        @Override
        public FirstLayerModel1[] newArray(int size) {
            return new FirstLayerModel1[size];
        }
    };
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("designation")
    @Expose
    private String designation;

    /**
     * Reads the three values in the same order writeToParcel writes them. Changing either order
     * without the other mixes up the fields and makes the casts fail.
     */
    protected FirstLayerModel1(Parcel in) {
        this.userId = (Integer) in.readValue(String.class.getClassLoader());
        this.userName = (String) in.readValue(Integer.class.getClassLoader());
        this.designation = (String) in.readValue(String.class.getClassLoader());
    }

    public FirstLayerModel1() {

    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The designation
     */
    public String getDesignation() {
        return designation;
    }

    /**
     * @param designation The designation
     */
    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets a null id, name or designation be
        // written and read back as null.
        dest.writeValue(this.userId);
        dest.writeValue(this.userName);
        dest.writeValue(this.designation);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }
}
