/*
 * Declares an empty model class with no fields or methods.
 */
package pritalor.msell.aipl;

public class SpinnerModel {
}
