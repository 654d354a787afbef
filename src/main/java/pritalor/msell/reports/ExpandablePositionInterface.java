/*
 * Callback type that gives a caller a group and child position pair.
 */
package pritalor.msell.reports;

public interface ExpandablePositionInterface {
    public void mPosition(int groupPosition, int childPosition);
}
