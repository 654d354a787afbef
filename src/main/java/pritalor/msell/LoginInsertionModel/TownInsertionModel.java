package pritalor.msell.LoginInsertionModel;

/**
 * One town of the login payload, with the state, region and head quarter it belongs to.
 */
public class TownInsertionModel {
    private String town_id;
    private String town_name;
    private String state_id;
    private String region_id;
    private String headQuarterId;

    public String getTown_id() {
        return town_id;
    }

    public String getTown_name() {
        return town_name;
    }

    public String getState_id() {
        return state_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getHeadQuarterId() {
        return headQuarterId;
    }
}
