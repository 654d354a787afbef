/*
 * Holds one report response from the server: a success flag and two row lists, which Gson fills
 * from the keys response, first_layer and second_layer. It can also be passed between Android
 * components as a Parcelable. writeToParcel writes the flag, then the first list, then the second
 * list, and the Parcel constructor reads them back in that same order, so the two methods must
 * change together.
 */
package pritalor.msell.commentreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import pritalor.msell.FirstLayerModel;

public class CommentModel implements Parcelable {

    @SerializedName("response")
    @Expose
    private Boolean response;
    @SerializedName("first_layer")
    @Expose
    private ArrayList<FirstLayerModel> firstLayerModel = null;
    @SerializedName("second_layer")
    @Expose
    private ArrayList<SecondLayerModel1> secondLayerModel = null;
    /**
     * Android looks up this static field by name to rebuild instances, and createFromParcel hands
     * the parcel to the protected constructor below.
     */
    public final static Parcelable.Creator<CommentModel> CREATOR = new Creator<CommentModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CommentModel createFromParcel(Parcel in) {
            return new CommentModel(in);
        }

        public CommentModel[] newArray(int size) {
            return (new CommentModel[size]);
        }

    };

    protected CommentModel(Parcel in) {
        // readValue gives back null when null was written, so response can be null after
        // unparcelling.
        this.response = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // readList adds into the given list, so it must exist first
        this.firstLayerModel = new ArrayList<>();
        in.readList(this.firstLayerModel, (FirstLayerModel.class.getClassLoader()));
        this.secondLayerModel = new ArrayList<>();
        in.readList(this.secondLayerModel, (SecondLayerModel1.class.getClassLoader()));
    }

    public CommentModel() {
    }

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public ArrayList<FirstLayerModel> getFirstLayerModel() {
        return firstLayerModel;
    }

    public void setFirstLayerModel(ArrayList<FirstLayerModel> firstLayerModel) {
        this.firstLayerModel = firstLayerModel;
    }

    public ArrayList<SecondLayerModel1> getSecondLayerModel() {
        return secondLayerModel;
    }

    public void setSecondLayerModel(ArrayList<SecondLayerModel1> secondLayerModel) {
        this.secondLayerModel = secondLayerModel;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(response);
        dest.writeList(firstLayerModel);
        dest.writeList(secondLayerModel);
    }

    public int describeContents() {
        // Nothing here writes a file descriptor, so no content flags are reported.
        return 0;
    }

}
