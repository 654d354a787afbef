/*
 * Gson-mapped root of the retailer stock response, holding a response flag and three layer lists
 * read from the first_layer, second_layer and third_layer keys. It is also Parcelable, so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order: response, then first, second and third list.
 */
package pritalor.msell.retailerstockreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetailerStockModel implements Parcelable {

    @SerializedName("response")
    @Expose
    private Boolean response;
    /**
     * Each list starts as null and stays null when the JSON lacks its key, so callers should check
     * for null before use.
     */
    @SerializedName("first_layer")
    @Expose
    private ArrayList<FirstLayerModel> firstLayerModel = null;
    @SerializedName("second_layer")
    @Expose
    private ArrayList<SecondLayerModel> secondLayerModel = null;
    @SerializedName("third_layer")
    @Expose
    private ArrayList<ThirdLayerModel> thirdLayerModel = null;

    /**
     * No-argument constructor that Gson can use before filling the fields.
     */
    public RetailerStockModel() {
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

    public ArrayList<SecondLayerModel> getSecondLayerModel() {
        return secondLayerModel;
    }

    public void setSecondLayerModel(ArrayList<SecondLayerModel> secondLayerModel) {
        this.secondLayerModel = secondLayerModel;
    }

    public ArrayList<ThirdLayerModel> getThirdLayerModel() {
        return thirdLayerModel;
    }

    public void setThirdLayerModel(ArrayList<ThirdLayerModel> thirdLayerModel) {
        this.thirdLayerModel = thirdLayerModel;
    }

    protected RetailerStockModel(Parcel in) {
        // readValue pairs with writeValue, so a null response comes back as null rather than
        // false.
        response = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readArrayList yields null for a list written as null, matching writeList
        firstLayerModel = in.readArrayList(FirstLayerModel.class.getClassLoader());
        secondLayerModel = in.readArrayList(SecondLayerModel.class.getClassLoader());
        thirdLayerModel = in.readArrayList(ThirdLayerModel.class.getClassLoader());
    }

    /**
     * Static field that Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<RetailerStockModel> CREATOR = new Creator<RetailerStockModel>() {
        @Override
        public RetailerStockModel createFromParcel(Parcel in) {
            return new RetailerStockModel(in);
        }

        @Override
        public RetailerStockModel[] newArray(int size) {
            return new RetailerStockModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the reading constructor exactly; swapping two writeList calls would load
        // each list into the wrong field.
        dest.writeValue(response);
        dest.writeList(firstLayerModel);
        dest.writeList(secondLayerModel);
        dest.writeList(thirdLayerModel);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents include no file descriptors.
        return 0;
    }
}
