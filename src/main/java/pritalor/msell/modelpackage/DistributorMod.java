package pritalor.msell.modelpackage;

/**
 * A distributor (dealer) as listed in the spinners: its id and name.
 */
public class DistributorMod {

    private final String distributorid;
    private final String distributorname;

    public DistributorMod(String distributorid, String distributorname) {
        this.distributorid = distributorid;
        this.distributorname = distributorname;
    }

    public String getDistributorid() {
        return distributorid;
    }

    public String getDistributorname() {
        return distributorname;
    }
}
