/*
 * Holds a junior's id and display name as a mutable pair. The junior report builds one from each
 * JSON result row and reads the id back when a row is tapped.
 */
package pritalor.msell.newRetailerReport;

public class JuniorSalesCreatedRetailerModel {
    String juniorid,juniorName;

    public JuniorSalesCreatedRetailerModel(String juniorId, String juniorName) {
        this.juniorid=juniorId;
        this.juniorName=juniorName;
    }
    public String getJuniorid() {
        return juniorid;
    }

    public void setJuniorid(String juniorid) {
        this.juniorid = juniorid;
    }

    public String getJuniorName() {
        return juniorName;
    }

    public void setJuniorName(String juniorName) {
        this.juniorName = juniorName;
    }
}
