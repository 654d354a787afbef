package pritalor.msell.FragmentComplain;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The complaint report's answer: the user's complaints in the asked date range.
 */
public class ComplaintModel {

    @SerializedName("complaint_data")
    @Expose
    private List<ComplaintDatum> complaintData;

    public List<ComplaintDatum> getComplaintData() {
        return complaintData;
    }
}
