/*
 * Declares an empty class in the report package, with no members.
 */
package pritalor.msell.newRetailerReport;

public class newRetailerRetailerwiseadaper {
}
