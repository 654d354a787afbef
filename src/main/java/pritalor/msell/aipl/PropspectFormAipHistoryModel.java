package pritalor.msell.aipl;

/**
 * One earlier meeting with the chosen company, shown as history on the prospect forms.
 */
public class PropspectFormAipHistoryModel {

    private String existCompanyId;
    private String companyId;
    private String company_name;
    private String company_address;
    private String company_city;
    private String company_state;
    private String company_contact_person;
    private String designation;
    private String phone_no;
    private String emailId;
    private String followUpDate;
    private String remark;

    public void setExistCompanyId(String existCompanyId) {
        this.existCompanyId = existCompanyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public void setCompany_state(String company_state) {
        this.company_state = company_state;
    }

    public void setCompany_contact_person(String company_contact_person) {
        this.company_contact_person = company_contact_person;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
