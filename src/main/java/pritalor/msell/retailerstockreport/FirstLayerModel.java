package pritalor.msell.retailerstockreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * First layer of the retailer stock report: one user of the team, by name and role.
 */
public class FirstLayerModel implements Parcelable {

    public static final Creator<FirstLayerModel> CREATOR = new Creator<FirstLayerModel>() {
        @Override
        public FirstLayerModel createFromParcel(Parcel in) {
            return new FirstLayerModel(in);
        }

        @Override
        public FirstLayerModel[] newArray(int size) {
            return new FirstLayerModel[size];
        }
    };
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("rolename")
    @Expose
    private String rolename;

    public FirstLayerModel() {
    }

    protected FirstLayerModel(Parcel in) {
        // Read in the order writeToParcel writes.
        userId = in.readString();
        userName = in.readString();
        rolename = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(rolename);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
