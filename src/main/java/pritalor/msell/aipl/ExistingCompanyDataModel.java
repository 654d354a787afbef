package pritalor.msell.aipl;

/**
 * A company already met: its name, address, contact person and numbers, as the prospect and
 * calling forms list them.
 */
public class ExistingCompanyDataModel {

    private String id;
    private String companyName;
    private String address;
    private String city;
    private String state;
    private String contactPersonName;
    private String designation;
    private String email;
    private String mobileNo;
    private String alterNateMobileNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAlterNateMobileNo() {
        return alterNateMobileNo;
    }

    public void setAlterNateMobileNo(String alterNateMobileNo) {
        this.alterNateMobileNo = alterNateMobileNo;
    }
}
