package pritalor.msell.Lead;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The lead enquiry answer: the user's leads in the date range and the follow-up statuses a lead
 * may take.
 */
public class LeadGenerationModel {

    @SerializedName("response")
    @Expose
    private Boolean response;
    @SerializedName("lead_data")
    @Expose
    private List<LeadDatum> leadData;
    @SerializedName("lead_follow_up_status")
    @Expose
    private List<LeadFollowUpStatus> leadFollowUpStatus;

    public Boolean getResponse() {
        return response;
    }

    public List<LeadDatum> getLeadData() {
        return leadData;
    }

    public List<LeadFollowUpStatus> getLeadFollowUpStatus() {
        return leadFollowUpStatus;
    }

    /**
     * One follow-up status a lead may be set to.
     */
    public static class LeadFollowUpStatus {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
