/*
 * Declares an empty public class with no fields or methods.
 */
package pritalor.msell.prospectingworkingreport;

public class ProspectngWorkModel {
}
