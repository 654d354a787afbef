package pritalor.msell.FragmentComplain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One filed complaint: its issue, suggestion, date, time and the name of its photo.
 */
public class ComplaintDatum {

    @SerializedName("issue")
    @Expose
    private String issue;
    @SerializedName("suggestion")
    @Expose
    private String suggestion;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("image_name")
    @Expose
    private String imageName;

    public String getIssue() {
        return issue;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getImageName() {
        return imageName;
    }
}
