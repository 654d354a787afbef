package pritalor.msell.Lead;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lead: where it came from, the organisation and contact person, its products and its follow-
 * ups.
 */
public class LeadDatum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("inquiry_code")
    @Expose
    private String inquiryCode;
    @SerializedName("lead_source")
    @Expose
    private String leadSource;
    @SerializedName("lead_location")
    @Expose
    private String leadLocation;
    @SerializedName("organization_name")
    @Expose
    private String organizationName;
    @SerializedName("organization_address")
    @Expose
    private String organizationAddress;
    @SerializedName("organization_website")
    @Expose
    private String organizationWebsite;
    @SerializedName("organization_size")
    @Expose
    private String organizationSize;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    @SerializedName("contact_person_number")
    @Expose
    private String contactPersonNumber;
    @SerializedName("contact_person_email")
    @Expose
    private String contactPersonEmail;
    @SerializedName("contact_person_designation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("product_and_moq")
    @Expose
    private List<ProductAndMoq> productAndMoq;
    @SerializedName("follow_up_array")
    @Expose
    private List<FollowUpArray> followUpArray;

    public String getId() {
        return id;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public String getLeadLocation() {
        return leadLocation;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public String getOrganizationWebsite() {
        return organizationWebsite;
    }

    public String getOrganizationSize() {
        return organizationSize;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonNumber() {
        return contactPersonNumber;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public List<ProductAndMoq> getProductAndMoq() {
        return productAndMoq;
    }

    public List<FollowUpArray> getFollowUpArray() {
        return followUpArray;
    }
}
