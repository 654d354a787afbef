package pritalor.msell.LoginInsertionModel;

/**
 * One row of a named master list from the login payload (internal offices, juniors, industry types, types of business), kept as the strings the server sent.
 */
public class AiplInternalOfficeInsertion {
    private String id;
    private String name;
    private String company_id;
    private String status;
    private String sequence;
    private String created_at;
    private String created_by;
    private String updated_at;
    private String updated_by;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSequence() {
        return sequence;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }
}
