package pritalor.msell.LoginInsertionModel;

/**
 * One region of the login payload, with the location it belongs to.
 */
public class RegionInsertionModel {
    private String id;
    private String name;
    private String company_id;
    private String location_1_id;
    private String status;
    private String created_at;
    private String updated_at;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getLocation_1_id() {
        return location_1_id;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
